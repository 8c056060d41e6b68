/*
 * Gson-mapped ribaDebitori entry of a contact, holding an alias and an idDettaglio from JSON and
 * an unannotated isOld flag. DettaglioContattoResponse.merge appends these entries between
 * contacts.
 */
package it.bps.scrigno.entities.rubrica;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.apache.commons.lang3.builder.ToStringBuilder;

/**
 * Oggetto RibaDebitore
 */
public class RibaDebitore implements Serializable {

    private static final long serialVersionUID = 7478678490707264327L;

    @Expose
    @SerializedName("alias")
    private String alias;

    /**
     * Primitive long: a missing JSON key leaves 0, not null.
     */
    @Expose
    @SerializedName("idDettaglio")
    private long idDettaglio;

    // Flag used to check if is old
    private boolean isOld;

    /**
     * Getters and Setters
     */
    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public long getIdDettaglio() {
        return idDettaglio;
    }

    public void setIdDettaglio(long idDettaglio) {
        this.idDettaglio = idDettaglio;
    }

    /**
     * Not set by DettaglioContattoResponse.markContactAsOld, which walks only the modifiable
     * lists.
     */
    public boolean isOld() {
        return (isOld);
    }

    public void setOld(boolean old) {
        isOld = old;
    }

    /**
     * Util
     */
    @Override
    public String toString() {
        // Reflection output shows isOld beside the JSON fields.
        return ToStringBuilder.reflectionToString(this);
    }

}
