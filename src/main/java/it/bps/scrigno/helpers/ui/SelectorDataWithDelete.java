/*
 * A date field built as a LinearLayout: it inflates a title, value, hint, picker icon and delete
 * icon, and opens a picker when the frame or the picker icon is tapped. The mode set through
 * setMode chooses the picker: a month-and-year picker, or a day picker limited to a window
 * starting today in which weekends and holidays are disabled. A day chosen in the day picker comes
 * back through onDateSet into setDataSelected, which notifies the listeners, stores the date and
 * redraws the text and the delete icon. Each constructor calls initViews before applyAttributes
 * and setErrore, because both of those use the inflated views. setMode has to be called before the
 * first tap, since showDatePicker switches on mode and a null enum in a switch throws.
 */
package it.bps.scrigno.helpers.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.whiteelephant.monthpicker.MonthPickerDialog;

import app.core.util.ResultCallback;
import app.auth.dialog.DataSelectionClearClickListener;
import app.auth.dialog.SelectorDataHolder;
import it.bps.scrigno.helpers.application.AndroidApplication;
import it.bps.scrigno.helpers.utils.Utils;
import it.popso.SCRIGNOapp.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class SelectorDataWithDelete extends LinearLayout implements DatePickerDialog.OnDateSetListener {

    public static final int DEFAULT_VALUE = 0;
    public Context context;
    public LayoutInflater inflater;
    public BPSTextView titleView;
    public BPSTextView valueView;
    public ImageView selectorIcon;
    public ImageView deleteIcon;
    public BPSTextView hintView;
    public ViewGroup frameButton;
    /**
     * Number of weeks for the day picker, with -1 meaning unset. It sets both the last selectable
     * day and how many weekends are disabled.
     */
    public int weeksRange;
    /**
     * Either View.VISIBLE or View.GONE when attributes are given. Without attributes it stays 0,
     * which equals View.VISIBLE, so setDataSelected can still show the delete icon.
     */
    public int deleteVisibility;
    /**
     * Holiday strings in dd/MM/yyyy form, read again each time the day picker opens.
     */
    public String[] holidays;
    public ResultCallback dataSelectedListener;
    /**
     * Each of these is called first in setDataSelected, before the date is stored and before
     * dataSelectedListener is called.
     */
    public ArrayList<ResultCallback> listeners = new ArrayList<>();
    public Date selectedDate;
    public Mode mode;

    public SelectorDataWithDelete(Context context) {
        super(context);
        // Set to the unset marker before applyAttributes, which may replace it with the XML value.
        this.weeksRange = -1;
        this.context = context;
        initViews();
        applyAttributes(null);
        setErrore(false);
    }

    public SelectorDataWithDelete(Context context, AttributeSet attr) {
        super(context, attr);
        this.weeksRange = -1;
        this.context = context;
        initViews();
        applyAttributes(attr);
        setErrore(false);
    }

    public SelectorDataWithDelete(Context context, AttributeSet attr, int defStyle) {
        super(context, attr, defStyle);
        this.weeksRange = -1;
        this.context = context;
        initViews();
        applyAttributes(attr);
        setErrore(false);
    }

    void showDatePicker() {

        // Only NORMAL and DAYS_HIDDEN open a picker; any other value falls through without doing
        // anything.
        switch (mode) {
            //mostra finestra di selezione solo del mese e dell'anno
            case DAYS_HIDDEN: {
                Calendar calendar = Calendar.getInstance(Locale.ITALIAN);
                int ANNO_CALENDARIO = calendar.get(Calendar.YEAR);
                Calendar futureCal = Calendar.getInstance(Locale.ITALIAN);
                // Adding zero years leaves futureCal at the current year, so with current year Y
                // the selectable years run from Y-5 to Y.
                futureCal.add(Calendar.YEAR, 0);

                MonthPickerDialog.Builder builder = new MonthPickerDialog.Builder(getContext(),
                        new SelectorDataHolder(this), ANNO_CALENDARIO,
                        calendar.get(Calendar.MONTH));

                builder.setActivatedYear(futureCal.get(Calendar.YEAR))
                        .setMinYear(futureCal.get(Calendar.YEAR) - 5)
                        .setMaxYear(futureCal.get(Calendar.YEAR))
                        .build()
                        .show();
                break;
            }
            case NORMAL: {
                Calendar calendar = Calendar.getInstance(Locale.ITALIAN);
                int ANNO_CALENDARIO = calendar.get(Calendar.YEAR);
                int MESE_CALENDARIO = calendar.get(Calendar.MONTH);
                int GIORNO_CALENDARIO = calendar.get(Calendar.DATE);
                Calendar futureCal = Calendar.getInstance(Locale.ITALIAN);
                // With weeksRange 4 this is 28 days ahead. When weeksRange is unset it is 30
                // days.
                futureCal.add(Calendar.DATE, weeksRange != -1 ? weeksRange * 7 : 30);

                AppCompatActivity activity = hostActivity();
                DatePickerDialog dpd = DatePickerDialog.newInstance(this, ANNO_CALENDARIO, MESE_CALENDARIO, GIORNO_CALENDARIO);
                dpd.setMinDate(calendar);
                dpd.setMaxDate(futureCal);
                dpd.setCancelable(true);
                dpd.setAccentColor(ContextCompat.getColor(context, R.color.bg_page));

                // Count of weeks whose weekends are disabled: weeksRange when set, otherwise 5
                // weeks. This is more than the 30-day window.
                int setting_assitenza_clienti_bonifici_disable_range = weeksRange == -1 ? 5 : weeksRange;
                ArrayList<Calendar> disableRanges = new ArrayList<>();

                // Per ogni settimana del range vengono disabilitati sabato e domenica
                for (int i = 0; i < (setting_assitenza_clienti_bonifici_disable_range * 7); i = i + 7) {
                    Calendar last = Calendar.getInstance();
                    // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday. On a Wednesday (4)
                    // this adds 1-4+7 = 4 days, which lands on the coming Sunday. When today is
                    // Sunday it adds 7 days, so today itself stays enabled.
                    last.add(Calendar.DAY_OF_YEAR, (1 - last.get(Calendar.DAY_OF_WEEK)) + 7 + i);

                    Calendar first = Calendar.getInstance();
                    // On a Wednesday this adds 7-4 = 3 days, landing on Saturday. On a Saturday it
                    // adds 0, so today is disabled.
                    first.add(Calendar.DAY_OF_YEAR, (7 - first.get(Calendar.DAY_OF_WEEK)) + i);

                    disableRanges.add(first);
                    disableRanges.add(last);
                }

                List<Calendar> festivitaArray = null;

                // A non-null but empty array yields an empty list. In that case Utils.getHolidays
                // is skipped and only weekends are disabled.
                if (holidays != null) {
                    festivitaArray = new ArrayList<>();
                    for (int i = 0; i < holidays.length; i++) {
                        SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
                        Date date = null;
                        try {
                            date = formatter.parse(holidays[i]);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        Calendar c = Calendar.getInstance();
                        c.setTime(date);
                        festivitaArray.add(c);
                    }
                }
                if (festivitaArray == null) {
                    festivitaArray = Utils.getHolidays(ANNO_CALENDARIO);
                }

                // Weekend days are merged into the holiday list so that a single setDisabledDays
                // call covers both.
                festivitaArray.addAll(disableRanges);

                dpd.setDisabledDays(festivitaArray.toArray(new Calendar[festivitaArray.size()]));
                dpd.show(activity.getSupportFragmentManager(), "tag_calendar");
                break;
            }
            default:
                break;
        }
    }

    /**
     * The activity that shows the calendar: the context itself when it is an AppCompatActivity,
     * else the base context of a platform or appcompat ContextThemeWrapper. Any other context
     * throws a ClassCastException.
     */
    AppCompatActivity hostActivity() {
        return (context instanceof AppCompatActivity)
                ? (AppCompatActivity) this.context
                : (context instanceof ContextThemeWrapper)
                ? (AppCompatActivity) (((ContextThemeWrapper) this.context).getBaseContext())
                : (AppCompatActivity) (((androidx.appcompat.view.ContextThemeWrapper) this.context).getBaseContext());
    }

    @Override
    public void onDateSet(DatePickerDialog view,
                          int year,
                          int monthOfYear,
                          int dayOfMonth) {
        Calendar newDate = Calendar.getInstance(Locale.ITALIAN);
        // Only year, month and day are replaced; the time of day from getInstance is kept. The
        // month is passed straight into Calendar.set, so it is taken as zero-based.
        newDate.set(year, monthOfYear, dayOfMonth);
        setDataSelected(newDate.getTime());
    }

    /**
     * Both tap targets share a single listener. applyAttributes calls this method, so a subclass
     * override changes which picker opens.
     */
    public void attachClickListeners() {
        View.OnClickListener action = v -> {
            showDatePicker();
        };

        frameButton.setOnClickListener(action);
        selectorIcon.setOnClickListener(action);
    }

    public void applyAttributes(AttributeSet attributeSet) {
        if (attributeSet != null) {
            // Values are read by index from this styleable: 5 is the title, 6 the value text, 1
            // the hint, 0 the delete visibility (default true) and 2 the week range (default -1).
            // Index 3 is read and its value discarded.
            TypedArray typedArray = getContext().obtainStyledAttributes(attributeSet, R.styleable.SelectorOperatoreTelefonico);
            String title = typedArray.getString(5);
            String textValue = typedArray.getString(6);
            String hintValue = typedArray.getString(1);
            boolean deleteVisibility_ = typedArray.getBoolean(0, true);
            weeksRange = typedArray.getInt(2, -1);
            typedArray.getBoolean(3, true);
            if (title != null)
                titleView.setText(title);
            if (hintValue != null) {
                hintView.setText(hintValue);
                hintView.setVisibility(View.VISIBLE);
            }
            // Checked after the hint, so a given value text hides the hint even when a hint is
            // also set.
            if (textValue != null) {
                valueView.setText(textValue);
                hintView.setVisibility(View.GONE);
            }
            deleteVisibility = deleteVisibility_ ? View.VISIBLE : View.GONE;
            deleteIcon.setVisibility(deleteVisibility);
            typedArray.recycle();
        }
        // Attached even when there are no attributes, so the delete icon always has a click
        // handler.
        deleteIcon.setOnClickListener(new DataSelectionClearClickListener(SelectorDataWithDelete.this));

        attachClickListeners();
    }

    public void initViews() {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflates the layout into this view, which is what lets the findViewById calls below find
        // the children.
        inflater.inflate(R.layout.text_data_with_delete, this);
        titleView = (BPSTextView) findViewById(R.id.label_title_rapporto);
        selectorIcon = (ImageView) findViewById(R.id.img_scelta_rapporti);
        deleteIcon = (ImageView) findViewById(R.id.img_delete);
        valueView = (BPSTextView) findViewById(R.id.tv_rapporto);
        hintView = (BPSTextView) findViewById(R.id.tv_hint);
        frameButton = (ViewGroup) findViewById(R.id.frame_button);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleView.setTypeface(AndroidApplication.getFontLight());
    }

    /**
     * Strings use dd/MM/yyyy. Passing null switches back to Utils.getHolidays for the current
     * year.
     */
    public void setDataFestiva(String[] festivita) {
        this.holidays = festivita;
    }

    public void setDataSelectedListener(ResultCallback dataSelectedListener) {
        this.dataSelectedListener = dataSelectedListener;
    }

    /**
     * Swaps the frame background between the error drawable and the normal one.
     */
    public void setErrore(boolean errore) {
        ViewGroup linLayout = (ViewGroup) findViewById(R.id.frame_button);
        int drawable = errore ? R.drawable.layout_edittext_selector_error : R.drawable.layout_edittext_selector;
        linLayout.setBackgroundResource(drawable);
    }

    public void setHintText(String text) {
        hintView.setText(text);
        hintView.setVisibility(VISIBLE);
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public void setText(String text) {
        valueView.setText(text);
    }

    public void setTitle(String s) {
        titleView.setText(s);
    }

    /**
     * NORMAL opens the day picker; DAYS_HIDDEN opens the month-and-year picker and shows the value
     * as MM/yyyy.
     */
    public enum Mode {
        NORMAL,
        DAYS_HIDDEN
    }

    /**
     * Null clears the value, hides the delete icon and still notifies every listener with null.
     */
    public void setDataSelected(Date dataSelected) {

        if (!listeners.isEmpty()) {
            for (ResultCallback listener : listeners)
                listener.onResult(dataSelected);
        }

        this.selectedDate = dataSelected;
        if (dataSelectedListener != null) dataSelectedListener.onResult(dataSelected);
        hintView.setVisibility(GONE);

        // The delete icon shows only when the date is non-null, deleteVisibility is VISIBLE and
        // mode is NORMAL. A null mode falls to the else branch and hides it.
        if (dataSelected != null && deleteVisibility == VISIBLE && mode != null)
            switch (mode) {
                case NORMAL:
                    deleteIcon.setVisibility(VISIBLE);
                    break;
                case DAYS_HIDDEN:
                    deleteIcon.setVisibility(GONE);
                    break;
                default:
                    break;
            }
        else deleteIcon.setVisibility(GONE);
        // DAYS_HIDDEN formats a day in March of year Y as 03/Y. NORMAL and a null mode both use
        // Utils.formatDate, and a null date gives an empty string.
        valueView.setText(dataSelected != null
                ? mode != null
                        ? (mode == Mode.DAYS_HIDDEN
                                ? new SimpleDateFormat("MM/yyyy", Locale.ITALY).format(dataSelected)
                                : Utils.formatDate(dataSelected))
                        : Utils.formatDate(dataSelected)
                : "");

    }
}
