/*
 * Reply to the transaction confirmation PUT: the time the PIN was received and the request status
 * as a string. Values are set only in the constructor. getDataRicezionePin returns the stored Date
 * object itself, so changing that object changes this response.
 */
package it.bps.scrigno.services.zalratec;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;

public class ConfermaTransazioneResponse implements Serializable {

    @Expose
    @SerializedName("dataRicezionePin")
    private Date dataRicezionePin;

    @Expose
    @SerializedName("statoRichiesta")
    private String statoRichiesta;

    public ConfermaTransazioneResponse(final Date dataRicezionePin, final String statoRichiesta) {

        this.dataRicezionePin = dataRicezionePin;
        this.statoRichiesta = statoRichiesta;

    }

    /**
     * @return the dataRicezionePin
     */
    public Date getDataRicezionePin() {
        return dataRicezionePin;
    }

    /**
     * @return the statoRichiesta
     */
    public String getStatoRichiesta() {
        return statoRichiesta;
    }

}
