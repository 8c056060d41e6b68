/*
 * Maps prepaid card description strings to constants, with NC as the fallback.
 */
package it.bps.scrigno.entities.carte;

public enum TipologiaCartaPrepagata {
    CARTA_PAGOBANCOMAT_PREPAGATO("BANCOMAT® PREPAGATO"),
    CARTA_PAGOBANCOMAT_PREPAGATO_LAZIODISU("BANCOMAT® PREPAGATO LazioDISU"),
    CARTA_CHIARA_VISA_ELECTRON("CARTA CHIARA"),
    CARTA_CHIARA_VISA_ATENEO("CARTA ateneo"),
    NC("NC");

    private String description;

    TipologiaCartaPrepagata(final String value) {
        description = value;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Compares each description with the input, ignoring case, so "CARTA ATENEO" resolves to
     * CARTA_CHIARA_VISA_ATENEO. A null or unmatched input returns NC.
     */
    public static TipologiaCartaPrepagata getTipologiaCartaConto(final String descrizione) {
        for(final TipologiaCartaPrepagata tipologiaCartaPrepagata : values()) {
            if (tipologiaCartaPrepagata.getDescription().equalsIgnoreCase(descrizione)) {
                return tipologiaCartaPrepagata;
            }
        }
        return NC;
    }

}
