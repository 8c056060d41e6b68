package it.bps.scrigno.features.tutorial;

import android.content.Context;

import it.bps.scrigno.helpers.features.BaseDialogFragment;

/**
 * Base of the tutorial pages. Each page is hosted by TutorialActivity, kept in mTutorialActivity
 * from attach on, which the pages finish or use to stack the next page.
 */
public abstract class TutorialFragment extends BaseDialogFragment {

    public TutorialActivity mTutorialActivity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mTutorialActivity = (TutorialActivity) context;
    }
}
