package it.bps.scrigno.entities.rubrica;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.apache.commons.lang3.builder.ToStringBuilder;

/**
 * Taxpayer entry. Only alias and idDettaglio are mapped to JSON; isOld stays local to this object.
 */
public class Contribuente implements Serializable {

	private static final long serialVersionUID = -6391679014887810953L;

	@Expose
	@SerializedName("alias")
	private String alias;
	
	@Expose
	@SerializedName("idDettaglio")
	private long idDettaglio;

	private boolean isOld;

	public Contribuente() {
	    super();
	}

    /**
     * @return the alias
     */
    public String getAlias() {
        return this.alias;
    }

    /**
     * @return the idDettaglio
     */
    public long getIdDettaglio() {
        return this.idDettaglio;
    }

    /**
     * @return the isOld
     */
    public boolean isOld() {
        return this.isOld;
    }

    /**
     * @param alias the alias to set
     */
    public void setAlias(final String alias) {
        this.alias = alias;
    }

    /**
     * @param idDettaglio the idDettaglio to set
     */
    public void setIdDettaglio(final long idDettaglio) {
        this.idDettaglio = idDettaglio;
    }

    /**
     * @param isOld the isOld to set
     */
    public void setOld(final boolean isOld) {
        this.isOld = isOld;
    }

    /* (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        // Reflection lists every field, isOld included.
        return ToStringBuilder.reflectionToString(this);
    }

}
