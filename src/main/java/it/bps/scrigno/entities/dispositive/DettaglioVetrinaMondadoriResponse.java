package it.bps.scrigno.entities.dispositive;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * Detail of a shop-window (Mondadori) purchase: buyer, subscriber and articles.
 */
public class DettaglioVetrinaMondadoriResponse implements Serializable {

    private Anagrafica anagraficaUtente;
    private Anagrafica anagraficaAbbonato;
    private Articolo[] articoli;

    public Anagrafica getAnagraficaUtente() { return anagraficaUtente; }
    public void setAnagraficaUtente(Anagrafica anagraficaUtente) { this.anagraficaUtente = anagraficaUtente; }
    public Anagrafica getAnagraficaAbbonato() { return anagraficaAbbonato; }
    public void setAnagraficaAbbonato(Anagrafica anagraficaAbbonato) { this.anagraficaAbbonato = anagraficaAbbonato; }
    public Articolo[] getArticoli() { return articoli; }
    public void setArticoli(Articolo[] articoli) { this.articoli = articoli; }

    /** Name and postal address of the buyer or of the subscriber. */
    public static class Anagrafica implements Serializable {
        private String nome;
        private String cognome;
        private String indirizzo;
        private String citta;
        private String cap;
        private String provincia;

        public String getNome() { return nome; }
        public String getCognome() { return cognome; }
        public String getIndirizzo() { return indirizzo; }
        public String getCitta() { return citta; }
        public String getCap() { return cap; }
        public String getProvincia() { return provincia; }
    }
}
