/*
 * Holds six figures as text and formats them on each read: the three day counts go through
 * Utils.r, and the three performance values get a percent sign before going through Utils.s.
 * Fields are final and set only in the constructor, so each getter rebuilds its text on every
 * call.
 */
package it.bps.scrigno.entities.jalvelix;

import it.bps.scrigno.helpers.utils.Utils;

public class Performance {
    private final String giorniAnno;
    private final String giorniMandato;
    private final String giorniStorico;
    private final String performance;
    private final String performanceAnno;
    private final String performanceStorico;

    public Performance(String giorniAnno, String giorniMandato, String giorniStorico, String performance, String performanceAnno, String performanceStorico) {
        this.giorniAnno = giorniAnno;
        this.giorniMandato = giorniMandato;
        this.giorniStorico = giorniStorico;
        // The getters add the percent sign, as for an instance Gson fills from the server's plain
        // figures.
        this.performance = performance;
        this.performanceAnno = performanceAnno;
        this.performanceStorico = performanceStorico;
    }

    public String getGiorniAnno() {
        return Utils.r(giorniAnno);
    }

    public String getGiorniMandato() {
        return Utils.r(giorniMandato);
    }

    public String getGiorniStorico() {
        return Utils.r(giorniStorico);
    }

    /**
     * Concatenation runs before Utils.s, so a value of 3.5 reaches it as 3.5% and a null field
     * reaches it as the text null%.
     */
    public String getPerformance() {
        return Utils.s(performance + "%");
    }

    public String getPerformanceAnno() {
        return Utils.s(performanceAnno + "%");
    }

    public String getPerformanceStorico() {
        return Utils.s(performanceStorico + "%");
    }
}
