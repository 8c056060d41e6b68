/*
 * Shows a row of dots, one per page of a ViewPager, between optional previous and next buttons,
 * and keeps them in step with the pager. Each constructor reads the styled attributes and inflates
 * a layout whose first and third children are used as the buttons and whose second child holds the
 * dots. setViewPager builds the dots and then listens for page and adapter changes. If the pager
 * has no adapter or no pages at that moment, it builds nothing and adds no listeners. selectDot
 * and updateNavButtons share currentPosition, the index of the dot last marked selected.
 */
package it.bps.scrigno.features.tutorial;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import it.popso.SCRIGNOapp.R;

import androidx.viewpager.widget.PagerAdapter;

import app.ui.tutorial.NextPageClickListener;
import app.ui.tutorial.PreviousPageClickListener;

public class ViewPagerIndicatorView extends LinearLayout {

    /**
     * Looked up as the layout's second child on the first populateDots call; selectDot reads it,
     * so it stays null until dots have been built.
     */
    public LinearLayout dotsContainer;
    public ImageButton prevButton;
    public ImageButton nextButton;
    public ViewPager viewPager;
    /**
     * Pixel gap set as the right margin of every dot except the last; it is truncated to int when
     * applied.
     */
    public float dotSpacing;
    /**
     * Both dot drawables are loaded for every dot in populateDots, so each id must name an
     * existing drawable; an id of 0 makes getDrawable throw.
     */
    public int selectedIconRes;
    public int unselectedIconRes;
    public int prevIconRes;
    public int nextIconRes;
    /**
     * Starts at 0, so the first selectDot call clears dot 0 before it selects the requested dot.
     */
    public int currentPosition;
    public static final int DEFAULT_INDEX = 0;
    public boolean navigationEnabled;

    public ViewPagerIndicatorView(Context context) {
        super(context);
        initAttributes(null, 0);
    }

    public ViewPagerIndicatorView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttributes(attrs, 0);
    }

    public ViewPagerIndicatorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(attrs, defStyleAttr);
    }

    /**
     * Calling this twice adds a second set of listeners, because ViewPager keeps every listener
     * added to it.
     */
    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        if (this.viewPager.getAdapter() != null && this.viewPager.getAdapter().getCount() > 0) {
            populateDots();
            this.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    // Each page change moves the selection and hides the arrow at either end of
                    // the pages.
                    selectDot(position);
                    updateNavButtons(position);
                }
            });
            this.viewPager.addOnAdapterChangeListener(new ViewPager.OnAdapterChangeListener() {
                @Override
                public void onAdapterChanged(@NonNull ViewPager viewPager, @Nullable PagerAdapter oldAdapter,
                              @Nullable PagerAdapter newAdapter) {
                    // Checks the stored pager's adapter, not the callback argument; if the new
                    // adapter has no pages, the old dots stay in place.
                    if (ViewPagerIndicatorView.this.viewPager.getAdapter() != null &&
                            ViewPagerIndicatorView.this.viewPager.getAdapter().getCount() > 0) {
                        // The dots are rebuilt before selecting, and currentPosition is reset from
                        // the pager first. Example: if the old adapter had 5 pages at position 4
                        // and the new one has 3, selectDot would otherwise ask for child 4, get
                        // null and throw.
                        populateDots();
                        currentPosition = ViewPagerIndicatorView.this.viewPager.getCurrentItem();
                        selectDot(currentPosition);
                        updateNavButtons(currentPosition);
                    }
                }
            });
            // On a fresh view currentPosition is 0, so dot 0 is cleared and then the pager's
            // current dot is set.
            selectDot(this.viewPager.getCurrentItem());
            updateNavButtons(this.viewPager.getCurrentItem());
        }
    }

    /**
     * Called from every constructor. Values are read by index within the ViewPagerIndicatorView
     * styleable, so each index must match the position of its entry in that styleable. An absent
     * resource id reads as 0.
     */
    public final void initAttributes(AttributeSet attrs, int defStyleAttr) {
        TypedArray typedArray = getContext().obtainStyledAttributes(
                attrs, R.styleable.ViewPagerIndicatorView, defStyleAttr, 0);
        prevIconRes = typedArray.getResourceId(2, 0);
        nextIconRes = typedArray.getResourceId(4, 0);
        selectedIconRes = typedArray.getResourceId(0, 0);
        unselectedIconRes = typedArray.getResourceId(3,
                0);
        // When the attribute is not given, navigation is on only if both arrow icons have nonzero
        // ids.
        navigationEnabled = typedArray.getBoolean(5,
                prevIconRes > 0 && nextIconRes > 0);
        // getDimension converts the value to pixels for this display; for example, 8dp at density
        // 2 gives 16.0.
        dotSpacing = typedArray.getDimension(1, 0);
        // Every attribute must be read before this call, because the TypedArray cannot be used
        // after it is recycled.
        typedArray.recycle();

        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);

        LayoutInflater inflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot is true, and the indices below assume the layout adds the previous button,
        // the dots container and the next button as direct children, in that order.
        inflater.inflate(R.layout.layout_view_pager_indicator_view, this, true);

        prevButton = (ImageButton) getChildAt(0);
        nextButton = (ImageButton) getChildAt(2);
        // When navigation is off, the buttons are GONE rather than INVISIBLE, so they take no room
        // in the row.
        if (navigationEnabled) {
            prevButton.setVisibility(VISIBLE);
            prevButton.setImageResource(prevIconRes);
            nextButton.setVisibility(VISIBLE);
            nextButton.setImageResource(nextIconRes);
            // The listeners receive this view, which gives them access to the pager and the
            // current position.
            prevButton.setOnClickListener(new PreviousPageClickListener(this));
            nextButton.setOnClickListener(new NextPageClickListener(this));
        } else {
            prevButton.setVisibility(GONE);
            nextButton.setVisibility(GONE);
        }
    }

    /**
     * Requires viewPager to be set and to have an adapter. It empties the container and adds one
     * ImageView per page, each with its own StateListDrawable so each dot shows its own selected
     * state.
     */
    public final void populateDots() {
        if (dotsContainer == null) {
            dotsContainer = (LinearLayout) getChildAt(1);
        }
        dotsContainer.removeAllViews();
        for (int i = 0; i < viewPager.getAdapter().getCount(); i++) {
            StateListDrawable selector = new StateListDrawable();
            // The selected entry must come before the empty state set, because an empty set
            // matches every state and would otherwise always win.
            selector.addState(new int[]{android.R.attr.state_selected},
                    getResources().getDrawable(selectedIconRes));
            selector.addState(new int[]{}, getResources().getDrawable(unselectedIconRes));

            ImageView dot = new ImageView(getContext());
            dot.setImageDrawable(selector);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams
                    (ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            // Example: three pages with a spacing of 8 give margins of 8, 8 and 0, so no gap
            // follows the last dot.
            if (i != viewPager.getAdapter().getCount() - 1) {
                params.rightMargin = (int) dotSpacing;
            }

            dotsContainer.addView(dot, params);
        }
    }

    /**
     * pos must be a valid dot index; otherwise getChildAt returns null and this throws. When pos
     * equals currentPosition, that dot ends up selected.
     */
    public final void selectDot(int pos) {
        dotsContainer.getChildAt(currentPosition).setSelected(false);
        dotsContainer.getChildAt(pos).setSelected(true);
        currentPosition = pos;
    }

    /**
     * INVISIBLE keeps the button's space, so the dots do not shift. Example: with 4 pages, pos 0
     * hides prev, pos 3 hides next and pos 1 shows both; with a single page, both are hidden.
     */
    public final void updateNavButtons(int pos) {
        if (navigationEnabled) {
            prevButton.setVisibility(pos == 0 ? INVISIBLE : VISIBLE);
            nextButton.setVisibility(pos == viewPager.getAdapter().getCount() - 1 ? INVISIBLE : VISIBLE);
        }
    }
}
