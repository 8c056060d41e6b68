/*
 * Builds a debit card box that shows three amounts (used, spent and residual) against a limit, on
 * one stacked progress bar. The constructor inflates the layout into this LinearLayout, sets the
 * title and the formatted limit, sizes the bar, and fills three legend labels and their amounts.
 * All work happens in the constructor, and the box exposes no later update.
 */
package it.bps.scrigno.helpers.ui.cartedebito;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import it.popso.SCRIGNOapp.R;

import java.math.BigDecimal;

import app.core.util.CurrencyFormatter;
import app.core.util.TextSpanFormatter;

/**
 * This class represents the debit card information box.
 */
public class BoxInformazioniOperativeUnificate extends LinearLayout {

    /**
     * Calls the superclass with the given context argument. Gets LayoutInflater
     * to inflate the custom box_informazioni_operative_unificate view.
     *
     * @param context       context
     * @param utilizzato    amount used
     * @param speso         amount spent
     * @param residuo       residual amount
     * @param massimale     maximum threshold
     * @param titolo        title
     */
    public BoxInformazioniOperativeUnificate(Context context, BigDecimal utilizzato, BigDecimal speso, BigDecimal residuo,
                                             BigDecimal massimale, String titolo) {
        super(context);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing this as root attaches the inflated views to the box, which the findViewById
        // calls below depend on.
        inflater.inflate(R.layout.box_informazioni_operative_unificate, this);

        TextView titoloGrafico = findViewById(R.id.titolo_grafico_massimale);
        TextView massimaliCarta = findViewById(R.id.massimale_cd);
        TextView textViewPrelevato = findViewById(R.id.legenda_prelevato_cd);
        TextView textViewResiduo = findViewById(R.id.legenda_residuo_cd);
        TextView textViewSpeso = findViewById(R.id.legenda_speso_cd);
        TextView importoUtilizzatoCarta = findViewById(R.id.importo_prelevato_cd);
        TextView importoResiduoCarta = findViewById(R.id.importo_residuo_cd);
        TextView importoSpesoCarta = findViewById(R.id.importo_speso_cd);
        ProgressBar progressBarUtilizzato = findViewById(R.id.progressbar_cu);

        titoloGrafico.setText(titolo);

        final String massimaliString = getResources().getString(R.string.dettaglio_carta_debito_massimali);

        // The limit argument is only shown in this text; the bar's scale comes from the three
        // amounts, not from the limit.
        TextSpanFormatter.applyTwoPartFonts(massimaliCarta, massimaliString, CurrencyFormatter.format(massimale) + " €");


        // The bar's scale is the sum of the three amounts, each cut to an int, so a fractional
        // part is dropped per amount before adding.
        progressBarUtilizzato.setMax(utilizzato.intValue() + speso.intValue() + residuo.intValue());
        // The two layers stack: primary covers used and secondary covers used plus spent. With 200
        // used, 300 spent and 500 residual, max is 1000, primary reaches 200, secondary reaches
        // 500, and the spent band shows from 200 to 500.
        progressBarUtilizzato.setProgress(utilizzato.intValue());
        progressBarUtilizzato.setSecondaryProgress(utilizzato.intValue() + speso.intValue());

        textViewPrelevato.setText(getResources().getString(R.string.dettaglio_carta_debito_prelevato));
        textViewResiduo.setText(getResources().getString(R.string.dettaglio_carta_debito_residui));
        textViewSpeso.setText(getResources().getString(R.string.dettaglio_carta_debito_speso));

        // Each amount gets the same " €" suffix after formatting, matching the limit text above.
        importoUtilizzatoCarta.setText(CurrencyFormatter.format(utilizzato) + " €");
        importoResiduoCarta.setText(CurrencyFormatter.format(residuo) + " €");
        importoSpesoCarta.setText(CurrencyFormatter.format(speso) + " €");
    }
}
