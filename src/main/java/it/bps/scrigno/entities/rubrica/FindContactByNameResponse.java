/*
 * Gson-mapped result of a contact search carrying only listaContatti;
 * DettaglioContattoResponse.fromFindContactByNameResponse takes its first entry.
 */
package it.bps.scrigno.entities.rubrica;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.apache.commons.lang3.builder.ToStringBuilder;

/**
 * This is the response for FindContactByName API Call
 */
public class FindContactByNameResponse
{
    private static final long serialVersionUID = 3274681788946695681L;

    @SerializedName("listaContatti")
    @Expose
    private List<DettaglioContattoResponse> listaContatti = null;

    public List<DettaglioContattoResponse> getListaContatti()
    {
        return listaContatti;
    }

    public void setListaContatti(List<DettaglioContattoResponse> listaContatti)
    {
        this.listaContatti = listaContatti;
    }

    @Override
    public String toString()
    {
        return ToStringBuilder.reflectionToString(this);
    }
}
