package app.profile.callbacks;

import android.content.DialogInterface;

/**
 * Closes the "permission denied for good" notice of the document photos.
 */
public final class ProfiloShootsDocumentsCancelListener implements DialogInterface.OnClickListener {

    public static final ProfiloShootsDocumentsCancelListener INSTANCE = new ProfiloShootsDocumentsCancelListener();

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        dialog.cancel();
    }
}
