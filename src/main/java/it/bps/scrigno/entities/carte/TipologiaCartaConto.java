/*
 * Maps card type description strings to constants, and each constant carries a display label
 * resource id. getTipologiaCartaConto turns a raw description into a constant and falls back to
 * NC.
 */
package it.bps.scrigno.entities.carte;

import it.popso.SCRIGNOapp.R;

public enum TipologiaCartaConto {
    PIUMA("CARTA PIUMA", R.string.carta_piuma),
    ATENEO("CARTA ATENEO", R.string.carta_ateneo),
    /**
     * Many codes share the carta_ateneo label, so the label id alone cannot tell constants apart.
     */
    AT_BI("AT_BI", R.string.carta_ateneo),
    AT_PO("AT_PO", R.string.carta_ateneo),
    AT_CA("AT_CA", R.string.carta_ateneo),
    AT_IN("AT_IN", R.string.carta_ateneo),
    AT_IU("AT_IU", R.string.carta_ateneo),
    AT_BS("AT_BS", R.string.carta_ateneo),
    AT_AO("AT_AO", R.string.carta_ateneo),
    AT_PR("AT_PR", R.string.carta_ateneo),
    AT_HU("AT_HU", R.string.carta_ateneo),
    AT_LZ("AT_LZ", R.string.carta_ateneo),
    AT_BO("AT_BO", R.string.carta_ateneo),
    AT_GE("AT_GE", R.string.carta_ateneo),
    AT_PV("AT_PV", R.string.carta_ateneo),
    AT_PI("AT_PI", R.string.carta_ateneo),
    AZIENDA("CARTA PIUMA AZIENDA", R.string.carta_piuma),
    PROFESSIONE("CARTA PROFESSIONE", R.string.carta_ateneo),
    NC("NC", R.string.carta_generic);

    private String description;
    private int labelResId;

    TipologiaCartaConto(final String value, final int labelResId) {
        description = value;
        this.labelResId = labelResId;
    }

    public String getDescription() {
        return description;
    }

    public int getLabelResId() {
        return labelResId;
    }

    /**
     * Scans values() in declaration order and returns the first constant whose description equals
     * the input, ignoring case. The match is whole-string, so "carta piuma azienda" gives AZIENDA,
     * not PIUMA. A null or unknown input matches nothing and returns NC.
     */
    public static TipologiaCartaConto getTipologiaCartaConto(final String descrizione) {
        for(final TipologiaCartaConto tipologiaCartaConto: values()) {
            if (tipologiaCartaConto.getDescription().equalsIgnoreCase(descrizione)) {
                return tipologiaCartaConto;
            }
        }
        return NC;
    }

}
