package it.bps.scrigno.entities.enumeration;

import android.content.res.Resources;

import it.popso.SCRIGNOapp.R;

/**
 * The enum Dispositive.
 */
public enum Dispositive {
    /**
     * Mav dispositive.
     */
    MAV("Mav", R.string.mav_label, R.string.male_genre_suffix_upper),
    /**
     * Rav dispositive.
     */
    RAV("Rav", R.string.obtemex_type_rav, R.string.male_genre_suffix_upper),
    /**
     * Bonifico sepa dispositive.
     */
    BONIFICO_SEPA("Bonifico SEPA", R.string.bonifico_sepa, R.string.male_genre_suffix_upper, "BonificoSepa"),
    /**
     * Shares code, label and suffix with BONIFICO_SEPA. Only detailCode and name() tell the two
     * apart.
     */
    BONIFICO_SEPA_PILOTA("Bonifico SEPA", R.string.bonifico_sepa, R.string.male_genre_suffix_upper, "BonificoSepaPilota"),
    /**
     * Bonifico estero dispositive.
     */
    BONIFICO_ESTERO("Bonifico extra Sepa", R.string.bonifico_extra_sepa, R.string.male_genre_suffix_upper),
    /**
     * Bonifico tesoreria dispositive.
     */
    BONIFICO_TESORERIA("Bonifico Tesorerie di Stato", R.string.bonifico_tesoreria, R.string.male_genre_suffix_upper),
    /**
     * Bonifico ricorrente dispositive.
     */
    BONIFICO_RICORRENTE("Bonifico Ricorrente", R.string.bonifico_ricorrente, R.string.male_genre_suffix_upper),
    /**
     * Bonifico istantaneo dispositive.
     */
    BONIFICO_ISTANTANEO("Bonifico istantaneo", R.string.bonifico_istantaneo, R.string.male_genre_suffix_upper),
    /**
     * Giroconto dispositive.
     */
    GIROCONTO("Giroconto", R.string.giroconto, R.string.male_genre_suffix_upper),
    /**
     * Pagamento utenza dispositive.
     */
    PAGAMENTO_UTENZA("Utenza", R.string.utenza, R.string.female_genre_suffix_upper),
    /**
     * C bill dispositive.
     */
    C_BILL("CBill", R.string.cbill, R.string.male_genre_suffix_upper),
    /**
     * Vispo pay dispositive.
     */
    VISPO_PAY("Vispo Pay", R.string.vispopay, R.string.male_genre_suffix_upper),
    /**
     * Ricarica pay tv dispositive.
     */
    RICARICA_PAY_TV("Mediaset Premium", R.string.mediaset_premium, R.string.female_genre_suffix_upper),
    /**
     * Pagamento spontaneo dispositive.
     */
    PAGAMENTO_SPONTANEO("Pagamento Spontaneo", R.string.pagamento_spontaneo, R.string.male_genre_suffix_upper),
    /**
     * Ricarica telefonica dispositive.
     */
    RICARICA_TELEFONICA("Ricarica Telefonica", R.string.ricarica_telefonica, R.string.female_genre_suffix_upper),
    /**
     * Bollo auto dispositive.
     */
    BOLLO_AUTO("Bollo Auto", R.string.bollo_auto, R.string.male_genre_suffix_upper),
    /**
     * Bollettino postale dispositive.
     */
    BOLLETTINO_POSTALE("Bollettino Postale", R.string.bollettino_postale, R.string.male_genre_suffix_upper),
    /**
     * Voucher inps dispositive.
     */
    VOUCHER_INPS("Voucher Inps", R.string.voucher_inps, R.string.male_genre_suffix_upper),
    /**
     * Nc dispositive.
     */
    NC("Altro", R.string.altro, R.string.male_genre_suffix_upper),
    /**
     * Ricarica carta prepagata dispositive.
     */
    RICARICA_CARTA_PREPAGATA("Ricarica Carta Prepagata", R.string.ricarica_carta_prepagata_extended, R.string.female_genre_suffix_upper),
    /**
     * Ricarica carta ricorrente dispositive.
     */
    RICARICA_CARTA_RICORRENTE("Ricarica Carta Ricorrente", R.string.ricarica_carta_ricorrente_label, R.string.female_genre_suffix_upper),
    /**
     * Bonifico agevolazioni dispositive.
     */
    BONIFICO_AGEVOLAZIONI("Bonifico agevolazione fiscale", R.string.bonifico_agevolazione_fiscale, R.string.male_genre_suffix_upper),
    /**
     * Donazione dispositive.
     */
    DONAZIONE("Donazione", R.string.donazione, R.string.female_genre_suffix_upper),
    /**
     * Donazione bonifico dispositive.
     */
    DONAZIONE_BONIFICO("Donazione", R.string.donazione, R.string.female_genre_suffix_upper),
    /**
     * Pagamento jiffy dispositive.
     */
    PAGAMENTO_JIFFY("Pagamento Jiffy", R.string.pagamento_jiffy, R.string.male_genre_suffix_upper),
    /**
     * F 24 dispositive.
     */
    F_24("F_24", R.string.fventiquattro, R.string.female_genre_suffix_upper),
    /**
     * F 24 imu dispositive.
     */
    F24_IMU("F24 IMU", R.string.fventiquattro_imu, R.string.female_genre_suffix_upper),
    /**
     * F 24 auto dispositive.
     */
    F24_AUTO("F24 AUTO", R.string.fventiquattro_auto, R.string.female_genre_suffix_upper),
    /**
     * F 24 accise dispositive.
     */
    F24_ACCISE("F24 ACCISE", R.string.fventiquattro_accise, R.string.female_genre_suffix_upper),
    /**
     * Pago pa dispositive.
     */
    PAGO_PA("garteVo", R.string.pagppa, R.string.male_genre_suffix_upper),
    /**
     * Pago pa modello 1 dispositive.
     */
    PAGO_PA_MODELLO_1("garteVo", R.string.pagppa, R.string.male_genre_suffix_upper),
    /**
     * Ricarica carta ricorrente annullata dispositive.
     */
    RICARICA_CARTA_RICORRENTE_ANNULLATA("Annullo ricarica ricorrente Carta Conto", R.string.annullo_ricarica_ricorrente_carta_conto, R.string.female_genre_suffix_upper),
    /**
     * Bonifico carta conto dispositive.
     */
    BONIFICO_CARTA_CONTO("Bonifico SEPA", R.string.bonifico_sepa, R.string.male_genre_suffix_upper, "BonificoCartaConto"),
    /**
     * Ricarica carta conto dispositive.
     */
    RICARICA_CARTA_CONTO("Ricarica carta conto", R.string.ricarica_carta_conto, R.string.female_genre_suffix_upper),
    /**
     * Ricarica carta dispositive.
     */
    RICARICA_CARTA("Ricarica carta", R.string.ricarica_carta, R.string.female_genre_suffix_upper),
    /**
     * Bolletta entrata patrimoniale dispositive.
     */
    BOLLETTA_ENTRATA_PATRIMONIALE("Bolletta entrata patrimoniale", R.string.bolletta_entrata_patrimoniale, R.string.female_genre_suffix_upper),
    /**
     * Acquisti internet dispositive.
     */
    ACQUISTI_INTERNET("Acquisti Internet", R.string.acquisti_internert, R.string.male_genre_suffix_upper),
    /**
     * Vetrina convenzione dispositive.
     */
    VETRINA_CONVENZIONE_MONDADORI("Acquisto Internet", R.string.acquisto_vetrina, R.string.male_genre_suffix_upper),
    /**
     * SKILLO and SPEEK repeat the code and label of VETRINA_CONVENZIONE_MONDADORI. code is not
     * unique across constants, as with DONAZIONE/DONAZIONE_BONIFICO and PAGO_PA/PAGO_PA_MODELLO_1.
     */
    VETRINA_CONVENZIONE_SKILLO("Acquisto Internet", R.string.acquisto_vetrina, R.string.male_genre_suffix_upper),
    VETRINA_CONVENZIONE_SPEEK("Acquisto Internet", R.string.acquisto_vetrina, R.string.male_genre_suffix_upper),
    /**
     * Both financing variants reuse the label resource of their base transfer, so getTipo shows
     * the same text for each.
     */
    BONIFICO_ESTERO_FINANZIAMENTO("Bonifico extra Sepa Finanziamento", R.string.bonifico_extra_sepa, R.string.male_genre_suffix_upper),
    BONIFICO_SEPA_FINANZIAMENTO("Bonifico SEPA Finanaziamento", R.string.bonifico_sepa, R.string.male_genre_suffix_upper)
    ;

    /**
     * code is a plain string. tipo and suffix are string resource ids, resolved only when
     * getTipo/getSuffix is given a Resources.
     */
    private String code;
    private int tipo;
    private int suffix;
    private String detailCode;

    Dispositive(String code, int tipo, int suffix) {
        this.code = code;
        this.tipo = tipo;
        this.suffix = suffix;
        // Constants built with three arguments get an empty detailCode rather than null, so
        // getDetailCode never returns null.
        this.detailCode = "";
    }

    Dispositive(String code, int tipo, int suffix, String detailCode) {
        this.code = code;
        this.tipo = tipo;
        this.suffix = suffix;
        this.detailCode = detailCode;
    }

    /**
     * Gets by code.
     *
     * @param value the value
     * @return the by code
     */
    public static Dispositive getByCode(String value) {
        // Matching uses name(), not code, and ignores case. "bonifico_sepa" gives BONIFICO_SEPA,
        // but "Bonifico SEPA" gives NC because the name has an underscore. A null or unknown value
        // also falls back to NC.
        for (Dispositive dis : Dispositive.values())
            if (dis.name().equalsIgnoreCase(value))
                return dis;
        return NC;
    }

    /**
     * Gets code.
     *
     * @return the code
     */
    public String getCode() {
        return code;
    }

    public String getDetailCode() {
        return detailCode;
    }

    /**
     * Get Operazioni veloci type.
     *
     * @return the operazione veloce type
     */
    public String getOperazioneVeloceType() {
        // Codes not listed in the cases come back unchanged.
        switch (this.code) {
            case "RicaricaCartaConto":
                return "RICARICA_CARTA_CONTO";
            case "BonificoSepa":
                return "BONIFICO_SEPA";
            case "TelsaLia":
                return "RICARICA_TELEFONICA";
            case "RicaricaCartaPrepagata":
                return "RICARICA_CARTA_PREPAGATA";
            default:
                return this.code;
        }
    }

    /**
     * Gets suffix.
     *
     * @param res the res
     * @return the suffix
     */
    public String getSuffix(Resources res) {
        // Resources.getString throws NotFoundException if the id is not present in the given
        // resources.
        return res.getString(suffix);
    }

    /**
     * Gets tipo.
     *
     * @param res the res
     * @return the tipo
     */
    public String getTipo(Resources res) {
        return res.getString(tipo);
    }
}
