/*
 * Holds the remote UI-settings delegate that GoogleMapWrapper.getUiSettings caches, stored without
 * a null check.
 */
package app.maps;

import app.maps.remote.UiSettingsDelegate;

public final class UiSettingsWrapper {


    public final UiSettingsDelegate delegate;

    public UiSettingsWrapper(UiSettingsDelegate delegate) {
        this.delegate = delegate;
    }
}
