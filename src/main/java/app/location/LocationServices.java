/*
 * Static holder that defines the location Api from a client key and builder, and exposes a
 * deprecated legacy entry point typed as LegacyLocationCallbackMarker. Field initializers run in
 * order, so the key and builder exist before API is built; the static block then constructs
 * geofencing and settings implementations at class load.
 */
package app.location;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.location.zzbh;

import app.codec.location.GeofencingApiImpl;
import app.codec.location.LegacyLocationApiImpl;
import app.codec.location.LocationClient;
import app.codec.location.SettingsApiImpl;

public class LocationServices {

    private LocationServices() {}

    public static final Api.ClientKey<LocationClient> CLIENT_KEY = new Api.ClientKey<>();
    public static final Api.AbstractClientBuilder<LocationClient, Api.ApiOptions.NoOptions> CLIENT_BUILDER = new zzbh();

    @RecentlyNonNull
    public static final Api<Api.ApiOptions.NoOptions> API = new Api<>("LocationServices.API", LocationServices.CLIENT_BUILDER, LocationServices.CLIENT_KEY);
    @Deprecated
    @RecentlyNonNull
    public static final LegacyLocationCallbackMarker LEGACY_API = new LegacyLocationApiImpl();

    static {
        new GeofencingApiImpl();
        new SettingsApiImpl();
    }
}
