/*
 * Binds the fragment's progressBar field to the view with id progressBar, typed as ImageView, when
 * constructed on a source view. The unbind method clears that field and the target reference, and
 * a second call throws IllegalStateException.
 */
package it.bps.scrigno.helpers.ui.dialog;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import it.popso.SCRIGNOapp.R;

public class ProgressDialogFragment_ViewBinding implements Unbinder {
    private ProgressDialogFragment target;

    @UiThread
    public ProgressDialogFragment_ViewBinding(ProgressDialogFragment target, View source) {
        this.target = target;

        // Throws if the source has no view with that id or if it is not an ImageView; the quoted
        // field name appears in that error message.
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProgressDialogFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling the target first makes a repeated unbind hit the check above.
        this.target = null;

        target.progressBar = null;
    }
}
