/*
 * A Serializable bag of screen parameters keyed by the Param enum, carried in the fragment's
 * arguments bundle. Values are read back either raw with getParam or as strings with
 * getStringParam.
 */
package it.bps.scrigno.features.jalvelix.common;

import java.io.Serializable;
import java.util.EnumMap;

public class KeyValueWithActionParams implements Serializable {

    public enum Param{
        ID_RAPPORTO,
        NUMERO_REGISTRAZIONE,
        ID_ORDINE_IN_ESSERE,
        TITOLO_DEPOSITO,
        MOVIMENTO,
        ORDINE_IN_ESSERE,
        CONTO_DI_DEPOSITO,
        NUMERO_PARTITA,
        CODICE_TITOLO
    }

    /**
     * Holds a single parameter; more can be added through the public values map.
     */
    public KeyValueWithActionParams(Param key, Serializable value){
        values = new EnumMap<>(Param.class);
        values.put(key, value);
    }

    public KeyValueWithActionParams(){
        values = new EnumMap<>(Param.class);
    }

    public EnumMap<Param, Serializable> values;

    public EnumMap<Param, Serializable> getValues() {
        return values;
    }

    public String getStringParam(Param key) {
        Serializable value = values.get(key);
        // A value stored under another type, such as a Long, reads as null here, the same as a
        // missing key.
        return (value instanceof String) ? (String)value : null;
    }

    public Serializable getParam(Param key) {
        return values.get(key);
    }

}
