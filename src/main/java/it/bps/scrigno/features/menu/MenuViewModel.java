package it.bps.scrigno.features.menu;

import it.bps.scrigno.helpers.utils.Utils;
import it.bps.scrigno.services.logout.LogoutManager;
import it.bps.scrigno.services.utente.BloccoCarteVisibilityResponse;
import it.bps.scrigno.services.utente.UtenteManager;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import javax.inject.Inject;

import app.data.UserPreferences;
import app.data.UserSession;
import app.log.Logger;

import app.core.AntiFraudSdk;

import de.adorsys.android.securestoragelibrary.SecurePreferences;

import rx.Observable;

public class MenuViewModel {

    private UserSession dataManager;

    private UtenteManager utenteManager;

    public LogoutManager logoutManager;

    private UserPreferences sharedPreferencesManager;

    @Inject
    public MenuViewModel(LogoutManager logoutManager, UserSession dataManager, UtenteManager utenteManager, UserPreferences sharedPreferencesManager) {
        
        this.logoutManager = logoutManager;
        this.dataManager = dataManager;
        this.utenteManager = utenteManager;
        this.sharedPreferencesManager = sharedPreferencesManager;
    }

    public Observable<BloccoCarteVisibilityResponse> getBloccoCarte() {
        // Passed through unchanged; MenuFragment.apriHelper subscribes to it.
        return utenteManager.getBloccoCarte();
    }

    public String getAccesso() {
        String dataDaSdk = dataManager.getLastAccessDate();
        // A null date gives an empty string. So does a value the pattern rejects, for example one
        // without the millisecond part.
        if (dataDaSdk != null) {
            // 'Z' is quoted, so it is matched as a literal and the time is read as UTC, then shown
            // in the default time zone. Seconds and milliseconds are dropped: a time of 09:05:30.123 comes out as
            // 09:05.
            DateFormat sdkFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
            sdkFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            DateFormat bpsFormat = new SimpleDateFormat("dd/MM/yyyy - HH:mm");
            Date date;

            try {
                date = sdkFormat.parse(dataDaSdk);
            } catch (ParseException e) {
                // The parse failure is logged with Utils.class as its source, and the menu then
                // shows an empty access date.
                Logger.debugWithTrace("ERRORE parse data accesso", e, Utils.class);
                return "";
            }

            return bpsFormat.format(date);
        }
        return "";
    }

    public String getInitial() {
        String initial = dataManager.getInitials();
        // Null initials become an empty string; any other value passes through.
        if (initial == null) {
            initial =  "";
          }
        return initial;
    }

    public String getNome() {
        // Unlike getInitial, a null name is not replaced.
        return dataManager.getName();
    }

    public boolean isControllareAttivo() {
        return UserSession.instance.isCardsLoaded;
    }

    public boolean isDataOdiernaAccesso() {
        // Parses the same last access date as getAccesso, but through Utils.parseDate rather than
        // the fixed pattern there, and passes the result to Utils.isToday.
        return Utils.isToday(Utils.parseDate(dataManager.getLastAccessDate()));
    }

    public boolean isGarsavexAttivo() {
        return UserSession.instance.isAccountsLoaded;
    }

    public boolean isObfuscation() throws Exception {
        return sharedPreferencesManager.isObfuscation(UserSession.instance.userMessage);
    }

    public boolean isPagareAttivo() {
        return UserSession.instance.isSelectionEnabled;
    }

    public Observable<Void> logout() {
        // start runs when logout() is called, before the observable is returned, not on
        // subscription.
        AntiFraudSdk.start();
        return this.logoutManager.logout();
    }

    public void registraLogout() throws Exception {
        // Stores false under a key made of "primo_login_" plus userMessage and then passed through
        // Utils.toStorageKey; a userMessage of "x" gives "primo_login_x" before conversion.
        SecurePreferences.setValue(Utils.toStorageKey("primo_login_" + UserSession.instance.userMessage), false);
    }

    public void storeObfuscation(boolean istaOffuscando) throws Exception {
        // Any exception from the preference store reaches the caller.
        sharedPreferencesManager.setObfuscation(istaOffuscando, UserSession.instance.userMessage);
    }

}
