/*
 * Static holder that pairs one client key with a client builder to define the activity recognition
 * Api; the constants are built in declaration order, so CLIENT_KEY and CLIENT_BUILDER already
 * exist when API is created.
 */
package app.location;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.location.zza;

import app.codec.location.ActivityRecognitionApiImpl;
import app.codec.location.LocationClient;

public class ActivityRecognition {

    private ActivityRecognition() {}

    public static final Api.ClientKey<LocationClient> CLIENT_KEY = new Api.ClientKey<LocationClient>();
    public static final Api.AbstractClientBuilder<LocationClient, Api.ApiOptions.NoOptions> CLIENT_BUILDER = new zza();

    @RecentlyNonNull
    public static final Api<Api.ApiOptions.NoOptions> API = new Api<>("ActivityRecognition.API", ActivityRecognition.CLIENT_BUILDER, ActivityRecognition.CLIENT_KEY);

    static {
        new ActivityRecognitionApiImpl();
    }
}
