/*
 * Response type shared by two calls, the transazioni POST (verificaMav) and the PUT on one
 * transaction (pagamentoMav), so code handling either result reads the same fields. It adds
 * coordinatePagamentoDiAddebito, datiContabili, dettaglioPagamento, identificativoEntita and
 * importoEntita to VerificaDispositivaChoiceResponse. Each is a plain mutable property, and any
 * value absent from a response stays null.
 */
package it.bps.scrigno.services.mav;

import it.bps.scrigno.entities.mav.CoordinatePagamentoDiAddebito;
import it.bps.scrigno.entities.mav.DatiContabili;
import it.bps.scrigno.entities.mav.DettaglioPagamento;
import it.bps.scrigno.entities.mav.IdentificativoIdentita;
import it.bps.scrigno.services.dispositive.VerificaDispositivaChoiceResponse;

import java.math.BigDecimal;

public class VerificaMavResponse extends VerificaDispositivaChoiceResponse{
    private CoordinatePagamentoDiAddebito coordinatePagamentoDiAddebito;
    private DatiContabili datiContabili;
    private DettaglioPagamento dettaglioPagamento;
    /**
     * The getter and setter are named after this field, identificativoEntita, not after its type.
     */
    private IdentificativoIdentita identificativoEntita;
    /**
     * Being a BigDecimal object rather than a primitive, this is null, not zero, when unset.
     */
    private BigDecimal importoEntita;

    public CoordinatePagamentoDiAddebito getCoordinatePagamentoDiAddebito() {
        return coordinatePagamentoDiAddebito;
    }

    public DatiContabili getDatiContabili() {
        return datiContabili;
    }

    public DettaglioPagamento getDettaglioPagamento() {
        return dettaglioPagamento;
    }

    public IdentificativoIdentita getIdentificativoEntita() {
        return identificativoEntita;
    }

    public BigDecimal getImportoEntita() {
        return importoEntita;
    }

    public void setCoordinatePagamentoDiAddebito(CoordinatePagamentoDiAddebito coordinatePagamentoDiAddebito) {
        this.coordinatePagamentoDiAddebito = coordinatePagamentoDiAddebito;
    }

    public void setDatiContabili(DatiContabili datiContabili) {
        this.datiContabili = datiContabili;
    }

    public void setDettaglioPagamento(DettaglioPagamento dettaglioPagamento) {
        this.dettaglioPagamento = dettaglioPagamento;
    }

    public void setIdentificativoEntita(IdentificativoIdentita identificativoEntita) {
        this.identificativoEntita = identificativoEntita;
    }

    public void setImportoEntita(BigDecimal importoEntita) {
        this.importoEntita = importoEntita;
    }
}
