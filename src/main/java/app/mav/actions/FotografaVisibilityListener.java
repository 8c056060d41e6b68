/*
 * Dialog click handler that hides the fragment's photo container and shows eseguiButton,
 * scattaDiNuovoButton and containerCompila; it ignores the dialog and button index.
 */
package app.mav.actions;

import android.content.DialogInterface;
import android.view.View;

import it.bps.scrigno.features.mav.MavFragment;

public final class FotografaVisibilityListener implements DialogInterface.OnClickListener {
    public final MavFragment mavFragment;

    public FotografaVisibilityListener(final MavFragment mavFragment) {
        this.mavFragment = mavFragment;
    }

    @Override
    public void onClick(final DialogInterface d, final int i) {
        // The views are read from the fragment at click time, so they must already be bound, or
        // this throws NullPointerException.
        final MavFragment fragment = this.mavFragment;
        // INVISIBLE, so the photo container keeps its layout space while hidden.
        fragment.containerFotografa.setVisibility(View.INVISIBLE);

        fragment.eseguiButton.setVisibility(View.VISIBLE);
        fragment.scattaDiNuovoButton.setVisibility(View.VISIBLE);

        fragment.containerCompila.setVisibility(View.VISIBLE);
    }
}
