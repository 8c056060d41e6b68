/*
 * RxJava Action1 that hides the held fragment's progress dialog when it is called.
 */
package app.symerix.handlers;

import it.bps.scrigno.features.symerix.SymerixFragment;

import rx.functions.Action1;

/**
 * Action that hides the progress dialog on error.
 */
public final class HideProgressErrorAction implements Action1 {
    
    /**
     * Kept so the action can reach the fragment's progress dialog when the error arrives.
     */
    public final SymerixFragment fragment;
    
    public HideProgressErrorAction(SymerixFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void call(Object param) {
        fragment.hideProgressDialog();
    }
}
