/*
 * Dialog click listener that calls scattaDiNuovo on the MavFragment given at construction and
 * ignores both of its click arguments.
 */
package app.mav.actions;

import android.content.DialogInterface;

import it.bps.scrigno.features.mav.MavFragment;

public final class ScattaNuovoDialogListener implements DialogInterface.OnClickListener {
    public final MavFragment mavFragment;

    public ScattaNuovoDialogListener(final MavFragment mavFragment) {
        this.mavFragment = mavFragment;
    }

    @Override
    public void onClick(final DialogInterface d, final int i) {
        this.mavFragment.scattaDiNuovo();
    }
}
