/*
 * An image-based on/off switch: it holds a checked flag and shows one of four drawables chosen
 * from that flag and the disabled flag. A finished tap (ACTION_UP) flips the flag through
 * setState, which swaps the image and then notifies the registered listener. Taps are ignored
 * while animating or disabled. setDisabilitato only redraws with the disabled variants, so the
 * drawable on screen follows whichever of setState or setDisabilitato ran last.
 */
package it.bps.scrigno.helpers.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import it.popso.SCRIGNOapp.R;


public class CheckBoxImageInterrutoreView extends AppCompatImageView {


    @FunctionalInterface
    public interface OnCheckStateChangeListener {
        /**
         * Called from setState with the new value, after the image has been swapped; setState
         * calls it even when the value did not change.
         */
        void onStateChanged(boolean isChecked);
    }

    public boolean checked;
    public boolean disabled = false;
    public String label = "";
    public Drawable drawableChecked;
    public Drawable drawableUnchecked;
    public Drawable drawableCheckedDisabled;
    public Drawable drawableUncheckedDisabled;
    /**
     * Stored by setOriginalState; nothing in this class reads it.
     */
    public boolean originalState;
    public OnCheckStateChangeListener onCheckStateChangeListener;
    /**
     * While true, onTouchEvent leaves the state alone; set through setAnimating.
     */
    public boolean animating =false;

    /**
     * Code-only construction starts unchecked, reads no attributes and keeps the empty label.
     */
    public CheckBoxImageInterrutoreView(Context context) {
        super(context);
        checked = false;
        drawableChecked = ContextCompat.getDrawable(context,R.drawable.switch_on);
        drawableUnchecked = ContextCompat.getDrawable(context,R.drawable.switch_off);
        drawableCheckedDisabled= ContextCompat.getDrawable(context,R.drawable.toggle_on_disabled_opacity);
        drawableUncheckedDisabled= ContextCompat.getDrawable(context,R.drawable.toggle_off_disabled);
        setImageDrawable(drawableUnchecked);
    }

    public CheckBoxImageInterrutoreView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CheckBoxImageInterrutoreView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ImageCheckBox, defStyleAttr, 0);
        // Index 1 of the ImageCheckBox styleable gives the initial state and index 0 the label; a
        // missing label becomes the empty string, so label is never null.
        checked = ta.getBoolean(1, false);
        label = ta.getString(0);
        if (label == null) {
            label = "";
        }
        drawableChecked = ContextCompat.getDrawable(context,R.drawable.switch_on);
        drawableUnchecked = ContextCompat.getDrawable(context,R.drawable.switch_off);
        drawableCheckedDisabled= ContextCompat.getDrawable(context,R.drawable.toggle_on_disabled_opacity);
        drawableUncheckedDisabled= ContextCompat.getDrawable(context,R.drawable.toggle_off_disabled);
        // The first image ignores disabled, which is still false at this point.
        setImageDrawable(checked ? drawableChecked : drawableUnchecked);
        // recycle comes last because the TypedArray must not be read after it.
        ta.recycle();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);
        if (event.getAction() == MotionEvent.ACTION_UP && !animating && !disabled) {
                if (checked)
                    setState(false);
                else
                    setState(true);
        }
        // Returning true for every event, ACTION_DOWN included, keeps the gesture coming to this
        // view, so the ACTION_UP that toggles is delivered.
        return true;
    }

    public void setAnimating(boolean animating) {
        this.animating = animating;
    }

    /**
     * Changes only the image and the flag that blocks taps; the listener is not called. Example:
     * checked with disabilitato true shows drawableCheckedDisabled.
     */
    public void setDisabilitato(boolean disabilitato){
        disabled=disabilitato;
        if(checked){
            setImageDrawable(disabilitato ? drawableCheckedDisabled : drawableChecked);
        }
        else{
            setImageDrawable(disabilitato ?drawableUncheckedDisabled: drawableUnchecked);
        }
    }

    /**
     * The new drawable shows only at the next setState or setDisabilitato call.
     */
    public void setDrawableChecked(Drawable drawableChecked) {
        this.drawableChecked = drawableChecked;
    }

    public void setDrawableUnchecked(Drawable drawableUnchecked) {
        this.drawableUnchecked = drawableUnchecked;
    }

    public void setOnCheckStateChangeListenerListener(OnCheckStateChangeListener onCheckStateChangeListener) {
        this.onCheckStateChangeListener = onCheckStateChangeListener;
    }

    public void setOriginalState(boolean originalState) {
        this.originalState = originalState;
    }

    /**
     * Shared by taps and callers: picks the enabled drawable for the new value, then notifies the
     * listener if one is set.
     */
    public void setState(boolean value){
        checked = value;
        setImageDrawable(checked ? drawableChecked : drawableUnchecked);
        if (onCheckStateChangeListener != null)
            onCheckStateChangeListener.onStateChanged(checked);
    }
}
