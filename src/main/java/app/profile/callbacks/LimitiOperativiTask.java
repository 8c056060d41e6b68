/*
 * Applies an operating-limits response to the limits fragment. With data, it shows the scroller
 * and sets the e-commerce, contactless and gambling checkboxes from the response flags. With null,
 * it hides the scroller.
 */
package app.profile.callbacks;

import android.view.View;

import it.bps.scrigno.entities.limitioperativi.GetLimitiOperativiResponse;
import it.bps.scrigno.entities.limitioperativi.LimitiOperativi;
import it.bps.scrigno.features.profilo.LimitazioneOperativitaFragment;

/**
 * Populates the operating-limits checkboxes, or hides the scroller when no data is available.
 */
public final class LimitiOperativiTask implements Runnable {
    public final LimitazioneOperativitaFragment fragment;
    public final GetLimitiOperativiResponse     limiti;

    public LimitiOperativiTask(LimitazioneOperativitaFragment fragment, GetLimitiOperativiResponse limiti) {
        this.fragment = fragment;
        this.limiti   = limiti;
    }

    @Override
    public final void run() {
        LimitazioneOperativitaFragment fw = fragment;
        // The response is used directly as a LimitiOperativi, so GetLimitiOperativiResponse must
        // be assignable to it.
        LimitiOperativi lim = limiti;
        if (lim != null) {
            fw.mScroller.setVisibility(View.VISIBLE);
            fw.mEcommerceCheckbox.setChecked(lim.isECommerce());
            fw.mContactLessCheckbox.setChecked(lim.isContactless());
            fw.mGamblingCheckbox.setChecked(lim.isGambling());
        } else {
            // The checkboxes are left untouched in this branch, so they keep any earlier state
            // while hidden.
            fw.mScroller.setVisibility(View.GONE);
        }
    }
}
