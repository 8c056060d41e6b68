/*
 * Builds one row of an account availability breakdown. It shows a title derived from the entry's
 * label, a debit amount with the negative prefix and a credit amount with the plain prefix. The
 * info button opens a tooltip in the shared ToolTipLayout, and a second tap on the same button
 * closes it. The tooltip is placed above or below the button depending on which half of the screen
 * the button is in, and its description comes from a second label-to-resource mapping.
 * lastLocation is the only mutable state: it remembers where the last tooltip was anchored.
 */
package it.bps.scrigno.helpers.ui;

import android.annotation.SuppressLint;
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

import com.dynatrace.android.callback.Callback;

import it.bps.scrigno.entities.disponibilita.DisponibilitaKeyValues;
import it.bps.scrigno.helpers.ui.tooltip.ToolTipLayout;
import it.popso.SCRIGNOapp.R;

import app.auth.dialog.DisponibilitaHideClickListener;
import app.core.tooltip.ToolTipContainer;
import app.core.util.CurrencyFormatter;

public class DisponibilitaContoItemRow extends LinearLayout {
    /**
     * Fills the initial lastLocation, so the first tap compares the anchor position against (0,
     * 0).
     */
    public static final int defaultIndex = 0;
    public Context context;
    public DisponibilitaKeyValues values;
    public ToolTipLayout toolTip;
    /**
     * Holds the on-screen position of the last anchor. It is null after a second tap has closed
     * the tooltip, so the next tap opens it again.
     */
    public int[] lastLocation = {defaultIndex, defaultIndex};

    public DisponibilitaContoItemRow(Context context, DisponibilitaKeyValues elem, boolean colored, ToolTipLayout mToolTip) {
        super(context);
        this.context = context;
        this.values = elem;
        this.toolTip = mToolTip;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.elenco_disponibilita_conto_item, this);
        ViewGroup mView = (ViewGroup) findViewById(R.id.riepilogo_item_layout);
        if (!colored)
            mView.setBackgroundColor(ContextCompat.getColor(this.context, R.color.text_white));
        else
            mView.setBackgroundColor(ContextCompat.getColor(this.context, R.color.background_tab_mav_unselected));

        TextView rlabel = this.findViewById(R.id.disponibilita_descrizione);
        // getControlText returns an empty string for labels it does not know, so such rows show no
        // title; toUpperCase uses the default locale.
        rlabel.setText(getControlText(elem.getLabel()).toUpperCase());

        TextView resval = findViewById(R.id.disponibilita_dare);
        // The debit amount uses the negative-prefix format, and the credit amount below uses the
        // plain one.
        resval.setText(getResources().getString(R.string.disponibilita_valoreprefix_neg, CurrencyFormatter.format(elem.getValoreDare())));
        resval = findViewById(R.id.disponibilita_avere);
        resval.setText(getResources().getString(R.string.disponibilita_valoreprefix, CurrencyFormatter.format(elem.getValoreAvere())));

        ImageView infoButton = findViewById(R.id.disponibilita_btn_info);
        // The Dynatrace Callback enter/exit calls wrap the handler, and finally guarantees the
        // exit call even if showing the tooltip throws.
        infoButton.setOnClickListener(view -> {
            Callback.onClick_ENTER(view);
            try {
                showInfoTooltip(infoButton);
            } finally {
                Callback.onClick_EXIT();
            }
        });

        // Tapping anywhere on the row hands this row to DisponibilitaHideClickListener, which can
        // read its public fields.
        this.findViewById(R.id.riepilogo_item_layout).setOnClickListener(new DisponibilitaHideClickListener(this));
    }

    private void showInfoTooltip(ImageView view) {
        @SuppressLint("InflateParams") View tooltipView;
        String label;
        // Any open tooltip is hidden first, so the early return below is enough to close it on a
        // second tap.
        toolTip.hideTooltips();
        WindowManager wm = (WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        int heightPixels = outMetrics.heightPixels;
        int[] l = new int[]{0, 0};
        view.getLocationOnScreen(l);
        // a second tap on the same anchor only closes the tooltip
        if (lastLocation != null) {
            // Example: the first tap at (40, 900) stores that point and shows the tooltip. A
            // second tap at the same point hides it, clears lastLocation and returns. A third tap
            // finds lastLocation null and shows the tooltip again.
            if (lastLocation[0] == l[0] && lastLocation[1] == l[1]) {
                lastLocation = null;
                return;
            }
        }
        lastLocation = l;
        // Example: with a screen 2000 px high, an anchor at y = 1200 is past the 1000 midpoint and
        // gets TOP, so the tooltip opens above it; at y = 400 it gets BOTTOM.
        int global = l[1] > heightPixels / 2 ? Gravity.TOP : Gravity.BOTTOM;
        tooltipView = LayoutInflater.from(getContext()).inflate(R.layout.custom_alert_view_info_disposizioni, null, false);
        TextView txt = (TextView) tooltipView.findViewById(R.id.stato_operation);
        TextView txt2 = (TextView) tooltipView.findViewById(R.id.descrizione_operation);
        final int txt_color = ContextCompat.getColor(context, R.color.text_tooltip_color);
        txt.setText(getControlText(this.values.getLabel()).toUpperCase());
        txt.setTextColor(txt_color);
        // The raw label is matched exactly, including case and the accented character; unknown
        // labels leave the description empty, and a null label would throw in the switch.
        switch (values.getLabel()) {
            case "Fidi operanti":
                label = getResources().getString(R.string.disponibilita_tipo_fidi);
                break;
            case "Titoli":
                label = getResources().getString(R.string.disponibilita_tipo_titoli);
                break;
            case "Assegni a maturare":
                label = getResources().getString(R.string.disponibilita_tipo_maturare);
                break;
            case "Disponibilit\u00e0 assegni":
                label = getResources().getString(R.string.disponibilita_tipo_assegni);
                break;
            case "Deleghe fiscali (F23/F24)":
                label = getResources().getString(R.string.disponibilita_tipo_deleghe);
                break;
            case "Bonifici":
                label = getResources().getString(R.string.disponibilita_tipo_bonifici);
                break;
            case "Altre operazioni":
                label = getResources().getString(R.string.disponibilita_tipo_altro);
                break;
            default:
                label = "";
                break;
        }
        txt2.setText(label);
        txt2.setTextColor(txt_color);
        ToolTipContainer.ToolTipBuilder toolTipBuilder = new ToolTipContainer.ToolTipBuilder(this.context);
        toolTipBuilder.anchor = view;
        toolTipBuilder.gravity = global;
        toolTipBuilder.pointerSize = ContextCompat.getColor(context, R.color.level2_separator);
        toolTipBuilder.size = 15;
        toolTipBuilder.target = tooltipView;
        toolTipBuilder.animated = true;
        ToolTipContainer tooltip = toolTipBuilder.build();
        this.toolTip.addTooltip(tooltip);
    }


    /**
     * Maps each of the seven known raw labels to its title resource by exact, case-sensitive
     * match, and returns an empty string for anything else. It is used both for the row title and
     * the tooltip header.
     */
    public final String getControlText(String label) {
        String resultLabel;
        switch (label) {
            case ("Fidi operanti"):
                resultLabel = getResources().getString(R.string.dettaglio_controllare_fidi_operanti);
                break;
            case ("Titoli"):
                resultLabel = getResources().getString(R.string.dettaglio_controllare_titoli);
                break;
            case ("Assegni a maturare"):
                resultLabel = getResources().getString(R.string.dettaglio_controllare_assegni_maturare);
                break;
            case ("Disponibilit\u00E0 assegni"):
                resultLabel = getResources().getString(R.string.dettaglio_controllare_disponibilita_assegni);
                break;
            case ("Deleghe fiscali (F23/F24)"):
                resultLabel = getResources().getString(R.string.dettaglio_controllare_deleghe_fiscali);
                break;
            case ("Bonifici"):
                resultLabel = getResources().getString(R.string.dettaglio_controllare_bonifici);
                break;
            case ("Altre operazioni"):
                resultLabel = getResources().getString(R.string.dettaglio_controllare_altre_operazioni);
                break;
            default:
                resultLabel = "";
                break;
        }

        return resultLabel;
    }
}
