/*
 * Header strip holding one white 16sp title on either a gradient drawable or the plain header
 * colour, chosen by gradientBackground. The XML constructors read the text and the flag and create
 * the title view. The one-argument constructor creates no title view, so only the background is
 * set until setText supplies non-empty text.
 */
package it.bps.scrigno.helpers.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.Html;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import it.popso.SCRIGNOapp.R;


public class HeaderRow extends LinearLayout {

    public TextView titleView;
    public boolean gradientBackground = false;
    public int sectionHeight;


    public HeaderRow(Context context) {
        super(context);
        this.gradientBackground = false;
        setupView("");
    }

    public HeaderRow(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HeaderRow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs);

        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.HeaderRow, defStyleAttr, 0);
        // Index 1 of the styleable holds the text and index 0 the gradient flag; a missing text
        // becomes an empty string.
        String text = array.getString(1);
        if (text == null) {
            text = "";
        }
        gradientBackground = array.getBoolean(0, false);
        array.recycle();
        titleView = new TextView(context);
        setupView(text);
    }

    public void setText(Context context, String text) {
        // A non-empty text creates a missing title view. Otherwise the children are removed first,
        // so setupView never re-adds a titleView that is still attached to this row.
        if (!"".equals(text) && titleView == null) {
            titleView = new TextView(context);
        } else {
            this.removeAllViews();
        }
        setupView(text);
    }


    public final void setupView(String text) {
        if (gradientBackground) {
            if (this.getContext() != null) {
                setBackground(ResourcesCompat.getDrawable(this.getResources(), R.drawable.terminale_sfumatura, this.getContext().getTheme()));
            }
        } else {
            if (this.getContext() != null) {
                setBackground(ResourcesCompat.getDrawable(this.getResources(), R.color.bg_header, this.getContext().getTheme()));
            }
        }
        if (titleView != null) {
            setPadding(getResources().getDimensionPixelSize(R.dimen.margin_left), 0, 0, 0);
            titleView.setText(text);
            titleView.setTextColor(Color.WHITE);
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            this.setGravity(Gravity.CENTER);
            sectionHeight = getResources().getDimensionPixelSize(R.dimen.section_row_h);
            this.addView(titleView);
        }
    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (titleView != null) {
            // Example: with sectionHeight at 48 px, an exact 40 px spec or a WRAP_CONTENT height
            // is measured as 48 px. A 60 px spec keeps the height from super.onMeasure.
            if (MeasureSpec.getSize(heightMeasureSpec) < sectionHeight || this.getLayoutParams().height == ViewGroup.LayoutParams.WRAP_CONTENT) {
                setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), sectionHeight);
            }
        }
    }


    public void setTextHeader(String text) {

        // Parses the text as HTML. It needs titleView, which the one-argument constructor leaves
        // null until setText gets a non-empty text.
        this.titleView.setText(Html.fromHtml(text));
    }
}
