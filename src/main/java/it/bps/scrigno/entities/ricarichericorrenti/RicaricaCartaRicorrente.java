/*
 * Holds one recurring card top-up as a read-only value. The constructor fills every field, and the
 * class offers only getters, so an instance never changes through its own methods. It carries the
 * card number, the debit account label, the first, next and last execution dates, the amount, a
 * description, a Ricorrenza and one further date. Java serialization of an instance works only if
 * Ricorrenza is Serializable too.
 */
package it.bps.scrigno.entities.ricarichericorrenti;

import it.bps.scrigno.services.solsavan.Ricorrenza;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class RicaricaCartaRicorrente implements Serializable {

    private String idRicaricaRicorrente;
    private String numeroCarta;
    private String rapportoDiAddebitoLabel;
    private Date primaEsecuzione;
    private Date prossimaEsecuzione;
    private Date ultimaEsecuzione;
    private BigDecimal importo;
    private String descrizione;
    private Ricorrenza caratteristicaRicarica;
    private Date date;

    /**
     * Arguments are stored as given, with no null or range checks. The execution dates come first,
     * next, last, and the extra date comes at the end after the Ricorrenza. All four share the
     * type Date, so swapping two of them still compiles.
     */
    public RicaricaCartaRicorrente(String idRicaricaRicorrente, String numeroCarta,
                                   String rapportoDiAddebitoLabel, Date primaEsecuzione,
                                   Date prossimaEsecuzione, Date ultimaEsecuzione, BigDecimal importo,
                                   String descrizione, Ricorrenza caratteristicaRicarica, Date date) {
        this.idRicaricaRicorrente = idRicaricaRicorrente;
        this.numeroCarta = numeroCarta;
        this.rapportoDiAddebitoLabel = rapportoDiAddebitoLabel;
        this.primaEsecuzione = primaEsecuzione;
        this.prossimaEsecuzione = prossimaEsecuzione;
        this.ultimaEsecuzione = ultimaEsecuzione;
        this.importo = importo;
        this.descrizione = descrizione;
        this.caratteristicaRicarica = caratteristicaRicarica;
        this.date = date;
    }

    public Ricorrenza getCaratteristicaRicarica() {
        return caratteristicaRicarica;
    }

    /**
     * Each getter returns the stored reference itself. Date is mutable, so a caller that changes a
     * returned date also changes this object.
     */
    public Date getDate() {
        return date;
    }

    public String getDescrizione() {
        return descrizione;
    }

    public String getIdRicaricaRicorrente() {
        return idRicaricaRicorrente;
    }

    public BigDecimal getImporto() {
        return importo;
    }

    public String getNumeroCarta() {
        return numeroCarta;
    }

    public Date getPrimaEsecuzione() {
        return primaEsecuzione;
    }

    public Date getProssimaEsecuzione() {
        return prossimaEsecuzione;
    }

    public String getRapportoDiAddebitoLabel() {
        return rapportoDiAddebitoLabel;
    }

    public Date getUltimaEsecuzione() {
        return ultimaEsecuzione;
    }
}
