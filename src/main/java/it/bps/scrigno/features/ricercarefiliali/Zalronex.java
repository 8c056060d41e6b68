package it.bps.scrigno.features.ricercarefiliali;

import java.io.Serializable;

/**
 * A branch or ATM as the map marker carries it (its tag): address, distance from the user, the
 * "0"/"1" flags for ATM, multifunction, counter kind and parking, and the opening hours of each
 * weekday as text.
 */
public class Zalronex implements Serializable {

    private String descrizione;
    private String indirizzo;
    private String citta;
    private String provincia;
    private double distanza;
    private String atm;
    private String multifunzione;
    private String sportello;
    private String parcheggio;
    private String lun;
    private String mar;
    private String mer;
    private String gio;
    private String ven;
    private String sab;
    private it.bps.scrigno.entities.ricercafiliali.strutturajson.ResultExtended result;

    public String getDescrizione() {
        return descrizione;
    }

    public void setDescrizione(String descrizione) {
        this.descrizione = descrizione;
    }

    public String getIndirizzo() {
        return indirizzo;
    }

    public void setIndirizzo(String indirizzo) {
        this.indirizzo = indirizzo;
    }

    public String getCitta() {
        return citta;
    }

    public void setCitta(String citta) {
        this.citta = citta;
    }

    public String getProvincia() {
        return provincia;
    }

    public void setProvincia(String provincia) {
        this.provincia = provincia;
    }

    public double getDistanza() {
        return distanza;
    }

    public void setDistanza(double distanza) {
        this.distanza = distanza;
    }

    public String getAtm() {
        return atm;
    }

    public void setAtm(String atm) {
        this.atm = atm;
    }

    public String getMultifunzione() {
        return multifunzione;
    }

    public void setMultifunzione(String multifunzione) {
        this.multifunzione = multifunzione;
    }

    public String getSportello() {
        return sportello;
    }

    public void setSportello(String sportello) {
        this.sportello = sportello;
    }

    public String getParcheggio() {
        return parcheggio;
    }

    public void setParcheggio(String parcheggio) {
        this.parcheggio = parcheggio;
    }

    public String getLun() {
        return lun;
    }

    public void setLun(String lun) {
        this.lun = lun;
    }

    public String getMar() {
        return mar;
    }

    public void setMar(String mar) {
        this.mar = mar;
    }

    public String getMer() {
        return mer;
    }

    public void setMer(String mer) {
        this.mer = mer;
    }

    public String getGio() {
        return gio;
    }

    public void setGio(String gio) {
        this.gio = gio;
    }

    public String getVen() {
        return ven;
    }

    public void setVen(String ven) {
        this.ven = ven;
    }

    public String getSab() {
        return sab;
    }

    public void setSab(String sab) {
        this.sab = sab;
    }


    /** The search result this branch or ATM was made from (its detail screen reads it). */
    public it.bps.scrigno.entities.ricercafiliali.strutturajson.ResultExtended getResult() {
        return result;
    }

    public void setResult(it.bps.scrigno.entities.ricercafiliali.strutturajson.ResultExtended result) {
        this.result = result;
    }
}
