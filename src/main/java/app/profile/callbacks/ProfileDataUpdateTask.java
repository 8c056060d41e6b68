package app.profile.callbacks;

import it.bps.scrigno.features.profilo.ProfiloTuoiDatiFragment;
import it.bps.scrigno.services.profilo.ProfiloResponse;

public final class ProfileDataUpdateTask implements Runnable{
    public final ProfiloTuoiDatiFragment subscriber;

    public final ProfiloResponse response;

    public ProfileDataUpdateTask(ProfiloTuoiDatiFragment subscriber, ProfiloResponse response) {
        this.subscriber = subscriber;
        this.response = response;
    }

    @Override
    public final void run() {
        // Both steps act on the fragment held in subscriber. Progress is hidden before the
        // profile list is filled from response.
        subscriber.hideProgressDialog();
        subscriber.riempiListaProfilo(response);
    }
}
