/*
 * Holds the detail of a debit card as a plain bean with getters and setters, and turns the raw
 * state code into a display label. getStatoLabel compares statoCarta with the names of the nested
 * Stato constants and resolves the matching string resource through the given Context. Codes it
 * does not know are shown as received. The class carries no serialization annotations and
 * implements Serializable, so Java serialization only works when every field value is serializable
 * too.
 */
package it.bps.scrigno.services.carte;

import android.content.Context;

import it.bps.scrigno.entities.carte.InformazioniOperative;
import it.popso.SCRIGNOapp.R;

import java.io.Serializable;
import java.util.Date;

public class DettaglioCartaDebitoResponse implements Serializable {

    private String codiceFiliale;
    private Date dataAttivazione;
    private Date dataScadenza;

    private InformazioniOperative informazioniOperative;
    private String numeroCarta;
    private String numeroConto;
    /**
     * Raw state code. getStatoLabel matches it by exact, case-sensitive comparison with a Stato
     * constant name.
     */
    private String statoCarta;
    private String statoCartaDescrizione;
    private TipoCartaDebito tipoCarta;
    private String titolare;

    public String getCodiceFiliale() {
        return codiceFiliale;
    }

    public Date getDataAttivazione() {
        return dataAttivazione;
    }

    public Date getDataScadenza() {
        return dataScadenza;
    }

    public InformazioniOperative getInformazioniOperative() {
        return informazioniOperative;
    }

    public String getNumeroCarta() {
        return numeroCarta;
    }

    public String getNumeroConto() {
        return numeroConto;
    }

    public String getStatoCarta() {
        return statoCarta;
    }

    public String getStatoCartaDescrizione() {
        return statoCartaDescrizione;
    }

    /**
     * Checks the five Stato constants in turn and returns the label of the first whose name equals
     * statoCarta, or else statoCarta itself. For example, "BLOCCATA" yields the text of
     * R.string.bloccata and "SOSPESA" comes back unchanged. A null code fails every equals call,
     * so null is returned. Only the names are compared, so renaming a constant changes which codes
     * are recognised.
     */
    public String getStatoLabel(Context context) {
        // Stato does not override toString, so this is the constant name.
        Stato stato = Stato.ATTIVA_IN_CIRCOLAZIONE;
        if (stato.toString().equals(getStatoCarta())) {
            return context.getString(stato.getStatoLabelResId());
        }
        stato = Stato.BLOCCATA;
        if (stato.toString().equals(getStatoCarta())) {
            return context.getString(stato.getStatoLabelResId());
        }
        stato = Stato.ESTINTA;
        if (stato.toString().equals(getStatoCarta())) {
            return context.getString(stato.getStatoLabelResId());
        }
        stato = Stato.SCADUTA;
        if (stato.toString().equals(getStatoCarta())) {
            return context.getString(stato.getStatoLabelResId());
        }
        stato = Stato.PRENOTATA;
        if (stato.toString().equals(getStatoCarta())) {
            return context.getString(stato.getStatoLabelResId());
        }
        // The fallback keeps unknown codes visible instead of hiding them.
        return getStatoCarta();
    }

    public TipoCartaDebito getTipoCarta() {
        return tipoCarta;
    }

    public String getTitolare() {
        return titolare;
    }

    public void setCodiceFiliale(String codiceFiliale) {
        this.codiceFiliale = codiceFiliale;
    }

    public void setDataAttivazione(Date dataAttivazione) {
        this.dataAttivazione = dataAttivazione;
    }

    public void setDataScadenza(Date dataScadenza) {
        this.dataScadenza = dataScadenza;
    }

    public void setInformazioniOperative(InformazioniOperative informazioniOperative) {
        this.informazioniOperative = informazioniOperative;
    }

    public void setNumeroCarta(String numeroCarta) {
        this.numeroCarta = numeroCarta;
    }

    public void setNumeroConto(String numeroConto) {
        this.numeroConto = numeroConto;
    }

    public void setStatoCarta(String statoCarta) {
        this.statoCarta = statoCarta;
    }

    public void setStatoCartaDescrizione(String statoCartaDescrizione) {
        this.statoCartaDescrizione = statoCartaDescrizione;
    }

    public void setTipoCarta(TipoCartaDebito tipoCarta) {
        this.tipoCarta = tipoCarta;
    }

    public void setTitolare(String titolare) {
        this.titolare = titolare;
    }

    /**
     * Maps each recognised debit card state code, spelled as the constant name, to the string
     * resource id of its label.
     */
    public enum Stato {
        ATTIVA_IN_CIRCOLAZIONE(R.string.attiva_in_circolazione),
        SCADUTA(R.string.scaduta),
        ESTINTA(R.string.estinta),
        PRENOTATA(R.string.prenotata),
        BLOCCATA(R.string.bloccata);

        /**
         * Resource id passed to Context.getString. It is the only data a constant carries.
         */
        public int statoLabelResId;

        Stato(int statoLabelResId) {
            this.statoLabelResId = statoLabelResId;
        }

        public int getStatoLabelResId() {
            return statoLabelResId;
        }
    }

    /**
     * Circuit codes whose descrizione starts out equal to the constant name.
     */
    public enum TipoCircuito {
        CIRCUITO_VISA_DEBIT_BUSINESS("CIRCUITO_VISA_DEBIT_BUSINESS"),
        CIRCUITO_MAESTRO("CIRCUITO_MAESTRO"),
        CIRCUITO_PAGO_BANCOMAT("CIRCUITO_PAGO_BANCOMAT"),
        CIRCUITO_MASTERCARD("CIRCUITO_MASTERCARD");

        public String descrizione;

        TipoCircuito(String descrizione) {
            this.descrizione = descrizione;
        }

        public String getDescrizione() {
            return descrizione;
        }

        /**
         * Enum constants are single shared instances, so a change made here is seen by every user
         * of that constant for the rest of the process.
         */
        public void setDescrizione(String descrizione) {
            this.descrizione = descrizione;
        }
    }
}
