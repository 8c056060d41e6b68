/*
 * A form row for choosing a region (Regione), built on the same layout as the causale selector
 * with its title hidden. Each constructor ends with setErrore(false). At that point regioni is
 * still null, so the row starts in the clickable style with arrow and selector backgrounds.
 * setListaRegioni stores the list. A single region is selected at once and the tap is disabled;
 * otherwise a tap is handled by ShowRapportiListener. setRegioneSelected passes the region to
 * every registered listener, sends null to selectedListener, then shows the description.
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

import it.bps.scrigno.features.dratetia.Regione;
import it.bps.scrigno.helpers.features.BaseDialogFragment;
import it.popso.SCRIGNOapp.R;

import java.util.ArrayList;
import java.util.List;

import app.auth.dialog.ShowRapportiListener;
import app.core.util.ResultCallback;

public class SelectorRegioni extends LinearLayout {

    public Context context;
    public LinearLayout container;
    public TextView rapporto;
    public TextView hint;
    public BPSTextView title;
    public LayoutInflater inflater;
    public Regione selectedRegione;
    public ResultCallback selectedListener;
    /**
     * Read by setErrore to choose between the flat single-entry style and the clickable style.
     */
    public List<Regione> regioni;

    public static final int DEFAULT_POSITION = 0;
    /**
     * Each callback receives the selected region itself, unlike selectedListener, which receives
     * null.
     */
    public ArrayList<ResultCallback> listeners = new ArrayList<>();

    public SelectorRegioni(Context context) {
        super(context);
        this.context = context;

        initViews();
        // Passing null makes readAttributes a no-op.
        readAttributes(null);
        setErrore(false);
    }

    public SelectorRegioni(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        initViews();
        readAttributes(attrs);
        setErrore(false);
    }

    public SelectorRegioni(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        initViews();
        readAttributes(attrs);
        setErrore(false);

    }

    public final void readAttributes(AttributeSet attrs) {
        if (attrs != null) {
            // Index 5 is the title, 6 the preset value, 1 the hint. Unlike
            // SelectorRapportoDispositiva, the no-data text is not read.
            TypedArray attributes = getContext().obtainStyledAttributes(attrs, R.styleable.SelectorOperatoreTelefonico);

            String titleText = attributes.getString(5);
            String rapportoText = attributes.getString(6);
            String hintText = attributes.getString(1);

            if (titleText != null) {
                title.setText(titleText);
            }

            if (hintText != null) {
                hint.setText(hintText);
                hint.setVisibility(View.VISIBLE);
            }

            if (rapportoText != null) {
                rapporto.setText(rapportoText);
                hint.setVisibility(View.GONE);
            }

            attributes.recycle();
        }
    }

    public final void initViews() {
        inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.text_button_row_selector_causale, this);
        title = (BPSTextView) findViewById(R.id.label_title_rapporto);
        ImageView arrow = (ImageView) findViewById(R.id.img_scelta_rapporti);
        rapporto = (TextView) findViewById(R.id.tv_rapporto);
        hint = (TextView) findViewById(R.id.tv_hint);
        container = (LinearLayout) findViewById(R.id.container_rap);

        // The title stays hidden, so setTitle only changes the text of an invisible view unless
        // other code shows it.
        title.setVisibility(View.GONE);
    }

    public void setRegioneSelected(Regione regione) {
        // Listeners run in insertion order, before the text updates.
        if (!listeners.isEmpty()) {
            for (ResultCallback listener : listeners) {
                listener.onResult(regione);
            }
        }
        if (selectedListener != null)
            selectedListener.onResult(null);
        hint.setVisibility(View.GONE);
        // A null region clears the text but still hides the hint, so the row shows nothing.
        rapporto.setText(regione != null ? regione.getDescrizione() : "");
        selectedRegione = regione;
    }

    /**
     * True gives the flat single-value look: no arrow, transparent backgrounds, no padding. False
     * gives the clickable look with selector backgrounds and a margin_left inset.
     */
    public final void applyLayoutState(boolean bPaddingVisible) {
        ViewGroup vg = (ViewGroup) findViewById(R.id.frame_button);
        ViewGroup vgLL = (ViewGroup) findViewById(R.id.container_rap);

        if(bPaddingVisible) {
            findViewById(R.id.img_scelta_rapporti).setVisibility(View.GONE);
            vg.setBackgroundResource(android.R.color.transparent);
            vgLL.setBackgroundResource(android.R.color.transparent);
            vg.setPadding(0, 0, 0, 0);
        }else{
            findViewById(R.id.img_scelta_rapporti).setVisibility(View.VISIBLE);
            vg.setBackgroundResource(R.drawable.layout_edittext_selector);
            vgLL.setBackgroundResource(R.drawable.layout_edittext_selector);
            int paddingLeft = (int) getResources().getDimension(R.dimen.margin_left);
            vg.setPadding(paddingLeft,0,0,0);
        }
    }

    public void setErrore(boolean b){
        ViewGroup vg = (ViewGroup) findViewById(R.id.frame_button);
        ViewGroup vgLL = (ViewGroup) findViewById(R.id.container_rap);
        // Clearing the error recomputes the style from regioni, so a single-region list stays
        // flat. Setting it only swaps the frame background and leaves the arrow and padding as
        // they were.
        if(!b) {
            if((regioni != null) && regioni.size() == 1){
                applyLayoutState(true);
            }else
                applyLayoutState(false);

        }else vg.setBackgroundResource(R.drawable.layout_edittext_selector_error);
    }

    public void setHintText(String text) {
        hint.setText(text);
        hint.setVisibility(View.VISIBLE);
    }


    public void setText(String numero) {
        this.rapporto.setText(numero);
    }

    public void setTitle(String text) {
        this.title.setText(text);
    }

    public void setListaRegioni(List<Regione> listaRegioni, BaseDialogFragment targetFragment, FragmentManager supportFragmentManager) {
        regioni = listaRegioni;
        ViewGroup vg = (ViewGroup) findViewById(R.id.frame_button);
        ViewGroup vgLL = (ViewGroup) findViewById(R.id.container_rap);
        // listaRegioni must be non-null. An empty list takes the else branch and gets the
        // clickable style.
        if(listaRegioni.size() == 1) {
            // Selecting here fires every listener immediately, during setup.
            setRegioneSelected(listaRegioni.get(0));
            applyLayoutState(true);
            container.setOnClickListener(null);
        }
        else
        {
            applyLayoutState(false);
            container.setOnClickListener(new ShowRapportiListener(listaRegioni,targetFragment,supportFragmentManager));
        }
    }

    /**
     * Sets the callback that receives null on every selection.
     */
    public void setCausaleSelectedListener(ResultCallback listener) {
        selectedListener = listener;
    }
}
