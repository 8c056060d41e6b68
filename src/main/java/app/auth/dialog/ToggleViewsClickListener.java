package app.auth.dialog;

import android.view.View;
import android.widget.TextView;

import com.dynatrace.android.callback.Callback;

import java.util.Objects;

/**
 * Click handler for an SmsOtpDialog that hides one text view, shows another and makes the dialog's
 * second number the selected one.
 */
public final class ToggleViewsClickListener implements View.OnClickListener {
    public final SmsOtpDialog owner;
    public final TextView hideView;
    public final TextView showView;

    public ToggleViewsClickListener(SmsOtpDialog dialog, TextView hideView, TextView showView) {
        this.owner = dialog;
        this.hideView = hideView;
        this.showView = showView;
    }

    @Override
    public void onClick(View v) {
        Callback.onClick_ENTER(v);
        try {
            // A null dialog fails here, before either view changes; the exit hook still runs in
            // the catch.
            Objects.requireNonNull(owner);
            hideView.setVisibility(View.INVISIBLE);
            showView.setVisibility(View.VISIBLE);
            // Copies the reference held in secondNumber at click time, so a later change to
            // secondNumber does not reach selectedNumber.
            owner.selectedNumber = owner.secondNumber;
            Callback.onClick_EXIT();
        } catch (Throwable t) {
            Callback.onClick_EXIT();
            throw t;
        }
    }
}
