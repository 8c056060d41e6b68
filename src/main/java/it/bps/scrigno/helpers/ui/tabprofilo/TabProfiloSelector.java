/*
 * A horizontally scrolling strip of BoxTabProfilo tabs. setListaCategorie builds the category list
 * and adds one box per category to the layout_scroll container, giving each box a
 * TabProfiloClickListener that holds this selector and the box. selectTab then looks up a category
 * by its position in that list and marks the matching boxes, so setListaCategorie has to run
 * first. setCallBackOnChangeSelection stores a ResultCallback in a public field, and nothing in
 * this class invokes it.
 */
package it.bps.scrigno.helpers.ui.tabprofilo;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import app.ui.tabprofile.TabProfiloClickListener;
import app.core.util.ResultCallback;
import it.bps.scrigno.entities.enumeration.TabProfilo;
import it.popso.SCRIGNOapp.R;

import java.util.ArrayList;
import java.util.List;

public class TabProfiloSelector extends HorizontalScrollView {

    public static final int DEFAULT_INDEX = 0;

    public TabProfilo selectedCategoria;

    public Context context;
    public LayoutInflater inflater;

    public ResultCallback selectionListener;
    public List<TabProfilo> categorie;

    public TabProfiloSelector(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initLayout();
    }

    public TabProfiloSelector(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initLayout();
    }

    /**
     * Every child of layout_scroll is cast to BoxTabProfilo, so a child of any other type makes
     * the cast fail.
     */
    public final void deselectAll() {
        final LinearLayout scrollLayout = (LinearLayout) findViewById(R.id.layout_scroll);
        for (int i = 0; i < scrollLayout.getChildCount(); i++) {
            final BoxTabProfilo box = (BoxTabProfilo) scrollLayout.getChildAt(i);
            box.applySelection(false);
        }
    }

    /**
     * Inflating tab_profilo_selector supplies the layout_scroll container that the other methods
     * look up. Scroll bars are hidden in both directions.
     */
    public final void initLayout() {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.tab_profilo_selector, this);

        setVerticalScrollBarEnabled(false);
        setHorizontalScrollBarEnabled(false);
    }

    /**
     * tipoCategoria is an index into categorie. An index outside the list throws
     * IndexOutOfBoundsException, and categorie stays null until setListaCategorie runs.
     */
    public void selectTab(int tipoCategoria) {
        final TabProfilo categoria = categorie.get(tipoCategoria);

        if(categoria != null){
            selectedCategoria = categoria;

            deselectAll();

            final LinearLayout scrollLayout = (LinearLayout) findViewById(R.id.layout_scroll);
            for (int i = 0; i < scrollLayout.getChildCount(); i++) {
                final BoxTabProfilo box = (BoxTabProfilo) scrollLayout.getChildAt(i);
                // Boxes are matched by comparing their localized descriptions without regard to
                // case. With the list DATI, SERVIZIECONDIZIONI, SICUREZZA and index 1, only the
                // second box gets applySelection(true).
                box.applySelection(box.categoria.getDescription(getResources()).equalsIgnoreCase(selectedCategoria.getDescription(getResources())));
            }
        }

    }

    public void setCallBackOnChangeSelection(ResultCallback listener) {
        this.selectionListener = listener;
    }

    public void setListaCategorie(List<TabProfilo> categorie, boolean isNotVuoto, boolean isCoobIcs,
                                  boolean isDcs) {
        // The list always starts with DATI and SERVIZIECONDIZIONI, and SICUREZZA is added when any
        // of the three flags is true, so it holds either two or three entries.
        final List<TabProfilo> listaCategorie = new ArrayList<>();
        listaCategorie.add(TabProfilo.DATI);
        listaCategorie.add(TabProfilo.SERVIZIECONDIZIONI);

        if (isNotVuoto || isCoobIcs || isDcs) {
            listaCategorie.add(TabProfilo.SICUREZZA);
        }

        this.categorie = listaCategorie;

        final LinearLayout scrollLayout = (LinearLayout) findViewById(R.id.layout_scroll);

        // Every box is sized by dividing the screen width by the list size, so three tabs each
        // take a third. Boxes are appended without clearing layout_scroll, so a second call adds a
        // second set of tabs.
        for (int i = 0; i < this.categorie.size(); i++) {

            final BoxTabProfilo boxProfilo = new BoxTabProfilo(context,
                    this.categorie.get(i),
                    this.categorie.size());
            boxProfilo.setListener(new TabProfiloClickListener(this, boxProfilo));

            scrollLayout.addView(boxProfilo);
        }
    }
}
