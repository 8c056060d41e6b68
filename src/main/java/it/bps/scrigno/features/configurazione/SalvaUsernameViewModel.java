package it.bps.scrigno.features.configurazione;

import it.bps.scrigno.entities.UserObject;

import app.data.UserPreferences;
import app.data.UserSession;

/**
 * Remembers the username of the session on this device (the stored UserObject the login screen
 * greets), or forgets it. Used by the configuration pager, the access settings and the login.
 */
public class SalvaUsernameViewModel {

    public UserSession dataManager;
    public UserPreferences mSharedPreferencesManager;

    public SalvaUsernameViewModel(UserSession dataManager, UserPreferences sharedPreferencesManager) {
        this.dataManager = dataManager;
        this.mSharedPreferencesManager = sharedPreferencesManager;
    }

    public boolean isUsernameStored() {
        return mSharedPreferencesManager.loadUserObject() != null;
    }

    /**
     * Same object ConfigurazioneFingerprintViewModel.storeUsername saves: the session's username
     * with its anagrafica.
     */
    public void storeUsername() {
        String message = dataManager.getUserMessage();
        UserObject obj = new UserObject(message, dataManager.getUserInfo().getAnagraficaUtente());
        mSharedPreferencesManager.saveUserObject(obj);
    }

    public void clearUsername() {
        mSharedPreferencesManager.deleteUserObject();
    }
}
