package app.obtemex.presenter;

import android.text.SpannableString;

import it.bps.scrigno.entities.Disposizione;
import it.bps.scrigno.features.controllare.obtemex.DisposizioneLabelViewModel;
import it.bps.scrigno.helpers.utils.Utils;

import java.math.BigDecimal;
import java.util.List;

/**
 * Text steps shared by the disposition detail builders (obtemex delegates and mappers): the first
 * row of a detail opens a builder for the "data invio" value (send date, a separator, send time),
 * and amounts are shown with the disposition's currency. The builders name the same steps with
 * different verbs, so each verb is kept here.
 */
public class SpanUtils {

    // --- first row: add the type label to the list and open the builder of the send date value

    public static StringBuilder startLabels(List<DisposizioneLabelViewModel> list, DisposizioneLabelViewModel first) {
        list.add(first);
        return new StringBuilder();
    }

    public static StringBuilder startDetails(List<DisposizioneLabelViewModel> list, DisposizioneLabelViewModel first) {
        return startLabels(list, first);
    }

    public static StringBuilder createSpanBuilder(List<DisposizioneLabelViewModel> list, DisposizioneLabelViewModel first) {
        return startLabels(list, first);
    }

    public static StringBuilder createLabelBuilder(List<DisposizioneLabelViewModel> list, DisposizioneLabelViewModel first) {
        return startLabels(list, first);
    }

    public static StringBuilder addFirstLabel(List<DisposizioneLabelViewModel> list, DisposizioneLabelViewModel first) {
        return startLabels(list, first);
    }

    public static StringBuilder addAndNewBuilder(List<DisposizioneLabelViewModel> list, DisposizioneLabelViewModel first) {
        return startLabels(list, first);
    }

    public static StringBuilder addAndCreateBuilder(List<DisposizioneLabelViewModel> list, DisposizioneLabelViewModel first) {
        return startLabels(list, first);
    }

    public static StringBuilder addAndStartBuilder(List<DisposizioneLabelViewModel> list, DisposizioneLabelViewModel first) {
        return startLabels(list, first);
    }

    public static StringBuilder startLabelList(List<DisposizioneLabelViewModel> list, DisposizioneLabelViewModel first) {
        return startLabels(list, first);
    }

    // --- send date and separator

    public static StringBuilder appendInfo(Disposizione disposizione, StringBuilder sb, String separator) {
        return sb.append(Utils.formatData(disposizione.getDataInvio())).append(separator);
    }

    public static StringBuilder appendSeparator(Disposizione disposizione, StringBuilder sb, String separator) {
        return appendInfo(disposizione, sb, separator);
    }

    public static StringBuilder appendDataInvio(Disposizione disposizione, StringBuilder sb, String separator) {
        return appendInfo(disposizione, sb, separator);
    }

    public static StringBuilder appendDisposizione(Disposizione disposizione, StringBuilder sb, String separator) {
        return appendInfo(disposizione, sb, separator);
    }

    public static StringBuilder appendDisposizioneText(Disposizione disposizione, StringBuilder sb, String separator) {
        return appendInfo(disposizione, sb, separator);
    }

    public static StringBuilder appendDisposizioneInfo(Disposizione disposizione, StringBuilder sb, String separator) {
        return appendInfo(disposizione, sb, separator);
    }

    public static StringBuilder appendStatus(Disposizione disposizione, StringBuilder sb, String separator) {
        return appendInfo(disposizione, sb, separator);
    }

    public static StringBuilder appendWithSeparator(Disposizione disposizione, StringBuilder sb, String separator) {
        return appendInfo(disposizione, sb, separator);
    }

    // --- send time, then the finished value

    public static String buildInfo(Disposizione disposizione, StringBuilder sb) {
        return sb.append(Utils.formatOra(disposizione.getOraInvio())).toString();
    }

    public static String buildDateValue(Disposizione disposizione, StringBuilder sb) {
        return buildInfo(disposizione, sb);
    }

    public static String buildSpanText(Disposizione disposizione, StringBuilder sb) {
        return buildInfo(disposizione, sb);
    }

    public static String buildLabelText(Disposizione disposizione, StringBuilder sb) {
        return buildInfo(disposizione, sb);
    }

    public static String buildText(Disposizione disposizione, StringBuilder sb) {
        return buildInfo(disposizione, sb);
    }

    public static String buildDisposizioneText(Disposizione disposizione, StringBuilder sb) {
        return buildInfo(disposizione, sb);
    }

    public static String buildDataInvio(Disposizione disposizione, StringBuilder sb) {
        return buildInfo(disposizione, sb);
    }

    public static String finishDataInvio(Disposizione disposizione, StringBuilder sb) {
        return buildInfo(disposizione, sb);
    }

    public static String buildDate(Disposizione disposizione, StringBuilder sb) {
        return buildInfo(disposizione, sb);
    }

    public static String appendAndBuild(Disposizione disposizione, StringBuilder sb) {
        return buildInfo(disposizione, sb);
    }

    // --- amounts in the disposition's currency

    public static String formatAmount(Disposizione disposizione, BigDecimal amount) {
        return Utils.formatImporto(amount, disposizione.getImporto().getDivisa());
    }

    public static String formatImporto(Disposizione disposizione, BigDecimal amount) {
        return formatAmount(disposizione, amount);
    }

    public static String formatCommissioni(Disposizione disposizione, BigDecimal amount) {
        return formatAmount(disposizione, amount);
    }

    // --- plain string steps

    public static StringBuilder builderOf(String text) {
        return new StringBuilder(text);
    }

    public static StringBuilder toBuilder(String text) {
        return builderOf(text);
    }

    public static StringBuilder newBuilder(String text) {
        return builderOf(text);
    }

    public static StringBuilder startString(String text) {
        return builderOf(text);
    }

    public static StringBuilder concatToBuilder(String text, String separator) {
        return new StringBuilder(text).append(separator);
    }

    public static String concatSeparator(String text, String separator) {
        return text + separator;
    }

    public static String joinWithSeparator(String first, String separator, String second) {
        return first + separator + second;
    }

    public static String appendAndBuild(StringBuilder sb, String value, String separator) {
        return sb.append(value).append(separator).toString();
    }

    public static String finishString(StringBuilder sb, Object value, String end) {
        return sb.append(value).append(end).toString();
    }

    /**
     * Styles one part of a joined text: the span covers the part, from its start offset.
     */
    public static void applySpan(String part, int start, SpannableString target, Object span, int partStart, int flags) {
        target.setSpan(span, start, partStart + part.length(), flags);
    }

    // --- the same outlined steps as the other screens call them: plain texts and builders

    public static String concat(String... parts) {
        StringBuilder sb = new StringBuilder();
        for (String part : parts) {
            sb.append(part);
        }
        return sb.toString();
    }

    public static String join(String... parts) {
        return concat(parts);
    }

    /** A builder already holding text, sized for the outlined concatenations. */
    public static StringBuilder builder(String text) {
        return builderOf(text);
    }

    public static StringBuilder builderOf(String text, String separator) {
        return joinedBuilder(text, separator);
    }

    public static StringBuilder joinedBuilder(String text, String separator) {
        return new StringBuilder(String.valueOf(text)).append(separator);
    }

    /** Concatenation into a builder of the given starting capacity. */
    public static String format(int capacity, Object... parts) {
        StringBuilder sb = new StringBuilder(capacity);
        for (Object part : parts) {
            sb.append(part);
        }
        return sb.toString();
    }

    /** Empty text: a null or empty string, or a text field with no text. */
    public static boolean isEmpty(Object value) {
        if (value instanceof android.widget.TextView) {
            value = ((android.widget.TextView) value).getText();
        }
        return value == null || value.toString().isEmpty();
    }

    public static boolean isTextEmpty(Object value) {
        return isEmpty(value);
    }

    /** The label equals the text of the string resource (read through the screen's context). */
    public static boolean equalsString(Object owner, int resId, String label) {
        android.content.Context context = owner instanceof android.content.Context ? (android.content.Context) owner
                : owner instanceof androidx.fragment.app.Fragment ? ((androidx.fragment.app.Fragment) owner).requireContext()
                : ((android.view.View) owner).getContext();
        return context.getString(resId).equals(label);
    }

    public static boolean matchesString(Object owner, int resId, String label) {
        return equalsString(owner, resId, label);
    }

    // --- the authentication mode of a strong-authentication answer

    /** The mode the server chose (SMS, VASCO, ...) is the given one. */
    public static boolean isModAuth(it.bps.scrigno.services.dispositive.TipoAutenticazioneResponse response, String code) {
        return response != null && response.getModAuth() != null
                && code.equalsIgnoreCase(response.getModAuth().getCode());
    }

    public static boolean isAuthType(it.bps.scrigno.services.dispositive.TipoAutenticazioneResponse response, String code) {
        return isModAuth(response, code);
    }

    public static boolean isAuthMode(it.bps.scrigno.services.dispositive.TipoAutenticazioneResponse response, String code) {
        return isModAuth(response, code);
    }

    public static boolean hasModAuth(it.bps.scrigno.services.dispositive.TipoAutenticazioneResponse response, String code) {
        return isModAuth(response, code);
    }

    public static boolean matchesModAuth(it.bps.scrigno.services.dispositive.TipoAutenticazioneResponse response, String code) {
        return isModAuth(response, code);
    }

    public static boolean getAuthMode(it.bps.scrigno.services.dispositive.TipoAutenticazioneResponse response, String code) {
        return isModAuth(response, code);
    }

    public static boolean buildAuthMode(it.bps.scrigno.services.dispositive.TipoAutenticazioneResponse response, String code) {
        return isModAuth(response, code);
    }

    // --- fragments shown by the landing activity

    public static androidx.fragment.app.Fragment findFragmentByTag(androidx.fragment.app.FragmentActivity activity, String tag) {
        return activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    public static androidx.fragment.app.Fragment findByTag(androidx.fragment.app.FragmentActivity activity, String tag) {
        return findFragmentByTag(activity, tag);
    }

    public static androidx.fragment.app.Fragment getCurrentFragment(androidx.fragment.app.FragmentActivity activity, String tag) {
        return findFragmentByTag(activity, tag);
    }
}
