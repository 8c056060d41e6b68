/*
 * Request body that carries one transaction id under the JSON key "idTransazione". Build it with
 * the one-argument constructor, or with the empty constructor followed by the setter.
 */
package it.bps.scrigno.entities.rubrica;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang3.builder.ToStringBuilder;

public class UpdateConfirmationTransactionIdRequest
{

    @SerializedName("idTransazione")
    @Expose
    private String idTransazione;

    /**
     * Leaves the id null until it is set; Gson can also use this constructor when it builds
     * instances from JSON.
     */
    public UpdateConfirmationTransactionIdRequest()
    {

    }

    public UpdateConfirmationTransactionIdRequest(String idTransazione)
    {
        this.idTransazione = idTransazione;
    }

    public String getIdTransazione()
    {
        return idTransazione;
    }

    public void setIdTransazione(String idTransazione)
    {
        this.idTransazione = idTransazione;
    }

    @Override
    public String toString()
    {
        // Prints the single id field through reflection.
        return ToStringBuilder.reflectionToString(this);
    }
}
