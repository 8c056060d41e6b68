/*
 * ButterKnife Unbinder for InfoDialog. It assigns the required checkBox view to shoWDialog and
 * clears it again on unbind.
 */
package it.bps.scrigno.helpers.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import it.popso.SCRIGNOapp.R;

public class InfoDialog_ViewBinding implements Unbinder {

    private InfoDialog target;

    @UiThread
    public InfoDialog_ViewBinding(InfoDialog target) {
        // Without an explicit view, lookups run against the dialog window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InfoDialog_ViewBinding(InfoDialog target, View source) {
        this.target = target;

        target.shoWDialog = Utils.findRequiredViewAsType(source, R.id.checkBox, "field 'shoWDialog'", CheckBoxImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        InfoDialog target = this.target;
        // A second unbind throws, because the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.shoWDialog = null;
    }
}
