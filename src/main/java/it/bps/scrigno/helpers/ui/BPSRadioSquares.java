package it.bps.scrigno.helpers.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import it.popso.SCRIGNOapp.R;

import app.data.UserSession;
import app.auth.dialog.ZalronexSelectionListener;
import app.auth.dialog.RadioSquareClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Selettore di singole opzioni possibili per un dato campo di input.
 */
public class BPSRadioSquares extends LinearLayout {

    public static final int DEFAULT_INDEX = 0;

    /**
     * Rappresentazione di un singolo elemento del catalogo delle possibili opzioni.
     */
    public static class Item {

        public Item(int textResourceId, int backgroundResourceId) {
            this.textResId = textResourceId;
            this.backgroundResId = backgroundResourceId;
        }
        public Item() { }

        public int textResId;
        public int backgroundResId;


        public int position;
        public View view;
    }

    public LayoutInflater inflater;
    public Item selectedItem;
    public OnSelectedListener selectionListener;
    public List<Item> items = new ArrayList<>();
    public int firstSelection;

    public BPSRadioSquares(Context context) {
        super(context);
        initialize();
    }

    public BPSRadioSquares(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public BPSRadioSquares(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize();
    }

    public final void initialize() {
        inflater = LayoutInflater.from(getContext());
    }

    /**
     * Imposta l'indice dell'elemento di default.
     *
     * @param selection indice del default
     */
    public void setFirstSelection(int selection) {
        firstSelection = selection;
    }

    /**
     * Imposta un listener sulla selezione delle singole opzioni.
     *
     * @param listener listener sulla selezione
     */
    public void setOnItemSelectedListener(OnSelectedListener listener) {
        selectionListener = listener;
    }

    /**
     * Imposta la selezione per il campo di input.
     *
     * @param pos posizione dell'elemento da selezionare.
     */
    public void setSelectedItemPosition(int pos) {
        firstSelection = pos;
        try {
            // An out-of-range position is only logged, but firstSelection is still stored, so a
            // later setItems highlights that index. Item views exist only after setItems has run.
            Item todoSel = items.get(pos);
            if (todoSel != null) {
                highlightItem(todoSel);
            }
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }

    /**
     * Imposta il catalogo delle possibili opzioni tra le quali scegliere.
     *
     * @param itemList lista delle opzioni
     */
    public void setItems(List<Item> itemList) {
        // The caller's list is kept as is, not copied, and every view is rebuilt from it on each
        // call.
        items = itemList;
        // rimuove le viste gia' compilate
        this.removeAllViews();
        // compila il catalogo
        for (Item item : items) {
            View view = inflater.inflate(R.layout.item_bps_radio_square, this, false);
            TextView textView = view.findViewById(R.id.text);
            int textResId = item.textResId;
            if (textResId != 0) {
                textView.setText(textResId);
            }
            int backgroundResId = item.backgroundResId;
            if (backgroundResId != 0) {
                view.setBackgroundResource(backgroundResId);
            }
            view.setOnClickListener(new RadioSquareClickListener(this, item));
            item.view = view;
            item.position = getChildCount();
            // Positions are taken from the child count before addView, so they run 0, 1, 2 in list
            // order; firstSelection must be set before setItems for the first highlight to happen
            // here.
            if (item.position == firstSelection) {
                highlightItem(item);
            }
            addView(view);
        }
    }

    /**
     * Evidenzia graficamente un elemento nella lista del catalogo.
     * @param item l'elemento da evidenziare.
     */
    public final void highlightItem(Item item) {
        TextView tv = item.view.findViewById(R.id.text);
        tv.setSelected(true);
        tv.setTextColor(ContextCompat.getColor(getContext(), R.color.text_white));
        item.view.setSelected(true);
        // Only a different previous item is reset, so selecting the same item again keeps it
        // highlighted. Item does not override equals, so this compares identity.
        if (selectedItem != null && !selectedItem.equals(item)) {
            TextView text = selectedItem.view.findViewById(R.id.text);
            text.setSelected(false);
            text.setTextColor(ContextCompat.getColor(getContext(),
                    R.color.bg_header));
            selectedItem.view.setSelected(false);
        }
        selectedItem = item;
        if (selectionListener != null) {
            // aggiorna i filtri di ricerca in base all'opzione scelta
            ModalBottomSheetZalronex sheet = ((ZalronexSelectionListener) selectionListener).zalronex;
            int position = item.position;
            // Position 0 includes branches and ATMs, 1 only branches, 2 only ATMs and hides the
            // open-now container. Any other position leaves the search filter and the container as
            // they were.
            if (position == 0) {
                UserSession.searchFilter.includeBranches = Boolean.TRUE;
                UserSession.searchFilter.includeAtms = Boolean.TRUE;
                sheet.apertiOraContainer.setVisibility(VISIBLE);
            } else if (position == 1) {
                UserSession.searchFilter.includeBranches = Boolean.TRUE;
                UserSession.searchFilter.includeAtms = Boolean.FALSE;
                sheet.apertiOraContainer.setVisibility(VISIBLE);
            } else if (position == 2) {
                UserSession.searchFilter.includeBranches = Boolean.FALSE;
                UserSession.searchFilter.includeAtms = Boolean.TRUE;
                sheet.apertiOraContainer.setVisibility(INVISIBLE);
            }
        }
    }

    /**
     * Listener sulla selezione delle singole opzioni.
     */
    public interface OnSelectedListener {

    }



}
