/*
 * Lets a feature view hear, through a boolean, whether Isc data is ready.
 */
package app.profile.callbacks;

import it.bps.scrigno.helpers.features.FeatureView;

public interface IscAvailableListener extends FeatureView {
    void onIscAvailable(boolean ready);
}
