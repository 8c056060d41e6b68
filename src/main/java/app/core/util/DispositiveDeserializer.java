package app.core.util;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import it.bps.scrigno.entities.enumeration.Dispositive;

import java.lang.reflect.Type;

/**
 * Singleton GSON deserializer for the {@link Dispositive} enum.
 * Uses {@link Dispositive#getByCode(String)} to map the backend string
 * to the corresponding enum constant.
 */
public final class DispositiveDeserializer implements JsonDeserializer {

	public static final DispositiveDeserializer INSTANCE = new DispositiveDeserializer();

	@Override
	public final Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
		// Expects a JSON primitive; getAsString throws on an object or array. What an unmatched
		// code yields depends on getByCode.
		return Dispositive.getByCode(json.getAsString());
	}
}
