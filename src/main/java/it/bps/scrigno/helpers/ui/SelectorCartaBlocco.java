/*
 * A labelled selector row for CartaBlocco items. The constructors inflate the row layout into this
 * LinearLayout, apply any XML attributes and reset the error background. setListaRapporti then
 * stores the list and gives it, this view and the dialog arguments to a CartaBloccoClickListener
 * on the row. A chosen card goes through setRapportoSelected, which stores it, notifies the single
 * ResultCallback and updates the shown text. setRapportoSelectedNoCallBack updates the same state
 * without notifying anyone.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import it.bps.scrigno.entities.CartaBlocco;
import it.bps.scrigno.helpers.features.BaseDialogFragment;
import it.popso.SCRIGNOapp.R;

import java.util.List;

import app.auth.dialog.CartaBloccoClickListener;
import app.core.util.ResultCallback;

public class SelectorCartaBlocco extends LinearLayout {

    public static final int DEFAULT_STATE = 0x00;

    public LayoutInflater inflater;
    public Context context;

    // Components
    public TextView titleLabel, rapportoText, hintText;
    public BPSTextView noTextView;
    public RelativeLayout noTextContainer;
    public LinearLayout rapportoContainer;

    public List<CartaBlocco> carte;
    public CartaBlocco selectedCarta;

    /**
     * The only receiver of selection changes. Setting a new one replaces the previous one, and
     * null turns notification off.
     */
    public ResultCallback selectedListener;

    /* Listener Sets */

    public void setRapportoSelectedListener(ResultCallback selectedListener) {
        this.selectedListener = selectedListener;
    }

    /**
     * Stores the card before calling the listener, so a listener that reads selectedCarta sees the
     * new value. The text shown is the card's label, or empty when the label is null. A null card
     * clears the text and brings the hint back.
     */
    public void setRapportoSelected(CartaBlocco carta) {
        selectedCarta = carta;
        if(selectedListener!=null)
            selectedListener.onResult(carta);

        if(carta!=null) {
            hintText.setVisibility(View.GONE);
            String label = "";
            if (carta.getLabel() != null) {
                if (carta.getTipoCarta().ordinal() != 0) {
                    // every card type shows its label
                }
                label = carta.getLabel();
            }
            rapportoText.setText(label);
        }else{
            hintText.setVisibility(View.VISIBLE);
            rapportoText.setText("");
        }
    }

    /**
     * Unlike setRapportoSelected, this shows getDescrizione instead of the label and fires no
     * callback. It assigns selectedCarta only after the views are updated.
     */
    public void setRapportoSelectedNoCallBack(CartaBlocco carta) {
        if(carta!=null) {
            hintText.setVisibility(View.GONE);
            rapportoText.setText(carta.getDescrizione());
        }else{
            hintText.setVisibility(View.VISIBLE);
            rapportoText.setText("");
        }
        selectedCarta = carta;
    }

    /* Constructors */

    public SelectorCartaBlocco(Context context) {
        super(context);
        // Stored before initViews, which needs it to get the LayoutInflater. Every constructor
        // keeps this order because applyAttributes and setErrore use views that initViews looks
        // up.
        this.context = context;
        initViews();
        applyAttributes(null);
        setErrore(false);
    }

    public SelectorCartaBlocco(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
        applyAttributes(attrs);
        setErrore(false);
    }

    public SelectorCartaBlocco(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
        applyAttributes(attrs);
        setErrore(false);
    }

    /**
     * Reads the SelectorOperatoreTelefonico styleable by position. Index 5 goes to the title, 4 to
     * the no-text view, 1 to the hint and 6 to the row text. Index 6 is applied last, so setting
     * both 1 and 6 leaves the hint hidden.
     */
    public final void applyAttributes(AttributeSet attributeSet) {
        if (attributeSet != null) {
            TypedArray a = getContext().obtainStyledAttributes(
                    attributeSet,
                    R.styleable.SelectorOperatoreTelefonico
            );

            String textTitle = a.getString(5);
            String textRapportoSelected = a.getString(6);
            String textHint = a.getString(1);
            String noText = a.getString(4);

            if (textTitle != null)
                titleLabel.setText(textTitle);

            if (noText != null)
                noTextView.setText(noText);

            if (textHint != null){
                hintText.setText(textHint);
                hintText.setVisibility(View.VISIBLE);
            }

            if (textRapportoSelected != null) {
                rapportoText.setText(textRapportoSelected);
                hintText.setVisibility(View.GONE);
            }

            // The TypedArray is released once it has been read. It is only obtained when
            // attributes are present.
            a.recycle();
        }
    }

    public final void initViews() {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with this as root attaches the layout's views to this LinearLayout, so the
        // findViewById calls below find the inflated rows.
        inflater.inflate(R.layout.text_button_row, this);

        titleLabel = findViewById(R.id.label_title_rapporto);
        ImageView arrow = findViewById(R.id.img_scelta_rapporti);
        rapportoText = findViewById(R.id.tv_rapporto);
        hintText = findViewById(R.id.tv_hint);
        noTextView=findViewById(R.id.tv_no_text);
        noTextContainer=findViewById(R.id.container_no_text);
        rapportoContainer=findViewById(R.id.container_rap);

    }

    /* Public Methods */

    public void setTitle(String title) {
        titleLabel.setText(title);
    }

    /**
     * The list must not be null. With two or more cards the arrow and the selector background
     * show. With one card the arrow is hidden and the frame turns transparent. With none, the
     * no-text container replaces both the row and the title. The click listener is set in every
     * case, including an empty list.
     */
    public void setListaRapporti(List<CartaBlocco> rapporti, BaseDialogFragment dialogFragment, FragmentManager manager) {
        this.carte = rapporti;
        rapportoContainer.setOnClickListener(new CartaBloccoClickListener(this, manager, rapporti, dialogFragment));
        ViewGroup frameLayout = findViewById(R.id.frame_button);
        if (carte.size() < 2) {
            findViewById(R.id.img_scelta_rapporti).setVisibility(View.GONE);
            frameLayout.setBackgroundResource(android.R.color.transparent);
        } else {
            findViewById(R.id.img_scelta_rapporti).setVisibility(View.VISIBLE);
            // A later setErrore(false) also sets this drawable, whatever the list size.
            frameLayout.setBackgroundResource(R.drawable.layout_edittext_selector);
        }
        if(carte.isEmpty()) {
            noTextContainer.setVisibility(View.VISIBLE);
            rapportoContainer.setVisibility(View.GONE);
            titleLabel.setVisibility(View.GONE);
        }else{
            noTextContainer.setVisibility(View.GONE);
            rapportoContainer.setVisibility(View.VISIBLE);
            titleLabel.setVisibility(View.VISIBLE);
        }
    }

    public void setText(String desc) {
        rapportoText.setText(desc);
    }

    public void setHintText(String hint) {
        hintText.setText(hint);
        hintText.setVisibility(View.VISIBLE);
    }

    /**
     * Swaps only the frame background, between the error drawable and the normal selector
     * drawable.
     */
    public void setErrore(boolean errore){
        ViewGroup frameLayout = findViewById(R.id.frame_button);
        frameLayout.setBackgroundResource(
                errore ? R.drawable.layout_edittext_selector_error : R.drawable.layout_edittext_selector
        );
    }


}
