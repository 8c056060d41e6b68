/*
 * Row variant for limit settings that titles each Rapporto with its masked label when one is
 * present, and otherwise with the plain label.
 */
package it.bps.scrigno.helpers.ui.menulevel2;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import it.bps.scrigno.entities.SelectorLevel2Item;
import it.bps.scrigno.entities.impostazioni.Rapporto;
import it.bps.scrigno.helpers.utils.Utils;
import it.popso.SCRIGNOapp.R;

public class Level2ItemMassimali extends Level2Item {

    public Level2ItemMassimali(Context context, SelectorLevel2Item selector) {
        super(context, selector);
    }

    public Level2ItemMassimali(Context context, Rapporto rapporto) {
        super(context, rapporto);
    }

    public Level2ItemMassimali(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Level2ItemMassimali(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setTipoRapporto(Rapporto rapporto) {
        this.rapporto = rapporto;
        TextView titolo = (TextView) findViewById(R.id.titolo_level2_item);
        String descrizione;
        // Runs from the superclass constructor through the override, so the title is already set
        // when construction ends. A masked label that fails Utils.isNotEmpty falls back to
        // getLabel.
        descrizione = Utils.isNotEmpty(rapporto.getLabelMascherata()) ? rapporto.getLabelMascherata():rapporto.getLabel();
        titolo.setText(descrizione);
    }
}
