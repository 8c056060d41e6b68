/*
 * GSON deserializer that reads the JSON element as a string and returns whatever
 * LightStrongAuthentication.getByCode gives for it; the single INSTANCE holds no state.
 */
package app.core.util;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import it.bps.scrigno.entities.enumeration.LightStrongAuthentication;

import java.lang.reflect.Type;

/**
 * GSON deserializer that maps JSON string values to
 * {@link LightStrongAuthentication} enum constants.
 */
public final class LightStrongAuthenticationDeserializer implements JsonDeserializer {

	public static final LightStrongAuthenticationDeserializer INSTANCE =
			new LightStrongAuthenticationDeserializer();

	@Override
	public final Object deserialize(JsonElement json, Type typeOfT,
	                                JsonDeserializationContext context) {
		// getAsString fails for JSON objects, so the field's value must be a string or another
		// primitive; unknown codes are left to getByCode.
		return LightStrongAuthentication.getByCode(json.getAsString());
	}
}
