/*
 * Click listener that clears the owning OtpDialog's errors between the Callback enter and exit
 * hooks.
 */
package app.auth.dialog;

import android.view.View;

import com.dynatrace.android.callback.Callback;

public final class OtpDialogClearErrorsClickListener implements View.OnClickListener {
    public final OtpDialog owner;

    @Override
    public final void onClick(View view) {
        Callback.onClick_ENTER(view);
        try {
            owner.clearErrors();
        } finally {
            Callback.onClick_EXIT();
        }

    }

    public OtpDialogClearErrorsClickListener(OtpDialog owner) {
        super();
        this.owner = owner;
    }

}
