package app.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import app.log.Logger;
import it.bps.scrigno.entities.UserObject;
import it.bps.scrigno.helpers.application.AndroidApplication;
import it.bps.scrigno.helpers.utils.EncryptionUtils;
import it.bps.scrigno.helpers.utils.Utils;
import de.adorsys.android.securestoragelibrary.SecurePreferences;

import java.io.IOException;
import java.util.Map;

/**
 * Holds three plain SharedPreferences files. Migrated values move to KeyStoreHelper, but the
 * migration flag and the language stay in the plain app file.
 */
public class UserPreferences {

    public SharedPreferences appPrefs;
    public SharedPreferences tutorialPrefs;
    public SharedPreferences infoPrefs;

    public static UserPreferences mInstance;

    /**
     * Migra le preferences in chiaro verso {@link KeyStoreHelper}, una sola volta.
     */
    public void migratePreferences() {
        /*
          preferences che sicuramente andranno migrate
         */
        Map<String, ?> keys = appPrefs.getAll(); // App Shared Preference SCRIGNO
        Map<String, ?> keysTutorial = tutorialPrefs.getAll(); // Tutorial Shared Preference Tutorial
        Map<String, ?> keysInfo = infoPrefs.getAll(); // Info Shared Preference INFO

        // Migration runs when any of the three files has entries; the flag below is then written.
        if (keys.size() > 0 || keysTutorial.size() > 0 || keysInfo.size() > 0) {
            // il flag viene salvato come boolean: non leggerlo con getString
            Object alredyRun = keys.get("FORCE_ENCROPT");
            // Any stored value with a non-empty string form counts as done, so a stored false
            // counts as well.
            boolean alreadyRunBoolean = alredyRun != null && !alredyRun.toString().isEmpty();
            if (!alreadyRunBoolean){
                for(Map.Entry<String,?> entry : keysInfo.entrySet()){
                    String key = entry.getKey();
                    String val = entry.getValue().toString();
                    if (!key.contains("KEY_SHARED_PREFERENCES_INFOINSTANT_DONT_SHOW_ANYMORE")) {
                        continue;
                    }
                    // The rest of the key after the marker is decrypted. If decryption gives null,
                    // the value is not copied, but the plain entry is still removed below.
                    key = key.replaceAll("KEY_SHARED_PREFERENCES_INFOINSTANT_DONT_SHOW_ANYMORE", "");
                    key = EncryptionUtils.decrypt(key);
                    if (key != null && entry.getKey().contains("KEY_SHARED_PREFERENCES_INFOINSTANT_DONT_SHOW_ANYMORE")) {
                        // Only the string "true" becomes true; any other value is stored as false.
                        SecurePreferences.setValue(Utils.encodeKey("KEY_SHARED_PREFERENCES_INFOINSTANT_DONT_SHOW_ANYMORE" + key), val.equals("true"));
                    }
                    infoPrefs.edit().remove(entry.getKey()).commit();
                }

                for(Map.Entry<String,?> entry : keysTutorial.entrySet()){
                    String key = entry.getKey();
                    String val = entry.getValue().toString();
                    if (!key.contains("KEY_SHARED_PREFERENCES_TUTORIAL_DONT_SHOW_ANYMORE")) {
                        continue;
                    }
                    key = key.replaceAll("KEY_SHARED_PREFERENCES_TUTORIAL_DONT_SHOW_ANYMORE", "");
                    key = EncryptionUtils.decrypt(key);
                    if (key != null && entry.getKey().contains("KEY_SHARED_PREFERENCES_TUTORIAL_DONT_SHOW_ANYMORE")) {
                        SecurePreferences.setValue(Utils.encodeKey("KEY_SHARED_PREFERENCES_TUTORIAL_DONT_SHOW_ANYMORE" + key), val.equals("true"));
                    }
                    tutorialPrefs.edit().remove(entry.getKey()).commit();
                }

                // Removing entries inside the loop does not affect the map being iterated, because
                // it was read before the loop.
                for (Map.Entry<String, ?> entry : keys.entrySet()) {
                    String key = entry.getKey();
                    String val = entry.getValue().toString();
                    switch (key) {

                        // chiavi da non migrare
                        case "FORCE_ENCROPT":
                        case "LANGUAGE_OBJ_KEY":
                            break;

                        // The JSON is stored under the raw key without Utils.encodeKey, matching
                        // loadUserObject and saveUserObject.
                        case "USERNAME_OBJ_KEY" :
                            String userObj = EncryptionUtils.decrypt(val);
                            ObjectMapper mapper = new ObjectMapper();
                            UserObject data = null;
                            if (userObj != null) {
                                try {
                                    data = mapper.readValue(userObj, UserObject.class);
                                } catch (IOException e) {
                                    Logger.errorWithTrace("Errore mapping", e, UserPreferences.class);
                                } catch (NullPointerException w){
                                    Logger.errorWithTrace("Errore mapping: " + w.getMessage(), w, UserPreferences.class);
                                } catch (Exception rr){
                                    Logger.errorWithTrace("Errore mapping generico: " + rr.getMessage(), rr, UserPreferences.class);
                                }
                            }
                            if (data != null) {
                                saveUserObject(data);
                                appPrefs.edit().remove(key).commit();
                            } else{
                                Logger.error("Errore UserObject Null", UserPreferences.class);
                            }
                            break;
                        default:
                            String decript = EncryptionUtils.decrypt(key);
                            if (decript != null) {
                                // The stored type follows the value's text. "true" becomes a
                                // boolean, "42" becomes an int, and "3000000000" or "1.5" fail int
                                // parsing and are kept as strings.
                                if (val.equals("true") || val.equals("false")) {
                                    SecurePreferences.setValue(Utils.encodeKey(decript), val.equals("true"));
                                } else {
                                    try {
                                        int i = Integer.parseInt(val);
                                        SecurePreferences.setValue(Utils.encodeKey(decript), i);
                                    } catch (NumberFormatException e){
                                        SecurePreferences.setValue(Utils.encodeKey(decript), val);
                                    }
                                }
                                // The plain entry is removed only when its key decrypts, so
                                // undecryptable keys stay in the plain file.
                                appPrefs.edit().remove(key).commit();
                            }
                            break;
                    }
                }
            }
        }
        // Written on every call, so the migration loops run at most once per install.
        final SharedPreferences.Editor writeSettings = appPrefs.edit();
        writeSettings.putBoolean("FORCE_ENCROPT" , true);
        writeSettings.commit();
    }

    /**
     * Restituisco l'oggetto userObject che contiene tutte le informazione utente dopo un login
     *
     * @return UserObject
     */
    public UserObject loadUserObject() {
        UserObject data = null;
        // Returns null when nothing is stored or parsing fails. Address fields come back absent
        // because saveUserObject strips them.
        String courentJson = SecurePreferences.getStringValue("USERNAME_OBJ_KEY", null);
        ObjectMapper mapper = new ObjectMapper();
        if (courentJson != null) {
            try {
                data = mapper.readValue(courentJson, UserObject.class);
            } catch (IOException e) {
                Logger.errorWithTrace("Errore mapping", e, UserPreferences.class);
            } catch (NullPointerException w){
                Logger.errorWithTrace("Errore mapping: " + w.getMessage(), w, UserPreferences.class);
            }catch (Exception q){
                Logger.errorWithTrace("Errore mapping generico: " + q.getMessage(), q, UserPreferences.class);
            }
        }
        return data;
    }

    /**
     * Forgets the stored user (change user, username not remembered): loadUserObject then
     * returns null.
     */
    public void deleteUserObject() {
        SecurePreferences.removeValue("USERNAME_OBJ_KEY");
    }


    /**
     * Salvano l'oggetto nelle preferences criptato
     *
     * @param userObject in entrata
     */
    public void saveUserObject(UserObject userObject) {
        // Precondition: getAnagraficaUtente() must be non-null, or this throws before anything is
        // saved.
        String indirizzo = userObject.getAnagraficaUtente().getIndirizzo();
        String localita = userObject.getAnagraficaUtente().getLocalita();
        String nazione = userObject.getAnagraficaUtente().getNazione();
        String provincia = userObject.getAnagraficaUtente().getProvincia();
        String via = userObject.getAnagraficaUtente().getVia();
        String comune = userObject.getAnagraficaUtente().getComune();
        String civico = userObject.getAnagraficaUtente().getCivico();
        String cf = userObject.getAnagraficaUtente().getCf();
        String cap = userObject.getAnagraficaUtente().getCap();
        // Address and tax fields are blanked so they are not persisted. They are restored at the
        // end, so the caller's object is unchanged on return.
        userObject.getAnagraficaUtente().setIndirizzo("");
        userObject.getAnagraficaUtente().setLocalita("");
        userObject.getAnagraficaUtente().setNazione("");
        userObject.getAnagraficaUtente().setProvincia("");
        userObject.getAnagraficaUtente().setVia("");
        userObject.getAnagraficaUtente().setComune("");
        userObject.getAnagraficaUtente().setCivico("");
        userObject.getAnagraficaUtente().setCf("");
        userObject.getAnagraficaUtente().setCap("");
        ObjectMapper mapper = new ObjectMapper();
        String jsonObj = "";
        try {
            jsonObj = mapper.writeValueAsString(userObject);
            // Eliminazione indirizzo dall'oggetto
            jsonObj = jsonObj.replaceAll("\"indirizzo\":\"\"," , "");

            jsonObj = jsonObj.replaceAll("\"localita\":\"\"," , "");
            jsonObj = jsonObj.replaceAll("\"nazione\":\"\"," , "");
            jsonObj = jsonObj.replaceAll("\"provincia\":\"\"," , "");
            jsonObj = jsonObj.replaceAll("\"via\":\"\"," , "");
            jsonObj = jsonObj.replaceAll("\"comune\":\"\"," , "");
            jsonObj = jsonObj.replaceAll("\"civico\":\"\"," , "");
            jsonObj = jsonObj.replaceAll("\"cf\":\"\"," , "");
            jsonObj = jsonObj.replaceAll("\"cap\":\"\"," , "");

            // The comma comes first here, so the match fails when numeroCivico is the first field.
            // It is removed only if it is already empty, because it is never blanked here.
            jsonObj = jsonObj.replaceAll(",\"numeroCivico\":\"\"", "");
        } catch (JsonProcessingException e) {
            Logger.errorWithTrace("Errore json processing", e, UserPreferences.class);
        }

        try {
            SecurePreferences.setValue("USERNAME_OBJ_KEY", jsonObj);
        } catch (Exception e){
            Logger.errorWithTrace("Errore Save Cript Data processing", e, UserPreferences.class);
        }

        userObject.getAnagraficaUtente().setIndirizzo(indirizzo);
        userObject.getAnagraficaUtente().setLocalita(localita);
        userObject.getAnagraficaUtente().setNazione(nazione);
        userObject.getAnagraficaUtente().setProvincia(provincia);
        userObject.getAnagraficaUtente().setVia(via);
        userObject.getAnagraficaUtente().setComune(comune);
        userObject.getAnagraficaUtente().setCivico(civico);
        userObject.getAnagraficaUtente().setCf(cf);
        userObject.getAnagraficaUtente().setCap(cap);
    }

    /**
     * Singleton.
     */
    public UserPreferences(Context ctx) {
        // The file names must match where earlier plain data was written, or
        // migration finds nothing.
        appPrefs = ctx.getSharedPreferences("it.bps.scrigno", Context.MODE_PRIVATE);
        tutorialPrefs = ctx.getSharedPreferences("SHARED_PREFERENCES_TUTORIAL", Context.MODE_PRIVATE);
        infoPrefs = ctx.getSharedPreferences("SHARED_PREFERENCES_INFO_INSTANT", Context.MODE_PRIVATE);
    }

    /**
     * Instanza di {@link UserPreferences}.
     *
     * @return l'oggetto UserPreferences.
     */
    public static UserPreferences getInstance() {
        // Creation and read are both under the class lock, so concurrent first calls get one
        // instance. The constructor is public, so other instances can still exist.
        synchronized (UserPreferences.class) {
            if (mInstance == null) {
                // The application context is held, not an activity's.
                mInstance = new UserPreferences(AndroidApplication.getAppContext());
            }
            return mInstance;
        }
    }

    /**
     * Modifica dello stato di <b>offuscamento</b> dei dati.
     *
     * @param obfuscation stato offuscamento - {@code true} se abilitato, altrimenti {@code false}
     * @param key         Chiave obfuscation
     */
    public void setObfuscation(boolean obfuscation, String key) throws Exception {
        SecurePreferences.setValue(Utils.encodeKey("obfuscation_" + key), obfuscation);
    }

    /**
     * Verifica lo stato di <b>offuscamento</b> dei dati.
     *
     * @param key key
     * @return {@code true} se <b>offuscamento attivo</b>, altrimenti {@code false}.
     */
    public boolean isObfuscation(String key) throws Exception {
        return SecurePreferences.getBooleanValue(Utils.encodeKey("obfuscation_" + key), false);
    }

    /**
     * Verifica lo stato di <b>primo accesso</b> dei dati.
     *
     * @param key key
     * @return {@code true} se <b>primo accesso</b>, altrimenti {@code false}.
     */
    public boolean isFirstAccess(String key) throws Exception {
        // No stored value means first access, so the default is true.
        return SecurePreferences.getBooleanValue(Utils.encodeKey("primo_accesso_" + key), true);
    }

    /**
     * Modifica dello stato di <b>primo accesso</b> dei dati.
     *
     * @param firstAccess stato primo accesso
     * @param key         chiave primo accesso
     */
    public void setFirstAccess(boolean firstAccess, String key) throws Exception {
        SecurePreferences.setValue(Utils.encodeKey("primo_accesso_" + key), firstAccess);
    }

    /**
     * Salva o modifica il valore booleano associato alla chiave.
     *
     * @param key   chiave di riferimento
     * @param value valore da salvare o modificare
     */
    public void putBoolean(String key, boolean value) {
        // The key is encoded the same way as in the getters, so values written here are found
        // there.
        SecurePreferences.setValue(Utils.encodeKey(key), value);
    }

    /**
     * Modifica della Lingua
     * @param language lingua
     */
    public void setLanguage(String language){
        final SharedPreferences.Editor writeSettings = appPrefs.edit();
        // Kept in plain prefs, and skipped by migration.
        writeSettings.putString("LANGUAGE_OBJ_KEY", language);
        writeSettings.commit();
    }

    /**
     * The language the user chose for the app (saved by setLanguage), or null when none was
     * chosen; read before showing texts that follow it.
     */
    public String load() {
        return appPrefs.getString("LANGUAGE_OBJ_KEY", null);
    }

    /** Key of the counter of the user's returns to the home, which drives the suggestion tips. */
    public String getSuggestKey(String user) {
        return "NUMERO_RIENTRI" + user;
    }
}
