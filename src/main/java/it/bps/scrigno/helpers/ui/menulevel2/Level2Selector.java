/*
 * Runs a collapsible second-level selector: a header shows the current choice and, when tapped, a
 * list of Level2Item rows slides down from above it. Construction inflates the layout, fills the
 * rows from the user session's favorite items and then its secondary items, collapses the list and
 * sets up the expand arrow. Later calls can replace the rows with a given list or with Rapporto
 * entries. Selection is tracked by reference in selectedItem, mirrored in the rows' title fonts
 * and reported through selectionCallback, and while the list is open the host fragment's scroll
 * view is frozen.
 */
package it.bps.scrigno.helpers.ui.menulevel2;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.core.content.ContextCompat;

import it.bps.scrigno.entities.Carta;
import it.bps.scrigno.entities.CartaDebito;
import it.bps.scrigno.entities.CartaPrepagata;
import it.bps.scrigno.entities.Conto;
import it.bps.scrigno.entities.SelectorLevel2Item;
import it.bps.scrigno.entities.enumeration.SelectorLevel2ItemType;
import it.bps.scrigno.entities.impostazioni.Rapporto;
import it.bps.scrigno.helpers.ui.BPSTextView;
import it.bps.scrigno.helpers.utils.Utils;
import it.popso.SCRIGNOapp.R;

import java.util.ArrayList;
import java.util.List;

import app.features.dispositiva.Level2SelectorListener;
import app.di.HelperComponentImpl;
import app.di.CoreModule;
import app.data.UserSession;
import app.core.util.ResultCallback;

public class Level2Selector extends LinearLayout {

    public View dividerView;
    public static final int DEFAULT_OFFSET = 0;

    /**
     * Declares no methods, but the code casts any registered listener to Level2SelectorListener to
     * reach its fragment's scroll view, so only that type may be registered.
     */
    public interface OnStateChangeListener {
    }

    /**
     * When true, collapsing plays no arrow rotation; the rotate-back animation runs only when this
     * is false.
     */
    public boolean rotationEnabled = true;
    public Context context;
    public List<SelectorLevel2Item> items;
    public SelectorLevel2Item selectedItem;
    public ArrayList<Rapporto> rapporti;
    public Rapporto selectedRapporto;

    public ResultCallback selectionCallback;

    /**
     * -1 equals LayoutParams.MATCH_PARENT, so until setContentHeight is called the expanded
     * selector fills its parent.
     */
    public int contentHeight = -1;
    public OnStateChangeListener stateChangeListener;

    public Level2Selector(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public Level2Selector(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initView();
    }

    public void setContentHeight(int contentHeight) {
        this.contentHeight = contentHeight;
    }

    /**
     * Order matters: setListaVoci fills items before configureExpandButton reads its size. The
     * collapse here runs before the first layout, when the container height is 0, so the list
     * simply ends up hidden.
     */
    public final void initView() {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.level2_selector, this);
        View containerLayout = findViewById(R.id.layout_level2_container);

        setListaVoci();
        animateExpansion(false);

        ImageView expandButton = (ImageView) findViewById(R.id.button_level2_expand);
        expandButton.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.selettore_dettaglio_pagamento));
        configureExpandButton(containerLayout, expandButton);

        dividerView = findViewById(R.id.selector_divider);
    }

    public final void configureExpandButton(View containerLayout, ImageView expandButton) {
        // With zero or one item there is nothing to switch to, so the arrow is hidden and the
        // header ignores taps.
        if (items.size() < 2) {
            expandButton.setVisibility(View.INVISIBLE);
            findViewById(R.id.clickable_item_selector_level2).setOnClickListener(null);
        } else {
            View clickableArea = findViewById(R.id.clickable_item_selector_level2);
            expandButton.setVisibility(View.VISIBLE);
            clickableArea.setOnClickListener(new LevelSelectorToggleListener(this,containerLayout));
        }
    }

    public void setOnStateChangeListener(OnStateChangeListener stateChangeListener) {
        this.stateChangeListener = stateChangeListener;
    }

    /**
     * Expanding scrolls the list to the selected row, grows this view to contentHeight and slides
     * the container in. Collapsing slides it up and only hides it and restores wrap-content height
     * when the animation ends. Both directions use a 200 ms accelerating transition.
     */
    public void animateExpansion(boolean expand) {
        if (expand) {
            ScrollView view = ((ScrollView) findViewById(R.id.scroll_level2_selector));
            LinearLayout inner = (LinearLayout) findViewById(R.id.layout_level2_container_inner);
            int iViewHeight = 0;
            for (int i = 0; i < inner.getChildCount(); i++) {
                Level2Item item = (Level2Item) inner.getChildAt(i);
                if (this.selectedItem == item.selector) {
                    break;
                }
                // Each row before the selected one adds 55dp: with the selected row third and a
                // density of 2.0, the offset is 2 × 110 = 220 px. If no row matches, the sum
                // covers all rows.
                iViewHeight = (int) (((float) iViewHeight) + TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 55.0f, getResources().getDisplayMetrics()));
            }
            // Posted so the scroll runs later on the UI thread's message queue rather than inside
            // this call.
            view.post(new ScrollToRunnable(view, iViewHeight));
        }
        final LinearLayout containerLayout = (LinearLayout) findViewById(R.id.layout_level2_container);
        final ImageView expandButton = (ImageView) findViewById(R.id.button_level2_expand);
        Animation animation;
        if (expand) {
            getLayoutParams().height = this.contentHeight;
            // Starts one container height above its final place, so the list slides down into
            // view.
            animation = new TranslateAnimation(0.0f, 0.0f, (float) (-containerLayout.getHeight()), 0.0f);
            // The context must be an Activity for this cast.
            Utils.hideKeyboard((Activity) this.context);

            containerLayout.setVisibility(View.VISIBLE);
            expandButton.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.selettore_dettaglio));

            // Block the outer scroll while the list is open
            if (this.stateChangeListener != null) {
                ((Level2SelectorListener) this.stateChangeListener).fragment.mScrollVIew.scrollingEnabled = false;
            }

            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    Animation rotateDown = AnimationUtils.loadAnimation(context, R.anim.rotate_down_right);
                    expandButton.startAnimation(rotateDown);
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        } else {
            expandButton.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.selettore_dettaglio_pagamento));
            // Ends one container height above its place, moving the list up out of sight before it
            // is hidden.
            animation = new TranslateAnimation(0.0f, 0.0f, 0.0f, (float) (-containerLayout.getHeight()));

            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    if(!rotationEnabled) {
                        Animation rotateUp = AnimationUtils.loadAnimation(context, R.anim.rotate_right_down);
                        expandButton.startAnimation(rotateUp);
                    }
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // The height is restored only after the slide, so the list stays visible while
                    // it moves.
                    getLayoutParams().height = LayoutParams.WRAP_CONTENT;
                    containerLayout.setVisibility(View.GONE);

                    if (stateChangeListener != null)
                        ((Level2SelectorListener) stateChangeListener).fragment.mScrollVIew.scrollingEnabled = true;
                }
                @Override
                public void onAnimationRepeat(Animation animation) {}
            });
        }

        animation.setDuration(200);
        animation.setInterpolator(new AccelerateInterpolator(0.5f));
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.setDuration(200);
        animationSet.setInterpolator(new AccelerateInterpolator(0.5f));
        animationSet.addAnimation(animation);

        // The set carries the same duration and interpolator as the single animation, and the set
        // is what runs on the container.
        containerLayout.startAnimation(animationSet);
    }

    public void setCallbackOnSelected(ResultCallback selectionCallback) {
        this.selectionCallback = selectionCallback;
    }

    /**
     * Shows the item's label in the header and gives only the matching row the regular font.
     * Account and card labels fall back to "-" when null; other items are upper-cased, except MAV
     * ones, and must have a non-null label.
     */
    public void updateDescription(SelectorLevel2Item item) {
        this.selectedItem = item;
        BPSTextView descrizioneConto = (BPSTextView) findViewById(R.id.selector_level2_description1);

        if (item.getSubject() instanceof Conto) {
            Conto conto = (Conto) item.getSubject();
            String label = conto.getLabel() != null?conto.getLabel():"-";
            SpannableStringBuilder builder = new SpannableStringBuilder(label);
            descrizioneConto.setText(builder);
        } else if (item.getSubject() instanceof Carta) {
            Carta carta = (Carta) item.getSubject();
            String strToSet = carta.getLabel()!=null?carta.getLabel():"-";
            SpannableStringBuilder builder = new SpannableStringBuilder(strToSet);
            descrizioneConto.setText(builder);
        }
        else if (item.getSubject() instanceof CartaDebito || item.getSubject() instanceof CartaPrepagata) {
            String strToSet = "-";
            if (item.getSubject() instanceof CartaDebito) {
                CartaDebito cartaDeb = (CartaDebito) item.getSubject();
                strToSet = cartaDeb.getLabel()!=null?cartaDeb.getLabel():"-";
            }
            else {
                CartaPrepagata cartaPrep = (CartaPrepagata) item.getSubject();
                strToSet = cartaPrep.getLabel()!=null?cartaPrep.getLabel():"-";
            }
            SpannableStringBuilder builder = new SpannableStringBuilder(strToSet);
            descrizioneConto.setText(builder);
        }
        else {
            String label = item.getLabel();
            label = label.toUpperCase();

            if (item.getTipo().equals(SelectorLevel2ItemType.MAV)) {
                label = item.getLabel();
            }

            // Bold runs from the first space to the end: for "PAGA BOLLETTINO" the space is at
            // index 4, so indices 4 to 15 become bold. With no space, or with a space at index 0,
            // nothing is bold.
            int iSpanEnd = label.indexOf(' ');
            int iTotalLength = label.length();

            SpannableStringBuilder builder = new SpannableStringBuilder(label);
            if (iSpanEnd > 0)
                builder.setSpan(new StyleSpan(Typeface.BOLD), iSpanEnd, iTotalLength, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

            descrizioneConto.setText(builder);
        }

        LinearLayout voci = (LinearLayout) findViewById(R.id.layout_level2_container_inner);
        for (int i = 0; i < voci.getChildCount(); i++) {
            Level2Item vociItem = (Level2Item) voci.getChildAt(i);
            vociItem.setTitleTypeface(item == vociItem.selector);
        }
    }

    /**
     * Collapses first. Only a different selector, compared by reference, resets all row fonts,
     * marks the new row and calls the callback with the new item; tapping the current row just
     * closes the list.
     */
    public final void selectItem(Level2Item item) {
        animateExpansion(false);
        if (item.selector != this.selectedItem) {
            this.selectedItem = item.selector;
            clearSelection();
            animateExpansion(false);
            item.setTitleTypeface(true);
            if (this.selectionCallback != null) {
                this.selectionCallback.onResult(this.selectedItem);
            }
        }
    }

    public final void clearSelection() {
        LinearLayout voci = (LinearLayout) findViewById(R.id.layout_level2_container_inner);
        for (int i = 0; i < voci.getChildCount(); i++) {
            ((Level2Item) voci.getChildAt(i)).setTitleTypeface(false);
        }
    }

    public void setTitle(String title) {
        BPSTextView label = (BPSTextView) findViewById(R.id.selector_level2_description1);
        label.setText(title);
    }

    /**
     * Rows built here use Level2ItemSelectListener, and the expand button is reconfigured for the
     * new count, which can hide it.
     */
    public void setListaVoci(List<SelectorLevel2Item> items) {
        this.items = items;
        LinearLayout container = (LinearLayout) findViewById(R.id.layout_level2_container_inner);
        container.removeAllViews();

        for (int i = 0; i < this.items.size(); i++) {
            Level2Item item = new Level2Item(context,items.get(i));
            item.setListener(new Level2ItemSelectListener(this,item));
            container.addView(item);
        }

        View containerLayout = findViewById(R.id.layout_level2_container);
        final ImageView expandButton = (ImageView) findViewById(R.id.button_level2_expand);
        configureExpandButton(containerLayout, expandButton);
    }

    /**
     * Builds a session through the dependency builder on every call and lists favorites first,
     * then secondary items. The expand button is not reconfigured here; initView does that right
     * after.
     */
    public void setListaVoci() {
        HelperComponentImpl.Builder builder = HelperComponentImpl.builder();
        builder.coreModule = new CoreModule();
        UserSession dataManager = builder.build().dataManager();
        this.items = new ArrayList<>(dataManager.getFavoriteSortedItems());
        this.items.addAll(dataManager.getSecondarySortedItems());

        LinearLayout container = (LinearLayout) findViewById(R.id.layout_level2_container_inner);
        container.removeAllViews();

        for (int i = 0; i < this.items.size(); i++) {
            Level2Item item = new Level2Item(context,items.get(i));
            item.setListener(new Level2ItemClickListener(this,item));
            container.addView(item);
        }
    }

    /**
     * Rows here hold a rapporto instead of a selector; items, selectedItem and the expand button
     * are left as they were.
     */
    public void setListaVociRapporto(ArrayList<Rapporto> rapporti) {
        this.rapporti = rapporti;
        LinearLayout container = (LinearLayout) findViewById(R.id.layout_level2_container_inner);
        container.removeAllViews();
        for (int i = 0; i < this.rapporti.size(); i++) {
            Level2Item item = new Level2Item(context,rapporti.get(i));
            item.setListener(new RapportoSelectClickListener(this,item));
            container.addView(item);
        }
    }

    /**
     * Reports the current height of the tappable header row, which is what the selector shows when
     * collapsed.
     */
    @Override
    public int getMinimumHeight() {
        RelativeLayout clickableArea = (RelativeLayout) findViewById(R.id.clickable_item_selector_level2);
        return clickableArea.getHeight();
    }

    /**
     * Records the selection without changing the header text or the row fonts; updateDescription
     * does both.
     */
    public void setSelected(SelectorLevel2Item item) {
        selectedItem = item;
    }

    /**
     * Works only after initView, which looks up the divider view.
     */
    public void setDividerVisibility(boolean value) {
        int visValue = value  ? View.VISIBLE : View.GONE;
        this.dividerView.setVisibility(visValue);
    }
}
