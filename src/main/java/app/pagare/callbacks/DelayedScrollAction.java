package app.pagare.callbacks;

import it.bps.scrigno.features.pagare.PagareFragment;

import rx.functions.Action1;

/**
 * Defers the scroll to the Ripeti card by 300 ms via Handler.
 */
public final class DelayedScrollAction implements Action1 {

    public final PagareFragment fragment;

    public DelayedScrollAction(PagareFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void call(Object param) {
    	final Boolean b = (Boolean) param;
        // Every emission schedules one scroll to the ripeti card 300 ms later.
        fragment.mHandler.postDelayed(new ScrollToRipetiRunnable(fragment), 300L);
    }
}
