/*
 * Fixed heading row for the branch and ATM detail list: it takes only a Context, keeps no fields
 * and adds nothing to the LinearLayout API, so callers only need to add it to a parent.
 */
package it.bps.scrigno.helpers.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import it.popso.SCRIGNOapp.R;

/**
 * Inflates dettaglio_zalronex_label_item into itself and binds no data.
 */
public class DettaglioFilialeAtmItemLabelRow extends LinearLayout {

    public DettaglioFilialeAtmItemLabelRow(Context context) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.dettaglio_zalronex_label_item, this);
    }

}
