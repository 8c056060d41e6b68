package app.profile.callbacks;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import it.bps.scrigno.features.profilo.ProfiloFragment;

/**
 * The profile pages change only from the tab selector: swipes on the pager are consumed.
 */
public final class ProfiloPagerTouchListener implements View.OnTouchListener {
    public final ProfiloFragment fragment;

    public ProfiloPagerTouchListener(ProfiloFragment fragment) {
        this.fragment = fragment;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
