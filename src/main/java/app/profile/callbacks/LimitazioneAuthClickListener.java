/*
 * Dialog click handler that makes LimitazioneOperativitaViewModel fetch authentication.
 */
package app.profile.callbacks;

import android.content.DialogInterface;

import it.bps.scrigno.features.profilo.LimitazioneOperativitaViewModel;

public final class LimitazioneAuthClickListener implements DialogInterface.OnClickListener {
    public final LimitazioneOperativitaViewModel viewModel;

    public LimitazioneAuthClickListener(LimitazioneOperativitaViewModel viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * The button index i is ignored, so whichever button is pressed starts the same authentication
     * request.
     */
    @Override
    public final void onClick(DialogInterface di, int i) {
        viewModel.getAuthentication();
    }
}
