/*
 * Captures an OtpActionSheetDialog and an identifier string, and forwards both to the view model's
 * callbackGeneraIdentitel when the callback fires. The result argument is ignored, so the
 * identifier is always the one given at construction.
 */
package app.cardblock;

import it.bps.scrigno.features.help.BloccaHelpFragment;

import app.auth.dialog.OtpActionSheetDialog;
import app.core.util.ResultCallback;

public final class GeneraIdentitelCallback implements ResultCallback {
    public final BloccaHelpFragment fragment;
    public final OtpActionSheetDialog data;
    public final String identifier;

    public GeneraIdentitelCallback(BloccaHelpFragment fragment, OtpActionSheetDialog data, String identifier) {
        this.fragment = fragment;
        this.data = data;
        this.identifier = identifier;
    }

    @Override
    public final void onResult(Object result) {
        fragment.bloccaHelpViewModel.callbackGeneraIdentitel(data, identifier);
    }
}
