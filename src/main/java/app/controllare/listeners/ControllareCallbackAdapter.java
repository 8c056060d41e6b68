/*
 * Lets a ControllareFragment be passed where AutofitTextHelper expects an AutofitCallback, storing
 * only the fragment reference.
 */
package app.controllare.listeners;

import it.bps.scrigno.features.controllare.ControllareFragment;

import app.ui.autofit.AutofitTextHelper;

public final class ControllareCallbackAdapter implements AutofitTextHelper.AutofitCallback {
    public final ControllareFragment fragment;

    public ControllareCallbackAdapter(ControllareFragment fragment) {
        this.fragment = fragment;
    }
}
