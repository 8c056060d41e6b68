package app.profile.callbacks;

import java.util.ArrayList;

import it.bps.scrigno.services.profilo.Massimali;
import it.bps.scrigno.features.profilo.ProfiloMassimaliFragment;

/**
 * APP 002 from the massimali call means the rapporto has none: the box is shown all the same,
 * with the "no massimali" rows.
 */
public final class ProfiloMassimaliRefreshTask implements Runnable {
    public final ProfiloMassimaliFragment fragment;
    public final boolean creaBox;
    public final String label;
    public final String tipologiaRapporto;

    public ProfiloMassimaliRefreshTask(ProfiloMassimaliFragment fragment, boolean creaBox, String label, String tipologiaRapporto) {
        this.fragment = fragment;
        this.creaBox = creaBox;
        this.label = label;
        this.tipologiaRapporto = tipologiaRapporto;
    }

    @Override
    public void run() {
        fragment.profiloMassimaliViewModel.setMassimaliProfiloResponse(new ArrayList<Massimali>());
        new ProfiloMassimaliBoxTask(fragment, creaBox, label, tipologiaRapporto).run();
    }
}
