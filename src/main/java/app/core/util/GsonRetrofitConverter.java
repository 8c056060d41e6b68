package app.core.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import it.bps.scrigno.entities.StatoDisposizione;
import it.bps.scrigno.entities.enumeration.Dispositive;
import it.bps.scrigno.entities.enumeration.LightStrongAuthentication;
import it.bps.scrigno.entities.enumeration.TipoAutenticazione;
import it.bps.scrigno.helpers.utils.DateDeserializer;

import java.util.Date;

import retrofit.converter.GsonConverter;

public class GsonRetrofitConverter extends GsonConverter {

	public GsonRetrofitConverter() {
		// createGson is static because no instance method may run before super() returns.
		super(createGson());
	}

	private static Gson createGson() {
		final GsonBuilder builder = new GsonBuilder();
		// Dates use DateDeserializer. The types below get dedicated deserializers in place of
		// Gson's reflection-based default, and later registrations for the same type replace
		// earlier ones.
		builder.registerTypeAdapter(Date.class, new DateDeserializer());
		builder.registerTypeAdapter(TipoAutenticazione.class, TipoAutenticazioneDeserializer.INSTANCE);
		builder.registerTypeAdapter(LightStrongAuthentication.class, LightStrongAuthenticationDeserializer.INSTANCE);
		builder.registerTypeAdapter(Dispositive.class, DispositiveDeserializer.INSTANCE);
		builder.registerTypeAdapter(StatoDisposizione.class, StatoDisposizioneDeserializer.INSTANCE);
		return builder.create();
	}
}
