/*
 * Plain holder for the availability endpoint's response: a DisponibilitaInfo, a list of
 * Disponibilita entries and a saldoContabile value, each reached through a getter and setter pair.
 */
package it.bps.scrigno.services.conto;

import it.bps.scrigno.entities.disponibilita.Disponibilita;
import it.bps.scrigno.entities.disponibilita.DisponibilitaInfo;
import it.bps.scrigno.entities.disponibilita.SaldoDivisa;

import java.util.ArrayList;
import java.util.List;

public class DettaglioDisponibilita {

    private DisponibilitaInfo disponibilita;
    /**
     * Starts as an empty list, so an instance made with the default constructor returns a non-null
     * list until setListaDisponibilita stores something else, including null.
     */
    private List<Disponibilita> listaDisponibilita = new ArrayList<>();
    private SaldoDivisa saldoContabile;

    public DisponibilitaInfo getDisponibilita() {
        return disponibilita;
    }

    public List<Disponibilita> getListaDisponibilita() {
        return listaDisponibilita;
    }

    public SaldoDivisa getSaldoContabile() {
        return saldoContabile;
    }

    public void setDisponibilita(DisponibilitaInfo disponibilita) {
        this.disponibilita = disponibilita;
    }

    public void setListaDisponibilita(List<Disponibilita> listaDisponibilita) {
        this.listaDisponibilita = listaDisponibilita;
    }

    public void setSaldoContabile(SaldoDivisa saldoContabile) {
        this.saldoContabile = saldoContabile;
    }
}
