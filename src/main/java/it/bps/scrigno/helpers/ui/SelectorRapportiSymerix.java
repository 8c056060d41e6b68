/*
 * Provides a standalone account picker that inflates text_button_row into itself and shows either
 * the selected Rapporto or a hint text. Entries whose account number is empty are treated as the
 * hint. populate separates that entry out, selects a default and styles the row by how many
 * entries remain. It also makes a click on the row open a SelectorRapporti fragment.
 * setItemSelected keeps the value and hint views in step and reports each change to an optional
 * ResultCallback, while setEnabled and the two data-binding adapters toggle interaction and
 * appearance.
 */
package it.bps.scrigno.helpers.ui;

import androidx.fragment.app.FragmentTransaction;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.util.Pair;
import androidx.databinding.BindingAdapter;
import androidx.fragment.app.FragmentManager;

import it.bps.scrigno.entities.symerix.Rapporto;
import it.bps.scrigno.helpers.application.AndroidApplication;
import it.bps.scrigno.helpers.features.BaseDialogFragment;
import it.bps.scrigno.helpers.utils.Utils;
import it.popso.SCRIGNOapp.R;

import java.util.ArrayList;
import java.util.List;


import app.core.util.ResultCallback;

public class SelectorRapportiSymerix extends LinearLayout {
    public Context context;
    public LayoutInflater layoutInflater;
    public ImageView arrowImage;
    public BPSTextView labelTitle;
    public TextView rapportoText;
    public LinearLayout rapContainer;

    public FrameLayout frameButton;
    /**
     * The left padding the button frame has in the inflated layout, captured in initViews and
     * restored whenever the row again offers a choice.
     */
    public int defaultPaddingLeft;

    /**
     * The same view as rapContainer (both are container_rap); it receives the click listener and
     * the enabled or disabled background.
     */
    public LinearLayout clickContainer;

    public TextView hintText;

    /**
     * The entry with an empty account number from the last populate call; it is not part of items.
     */
    public Rapporto hintItem;

    /**
     * Checked on each click; when false the list does not open.
     */
    public boolean enabled;

    /**
     * The entries without the hint, held as an ArrayList built by populate; null until populate
     * runs.
     */
    public List<Rapporto> items;

    public Rapporto selectedRapporto;
    /**
     * Called with null on each selection change, so the listener must read the new state from this
     * view.
     */
    public ResultCallback extraSelectedListener;

    public SelectorRapportiSymerix(Context context) {
        super(context);
        this.context = context;
        // The views must be looked up before applyAttributes writes to them, hence this order in
        // every constructor.
        initViews();
        applyAttributes(null);
    }

    public SelectorRapportiSymerix(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
        applyAttributes(attrs);
    }

    public SelectorRapportiSymerix(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
        applyAttributes(attrs);
    }

    /**
     * Maps the binding attribute enabled to a full enable change that also updates the arrow and
     * the text state.
     */
    @BindingAdapter("enabled")
    public static void setErrore(final SelectorRapportiSymerix dataSelector, boolean enabled) {
        dataSelector.setEnabled(enabled, false);
    }

    /**
     * enabledWithSelection only changes the flag and the background, leaving the arrow and the
     * text as populate set them.
     */
    @BindingAdapter("enabledWithSelection")
    public static void setErroreWithSelection(final SelectorRapportiSymerix dataSelector, boolean enabled) {
        dataSelector.setEnabled(enabled, true);
    }

    public final void applyAttributes(final AttributeSet attrs) {
        if (attrs != null) {
            // The selector reuses the SelectorOperatoreTelefonico styleable and reads its entries
            // by index.
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.SelectorOperatoreTelefonico);

            String label = a.getString(5);
            String rapporto = a.getString(6);
            String placeHolderText = a.getString(1);


            if (label != null) {
                labelTitle.setText(label);
            }

            if (placeHolderText != null) {
                hintText.setText(placeHolderText);
                hintText.setVisibility(View.VISIBLE);
            }

            // A preset value is applied after the placeholder, so when both are given the hint is
            // hidden and the value is shown.
            if (rapporto != null) {
                rapportoText.setText(rapporto);
                hintText.setVisibility(View.GONE);
            }

            // The TypedArray must be recycled once its values are read.
            a.recycle();
        }
    }

    public final void initViews() {
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // The layout is attached directly to this LinearLayout, so every later findViewById
        // searches that inflated content.
        layoutInflater.inflate(R.layout.text_button_row, this);

        labelTitle = findViewById(R.id.label_title_rapporto);
        arrowImage = findViewById(R.id.img_scelta_rapporti);
        rapportoText = findViewById(R.id.tv_rapporto);
        hintText = findViewById(R.id.tv_hint);
        rapContainer = findViewById(R.id.container_rap);
        frameButton = findViewById(R.id.frame_button);
        defaultPaddingLeft = findViewById(R.id.frame_button).getPaddingLeft();

        clickContainer = findViewById(R.id.container_rap);

        // Selectors start enabled until setEnabled is called.
        enabled = true;

        labelTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        labelTitle.setTypeface(AndroidApplication.getFontLight());
    }

    public void setExtraSelectedListener(ResultCallback callback) {
        this.extraSelectedListener = callback;
    }

    public void setErroreSelector(boolean isError) {
        ViewGroup frameButton = findViewById(R.id.frame_button);
        // Only swaps the button frame's background between the normal and the error drawable;
        // padding and visibility stay as they are.
        frameButton.setBackgroundResource(!isError ?
                R.drawable.layout_edittext_selector :
                R.drawable.layout_edittext_selector_error);
    }

    public void setItems(List<Rapporto> items, String title, FragmentManager fragmentManager, BaseDialogFragment parentFragment){
        // The first entry is preselected, so the list must be non-null and non-empty here, because
        // get(0) runs before populate checks it; the title argument is not read.
        Rapporto item = items.get(0);
        populate(items, fragmentManager, item, parentFragment);
    }

    public void setItems(List<Rapporto> items, String title, FragmentManager fragmentManager, Rapporto item, BaseDialogFragment parentFragment){
        populate(items, fragmentManager, item, parentFragment);
    }

    private void showSelectorDialog(FragmentManager fragmentManager, BaseDialogFragment parentFragment){
        // Opens the list only when there are at least two entries and the selector is enabled; any
        // failure while building or committing the transaction is printed and otherwise ignored.
        if (items.size() > 1 && enabled) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            try {
                // items comes from populate as an ArrayList, so the cast holds; the fragment goes
                // into container_sub_fragment_selector and onto the back stack so that Back closes
                // it.
                SelectorRapporti selectorRapporti = SelectorRapporti.newInstance((ArrayList<Rapporto>) items, selectedRapporto, parentFragment);

                transaction.setCustomAnimations(R.anim.fade_in_dialog, R.anim.fade_out_dialog);
                transaction.add(R.id.container_sub_fragment_selector, selectorRapporti, selectorRapporti.getDefaultTag());
                transaction.addToBackStack(selectorRapporti.getDefaultTag());
                transaction.commit();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void populate(List<Rapporto> items, FragmentManager fragmentManager, Rapporto item, BaseDialogFragment parentFragment) {
        if (items != null && !items.isEmpty()) {

            // The default comes from the unfiltered list, so it may be the hint entry itself;
            // setItemSelected then shows the hint view instead of a value.
            if(item == null)
                item = items.get(0);

            // Entries without an account number act as the hint item
            Rapporto rapportoHintItem = null;
            List<Rapporto> rapportiNotHintItems = new ArrayList<>();
            // If several entries lack an account number, the last one wins; null entries stay in
            // items.
            for (Rapporto rapporto : items) {
                if(rapporto != null && Utils.isEmptyValue(rapporto.getNumeroRapporto()))
                    rapportoHintItem = rapporto;
                else
                    rapportiNotHintItems.add(rapporto);
            }

            // Example: [H (no number), A, B] with item null gives hintItem H and items [A, B]; H
            // is selected, so the hint shows, and the arrow is visible because two entries remain.
            Pair<Rapporto, List<Rapporto>> pair = new Pair<>(rapportoHintItem, rapportiNotHintItems);
            this.hintItem = pair.first;
            this.items = pair.second;


            // An empty filtered list means only the hint existed, so nothing is selected here.
            if(!this.items.isEmpty()){
                setItemSelected(item);
            }

            clickContainer.setOnClickListener(view -> {

                showSelectorDialog(fragmentManager, parentFragment);

            });

            ViewGroup frameButton = findViewById(R.id.frame_button);
            ViewGroup rootContainerRapporto = findViewById(R.id.container_rap);
            // With one entry or none the row becomes plain text: the selection is applied again,
            // the arrow is hidden, the backgrounds are cleared, and the frame's left, top and
            // bottom padding are set to zero.
            if(this.items.size() < 2){
                setItemSelected(selectedRapporto);
                findViewById(R.id.img_scelta_rapporti).setVisibility(View.GONE);
                frameButton.setBackgroundResource(android.R.color.transparent);
                frameButton.setPadding(0, 0, frameButton.getPaddingRight(), 0);
                rootContainerRapporto.setBackgroundResource(android.R.color.transparent);

            }else{
                findViewById(R.id.img_scelta_rapporti).setVisibility(View.VISIBLE);
                frameButton.setBackgroundResource(R.drawable.layout_edittext_selector);
                frameButton.setPadding(defaultPaddingLeft, frameButton.getPaddingTop(), frameButton.getPaddingRight(), frameButton.getPaddingBottom());
                rootContainerRapporto.setBackgroundResource(R.drawable.selector_edittext_selector_dispositiva);
            }
            // The hint label is written last, and setHintText also makes the hint view visible.
            if(hintItem != null)
                setHintText(hintItem.getLabel());
        }
    }


    public void setItemSelected(Rapporto item){
        // The text is set before the first notification, so that call already sees the new text
        // but still the previous selectedRapporto.
        rapportoText.setText(item != null && Utils.hasValue(item.getNumeroRapporto()) ? item.describe() : "");
        if(extraSelectedListener != null)
            extraSelectedListener.onResult(null);

        // A non-null entry with an account number is a real selection; null and the hint item hide
        // the value and show the hint. items is read here, so populate must have run first.
        if(item != null && Utils.hasValue(item.getNumeroRapporto()) ){
            // With a single entry the container and the button frame grow to wrap the full text,
            // up to 100 lines.
            if(items.size() == 1){
                rapportoText.setMaxLines(100);
                ViewGroup.LayoutParams params = rapContainer.getLayoutParams();
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                rapContainer.setLayoutParams(params);

                ViewGroup.LayoutParams paramsFrame = frameButton.getLayoutParams();
                paramsFrame.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                frameButton.setLayoutParams(paramsFrame);


            }
            rapportoText.setText(item.describe());

            rapportoText.setVisibility(View.VISIBLE);
            hintText.setVisibility(View.GONE);
        }else{
            rapportoText.setText("");
            rapportoText.setVisibility(View.GONE);
            hintText.setVisibility(View.VISIBLE);
        }

        // Stored for the null and hint cases too, so selectedRapporto may be the hint item; the
        // listener then gets its second call for this change.
        selectedRapporto = item;
        if(extraSelectedListener != null)
            extraSelectedListener.onResult(null);
    }

    public void setHintText(String hint){
        hintText.setText(hint);
        hintText.setVisibility(View.VISIBLE);
    }

    /**
     * With flagDefault true, only the flag and the background change. With false, the arrow is
     * shown only when enabled with more than one entry, and the value text is enabled or disabled.
     */
    public void setEnabled(boolean enabled, boolean flagDefault){
        this.enabled = enabled;

        if(!flagDefault) {
            arrowImage.setVisibility(enabled && items != null && items.size() > 1 ?
                    View.VISIBLE : View.GONE);
            rapportoText.setEnabled(enabled);
        }

        // The colour goes to container_rap and replaces the background that populate chose for it.
        int drawable = enabled ? R.color.text_white : R.color.gray_dark;
        clickContainer.setBackgroundResource(drawable);
    }
}
