/*
 * Displays a generic error through the supplied FeatureView when run, then calls
 * Utils.onErrorShown and hides the keyboard. The helper and the fragment may be different views.
 */
package app.cardblock;

import it.bps.scrigno.features.help.BloccaHelpFragment;
import it.bps.scrigno.helpers.features.FeatureView;
import it.bps.scrigno.helpers.utils.Utils;

public final class ShowErrorTask implements Runnable {
    public final BloccaHelpFragment fragment;
    public final FeatureView helper;

    public ShowErrorTask(BloccaHelpFragment fragment, FeatureView helper) {
        this.fragment = fragment;
        this.helper = helper;
    }

    @Override
    public final void run() {
        // The text is always the fixed string ERRORE with false as the second argument, whatever
        // the failure.
        helper.showErrorMessage("ERRORE", false);
        Utils.onErrorShown(fragment.getActivity());
        fragment.hideKeyboard();
    }
}
