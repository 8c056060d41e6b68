/*
 * Specializes the menu row for accounts by adding the row's list position and a callback that
 * reports the account, the position and the clicked view. The Conto constructor reaches the
 * overridden setTipoConto through the superclass constructor, which stores the account and sets
 * the title before position is assigned.
 */
package it.bps.scrigno.helpers.ui.menulevel2;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dynatrace.android.callback.Callback;

import it.bps.scrigno.entities.Conto;
import it.bps.scrigno.entities.SelectorLevel2Item;
import it.popso.SCRIGNOapp.R;

public class Level2ItemConti extends Level2Item {

    public OnItemClickListener itemClickListener;
    public int position;

    public Level2ItemConti(Context context, SelectorLevel2Item selector, int position) {
        super(context, selector);
        this.position = position;
    }

    public Level2ItemConti(Context context, Conto conto, int position) {
        super(context, conto);
        this.position = position;
    }

    public interface OnItemClickListener {
        void onItemClick(Conto conto, int position, View v);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
        View clickableArea = findViewById(R.id.box_filtro);
        // The call is wrapped in the monitoring library's enter and exit hooks, with exit in
        // finally so it runs even if the listener throws. conto is null for rows built from a
        // selector.
        clickableArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Callback.onClick_ENTER(v);
                try {
                    itemClickListener.onItemClick(conto, position, v);
                } finally {
                    Callback.onClick_EXIT();
                }
            }
        });
    }

    @Override
    public void setTipoConto(Conto conto) {
        this.conto = conto;
        TextView titolo = (TextView) findViewById(R.id.titolo_level2_item);
        titolo.setText(conto.getLabel());
    }
}
