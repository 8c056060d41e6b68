package com.cyvaren.mobile.sdk._internal.impl.extraction;

import com.cyvaren.mobile.sdk.capture.model.Field;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Reads the fields of an extraction server's JSON answer: a "fields" array (any letter case) of
 * objects with a name, a text or value and a confidence, or else the top-level string members.
 */
public class JsonFieldTable {

    private final Map<String, Field> fields = new HashMap<>();

    public JsonFieldTable(String json) {
        try {
            JSONObject root = new JSONObject(json);
            JSONArray array = null;
            for (Iterator<String> keys = root.keys(); keys.hasNext(); ) {
                String key = keys.next();
                if ("fields".equalsIgnoreCase(key) && root.optJSONArray(key) != null) {
                    array = root.getJSONArray(key);
                }
            }
            if (array != null) {
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.getJSONObject(i);
                    String name = opt(item, "name");
                    String value = opt(item, "text");
                    if (value == null) {
                        value = opt(item, "value");
                    }
                    String confidence = opt(item, "confidence");
                    if (name != null) {
                        fields.put(name, new Field(name, value, confidence == null ? 0 : Double.parseDouble(confidence)));
                    }
                }
            } else {
                for (Iterator<String> keys = root.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    Object value = root.get(key);
                    if (!(value instanceof JSONObject) && !(value instanceof JSONArray)) {
                        fields.put(key, new Field(key, String.valueOf(value), 1));
                    }
                }
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException("Unreadable extraction answer", e);
        }
    }

    private static String opt(JSONObject item, String name) {
        for (Iterator<String> keys = item.keys(); keys.hasNext(); ) {
            String key = keys.next();
            if (key.equalsIgnoreCase(name) && !item.isNull(key)) {
                return item.optString(key);
            }
        }
        return null;
    }

    public Field get(String name) {
        return fields.get(name);
    }
}
