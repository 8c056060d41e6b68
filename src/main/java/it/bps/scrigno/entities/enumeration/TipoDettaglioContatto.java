/*
 * Describes the kinds of contact detail. Each one bundles two string resource ids for its main and
 * secondary labels, a drawable id, and a description string that serves as the lookup key.
 * getTipoDettaglio turns a description back into a constant, and the getters hand out the resource
 * ids, which R-based UI code resolves into text and images. The setters change fields on the enum
 * constants themselves, which exist once per process, so a change is seen by every caller until
 * the process ends.
 */
package it.bps.scrigno.entities.enumeration;

import it.popso.SCRIGNOapp.R;

public enum TipoDettaglioContatto {
    /**
     * Constructor arguments come in the order main label, secondary label, drawable, description.
     * Several entries share the same drawable, such as info_pagare or ico_bonifico.
     */
    TELEFONO      (R.string.contatto_ricarica_cell_main,
            R.string.contatto_ricarica_cell_secondary,
            R.drawable.ico_ricarica_cell,
            "TELEFONO"),
    BONIFICO      (R.string.contatto_bonifico_main,
            R.string.contatto_bonifico_secondary,
            R.drawable.ico_bonifico,
            "BONIFICO"),
    PREPAGATA     (R.string.contatto_ricarica_prep_main,
            R.string.contatto_ricarica_prep_secondary,
            R.drawable.ico_ricarica_prepagata,
            "PREPAGATA"),
    MAV           (R.string.contatto_mav_main,
            R.string.contatto_mav_secondary,
            R.drawable.info_pagare,
            "MAV"),
    RAV           (R.string.contatto_rav_main,
            R.string.contatto_rav_secondary,
            R.drawable.info_pagare,
            "RAV"),
    /**
     * The description here is "EXTRA SEPA", not the constant name, so lookups must pass that text.
     */
    BONIFICO_ESTERO (R.string.contatto_bonifico_estero_main,
            R.string.contatto_bonifico_estero_secondary,
            R.drawable.ico_bonifico,
            "EXTRA SEPA"),
    BONIFICO_CARTA_CONTO(R.string.contatto_bonifico_carta_conto_main,
            R.string.contatto_bonifico_carta_conto_secondary,
            R.drawable.ico_bonifico,
            "BONIFICO CARTA CONTO"),
    BONIFICO_RICORRENTE(R.string.contatto_bonifico_ricorrente_main,
            R.string.contatto_bonifico_ricorrente_secondary,
            R.drawable.ico_bonifico,
            "BONIFICO RICORRENTE"),
    GIROCONTO        (R.string.contatto_giroconto_main,
            R.string.contatto_giroconto_secondary,
            R.drawable.info_pagare,
            "GIROCONTO"),
    PAGAMENTO_UTENZA(R.string.contatto_pagamento_utenza_main,
            R.string.contatto_pagamento_utenza_secondary,
            R.drawable.info_pagare,
            "PAGAMENTO UTENZA"),
    C_BILL           (R.string.contatto_cbill_main,
            R.string.contatto_cbill_secondary,
            R.drawable.info_pagare,
            "C BILL"),
    VISPO_PAY        (R.string.contatto_vispo_pay_main,
            R.string.contatto_vispopay_secondary,
            R.drawable.info_pagare,
            "VISPO PAY"),
    RICARICA_PAY_TV  (R.string.contatto_ricarica_pay_tv_main,
            R.string.contatto_ricaricapaytv_secondary,
            R.drawable.ic_rubrica_icona_ricarica_tv,
            "RICARICA PAY TV"),
    PAGAMENTO_SPONTANEO(R.string.contatto_pagamento_spontaneo_main,
            R.string.contatto_pagamento_spontaneo_secondary,
            R.drawable.info_pagare,
            "PAGAMENTO SPONTANEO"),
    RICARICA_CARTA_CONTO(R.string.contatto_ricarica_carta_conto_main,
            R.string.contatto_ricarica_carta_conto_secondary,
            R.drawable.info_pagare,
            "RICARICA CARTA CONTO"),
    /**
     * The description adds "LOMBARDIA", so the constant name BOLLO_AUTO alone does not match in
     * getTipoDettaglio.
     */
    BOLLO_AUTO(R.string.contatto_bollo_auto_lombardia_main,
            R.string.contatto_bollo_auto_lombardia_secondary,
            R.drawable.ic_rubrica_icona_bollo_auto,
            "BOLLO AUTO LOMBARDIA"),
    BOLLETTINO_POSTALE(R.string.contatto_bollettino_postale_main,
            R.string.contatto_bollettino_postale_secondary,
            R.drawable.info_pagare,
            "BOLLETTINO POSTALE"),
    VOUCHER_INPS(R.string.contatto_voucher_inps_main,
            R.string.contatto_voucher_inps_secondary,
            R.drawable.info_pagare,
            "VOUCHER INPS"),
    RICARICA_CARTA_RICORRENTE(R.string.contatto_ricarica_carta_ricorrente_main,
            R.string.contatto_ricarica_carta_ricorrente_secondary,
            R.drawable.info_pagare,
            "RICARICA CARTA RICORRENTE"),
    BONIFICO_AGEVOLAZIONI(R.string.contatto_bonifico_agevolazioni_main,
            R.string.contatto_bonifico_agevolazioni_secondary,
            R.drawable.ico_bonifico,
            "BONIFICO AGEVOLAZIONI"),
    BOLLETTA_ENTRATA_PATRIMONIALE(R.string.contatto_bolletta_entrata_patrimoniale_main,
            R.string.contatto_bolletta_entrata_patrimoniale_secondary,
            R.drawable.info_pagare,
            "BOLLETTA ENTRATA PATRIMONIALE"),
    DONAZIONE(R.string.contatto_donazione_main,
            R.string.contatto_donazione_secondary,
            R.drawable.info_pagare,
            "DONAZIONE"),
    PAGAMENTO_JIFFY(R.string.contatto_pagamento_jiffy_main,
            R.string.contatto_pagamento_jiffy_secondary,
            R.drawable.info_pagare,
            "PAGAMENTO JIFFY"),
    F24(R.string.contatto_f24_main,
            R.string.contatto_f24_secondary,
            R.drawable.ic_rubrica_icona_f24,
            "F24");

    /**
     * labelMain and labelSecondary hold R.string ids and resourceCode holds an R.drawable id; they
     * are ints, not the text or the image itself.
     */
    private int labelMain;
    private int labelSecondary;
    private int resourceCode;
    /**
     * Free-text key matched by getTipoDettaglio. Entries with multiword names use spaces where the
     * constant name has underscores.
     */
    private String description;

    TipoDettaglioContatto(int labelMain, int labelSecondary, int resourceCode, String description) {
        this.labelMain = labelMain;
        this.labelSecondary = labelSecondary;
        this.resourceCode = resourceCode;
        this.description = description;
    }

    /**
     * Scans the constants in declaration order and returns the first whose description equals the
     * input ignoring case, so "giroconto" gives GIROCONTO and "bonifico ricorrente" gives
     * BONIFICO_RICORRENTE. A null, the underscored "BONIFICO_RICORRENTE", or any other unmatched
     * text falls back to TELEFONO, so a miss looks the same as a real telephone entry.
     */
    public static TipoDettaglioContatto getTipoDettaglio(String description) {
        for (TipoDettaglioContatto tipoDettaglioContatto : TipoDettaglioContatto.values()) {
            if (tipoDettaglioContatto.getDescription().equalsIgnoreCase(description))
                return tipoDettaglioContatto;
        }
        return TELEFONO;
    }

    public String getDescription() {
        return description;
    }

    public int getLabelMain() {
        return labelMain;
    }

    public int getLabelSecondary() {
        return labelSecondary;
    }

    public int getResourceCode() {
        return resourceCode;
    }

    /**
     * Writing here alters the lookup key that getTipoDettaglio uses for all callers, since the
     * constant is shared.
     */
    public void setDescription(String description) {
        this.description = description;
    }

    public void setLabelMain(int labelMain) {
        this.labelMain = labelMain;
    }

    public void setLabelSecondary(int labelSecondary) {
        this.labelSecondary = labelSecondary;
    }

    /**
     * Swaps the drawable id on the shared constant; every later getResourceCode call sees the new
     * value.
     */
    public void setResourceCode(int resourceCode) {
        this.resourceCode = resourceCode;
    }
}
