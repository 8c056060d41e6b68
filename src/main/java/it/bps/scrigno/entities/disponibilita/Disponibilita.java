/*
 * Plain mutable holder that pairs a text description with two currency-and-amount entries, one for
 * the avere side and one for the dare side. Every field starts null and changes only through the
 * setters, so callers must expect null until each setter has run.
 */
package it.bps.scrigno.entities.disponibilita;

public class Disponibilita {
    private String descrizione;
    private DisponibilitaInfo disponibilitaAvere;
    private DisponibilitaInfo disponibilitaDare;

    public String getDescrizione() {
        return descrizione;
    }

    public DisponibilitaInfo getDisponibilitaAvere() {
        return disponibilitaAvere;
    }

    public DisponibilitaInfo getDisponibilitaDare() {
        return disponibilitaDare;
    }

    public void setDescrizione(String descrizione) {
        this.descrizione = descrizione;
    }

    public void setDisponibilitaAvere(DisponibilitaInfo disponibilitaAvere) {
        this.disponibilitaAvere = disponibilitaAvere;
    }

    public void setDisponibilitaDare(DisponibilitaInfo disponibilitaDare) {
        this.disponibilitaDare = disponibilitaDare;
    }
}
