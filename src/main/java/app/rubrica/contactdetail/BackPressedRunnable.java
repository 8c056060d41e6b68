/*
 * Deferred action that triggers the host activity's back handling for the fragment it was built
 * with.
 */
package app.rubrica.contactdetail;

import it.bps.scrigno.features.rubrica.RubricaModifyDetailFragment;

public final class BackPressedRunnable implements Runnable
{
    public final RubricaModifyDetailFragment fragment;

    @Override
    public final void run()
    {
        // getActivity() returns null once the fragment is detached, so this must run while it is
        // attached.
        this.fragment.getActivity().onBackPressed();
    }

    public BackPressedRunnable(final RubricaModifyDetailFragment fragment)
    {
        this.fragment = fragment;
    }
}
