package it.bps.scrigno.features.zalratec;

import java.util.Date;

import it.bps.scrigno.entities.IndirizzoFiliale;
import it.bps.scrigno.entities.enumeration.TipoCartaZalraTec;
import it.bps.scrigno.entities.enumeration.TipoInvioZalraTec;
import it.bps.scrigno.services.profilo.BaseRecapiti;

/**
 * State of the PIN reprint confirmation: the request that was sent (or found pending by
 * verificaStato) and the card it belongs to, so that a new request can be started from it.
 */
public class ZalraTecConfermaViewModel {

    private String cardNumber = "";
    private TipoCartaZalraTec cardType;
    private boolean cartaChiara;
    private String codicePin = "";
    private Date dataRicezione;
    private IndirizzoFiliale indirizzoFiliale;
    private BaseRecapiti recapito;
    private TipoInvioZalraTec tipoInvio;
    private boolean richiedibile;
    private boolean esitoPositivo = true;
    private String idTransazione = "";

    public String getCardNumber() { return cardNumber; }
    public void setCardNumber(String cardNumber) { this.cardNumber = cardNumber; }
    public TipoCartaZalraTec getCardType() { return cardType; }
    public void setCardType(TipoCartaZalraTec cardType) { this.cardType = cardType; }
    public boolean isCartaChiara() { return cartaChiara; }
    public void setCartaChiara(boolean cartaChiara) { this.cartaChiara = cartaChiara; }
    public String getCodicePin() { return codicePin; }
    public void setCodicePin(String codicePin) { this.codicePin = codicePin; }
    public Date getDataRicezione() { return dataRicezione; }
    public void setDataRicezione(Date dataRicezione) { this.dataRicezione = dataRicezione; }
    public IndirizzoFiliale getIndirizzoFiliale() { return indirizzoFiliale; }
    public void setIndirizzoFiliale(IndirizzoFiliale indirizzoFiliale) { this.indirizzoFiliale = indirizzoFiliale; }
    public BaseRecapiti getRecapito() { return recapito; }
    public void setRecapito(BaseRecapiti recapito) { this.recapito = recapito; }
    public TipoInvioZalraTec getTipoInvio() { return tipoInvio; }
    public void setTipoInvio(TipoInvioZalraTec tipoInvio) { this.tipoInvio = tipoInvio; }
    public boolean isRichiedibile() { return richiedibile; }
    public void setRichiedibile(boolean richiedibile) { this.richiedibile = richiedibile; }
    public boolean isEsitoPositivo() { return esitoPositivo; }
    public void setEsitoPositivo(boolean esitoPositivo) { this.esitoPositivo = esitoPositivo; }
    public String getIdTransazione() { return idTransazione; }
    public void setIdTransazione(String idTransazione) { this.idTransazione = idTransazione; }
}
