/*
 * Deferred handler for a failed security check: it hides the keyboard, shows the security error
 * for the OTP request with the exception's message, and then calls Utils.afterErrorShown.
 */
package app.rubrica.contactdetail;

import app.auth.dialog.OtpDialogView;
import app.core.beneficiario.detail.ValidationException;

import it.bps.scrigno.features.rubrica.RubricaModifyDetailFragment;
import it.bps.scrigno.helpers.utils.Utils;

public final class SecurityErrorRunnable implements Runnable
{
    public final RubricaModifyDetailFragment fragment;
    public final OtpDialogView request;
    public final Throwable error;

    @Override
    public final void run()
    {
        this.fragment.hideKeyboard();
        // error must be a ValidationException, or the cast throws before the message is shown.
        this.fragment.showErrorMessageSecurity(this.request, ((ValidationException)this.error).message);
        // Needs the fragment to be attached, since getActivity() is passed on.
        Utils.afterErrorShown(this.fragment.getActivity());
    }

    public SecurityErrorRunnable(final RubricaModifyDetailFragment fragment, final OtpDialogView request, final Throwable error)
    {
        this.fragment = fragment;
        this.request = request;
        this.error = error;
    }
}
