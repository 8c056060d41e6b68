/*
 * A single tab cell of the profile tab strip. It inflates box_tab_profilo into itself, shows a
 * TabProfilo category's title and switches between a selected and an unselected look. Only the
 * constructor that takes a category stores it, sets the title and sizes the box to an equal share
 * of the screen width. The attribute-set constructors leave the category unset, and the defStyle
 * one does not inflate the layout either. applySelection reads the category field, so a box needs
 * a category before it is selected or deselected.
 */
package it.bps.scrigno.helpers.ui.tabprofilo;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import it.bps.scrigno.entities.enumeration.TabProfilo;
import it.bps.scrigno.helpers.ui.BPSTextView;
import it.bps.scrigno.helpers.utils.Utils;
import it.popso.SCRIGNOapp.R;

public class BoxTabProfilo extends LinearLayout
{
    public TabProfilo categoria;
    public Context context;

    public BoxTabProfilo(final Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        final LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        inflater.inflate(R.layout.box_tab_profilo, this);

    }

    public BoxTabProfilo(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    public BoxTabProfilo(Context context, final TabProfilo categoria, int numCategorie) {
        super(context);
        this.context = context;

        setCategoria(categoria);
        final LayoutInflater inflater = (LayoutInflater) this.context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        inflater.inflate(R.layout.box_tab_profilo, this);
        // setTipo has to run after the inflate, because it looks up titolo_tipo among the inflated
        // children.
        setTipo(categoria, numCategorie);

    }

    /**
     * When selected, the box uses the selected text colour, shows the bottom border and the
     * category's selected icon. When unselected, it uses the unselected colour, hides the border
     * with GONE so that it takes no space, and shows the unselected icon.
     */
    public void applySelection(boolean selected) {
        final BPSTextView titolo = (BPSTextView) findViewById(R.id.titolo_tipo);
        final View borderBottom = findViewById(R.id.bordo_selezionato);
        final ImageView iconaTab = (ImageView) findViewById(R.id.icona_tipo);

        if (selected) {
            titolo.setTextColor(ContextCompat.getColor(context, R.color.bg_tab_selected));
            borderBottom.setVisibility(View.VISIBLE);
            iconaTab.setImageResource(categoria.getResourceCode());
        } else {
            titolo.setTextColor(ContextCompat.getColor(context, R.color.bg_tab_unselected));
            borderBottom.setVisibility(View.GONE);
            iconaTab.setImageResource(categoria.getResourceCodeUnselected());
        }
    }

    public void setCategoria(TabProfilo categoria) {
        this.categoria = categoria;
    }

    /**
     * The listener goes on the inner box_filtro_profilo view rather than on this layout, so taps
     * are caught by that child.
     */
    public void setListener(OnClickListener listener) {
        final View box = findViewById(R.id.box_filtro_profilo);
        box.setOnClickListener(listener);
    }

    public void setTipo(TabProfilo categoria, int numCategorie) {
        final TextView titolo = (TextView) findViewById(R.id.titolo_tipo);

        titolo.setText(categoria.getDescription(getResources()));

        // Recupera la dimensione dello schermo
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        // Each box gets a truncated integer share of the full display width. For example, 1080
        // pixels over 3 categories gives 360 each, while 1080 over 7 gives 154 each and leaves 2
        // pixels unused. A numCategorie of zero throws ArithmeticException.
        int width = outMetrics.widthPixels / numCategorie;

        // The height comes from the landing_page_tabs_height dimension, truncated to whole pixels.
        LayoutParams params = new LayoutParams(width, (int) (context.getResources()
                .getDimension(R.dimen.landing_page_tabs_height)));
        setLayoutParams(params);
    }
}
