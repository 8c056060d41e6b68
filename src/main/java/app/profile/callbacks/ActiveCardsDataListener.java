/*
 * Lets a feature view hear, through a boolean, whether active cards data is ready.
 */
package app.profile.callbacks;

import it.bps.scrigno.helpers.features.FeatureView;

public interface ActiveCardsDataListener extends FeatureView {
    void onActiveCardsDataAvailable(boolean ready);
}
