/*
 * Shows an error dialog on the recurring top-ups activity, packaged as a Runnable so the call can
 * be handed to something else and run later.
 */
package mirarix.container;

import it.bps.scrigno.features.ricarichericorrenti.container.RicaricheRicorrentiActivity;

import app.core.beneficiario.detail.ValidationException;
import app.core.util.DialogUtils;

public final class ContainerLaunchRunnable implements Runnable
{
    public final RicaricheRicorrentiActivity activity;
    public final ValidationException exception;
    
    public ContainerLaunchRunnable(final RicaricheRicorrentiActivity activity, final ValidationException exception) {
        this.activity = activity;
        this.exception = exception;
    }
    
    @Override
    public final void run() {
        // The dialog text comes from the exception's title and message fields, read when run()
        // executes.
        DialogUtils.showDialog(this.activity, this.exception.title, this.exception.message);
    }
}
