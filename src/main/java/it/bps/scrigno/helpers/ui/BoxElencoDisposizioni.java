/*
 * Builds one row of the order history list from a Disposizione: the type label, an optional
 * account label, the send date and time, the status text in the status colour, a details line
 * chosen by the order's type, and the amount. The info icon opens a tooltip with the status value
 * and description inside the ToolTipLayout passed in, and tooltips already shown there are hidden
 * before the new one is added. setTipo relies on the layout being inflated first, which only the
 * first two constructors do, and only the first also calls setTipo.
 */
package it.bps.scrigno.helpers.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import it.bps.scrigno.entities.Disposizione;
import it.bps.scrigno.entities.StatoDisposizione;
import it.bps.scrigno.helpers.ui.tooltip.ToolTipLayout;
import it.bps.scrigno.helpers.utils.Utils;
import it.popso.SCRIGNOapp.R;

import java.util.Calendar;
import java.util.Date;

import app.obtemex.presenter.SpanUtils;

import app.core.tooltip.ToolTipContainer;
import app.core.util.CurrencyFormatter;

public class BoxElencoDisposizioni extends LinearLayout
{
    public Context context;
    public ToolTipLayout toolTip;
    /**
     * When true, the account label view is set to GONE so its space is removed from the row;
     * otherwise it shows getLabel().
     */
    public boolean hideNumeroRapporto;
    public Disposizione disposizione;

    public BoxElencoDisposizioni(Context context, Disposizione disposizione, ToolTipLayout toolTip, boolean hideNumeroRapporto) {
        super(context);

        this.context = context;
        this.toolTip = toolTip;
        this.hideNumeroRapporto = hideNumeroRapporto;

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.elencodisposizioni_list_view_item, this);

        setTipo(disposizione);

    }

    public BoxElencoDisposizioni(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.elencodisposizioni_list_view_item, this);
    }

    public BoxElencoDisposizioni(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    @SuppressLint("SetTextI18n")
    public void setTipo(Disposizione disposizione) {
        this.disposizione = disposizione;
        String tipoTxt, importo;

        TextView tipoTV = (TextView) findViewById(R.id.tipo_operazione);
        TextView numeroRapportoTV = (TextView) findViewById(R.id.numeroRapporto);
        TextView dataTV = (TextView) findViewById(R.id.data_operazione);
        TextView statoOperazioneTV = (TextView) findViewById(R.id.stato_operazione);
        TextView importoTV = (TextView) findViewById(R.id.importo);
        TextView estremiDisposizioneTV = (TextView) findViewById(R.id.estremi_disposizione);
        ImageView btnInfo = findViewById(R.id.btn_info);

        // The listener reads disposizione when tapped, so the tooltip reflects whichever order
        // setTipo stored last.
        btnInfo.setOnClickListener((v) -> showInfoTooltip(btnInfo));

        // Cutoff for the Bancomat Pay label. Calendar months are zero-based; set() leaves the
        // milliseconds of the current instant in place, so they are cleared.
        Calendar calendar = Calendar.getInstance();
        calendar.set(2019, 7, 22, 0, 0, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        Date dateToCompare = calendar.getTime();

        StringBuilder dataBuilder = new StringBuilder();
        // Date and time share one text: SpanUtils appends the send date using " " as separator,
        // and Utils.formatTime's rendering of the send time is appended after it.
        SpanUtils.appendDataInvio(this.disposizione, dataBuilder, " ");
        dataTV.setText(dataBuilder.append(Utils.formatTime(this.disposizione.getOraInvio())).toString());

        if (this.disposizione.getTipoCodice() == null || this.disposizione.getTipoCodice().equals("NC")) {
            tipoTxt = "Altro";
        } else {
            // gestione Mav e Bancomat Pay
            if (this.disposizione.getTipoCodice() != null &&
                    !(this.disposizione.getTipoCodice().getCode().equals("Mav")) &&
                    this.disposizione.getTipoCodice().getCode().equals("Pagamento Jiffy") &&
                    this.disposizione.getDataInvio().after(dateToCompare)) {
                // Only the one code tested above takes this dedicated resource label, and only
                // when sent strictly after the cutoff. Because after() is strict, an order sent
                // exactly at the cutoff instant, or earlier, keeps the label its type code
                // returns.
                tipoTxt = getResources().getString(R.string.obtemex_type_bancomat_pay);
            } else {
                tipoTxt = this.disposizione.getTipoCodice().getTipo(getContext().getResources());
            }
        }

        StatoDisposizione statoDisposizione = this.disposizione.getStatoCodice();

        // Utils.useGenderedLabels chooses between a status label built by
        // Disposizione.getGenderedStateLabel and the raw status description stored on the order.
        if (Utils.useGenderedLabels(getContext(), getResources())) {
            statoOperazioneTV.setText(Disposizione.getGenderedStateLabel(getContext().getResources(), this.disposizione));
        } else {
            statoOperazioneTV.setText(this.disposizione.getStatoDescrizione());
        }
        // The colour comes from the status object's resource id, so a status has the same colour
        // here as in the info tooltip.
        statoOperazioneTV.setTextColor(ContextCompat.getColor(statoOperazioneTV.getContext(), statoDisposizione.getColorResId()));
        tipoTV.setText(tipoTxt);

        if (!hideNumeroRapporto) {
            numeroRapportoTV.setText(this.disposizione.getLabel());
            numeroRapportoTV.setVisibility(VISIBLE);
        } else {
            numeroRapportoTV.setVisibility(GONE);
        }

        StringBuilder textBuilder;
        // casi per ordinale del tipo di disposizione
        switch (this.disposizione.getTipo().ordinal()) {
            // Types 0 and 8 show the per-giroconto prefix, a space, then the note.
            case 0:
            case 8:
                textBuilder = new StringBuilder().append(getResources().getString(R.string.obtemex_box_per_giroconto)).append(" ");
                estremiDisposizioneTV.setText(textBuilder.append(this.disposizione.getNote()).toString());
                break;
            case 1:
            case 29:
            case 30:
                // Types 1, 29 and 30 prefer the note with the per-giroconto prefix; a null or
                // empty note falls back to the "a" prefix followed by the detail text.
                if (this.disposizione.getNote() != null && !this.disposizione.getNote().equals("")) {
                    textBuilder = new StringBuilder().append(getResources().getString(R.string.obtemex_box_per_giroconto)).append(" ");
                    estremiDisposizioneTV.setText(textBuilder.append(this.disposizione.getNote()).toString());
                } else {
                    textBuilder = new StringBuilder().append(getResources().getString(R.string.obtemex_box_a)).append(" ");
                    estremiDisposizioneTV.setText(textBuilder.append(this.disposizione.getDettaglio()).toString());
                }
                break;
            case 5:
                textBuilder = new StringBuilder().append(getResources().getString(R.string.obtemex_box_per_giroconto)).append(" ");
                estremiDisposizioneTV.setText(textBuilder.append(this.disposizione.getDettaglio()).toString());
                break;
            case 15:
                textBuilder = new StringBuilder().append(getResources().getString(R.string.obtemex_box_veicolo)).append(" ");
                estremiDisposizioneTV.setText(textBuilder.append(this.disposizione.getDettaglio()).toString());
                break;
            // These four consecutive ordinals share the delega prefix before the detail text.
            case 25:
            case 26:
            case 27:
            case 28:
                textBuilder = new StringBuilder().append(getResources().getString(R.string.obtemex_box_delega)).append(" ");
                estremiDisposizioneTV.setText(textBuilder.append(this.disposizione.getDettaglio()).toString());
                break;

            default:
                // "Estremi Disposizione"
                textBuilder = new StringBuilder().append(getResources().getString(R.string.obtemex_box_a)).append(" ");
                estremiDisposizioneTV.setText(textBuilder.append(this.disposizione.getDettaglio()).toString());
        }

        String divisa = this.disposizione.getImporto().getDivisa();
        // Same currency rule as the payment card: a case-insensitive "EUR" uses the
        // pagare_valoreprefix format, and anything else prints the amount, a space and the
        // currency code.
        importo = ((divisa.equalsIgnoreCase("EUR")) ? getResources().getString(R.string.pagare_valoreprefix, CurrencyFormatter.format(this.disposizione.getImporto().getImporto())) : CurrencyFormatter.format(this.disposizione.getImporto().getImporto()) + " " + this.disposizione.getImporto().getDivisa());
        importoTV.setText(importo);
        importoTV.setTextColor(importoTV.getContext().getResources().getColor(R.color.text_importo_list_pagare_item));
    }

    private void showInfoTooltip(ImageView statusIcon) {
        // Called first, so tooltips already shown by this layout are hidden before the new one is
        // added.
        toolTip.hideTooltips();

        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        int height = metrics.heightPixels;
        int gravity = Gravity.BOTTOM;
        int[] location = {0, 0};
        statusIcon.getLocationOnScreen(location);
        // The icon's on-screen y is compared with half the screen height: on a 1920-pixel screen
        // an icon at y 1200 is past 960, so gravity becomes TOP; at y 500 it stays BOTTOM.
        if (location[1] > height / 2) {
            gravity = Gravity.TOP;
        }

        // Inflated with no parent and not attached; it becomes the builder's target view.
        View v = LayoutInflater.from(getContext()).inflate(R.layout.custom_alert_view_info_disposizioni, null, false);
        TextView stato = v.findViewById(R.id.stato_operation);
        TextView descrizione = v.findViewById(R.id.descrizione_operation);
        StatoDisposizione statoCodice = this.disposizione.getStatoCodice();
        stato.setText(statoCodice.getValue());
        stato.setTextColor(ContextCompat.getColor(stato.getContext(), statoCodice.getColorResId()));
        descrizione.setText(statoCodice.getDescription());
        ToolTipContainer.ToolTipBuilder builder = new ToolTipContainer.ToolTipBuilder(context);
        builder.anchor = statusIcon;
        builder.gravity = gravity;
        builder.pointerSize = ContextCompat.getColor(context, R.color.level2_separator);
        builder.size = 15;
        builder.target = v;
        builder.animated = true;
        ToolTipContainer toolTipContainer = builder.build();
        toolTip.addTooltip(toolTipContainer);
    }
}
