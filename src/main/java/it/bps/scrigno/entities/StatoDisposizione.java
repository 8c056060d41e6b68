/*
 * Lists the states a disposition can be in, each with a label string resource, a description
 * string resource, a colour resource and a hasGender flag. getByCode maps a server code to a
 * constant by name, ignoring case, and falls back to NON_DISPONIBILE. Parcelling writes the
 * ordinal followed by the three resource ids. createFromParcel looks the constant up by ordinal
 * and writes those ids back into it; since each constant is a single shared instance, this changes
 * the constant for the whole process.
 */
package it.bps.scrigno.entities;

import android.os.Parcel;
import android.os.Parcelable;

import it.popso.SCRIGNOapp.R;

public enum StatoDisposizione implements Parcelable {

    //@formatter:off
    RICEVUTO(R.string.ricevuta, R.string.ricevuta_description, R.color.disponibilita_dispositive, true),
    ANNULLATO(R.string.annullata, R.string.annullata_description, R.color.text_importo_list_pagare_item, true),
    ESEGUITO(R.string.eseguita, R.string.eseguita_description, R.color.disponibilita_dispositive, true),
    NON_ESEGUITO(R.string.non_eseguito, R.string.non_eseguito_description, R.color.text_importo_list_pagare_item, true),
    /**
     * AUTORIZZATO, DA_CONTABILIZZARE and ADDEBITATO pass the same resource as both label and
     * description, so getValue and getDescription return the same id for them.
     */
    AUTORIZZATO(R.string.obtemex_status_autorizzato, R.string.obtemex_status_autorizzato, R.color.disponibilita_dispositive, true),
    DA_CONTABILIZZARE(R.string.obtemex_status_da_contabilizare, R.string.obtemex_status_da_contabilizare, R.color.disponibilita_dispositive, false),
    ADDEBITATO(R.string.obtemex_status_addebitato, R.string.obtemex_status_addebitato, R.color.disponibilita_dispositive, true),
    IN_ESECUZIONE(R.string.in_esecuzione, R.string.in_esecuzione_description, R.color.text_yellow_disposizioni, false),
    NON_DISPONIBILE(R.string.non_disponibile, R.string.non_disponibile_description, R.color.text_importo_list_pagare_item, false),
    PAGATA(R.string.pagata, R.string.pagata_description, R.color.disponibilita_dispositive, true),
    NON_PAGATA(R.string.non_pagata, R.string.non_pagata_description, R.color.text_importo_list_pagare_item, true),
    IN_ATTESA_AUTORIZZAZIONE_FILIALE(R.string.in_attesa_autorizzazione_filiale, R.string.in_attesa_autorizzazione_filiale_description, R.color.text_yellow_disposizioni,  false),
    SCONFINO_NON_AUTORIZZATO(R.string.sconfino_non_autorizzato, R.string.sconfino_non_autorizzato_description, R.color.text_importo_list_pagare_item, false),
    IN_CODA(R.string.in_coda, R.string.in_coda_description, R.color.text_yellow_disposizioni,  false),
    REVOCATA(R.string.revocata, R.string.revocata_description, R.color.text_importo_list_pagare_item, true),
    ERRORE_TECNICO(R.string.errore_tecnico, R.string.errore_tecnico_description, R.color.text_importo_list_pagare_item, false),
    CONTO_ANOMALO(R.string.conto_anomalo, R.string.conto_anomalo_description, R.color.text_importo_list_pagare_item, false),
    ACCETTATA(R.string.accettata, R.string.accettata_description, R.color.disponibilita_dispositive, true),
	//@formatter:on

    ;

	
	/**
	 * value, description and colorResId are not final, so createFromParcel and the setters can
	 * overwrite them; hasGender is final and is never written to a Parcel, so it always keeps its
	 * declared value.
	 */
	private int value;
	private int description;
    private int colorResId;
    private final boolean hasGender;

	StatoDisposizione(int value, int description, int colorResId, final boolean hasGender) {
		this.value = value;
		this.description = description;
        this.colorResId = colorResId;
        this.hasGender = hasGender;
	}

    /**
     * Get a {@link StatoDisposizione} by its code
     * @param code The code of the {@link StatoDisposizione} as String
     * @return The {@link StatoDisposizione} or {@link StatoDisposizione#NON_DISPONIBILE} if is not found
     */
    public static StatoDisposizione getByCode(final String code) {
        // Compares each constant's name with the code, ignoring case: for example "eseguito" and
        // "ESEGUITO" both return ESEGUITO.
        for (StatoDisposizione status : StatoDisposizione.values()) {
            if (status.name().equalsIgnoreCase(code)) {
                return status;
            }
        }
        // Reached for unknown codes such as "xyz" and for a null code, because
        // equalsIgnoreCase(null) returns false for every constant.
        return StatoDisposizione.NON_DISPONIBILE;
    }

    //parcelable
    public static final Creator<StatoDisposizione> CREATOR = new Creator<StatoDisposizione>() {
        @Override
        public StatoDisposizione createFromParcel(Parcel in) {
            // The first int must be an ordinal written by writeToParcel; a value outside 0 to 17
            // throws ArrayIndexOutOfBoundsException.
            StatoDisposizione c = StatoDisposizione.values()[in.readInt() ];
            // The next three reads must follow the write order: value, then description, then
            // colour.
            c.setValue(in.readInt());
            c.setDescription(in.readInt());
            c.setColorResId(in.readInt());

            return c;
        }

        @Override
        public StatoDisposizione[] newArray(int size) {
            return new StatoDisposizione[size];
        }
    };
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // the ordinal comes first, as createFromParcel expects
        dest.writeInt(this.ordinal());
        // Writes the current field values, which may differ from the declared ones if a setter or
        // a previous unparcel changed them.
        dest.writeInt(this.getValue());
        dest.writeInt(this.getDescription());
        dest.writeInt(this.getColorResId());
    }

	public int getValue() {
		return value;
	}

	public int getDescription() {
		return description;
	}

    public int getColorResId() {
        return colorResId;
    }

    public boolean hasGender() {
        return hasGender;
    }

    public void setColorResId(int colorResId) {
        this.colorResId = colorResId;
    }

    public void setDescription(int description) {
        this.description = description;
    }

    /**
     * Changes the single shared constant, so the new value is seen everywhere that constant is
     * used.
     */
    public void setValue(int value) {
        this.value = value;
    }
}
