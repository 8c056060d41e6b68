/*
 * Deferred error display: it shows "ERRORE" through the supplied view, calls Utils.afterErrorShown
 * with the fragment's activity, then hides the keyboard.
 */
package app.rubrica.contactdetail;

import it.bps.scrigno.features.rubrica.RubricaModifyDetailFragment;
import it.bps.scrigno.helpers.features.FeatureView;
import it.bps.scrigno.helpers.utils.Utils;

public final class ShowErrorRunnable implements Runnable
{
    public final RubricaModifyDetailFragment fragment;
    public final FeatureView view;

    @Override
    public final void run()
    {
        // Same steps as ShowErrorAlternateRunnable, and the keyboard is hidden last.
        this.view.showErrorMessage("ERRORE", false);
        Utils.afterErrorShown(this.fragment.getActivity());
        this.fragment.hideKeyboard();
    }

    public ShowErrorRunnable(final RubricaModifyDetailFragment fragment, final FeatureView view)
    {
        this.fragment = fragment;
        this.view = view;
    }
}
