package app.core.util;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import it.bps.scrigno.entities.StatoDisposizione;

import java.lang.reflect.Type;

/**
 * Singleton deserializer that maps a JSON string to
 * {@link StatoDisposizione} via {@link StatoDisposizione#getByCode(String)}.
 */
public final class StatoDisposizioneDeserializer implements JsonDeserializer {

	public static final StatoDisposizioneDeserializer INSTANCE =
			new StatoDisposizioneDeserializer();

	@Override
	public final Object deserialize(JsonElement json, Type typeOfT,
	                                JsonDeserializationContext context) {
		// Expects a JSON primitive; getAsString throws on an object or array. What an unmatched
		// code yields depends on getByCode.
		return StatoDisposizione.getByCode(json.getAsString());
	}
}
