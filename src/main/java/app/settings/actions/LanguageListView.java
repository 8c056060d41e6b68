/*
 * View side of a language list: receives language items, and a code to refresh the UI with.
 */
package app.settings.actions;

import it.bps.scrigno.features.impostazioni.LinguaItemViewModel;
import it.bps.scrigno.helpers.features.FeatureView;

import java.util.List;

public interface LanguageListView extends FeatureView {
    void onDataAvailable(List<LinguaItemViewModel> languages);

    void updateUI(String languageCode);
}
