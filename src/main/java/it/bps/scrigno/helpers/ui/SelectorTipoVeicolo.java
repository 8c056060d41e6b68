/*
 * A form row for choosing a vehicle type (TipoVeicolo). Construction, the layout, the styling with
 * applyLayoutState and setErrore, and the single-entry shortcut follow SelectorRegioni. Here a tap
 * opens a TipoVeicoloSelectorDialog directly, with the list in its arguments, and hands it
 * tipoListener when one is set. setTipoVeicoloSelected passes the type to every registered
 * callback and shows its description. No null notification is sent.
 */
package it.bps.scrigno.helpers.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import it.bps.scrigno.features.dratetia.TipoVeicolo;
import it.bps.scrigno.helpers.features.BaseDialogFragment;
import it.popso.SCRIGNOapp.R;

import java.util.ArrayList;
import java.util.List;

import app.core.rubrica.listeners.TipoVeicoloSelectorDialog;
import app.core.util.ResultCallback;

public class SelectorTipoVeicolo extends LinearLayout {

    public Context context;
    public LinearLayout container;
    public TextView rapporto;
    public TextView hint;
    public BPSTextView title;
    public LayoutInflater inflater;
    public TipoVeicolo selectedTipo;
    /**
     * Read by setErrore to decide between the flat and clickable styles.
     */
    public List<TipoVeicolo> tipi;
    public ImageView arrow;
    /**
     * Each callback receives the selected type, in insertion order, before the text updates.
     */
    public ArrayList<ResultCallback> listeners = new ArrayList<>();
    /**
     * Copied into each dialog when it opens, so it must be set before the user taps the row.
     */
    public TipoVeicoloSelectorDialog.OnTipoVeicoloSelectedListener tipoListener;

    public static final int DEFAULT_POSITION = 0;

    public SelectorTipoVeicolo(Context context) {
        super(context);
        this.context = context;

        initViews();
        readAttributes(null);
        setErrore(false);
    }

    public SelectorTipoVeicolo(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
        readAttributes(attrs);
        setErrore(false);
    }

    public SelectorTipoVeicolo(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
        readAttributes(attrs);
        setErrore(false);
    }

    /**
     * Gives every part the same grey drawable. container is container_rap, so a later
     * applyLayoutState or setErrore(false) replaces its grey background.
     */
    public void setGreyBackgrounds(){
        title.setBackground(getResources().getDrawable(R.drawable.background_grey_mav));
        arrow.setBackground(getResources().getDrawable(R.drawable.background_grey_mav));
        rapporto.setBackground(getResources().getDrawable(R.drawable.background_grey_mav));
        hint.setBackground(getResources().getDrawable(R.drawable.background_grey_mav));
        container.setBackground(getResources().getDrawable(R.drawable.background_grey_mav));
    }

    /**
     * Passing true hides the arrow, clears the background and disables the value text. Passing
     * false restores the arrow and selector background.
     */
    public void setEnabledState(boolean bState){
        View view = findViewById(R.id.img_scelta_rapporti);
        if(bState){
            view.setVisibility(View.GONE);
            container.setBackground(getResources().getDrawable(android.R.color.transparent));
        }else{
            view.setVisibility(View.VISIBLE);
            container.setBackground(getResources().getDrawable(R.drawable.selector_edittext_selector_dispositiva));
        }
        rapporto.setEnabled(!bState);
    }

    public final void readAttributes(AttributeSet attrs) {
        if (attrs != null) {
            // Index 5 is the title, 6 the preset value, 1 the hint.
            TypedArray attributes = getContext().obtainStyledAttributes(attrs, R.styleable.SelectorOperatoreTelefonico);

            String titleText = attributes.getString(5);
            String rapportoText = attributes.getString(6);
            String hintText = attributes.getString(1);

            if (titleText != null) {
                title.setText(titleText);
            }
            title.setText(titleText);

            if (hintText != null) {
                hint.setText(hintText);
                hint.setVisibility(View.VISIBLE);
            }

            // A preset value hides the hint, even when a hint was read just before.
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
        arrow = (ImageView) findViewById(R.id.img_scelta_rapporti);
        rapporto = (TextView) findViewById(R.id.tv_rapporto);
        hint = (TextView) findViewById(R.id.tv_hint);
        container = (LinearLayout) findViewById(R.id.container_rap);
        // The title stays hidden, so setTitle has no visible effect unless other code shows it.
        title.setVisibility(View.GONE);
    }

    public void setTipoVeicoloSelected(TipoVeicolo tipo) {
        if (!listeners.isEmpty()) {
            for (ResultCallback listener : listeners)
                listener.onResult(tipo);
        }
        hint.setVisibility(View.GONE);
        // A null type clears the text and leaves the hint hidden.
        rapporto.setText(tipo != null ? tipo.getDescrizione() : "");
        selectedTipo = tipo;
    }

    /**
     * True gives the flat single-value look; false gives the clickable look with arrow, selector
     * backgrounds and a margin_left inset.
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
        // Clearing the error recomputes the style from tipi: one type means flat, a null or larger
        // list means clickable. Setting the error swaps only the frame background.
        if(!b) {
            if((tipi != null) && tipi.size() == 1){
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

    public void setListaVeicoli(List<TipoVeicolo> tipi, BaseDialogFragment targetFragment, FragmentManager supportFragmentManager) {
        this.tipi = tipi;
        ViewGroup vg = (ViewGroup) findViewById(R.id.frame_button);
        ViewGroup vgLL = (ViewGroup) findViewById(R.id.container_rap);
        // tipi must be non-null. With one type, it is selected at once, which fires the listeners,
        // and the tap is removed.
        if(tipi.size() == 1) {
            setTipoVeicoloSelected(tipi.get(0));
            applyLayoutState(true);
            container.setOnClickListener(null);
        }
        else
        {
            applyLayoutState(false);
            // The lambda captures this call's list and fragments, and replaces any earlier
            // listener.
            container.setOnClickListener(v -> showListDialog(tipi, targetFragment, supportFragmentManager));
        }
    }

    private void showListDialog(List<TipoVeicolo> album, BaseDialogFragment targetFragment, FragmentManager supportFragmentManager) {
        // An empty list opens no dialog.
        if (!album.isEmpty()) {
            final TipoVeicoloSelectorDialog fragment = new TipoVeicoloSelectorDialog();
            fragment.setTargetFragment(targetFragment, 300);
            Bundle mBundle = new Bundle();
            // The list is cast to ArrayList for the bundle, so the caller must pass an ArrayList.
            // It is stored under the key dispositiveList.
            mBundle.putParcelableArrayList("dispositiveList", (ArrayList<TipoVeicolo>) album);
            fragment.setArguments(mBundle);

            if (tipoListener != null)
                fragment.listener = tipoListener;

            // Shown through the given fragment manager with the tag listRapporti.
            fragment.show(supportFragmentManager, "listRapporti");
        }
    }

    public void setTipoVeicoloListener(TipoVeicoloSelectorDialog.OnTipoVeicoloSelectedListener listener) {
        tipoListener = listener;
    }
}
