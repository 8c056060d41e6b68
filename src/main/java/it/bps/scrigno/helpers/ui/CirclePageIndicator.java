/*
 * Draws a row of page dots bound to a RecyclerView: one dot per adapter item, spaced three radii
 * apart, plus a filled dot marking the current page. Callers bind with setRecyclerView, which must
 * come before setCurrentItem, then feed scroll progress through onPageScrolled, which stores page
 * and offset and redraws. onMeasure sizes the view from item count and radius along the chosen
 * orientation, and the current page survives recreation through SavedState. The color, radius,
 * snap and centering setters redraw; setOrientation asks for a new layout.
 */
package it.bps.scrigno.helpers.ui;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import androidx.core.view.ViewConfigurationCompat;
import androidx.recyclerview.widget.RecyclerView;

import it.popso.SCRIGNOapp.R;

import app.auth.dialog.OtpMarker;

public class CirclePageIndicator extends View implements OtpMarker {
    public final Paint pagePaint;
    public final Paint strokePaint;
    public final Paint fillPaint;
    /**
     * Dot radius in pixels; centers are three radii apart.
     */
    public float radius;
    /**
     * Page of the filled dot when snap is true; set only by setCurrentItem and state restore,
     * never by scrolling.
     */
    public int snapPage;
    /**
     * Fraction of the way toward the next page, from onPageScrolled; used only when snap is false.
     */
    public float positionOffset;
    public boolean centered;
    public boolean snap;
    /**
     * LinearLayout.HORIZONTAL or VERTICAL; decides which side is the long one in onMeasure and
     * onDraw.
     */
    public int orientation;
    public int currentPage;
    public RecyclerView recyclerView;

    public CirclePageIndicator(Context context) {
        this(context, null);
    }

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        // Uses the vpiCirclePageIndicatorStyle theme attribute as the default style.
        this(context, attrs, R.attr.vpiCirclePageIndicatorStyle);
    }

    public CirclePageIndicator(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        pagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        // In the layout editor the paints keep their defaults and radius stays 0, so no dot has
        // any size.
        if (isInEditMode())
            return;

        Resources res = getResources();
        int defaultPageColor = res.getColor(R.color.default_circle_indicator_page_color);
        int defaultFillColor = res.getColor(R.color.default_circle_indicator_fill_color);
        int defaultOrientation = res.getInteger(R.integer.default_circle_indicator_orientation);
        int defaultStrokeColor = res.getColor(R.color.default_circle_indicator_stroke_color);
        float defaultStrokeWidth = res.getDimension(R.dimen.default_circle_indicator_stroke_width);
        float defaultRadius = res.getDimension(R.dimen.default_circle_indicator_radius);
        boolean defaultCentered = res.getBoolean(R.bool.default_circle_indicator_centered);
        boolean defaultSnap = res.getBoolean(R.bool.default_circle_indicator_snap);
        
        // Each styled value falls back to the resource default read above when not set.
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.CirclePageIndicator, defStyle, 0);
        centered = attributes.getBoolean(2, defaultCentered);
        orientation = attributes.getInt(0, defaultOrientation);
        
        pagePaint.setStyle(Paint.Style.FILL);
        pagePaint.setColor(attributes.getColor(4, defaultPageColor));
        
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(attributes.getColor(7, defaultStrokeColor));
        strokePaint.setStrokeWidth(attributes.getDimension(8, defaultStrokeWidth));
        
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(attributes.getColor(3, defaultFillColor));
        
        radius = attributes.getDimension(5, defaultRadius);
        snap = attributes.getBoolean(6, defaultSnap);
        
        Drawable background = attributes.getDrawable(1);
        if (background != null) {
            setBackgroundDrawable(background);
        }
        
        attributes.recycle();
        
        final ViewConfiguration configuration = ViewConfiguration.get(context);
        ViewConfigurationCompat.getScaledPagingTouchSlop(configuration);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        
        if (recyclerView == null) {
            return;
        }
        
        // The adapter was checked non-null when bound in setRecyclerView.
        final int count = recyclerView.getAdapter().getItemCount();

        if (count == 0) {
            return;
        }
        
        // An out-of-range page is pulled back to the last item; setCurrentItem invalidates, so
        // this pass stops and the next one draws the corrected state.
        if (currentPage >= count) {
            setCurrentItem(count - 1);
            return;
        }

        final int longSize;
        final int paddingLeft;
        final int paddingRight;
        final int paddingTop;
        
        // HORIZONTAL lays circles along the width. Otherwise top padding takes the role of left
        // and left padding the cross offset.
        if (orientation == LinearLayout.HORIZONTAL) {
            longSize = getWidth();
            paddingLeft = getPaddingLeft();
            paddingRight = getPaddingRight();
            paddingTop = getPaddingTop();
        } else {
            longSize = getHeight();
            paddingLeft = getPaddingTop();
            paddingRight = getPaddingBottom();
            paddingTop = getPaddingLeft();
        }
        
        final float threeRadius = radius * 3.0f;
        final float shortOffset = (float)paddingTop + radius;
        // Center of the first dot: padding plus one radius, so its edge touches the padding.
        float longOffset = (float)paddingLeft + radius;
        
        if (centered) {
            // Moves the row so its middle lines up with the middle of the free space. Example:
            // width 100, no padding, radius 4, 3 items: 4 + 50 - 18 = 36, giving centers 36, 48
            // and 60, a row spanning 32 to 64 centered on 48.
            longOffset += (longSize - paddingLeft - paddingRight) / 2.0f - ((float)count * threeRadius) / 2.0f;
        }
        
        float dX;
        float dY;
        
        float pageFillRadius = radius;
        if (strokePaint.getStrokeWidth() > 0) {
            // The fill shrinks by half the stroke width so the stroke, centered on radius, lies
            // outside it. Example: radius 4 and stroke 2 give a fill radius of 3.
            pageFillRadius -= strokePaint.getStrokeWidth() / 2.0f;
        }

        //Draw stroked circles
        for (int iLoop = 0; iLoop < count; iLoop++) {
            float drawLong = longOffset + (iLoop * threeRadius);
            if (orientation == LinearLayout.HORIZONTAL) {
                dX = drawLong;
                dY = shortOffset;
            } else {
                dX = shortOffset;
                dY = drawLong;
            }
            
            // Only paint fill if not completely transparent
            if (pagePaint.getAlpha() > 0) {
                canvas.drawCircle(dX, dY, pageFillRadius, pagePaint);
            }

            // Only paint stroke if a stroke width was non-zero
            if (pageFillRadius != radius) {
                canvas.drawCircle(dX, dY, radius, strokePaint);
            }
        }
        
        //Draw the filled circle according to the current scroll
        float cx = (snap ? snapPage : (float)currentPage) * threeRadius;
        // Without snap the dot slides between pages. Example: radius 4, currentPage 1, offset 0.5:
        // 12 + 6 = 18, halfway between the second and third centers.
        if (!snap) {
            cx += positionOffset * threeRadius;
        }
        
        if (orientation == LinearLayout.HORIZONTAL) {
            dX = longOffset + cx;
            dY = shortOffset;
        } else {
            dX = shortOffset;
            dY = longOffset + cx;
        }
        
        // Drawn last so it lies on top of the page dots.
        canvas.drawCircle(dX, dY, radius, fillPaint);
    }

    // Size along the row of circles
    public final int measureWidth(int measureSpec) {
        int specMode = MeasureSpec.getMode(measureSpec);
        int result = MeasureSpec.getSize(measureSpec);
        // An EXACTLY spec or an unbound indicator keeps the given size.
        if (specMode != MeasureSpec.EXACTLY && recyclerView != null) {
            final int count = recyclerView.getAdapter().getItemCount();
            final float padding = getPaddingLeft() + getPaddingRight();
            // Each dot is 2r wide with a gap of r between neighbors, plus padding and one pixel
            // for rounding. Example: 3 items, radius 4, no padding: 8 + 24 + 1 = 33.
            int desired = (int) ((count - 1) * radius + (count * 2 * radius + padding) + 1.0f);
            // AT_MOST caps the wanted size at the parent's limit; UNSPECIFIED takes it as is.
            if (specMode == MeasureSpec.AT_MOST) {
                result = Math.min(desired, result);
            } else {
                result = desired;
            }
        }
        return result;
    }

    // Size across the row of circles
    public final int measureHeight(int measureSpec) {
        int specMode = MeasureSpec.getMode(measureSpec);
        int result = MeasureSpec.getSize(measureSpec);
        if (specMode != MeasureSpec.EXACTLY) {
            // One diameter plus top and bottom padding and a pixel for rounding; radius 4 with no
            // padding gives 9.
            int desired = (int) (radius * 2.0f + getPaddingTop() + getPaddingBottom() + 1.0f);
            if (specMode == MeasureSpec.AT_MOST) {
                result = Math.min(desired, result);
            } else {
                result = desired;
            }
        }
        return result;
    }

    /**
     * Updates only currentPage, not snapPage, so with snap on the filled dot stays put until
     * setCurrentItem.
     */
    public void onPageScrolled(int position, float positionOffset) {
        currentPage = position;
        this.positionOffset = positionOffset;
        invalidate();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int longSize;
        int shortSize;

        // setMeasuredDimension takes width then height, so in VERTICAL the width comes from the
        // cross-size rule and the height from the row-length rule.
        if (orientation == LinearLayout.HORIZONTAL) {
            longSize = measureWidth(widthMeasureSpec);
            shortSize = measureHeight(heightMeasureSpec);
        } else {
            longSize = measureHeight(widthMeasureSpec);
            shortSize = measureWidth(heightMeasureSpec);
        }

        setMeasuredDimension(longSize, shortSize);
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // The cast relies on the state having come from onSaveInstanceState below.
        SavedState savedState = (SavedState)state;
        super.onRestoreInstanceState(savedState.getSuperState());
        
        currentPage = savedState.currentPage;
        // Both pages take the saved value so snapping and sliding modes start on the same dot.
        snapPage = savedState.currentPage;
        
        requestLayout();
    }
    
    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        SavedState savedState = new SavedState(superState);
        // Only the page is kept; the scroll offset and the bound RecyclerView are not.
        savedState.currentPage = currentPage;
        
        return savedState;
    }
    
    public void setCentered(boolean centered) {
        this.centered = centered;
        invalidate();
    }

    public void setCurrentItem(int item) {
        // setRecyclerView must be called first. The index is not range-checked here; onDraw pulls
        // it back if too large.
        if (recyclerView == null) {
            throw new IllegalStateException("ViewPager has not been bound.");
        }
        recyclerView.scrollToPosition(item);
        currentPage = item;
        snapPage = item;
        invalidate();
    }
    
    public void setFillColor(int fillColor) {
        fillPaint.setColor(fillColor);
        invalidate();
    }

    public void setOnPageChangeListener(OtpMarker listener) {
    }
    
    public void setOrientation(int orientation) {
        // Only HORIZONTAL or VERTICAL is accepted. A change needs a new layout because the long
        // and short axes swap.
        if (orientation != LinearLayout.HORIZONTAL && orientation != LinearLayout.VERTICAL) {
            throw new IllegalArgumentException("Orientation must be either HORIZONTAL or VERTICAL.");
        }
        this.orientation = orientation;
        requestLayout();
    }
    
    public void setPageColor(int pageColor) {
        pagePaint.setColor(pageColor);
        invalidate();
    }
    
    public void setRadius(float radius) {
        this.radius = radius;
        invalidate();
    }

    public void setRecyclerView(RecyclerView view) {
        // Rebinding the same view does nothing. A view without an adapter is refused because
        // onDraw and measureWidth read its item count.
        if (recyclerView == view) {
            return;
        }
        if (view.getAdapter() == null) {
            throw new IllegalStateException("ViewPager does not have adapter instance.");
        }
        recyclerView = view;
        setOnPageChangeListener(this);
        invalidate();
    }

    public void setRecyclerView(RecyclerView view, int initialPosition) {
        setRecyclerView(view);
        // Binding comes first because setCurrentItem throws while unbound.
        setCurrentItem(initialPosition);
    }
    
    public void setSnap(boolean snap) {
        this.snap = snap;
        invalidate();
    }
    
    public void setStrokeColor(int color) {
        strokePaint.setColor(color);
        invalidate();
    }
    
    public void setStrokeWidth(float width) {
        strokePaint.setStrokeWidth(width);
        invalidate();
    }

    /**
     * Parcel form of the indicator state: the base view state followed by the current page.
     */
    public static class SavedState extends View.BaseSavedState {
        public static final Parcelable.Creator<SavedState> CREATOR = new Parcelable.Creator<SavedState>() {
            @Override
            public SavedState createFromParcel(Parcel in) {
                return new SavedState(in);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };

        public int currentPage;

        public SavedState(Parcel in) {
            super(in);
            // Read in the same order writeToParcel writes: base state first, then the page int.
            currentPage = in.readInt();
        }

        public SavedState(Parcelable superState) {
            super(superState);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeInt(currentPage);
        }
    }

}
