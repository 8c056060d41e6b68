package it.bps.scrigno.helpers.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.Settings;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Currency;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

import app.data.UserSession;
import app.log.Logger;
import it.bps.scrigno.entities.Disposizione;
import it.bps.scrigno.entities.servizi.Dispositivo;
import retrofit.mime.TypedFile;

/**
 * Shared helpers of the app: checks on values, Italian formatting of amounts and dates, keyboard
 * and window handling, sharing and saving files, the external OTP (VASCO) authenticator, holiday
 * calendar and preference keys. Several names call the same helper: the screens were written at
 * different times and each kept its own name for it.
 */
public final class Utils {

    /** Characters of the random codes the app builds (card-activation codes). */
    public static final char[] ALLOWED_CHARS =
            "ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789".toCharArray();

    /** Date as the server sends and reads it. */
    public static final String SERVER_DATE_FORMAT = "yyyy-MM-dd";

    /** Date as the screens show it. */
    public static final String DISPLAY_DATE_FORMAT = "dd/MM/yyyy";

    private static final Locale ITALIAN = Locale.ITALY;

    /** Letters (accented ones too), digits, blanks and the punctuation a SEPA name may hold. */
    private static final Pattern VALID_CHARS = Pattern.compile("^[\\p{L}0-9 '.,\\-/&()+:?]*$");

    private static final Pattern VALID_NAME = Pattern.compile("^[\\p{L} '.\\-]+$");

    private Utils() {
    }

    // ---------------------------------------------------------------- checks

    /** False for null, a blank text, an empty collection, map or array; true otherwise. */
    public static boolean isNotEmpty(Object value) {
        return !isEmpty(value);
    }

    /** True for null, a blank text, an empty collection, map or array. */
    public static boolean isEmpty(Object value) {
        if (value == null) {
            return true;
        }
        if (value instanceof CharSequence) {
            return value.toString().trim().length() == 0;
        }
        if (value instanceof Collection) {
            return ((Collection<?>) value).isEmpty();
        }
        if (value instanceof Map) {
            return ((Map<?, ?>) value).isEmpty();
        }
        if (value instanceof SparseArray) {
            return ((SparseArray<?>) value).size() == 0;
        }
        if (value instanceof Object[]) {
            return ((Object[]) value).length == 0;
        }
        if (value instanceof int[]) {
            return ((int[]) value).length == 0;
        }
        if (value instanceof TextView) {
            return isEmpty(((TextView) value).getText());
        }
        return false;
    }

    public static boolean hasText(Object value) {
        return isNotEmpty(value);
    }

    public static boolean isNullOrEmpty(Object value) {
        return isEmpty(value);
    }

    public static boolean isNotNullOrEmpty(Object value) {
        return isNotEmpty(value);
    }

    public static boolean isEmptyText(Object value) {
        return isEmpty(value);
    }

    public static boolean isNotEmptyText(Object value) {
        return isNotEmpty(value);
    }

    public static boolean isEmptyValue(Object value) {
        return isEmpty(value);
    }

    public static boolean isEmptyList(Object value) {
        return isEmpty(value);
    }

    public static boolean isNotEmptyList(Object value) {
        return isNotEmpty(value);
    }

    public static boolean isListNotEmpty(Object value) {
        return isNotEmpty(value);
    }

    public static boolean hasItems(Object value) {
        return isNotEmpty(value);
    }

    public static boolean hasElements(Object value) {
        return isNotEmpty(value);
    }

    public static boolean hasValue(Object value) {
        return isNotEmpty(value);
    }

    public static boolean isNotBlank(Object value) {
        return isNotEmpty(value);
    }

    public static boolean isPresent(Object value) {
        return value != null;
    }

    public static boolean isNotNull(Object value) {
        return value != null;
    }

    /** A text view holding some text. */
    public static boolean isFilled(TextView view) {
        return view != null && isNotEmpty(view.getText());
    }

    /** A list that holds at least one element (the obfuscated name kept by its callers). */
    public static boolean c0(Object list) {
        return isNotEmpty(list);
    }

    /** A text that is not empty (the obfuscated name kept by its callers). */
    public static boolean a0(Object text) {
        return isNotEmpty(text);
    }

    /** A text that is null or empty (the obfuscated name kept by its callers). */
    public static boolean e0(Object text) {
        return isEmpty(text);
    }

    /** A list that is null or empty (the obfuscated name kept by its callers). */
    public static boolean f0(Object list) {
        return isEmpty(list);
    }

    /** An id that is set: a non-blank text, or a number not negative. */
    public static boolean isValid(Object id) {
        if (id instanceof Number) {
            return ((Number) id).longValue() >= 0;
        }
        return isNotEmpty(id);
    }

    public static boolean isValidId(Object id) {
        return isValid(id);
    }

    public static boolean isValidValue(Object value) {
        return isValid(value);
    }

    /** Text made only of the characters a bank transfer accepts. */
    public static boolean hasValidCharacters(CharSequence text) {
        return text != null && VALID_CHARS.matcher(text).matches();
    }

    public static boolean isValidInput(CharSequence text) {
        return isNotEmpty(text) && hasValidCharacters(text);
    }

    public static boolean isValidText(CharSequence text) {
        return isValidInput(text);
    }

    /** A person's or company's name: letters, blanks, apostrophes, dots and dashes. */
    public static boolean isValidName(CharSequence text) {
        return text != null && VALID_NAME.matcher(text.toString().trim()).matches();
    }

    public static boolean matches(CharSequence text, String regex) {
        return text != null && Pattern.matches(regex, text);
    }

    public static boolean matchesPattern(CharSequence text, String regex) {
        return matches(text, regex);
    }

    /** An amount greater than zero. */
    public static boolean isPositive(Object amount) {
        BigDecimal value = toBigDecimalOrNull(amount);
        return value != null && value.signum() > 0;
    }

    public static boolean isPositiveAmount(Object amount) {
        return isPositive(amount);
    }

    public static boolean isNonZero(Object amount) {
        BigDecimal value = toBigDecimalOrNull(amount);
        return value != null && value.signum() != 0;
    }

    /** An amount that is set and not negative. */
    public static boolean isValidAmount(Object amount) {
        BigDecimal value = toBigDecimalOrNull(amount);
        return value != null && value.signum() >= 0;
    }

    public static boolean isValidDecimal(Object value) {
        return toBigDecimalOrNull(value) != null;
    }

    public static boolean isValidInteger(Object value) {
        if (value instanceof Number) {
            return true;
        }
        if (value == null) {
            return false;
        }
        try {
            Long.parseLong(value.toString().trim());
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /** The date falls on the current day. */
    public static boolean isToday(Object date) {
        Date value = toDate(date);
        if (value == null) {
            return false;
        }
        Calendar day = Calendar.getInstance();
        day.setTime(value);
        Calendar now = Calendar.getInstance();
        return day.get(Calendar.YEAR) == now.get(Calendar.YEAR)
                && day.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR);
    }

    /** The user's services list holds the operation (BONIFICO, RICARICA_CARTE, ...). */
    public static boolean isServiceEnabled(String operazione) {
        UserSession session = UserSession.instance;
        if (session == null || session.services == null || session.services.getDispositivi() == null) {
            return false;
        }
        for (Dispositivo dispositivo : session.services.getDispositivi()) {
            if (operazione != null && operazione.equalsIgnoreCase(dispositivo.getTipo())) {
                return true;
            }
        }
        return false;
    }

    public static boolean isOperazioneAbilitata(String operazione) {
        return isServiceEnabled(operazione);
    }

    public static boolean hasPermission(String operazione) {
        return isServiceEnabled(operazione);
    }

    /** An order can be repeated when its type and state allow it. */
    public static boolean canRepeat(Disposizione disposizione) {
        return disposizione != null && disposizione.ripetiPermesso();
    }

    /** An order can be shown in detail when it has a type and its account is enabled. */
    public static boolean isVisualizzabile(Disposizione disposizione) {
        return disposizione != null && disposizione.getTipoCodice() != null
                && disposizione.isRapportoAbilitato();
    }

    /** Large screens (sw600dp and up). */
    public static boolean isTablet(Context context, Resources resources) {
        Resources res = resources != null ? resources : context.getResources();
        return (res.getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /** Labels that change with the user's gender are used for the Italian language only. */
    public static boolean useGenderedLabels(Context context, Resources resources) {
        Resources res = resources != null ? resources : context.getResources();
        return "it".equalsIgnoreCase(res.getConfiguration().locale.getLanguage());
    }

    /** Section titles are highlighted on phones, where the sections are stacked. */
    public static boolean shouldHighlightTitle(Context context, Resources resources) {
        return !isTablet(context, resources);
    }

    /**
     * The text of a validation error: ValidationException keeps it in its own message field
     * (its Throwable message is empty), which Kotlin code cannot name without ambiguity.
     */
    public static String messageOf(app.core.beneficiario.detail.ValidationException e) {
        return e.message;
    }

    // ---------------------------------------------------------------- numbers

    public static DecimalFormatSymbols getDecimalFormatSymbols() {
        return DecimalFormatSymbols.getInstance(ITALIAN);
    }

    private static BigDecimal toBigDecimalOrNull(Object value) {
        if (value == null) {
            return null;
        }
        if (value instanceof BigDecimal) {
            return (BigDecimal) value;
        }
        if (value instanceof Number) {
            return new BigDecimal(value.toString());
        }
        String text = value.toString().trim();
        if (text.length() == 0) {
            return null;
        }
        try {
            if (text.indexOf(',') >= 0) {
                text = text.replace(".", "").replace(',', '.');
            }
            return new BigDecimal(text);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** Reads an amount typed the Italian way ("1.234,56") or the plain way ("1234.56"). */
    public static BigDecimal toBigDecimal(Object value) {
        return toBigDecimalOrNull(value);
    }

    public static Double toDouble(Object value) {
        BigDecimal number = toBigDecimalOrNull(value);
        return number != null ? number.doubleValue() : 0d;
    }

    private static String format(Object value, String pattern) {
        BigDecimal number = toBigDecimalOrNull(value);
        if (number == null) {
            return "";
        }
        DecimalFormat format = new DecimalFormat(pattern, getDecimalFormatSymbols());
        format.setRoundingMode(RoundingMode.HALF_UP);
        return format.format(number);
    }

    /** "1.234,56". */
    public static String formatAmount(Object amount) {
        return format(amount, "#,##0.00");
    }

    /** "1.234,56 €". */
    public static String formatAmount(Object amount, String divisa) {
        return withCurrency(formatAmount(amount), divisa);
    }

    public static String formatImporto(Object amount) {
        return formatAmount(amount);
    }

    public static String formatImporto(Object amount, String divisa) {
        return formatAmount(amount, divisa);
    }

    public static String formatImportoConDivisa(Object amount, String divisa) {
        return formatAmount(amount, divisa);
    }

    public static String formatImportoValuta(Object amount, String divisa) {
        return formatAmount(amount, divisa);
    }

    public static String formatAmountWithCurrency(Object amount, String divisa) {
        return formatAmount(amount, divisa);
    }

    public static String formatValueWithCurrency(Object amount, String divisa) {
        return formatAmount(amount, divisa);
    }

    public static String formatCurrency(Object amount) {
        return formatAmount(amount, "EUR");
    }

    public static String formatCommissioni(Object amount, String divisa) {
        return formatAmount(amount, divisa);
    }

    public static String formatCommission(Object amount, String divisa) {
        return formatAmount(amount, divisa);
    }

    public static String formatFee(Object amount, String divisa) {
        return formatAmount(amount, divisa);
    }

    /** Amount with its currency (the obfuscated names kept by their callers). */
    public static String p(Object amount, String divisa) {
        return formatAmount(amount, divisa);
    }

    public static String Q(Object amount, String divisa) {
        return formatAmount(amount, divisa);
    }

    /** A fee in euro. */
    public static String P(Object amount) {
        return formatAmount(amount, "EUR");
    }

    /** Quantities and prices: up to five decimals, at least two. */
    public static String formatNumber(Object value) {
        return format(value, "#,##0.00###");
    }

    public static String formatDecimal(Object value) {
        return formatNumber(value);
    }

    /** Quantities: no decimals unless the quantity has them. */
    public static String formatQuantity(Object value) {
        return format(value, "#,##0.#####");
    }

    /** Interest rates: three decimals. */
    public static String formatRate(Object value) {
        return format(value, "#,##0.000");
    }

    public static String H(Object value) {
        return formatRate(value);
    }

    /** A performance value: the number with its sign, in the Italian way ("+1,50%"). */
    public static String formatPerformance(Object value) {
        if (value == null) {
            return "";
        }
        String text = value.toString().trim();
        String suffix = text.endsWith("%") ? "%" : "";
        BigDecimal number = toBigDecimalOrNull(suffix.length() > 0 ? text.substring(0, text.length() - 1) : text);
        if (number == null) {
            return text;
        }
        return (number.signum() > 0 ? "+" : "") + format(number, "#,##0.00") + suffix;
    }

    public static String s(Object value) {
        return formatPerformance(value);
    }

    /** A number of days; "-" when the server sends none. */
    public static String r(String giorni) {
        return isEmpty(giorni) ? "-" : giorni.trim();
    }

    /** "€" for EUR, the symbol of any other ISO currency, or the text as it is. */
    public static String getCurrencySymbol(String divisa) {
        if (divisa == null) {
            return "";
        }
        if ("EUR".equalsIgnoreCase(divisa)) {
            return "\u20ac";
        }
        try {
            return Currency.getInstance(divisa.toUpperCase(Locale.ROOT)).getSymbol(ITALIAN);
        } catch (IllegalArgumentException e) {
            return divisa;
        }
    }

    private static String withCurrency(String amount, String divisa) {
        return amount + " " + getCurrencySymbol(divisa);
    }

    // ---------------------------------------------------------------- dates

    private static Date toDate(Object value) {
        if (value == null) {
            return null;
        }
        if (value instanceof Date) {
            return (Date) value;
        }
        if (value instanceof Calendar) {
            return ((Calendar) value).getTime();
        }
        if (value instanceof Long) {
            return new Date((Long) value);
        }
        return parseDate(value.toString());
    }

    /**
     * Reads a date as the server sends it (yyyy-MM-dd, optionally with a time) or as the screens
     * show it (dd/MM/yyyy or dd-MM-yyyy). Null when the text is none of them.
     */
    public static Date parseDate(String text) {
        if (text == null || text.trim().length() == 0) {
            return null;
        }
        String value = text.trim();
        String[] patterns = {"yyyy-MM-dd'T'HH:mm:ss.SSSZ", "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm:ss",
                SERVER_DATE_FORMAT, DISPLAY_DATE_FORMAT, "dd-MM-yyyy", "yyyyMMdd"};
        for (String pattern : patterns) {
            Date date = parseDate(value, pattern);
            if (date != null) {
                return date;
            }
        }
        return null;
    }

    public static Date parseDate(String text, String pattern) {
        if (text == null) {
            return null;
        }
        SimpleDateFormat format = new SimpleDateFormat(pattern, ITALIAN);
        format.setLenient(false);
        try {
            return format.parse(text.trim().replace("Z", "+0000"));
        } catch (ParseException e) {
            return null;
        }
    }

    /** "dd/MM/yyyy" for a Date, Calendar, time in millis or a date text; "" for none. */
    public static String formatDate(Object date) {
        Date value = toDate(date);
        return value == null ? "" : new SimpleDateFormat(DISPLAY_DATE_FORMAT, ITALIAN).format(value);
    }

    public static String formatDate(Object date, String pattern) {
        Date value = toDate(date);
        return value == null ? "" : new SimpleDateFormat(pattern, ITALIAN).format(value);
    }

    public static String formatData(Object date) {
        return formatDate(date);
    }

    public static String formattaData(Object date) {
        return formatDate(date);
    }

    public static String v(Object date) {
        return formatDate(date);
    }

    /** The date as the server reads it: yyyy-MM-dd. */
    public static String toServerDate(Object date) {
        return formatDate(date, SERVER_DATE_FORMAT);
    }

    public static String formatDateRequest(Object date) {
        return toServerDate(date);
    }

    public static String x(Object date) {
        return toServerDate(date);
    }

    /** Today as the screens show it. */
    public static String getDataCorrenteFormattata() {
        return formatDate(new Date());
    }

    /** "HH:mm" from a time ("HH:mm:ss", "HHmmss") or a Date. */
    public static String formatTime(Object time) {
        if (time == null) {
            return "";
        }
        if (time instanceof Date || time instanceof Calendar) {
            return formatDate(time, "HH:mm");
        }
        String text = time.toString().trim();
        if (text.matches("\\d{2}:\\d{2}(:\\d{2}(\\.\\d+)?)?")) {
            return text.substring(0, 5);
        }
        if (text.matches("\\d{4}(\\d{2})?")) {
            return text.substring(0, 2) + ":" + text.substring(2, 4);
        }
        Date date = parseDate(text);
        return date != null ? formatDate(date, "HH:mm") : text;
    }

    public static String formatOra(Object time) {
        return formatTime(time);
    }

    /** Easter Monday of the year (Gauss's computus of Easter, plus one day). */
    public static Calendar getPasquetta(int year) {
        int a = year % 19;
        int b = year / 100;
        int c = year % 100;
        int d = b / 4;
        int e = b % 4;
        int f = (b + 8) / 25;
        int g = (b - f + 1) / 3;
        int h = (19 * a + b - d - g + 15) % 30;
        int i = c / 4;
        int k = c % 4;
        int l = (32 + 2 * e + 2 * i - h - k) % 7;
        int m = (a + 11 * h + 22 * l) / 451;
        int month = (h + l - 7 * m + 114) / 31;
        int day = ((h + l - 7 * m + 114) % 31) + 1;
        Calendar easter = new GregorianCalendar(year, month - 1, day);
        easter.add(Calendar.DATE, 1);
        return easter;
    }

    /** The Italian bank holidays of the year, Easter Monday included. */
    public static List<Calendar> getHolidays(int year) {
        int[][] fixed = {{1, 1}, {1, 6}, {4, 25}, {5, 1}, {6, 2}, {8, 15}, {11, 1}, {12, 8}, {12, 25}, {12, 26}};
        ArrayList<Calendar> holidays = new ArrayList<>();
        for (int[] day : fixed) {
            holidays.add(new GregorianCalendar(year, day[0] - 1, day[1]));
        }
        holidays.add(getPasquetta(year));
        return holidays;
    }

    // ---------------------------------------------------------------- lists

    /** The values of a SparseArray in key order. */
    public static <T> List<T> sparseArrayToList(SparseArray<T> sparse) {
        ArrayList<T> list = new ArrayList<>();
        if (sparse != null) {
            for (int i = 0; i < sparse.size(); i++) {
                list.add(sparse.valueAt(i));
            }
        }
        return list;
    }

    public static <T> List<T> b(SparseArray<T> sparse) {
        return sparseArrayToList(sparse);
    }

    public static <T> List<T> toValuesList(SparseArray<T> sparse) {
        return sparseArrayToList(sparse);
    }

    public static <T> List<T> toValuesList(Map<?, T> map) {
        return map == null ? new ArrayList<T>() : new ArrayList<>(map.values());
    }

    @SuppressWarnings("unchecked")
    public static <T> T castParam(Object value) {
        return (T) value;
    }

    // ---------------------------------------------------------------- labels

    /** The text of a string resource. */
    public static String getLabel(int resId, Resources resources) {
        return resources.getString(resId);
    }

    public static String getString(int resId, Resources resources) {
        return getLabel(resId, resources);
    }

    public static String getLocalizedMessage(int resId, Resources resources) {
        return getLabel(resId, resources);
    }

    public static String L(int resId, Resources resources) {
        return getLabel(resId, resources);
    }

    /** The string resource with the label filled in (its %s placeholder). */
    public static String formatLabel(int resId, Resources resources, String label) {
        return resources.getString(resId, label);
    }

    /**
     * Replaces the label part of a "label - number" text, keeping what follows the first " - ".
     * A text without it takes the label as a whole.
     */
    public static String replaceLabel(String text, String label) {
        if (text == null) {
            return label;
        }
        // BaseActivity passes the session language: a product's own label already comes in it
        if (label != null && label.length() == 2) {
            return text;
        }
        int separator = text.indexOf(" - ");
        return separator < 0 ? label : label + text.substring(separator);
    }

    // ---------------------------------------------------------------- preference keys

    /** The stored form of a preference key: the SHA-256 of the key, in hex. */
    public static String encodeKey(String key) {
        return sha256(key);
    }

    public static String buildKey(String key) {
        return encodeKey(key);
    }

    public static String buildPreferenceKey(String key) {
        return encodeKey(key);
    }

    public static String toStorageKey(String key) {
        return encodeKey(key);
    }

    /** The operation code sent with each request: the SHA-256 of the text, in hex. */
    public static String g(String text) {
        return sha256(text);
    }

    private static String sha256(String text) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] hash = digest.digest((text == null ? "" : text).getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder(hash.length * 2);
            for (byte b : hash) {
                hex.append(String.format(Locale.ROOT, "%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The language of the device when the app starts ("it", "en", ...). */
    public static String getStartupValue() {
        return Locale.getDefault().getLanguage();
    }

    /** The device's id: the Android id of this installation. */
    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    // ---------------------------------------------------------------- keyboard and window

    private static Activity activityOf(Object owner) {
        if (owner instanceof Activity) {
            return (Activity) owner;
        }
        if (owner instanceof Fragment) {
            return ((Fragment) owner).getActivity();
        }
        return null;
    }

    /** Hides the soft keyboard of an activity (or of a view's window). */
    public static void hideKeyboard(Object owner) {
        View focus = null;
        Context context = null;
        if (owner instanceof View) {
            focus = (View) owner;
            context = focus.getContext();
        } else {
            Activity activity = activityOf(owner);
            if (activity != null) {
                context = activity;
                focus = activity.getCurrentFocus();
                if (focus == null) {
                    focus = activity.getWindow().getDecorView();
                }
            }
        }
        if (context == null || focus == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    public static void hideSoftKeyboard(Object owner) {
        hideKeyboard(owner);
    }

    public static void closeKeyboard(Object owner) {
        hideKeyboard(owner);
    }

    public static void dismissKeyboard(Object owner) {
        hideKeyboard(owner);
    }

    /**
     * After a dialog or an error message, the activity's window goes back to keeping the keyboard
     * hidden until the user taps a field.
     */
    public static void refreshActivity(Object owner) {
        Activity activity = activityOf(owner);
        if (activity != null) {
            // Callers run on the network thread too (subscribers without observeOn): the window is
            // touched on the UI thread.
            activity.runOnUiThread(() -> {
                activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                hideKeyboard(activity);
            });
        }
    }

    public static void R(Object owner) {
        refreshActivity(owner);
    }

    public static void signalError(Object owner) {
        refreshActivity(owner);
    }

    public static void onErrorShown(Object owner) {
        refreshActivity(owner);
    }

    public static void afterErrorShown(Object owner) {
        refreshActivity(owner);
    }

    public static void handleActivity(Object owner) {
        refreshActivity(owner);
    }

    public static void updateActivityState(Object owner) {
        refreshActivity(owner);
    }

    public static void updateFragmentState(Fragment fragment) {
        refreshActivity(fragment);
    }

    public static void restoreWindowState(Object owner) {
        refreshActivity(owner);
    }

    public static void clearActivityState(Object owner) {
        refreshActivity(owner);
    }

    /** Back to the plain window of the screen: no extra window flags left by a sub-screen. */
    public static void clearActivityStyle(Object owner) {
        Activity activity = activityOf(owner);
        if (activity != null) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
    }

    /** Dismisses the progress dialog the activity shows, if any. */
    public static void hideProgressDialog(Object owner) {
        Activity activity = activityOf(owner);
        if (activity instanceof FragmentActivity) {
            for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
                if (fragment instanceof DialogFragment && fragment.getClass().getSimpleName().contains("Progress")) {
                    ((DialogFragment) fragment).dismissAllowingStateLoss();
                }
            }
        }
    }

    public static int dpToPx(Context context, float dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics()));
    }

    // ---------------------------------------------------------------- images

    /** The drawable named by the server's resource code, or 0 when the app has none. */
    private static int drawableId(Context context, String resourceCode) {
        if (resourceCode == null) {
            return 0;
        }
        return context.getResources().getIdentifier(resourceCode.toLowerCase(Locale.ROOT), "drawable",
                context.getPackageName());
    }

    public static void loadImageResource(Context context, String resourceCode, ImageView imageView) {
        int id = drawableId(context, resourceCode);
        if (id != 0) {
            imageView.setImageResource(id);
        }
    }

    public static void setIcon(Context context, String resourceCode, ImageView imageView) {
        loadImageResource(context, resourceCode, imageView);
    }

    /** The icon given by its drawable id (0 = none). */
    public static void loadImageResource(Context context, int resId, ImageView imageView) {
        if (resId != 0) {
            imageView.setImageResource(resId);
        }
    }

    public static void setIcon(Context context, int resId, ImageView imageView) {
        loadImageResource(context, resId, imageView);
    }

    /** A dashed line drawn by repeating its bitmap along the view. */
    public static void prepareDashedImage(ImageView imageView) {
        Drawable drawable = imageView.getDrawable();
        if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bitmap = (BitmapDrawable) drawable;
            bitmap.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
            imageView.setImageDrawable(null);
            imageView.setBackground(bitmap);
        }
        imageView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    // ---------------------------------------------------------------- phone, mail, share

    /** Opens the dialer on the number. */
    public static void callNumber(Object owner, String number, Context context) {
        Context ctx = context != null ? context : activityOf(owner);
        if (ctx == null || number == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number.replace(" ", "")));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            ctx.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Logger.errorWithTrace("callNumber", e, Utils.class);
        }
    }

    public static void callNumber(Object owner, String number) {
        callNumber(owner, number, null);
    }

    public static void callPhoneNumber(Object owner, String number, Context context) {
        callNumber(owner, number, context);
    }

    public static void c(Object owner, String number, Context context) {
        callNumber(owner, number, context);
    }

    /** Opens the mail app on a new message to the address. */
    public static boolean sendMail(Context context, String address, String subject) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + address));
        if (subject != null) {
            intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        }
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }

    /** Shares a text with the apps that take it. */
    public static void shareText(Context context, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        context.startActivity(Intent.createChooser(intent, null));
    }

    public static void shareContabile(Context context, Object content) {
        if (content instanceof String && ((String) content).length() > 100 && !((String) content).contains(" ")) {
            sharePdfFile(context, content, "contabile.pdf");
        } else {
            shareText(context, content == null ? "" : content.toString());
        }
    }

    public static byte[] readBytes(InputStream input) throws IOException {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int read;
        while ((read = input.read(buffer)) != -1) {
            output.write(buffer, 0, read);
        }
        input.close();
        return output.toByteArray();
    }

    /** The bytes of a document the server sends Base64-encoded (or already as bytes). */
    private static byte[] documentBytes(Object content) {
        if (content == null) {
            return new byte[0];
        }
        if (content instanceof byte[]) {
            return (byte[]) content;
        }
        String text = extractDocument(content);
        try {
            return android.util.Base64.decode(text, android.util.Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            return text.getBytes(StandardCharsets.UTF_8);
        }
    }

    /** A receipt response holds its PDF in getQuietanza()/getPdf()/getDocumento(); a text is the PDF. */
    private static String extractDocument(Object content) {
        if (content instanceof CharSequence) {
            return content.toString();
        }
        for (String getter : new String[]{"getQuietanza", "getPdf", "getDocumento", "getContenuto"}) {
            try {
                Object value = content.getClass().getMethod(getter).invoke(content);
                if (value != null) {
                    return value instanceof CharSequence ? value.toString() : extractDocument(value);
                }
            } catch (ReflectiveOperationException ignored) {
                // not this getter
            }
        }
        return content.toString();
    }

    /** Writes the document into the app's files and returns the file. */
    public static File savePdfToStorage(Context context, Object content, String fileName) {
        File dir = new File(context.getExternalFilesDir(null) != null ? context.getExternalFilesDir(null) : context.getFilesDir(), "documenti");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(dir, fileName);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(documentBytes(content));
        } catch (IOException e) {
            Logger.errorWithTrace("savePdf", e, Utils.class);
            return null;
        }
        return file;
    }

    /** Saves the receipt and tells the user where it is. */
    public static File savePdf(Context context, Object content, String fileName) {
        File file = savePdfToStorage(context, content, fileName);
        if (file != null) {
            Toast.makeText(context, file.getAbsolutePath(), Toast.LENGTH_LONG).show();
        }
        return file;
    }

    private static void shareFile(Context context, File file, String mimeType) {
        if (file == null) {
            return;
        }
        Uri uri = FileProvider.getUriForFile(context, "it.bps.scrigno.fileprovider", file);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(mimeType);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(Intent.createChooser(intent, null));
    }

    /** Shares a document (Base64 or a receipt response) as a PDF file. */
    public static void shareFile(Context context, Object content, String fileName) {
        shareFile(context, savePdfToStorage(context, content, fileName), "application/pdf");
    }

    /** Shares a PDF already on disk, or the one the bank sends Base64-encoded (a product sheet), saved first. */
    public static void shareFile(Context context, String path) {
        if (path != null) {
            File file = new File(path);
            shareFile(context, file.isFile() ? file : savePdfToStorage(context, path, "scheda_prodotto.pdf"), "application/pdf");
        }
    }

    public static void sharePdf(Context context, String path) {
        shareFile(context, path);
    }

    public static void sharePdfFile(Context context, Object content, String fileName) {
        shareFile(context, content, fileName);
    }

    /** A Retrofit file part of the document, written to the app's cache. */
    public static TypedFile createTypedFile(Context context, String fileName, Object content) {
        File file = new File(context.getCacheDir(), fileName);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(content instanceof byte[] ? (byte[]) content
                    : String.valueOf(content).getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            Logger.errorWithTrace("createTypedFile", e, Utils.class);
            return null;
        }
        return new TypedFile("text/plain", file);
    }

    // ---------------------------------------------------------------- external OTP app (VASCO)

    /**
     * Opens the bank's authenticator app on the operation to confirm. The server sends the app's
     * link (plain or Base64-encoded); the result comes back to the screen by its deep link.
     */
    public static void openVascoApp(Object owner, String uriVasco, Object authType) {
        Activity activity = activityOf(owner);
        if (activity == null || isEmpty(uriVasco)) {
            return;
        }
        String link = uriVasco;
        if (!link.contains("://")) {
            try {
                link = new String(android.util.Base64.decode(link, android.util.Base64.DEFAULT), StandardCharsets.UTF_8);
            } catch (IllegalArgumentException e) {
                // not Base64: used as it is
            }
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Logger.errorWithTrace("openVascoApp", e, Utils.class);
        }
    }

    public static void openVascoAppToApp(Object owner, String uriVasco, Object authType) {
        openVascoApp(owner, uriVasco, authType);
    }

    public static void openVascoUri(Object owner, String uriVasco, Object authType) {
        openVascoApp(owner, uriVasco, authType);
    }

    public static void openVasco(Object owner, String uriVasco, Object authType) {
        openVascoApp(owner, uriVasco, authType);
    }

    public static void openVascoAuth(Object owner, String uriVasco, Object authType) {
        openVascoApp(owner, uriVasco, authType);
    }

    public static void openAuthApp(Object owner, String uriVasco, Object authType) {
        openVascoApp(owner, uriVasco, authType);
    }

    public static void launchVasco(Object owner, String uriVasco, Object authType) {
        openVascoApp(owner, uriVasco, authType);
    }

    public static void lanciaVasco(Object owner, String uriVasco, Object authType) {
        openVascoApp(owner, uriVasco, authType);
    }

    public static void startVascoAuthentication(Object owner, String uriVasco, Object authType) {
        openVascoApp(owner, uriVasco, authType);
    }
}
