package app.menu.actions;

import android.content.Intent;

import it.bps.scrigno.features.menu.MenuFragment;
import it.bps.scrigno.helpers.ui.CheckBoxImageInterrutoreView;

public final class ObfuscateToggleListener implements CheckBoxImageInterrutoreView.OnCheckStateChangeListener {
    public final MenuFragment menuFragment;

    public ObfuscateToggleListener(final MenuFragment menuFragment) {
        this.menuFragment = menuFragment;
    }

    @Override
    public void onStateChanged(boolean state) {
        final MenuFragment fragment = this.menuFragment;
        // A failed store is only logged, so the switch update and the broadcast still happen.
        try {
            fragment.menuViewModel.storeObfuscation(state);
        } catch (Exception e) {
            e.printStackTrace();
        }
        fragment.switchOffusca.setEnabled(state);
        // The intent carries only its action and no extras.
        final Intent intent = new Intent();
        intent.setAction("INTENT_OBFUSCATE");
        fragment.getActivity().sendBroadcast(intent);
    }
}
