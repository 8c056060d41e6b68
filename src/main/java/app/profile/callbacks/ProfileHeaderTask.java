/*
 * Fills the profile header from the fragment's data manager with the full name, the address, and a
 * locality line. The locality line carries the province in parentheses, taken from the session's
 * user record.
 */
package app.profile.callbacks;

import app.data.UserSession;
import it.bps.scrigno.features.profilo.ProfiloTuoiDatiFragment;
import it.bps.scrigno.services.utente.UtenteResponse;

/**
 * Populates the profile header (user name, address, city/province).
 * Only acts when all required fields are non-null.
 */
public final class ProfileHeaderTask implements Runnable {
    public final ProfiloTuoiDatiFragment fragment;

    public ProfileHeaderTask(ProfiloTuoiDatiFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        ProfiloTuoiDatiFragment fw = fragment;
        // If the user data or any of the four fields is null, the whole header is left unchanged.
        if (fw.dataManager.getDatiUtente() != null
                && fw.dataManager.getNome() != null
                && fw.dataManager.getCognome() != null
                && fw.dataManager.getIndirizzo() != null
                && fw.dataManager.getLocalita() != null) {

            // Name and surname are joined by a single space, so X and Y become X Y.
            fw.profiloNomeUtente.setText(fw.dataManager.getNome() + " " + fw.dataManager.getCognome());
            fw.indirizzo.setText(fw.dataManager.getIndirizzo());

            // Builds the locality followed by the province in parentheses. For example, Roma and
            // RM give Roma (RM), and the result is Roma (-) when the session has no user record or
            // no anagrafica.
            StringBuilder provincia = new StringBuilder();
            provincia.append(fw.dataManager.getLocalita()).append(" (");
            UtenteResponse utente = UserSession.instance.userInfo;
            String provinciaUtente;
            if (utente != null && utente.getAnagraficaUtente() != null) {
                provinciaUtente = UserSession.instance.userInfo.getAnagraficaUtente().getProvincia();
            } else {
                provinciaUtente = "-";
            }
            provincia.append(provinciaUtente);
            provincia.append(")");
            fw.localita.setText(provincia.toString());
        }
    }
}
