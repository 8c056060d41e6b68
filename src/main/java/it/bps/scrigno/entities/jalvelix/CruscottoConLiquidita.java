/*
 * Groups a Cruscotto with liquiditaImporto and its own divisaLiquidita, an update date kept as
 * text, a Performance and a list of SezioneGestionePatrimoniale entries; every value is set once
 * in the constructor and only read afterwards.
 */
package it.bps.scrigno.entities.jalvelix;

import java.math.BigDecimal;
import java.util.List;

public final class CruscottoConLiquidita {
    private final Cruscotto cruscotto;
    /**
     * Kept apart from the Cruscotto total, with divisaLiquidita as its own divisa, so the two
     * amounts need not share one.
     */
    private final BigDecimal liquiditaImporto;
    private final String divisaLiquidita;
    /**
     * Stored as the String supplied; no date parsing or format check happens here.
     */
    private final String dataAggiornamento;
    private final Performance performance;
    private final List<SezioneGestionePatrimoniale> diagramma;

    public CruscottoConLiquidita(Cruscotto cruscotto, BigDecimal liquiditaImporto, String divisaLiquidita, String dataAggiornamento, Performance performance, List<SezioneGestionePatrimoniale> diagramma) {
        this.cruscotto = cruscotto;
        this.liquiditaImporto = liquiditaImporto;
        this.divisaLiquidita = divisaLiquidita;
        this.dataAggiornamento = dataAggiornamento;
        this.performance = performance;
        this.diagramma = diagramma;
    }

    public Cruscotto getCruscotto() {
        return cruscotto;
    }

    public String getDataAggiornamento() {
        return dataAggiornamento;
    }

    public List<SezioneGestionePatrimoniale> getDiagramma() {
        return diagramma;
    }

    public String getDivisaLiquidita() {
        return divisaLiquidita;
    }

    public BigDecimal getLiquiditaImporto() {
        return liquiditaImporto;
    }

    public Performance getPerformance() {
        return performance;
    }
}
