/*
 * Helpers that build and show the app's dialogs: date pickers from the datetimepicker library, and
 * error or session-expired alerts. The date picker methods fill in null bounds and start dates
 * before passing Calendars to createDatePicker, which configures the dialog. The alert methods
 * share one layout, an HTML message under a bold centered title with literal \n sequences turned
 * into line breaks. They differ only in title and OK action, and two overloads just forward to the
 * others.
 */
package app.core.util;

import androidx.appcompat.app.AlertDialog;
import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.view.Gravity;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import app.log.Logger;
import it.bps.scrigno.helpers.application.AndroidApplication;
import it.bps.scrigno.helpers.features.BaseActivity;
import it.popso.SCRIGNOapp.R;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DialogUtils {

	public static void showDatePicker(AppCompatActivity activity, DatePickerDialog.OnDateSetListener listener, Date initialDate, Date minDate, Date maxDate) {
		// Null bounds default to today as the latest day and to January 1 of the previous year as
		// the earliest; a null start day defaults to today.
		Calendar maxDateCalendar = Calendar.getInstance(Locale.ITALIAN);
		maxDateCalendar.setTime(maxDate == null ? getToday() : maxDate);

		Calendar minDateCalendar = Calendar.getInstance(Locale.ITALIAN);
		minDateCalendar.setTime(minDate == null ? getMinDate() : minDate);


		Calendar initialDateCalendar = Calendar.getInstance(Locale.ITALIAN);
		initialDateCalendar.setTime(initialDate == null ? getToday() : initialDate);

		DatePickerDialog datePickerDialog = createDatePicker(activity, listener, minDateCalendar, maxDateCalendar,
				initialDateCalendar);
		// The dialog is shown as a fragment tagged tag_calendar on the activity's support fragment
		// manager.
		datePickerDialog.show(activity.getSupportFragmentManager(), "tag_calendar");
	}

	/**
	 * Builds and shows the same picker as showDatePicker, with the same defaults and tag.
	 */
	public static void showDatePickerWithIndex(AppCompatActivity activity, DatePickerDialog.OnDateSetListener listener, Date initialDate, Date minDate, Date maxDate, int indexLayout) {
		Calendar maxDateCalendar = Calendar.getInstance(Locale.ITALIAN);
		maxDateCalendar.setTime(maxDate == null ? getToday() : maxDate);

		Calendar minDateCalendar = Calendar.getInstance(Locale.ITALIAN);
		minDateCalendar.setTime(minDate == null ? getMinDate() : minDate);


		Calendar initialDateCalendar = Calendar.getInstance(Locale.ITALIAN);
		initialDateCalendar.setTime(initialDate == null ? getToday() : initialDate);

		DatePickerDialog datePickerDialog = createDatePicker(activity, listener, minDateCalendar, maxDateCalendar,
				initialDateCalendar);
		datePickerDialog.show(activity.getSupportFragmentManager(), "tag_calendar");
	}

	/**
	 * Mostra un dialog con messaggio di errore
	 *
	 * @param errorMessage The message to show.
	 * @param context      The current context
	 */
	public static void showErrorMessage(String errorMessage, Context context) {
		// A null message becomes empty, so replace and fromHtml still run and the dialog shows
		// with only its title.
		if (errorMessage == null) errorMessage = "";
		AlertDialog.Builder alertBuilder = new AlertDialog.Builder(context);
		TextView title;
		TextView message = new TextView(context);
		// The pattern is a backslash followed by n as two characters, not a newline; each
		// occurrence becomes an HTML line break before Html.fromHtml parses the text.
		message.setText(Html.fromHtml(errorMessage.replace("\\n", "<br/>")));
		message.setGravity(Gravity.CENTER_HORIZONTAL);
		// Padding values are raw pixels, not density-scaled.
		message.setPaddingRelative(10, 50, 10, 50);
		alertBuilder.setView(message);

		title = new TextView(context);
		title.setText(context.getResources().getString(R.string.title_error_message));
		title.setTypeface(AndroidApplication.getFontBold());
		title.setPaddingRelative(0, 20, 0, 0);
		title.setGravity(Gravity.CENTER_HORIZONTAL);
		alertBuilder.setCustomTitle(title);
		alertBuilder.setCancelable(true);

		// The shared CANCEL listener makes OK cancel the dialog, and setCancelable(true) lets back
		// close it too.
		alertBuilder.setPositiveButton(context.getResources().getString(R.string.ok_button), CancelClickListener.CANCEL);
		alertBuilder.create().show();
	}

	public static void showErrorDialog(String errorMessage, Context context) {
		showErrorMessage(errorMessage, context);
	}

	/**
	 * An error with its own title (the server's), or the generic error title when it has none;
	 * OK closes it.
	 */
	public static void showErrorDialog(Activity activity, String titleText, String errorMessage) {
		if (errorMessage == null) errorMessage = "";
		AlertDialog.Builder alertBuilder = new AlertDialog.Builder(activity);
		TextView message = new TextView(activity);
		message.setText(Html.fromHtml(errorMessage.replace("\\n", "<br/>")));
		message.setGravity(Gravity.CENTER_HORIZONTAL);
		message.setPaddingRelative(10, 50, 10, 50);
		alertBuilder.setView(message);

		TextView title = new TextView(activity);
		// A null or empty title falls back to the generic error title string.
		title.setText(titleText != null && !titleText.isEmpty() ? titleText
				: activity.getResources().getString(R.string.title_error_message));
		title.setTypeface(AndroidApplication.getFontBold());
		title.setPaddingRelative(0, 20, 0, 0);
		title.setGravity(Gravity.CENTER_HORIZONTAL);
		alertBuilder.setCustomTitle(title);
		alertBuilder.setCancelable(true);
		alertBuilder.setPositiveButton(activity.getResources().getString(R.string.ok_button), CancelClickListener.CANCEL);
		alertBuilder.create().show();
	}

	public static void showDialog(Activity activity, String titleText, String errorMessage) {
		showErrorDialog(activity, titleText, errorMessage);
	}

	/**
	 * Mostra un dialog che indica la scadenza della sessione; con performLogout
	 * il tasto OK esegue il logout e apre lo splash
	 *
	 * @param baseActivity  The activity.
	 * @param errorMessage  The message to show.
	 * @param performLogout Whether OK logs the user out.
	 */
	public static void showSessionExpired(BaseActivity baseActivity, String errorMessage, boolean performLogout) {
		Logger.printDebug("session", "expired");
		AlertDialog.Builder alertBuilder = new AlertDialog.Builder(baseActivity);
		TextView title;
		TextView message = new TextView(baseActivity);
		// Unlike the other alerts, this message is not null-checked, so errorMessage must be
		// non-null before replace is called.
		message.setText(Html.fromHtml(errorMessage.replace("\\n", "<br/>")));
		message.setGravity(Gravity.CENTER_HORIZONTAL);
		message.setPaddingRelative(10, 50, 10, 50);
		alertBuilder.setView(message);

		title = new TextView(baseActivity);
		title.setText(baseActivity.getResources().getString(R.string.title_error_message));
		title.setTypeface(AndroidApplication.getFontBold());
		title.setPaddingRelative(0, 20, 0, 0);
		title.setGravity(Gravity.CENTER_HORIZONTAL);
		alertBuilder.setCustomTitle(title);
		alertBuilder.setCancelable(true);

		// With performLogout, OK runs a LogoutClickListener bound to this activity; otherwise the
		// shared DISMISS listener only cancels the dialog.
		if (performLogout) {
			alertBuilder.setPositiveButton(baseActivity.getResources().getString(R.string.ok_button), new LogoutClickListener(baseActivity));
		} else {
			alertBuilder.setPositiveButton(baseActivity.getResources().getString(R.string.ok_button), DismissClickListener.DISMISS);
		}
		alertBuilder.create().show();
	}

	public static void applySlideRightTransition(Activity activity) {
		// Sets the enter and exit animations for this activity's next transition, so it takes
		// effect only right after a startActivity or finish call.
		activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
	}

	/**
	 * Private constructor
	 */
	private DialogUtils() {
	}


	@NonNull
	public static DatePickerDialog createDatePicker(Activity activity, DatePickerDialog.OnDateSetListener listener, Calendar minDate, Calendar maxDate,
	                                                Calendar initialDate) {
		// The month is passed as Calendar returns it, zero-based, together with the year and the
		// day of the month.
		DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(listener, initialDate.get(Calendar.YEAR),
				initialDate.get(Calendar.MONTH), initialDate.get(Calendar.DAY_OF_MONTH));
		datePickerDialog.setMinDate(minDate);
		datePickerDialog.setMaxDate(maxDate);
		datePickerDialog.setCancelable(true);
		// The accent color is resolved from the bg_page color resource through the activity.
		datePickerDialog.setAccentColor(ContextCompat.getColor(activity, R.color.bg_page));

		return datePickerDialog;
	}


	public static Date getMinDate() {
		Calendar calendar = Calendar.getInstance();
		Date currentDate = calendar.getTime();
		int currentYear = calendar.get(Calendar.YEAR);
		// The set call below replaces year, month and day outright, so this add has no effect on
		// the result: with current year Y, the result is January 1 of Y minus 1 at the current
		// time of day.
		calendar.add(Calendar.YEAR, -1);
		calendar.set(currentYear - 1, 0, 1);
		return calendar.getTime();
	}

	public static Date getToday() {
		// The locale only picks the calendar type; the returned Date is the current instant.
		return Calendar.getInstance(Locale.ITALIAN).getTime();
	}
}
