/*
 * Bridges an Rx emission to a deferred scroll. Each call posts a ScrollToDisposizioneFlagRunnable
 * carrying scrollFlag on the fragment's handler, waiting 300 ms when animated and 0 ms otherwise.
 */
package app.pagare.callbacks;

import it.bps.scrigno.features.pagare.PagareFragment;

import rx.functions.Action1;

/**
 * Defers the scroll to the disposizione via Handler, by 300 ms when animated.
 */
public final class DelayedScrollToDisposizioneAction implements Action1 {

    public final PagareFragment fragment;
    public final boolean animated;
    public final boolean scrollFlag;

    public DelayedScrollToDisposizioneAction(PagareFragment fragment, boolean animated, boolean scrollFlag) {
        this.fragment = fragment;
        this.animated = animated;
        this.scrollFlag = scrollFlag;
    }

    @Override
    public final void call(Object param) {
    	final Boolean b = (Boolean) param;
        // Even a 0 ms delay still queues the runnable, so the scroll runs after the current
        // message has finished.
        long delay = animated ? 300L : 0L;
        fragment.mHandler.postDelayed(
                new ScrollToDisposizioneFlagRunnable(fragment, scrollFlag),
                delay);
    }
}
