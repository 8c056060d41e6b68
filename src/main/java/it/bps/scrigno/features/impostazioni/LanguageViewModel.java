/*
 * Manages the preferred language for a LanguageRadioView, translating between locale codes such as
 * "en" and service codes such as "ENG". A caller registers choices with addLanguageEntry, each key
 * mapped to a locale code. selectLanguage looks that code up and sends its service code through
 * ImpostazioniManager; only after the service accepts it does it store the locale and update the
 * view. recuperaLinguaPreferita reads the preference back, and changeLanguage writes a locale to
 * local and secure preferences for the next login.
 */
package it.bps.scrigno.features.impostazioni;

import android.content.SharedPreferences;

import it.bps.scrigno.entities.impostazioni.LinguaPreferita;
import it.bps.scrigno.helpers.features.BPSSubscriber;
import it.bps.scrigno.helpers.utils.Utils;
import it.bps.scrigno.services.impostazioni.ImpostazioniManager;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import app.settings.actions.LanguageRadioView;
import app.data.UserPreferences;
import app.data.UserSession;
import de.adorsys.android.securestoragelibrary.SecurePreferences;

public class LanguageViewModel {

    /**
     * Service code to locale code, e.g. "GER" to "de"; the two maps cover the same four languages
     * in opposite directions.
     */
    private final static Map<String, String> mLangMap;
    static
    {
        HashMap<String, String> aMap = new HashMap<String, String>();
        aMap.put("ITA", "it");
        aMap.put("ENG", "en");
        aMap.put("GER", "de");
        aMap.put("FRA", "fr");
        mLangMap = Collections.unmodifiableMap(aMap);
    }

    private final static Map<String, String> mLangAliasesMap;
    static
    {
        HashMap<String, String> aMap = new HashMap<String, String>();
        aMap.put("it", "ITA");
        aMap.put("en", "ENG");
        aMap.put("de", "GER");
        aMap.put("fr", "FRA");
        mLangAliasesMap = Collections.unmodifiableMap(aMap);
    }

    private final LanguageRadioView mMainView;
    private final ImpostazioniManager mImpostazioniManager;
    private final UserPreferences mSharedPreferencesManager;
    private UserSession dataManager;


    public LanguageViewModel(LanguageRadioView mainView, ImpostazioniManager impostazioniManager,UserPreferences sharedPreferencesManager, UserSession data) {
        mMainView = mainView;
        mImpostazioniManager = impostazioniManager;
        mSharedPreferencesManager = sharedPreferencesManager;
        dataManager =data;
    }

    /**
     * Filled only by addLanguageEntry; a key that was never added makes getEntry return null.
     */
    private Map<Integer, String> mChoicesMap = new HashMap<>();

    private String getEntry(int key){
        return mChoicesMap.get(key);
    }

    private String prepareData(LinguaPreferita object) {
        Map<String, String> langMap = mLangMap;

        // A service code outside the four known ones gives null.
        return langMap.get(object.getLingua());
    }

    public void addLanguageEntry(int key, String value) {
        mChoicesMap.put(key, value);
    }

    public void selectLanguage(int key) {

        final String language = getEntry(key);
        LinguaPreferita object = new LinguaPreferita();
        // Example: a key mapped to "fr" sends "FRA"; a null or unknown entry sends a null lingua.
        object.setLingua(mLangAliasesMap.get(language));
        mImpostazioniManager.setLinguaPreferita(object).subscribe(new BPSSubscriber(mMainView, true, true) {
            @Override
            public void onNext(Object object) {
                // Storing only inside onNext keeps the local language unchanged when the service
                // call fails.
                mSharedPreferencesManager.setLanguage(language);
                mMainView.updateUI(language);
            }
        });

    }

    public void recuperaLinguaPreferita() {
        mImpostazioniManager.linguaPreferita().subscribe(new BPSSubscriber(mMainView, true, true) {
            @Override
            public void onNext(Object object) {
                String language = ((LinguaPreferita) object).getLingua();
                // Passes the service code (e.g. "ITA") as received, without converting it to a
                // locale.
                mMainView.setRadioButtonLanguage(language);
            }
        });
}

    public void fetchLinguaPrefrita(){}

    public  void  setLinguaPreferita(LinguaPreferita object){
        mImpostazioniManager.setLinguaPreferita(object).subscribe(new BPSSubscriber(mMainView, true, true) {
            @Override
            public void onNext(Object object) {

            }
        });
    }

    public void changeLanguage(String language) {
        SharedPreferences.Editor editor = mSharedPreferencesManager.appPrefs.edit();
        editor.putString("LANGUAGE_OBJ_KEY", language);
        // commit writes synchronously, so the local value is persisted before the secure copy
        // below is made.
        editor.commit();
        //put the selected lang for next login
            String userMessage = UserSession.instance.userMessage;
            // The key joins the fixed prefix with the session's userMessage, so each distinct
            // userMessage gets its own stored language.
            SecurePreferences.setValue(Utils.buildKey("LANGUAGE_NEXT_LOGIN" + userMessage), language);
            dataManager.isVisible = true;

    }

}
