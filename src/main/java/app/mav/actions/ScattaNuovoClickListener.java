/*
 * Dialog click listener that calls scattaDiNuovo on the captured MavFragment and ignores which
 * dialog or button fired it.
 */
package app.mav.actions;

import android.content.DialogInterface;

import it.bps.scrigno.features.mav.MavFragment;

public final class ScattaNuovoClickListener implements DialogInterface.OnClickListener {
    public final MavFragment mavFragment;

    public ScattaNuovoClickListener(final MavFragment mavFragment) {
        this.mavFragment = mavFragment;
    }

    @Override
    public void onClick(final DialogInterface d, final int i) {
        this.mavFragment.scattaDiNuovo();
    }
}
