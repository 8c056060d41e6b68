package it.bps.scrigno.entities.dispositive;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * Detail of a shop-window (Skillo) purchase order.
 */
public class DettaglioVetrinaSkilloResponse implements Serializable {

    private Importo importo;
    private BigDecimal commissioni;
    private String nome;
    private String cognome;
    private String codiceFiscale;
    private String email;
    private String indirizzo;
    private String cap;
    private String localita;
    private String provincia;
    private String licenza;
    private String tipoIntervento;

    public Importo getImporto() { return importo; }
    public void setImporto(Importo importo) { this.importo = importo; }
    public BigDecimal getCommissioni() { return commissioni; }
    public void setCommissioni(BigDecimal commissioni) { this.commissioni = commissioni; }
    public String getNome() { return nome; }
    public void setNome(String nome) { this.nome = nome; }
    public String getCognome() { return cognome; }
    public void setCognome(String cognome) { this.cognome = cognome; }
    public String getCodiceFiscale() { return codiceFiscale; }
    public void setCodiceFiscale(String codiceFiscale) { this.codiceFiscale = codiceFiscale; }
    public String getEmail() { return email; }
    public void setEmail(String email) { this.email = email; }
    public String getIndirizzo() { return indirizzo; }
    public void setIndirizzo(String indirizzo) { this.indirizzo = indirizzo; }
    public String getCap() { return cap; }
    public void setCap(String cap) { this.cap = cap; }
    public String getLocalita() { return localita; }
    public void setLocalita(String localita) { this.localita = localita; }
    public String getProvincia() { return provincia; }
    public void setProvincia(String provincia) { this.provincia = provincia; }
    public String getLicenza() { return licenza; }
    public void setLicenza(String licenza) { this.licenza = licenza; }
    public String getTipoIntervento() { return tipoIntervento; }
    public void setTipoIntervento(String tipoIntervento) { this.tipoIntervento = tipoIntervento; }
}
