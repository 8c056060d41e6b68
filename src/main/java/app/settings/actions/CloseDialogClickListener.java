package app.settings.actions;

import android.content.DialogInterface;

import it.bps.scrigno.features.impostazioni.ImpostazioniAccessoFragment;

/**
 * Listener che viene tipicamente eseguito sulla pressione del pulsante di cancellazione di una dialog.
 */
public final class CloseDialogClickListener implements DialogInterface.OnClickListener {
    /**
     * The listener holds no state, so one shared instance serves every dialog.
     */
    public static final CloseDialogClickListener instance = new CloseDialogClickListener();

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        final int position = ImpostazioniAccessoFragment.defaultCode;
        // cancel() is used rather than dismiss(), so a cancel listener set on the dialog also
        // fires.
        dialog.cancel();
    }
}
