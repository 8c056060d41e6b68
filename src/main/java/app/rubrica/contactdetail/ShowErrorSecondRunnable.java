package app.rubrica.contactdetail;

import it.bps.scrigno.features.rubrica.RubricaModifyDetailFragment;
import it.bps.scrigno.helpers.features.FeatureView;
import it.bps.scrigno.helpers.utils.Utils;

/**
 * Deferred error display: it shows "ERRORE" via the view, runs Utils.afterErrorShown, then hides
 * the fragment's keyboard.
 */
public final class ShowErrorSecondRunnable implements Runnable
{
    public final RubricaModifyDetailFragment fragment;
    public final FeatureView view;

    @Override
    public final void run()
    {
        // Same steps as ShowErrorRunnable; the fragment must be attached for getActivity().
        this.view.showErrorMessage("ERRORE", false);
        Utils.afterErrorShown(this.fragment.getActivity());
        this.fragment.hideKeyboard();
    }

    public ShowErrorSecondRunnable(final RubricaModifyDetailFragment fragment, final FeatureView view)
    {
        this.fragment = fragment;
        this.view = view;
    }
}
