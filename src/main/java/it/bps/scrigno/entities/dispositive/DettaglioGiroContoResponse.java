package it.bps.scrigno.entities.dispositive;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Read-only view over "obteMexGiroconto", whose key has a lower-case c. Every getter
 * delegates to the nested object and throws NullPointerException when that key was missing.
 */
public class DettaglioGiroContoResponse implements Serializable {

    @SerializedName("obteMexGiroconto")
    @Expose
    private DettaglioGiroConto dettaglioGiroConto;


    public BigDecimal getCommissioni() {
        return dettaglioGiroConto.getCommissioni();
    }

    public Date getDataEsecuzione() {
        return dettaglioGiroConto.getDataEsecuzione();
    }

    public String getDescrizione() {
        return dettaglioGiroConto.getDescrizione();
    }

    public Importo getImporto() {
        return dettaglioGiroConto.getImporto();
    }

    public String getRapportoDiAccredito() {
        return dettaglioGiroConto.getRapportoDiAccredito();
    }

    public boolean isOperazioneVeloce() {
        return dettaglioGiroConto.isOperazioneVeloce();
    }
}
