package app.bonifico.callbacks;

import android.view.View;

// Focus listener that ignores focus events
public final class FocusIgnoreListener implements View.OnFocusChangeListener {

    /**
     * Shared stateless instance; focus changes are received and dropped.
     */
    public static final FocusIgnoreListener INSTANCE = new FocusIgnoreListener();

    @Override
    public void onFocusChange(final View view, final boolean hasFocus) {
        // Intentionally empty
    }
}
