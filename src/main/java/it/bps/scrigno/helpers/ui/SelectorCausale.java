/*
 * A selector row for Causali items that collapses to a fixed, non-clickable display when only one
 * choice exists. setListaCausali stores the list, shows the first entry and picks the compact or
 * normal layout from the list size. With several entries, a CausaleListClickListener handles the
 * choice on tap. setErrore and setCompactLayout share the frame and container backgrounds.
 * Clearing an error re-derives the compact state from the stored list, so that state depends on
 * setListaCausali having run first.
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

import it.bps.scrigno.entities.bonifico.Causali;
import it.bps.scrigno.helpers.features.BaseDialogFragment;
import it.popso.SCRIGNOapp.R;

import java.util.List;

import app.auth.dialog.CausaleListClickListener;
import app.core.util.ResultCallback;

public class SelectorCausale extends LinearLayout {

    public static final int DEFAULT_STATE = 0x00;

    public LayoutInflater inflater;
    public Context context;

    // Components
    public TextView rapportoText, hintText;
    public LinearLayout rapportoContainer;
    public BPSTextView titleView;

    public List<Causali> causali;
    public Causali selectedCausale;

    public ResultCallback selectedListener;

    /* Listener Sets */

    public void setCausaleSelectedListener(ResultCallback selectedListener) {
        this.selectedListener = selectedListener;
    }

    /**
     * The listener is called before selectedCausale changes, so it still sees the previous value
     * in that field. The hint is hidden even for null, which leaves the row blank rather than
     * showing the hint.
     */
    public void setCausaleSelected(Causali causale) {
        if(selectedListener!=null)
            selectedListener.onResult(causale);

        hintText.setVisibility(View.GONE);
        rapportoText.setText(causale != null ? causale.getDescrizione() : "");

        selectedCausale = causale;
    }

    public SelectorCausale(Context context) {
        super(context);
        this.context = context;
        initViews();
        applyAttributes(null);
        // causali is still null at this point, so setErrore(false) picks the non-compact layout.
        setErrore(false);
    }

    public SelectorCausale(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
        applyAttributes(attrs);
        setErrore(false);
    }

    public SelectorCausale(Context context, AttributeSet attrs, int defStyleAttr) {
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

            // Reads the styleable by position, as the other selectors do: index 5 for the title, 1
            // for the hint and 6 for the row text. Index 6 hides the hint when both are set.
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
        inflater.inflate(R.layout.text_button_row_selector_causale, this);

        titleView = findViewById(R.id.label_title_rapporto);
        // Nothing in this class makes the title visible again. setTitle and the title attribute
        // change only its text.
        titleView.setVisibility(GONE);
        ImageView arrow = findViewById(R.id.img_scelta_rapporti);

        rapportoText = findViewById(R.id.tv_rapporto);
        hintText = findViewById(R.id.tv_hint);
        rapportoContainer = findViewById(R.id.container_rap);
    }

    /* Public Methods */

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setListaCausali(List<Causali> causali, BaseDialogFragment dialogFragment, FragmentManager manager) {
        this.causali = causali;
        ViewGroup framelayout = findViewById(R.id.frame_button);
        ViewGroup containerRapporto = findViewById(R.id.container_rap);

        if(!causali.isEmpty() && this.causali.get(0) != null) {
            setText(this.causali.get(0).getDescrizione());
            selectedCausale = this.causali.get(0);
        }

        if (this.causali.size() == 1) {
            setCausaleSelected(causali.get(0));
            setCompactLayout(true);
            rapportoContainer.setOnClickListener(null);
        } else {
            setCompactLayout(false);
            rapportoContainer.setOnClickListener(new CausaleListClickListener(this, dialogFragment, manager));
        }
    }

    public void setText(String causale) {
        rapportoText.setText(causale);
    }

    public void setHintText(String hint) {
        hintText.setText(hint);
        hintText.setVisibility(View.VISIBLE);
    }

    /**
     * Clearing the error does not restore one fixed background. It reapplies setCompactLayout,
     * which is transparent for a one-entry list and the selector drawable otherwise. Setting the
     * error changes only the frame, so the container keeps its current background.
     */
    public void setErrore(boolean errore){
        ViewGroup containerFrame = findViewById(R.id.frame_button);
        ViewGroup containerRapporto = findViewById(R.id.container_rap);
        if(!errore){
            if(this.causali!=null && this.causali.size()==1){
                setCompactLayout(true);
            }else{
                setCompactLayout(false);
            }
        }else{
            containerFrame.setBackgroundResource(R.drawable.layout_edittext_selector_error);
        }
    }

    /**
     * Compact mode hides the arrow and clears both backgrounds and the frame's left padding.
     * Normal mode restores all of them.
     */
    public final void setCompactLayout(boolean compact){
        ViewGroup containerFrame = findViewById(R.id.frame_button);
        ViewGroup containerRapporto = findViewById(R.id.container_rap);
        if(compact){
            findViewById(R.id.img_scelta_rapporti).setVisibility(View.GONE);
            containerFrame.setBackgroundResource(android.R.color.transparent);
            containerRapporto.setBackgroundResource(android.R.color.transparent);
            containerFrame.setPadding(0,0,0,0);
        }else{
            findViewById(R.id.img_scelta_rapporti).setVisibility(View.VISIBLE);
            containerFrame.setBackgroundResource(R.drawable.layout_edittext_selector);
            containerRapporto.setBackgroundResource(R.drawable.layout_edittext_selector);
            // getDimension returns pixels as a float, which is truncated to an int here for
            // setPadding.
            containerFrame.setPadding((int) getResources().getDimension(R.dimen.margin_left),0,0,0);
        }
    }
}
