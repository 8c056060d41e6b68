/*
 * Search bar that swaps between two inflated views: a sleep view with a search button and an awake
 * view with an edit field. initViews inflates both from one layout, keeps references to them,
 * wires the click, text and editor listeners, then calls setSearchActive(false). setSearchActive
 * removes every child and re-adds only the view for the chosen mode. When a search-state listener
 * is set, it also reaches through that listener's outer object to reset search flags, show or hide
 * the own-contact container and reconfigure the list adapter.
 */
package it.bps.scrigno.helpers.ui;

import android.animation.LayoutTransition;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import it.bps.scrigno.features.rubrica.RubricaListFragment;
import it.popso.SCRIGNOapp.R;

import app.auth.dialog.SearchBarTextWatcher;
import app.auth.dialog.SearchCloseClickListener;
import app.auth.dialog.SearchOpenClickListener;
import app.auth.dialog.SearchSubmitListener;

/**
 * Barra ricerca
 */
public class BPSSearchBar extends FrameLayout {

    public interface OnQueryTextListener {
        boolean onQueryTextChange(String newText);
    }

    /**
     * Listeners must be RubricaListFragment.SearchStateHandler instances, because setSearchActive
     * casts to that type.
     */
    public interface OnSearchStateListener {
    }

    /**
     * Both mode views are kept after the first inflate, so setSearchActive can detach and re-add
     * them without inflating again.
     */
    public View awakeView;
    public View sleepView;
    public OnQueryTextListener queryListener;
    public OnSearchStateListener searchStateListener;
    /**
     * Mirrors the mode last applied by setSearchActive; starts false, matching the sleep view that
     * initViews leaves attached.
     */
    public boolean searchActive = false;


    public static final int DEFAULT_INDEX = 0;

    public final void initViews(Context context) {
        // attiva le transizioni
        LayoutTransition transitionAppears = new LayoutTransition();
        // The transition animates the removal and addition of the two mode views each time
        // setSearchActive swaps them.
        setLayoutTransition(transitionAppears);
        setBackgroundResource(R.color.bg_barra);
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Attaching to this bar makes both mode views children at first; the
        // setSearchActive(false) call below then keeps only the sleep view.
        inflater.inflate(R.layout.search_bar, this, true);
        awakeView = findViewById(R.id.search_bar_awake_mode);
        sleepView = findViewById(R.id.search_bar_sleep_mode);
        // The open button is looked up inside the sleep view only, so the same id elsewhere in the
        // layout is not matched.
        View button = sleepView.findViewById(R.id.rubrica_search_button);
        // apri barra ricerca
        button.setOnClickListener(new SearchOpenClickListener(this));
        // chiudi barra ricerca
        findViewById(R.id.search_bar_back_button)
                .setOnClickListener(new SearchCloseClickListener(this));
        EditText edit = findViewById(R.id.search_bar_edit);
        // esegui ricerca
        edit.addTextChangedListener(new SearchBarTextWatcher(this));
        // gestisce l'azione della tastiera
        edit.setOnEditorActionListener(new SearchSubmitListener(this));
        // Must run after awakeView and sleepView are assigned, since setSearchActive dereferences
        // both; no state listener exists yet, so only the views change.
        setSearchActive(false);

    }


    /**
     * Alterna le modalita' di visualizzazione della barra ricerca.
     *
     * @param active true: modalita' di ricerca, false: altrimenti
     */
    public void setSearchActive(boolean active) {
        // Removing every child first guarantees exactly one mode view is attached after this call.
        removeAllViews();
        // The edit field is found through awakeView even while it is detached, so it can be
        // cleared in either mode.
        EditText editText = awakeView.findViewById(R.id.search_bar_edit);
        if (active) {
            addView(awakeView);
            // make the keyboard always appear when opening the search bar
            editText.requestFocus();
            InputMethodManager imm = (InputMethodManager) getContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(editText, 0);
            awakeView.findViewById(R.id.cancel_button)
                    .setVisibility(GONE);
        } else {
            // Clearing the text on close means the next open starts empty; setText also notifies
            // the text watcher added in initViews.
            editText.setText(null);
            addView(sleepView);
        }
        this.searchActive = active;
        // finestra di ricerca appena chiusa/aperta
        if (searchStateListener != null) {
            // azzera i flag di ricerca
            ((RubricaListFragment.SearchStateHandler) searchStateListener).outer.mRubricaViewModel.resetSearchFlags();
            if (active) {
                ((RubricaListFragment.SearchStateHandler) searchStateListener).outer.mMyContactContainer.setVisibility(GONE);

                // svuota il catalogo
                ((RubricaListFragment.SearchStateHandler) searchStateListener).outer.mAdapter.getFilter().filter(null);
                ((RubricaListFragment.SearchStateHandler) searchStateListener).outer.mAdapter.nameOnly = true;
                ((RubricaListFragment.SearchStateHandler) searchStateListener).outer.mAdapter.filterMode = ((RubricaListFragment.SearchStateHandler) searchStateListener).outer.mRubricaViewModel.isLastPageLoaded() ?
                        0 :
                        1;
            } else {
                // ripristina il catalogo
                ((RubricaListFragment.SearchStateHandler) searchStateListener).outer.mMyContactContainer.setVisibility(VISIBLE);
                ((RubricaListFragment.SearchStateHandler) searchStateListener).outer.fetchRubrica();
                ((RubricaListFragment.SearchStateHandler) searchStateListener).outer.mAdapter.nameOnly = false;
            }
        }
    }

    public BPSSearchBar(Context context) {
        super(context);
        initViews(context);
    }

    public BPSSearchBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public BPSSearchBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * The hint goes on the awake view's field, so it is seen only in search mode.
     */
    public void setHint(String hint) {
        TextView text = awakeView.findViewById(R.id.search_bar_edit);
        text.setHint(hint);
    }


    public void setOnQueryTextListener(OnQueryTextListener listener) {
        this.queryListener = listener;
    }

    public void setOnSearchStateListener(OnSearchStateListener listener) {
        this.searchStateListener = listener;
    }

}
