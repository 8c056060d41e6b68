/*
 * Builds a collapsible account picker: a header row shows the current choice, and a list of rows
 * below it slides open and shut. Construction inflates the layout, fills the list from the user
 * session (favorite items, then secondary ones) and collapses it. setListaConti then replaces
 * those rows with accounts and selects one. A row tap collapses the list, moves the highlight,
 * updates the header through selectConto and notifies the callback and itemClickListener.
 * animateContainer reads the shared selection fields (selectedConto, selectedItem, hasSelection)
 * to pick the arrow icon and the row to scroll to. It also resizes the view to contentHeight while
 * the list is open.
 */
package it.bps.scrigno.helpers.ui.menulevel2;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import app.data.UserSession;
import app.di.CoreModule;
import app.di.HelperComponentImpl;
import app.core.util.ResultCallback;
import it.bps.scrigno.entities.Conto;
import it.bps.scrigno.entities.SelectorLevel2Item;
import it.bps.scrigno.helpers.ui.BPSTextView;
import it.bps.scrigno.helpers.utils.Utils;
import it.popso.SCRIGNOapp.R;

import java.util.ArrayList;
import java.util.List;

public class Level2SelectorConti extends LinearLayout {
    public static final int DEFAULT_POSITION = 0;
    /**
     * Set by selectConto and by account-row taps. Rows are matched against it by reference, not by
     * equals.
     */
    public Conto selectedConto;

    // Constructors
    public Level2SelectorConti(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // context must be assigned before init(), which reads it for drawables and for building
        // row views.
        this.context = context;
        init();
    }

    public Level2SelectorConti(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public Context context;
    public List<Conto> contos;
    public ResultCallback callback;
    public List<SelectorLevel2Item> items;
    public SelectorLevel2Item selectedItem;
    public StateChangeListener stateListener;
    public boolean hasSelection;
    public ContainerListener containerListener;
    /**
     * While true, collapsing starts no arrow rotation. Because it defaults to true, the collapse
     * run by init happens without rotating.
     */
    public boolean skipRotation = true;
    /**
     * Until setContentHeight is called, expanding makes this view fill its parent.
     */
    public int contentHeight = ViewGroup.LayoutParams.MATCH_PARENT;
    public ItemClickListener itemClickListener;

    /**
     * Order matters: inflate first so findViewById works, fill the rows, then collapse. The
     * arrow's visibility and the header handler depend on the item count that setListaVoci has
     * just produced.
     */
    public final void init() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.level2_selector, this);
        final View containerView = findViewById(R.id.layout_level2_container);
        setListaVoci();
        // Before the first layout the container's height is 0, so this slide covers no distance.
        // Its end still hides the list and resets the height to WRAP_CONTENT.
        animateContainer(false);

        final ImageView expandButton = (ImageView) findViewById(R.id.button_level2_expand);
        hasSelection = false;
        expandButton.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.selettore_dettaglio_pagamento));

        // With zero or one item the arrow is INVISIBLE (its space is kept) and the header gets no
        // click handler.
        if (items.size() < 2) {
            expandButton.setVisibility(View.INVISIBLE);
        } else {
            expandButton.setVisibility(View.VISIBLE);
            View clickItemView = findViewById(R.id.clickable_item_selector_level2);
            clickItemView.setOnClickListener(new ContiToggleClickListener(this, containerView));
        }
    }

    @Override
    public int getMinimumHeight() {
        // The header row's current height is reported as the minimum, so the collapsed size is
        // just the header. This returns 0 before layout.
        RelativeLayout clickItemView = (RelativeLayout) findViewById(R.id.clickable_item_selector_level2);
        return clickItemView.getHeight();
    }

    public void setContentHeight(int contentHeight) {
        this.contentHeight = contentHeight;
    }

    public void setSelected(SelectorLevel2Item item) {
        this.selectedItem = item;
    }

    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setCallbackOnSelected(ResultCallback callback) {
        this.callback = callback;
    }

    public void setShowInterface(ContainerListener containerListener) {
        this.containerListener = containerListener;
    }

    public void setOnStateChangeListener(StateChangeListener listener) {
        this.stateListener = listener;
    }

    /**
     * A fresh component and session object are built on every call. Rows are indexed by their
     * place in the combined favorites-then-secondary list.
     */
    public void setListaVoci() {
        HelperComponentImpl.Builder builder = HelperComponentImpl.builder();
        builder.helperModule = new CoreModule();
        UserSession DM = builder.build().dataManager();

        items = new ArrayList<>(DM.getFavoriteSortedItems());
        items.addAll(DM.getSecondarySortedItems());

        LinearLayout container = findViewById(R.id.layout_level2_container_inner);
        container.removeAllViews();

        for (int i = 0; i < items.size(); i++) {
            Level2ItemConti itemView = new Level2ItemConti(context, items.get(i), i);
            itemView.setListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Every tap collapses the list. Tapping the already selected item (same
                    // reference) does nothing more.
                    animateContainer(false);
                    SelectorLevel2Item item = itemView.selector;
                    if (item != selectedItem) {
                        selectedItem = item;
                        // Clearing comes before flagging the tapped row, so only that row ends up
                        // flagged. Reversing the two would clear it as well.
                        clearSelection();
                        animateContainer(false);
                        itemView.setTitleTypeface(true);
                        if (callback != null) {
                            callback.onResult(selectedItem);
                        }
                    }
                }
            });
            container.addView(itemView);
        }
    }

    /**
     * Casts every child of the inner container, so that container must hold only Level2ItemConti
     * rows.
     */
    public final void clearSelection() {
        LinearLayout container = findViewById(R.id.layout_level2_container_inner);

        for (int i = 0; i < container.getChildCount(); i++) {
            Level2ItemConti it = (Level2ItemConti) container.getChildAt(i);
            it.setTitleTypeface(false);
        }
    }

    public void setListaConti(List<Conto> contos) {
        setListaConti(contos, 0);
    }

    /**
     * contos must be non-empty, and defaultPosition must be a valid index into it, because
     * contos.get(defaultPosition) is called unconditionally. Any rows built from session items are
     * discarded.
     */
    public void setListaConti(List<Conto> contos, int defaultPosition) {
        this.contos = contos;

        LinearLayout container = findViewById(R.id.layout_level2_container_inner);
        container.removeAllViews();

        for (int i = 0; i < this.contos.size(); i++) {
            Level2ItemConti itemView = new Level2ItemConti(context, this.contos.get(i), i);
            itemView.setOnItemClickListener(new Level2ItemConti.OnItemClickListener() {
                @Override
                public void onItemClick(Conto conto, int position, View v) {
                    animateContainer(false);
                    Conto c = itemView.conto;
                    if (c != selectedConto) {
                        selectedConto = c;
                        clearSelection();
                        animateContainer(false);
                        itemView.setTitleTypefaceAlt(true);
                        if (callback != null) {
                            callback.onResult(selectedConto);
                        }
                    }

                    selectConto(Level2SelectorConti.this.contos.get(position));
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(conto, position, v);
                    }
                }
            });
            container.addView(itemView);
        }

        // The default account is pushed into the header without a tap. The listener receives a
        // null View, which marks this initial call.
        selectConto(this.contos.get(defaultPosition));
        if (itemClickListener != null) {
            itemClickListener.onItemClick(this.contos.get(defaultPosition), defaultPosition, null);
        }

        ImageView expandButton = (ImageView) findViewById(R.id.button_level2_expand);

        // A single account hides the arrow with GONE, so no space is kept, and drops the header's
        // click handler. With more accounts the arrow is shown and the header gets the toggle
        // handler.
        if (this.contos != null && this.contos.size() == 1) {
            expandButton.setVisibility(View.GONE);
            View clickItemView = findViewById(R.id.clickable_item_selector_level2);
            clickItemView.setOnClickListener(null);
        } else {
            expandButton.setVisibility(View.VISIBLE);
            View clickItemView = findViewById(R.id.clickable_item_selector_level2);
            clickItemView.setOnClickListener(new ContiToggleClickListener(this, findViewById(R.id.layout_level2_container)));
        }
    }

    /**
     * Setting hasSelection makes later animateContainer calls use the white arrow icons. Only the
     * row holding this exact Conto reference gets the alt typeface flag; every other row is set to
     * false.
     */
    public void selectConto(Conto c) {
        hasSelection = true;
        selectedConto = c;
        ImageView expandButton = (ImageView) this.findViewById(R.id.button_level2_expand);
        expandButton.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ico_arrow_rigth_white_profilo));
        RelativeLayout clickItemView = (RelativeLayout) this.findViewById(R.id.clickable_item_selector_level2);
        clickItemView.setBackground(ContextCompat.getDrawable(context, R.drawable.profilo_rettangolo_massimali_select));

        BPSTextView tv = (BPSTextView) findViewById(R.id.selector_level2_description1);
        tv.setText(c.getLabel());
        tv.setTextColor(Color.WHITE);

        LinearLayout container = findViewById(R.id.layout_level2_container_inner);

        for (int i = 0; i < container.getChildCount(); i++) {
            Level2ItemConti it = (Level2ItemConti) container.getChildAt(i);
            it.setTitleTypefaceAlt(c == it.conto);
        }
    }

    /**
     * show true scrolls to the selection and slides the list down. show false slides it up and,
     * once the slide ends, hides it and restores WRAP_CONTENT.
     */
    public void animateContainer(boolean show) {
        if (show) {
            //Scrollo fino al conto selezionato
            final ScrollView scrollView = (ScrollView) this.findViewById(R.id.scroll_level2_selector);
            LinearLayout container = findViewById(R.id.layout_level2_container_inner);

            int position = 0;
            for (int i = 0; i < container.getChildCount(); i++) {
                Level2ItemConti it = (Level2ItemConti) container.getChildAt(i);
                // Rows built from accounts are matched on conto, and rows built from session items
                // on selector, both by reference.
                if (it.conto != null ? it.conto == selectedConto : selectedItem == it.selector)
                    break;
                // Each row before the selected one adds 55dp, truncated per row. At density 2.0
                // with the selection at index 3, the offset is 3 × 110 = 330 px. If the selection
                // matches no row, the offset spans all rows.
                position += (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 55, getResources().getDisplayMetrics());
            }

            final int finalPosition = position;

            // The computed offset goes to ContiScrollRunnable. post runs it on a later turn of the
            // UI thread, after this method has made the container visible.
            scrollView.post(new ContiScrollRunnable(scrollView, finalPosition));
        }

        final LinearLayout containerLayout = (LinearLayout) findViewById(R.id.layout_level2_container);
        final ImageView expandButton = (ImageView) findViewById(R.id.button_level2_expand);
        Animation.AnimationListener al = null;
        TranslateAnimation slide;

        if (show) {
            if (this.containerListener != null) {
                this.containerListener.showContainer(false);
            }
            // While open, the whole view takes contentHeight (MATCH_PARENT unless setContentHeight
            // was called).
            this.getLayoutParams().height = contentHeight;
            // The slide starts one container height above its final place and ends at 0.
            slide = new TranslateAnimation(0, 0, -containerLayout.getHeight(), 0);
            Utils.R((Activity) context);

            containerLayout.setVisibility(View.VISIBLE);

            if (hasSelection) {
                expandButton.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ico_arrow_down_white_profilo));
            } else {
                expandButton.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.selettore_dettaglio));
            }

            // Expansion is reported at once, whereas collapse is reported only when its slide
            // ends.
            if (stateListener != null) {
                stateListener.onStateChanged(true);
            }

            al = new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation arg0) {
                    // Load Animation
                    Animation rotateUp = AnimationUtils.loadAnimation(context, R.anim.rotate_down_right);
                    expandButton.startAnimation(rotateUp);
                }

                @Override
                public void onAnimationRepeat(Animation arg0) {
                }

                @Override
                public void onAnimationEnd(Animation arg0) {
                }
            };
        } else {
            // containerListener always gets the inverse of show: false when expanding, true when
            // collapsing.
            if (this.containerListener != null) {
                this.containerListener.showContainer(true);
            }
            if (hasSelection) {
                expandButton.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ico_arrow_rigth_white_profilo));
            } else {
                expandButton.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.selettore_dettaglio_pagamento));
            }

            // Moves up by the container's own height, ending fully above its resting place.
            slide = new TranslateAnimation(0, 0, 0, -containerLayout.getHeight());
            al = new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation arg0) {
                    if (!skipRotation) {
                        // Load Animation
                        Animation rotateUp = AnimationUtils.loadAnimation(context, R.anim.rotate_right_down);
                        expandButton.startAnimation(rotateUp);
                    }
                }

                @Override
                public void onAnimationRepeat(Animation arg0) {
                }

                @Override
                public void onAnimationEnd(Animation arg0) {
                    //Tolgo eventuale altezza
                    Level2SelectorConti.this.getLayoutParams().height = LayoutParams.WRAP_CONTENT;

                    // The rows stay visible for the whole slide. GONE then frees their space, so
                    // the view wraps to the header alone.
                    containerLayout.setVisibility(View.GONE);
                    if (stateListener != null) {
                        stateListener.onStateChanged(false);
                    }
                }
            };
        }

        slide.setAnimationListener(al);

        // Both the slide and the enclosing set run for 200 ms.
        slide.setDuration(200);
        slide.setInterpolator(new AccelerateInterpolator(0.5f));

        AnimationSet animSet = new AnimationSet(true);
        animSet.setDuration(200);
        animSet.addAnimation(slide);

        containerLayout.startAnimation(animSet);
    }

    /**
     * Receives the inverse of the expansion state, as noted in animateContainer.
     */
    public interface ContainerListener {
        void showContainer(boolean open);
    }

    /**
     * Called on every account-row tap with its View. setListaConti also calls it once with a null
     * View for the default account.
     */
    public interface ItemClickListener {
        void onItemClick(Conto conto, int position, View v);
    }

    /**
     * Receives true when an expansion starts and false when a collapse finishes.
     */
    @FunctionalInterface
    public interface StateChangeListener {
        void onStateChanged(boolean expanded);
    }
}
