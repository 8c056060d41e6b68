/*
 * Dialog click listener that ignores the dialog and button and calls the held fragment's
 * scattaDiNuovo.
 */
package app.symerix.handlers;

import android.content.DialogInterface;

import it.bps.scrigno.features.symerix.SymerixFragment;

/**
 * Listener that lets the fragment take the picture again.
 */
public final class RetryDialogListener implements DialogInterface.OnClickListener {
    
    /**
     * The fragment whose scattaDiNuovo runs on any button click.
     */
    public final SymerixFragment fragment;
    
    public RetryDialogListener(SymerixFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.scattaDiNuovo();
    }
}
