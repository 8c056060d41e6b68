/*
 * Builds a collapsible selector of Level2ItemMassimali rows, with a header showing the current
 * choice and a list that slides open and shut. The rows can come from three sources: session
 * items, a caller-supplied item list, or a Rapporto list. Each source wires its rows to a
 * different listener object built from this view and the row. selectItem and selectRapporto update
 * the shared selection state and row typefaces. animateContainer reads that state to pick arrow
 * icons and to scroll to the row whose selector matches selectedItem. The expand and collapse
 * sequence, icons and listener calls match Level2SelectorConti, and the container listener type is
 * borrowed from it.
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
import it.bps.scrigno.entities.SelectorLevel2Item;
import it.bps.scrigno.entities.impostazioni.Rapporto;
import it.bps.scrigno.helpers.ui.BPSTextView;
import it.bps.scrigno.helpers.utils.Utils;
import it.popso.SCRIGNOapp.R;

import java.util.ArrayList;
import java.util.List;

public class Level2SelectorMassimali extends LinearLayout {
    public static final int DEFAULT_POSITION = 0;
    /**
     * Set only by selectRapporto. Rows are compared to it by reference.
     */
    public Rapporto selectedRapporto;

    public Level2SelectorMassimali(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Assigned before init(), which needs context for drawables and row views.
        this.context = context;
        init();
    }

    public Level2SelectorMassimali(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public Context context;
    public ArrayList<Rapporto> rapporti;
    public ResultCallback callback;
    public List<SelectorLevel2Item> items;
    public SelectorLevel2Item selectedItem;
    public StateChangeListener stateListener;
    public boolean hasSelection;
    /**
     * Uses Level2SelectorConti's interface type, so one implementation can be given to both
     * selectors.
     */
    public Level2SelectorConti.ContainerListener containerListener;
    /**
     * Without setContentHeight an expanded view fills its parent.
     */
    public int contentHeight = ViewGroup.LayoutParams.MATCH_PARENT;
    /**
     * When true, collapsing skips the arrow rotation. Since it starts true, the collapse in init
     * never rotates.
     */
    public boolean skipRotation = true;

    public final void init() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.level2_selector, this);
        final View containerView = findViewById(R.id.layout_level2_container);
        setListaVoci();
        // Runs before any layout, so the slide has zero distance. Its end still hides the list and
        // sets WRAP_CONTENT.
        animateContainer(false);

        final ImageView expandButton = (ImageView) findViewById(R.id.button_level2_expand);
        hasSelection = false;
        expandButton.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.selettore_dettaglio_pagamento));
        bindExpandButton(containerView, expandButton);
    }

    /**
     * Shared by init and setListaVoci(List). With fewer than two items the arrow is INVISIBLE and
     * the header's handler is removed.
     */
    public final void bindExpandButton(View containerView, ImageView expandButton) {
        // INVISIBLE keeps the arrow's space, unlike the GONE used in setListaVociRapporto. An
        // empty list also takes this branch.
        if (items.size() < 2) {
            expandButton.setVisibility(View.INVISIBLE);
            findViewById(R.id.clickable_item_selector_level2).setOnClickListener(null);
        } else {
            expandButton.setVisibility(View.VISIBLE);
            View clickItemView = findViewById(R.id.clickable_item_selector_level2);
            clickItemView.setOnClickListener(new MassimaliToggleClickListener(this, containerView));
        }
    }

    @Override
    public int getMinimumHeight() {
        // The collapsed size is the header row's height, which is 0 until layout.
        RelativeLayout clickItemView = (RelativeLayout) findViewById(R.id.clickable_item_selector_level2);
        return clickItemView.getHeight();
    }

    public void setContentHeight(int contentHeight) {
        this.contentHeight = contentHeight;
    }

    public void setSelected(SelectorLevel2Item item) {
        this.selectedItem = item;
    }

    public void setCallbackOnSelected(ResultCallback callback) {
        this.callback = callback;
    }

    public void setShowInterface(Level2SelectorConti.ContainerListener containerListener) {
        this.containerListener = containerListener;
    }

    public void setOnStateChangeListener(StateChangeListener listener) {
        this.stateListener = listener;
    }

    /**
     * Builds a new component and session object per call and lists favorites before secondary
     * items. The arrow is not rebound here; init calls bindExpandButton afterwards.
     */
    public void setListaVoci() {
        HelperComponentImpl.Builder builder = HelperComponentImpl.builder();
        builder.helperModule = new CoreModule();
        UserSession DM = builder.build().dataManager();
        items = new ArrayList<>(DM.getFavoriteSortedItems());
        items.addAll(DM.getSecondarySortedItems());
        LinearLayout container = (LinearLayout) findViewById(R.id.layout_level2_container_inner);
        container.removeAllViews();
        for (int i = 0; i < items.size(); i++) {
            Level2ItemMassimali itemView = new Level2ItemMassimali(context, items.get(i));
            itemView.setListener(new MassimaliItemClickListener(this, itemView));
            container.addView(itemView);
        }
    }

    /**
     * Always collapses. If the row's selector is the current one by reference, nothing else
     * changes. Otherwise clearing runs before flagging, so only this row keeps the flag, and the
     * callback gets the new item.
     */
    public final void selectItem(Level2ItemMassimali massimali) {
        animateContainer(false);
        SelectorLevel2Item item = massimali.selector;
        if (item != selectedItem) {
            selectedItem = item;
            clearSelection();
            animateContainer(false);
            massimali.setTitleTypeface(true);
            if (callback != null) {
                callback.onResult(selectedItem);
            }
        }
    }

    /**
     * Resets only the primary typeface flag; the secondary flag set by selectRapporto is left as
     * is. Every child is cast to Level2ItemMassimali.
     */
    public final void clearSelection() {
        LinearLayout container = (LinearLayout) findViewById(R.id.layout_level2_container_inner);
        for (int i = 0; i < container.getChildCount(); i++) {
            Level2ItemMassimali it = (Level2ItemMassimali) container.getChildAt(i);
            it.setTitleTypeface(false);
        }
    }

    /**
     * Stores the caller's list reference itself, not a copy. The arrow is rebound after the rows
     * are built, so its visibility follows this list's size.
     */
    public void setListaVoci(List<SelectorLevel2Item> lista) {
        this.items = lista;
        LinearLayout container = findViewById(R.id.layout_level2_container_inner);
        container.removeAllViews();
        for (int i = 0; i < this.items.size(); i++) {
            Level2ItemMassimali itemView = new Level2ItemMassimali(context, this.items.get(i));
            itemView.setListener(new MassimaliItemOpenListener(this, itemView));
            container.addView(itemView);
        }
        final View containerView = findViewById(R.id.layout_level2_container);
        final ImageView expandButton = findViewById(R.id.button_level2_expand);
        bindExpandButton(containerView, expandButton);
    }

    /**
     * The items field is left untouched. Only a single Rapporto hides the arrow (GONE) and removes
     * both click handlers. With any other count, the arrow and header keep the state
     * bindExpandButton last gave them, which depends on items. No row is selected and the header
     * is unchanged until selectRapporto.
     */
    public void setListaVociRapporto(ArrayList<Rapporto> rapporti) {
        this.rapporti = rapporti;
        LinearLayout container = (LinearLayout) findViewById(R.id.layout_level2_container_inner);
        ImageView expandButton = (ImageView) findViewById(R.id.button_level2_expand);
        RelativeLayout clickItemView = (RelativeLayout) findViewById(R.id.clickable_item_selector_level2);
        container.removeAllViews();
        if (rapporti.size() == 1) {
            expandButton.setVisibility(View.GONE);
            expandButton.setOnClickListener(null);
            clickItemView.setOnClickListener(null);
        }
        for (int i = 0; i < this.rapporti.size(); i++) {
            Level2ItemMassimali itemView = new Level2ItemMassimali(context, this.rapporti.get(i));
            itemView.setListener(new MassimaliSelectClickListener(this, itemView));
            container.addView(itemView);
        }
    }

    /**
     * Sets hasSelection, so later expand and collapse calls use the white arrows. The header shows
     * getLabelMascherata() in white. Only the row holding this exact Rapporto gets the secondary
     * flag; all others are set to false.
     */
    public void selectRapporto(Rapporto rapporto) {
        hasSelection = true;
        selectedRapporto = rapporto;
        ImageView expandButton = findViewById(R.id.button_level2_expand);
        expandButton.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ico_arrow_rigth_white_profilo));
        RelativeLayout clickItemView = findViewById(R.id.clickable_item_selector_level2);
        clickItemView.setBackground(ContextCompat.getDrawable(context, R.drawable.profilo_rettangolo_massimali_select));
        BPSTextView tv = findViewById(R.id.selector_level2_description1);
        tv.setText(rapporto.getLabelMascherata());
        tv.setTextColor(Color.WHITE);
        LinearLayout container = findViewById(R.id.layout_level2_container_inner);
        for (int i = 0; i < container.getChildCount(); i++) {
            Level2ItemMassimali it = (Level2ItemMassimali) container.getChildAt(i);
            it.setTitleTypefaceSecondary(rapporto == it.rapporto);
        }
    }

    /**
     * The scroll target is found only by comparing selectedItem with each row's selector;
     * selectedRapporto is not consulted. If nothing matches, the offset spans all rows.
     */
    public void animateContainer(boolean show) {
        if (show) {
            final ScrollView scrollView = findViewById(R.id.scroll_level2_selector);
            LinearLayout container = findViewById(R.id.layout_level2_container_inner);
            int position = 0;
            for (int i = 0; i < container.getChildCount(); i++) {
                Level2ItemMassimali it = (Level2ItemMassimali) container.getChildAt(i);
                if (selectedItem == it.selector)
                    break;
                // Adds 55 dp per preceding row, truncated to whole pixels each time. At density
                // 3.0 with the match at index 2, the offset is 2 × 165 = 330 px.
                position += (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 55, getResources().getDisplayMetrics());
            }
            final int finalPosition = position;
            // Deferred with post, so the scroll runs on a later UI-thread turn, after the
            // container has been made visible below.
            scrollView.post(new MassimaliScrollRunnable(scrollView, finalPosition));
        }

        final LinearLayout containerLayout = findViewById(R.id.layout_level2_container);
        final ImageView expandButton = findViewById(R.id.button_level2_expand);
        Animation.AnimationListener al;
        TranslateAnimation slide;
        if (show) {
            if (this.containerListener != null) {
                this.containerListener.showContainer(false);
            }
            // The open view takes contentHeight, which is MATCH_PARENT unless setContentHeight
            // changed it.
            this.getLayoutParams().height = contentHeight;
            slide = new TranslateAnimation(0, 0, -containerLayout.getHeight(), 0);
            Utils.R((Activity) context);
            containerLayout.setVisibility(VISIBLE);
            if (hasSelection) {
                expandButton.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ico_arrow_down_white_profilo));
            } else {
                expandButton.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.selettore_dettaglio));
            }
            if (stateListener != null) {
                // Expansion is reported immediately; collapse waits for the slide to end.
                stateListener.onStateChanged(true);
            }
            al = new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation arg0) {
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
            // The listener is told the inverse of show, true on collapse.
            if (this.containerListener != null) {
                this.containerListener.showContainer(true);
            }
            if (hasSelection) {
                expandButton.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ico_arrow_rigth_white_profilo));
            } else {
                expandButton.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.selettore_dettaglio_pagamento));
            }
            slide = new TranslateAnimation(0, 0, 0, -containerLayout.getHeight());
            al = new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation arg0) {
                    if (!skipRotation) {
                        Animation rotateUp = AnimationUtils.loadAnimation(context, R.anim.rotate_right_down);
                        expandButton.startAnimation(rotateUp);
                    }
                }
                @Override
                public void onAnimationRepeat(Animation arg0) {
                }
                @Override
                public void onAnimationEnd(Animation arg0) {
                    // The view shrinks back from contentHeight to wrap the header once the slide
                    // is done.
                    Level2SelectorMassimali.this.getLayoutParams().height = LayoutParams.WRAP_CONTENT;
                    // Hidden only after sliding out, so the rows stay visible during the motion.
                    containerLayout.setVisibility(GONE);
                    if (stateListener != null) {
                        stateListener.onStateChanged(false);
                    }
                }
            };
        }

        slide.setAnimationListener(al);

        // The slide and the set both last 200 ms.
        slide.setDuration(200);
        slide.setInterpolator(new AccelerateInterpolator(0.5f));

        AnimationSet animSet = new AnimationSet(true);
        animSet.setDuration(200);
        animSet.addAnimation(slide);

        containerLayout.startAnimation(animSet);
    }

    /**
     * A separate type from Level2SelectorConti.StateChangeListener despite the same shape, so a
     * listener typed for one selector cannot be passed to the other. It gets true at expansion
     * start and false at collapse end.
     */
    @FunctionalInterface
    public interface StateChangeListener {
        void onStateChanged(boolean expanded);
    }
}
