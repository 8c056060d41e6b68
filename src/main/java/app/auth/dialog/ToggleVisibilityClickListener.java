/*
 * Click handler that swaps two text views, showing the first and hiding the second, then copies
 * the dialog's firstNumber into selectedNumber. The dialog must be non-null, otherwise
 * requireNonNull throws before any view changes.
 */
package app.auth.dialog;

import android.view.View;
import android.widget.TextView;

import com.dynatrace.android.callback.Callback;

import java.util.Objects;

public final class ToggleVisibilityClickListener implements View.OnClickListener {
    @Override // android.view.View.OnClickListener
    public final void onClick(View imageView) {

        Callback.onClick_ENTER(imageView);
        try {
            Objects.requireNonNull(controller);
            visibleView.setVisibility(View.VISIBLE);
            // INVISIBLE rather than GONE, so the hidden view keeps its layout space and the
            // visible one does not shift.
            hiddenView.setVisibility(View.INVISIBLE);
            controller.selectedNumber = controller.firstNumber;
        } finally {
            Callback.onClick_EXIT();
        }
    }


    public ToggleVisibilityClickListener(SmsOtpDialog actionPanel, TextView textView, TextView textView2) {
        this.controller = actionPanel;
        this.visibleView = textView;
        this.hiddenView = textView2;
    }
    public final  SmsOtpDialog controller;
    public final  TextView visibleView;
    public final  TextView hiddenView;


}
