/*
 * A variant of the date field whose attribute handling hides the title when the XML gives none and
 * puts BonificoDataClearClickListener on the delete icon. Picking, selection and display are
 * inherited unchanged. Because the base constructors call applyAttributes, this override is the
 * one that runs while the view is built. setTitle likewise hides the title for a null or empty
 * string.
 */
package it.bps.scrigno.helpers.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import it.popso.SCRIGNOapp.R;
import app.auth.dialog.BonificoDataClearClickListener;
import it.bps.scrigno.helpers.utils.Utils;

public class SelectorDataWithDeleteBonifico extends SelectorDataWithDelete {
    public static final int DEFAULT_BONIFICO_VALUE = 0;

    public SelectorDataWithDeleteBonifico(Context context) {
        super(context);
    }

    public SelectorDataWithDeleteBonifico(Context context, AttributeSet attr) {
        super(context, attr);

    }

    public SelectorDataWithDeleteBonifico(Context context, AttributeSet attr, int defStyle) {
        super(context, attr, defStyle);
    }

    /**
     * Same attribute indices as the base class. The base attachClickListeners is not called; the
     * same showDatePicker listener is wired inline instead.
     */
    @Override
    public void applyAttributes(AttributeSet attributeSet) {
        if (attributeSet != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attributeSet, R.styleable.SelectorOperatoreTelefonico);
            String title = typedArray.getString(5);
            String textValue = typedArray.getString(6);
            String hintValue = typedArray.getString(1);
            boolean deleteVisibility_ = typedArray.getBoolean(0, true);
            weeksRange = typedArray.getInt(2, -1);
            boolean originalColor = typedArray.getBoolean(3, true);
            if (title != null)
                titleView.setText(title);
            else titleView.setVisibility(View.GONE);
            if (hintValue != null) {
                hintView.setText(hintValue);
                hintView.setVisibility(View.VISIBLE);
            }
            if (textValue != null) {
                valueView.setText(textValue);
                hintView.setVisibility(View.GONE);
            }
            deleteVisibility = deleteVisibility_ ? View.VISIBLE : View.GONE;
            deleteIcon.setVisibility(deleteVisibility);
            typedArray.recycle();
        }
        // Only this listener is set on the delete icon, in place of the base
        // DataSelectionClearClickListener.
        deleteIcon.setOnClickListener(new BonificoDataClearClickListener(this));

        View.OnClickListener action = v -> {
            showDatePicker();
        };

        // Frame and icon share a single listener, so either tap opens the picker chosen by mode.
        frameButton.setOnClickListener(action);
        selectorIcon.setOnClickListener(action);
    }

    /**
     * A null or empty title hides the title view. A later non-empty title sets the text and shows
     * the view again.
     */
    @Override
    public void setTitle(String title) {
        if (Utils.isNotEmpty(title)) {
            titleView.setText(title);
            titleView.setVisibility(VISIBLE);
        } else titleView.setVisibility(GONE);
    }
}
