/*
 * Builds a debit card limits box by inflating one shared layout into this LinearLayout and filling
 * its views from the constructor arguments. The long constructor shows the title, the limit, a
 * progress bar sized to used plus residual, and a legend with both amounts. Whether the amount is
 * a withdrawal selects the bar layer, the circle icon and the legend label. The short constructor
 * shows only the title and limit and hides the legend and bar.
 */
package it.bps.scrigno.helpers.ui.cartedebito;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import it.popso.SCRIGNOapp.R;

import java.math.BigDecimal;

import app.core.util.CurrencyFormatter;
import app.core.util.TextSpanFormatter;

public class BoxInformazioniOperativeDistinte extends LinearLayout {

    public BoxInformazioniOperativeDistinte(Context context, boolean isPrelievo,
                                            BigDecimal importoUtilizzato, BigDecimal residuo,
                                            BigDecimal massimale, String titolo, Boolean isCaricata) {
        // Only the superclass constructor is called, so isCaricata must be non-null: unboxing a
        // null Boolean at the check below throws NullPointerException.
        super(context);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with this as root attaches the layout's views here, so the findViewById calls
        // below search the inflated views.
        inflater.inflate(R.layout.box_informazioni_operative_distinte, this);

        TextView titoloGrafico = findViewById(R.id.titolo_grafico_massimale);
        TextView massimaliCarta = findViewById(R.id.massimale_cd);
        TextView textViewPrelevato = findViewById(R.id.legenda_prelevato_cd);
        TextView textViewResiduo = findViewById(R.id.legenda_residuo_cd);
        TextView importoUtilizzatoCarta = findViewById(R.id.importo_prelevato_cd);
        TextView importoResiduoCarta = findViewById(R.id.importo_residuo_cd);
        ProgressBar progressBarUtilizzato = findViewById(R.id.progressbar_cd);
        ImageView massimaliCircle = findViewById(R.id.massimali_circle_prelievo);

        titoloGrafico.setText(titolo);

        final String massimaliString = getResources().getString(R.string.dettaglio_carta_debito_massimali);

        // The label and the formatted limit, such as "1.500,00 €" if the formatter uses that
        // style, are passed separately so each part gets its own font.
        TextSpanFormatter.applyTwoPartFonts(massimaliCarta, massimaliString, CurrencyFormatter.format(massimale) + " €");

        // intValue drops any fraction, so 300.75 used plus 699.25 residual gives a max of 300 +
        // 699 = 999 rather than 1000.
        progressBarUtilizzato.setMax(residuo.intValue() + importoUtilizzato.intValue());

        // Withdrawals fill the primary layer and other amounts the secondary one; with 300 used
        // and 700 residual either layer covers 300 of 1000, 30%.
        if (isPrelievo) {
            progressBarUtilizzato.setProgress(importoUtilizzato.intValue());
        } else {
            progressBarUtilizzato.setSecondaryProgress(importoUtilizzato.intValue());
        }

        massimaliCircle.setImageResource(isPrelievo ? R.drawable.massimali_circle_prelievo : R.drawable.massimali_circle_sospeso);

        final String textViewPrelevatoString;
        // Only the withdrawal case depends on isCaricata: its label is either the
        // used/spent/withdrawn text or the withdrawn-only text. Non-withdrawals always get the
        // spent label.
        if (isCaricata) {
            textViewPrelevatoString = !isPrelievo ? getResources().getString(R.string.dettaglio_carta_debito_speso)
                    : getResources().getString(R.string.dettaglio_carta_debito_utilizzato_speso_prelevato);
        } else {
            textViewPrelevatoString = !isPrelievo ? getResources().getString(R.string.dettaglio_carta_debito_speso)
                    : getResources().getString(R.string.dettaglio_carta_debito_prelevato);
        }
        textViewPrelevato.setText(textViewPrelevatoString);
        textViewResiduo.setText(getResources().getString(R.string.dettaglio_carta_debito_residui));

        importoUtilizzatoCarta.setText(CurrencyFormatter.format(importoUtilizzato) + " €");
        importoResiduoCarta.setText(CurrencyFormatter.format(residuo) + " €");
    }


    /**
     * Limit-only variant: it inflates the same layout but never touches the amount views, so they
     * keep whatever the layout defines.
     */
    public BoxInformazioniOperativeDistinte(Context context, BigDecimal massimale, String titolo) {
        super(context);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.box_informazioni_operative_distinte, this);

        TextView titoloGrafico = findViewById(R.id.titolo_grafico_massimale);
        TextView massimaliCarta = findViewById(R.id.massimale_cd);
        LinearLayout legenda = findViewById(R.id.legenda_cd);
        FrameLayout progressBar = findViewById(R.id.progress_bar_container);

        titoloGrafico.setText(titolo);

        final String massimaliString = getResources().getString(R.string.dettaglio_carta_debito_massimali);

        TextSpanFormatter.applyTwoPartFonts(massimaliCarta, massimaliString, CurrencyFormatter.format(massimale) + " €");

        // GONE rather than INVISIBLE removes the legend and bar from the layout, so the box
        // shrinks to the title and limit.
        legenda.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
    }
}
