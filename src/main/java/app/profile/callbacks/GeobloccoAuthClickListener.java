/*
 * Dialog click handler that makes GeobloccoViewModel fetch authentication.
 */
package app.profile.callbacks;

import android.content.DialogInterface;

import it.bps.scrigno.features.profilo.GeobloccoViewModel;

public final class GeobloccoAuthClickListener implements DialogInterface.OnClickListener {
    public final GeobloccoViewModel viewModel;

    public GeobloccoAuthClickListener(GeobloccoViewModel viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * The button index i is ignored, so every button of the dialog starts the same request.
     */
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        viewModel.getAuthentication();
    }
}
