/*
 * Loads the language list from ImpostazioniManager, marks the row that matches the stored
 * language, and saves new choices for LinguaAdapter. fetchListaLingue turns the service reply into
 * LinguaItemViewModel rows via prepareData, which also records the preferred row's index. The
 * adapter reads and updates that index through get/setLastItemSelectedPosition. save writes the
 * locale code to appPrefs under "LANGUAGE_OBJ_KEY", reports the result to the listener and then
 * calls updateUI on the view.
 */
package it.bps.scrigno.features.impostazioni;

import android.content.SharedPreferences;
import android.os.Handler;

import it.bps.scrigno.helpers.features.BPSSubscriber;
import it.bps.scrigno.services.impostazioni.ImpostazioniManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.settings.actions.LanguageListView;
import app.data.UserPreferences;

public class LinguaViewModel {

    public interface OnSelectionListener {
        void onSelectionPerformed();
        void onSelectionError();
    }

    /**
     * Locale code to service code, e.g. "en" to "ENG"; isPreferito compares list entries against
     * this, and LinguaAdapter stores the locale code of a tapped entry.
     */
    final static Map<String, String> mLangMap;
    static
    {
        HashMap<String, String> aMap = new HashMap<String, String>();
        aMap.put("it", "ITA");
        aMap.put("en", "ENG");
        aMap.put("de", "GER");
        aMap.put("fr", "FRA");
        mLangMap = Collections.unmodifiableMap(aMap);
    }

    private final LanguageListView mMainView;
    private final ImpostazioniManager mImpostazioniManager;
    public UserPreferences mSharedPrefsManager;
    private Handler mHandler = new Handler();
    private OnSelectionListener mOnSelectionListener;
    /**
     * -1 means no row is selected; set by prepareData and setLastItemSelectedPosition.
     */
    private int mLastItemSelectedPosition = -1;

    public LinguaViewModel(LanguageListView mainView, ImpostazioniManager impostazioniManager, UserPreferences sharedPrefsManager) {

        mMainView = mainView;
        mImpostazioniManager = impostazioniManager;
        mSharedPrefsManager = sharedPrefsManager;
    }

    public void fetchListaLingue() {

        mImpostazioniManager.linguaPreferita().subscribe(new BPSSubscriber(mMainView, true, true) {
            @Override
            public void onNext(Object object) {

                // The reply is expected to be a list of service codes such as "ITA"; anything else
                // fails this cast.
                ArrayList<String> response = (ArrayList<String>) object;
                List<LinguaItemViewModel> models = prepareData(response);
                mMainView.onDataAvailable(models);
            }
        });
    }

    public List<LinguaItemViewModel> prepareData(ArrayList<String> data) {

        int count = 0;
        int pos = -1;
        List<LinguaItemViewModel> models = new ArrayList<>();
        for (String item: data) {
            final LinguaItemViewModel model = new LinguaItemViewModel();
            model.setModel(item);
            models.add(model);
            final boolean preferito = isPreferito(item);
            if (preferito) {
                // A later match overwrites an earlier one. Example: ["ITA","ENG","GER"] with "en"
                // stored gives pos 1.
                pos = count;
            }
            count++;
        }
        // With no match, the previous position is kept rather than reset to -1.
        if (pos > -1) {
            mLastItemSelectedPosition = pos;
        }
        return models;
    }

    public void save(final String language, OnSelectionListener listener) {

        SharedPreferences.Editor editor = mSharedPrefsManager.appPrefs.edit();
        editor.putString("LANGUAGE_OBJ_KEY", language);
        // commit returns false when the write does not succeed, which leads to onSelectionError.
        final boolean saved = editor.commit();
        if (listener != null) {
            if (saved) {
                listener.onSelectionPerformed();
            } else {
                listener.onSelectionError();
            }
        }
        // Runs whether or not the commit succeeded and whether or not a listener was given.
        mMainView.updateUI(language);
    }

    public int getLastItemSelectedPosition() {

        return mLastItemSelectedPosition;
    }

    public void setLastItemSelectedPosition(int lastItemSelectedPosition) {

        mLastItemSelectedPosition = lastItemSelectedPosition;
    }

    public boolean isPreferito(String value) {

        String lang = mSharedPrefsManager.appPrefs.getString("LANGUAGE_OBJ_KEY", null);
        // A missing value (null) or an unknown locale is not a key, so no row is preferred.
        if (mLangMap.containsKey(lang)) {
            return value.equals(mLangMap.get(lang));
        }
        return false;
    }
}
