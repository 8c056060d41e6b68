/*
 * Holds the state of the account availability detail: the selected account, the last
 * DettaglioDisponibilita and the key/value rows built from it. getDisponibilita fetches the detail
 * through ContoManager. getLista turns a detail into rows and stores both.
 * createDettaglioContoSubject swaps in a fresh AsyncSubject, so callers must read it again through
 * getDettaglioContoSubject after each swap.
 */
package it.bps.scrigno.features.dettaglio;

import it.bps.scrigno.entities.Conto;
import it.bps.scrigno.entities.disponibilita.DisponibilitaKeyValues;
import it.bps.scrigno.services.conto.ContoManager;
import it.bps.scrigno.services.conto.DettaglioDisponibilita;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.subjects.AsyncSubject;

public class DisponibilitaContoViewModel {

    public Conto contoSelected;
    /**
     * An AsyncSubject emits only its last value, and only once it completes. Subscribers of a
     * replaced instance get nothing from the new one.
     */
    private AsyncSubject<Object> disponibilitaContoSubject;
    public DettaglioDisponibilita dettaglioDisponibilita;
    public List<DisponibilitaKeyValues> listaValori;
    public ContoManager contoManager;




    @Inject
    public DisponibilitaContoViewModel(ContoManager contoManager) {
        this.contoManager= contoManager;
        // Created here as well so getDettaglioContoSubject does not return null before
        // createDettaglioContoSubject is first called.
        disponibilitaContoSubject = AsyncSubject.create();
    }

    /**
     * The subject is replaced rather than reset, because a completed AsyncSubject cannot emit
     * again.
     */
    public AsyncSubject<Object> createDettaglioContoSubject() {
        this.disponibilitaContoSubject = AsyncSubject.create();
        return disponibilitaContoSubject;
    }

    public Conto getContoSelected() {
        return contoSelected;
    }

    public AsyncSubject<Object> getDettaglioContoSubject() {
        return disponibilitaContoSubject;
    }

    public DettaglioDisponibilita getDettaglioDisponibilita() {
        return dettaglioDisponibilita;
    }

    public Observable<DettaglioDisponibilita> getDisponibilita(Conto conto) {
         return contoManager.getDisponibilitaConto(conto);

    }

    /**
     * Stores the detail, then rebuilds listaValori from scratch with one row per entry in the same
     * order: the description, the dare amount and the avere amount. For example, a detail with two
     * entries yields a two-row list. The Observable emits that stored list instance and then
     * completes.
     */
    public Observable<List<DisponibilitaKeyValues>> getLista (DettaglioDisponibilita dettagliodisponibilita) {
        this.setDettaglioDisponibilita(dettagliodisponibilita);
        listaValori = new ArrayList<>();
        for (int i = 0; i < dettagliodisponibilita.getListaDisponibilita().size(); i++) {
            listaValori.add(new DisponibilitaKeyValues(
                    dettagliodisponibilita.getListaDisponibilita().get(i).getDescrizione(),
                    dettagliodisponibilita.getListaDisponibilita().get(i).getDisponibilitaDare().getImporto(),
                    dettagliodisponibilita.getListaDisponibilita().get(i).getDisponibilitaAvere().getImporto()));
        }
        return Observable.just(listaValori);
    }

    public List<DisponibilitaKeyValues> getListaValori() {
        return listaValori;
    }

    public void setContoSelected(Conto contoSelected) {
        this.contoSelected = contoSelected;
    }

    public void setDettaglioDisponibilita(DettaglioDisponibilita disponibilitaDettaglio) {
        this.dettaglioDisponibilita = disponibilitaDettaglio;
    }

    public void setListaValori(List<DisponibilitaKeyValues> listaValori) {
        this.listaValori = listaValori;
    }
}
