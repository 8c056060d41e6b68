/*
 * A form row that shows the chosen debit account (RapportoAddebito) and opens a selection dialog
 * on tap when more than one account is available. The constructors call initViews to inflate the
 * layout and cache its child views, then call readAttributes to apply XML strings to those views.
 * setListaRapporti must run before setRapportoSelected, because that method reads rapporti.size().
 * setListaRapporti also sets singleRapporto, which setReadOnly and setErrore check when they pick
 * a background. The enabled flag controls whether the dialog opens and whether a selection is
 * applied.
 */
package it.bps.scrigno.helpers.ui;

import androidx.fragment.app.FragmentTransaction;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.util.Pair;
import androidx.fragment.app.FragmentManager;

import it.bps.scrigno.entities.RapportoAddebito;
import it.bps.scrigno.helpers.application.AndroidApplication;
import it.bps.scrigno.helpers.features.BaseDialogFragment;
import it.bps.scrigno.helpers.utils.Utils;
import it.popso.SCRIGNOapp.R;

import java.util.ArrayList;
import java.util.List;

import app.core.util.ResultCallback;

public class SelectorRapportoDispositiva extends LinearLayout {

    public Context context;
    public LinearLayout container;
    public ImageView arrow;
    public TextView rapporto;
    public TextView hint;
    public BPSTextView title;
    public BPSTextView noText;
    public LayoutInflater inflater;
    /**
     * The entry last passed to setRapportoSelected, possibly null; the dialog receives it as the
     * current choice.
     */
    public RapportoAddebito selectedRapporto;
    /**
     * Entries from setListaRapporti, minus any whose id is blank. Null entries are kept and count
     * towards the size.
     */
    public List<RapportoAddebito> rapporti;
    public LinearLayout containerRapLayout;
    public ResultCallback selectedListener;
    public RelativeLayout containerNoText;
    public FrameLayout frameButton;
    /**
     * The entry with a blank id, whose label becomes the hint. If several entries qualify, the
     * last one wins.
     */
    public RapportoAddebito firstRapporto;
    /**
     * True when fewer than two selectable entries exist. It decides whether the arrow and the
     * selector background are shown.
     */
    public boolean singleRapporto = false;
    /**
     * While false, taps do not open the dialog and setRapportoSelected ignores its calls.
     */
    public boolean enabled = true;

    /**
     * Built without XML attributes, so readAttributes is skipped and the layout defaults stay.
     */
    public SelectorRapportoDispositiva(Context context) {
        super(context);
        this.context = context;

        initViews();
    }

    public SelectorRapportoDispositiva(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        initViews();
        // Must follow initViews, because readAttributes writes into the views that initViews looks
        // up.
        readAttributes(attrs);
    }

    public SelectorRapportoDispositiva(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        initViews();
        readAttributes(attrs);
    }

    /**
     * Passing true hides the arrow and clears the background. Passing false restores them only for
     * a multi-entry list, so a single account still looks like plain text.
     */
    public void setReadOnly(boolean b){
        View view = findViewById(R.id.img_scelta_rapporti);
        if(b){
            view.setVisibility(View.GONE);
            container.setBackground(getResources().getDrawable(android.R.color.transparent));
        }else{
            view.setVisibility(singleRapporto ? View.GONE : View.VISIBLE);
            if(!singleRapporto)
                container.setBackground(getResources().getDrawable(R.drawable.selector_edittext_selector_dispositiva));
            else
                container.setBackground(getResources().getDrawable(android.R.color.transparent));
        }
        // The value text is disabled while the row is read-only.
        rapporto.setEnabled(!b);
    }

    public final void readAttributes(AttributeSet attrs) {
        if (attrs != null) {
			// Reads the same styleable as the other selectors: index 5 is the title, 6 the preset
			// value, 1 the hint, 4 the no-data text.
			TypedArray attributes = getContext().obtainStyledAttributes(attrs, R.styleable.SelectorOperatoreTelefonico);

			String titleText = attributes.getString(5);
			String rapportoText = attributes.getString(6);
            String hintText = attributes.getString(1);
            String noTextString = attributes.getString(4);

			if (titleText != null) {
				title.setText(titleText);
			}

            if (noTextString != null) {
                noText.setText(noTextString);
            }

			if (hintText != null) {
				hint.setText(hintText);
				hint.setVisibility(View.VISIBLE);
			}

			// This runs after the hint block, so a preset value hides the hint even when a hint
			// was also given.
			if (rapportoText != null) {
				rapporto.setText(rapportoText);
				hint.setVisibility(View.GONE);
			}

			attributes.recycle();
        }
    }

    public final void initViews() {
        inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.text_button_row, this);
        containerRapLayout = (LinearLayout) findViewById(R.id.container_rap);
        frameButton = (FrameLayout) findViewById(R.id.frame_button);
        title = (BPSTextView) findViewById(R.id.label_title_rapporto);
        arrow = (ImageView) findViewById(R.id.img_scelta_rapporti);
        rapporto = (TextView) findViewById(R.id.tv_rapporto);
        hint = (TextView) findViewById(R.id.tv_hint);
        noText = (BPSTextView) findViewById(R.id.tv_no_text);
        containerNoText = (RelativeLayout) findViewById(R.id.container_no_text);
        // container and containerRapLayout both resolve container_rap, so they refer to the same
        // view.
        container = (LinearLayout) findViewById(R.id.container_rap);

        // The title is fixed at 14sp in the application's light font, whatever the layout
        // declares.
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        title.setTypeface(AndroidApplication.getFontLight());

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    /**
     * Opens the selector only when the row is enabled and offers more than one entry. With zero or
     * one entry a tap does nothing.
     */
    private void showSelectorDialog(final FragmentManager fm, final BaseDialogFragment listener) {
        if (enabled && rapporti != null && rapporti.size() > 1) {
            FragmentTransaction ft = fm.beginTransaction();
            try {
                // When rapporti comes from setListaRapporti it is the ArrayList built there, so
                // this cast holds. Any exception in the transaction is caught and only printed.
                BaseDialogFragment newFragment = SelectorRapporti.newInstance((ArrayList<RapportoAddebito>) rapporti, selectedRapporto, listener);
                ft.setCustomAnimations(R.anim.fade_in_dialog, R.anim.fade_out_dialog);
                // The dialog is added into container_sub_fragment_selector, so the hosting screen
                // must contain that container.
                ft.add(R.id.container_sub_fragment_selector, newFragment, newFragment.getDefaultTag());
                // Putting the dialog on the back stack lets the Back button remove it.
                ft.addToBackStack(newFragment.getDefaultTag());
                ft.commit();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    public void setTitle(String text){
        this.title.setText(text);
    }

    public void setAbilitato(boolean b) {
        enabled = b;
        container.setEnabled(enabled);
        rapporto.setEnabled(enabled);
        frameButton.setEnabled(enabled);

    }

    /**
     * Like setAbilitato, but the value text gets its own enabled state, independent of the row.
     */
    public void setAbilitatoRapportoSingolo(boolean b,boolean abilitaRapporto) {
        enabled = b;
        container.setEnabled(enabled);
        rapporto.setEnabled(abilitaRapporto);
        frameButton.setEnabled(enabled);

    }
    /**
     * An error shows the error drawable on frame_button. Otherwise the background matches
     * setReadOnly: the selector drawable for several entries, transparent for one.
     */
    public void setErrore(boolean b){
        ViewGroup vg = (ViewGroup) findViewById(R.id.frame_button);
        vg.setBackgroundResource(b?
                R.drawable.layout_edittext_selector_error:
                (!singleRapporto)?
                R.drawable.selector_edittext_selector_dispositiva:
                        android.R.color.transparent);
    }

    public void setHintText(String text) {
        hint.setText(text);
        hint.setVisibility(View.VISIBLE);
    }

    /**
     * With the row disabled, the call changes nothing, not even selectedRapporto.
     */
    public void setRapportoSelected(RapportoAddebito rapporto) {
        if(enabled) {
            // The listener gets null and before the views update, so it only learns that a
            // selection happened; it must read selectedRapporto itself.
            if (selectedListener != null)
                selectedListener.onResult(null);

            // With a single entry the frame is flattened: no arrow, no padding, up to 100 lines,
            // wrap_content heights, so a long label can grow the row.
            if(rapporti.size()==1){
                arrow.setVisibility(View.GONE);
                frameButton.setBackgroundResource(android.R.color.transparent);
                frameButton.setPadding(0,0,0,0);
                this.rapporto.setMaxLines(100);
                ViewGroup.LayoutParams layoutParams = containerRapLayout.getLayoutParams();
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                containerRapLayout.setLayoutParams(layoutParams);
                ViewGroup.LayoutParams layoutParams2 = frameButton.getLayoutParams();
                layoutParams2.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                frameButton.setLayoutParams(layoutParams2);
            }else{
                arrow.setVisibility(View.VISIBLE);
                frameButton.setBackgroundResource(R.drawable.layout_edittext_selector);
                // Multi-entry rows get a left inset equal to the margin_left dimension.
                int paddingLeft = (int) getResources().getDimension(R.dimen.margin_left);
                frameButton.setPadding(paddingLeft,0,0,0);
            }

            // A null entry or one with a blank id clears the text and shows the hint. For example,
            // an entry with id "" shows the hint, while an entry with id "12" shows its label.
            if (rapporto != null && Utils.isNotBlank(rapporto.getId())) {
                hint.setVisibility(View.GONE);
                this.rapporto.setText(rapporto.getLabel());
            } else {
                hint.setVisibility(View.VISIBLE);
                this.rapporto.setText("");
            }
            // The value is stored even when null, so a later dialog opens with nothing
            // preselected.
            selectedRapporto = rapporto;
        }
    }

    public void setListaRapporti(List<RapportoAddebito> listaRapporti, BaseDialogFragment targetFragment, FragmentManager supportFragmentManager) {
        List<RapportoAddebito> withoutCards = new ArrayList<>();
        // an entry without a valid id is kept apart and its label is shown as hint
        RapportoAddebito firstRapporto = null;
        // Example: for [A(id ""), B(id "1"), C(id "2")], firstRapporto is A and rapporti is [B,
        // C]. The hint becomes A's label and singleRapporto becomes false.
        for(RapportoAddebito r : listaRapporti){
            if (r != null) {
                if (!Utils.isNotBlank(r.getId()))
                    firstRapporto = r;
                else
                    withoutCards.add(r);
            }
            else {
                withoutCards.add(r);
            }
        }
        Pair<RapportoAddebito,List<RapportoAddebito>> pair = new Pair<>(firstRapporto,withoutCards);
        this.rapporti = pair.second;
        this.firstRapporto = pair.first;
        // The hint text changes only when an entry with a blank id was found.
        if(this.firstRapporto !=null) {
            this.setHintText(pair.first.getLabel());
        }

        // Each call replaces the previous click listener, binding it to the latest fragment
        // manager and target.
        container.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showSelectorDialog(supportFragmentManager, targetFragment);
            }
        });

        // rapporti is always the new list built above here, so only the size decides the state.
        if(rapporti!=null && rapporti.size() < 2){
            findViewById(R.id.img_scelta_rapporti).setVisibility(View.GONE);
            singleRapporto = true;
        }
        else {
            findViewById(R.id.img_scelta_rapporti).setVisibility(View.VISIBLE);
            singleRapporto = false;
        }
        // An empty list swaps the whole row and its title for the no-data container.
        if(rapporti.isEmpty()){
            containerNoText.setVisibility(View.VISIBLE);
            this.container.setVisibility(View.GONE);
            this.title.setVisibility(View.GONE);
        }
        else {
            containerNoText.setVisibility(View.GONE);
            this.container.setVisibility(View.VISIBLE);
            this.title.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Selects the first entry whose id matches, ignoring case. The selection goes through
     * setRapportoSelected, so the enabled flag still applies. idRapporto must be non-null once the
     * list has entries.
     */
    public void setRapportoSelectedById(String idRapporto) {
        if(Utils.isNotEmpty(rapporti)){
            for(RapportoAddebito r : rapporti)
            if(r != null && idRapporto.equalsIgnoreCase(r.getId())){
                setRapportoSelected(r);
                break;
            }
        }
    }

    /**
     * Only stores the flag; the next setReadOnly or setErrore call applies it to the views.
     */
    public void setSingleRapporto(boolean singleRapporto) {
        this.singleRapporto = singleRapporto;
    }

    public void setRapportoSelectedListener(ResultCallback listener) {
        selectedListener = listener;
    }
}
