/*
 * Builds one summary row for a label/value item, choosing among three row layouts. The constructor
 * first inflates the default row only to get text views to measure with. It then picks a layout id
 * from fixed label lists, the importo flag and the measured text widths, inflates that layout,
 * rebinds the public view fields with bindViews and adds it. Next it applies the item's label and
 * value styles and colours the row from the MAV tab, selection and highlight flags. Only the bollo
 * auto importo layout shows the info icon, and clicking it builds a tooltip in the row's tooltip
 * container.
 */
package it.bps.scrigno.helpers.ui;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import it.bps.scrigno.entities.RiepilogoKeyValues;
import it.bps.scrigno.helpers.ui.tooltip.ToolTipLayout;
import it.bps.scrigno.helpers.utils.UIUtils;
import it.bps.scrigno.helpers.utils.Utils;
import it.popso.SCRIGNOapp.R;

import app.log.Logger;
import app.obtemex.presenter.TextStyle;
import app.core.tooltip.ToolTipContainer;
import app.auth.dialog.ToolTipDismissListener;

public class DispositivaStyledAdaptiveRow extends LinearLayout {

    public BPSTextView labelView;
    public BPSTextView valueView;
    public ImageView infoIcon;
    public ViewGroup rowLayout;
    public ToolTipLayout tooltipContainer;
    /**
     * Holds the value that getTag returns, kept apart from View's own tag storage.
     */
    public String tag;
    /**
     * NONE marks that no layout has been chosen yet; it is not a layout id.
     */
    public static final int NONE = 0;

    public DispositivaStyledAdaptiveRow(Context context, RiepilogoKeyValues item, boolean isMavEvidenzia, boolean isSelectable, boolean isSelectedTab, boolean isTabMav, boolean isDrateTiaImporto) {
        super(context);

        // This first inflation only supplies labelView and valueView for the width measurements
        // below. Unless dimensione stays NONE, the switch inflates a fresh layout and this view is
        // not the one added.
        View layout = View.inflate(context, R.layout.dispositiva_styled_adaptive_row, null);
        Logger.printDebug("ITEM RIEPILOGO: " + item.toString(), "ITEM RIEPILOGO");
        bindViews(layout);
        // If dimensione stayed NONE, the switch's default branch keeps the view inflated above.
        int dimensione = NONE;

        // With isDrateTiaImporto set, an importo label gets the layout with the info icon. matches
        // treats the resource string as a regular expression over the whole label.
        if (isDrateTiaImporto && item.getLabel() != null && item.getLabel().matches(context.getString(R.string.obtemex_importo))) {
            dimensione = R.layout.riepiogo_dispositiva_item_bollo_auto_importo;
        } else {
            if (item.getLabel() != null) {
                // Labels equal to any of these resource strings always take the note layout,
                // whatever their measured width.
                if (item.getLabel().equals(context.getString(R.string.dispositiva_riepilogo_conto)) ||
                        item.getLabel().equals(context.getString(R.string.mav_riepilogo_note)) ||
                        item.getLabel().equals(context.getString(R.string.dettaglio_carta_iban)) ||
                        item.getLabel().equals(context.getString(R.string.commissioni_base)) ||
                        item.getLabel().equals(context.getString(R.string.obtemex_bonifico_sepa_commissioni_aggiuntive_instant)) ||
                        item.getLabel().equals(context.getString(R.string.commissioni_extra_ue)) ||
                        item.getLabel().equals(context.getString(R.string.bonifico_riepilogo_iban)) ||
                        item.getLabel().equals(context.getString(R.string.mav_riepilogo_codice)) ||
                        item.getLabel().equals(context.getString(R.string.modalita_pagamento)) ||
                        item.getLabel().equals(context.getString(R.string.bonifico_riepilogo_trncro)) ||
                        item.getLabel().equals(context.getString(R.string.obtemex_bonifico_sepa_cf)) ||
                        item.getLabel().equals(context.getString(R.string.obtemex_bonifico_sepa_trn_cro)) ||
                        item.getLabel().equals(context.getString(R.string.obtemex_bonifico_sepa_iban_beneficiario)) ||
                        item.getLabel().equals(context.getString(R.string.bonifico_riepilogo_beneficiario)) ||
                        item.getLabel().equals(context.getString(R.string.obtemex_mav_codice_identificativo)) ||
                        item.getLabel().equals(context.getString(R.string.obtemex_bollettino_postale_numero_bollettino)) ||
                        item.getLabel().equals(context.getString(R.string.obtemex_bollettino_postale_numero_conto_postale)) ||
                        item.getLabel().equals(context.getString(R.string.obtemex_gartevo_codice_avviso)) ||
                        item.getLabel().equals(context.getString(R.string.obtemex_gartevo_codice_ente)) ||
                        item.getLabel().equals(context.getString(R.string.obtemex_bonifico_sepa_commissioni_base))) {
                    dimensione = R.layout.riepilogo_dispositiva_item_note;
                } else {

                    BPSTextView labelTextView = labelView;
                    String label = item.getLabel();
                    BPSTextView valueTextView = valueView;
                    String value = item.getValore();

                    // The obtemex_bollettino_postale_commissioni_poste_aggiuntive label always
                    // keeps the default row and skips the width test.
                    if (label.equals(getResources().getString(R.string.obtemex_bollettino_postale_commissioni_poste_aggiuntive))) {
                        dimensione = R.layout.dispositiva_styled_adaptive_row;
                    } else {
                        // The available width is the screen width less the left and right margins,
                        // then less the label-value gap. getDimension returns pixels, so all these
                        // values are in pixels.
                        int marginH2 = (int) (getResources().getDimension(R.dimen.riepilogo_dispo_right_left_margins) * 2);
                        int labelValueMarginH = (int) getResources().getDimension(R.dimen.riepilogo_dispo_label_value_gap);
                        int actualWidth = UIUtils.getScreenWidth(getContext()) - marginH2;
                        // Both texts are measured through UIUtils against the views of the first
                        // inflation. Despite its name, labelMaxWidthNeeded holds the width of the
                        // value text.
                        int labelMinWidthNeeded = UIUtils.measureTextWidth(labelTextView, label);
                        int labelMaxWidthNeeded = UIUtils.measureTextWidth(valueTextView, value);

                        int labelValueWidth = actualWidth - labelValueMarginH;

                        if (isDrateTiaImporto && label.equals(getResources().getString(R.string.obtemex_importo))) {
                            dimensione = R.layout.riepiogo_dispositiva_item_bollo_auto_importo;
                        } else if (labelMinWidthNeeded > labelValueWidth * 0.65 || labelMaxWidthNeeded > labelValueWidth * 0.5) {
                            dimensione = R.layout.riepilogo_dispositiva_item_note;
                        } else {
                        dimensione = R.layout.dispositiva_styled_adaptive_row;
                    }
                }
                }
            } else {
                    // An item with a null label uses the default row; the fill step below hides
                    // the label view when Utils.isNotEmpty rejects the label.
                    dimensione = R.layout.dispositiva_styled_adaptive_row;
            }
            }

        // Each case inflates the chosen layout again and rebinds, so the public fields refer to
        // views inside the layout that is actually added.
        switch (dimensione) {
            case R.layout.riepilogo_dispositiva_item_note:
                layout = View.inflate(context, R.layout.riepilogo_dispositiva_item_note, null);
                bindViews(layout);
                break;
            case R.layout.riepiogo_dispositiva_item_bollo_auto_importo:
                layout = View.inflate(context, R.layout.riepiogo_dispositiva_item_bollo_auto_importo, null);
                bindViews(layout);
                // Only this layout exposes the info icon. Its click opens a tooltip in this same
                // layout's tooltip container.
                infoIcon.setVisibility(View.VISIBLE);
                infoIcon.setOnClickListener(view -> showTooltip(context));
                break;
            case R.layout.dispositiva_styled_adaptive_row:
                layout = View.inflate(context, R.layout.dispositiva_styled_adaptive_row, null);
                bindViews(layout);
                break;

            default:
                break;
        }

        // The row fills its parent's width and wraps its content's height.
        LinearLayout.LayoutParams lParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layout.setLayoutParams(lParams);

        addView(layout);

        /***********************************
         * Fill Data
         ***********************************/

        TextView labelView = this.labelView;
        // These locals hide the fields of the same names but point to the same views, bound from
        // the added layout.
        TextView valueView = this.valueView;
        if (Utils.isNotEmpty(item.getLabel())) {
            // A highlighted label style shows the label upper-cased, using the default locale.
            labelView.setText(item.getLabelStyledLabel().style.highlighted ? item.getLabel().toUpperCase() : item.getLabel());
            labelView.setTextSize(item.getLabelStyledLabel().style.textSize);
            labelView.setTypeface(TextStyle.getTypeface(item.getLabelStyledLabel().style.fontName));
            // style.textColor is used as a colour resource id, resolved through
            // getResources().getColor.
            labelView.setTextColor(getResources().getColor(item.getLabelStyledLabel().style.textColor));
        } else {
            labelView.setVisibility(View.GONE);
        }

        if (Utils.isNotEmpty(item.getValore())) {
            valueView.setTextSize(item.getValueStyledLabel().style.textSize);
            valueView.setTypeface(TextStyle.getTypeface(item.getValueStyledLabel().style.fontName));
            valueView.setTextColor(getResources().getColor(item.getValueStyledLabel().style.textColor));
            // For the card expiry label, matched ignoring case, hyphens become slashes, so a value
            // shaped like MM-YY is shown as MM/YY.
            if (getContext().getString(R.string.dettaglio_carta_dataScadenza).equalsIgnoreCase(item.getLabel())) {
                valueView.setText(item.getValore().replace("-", "/"));
            } else {
                valueView.setText(item.getValueStyledLabel().style.highlighted ? item.getLabel().toUpperCase() : item.getLabel());
                valueView.setText(item.getValore());
            }
        } else {
            valueView.setVisibility(View.GONE);
        }

        setEvidenzia(isMavEvidenzia);


        // Inside a MAV tab the background depends only on isSelectedTab: white when not selected,
        // background_tab_mav_unselected when selected. Outside a tab, selectable wins over
        // highlight, and white is the fallback.
        if (isTabMav) {
            if (!isSelectedTab) {
                rowLayout.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.text_white));
            } else {
                rowLayout.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.background_tab_mav_unselected));
            }

        } else {
            if (isSelectable) {
                rowLayout.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.bg_otp_overlay));
                // On the selectable overlay background the label turns white, overriding the style
                // colour set in the fill step.
                labelView.setTextColor(getResources().getColor(R.color.white));
            } else if (!isMavEvidenzia) {
                rowLayout.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.text_white));
            } else {
                rowLayout.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.background_tab_mav_unselected));
            }
        }
    }

    public void setPosition(int position) {
    }

    public void setEvidenzia(boolean isSelezionata) {
    }

    /**
     * Hides any shown tooltips, then builds a new one only when the container has no children. The
     * tooltip is placed above the icon when the icon sits in the lower half of the display, and
     * below it otherwise.
     */
    private void showTooltip(Context context) {
        ToolTipLayout layout = tooltipContainer;
        layout.hideTooltips();

        if (layout.getChildCount() == 0) {
            Display display = ((WindowManager) context
                    .getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();

            DisplayMetrics displayMetrics = new DisplayMetrics();
            display.getMetrics(displayMetrics);

            int screenHeight = displayMetrics.heightPixels;
            int location[] = new int[2];
            infoIcon.getLocationOnScreen(location);
            int purposedOrientation = Gravity.BOTTOM;

            // Example: on a 2000 px tall display, an icon at y = 1200 is past 1000, so the tooltip
            // opens upward with Gravity.TOP.
            if (location[1] > screenHeight / 2) {
                purposedOrientation = Gravity.TOP;
            }

            LayoutInflater inflater = LayoutInflater.from(getContext());
            // The tooltip body reuses the operation info layout with the state line and separator
            // hidden, leaving only the description text.
            View toolTipLayout = inflater.inflate(R.layout.custom_alert_view_info_disposizioni, null, false);

            ToolTipDismissListener listener = new ToolTipDismissListener(layout);
            // A click on the tooltip body goes to a ToolTipDismissListener built around the
            // container.
            toolTipLayout.setOnClickListener(listener);

            TextView stato = toolTipLayout.findViewById(R.id.stato_operation);
            View separator = toolTipLayout.findViewById(R.id.separator);
            stato.setVisibility(View.GONE);
            separator.setVisibility(View.GONE);
            TextView text = toolTipLayout.findViewById(R.id.descrizione_operation);
            text.setText(context.getString(R.string.dettaglio_disposizioni_bollo_auto_importo_tooltip));

            ToolTipContainer.ToolTipBuilder builder = new ToolTipContainer.ToolTipBuilder(context);

            builder.anchor = infoIcon;
            builder.gravity = purposedOrientation;
            builder.pointerSize = ContextCompat.getColor(context, R.color.level2_separator);
            builder.size = 15;
            builder.target = toolTipLayout;
            builder.animated = true;

            ToolTipContainer toolTip = builder.build();

            layout.addTooltip(toolTip);
        }
    }

    /**
     * Returns the string field instead of View's own tag. Only setTag(String) below changes it; a
     * call that resolves to View.setTag(Object) writes View's tag, which this getter does not
     * read.
     */
    @Override
    public Object getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    /**
     * Looks up the five views by id in the given layout; an id absent from that layout leaves its
     * field null. infoIcon and tooltipContainer are used only on the importo layout path.
     */
    public final void bindViews(View layout) {
        labelView = layout.findViewById(R.id.riepilogo_item_label);
        valueView = layout.findViewById(R.id.riepilogo_item_valore);
        infoIcon = layout.findViewById(R.id.info_bollo_auto);
        rowLayout = layout.findViewById(R.id.riepilogo_item_layout);
        tooltipContainer = layout.findViewById(R.id.tooltip_container_bollo_auto_riepilogo);
    }
}
