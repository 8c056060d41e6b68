package app.bonifico.callbacks;

import android.content.DialogInterface;

// Dialog listener that simply cancels the dialog on button click
public final class DialogCancelListener implements DialogInterface.OnClickListener {

    public static final DialogCancelListener INSTANCE = new DialogCancelListener();

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        // cancel() rather than dismiss(), so any registered cancel listener also fires.
        dialog.cancel();
    }
}
