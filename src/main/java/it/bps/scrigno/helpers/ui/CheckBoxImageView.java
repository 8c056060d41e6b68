/*
 * An image-based checkbox that flips its checked flag and image on each finished tap (ACTION_UP),
 * unless animating is true or abilitaChangeOnClick is false. When a listener is set, a tap also
 * reaches the owning ControllareFragment through that listener, records the new value in its view
 * model and may open the fragment's info dialog. setState changes flag and image without any of
 * those side effects.
 */
package it.bps.scrigno.helpers.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import it.bps.scrigno.features.controllare.ControllareFragment;
import it.popso.SCRIGNOapp.R;

import app.controllare.listeners.CheckBoxListener;

public class CheckBoxImageView extends AppCompatImageView {

    public boolean checked;
    public Drawable drawableChecked;
    public Drawable drawableUnchecked;
    public boolean animating =false;
    /**
     * Must be a CheckBoxListener at run time, since onTouchEvent casts it to reach its fragment.
     */
    public OnCheckChangeListener listener;
    public boolean abilitaChangeOnClick=true;

    public CheckBoxImageView(Context context) {
        super(context);
        checked = false;
         drawableChecked = ContextCompat.getDrawable(context,R.drawable.checkbox_on);
         drawableUnchecked = ContextCompat.getDrawable(context,R.drawable.checkbox_off);
        setImageDrawable(drawableUnchecked);
    }

    public CheckBoxImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CheckBoxImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ImageCheckBox, defStyleAttr, 0);
        // Index 1 of the ImageCheckBox styleable gives the initial state; the default is
        // unchecked.
        checked = ta.getBoolean(1, false);
        drawableChecked = ContextCompat.getDrawable(context,R.drawable.checkbox_on);
        drawableUnchecked = ContextCompat.getDrawable(context,R.drawable.checkbox_off);
        setImageDrawable(checked ? drawableChecked : drawableUnchecked);
        ta.recycle();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);
        if (event.getAction() == MotionEvent.ACTION_UP && !animating && abilitaChangeOnClick) {
            if (checked) {
                checked = false;
                setImageDrawable(drawableUnchecked);
            } else {
                checked = true;
                setImageDrawable(drawableChecked);
            }
            if(listener!=null) {
                // The registered listener records the first-access choice on the owning fragment
                boolean isChecked = checked;
                // The cast is outside the try, so a listener of another type throws here instead
                // of showing the error message.
                ControllareFragment fragment = ((CheckBoxListener) listener).fragment;
                try {
                    // Sends the value after the flip, e.g. a tap on an unchecked box sends true.
                    // The dialog opens only when mostraPrimoAccesso agrees, and it is marked as
                    // shown before show is called.
                    fragment.controllareViewModel.registraPrimoAccesso(isChecked);
                    if (fragment.controllareViewModel.mostraPrimoAccesso(fragment.getActivity())) {
                        fragment.controllareViewModel.setPrimoAccessoMostrato(true);
                        fragment.infoDialog.show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    fragment.showErrorMessage(fragment.getString(R.string.ricarica_telefonica_errore_applicativo));
                }
            }
        }
        // Consuming every event, ACTION_DOWN included, keeps the gesture coming here so ACTION_UP
        // arrives.
        return true;
    }

    /**
     * When false, taps neither toggle nor reach the listener; setState still works.
     */
    public void setAbilitaChangeOnClick(boolean abilitaChangeOnClick) {
        this.abilitaChangeOnClick = abilitaChangeOnClick;
    }

    public void setAnimating(boolean animating) {
        this.animating = animating;
    }

    /**
     * Takes effect at the next toggle or setState call, not immediately.
     */
    public void setDrawableChecked(Drawable drawableChecked) {
        this.drawableChecked = drawableChecked;
    }

    public void setDrawableUnchecked(Drawable drawableUnchecked) {
        this.drawableUnchecked = drawableUnchecked;
    }

    public void setOnCheckChangeListener(OnCheckChangeListener listener) {
        this.listener = listener;
    }

    public void setState(boolean value){
        checked = value;
        setImageDrawable(checked ? drawableChecked : drawableUnchecked);
    }


    /**
     * Has no methods; it only types the object passed to setOnCheckChangeListener.
     */
    public interface  OnCheckChangeListener {
    }
}
