/*
 * Gson deserializer that converts a JSON value to a java.util.Date by reading it as a string and
 * passing it to Utils.parseDate.
 */
package it.bps.scrigno.helpers.utils;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.Date;

public final class DateDeserializer implements JsonDeserializer<Date> {
        @Override
        public Date deserialize(JsonElement json, Type typeOfT,
                                JsonDeserializationContext context) throws JsonParseException {
            // Date format and failure handling are left to Utils.parseDate; a JSON object fails in
            // getAsString before parsing is reached.
            return Utils.parseDate(json.getAsString());
        }
    }
