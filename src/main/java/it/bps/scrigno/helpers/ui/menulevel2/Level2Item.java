/*
 * Builds one row of a second-level menu: it inflates a shared row layout and fills the title from
 * a selector item, a Rapporto or a Conto, depending on the constructor. Each of those constructors
 * stores the context, inflates, then calls the matching setter, so a subclass that overrides a
 * setter has it run during construction, before the subclass's own fields are assigned. The parent
 * selector reads the public selector field to match rows against its current choice and switches
 * the title font between regular and light to mark the chosen row.
 */
package it.bps.scrigno.helpers.ui.menulevel2;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import it.bps.scrigno.entities.Carta;
import it.bps.scrigno.entities.CartaDebito;
import it.bps.scrigno.entities.CartaPrepagata;
import it.bps.scrigno.entities.Conto;
import it.bps.scrigno.entities.SelectorLevel2Item;
import it.bps.scrigno.entities.impostazioni.Rapporto;
import it.bps.scrigno.helpers.application.AndroidApplication;
import it.bps.scrigno.helpers.ui.BPSTextView;
import it.popso.SCRIGNOapp.R;

public class Level2Item extends LinearLayout {


    public Context context;
    /**
     * Set only by setTipo; the parent selector compares it by reference to find the selected row.
     */
    public SelectorLevel2Item selector;
    public Rapporto rapporto;
    public Conto conto;

    public Level2Item(Context context, SelectorLevel2Item selector) {
        super(context);
        this.context = context;
        initView();
        setTipo(selector);
    }

    public Level2Item(Context context, Rapporto rapporto) {
        super(context);
        this.context = context;
        initView();
        setTipoRapporto(rapporto);
    }

    public Level2Item(Context context, Conto conto) {
        super(context);
        this.context = context;
        initView();
        setTipoConto(conto);
    }

    public Level2Item(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public Level2Item(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    /**
     * Inflates into this view itself, so every findViewById in the setters depends on this having
     * run first.
     */
    public final void initView() {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.box_level2_item, this);
    }

    /**
     * True gives the regular font and false the light one; the parent selector uses this to mark
     * the chosen row.
     */
    public void setTitleTypeface(boolean selected){
        TextView titolo = (BPSTextView) findViewById(R.id.titolo_level2_item);
        if(selected)
            titolo.setTypeface(AndroidApplication.getFontRegular());
        else
            titolo.setTypeface(AndroidApplication.getFontLight());
    }

    public void setTitleTypefaceAlt(boolean selected){
        TextView titolo = (BPSTextView) findViewById(R.id.titolo_level2_item);
        if(selected)
            titolo.setTypeface(AndroidApplication.getFontRegular());
        else
            titolo.setTypeface(AndroidApplication.getFontLight());
    }

    public void setTitleTypefaceSecondary(boolean selected){
        TextView titolo = (BPSTextView) findViewById(R.id.titolo_level2_item);
        if(selected)
            titolo.setTypeface(AndroidApplication.getFontRegular());
        else
            titolo.setTypeface(AndroidApplication.getFontLight());
    }

    /**
     * Only the box_filtro area of the row takes clicks, and the new listener replaces any previous
     * one.
     */
    public void setListener(OnClickListener clickListener){
        View clickableArea = findViewById(R.id.box_filtro);
        clickableArea.setOnClickListener(clickListener);
    }

    public void setTipo(SelectorLevel2Item selector){
        this.selector = selector;
        TextView titolo = (TextView) findViewById(R.id.titolo_level2_item);
        String descrizione = selector.getLabel();
        // For card and account subjects a null label becomes "-"; for every other subject the
        // label is shown exactly as returned.
        if (selector.getSubject() instanceof Carta ||
                selector.getSubject() instanceof Conto ||
                selector.getSubject() instanceof CartaDebito ||
                selector.getSubject() instanceof CartaPrepagata) {
            descrizione = selector.getLabel() != null?selector.getLabel():"-";
        }

        titolo.setText(descrizione);
    }

    public void setTipoRapporto(Rapporto rapporto){
        this.rapporto = rapporto;
        TextView titolo = (TextView) findViewById(R.id.titolo_level2_item);

        String descrizione = "";
        descrizione = rapporto.getLabel();

        titolo.setText(descrizione);
    }

    /**
     * Does nothing here; Level2ItemConti overrides it to show the account label, and that override
     * runs from the Conto constructor.
     */
    public void setTipoConto(Conto conto){}
}
