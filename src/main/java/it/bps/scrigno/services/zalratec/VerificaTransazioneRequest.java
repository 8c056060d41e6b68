/*
 * Body of the POST verificaOTP call that starts a transaction check. Its constructors choose OTP
 * or SMS authentication, turn the two enums into strings and store the card data. The setters
 * overwrite single fields afterwards, with tipoCarta and tipoInvio taken as ready-made strings.
 */
package it.bps.scrigno.services.zalratec;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import it.bps.scrigno.entities.AutenticazioneSms;
import it.bps.scrigno.entities.enumeration.TipoCartaZalraTec;
import it.bps.scrigno.entities.enumeration.TipoInvioZalraTec;

public class VerificaTransazioneRequest {

    @Expose
    @SerializedName("numeroCarta")
    private String numeroCarta;

    @Expose
    @SerializedName("tipoInvio")
    private String tipoInvio;

    @Expose
    @SerializedName("tipoCarta")
    private String tipoCarta;

    /**
     * Sent under the JSON name idRecapito, not idCellulare.
     */
    @Expose
    @SerializedName("idRecapito")
    private String idCellulare;

    @Expose
    @SerializedName("password")
    private String password;

    /**
     * Declared as Object. In OTP mode it holds a bare Object, which Gson writes as an empty JSON
     * object, so the body carries an autenticazioneOtp entry with no fields.
     */
    @Expose
    @SerializedName("autenticazioneOtp")
    private Object autenticazioneOtp;

    @Expose
    @SerializedName("autenticazioneSms")
    private AutenticazioneSms autenticazioneSms;

    /**
     * When autenticazioneOtp is true, codiceSms is ignored. Otherwise codiceSms is wrapped in
     * AutenticazioneSms and the OTP field stays null. tipoInvio contributes its description and
     * tipoCarta its code, so a null enum throws NullPointerException.
     */
    public VerificaTransazioneRequest(final boolean autenticazioneOtp, final String codiceSms, final String numeroCarta,
            final String idCellulare, final String password, final TipoCartaZalraTec tipoCarta,
            final TipoInvioZalraTec tipoInvio) {

        if (autenticazioneOtp) {
            this.autenticazioneOtp = new Object();
            this.autenticazioneSms = null;
        }
        else {
            this.autenticazioneOtp = null;
            this.autenticazioneSms = new AutenticazioneSms(codiceSms);
        }

        this.numeroCarta = numeroCarta;
        this.idCellulare = idCellulare;
        this.password = password;
        this.tipoInvio = tipoInvio.getDescription();
        this.tipoCarta = tipoCarta.getCode();

    }

    /**
     * Makes the same OTP or SMS choice as the longer constructor, but idCellulare and password
     * stay null until setIdCellulare and setPassword are called.
     */
    public VerificaTransazioneRequest(final boolean autenticazioneOtp, final String codiceSms, final String numeroCarta,
            final TipoCartaZalraTec tipoCarta, final TipoInvioZalraTec tipoInvio) {

        if (autenticazioneOtp) {
            this.autenticazioneOtp = new Object();
            this.autenticazioneSms = null;
        }
        else {
            this.autenticazioneOtp = null;
            this.autenticazioneSms = new AutenticazioneSms(codiceSms);
        }

        this.numeroCarta = numeroCarta;
        this.tipoInvio = tipoInvio.getDescription();
        this.tipoCarta = tipoCarta.getCode();

    }

    public void setIdCellulare(final String idCellulare) {
        this.idCellulare = idCellulare;
    }

    public void setNumeroCarta(final String numeroCarta) {
        this.numeroCarta = numeroCarta;
    }

    public void setPassword(final String password) {
        this.password = password;
    }

    public void setTipoCarta(final String tipoCarta) {
        this.tipoCarta = tipoCarta;
    }

    public void setTipoInvio(final String tipoInvio) {
        this.tipoInvio = tipoInvio;
    }

}
