package it.bps.scrigno.entities.rubrica;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.builder.ToStringBuilder;

import retrofit.client.Header;

public class RubricaResponse implements Serializable
{

	/**
	 * Starts as an empty list, so the getter returns null only if null is set or deserialized.
	 */
	@Expose
	@SerializedName("listaContatti")
	private List<Contatto> listaContatti = new ArrayList<>();
	/**
	 * Not exposed, so a Gson instance limited to exposed fields leaves it null; only setHeaders
	 * fills it.
	 */
	private List<Header> headers;
    /**
     * Long.MIN_VALUE means "not set", so a real id of 0 can still be told apart. Compare against
     * this value, not against 0.
     */
    private long idMyContact = Long.MIN_VALUE;

	/**
     * @return the headers
     */
    public List<Header> getHeaders()
    {
        return headers;
    }

    /**
     * @return the idMyContact
     */
    public long getIdMyContact()
    {
        return idMyContact;
    }

    /**
	 * @return the listaContatti
	 */
	public List<Contatto> getListaContatti()
	{
		return listaContatti;
	}

    /**
     * @param headers
     *            the headers to set
     */
    public void setHeaders(List<Header> headers)
    {
        this.headers = headers;
    }

    /**
     * @param idMyContact the idMyContact to set
     */
    public void setIdMyContact(long idMyContact)
    {
        this.idMyContact = idMyContact;
    }

    /**
	 * @param listaContatti
	 *            the listaContatti to set
	 */
	public void setListaContatti(List<Contatto> listaContatti)
	{
		this.listaContatti = listaContatti;
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString()
	{
		return ToStringBuilder.reflectionToString(this);
	}

}
