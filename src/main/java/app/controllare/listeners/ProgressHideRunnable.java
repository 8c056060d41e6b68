/*
 * Hides the fragment's ScrignoProgressView and stops the animation on its scrignoProgress image.
 * FiltroMovimentiInvoker posts it 500 ms after opening the filter screen.
 */
package app.controllare.listeners;

import android.view.View;
import android.widget.ImageView;

import it.bps.scrigno.features.controllare.ControllareFragment;
import it.bps.scrigno.widget.ScrignoProgressView;

import it.popso.SCRIGNOapp.R;

public final class ProgressHideRunnable implements Runnable {
    public final ControllareFragment fragment;

    public ProgressHideRunnable(ControllareFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        ScrignoProgressView progressView = this.fragment.progressView;
        progressView.setVisibility(View.GONE);
        ImageView progressImage = (ImageView) progressView.findViewById(R.id.scrignoProgress);
        // If the lookup finds no image, only the visibility change takes effect.
        if (progressImage != null) {
            progressImage.clearAnimation();
        }
    }
}
