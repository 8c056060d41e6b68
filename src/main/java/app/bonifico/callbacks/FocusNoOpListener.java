package app.bonifico.callbacks;

import android.view.View;

// Focus listener that performs no action
public final class FocusNoOpListener implements View.OnFocusChangeListener {

    /**
     * Shared stateless instance; registering it discards focus changes.
     */
    public static final FocusNoOpListener INSTANCE = new FocusNoOpListener();

    @Override
    public void onFocusChange(final View view, final boolean hasFocus) {
        // Intentionally empty
    }
}
