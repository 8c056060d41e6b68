package it.bps.scrigno.features.impostazioni;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.widget.FrameLayout;

import app.data.UserPreferences;
import app.settings.actions.LanguageListView;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The language list's rows carry the service's codes ("ITA", "ENG"); the one tapped is stored as its locale code. */
@RunWith(RobolectricTestRunner.class)
public class LinguaAdapterTest {

    @Test
    public void aTappedRowStoresItsLocaleCode() {
        Application app = RuntimeEnvironment.getApplication();
        List<String> shown = new ArrayList<>();
        LanguageListView view = (LanguageListView) Proxy.newProxyInstance(LanguageListView.class.getClassLoader(),
                new Class<?>[] {LanguageListView.class}, (proxy, method, args) -> {
                    if ("updateUI".equals(method.getName())) {
                        shown.add((String) args[0]);
                    }
                    return null;
                });
        UserPreferences prefs = new UserPreferences(app);
        prefs.appPrefs.edit().putString("LANGUAGE_OBJ_KEY", "it").commit();
        LinguaViewModel model = new LinguaViewModel(view, null, prefs);
        LinguaAdapter adapter = new LinguaAdapter(model);
        adapter.setData(model.prepareData(new ArrayList<>(Arrays.asList("ITA", "ENG"))));
        assertEquals(0, model.getLastItemSelectedPosition());

        ImpostazioniItemViewHolder english = adapter.onCreateViewHolder(new FrameLayout(app), 0);
        adapter.onBindViewHolder(english, 1);
        english.itemView.performClick();

        assertEquals("en", prefs.appPrefs.getString("LANGUAGE_OBJ_KEY", null));
        assertEquals(Arrays.asList("en"), shown);
        assertTrue(model.isPreferito("ENG"));
        assertEquals(1, model.getLastItemSelectedPosition());
    }

    @Test
    public void aRowTappedWithNoLanguageStoredIsSelected() {
        Application app = RuntimeEnvironment.getApplication();
        LanguageListView view = (LanguageListView) Proxy.newProxyInstance(LanguageListView.class.getClassLoader(),
                new Class<?>[] {LanguageListView.class}, (proxy, method, args) -> null);
        UserPreferences prefs = new UserPreferences(app);
        prefs.appPrefs.edit().remove("LANGUAGE_OBJ_KEY").commit();
        LinguaViewModel model = new LinguaViewModel(view, null, prefs);
        LinguaAdapter adapter = new LinguaAdapter(model);
        List<LinguaItemViewModel> rows = model.prepareData(new ArrayList<>(Arrays.asList("ITA", "ENG")));
        adapter.setData(rows);
        assertEquals(-1, model.getLastItemSelectedPosition());

        ImpostazioniItemViewHolder italian = adapter.onCreateViewHolder(new FrameLayout(app), 0);
        adapter.onBindViewHolder(italian, 0);
        italian.itemView.performClick();

        assertEquals("it", prefs.appPrefs.getString("LANGUAGE_OBJ_KEY", null));
        assertTrue(rows.get(0).isPreferito());
        assertEquals(0, model.getLastItemSelectedPosition());
    }
}
