/*
 * Stateless dialog button handler that cancels the dialog whichever button is pressed. The single
 * INSTANCE can therefore be shared by every dialog.
 */
package app.rubrica.dettaglio;

import android.content.DialogInterface;

public final class DettaglioCancelListener implements DialogInterface.OnClickListener {
    public static final DettaglioCancelListener INSTANCE = new DettaglioCancelListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.cancel();
    }
}
