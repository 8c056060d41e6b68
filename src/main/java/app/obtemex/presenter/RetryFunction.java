/*
 * Retry click handler: it asks the fragment's view model to repeat the load, then shows the
 * progress dialog.
 */
package app.obtemex.presenter;

import android.view.View;

import it.bps.scrigno.features.controllare.obtemex.ObteMexFragmentNew;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RetryFunction implements Function1<View, Unit> {
    public final ObteMexFragmentNew fragment;

    public RetryFunction(ObteMexFragmentNew fragment) {
        this.fragment = fragment;
    }

    /**
     * The retry is requested before the dialog is shown.
     */
    @Override
    public Unit invoke(View it) {
        fragment.obteMexViewModel.ripeti();
        fragment.showProgressDialog(true);
        return null;
    }
}
