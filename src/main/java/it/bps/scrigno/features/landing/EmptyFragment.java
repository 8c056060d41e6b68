package it.bps.scrigno.features.landing;

import it.bps.scrigno.helpers.features.BaseDialogFragment;

/**
 * Page the home pager gives for a position it has no tab for: it shows nothing.
 */
public class EmptyFragment extends BaseDialogFragment {

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public String getTagText() {
        return null;
    }
}
