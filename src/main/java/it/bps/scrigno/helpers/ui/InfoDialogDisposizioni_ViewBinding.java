/*
 * ButterKnife Unbinder paired with InfoDialogDisposizioni. Its view-based constructor looks up the
 * required stato_operation view as a BPSTextView.
 */
package it.bps.scrigno.helpers.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import it.popso.SCRIGNOapp.R;

public class InfoDialogDisposizioni_ViewBinding implements Unbinder {

    private InfoDialogDisposizioni target;

    @UiThread
    public InfoDialogDisposizioni_ViewBinding(InfoDialogDisposizioni target) {
        throw null;
    }

    @UiThread
    public InfoDialogDisposizioni_ViewBinding(InfoDialogDisposizioni target, View source) {
        BPSTextView statoOp = Utils.findRequiredViewAsType(source, R.id.stato_operation, "field 'statoOp'", BPSTextView.class);
        throw null;
    }

    @CallSuper
    @Override
    public void unbind() {
        InfoDialogDisposizioni target = this.target;
        // unbind refuses to run when no target is held, reporting that the bindings are already
        // cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
    }
}
