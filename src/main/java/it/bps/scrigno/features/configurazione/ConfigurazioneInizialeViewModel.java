/*
 * Supplies the welcome data for the initial configuration screen from the current session, and
 * records choices in user preferences. Three getters read the user's registry record from the
 * session. Each falls back to a default label or to empty text when any part of the record is
 * null. setCryptedChoise and saveChoice each store a true boolean: the first under a key the
 * caller chooses, the second under the user's username.
 */
package it.bps.scrigno.features.configurazione;

import it.bps.scrigno.entities.AnagraficaUtente;
import it.bps.scrigno.entities.UserObject;
import it.bps.scrigno.helpers.features.LabelResolver;
import it.popso.SCRIGNOapp.R;

import javax.inject.Inject;

import app.data.UserPreferences;
import app.data.UserSession;

public class ConfigurazioneInizialeViewModel{


    private UserSession dataManager;
    public UserPreferences mSharedPreferencesManager;
    private LabelResolver resourceProvider;

    @Inject
    public ConfigurazioneInizialeViewModel(UserSession dataManager, UserPreferences sharedPreferencesManager, LabelResolver resourceProvider) {
        this.dataManager = dataManager;
        this.mSharedPreferencesManager = sharedPreferencesManager;
        this.resourceProvider = resourceProvider;

    }

    public String getInitial() {
        // The default is the np label, which is kept when the name or surname is missing.
        String initials = resourceProvider.getStringResource(R.string.np);
        try {
            if (dataManager.getUserInfo() != null
                    && dataManager.getUserInfo().getAnagraficaUtente() != null) {

                AnagraficaUtente anagraficaUtente = dataManager.getUserInfo().getAnagraficaUtente();

                if (anagraficaUtente != null && anagraficaUtente.getNome() != null && anagraficaUtente.getCognome() != null) {
                    // This takes the first character of each part, so the name Anna and the
                    // surname Bianchi give AB.
                    initials = anagraficaUtente.getNome().substring(0, 1) + anagraficaUtente.getCognome().substring(0, 1);
                }
            }
        } catch (NullPointerException e) {
            // A null piece caught here leaves the default value in place.
            e.printStackTrace();
        }
        return initials;
    }


    public String getNome() {
        // Empty text is returned when the user or the name is missing.
        String nomeUtente = "";
        try {
            if (dataManager.getUserInfo() != null
                    && dataManager.getUserInfo() != null) {
                AnagraficaUtente anagraficaUtente = dataManager.getUserInfo().getAnagraficaUtente();

                if (anagraficaUtente != null && anagraficaUtente.getNome() != null) {
                    nomeUtente = anagraficaUtente.getNome();
                }
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        return nomeUtente;
    }

    public String getSesso() {
        // The fallback is the welcome label rather than a sex code, so a caller comparing against
        // a code treats a missing value as no match.
        String sesso = resourceProvider.getStringResource(R.string.welcome);
        try {
            if (dataManager.getUserInfo() != null
                    && dataManager.getUserInfo().getAnagraficaUtente() != null) {
                AnagraficaUtente anagraficaUtente =
                        dataManager.getUserInfo().getAnagraficaUtente();

                if (anagraficaUtente != null && anagraficaUtente.getSesso() != null) {
                    // This returns the enum's code, which is the form the fragment compares with
                    // Sesso.M.
                    sesso = anagraficaUtente.getSesso().getCode();
                }
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        return sesso;
    }

    public void setCryptedChoise(String choice) {
        // Each call stores true under the given key, and the fragment passes FINGERPRINT.
        mSharedPreferencesManager.putBoolean(choice,true);
    }

    public void saveChoice() {
        // The key is the username built from the session's user message and registry record.
        // Unlike the getters, this line needs the user info to be non-null.
        mSharedPreferencesManager.putBoolean(new UserObject(dataManager.getUserMessage(), dataManager.getUserInfo().getAnagraficaUtente()).getUsername(), true);
    }
}
