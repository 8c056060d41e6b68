package it.bps.scrigno.entities;

import it.bps.scrigno.entities.enumeration.Sesso;

import java.io.Serializable;

/**
 * The user's personal data as the bank sends it with the user (GET /v1.0/utente) and keeps it in the
 * saved UserObject.
 */
public class AnagraficaUtente implements Serializable {

    private String nome;
    private String cognome;
    private Sesso sesso;
    private String cf;
    private String indirizzo;
    private String via;
    private String civico;
    private String numeroCivico;
    private String cap;
    private String comune;
    private String localita;
    private String provincia;
    private String nazione;

    public String getNome() { return nome; }
    public void setNome(String nome) { this.nome = nome; }
    public String getCognome() { return cognome; }
    public void setCognome(String cognome) { this.cognome = cognome; }
    public Sesso getSesso() { return sesso; }
    public void setSesso(Sesso sesso) { this.sesso = sesso; }
    public String getCf() { return cf; }
    public void setCf(String cf) { this.cf = cf; }
    public String getIndirizzo() { return indirizzo; }
    public void setIndirizzo(String indirizzo) { this.indirizzo = indirizzo; }
    public String getVia() { return via; }
    public void setVia(String via) { this.via = via; }
    public String getCivico() { return civico; }
    public void setCivico(String civico) { this.civico = civico; }
    public String getNumeroCivico() { return numeroCivico; }
    public void setNumeroCivico(String numeroCivico) { this.numeroCivico = numeroCivico; }
    public String getCap() { return cap; }
    public void setCap(String cap) { this.cap = cap; }
    public String getComune() { return comune; }
    public void setComune(String comune) { this.comune = comune; }
    public String getLocalita() { return localita; }
    public void setLocalita(String localita) { this.localita = localita; }
    public String getProvincia() { return provincia; }
    public void setProvincia(String provincia) { this.provincia = provincia; }
    public String getNazione() { return nazione; }
    public void setNazione(String nazione) { this.nazione = nazione; }
}
