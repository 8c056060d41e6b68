/*
 * Declares five location service features, each at version 1, and collects them into FEATURES.
 */
package app.location;

import com.google.android.gms.common.Feature;

public final class LocationFeatures {
	public static final Feature ULR_PRIVATE_FEATURE = new Feature("name_ulr_private", 1L);
	public static final Feature SLEEP_SEGMENT_REQUEST_FEATURE = new Feature("name_sleep_segment_request", 1L);
	public static final Feature CONTEXT_FEATURE_ID = new Feature("support_context_feature_id", 1L);
	public static final Feature CURRENT_LOCATION_FEATURE = new Feature("get_current_location", 1L);
	public static final Feature LAST_ACTIVITY_FEATURE = new Feature("get_last_activity_feature_id", 1L);
	public static final Feature[] FEATURES;

	public LocationFeatures() {
	}

	static {
		// The static block runs after the field initializers above, so every array element is
		// non-null, in declaration order.
		FEATURES = new Feature[]{ULR_PRIVATE_FEATURE, SLEEP_SEGMENT_REQUEST_FEATURE, CONTEXT_FEATURE_ID, CURRENT_LOCATION_FEATURE, LAST_ACTIVITY_FEATURE};
	}
}
