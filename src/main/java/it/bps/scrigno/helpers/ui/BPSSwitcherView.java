/*
 * A two-option switch made of two inflated toggle buttons. The left button is shown checked when
 * the state is false and the right one when it is true. A touch down on the container flips the
 * state, redraws both buttons and hands the listener the payload tied to the new state.
 * setCheckedPayload and setUncheckedPayload must be called before setInitialState(Payload),
 * because that method matches against them.
 */
package it.bps.scrigno.helpers.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import it.popso.SCRIGNOapp.R;

public class BPSSwitcherView extends LinearLayout {

    /**
     * Current state: false selects the left button and true selects the right one.
     */
    public boolean checked;

    public BPSToggleButton leftButton;
    public BPSToggleButton rightButton;
    public OnToggleListener toggleListener;
    public Payload checkedPayload;
    public Payload uncheckedPayload;

    /**
     * Returning true for every event keeps touches from reaching the buttons, so their checked
     * state changes only through updateButtons. Only an ACTION_DOWN while enabled toggles. For
     * example, from false the state becomes true, the right button is checked and the listener
     * gets checkedPayload with true.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() != MotionEvent.ACTION_DOWN || !isEnabled()) {
            return true;
        }

        updateButtons(checked = !checked);
        if(toggleListener != null) {
            toggleListener.onToggle(checked ? checkedPayload : uncheckedPayload, checked);
        }
        return true;
    }

    public void setInitialState(Payload payload){
        if(payload == null)
            return;

        // Payload does not override equals, so a match needs the very instance given to the
        // setters. A payload matching neither leaves the state untouched. The listener is not
        // notified here.
        boolean checked = false;
        if(payload.equals(checkedPayload))
            checked = true;
        else if(payload.equals(uncheckedPayload))
            checked = false;
        else return;

        setInitialState(checked);
    }

    public void setInitialState(boolean checked){
        this.checked = checked;
        leftButton.setChecked(!this.checked);
        rightButton.setChecked(this.checked);
    }

    public void setCheckedPayload(Payload checkedPayload) {
        this.checkedPayload = checkedPayload;
    }

    public void setUncheckedPayload(Payload uncheckedPayload) {
        this.uncheckedPayload = uncheckedPayload;
    }

    public BPSSwitcherView(Context context) {
        super(context);
        checked = false;
        initViews(context);
    }

    public BPSSwitcherView(Context context, AttributeSet attrs) {
        super(context, attrs);
        checked = false;
        initViews(context);
    }

    public BPSSwitcherView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        checked = false;
        initViews(context);
    }

    public final void initViews(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The children must be attached to this view before the findViewById lookups below.
        inflater.inflate(R.layout.bps_switcher_view, this, true);

        leftButton = (BPSToggleButton) findViewById(R.id.button_left);
        rightButton = (BPSToggleButton) findViewById(R.id.button_right);
        updateButtons(false);
    }

    public final void updateButtons(boolean checked) {
        leftButton.setChecked(!checked);
        rightButton.setChecked(checked);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        // Forces the height from the dimension resource on every layout pass. The int cast drops
        // any fraction of a pixel.
        int h = (int) getContext().getResources().getDimension(R.dimen.bps_switcher_height);
        getLayoutParams().height = h;
    }

    public static class Payload<T>{
        private T payload;

        public Payload(T payload) {
            this.payload = payload;
        }

        public T getPayload() {
            return payload;
        }
    }

    public interface OnToggleListener<T>{
        void onToggle(Payload<T> payload, boolean checked);
    }

    public void setOnToggleListener(OnToggleListener toggleListener) {
        this.toggleListener = toggleListener;
    }
}
