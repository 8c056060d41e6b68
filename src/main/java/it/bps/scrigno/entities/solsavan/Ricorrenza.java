/*
 * Key/name pair exposed through the Describable interface, whose describe returns the name.
 * Equality and hashing both use key and name, handling nulls, so two instances with the same key
 * but different names are unequal, and equal instances always share a hash.
 */
package it.bps.scrigno.entities.solsavan;

import app.auth.dialog.Describable;

public class Ricorrenza implements Describable {

    private static final String NO_RICORRENZA_KEY = "NON_RICORRENTE";

    private final String key;
    private final String name;

    public Ricorrenza(String key, String name) {
        this.key = key;
        this.name = name;
    }

    @Override
    public String describe() {
        return name;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Ricorrenza ricorrenza = (Ricorrenza) o;

        if (key != null ? !key.equals(ricorrenza.key) : ricorrenza.key != null) return false;
        return name != null ? name.equals(ricorrenza.name) : ricorrenza.name == null;

    }

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    @Override
    public int hashCode() {
        int result = key != null ? key.hashCode() : 0;
        result = 31 * result + (name != null ? name.hashCode() : 0);
        return result;
    }

    /**
     * Requires a non-null key, since the method is called on key and a null key throws
     * NullPointerException. The comparison with the reserved key is exact and case-sensitive.
     */
    public boolean isNonRicorrente() {
        return key.equals(NO_RICORRENZA_KEY);
    }
}
