/*
 * Wraps a ControllareFragment as a CheckBoxImageView.OnCheckChangeListener so it can be registered
 * on the fragment's check boxes.
 */
package app.controllare.listeners;

import it.bps.scrigno.features.controllare.ControllareFragment;
import it.bps.scrigno.helpers.ui.CheckBoxImageView;

public final class CheckBoxListener implements CheckBoxImageView.OnCheckChangeListener {
    public final ControllareFragment fragment;

    public CheckBoxListener(ControllareFragment fragment) {
        this.fragment = fragment;
    }
}
