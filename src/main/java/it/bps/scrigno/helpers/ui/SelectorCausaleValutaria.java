/*
 * A selector row for Causale items that, unlike the other selectors, sends each selection to a
 * list of ResultCallback entries. setListaCausali stores the list and attaches a
 * CausaleValutariaListClickListener, which receives this view and the dialog arguments.
 * setRapportoSelected notifies the callbacks, updates the text and records the choice. Nothing is
 * preselected, and setHintText checks selectedCausale to decide whether the hint may appear.
 */
package it.bps.scrigno.helpers.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import it.bps.scrigno.entities.bonifico.Causale;
import it.bps.scrigno.helpers.features.BaseDialogFragment;
import it.bps.scrigno.helpers.utils.Utils;
import it.popso.SCRIGNOapp.R;

import java.util.ArrayList;
import java.util.List;

import app.auth.dialog.CausaleValutariaListClickListener;
import app.core.util.ResultCallback;

public class SelectorCausaleValutaria extends LinearLayout {

    public static final int DEFAULT_STATE = 0x00;

    public LayoutInflater inflater;
    public Context context;

    // Components
    public TextView rapportoText, hintText;
    public LinearLayout rapportoContainer;
    public BPSTextView titleView;

    public List<Causale> causali;
    public Causale selectedCausale;

    /**
     * Callers add callbacks to this public list directly. It starts empty rather than null.
     */
    public List<ResultCallback> selectedListeners = new ArrayList<>();

    /**
     * Callbacks run in list order and before selectedCausale is updated, so they see the previous
     * selection in that field. The loop runs only when Utils.isNotEmpty accepts the list. A null
     * causale clears the text but still hides the hint.
     */
    public void setRapportoSelected(Causale causale) {
        if(Utils.isNotEmpty(selectedListeners)) {
            for (ResultCallback callback : selectedListeners)
                callback.onResult(causale);
        }
        hintText.setVisibility(View.GONE);
        rapportoText.setText(causale != null ? causale.getDescrizione() : "");

        selectedCausale = causale;
    }

    public SelectorCausaleValutaria(Context context) {
        super(context);
        this.context = context;
        initViews();
        applyAttributes(null);
        setErrore(false);
    }

    public SelectorCausaleValutaria(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
        applyAttributes(attrs);
        setErrore(false);
    }

    public SelectorCausaleValutaria(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
        applyAttributes(attrs);
        setErrore(false);
    }

    public final void applyAttributes(AttributeSet attributeSet) {
        if (attributeSet != null) {
            TypedArray a = getContext().obtainStyledAttributes(
                    attributeSet,
                    R.styleable.SelectorOperatoreTelefonico
            );

            // Reads the styleable by position: index 5 for the title, 1 for the hint and 6 for the
            // row text. Index 6 is applied last, so it hides the hint when both are set.
            String textTitle = a.getString(5);
            String textRapportoSelected = a.getString(6);
            String textHint = a.getString(1);

            if (textTitle != null)
                titleView.setText(textTitle);

            if (textHint != null){
                hintText.setText(textHint);
                hintText.setVisibility(View.VISIBLE);
            }

            if (textRapportoSelected != null) {
                rapportoText.setText(textRapportoSelected);
                hintText.setVisibility(View.GONE);
            }

            a.recycle();
        }
    }

    public final void initViews() {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.text_button_row, this);

        titleView = findViewById(R.id.label_title_rapporto);
        // The title starts hidden, and setTitle changes only its text.
        titleView.setVisibility(GONE);
        ImageView arrow = findViewById(R.id.img_scelta_rapporti);

        rapportoText = findViewById(R.id.tv_rapporto);
        hintText = findViewById(R.id.tv_hint);
        rapportoContainer = findViewById(R.id.container_rap);

    }

    /* Public Methods */

    public void setListaCausali(List<Causale> causali, BaseDialogFragment dialogFragment, FragmentManager manager) {
        this.causali = causali;
        rapportoContainer.setOnClickListener(new CausaleValutariaListClickListener(this, dialogFragment, manager));
        if (causali.size() < 2) {
            findViewById(R.id.img_scelta_rapporti).setVisibility(View.GONE);
        } else {
            findViewById(R.id.img_scelta_rapporti).setVisibility(View.VISIBLE);
        }
    }

    public void setText(String causale) {
        rapportoText.setText(causale);
    }

    /**
     * The text is always updated, but the hint is shown only while no causale is selected. After
     * any selection, even a null one, setRapportoSelected has hidden the hint, and the new text
     * stays hidden.
     */
    public void setHintText(String hint) {
        hintText.setText(hint);
        if(selectedCausale == null) {
            hintText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Toggles only the frame background. Unlike SelectorCausale, the list size plays no part here.
     */
    public void setErrore(boolean errore){
        ViewGroup containerFrame = findViewById(R.id.frame_button);
        containerFrame.setBackgroundResource(
                errore ? R.drawable.layout_edittext_selector_error : R.drawable.layout_edittext_selector
        );
    }

    public void setTitle(String name) {
        titleView.setText(name);
    }
}
