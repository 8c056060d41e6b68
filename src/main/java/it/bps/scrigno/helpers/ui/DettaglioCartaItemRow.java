/*
 * Builds one label/value row for a summary screen from a RiepilogoKeyValues: labels matching
 * certain known strings get the note layout, values under the expiry-date and card-number labels
 * are reformatted, and the background color depends on whether the surrounding container is white.
 */
package it.bps.scrigno.helpers.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import it.bps.scrigno.entities.RiepilogoKeyValues;
import it.popso.SCRIGNOapp.R;

import app.core.util.StringMasker;

public class DettaglioCartaItemRow extends LinearLayout {

    public DettaglioCartaItemRow(Context context, RiepilogoKeyValues  value, boolean bobyContainerIsWhite) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // String.matches treats each resource string as a regular expression that must match the
        // whole label, case-sensitively; any match picks riepilogo_dispositiva_item_note,
        // otherwise riepilogo_dispositiva_item. Inflating with this as root attaches the layout as
        // the row's child.
        inflater.inflate((value.getLabel().matches(getResources().getString(R.string.dispositiva_riepilogo_conto)) || value.getLabel().matches(getResources().getString(R.string.mav_riepilogo_note)) || value.getLabel().matches(getResources().getString(R.string.dettaglio_carta_iban)) || value.getLabel().matches(getResources().getString(R.string.bonifico_riepilogo_iban)) || value.getLabel().matches(getResources().getString(R.string.mav_riepilogo_codice)) || value.getLabel().matches(getResources().getString(R.string.bonifico_riepilogo_motivo)) || value.getLabel().matches(getResources().getString(R.string.bonifico_riepilogo_beneficiario))) ? R.layout.riepilogo_dispositiva_item_note : R.layout.riepilogo_dispositiva_item, this);
        ((TextView)findViewById(R.id.riepilogo_item_label)).setText(value.getLabel());
        // These checks ignore case, unlike the layout choice above. Under the expiry-date label
        // every dash becomes a slash, so a value 1-2 shows as 1/2.
        if(context.getString(R.string.dettaglio_carta_dataScadenza).equalsIgnoreCase(value.getLabel())){
            ((TextView)findViewById(R.id.riepilogo_item_valore)).setText(value.getValore().replace("-","/"));
        }else if(context.getString(R.string.dettaglio_carta_numeroCarta).equalsIgnoreCase(value.getLabel())){
            ((TextView)findViewById(R.id.riepilogo_item_valore)).setText(StringMasker.formatMaskedCard(value.getValore()));
        }else {
            ((TextView)findViewById(R.id.riepilogo_item_valore)).setText(value.getValore());
        }
        // A white container gets background_tab_mav_unselected, any other gets text_white.
        findViewById(R.id.riepilogo_item_layout).setBackgroundColor(ContextCompat.getColor(context,(bobyContainerIsWhite ? R.color.background_tab_mav_unselected : R.color.text_white)));
    }

    public void setContactToAddRow() {
    }
}
