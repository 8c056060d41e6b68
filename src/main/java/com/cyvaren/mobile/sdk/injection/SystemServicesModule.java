package com.cyvaren.mobile.sdk.injection;

import android.content.Context;
import android.content.res.AssetManager;
import android.hardware.SensorManager;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.view.WindowManager;

import dagger.Module;
import dagger.Provides;

/**
 * Different system services used.
 */
@Module
public class SystemServicesModule {

	/**
	 * Return the window service
	 * @param context	Context to use to get the window service
	 * @return			WindowManager
	 */
	@Provides
	public WindowManager provideWindowManager(final Context context){
		// getSystemService returns Object, so each provider here casts to the manager type
		// registered under that service name.
		return (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
	}

	/**
	 * Return the Asset Manager
	 * @param context	Context to use to get the asset manager
	 * @return			AssetManager
	 */
	@Provides
	public AssetManager provideAssetManager(final Context context){
		return context.getAssets();
	}

	/**
	 * Return the sensor manager
	 * @param context	Context to obtain the sensor manager
	 * @return			SensorManager
	 */
	@Provides
	public SensorManager provideSensorManager(final Context context){
		// None of these providers is scoped, so the lookup runs again for each injection, against
		// whichever Context the graph supplies.
		return (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
	}

	/**
	 * Return the location manager
	 * @param context	Context to obtain the location manager from
	 * @return			LocationManager
	 */
	@Provides
	public LocationManager provideLocationManager(final Context context) {
		return (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
	}

	/**
	 * Return the ConnectivityManager
	 * @param context	Context to obtain the connectivity manager from
	 * @return			ConnectivityManager
	 */
	@Provides
	public ConnectivityManager provideConnectivityManager(final Context context){
		// There is no @Nullable here, so if the platform returns null for a service, Dagger
		// rejects it rather than injecting null.
		return (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
	}
}
