/*
 * Runnable holding one PagareFragment. Each run calls its scrollToDisposizione with true then
 * false, the same arguments every time, so one instance can be run more than once.
 */
package app.features.dispositiva;

import it.bps.scrigno.features.common.RiepilogoDispositivaFragment;
import it.bps.scrigno.features.pagare.PagareFragment;

public final class ScrollToDisposizioneTask implements Runnable {
    public final PagareFragment pagareFragment;

    public ScrollToDisposizioneTask(PagareFragment pagareFragment) {
        this.pagareFragment = pagareFragment;
    }

    @Override
    public final void run() {
        PagareFragment pagareFragment = this.pagareFragment;
        String str = RiepilogoDispositivaFragment.KEY_SAVED_BUNDLE_IS_FROM_THIRD_STEP;
        pagareFragment.scrollToDisposizione(true, false);
    }
}
