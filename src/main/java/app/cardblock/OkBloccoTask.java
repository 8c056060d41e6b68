/*
 * Reports a successful outcome when run by calling gestioneOKBlocco with the dialog captured at
 * construction.
 */
package app.cardblock;

import it.bps.scrigno.features.help.BloccaHelpViewModel;

import app.auth.dialog.OtpDialogView;

public final class OkBloccoTask implements Runnable {
    public final BloccaHelpViewModel.BloccoSubscriber subscriber;
    public final OtpDialogView data;

    public OkBloccoTask(BloccaHelpViewModel.BloccoSubscriber subscriber, OtpDialogView data) {
        this.subscriber = subscriber;
        this.data = data;
    }

    @Override
    public final void run() {
        // The fragment is read from the view model when the task runs, not when it is built.
        BloccaHelpView view = subscriber.viewModel.bloccaHelpFragment;
        view.gestioneOKBlocco(data);
    }
}
