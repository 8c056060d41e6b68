/*
 * Maps each debit card type to a code string and an Android string resource id for its label, and
 * resolves a type from text, falling back to NC when nothing matches.
 */
package it.bps.scrigno.services.carte;

import it.popso.SCRIGNOapp.R;

import java.io.Serializable;

/**
 * Enumeratore contenente le tipologie di carte di debito gestite
 */
public enum TipoCartaDebito implements Serializable {

    CARTA_DEBITO_BANCOMAT_MAESTRO       ("CARTA_DEBITO_BANCOMAT_MAESTRO", R.string.carta_bancomat_maestro),
    CARTA_DEBITO_BANCOMAT_VERSAMENTO    ("CARTA_DEBITO_BANCOMAT_VERSAMENTO", R.string.carta_bancomat_maestro),
    CARTA_DEBITO_VISA_DEBIT             ("CARTA_DEBITO_VISA_DEBIT", R.string.carta_visa_debit_business),
    CARTA_DEBITO_MASTERCARD_DEBIT       ("CARTA_DEBITO_MASTERCARD_DEBIT", R.string.carta_mastercard_debit),
    CARTA_DEBITO_MASTERCARD_DEBIT_BUSINESS ("CARTA_DEBITO_MASTERCARD_DEBIT_BUSINESS", R.string.carta_mastercard_debit_business),
    CARTA_DEBITO_MASTERCARD_SOPOP       ("CARTA_DEBITO_MASTERCARD_SOPOP", R.string.carta_mastercard_debit_sopop),
    NC                                  ("NC", R.string.carta_generic);

    /**
     * Equal to the constant's own name in every entry, so getByCode's match on names gives the
     * same result as a match on codes.
     */
    private String code;
    private int labelResId;


    TipoCartaDebito(String code, int labelResId){
        this.code = code;
        this.labelResId = labelResId;
    }

    /**
     * Compares against name(), ignoring case, and returns the first match. For example,
     * "carta_debito_visa_debit" yields CARTA_DEBITO_VISA_DEBIT, while "visa" or null matches
     * nothing and yields NC.
     */
    public static TipoCartaDebito getByCode (String code){
        for (TipoCartaDebito type : TipoCartaDebito.values()) {
            if (type.name().equalsIgnoreCase(code))
                return type;
        }

        return NC;
    }

    public String getCode() {
        return code;
    }

    public int getLabelResId() {
        return labelResId;
    }

}
