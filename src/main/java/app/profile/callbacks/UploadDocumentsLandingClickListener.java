package app.profile.callbacks;

import android.content.DialogInterface;

import it.bps.scrigno.features.landing.LandingPageActivity;
import it.bps.scrigno.features.profilo.ProfiloUploadDocuments;

/**
 * Dialog click listener that opens the Profilo tuoi dati section of the landing page activity.
 */
public final class UploadDocumentsLandingClickListener implements DialogInterface.OnClickListener {

    public final ProfiloUploadDocuments fragment;

    public UploadDocumentsLandingClickListener(ProfiloUploadDocuments fragment) {
        this.fragment = fragment;
    }

    /**
     * The activity must be a LandingPageActivity, or cast throws ClassCastException. A null
     * activity passes the cast, then the call throws NullPointerException. The button index is
     * ignored.
     */
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        LandingPageActivity.class.cast(fragment.getActivity()).showProfiloTuoiDati();
    }
}
