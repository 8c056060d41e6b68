/*
 * Shows one account (Rapporto) in a card-style selector built on the generic Selector, and splits
 * an optional hint entry out of the supplied list. setItemsWithSelected stores the chosen entry
 * and separates out the hint. It then chooses what to display, either through setItemSelected or
 * through the hint text. It also wires the value area to open a SelectorRapporti fragment when
 * more than one real entry remains. That count also decides whether the choice arrow, selector
 * background and left padding are shown. The views and the items, selected and enabled state used
 * here are inherited from the superclass.
 */
package it.bps.scrigno.helpers.ui;

import androidx.fragment.app.FragmentTransaction;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.core.util.Pair;
import androidx.fragment.app.FragmentManager;

import it.bps.scrigno.entities.symerix.Rapporto;
import it.bps.scrigno.helpers.application.AndroidApplication;
import it.bps.scrigno.helpers.features.BaseDialogFragment;
import it.bps.scrigno.helpers.ui.dialog.SelectableItemsListDialog;
import it.popso.SCRIGNOapp.R;

import java.util.ArrayList;
import java.util.List;


public class SelectorRapportiCarte extends Selector<Rapporto> {

    /**
     * The entry with id -1 from the last setItemsWithSelected call; it is kept out of items and
     * compared by identity with the selected entry.
     */
    private Rapporto mHintItem;

    public SelectorRapportiCarte(Context context) {
        super(context);
        initXml();
    }

    public SelectorRapportiCarte(Context context, AttributeSet attrs) {
        super(context, attrs);
        initXml();
    }

    public SelectorRapportiCarte(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initXml();
    }

    // An entry with id -1 acts as the hint item
    private Pair<Rapporto,List<Rapporto>> extractHintItem(List<Rapporto> rapportoList){
        // If several entries have id -1, the last one wins; null entries are not hints, so they
        // stay in the returned list in their original order.
        Rapporto hintItem = null;
        List<Rapporto> newList = new ArrayList<>();

        for (Rapporto rapporto: rapportoList) {
            if(rapporto != null && rapporto.getIdRapporto() == -1)
                hintItem = rapporto;
            else
                newList.add(rapporto);
        }
        return new Pair<>(hintItem, newList);
    }

    /**
     * Runs from every constructor after the superclass constructor, so the title view must already
     * be reachable under label_title_rapporto; it is set to 14sp in the app's light font.
     */
    private void initXml(){
        textTitle = findViewById(R.id.label_title_rapporto);
        textTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textTitle.setTypeface(AndroidApplication.getFontLight());
    }

    @Override
    public Rapporto getSelected(){
        return selected;
    }

    /**
     * Turns the selector into plain text: it removes the left padding of the box and the value,
     * clears the box background and hides the choice arrow, leaving the other padding sides as
     * they were.
     */
    public void hideSelect(){
        boxContainer.setPadding(0, boxContainer.getPaddingTop(), boxContainer.getPaddingRight(), boxContainer.getPaddingBottom());
        textValue.setPadding(0, textValue.getPaddingTop(), textValue.getPaddingRight(), textValue.getPaddingBottom());

        boxContainer.setBackgroundResource(R.color.transparent);

        findViewById(R.id.img_scelta_rapporti).setVisibility(View.GONE);
    }

    @Override
    public void setItemSelected(Rapporto item){
        // The describe() text is only a first value; a real entry later gets getLabel() instead,
        // and any other entry gets an empty string.
        textValue.setText(item != null ? item.describe() : "");
        selected = item;


        // Any id of 0 or more counts as a real entry, while the hint item (-1) and null show the
        // hint view; items must already be set, because its size is read.
        if(item != null && item.getIdRapporto() > -1 ){
            hintText.setVisibility(View.GONE);
            // With a single entry there is no list to open, so the container and the button frame
            // grow to wrap the full text, up to 100 lines.
            if(items.size() == 1){


                LinearLayout rapContainer = findViewById(R.id.container_rap);
                FrameLayout frameButton = findViewById(R.id.frame_button);

                textValue.setMaxLines(100);
                ViewGroup.LayoutParams params = rapContainer.getLayoutParams();
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                rapContainer.setLayoutParams(params);

                ViewGroup.LayoutParams paramsFrame = frameButton.getLayoutParams();
                paramsFrame.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                frameButton.setLayoutParams(paramsFrame);
            }
            textValue.setText(item.getLabel());
        }else {
            hintText.setVisibility(View.VISIBLE);
            textValue.setText("");
        }

    }


    @Override
    public void setItemsWithSelected(List<Rapporto> items, String title, SelectableItemsListDialog.Callback<Rapporto> callback, FragmentManager fragmentManager, Rapporto carta, BaseDialogFragment parentFragment) {
        // A null or empty list leaves the view and its click listener unchanged.
        if (items != null && !items.isEmpty()) {

            selected = carta;

            Pair<Rapporto, List<Rapporto>> pair = extractHintItem(items);

            this.items = pair.second;
            mHintItem = pair.first;


            // Example: for [hint, A] with carta being the hint object, the hint label is shown;
            // with carta = A, A is displayed. The comparison is by reference.
            if(mHintItem != null){
                if (mHintItem == selected)
                    setHintText(mHintItem.getLabel());
                else
                    setItemSelected(carta);
            }else if(carta == null){
                // No hint exists here, so the filtered list equals the input and is non-empty; the
                // first entry is shown and setItemSelected stores it as selected.
                Rapporto item = items.get(0);
                if (!this.items.isEmpty())
                    setItemSelected(item);
            } else {
                if(!this.items.isEmpty())
                    setItemSelected(carta);
            }

            // The listener reads this.items and getSelected() on each click, so a later call to
            // this method changes what the list offers.
            valueContainer.setOnClickListener(view -> {
                if(this.items.size() > 1 && enabled){
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    try {
                        // this.items is the ArrayList built by extractHintItem, so the cast holds;
                        // the fragment is added over container_sub_fragment_selector and put on
                        // the back stack so that Back removes it.
                        SelectorRapporti selectorRapporti = SelectorRapporti.newInstance((ArrayList<Rapporto>) this.items, getSelected(), parentFragment);

                        transaction.setCustomAnimations(R.anim.fade_in_dialog, R.anim.fade_out_dialog);
                        transaction.add(R.id.container_sub_fragment_selector, selectorRapporti, selectorRapporti.getDefaultTag());
                        transaction.addToBackStack(selectorRapporti.getDefaultTag());
                        transaction.commit();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            ViewGroup frameButton = findViewById(R.id.frame_button);
            SelectorRapportiCarte selectorDispositiva = findViewById(R.id.selector_rapporto_dispositiva);

            // With at most one real entry there is nothing to choose: the current selection is
            // applied again, and the arrow, background and left padding are removed.
            if(this.items.size() < 2){
                setItemSelected(this.selected);
                findViewById(R.id.img_scelta_rapporti).setVisibility(View.GONE);
                frameButton.setBackgroundResource(0);
                frameButton.setPadding(0, frameButton.getPaddingTop(), frameButton.getPaddingRight(), frameButton.getPaddingBottom());
                frameButton.setEnabled(true);
            }else{
                // Two or more entries restore the selector look, using defaultPaddingLeft for the
                // left padding.
                findViewById(R.id.img_scelta_rapporti).setVisibility(View.VISIBLE);
                frameButton.setBackgroundResource(R.drawable.layout_edittext_selector);
                frameButton.setPadding(defaultPaddingLeft, frameButton.getPaddingTop(), frameButton.getPaddingRight(), frameButton.getPaddingBottom());

            }
        }
    }

}
