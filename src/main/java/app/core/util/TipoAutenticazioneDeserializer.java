package app.core.util;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import it.bps.scrigno.entities.enumeration.TipoAutenticazione;

import java.lang.reflect.Type;

/**
 * Singleton deserializer that maps a JSON string to
 * {@link TipoAutenticazione} via {@link TipoAutenticazione#getByCode(String)}.
 */
public final class TipoAutenticazioneDeserializer implements JsonDeserializer {

	public static final TipoAutenticazioneDeserializer INSTANCE =
			new TipoAutenticazioneDeserializer();

	@Override
	public final Object deserialize(JsonElement json, Type typeOfT,
	                                JsonDeserializationContext context) {
		// Expects a JSON primitive; getAsString throws on an object or array. What an unmatched
		// code yields depends on getByCode.
		return TipoAutenticazione.getByCode(json.getAsString());
	}
}
