/*
 * Deferred error display: it shows the fixed message "ERRORE" through the view, calls
 * Utils.afterErrorShown, then hides the keyboard.
 */
package app.rubrica.contactdetail;

import it.bps.scrigno.features.rubrica.RubricaModifyDetailFragment;
import it.bps.scrigno.helpers.features.FeatureView;
import it.bps.scrigno.helpers.utils.Utils;

public final class ShowErrorAlternateRunnable implements Runnable
{
    public final RubricaModifyDetailFragment fragment;
    public final FeatureView view;

    @Override
    public final void run()
    {
        // Does the same as ShowErrorRunnable and ShowErrorSecondRunnable.
        this.view.showErrorMessage("ERRORE", false);
        // getActivity() needs the fragment to be attached when this runs.
        Utils.afterErrorShown(this.fragment.getActivity());
        this.fragment.hideKeyboard();
    }

    public ShowErrorAlternateRunnable(final RubricaModifyDetailFragment fragment, final FeatureView view)
    {
        this.fragment = fragment;
        this.view = view;
    }
}
