/*
 * View contract for choosing a language with radio buttons and refreshing the UI.
 */
package app.settings.actions;

import it.bps.scrigno.helpers.features.FeatureView;

public interface LanguageRadioView extends FeatureView {
    void setRadioButtonLanguage(String language);

    void updateUI(String language);
}
