/*
 * Holds the single uriVasco string that comes back for OTP authentication; Gson binds it to the
 * JSON key of the same name.
 */
package it.bps.scrigno.entities.geoblocco;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AutenticazioneOtp {
    @SerializedName("uriVasco")
    @Expose
    private String uriVasco;

    public String getUriVasco() {
        return uriVasco;
    }

    public void setUriVasco(String uriVasco) {
        this.uriVasco = uriVasco;
    }
}
