/*
 * Touch listener that forwards a touch to the OTP input of the quick-operation item's view model,
 * reporting whether that model consumed the event.
 */
package app.ui.listeners;

import android.view.MotionEvent;
import android.view.View;

import it.bps.scrigno.features.zenlerel.OperazioniVelociItemViewModel;

import app.databinding.OperazioniVelociItemBindingImpl;

public final class OtpTouchListener implements View.OnTouchListener {
    
    public final TouchHost listener;

    public OtpTouchListener(TouchHost listener, int position) {
        this.listener = listener;
    }

    @Override public boolean onTouch(View view, MotionEvent motionEvent) {
        // The listener must be an OperazioniVelociItemBindingImpl at runtime, otherwise the cast throws.
        OperazioniVelociItemBindingImpl binding = (OperazioniVelociItemBindingImpl) listener;
        OperazioniVelociItemViewModel model = binding.mViewModel;
        // With no view model bound, false reports the touch as not consumed, so the view's other
        // touch handling can still receive it.
        return model != null ? model.touchedOtpInput() : false;
    }

    public interface TouchHost {}
}
