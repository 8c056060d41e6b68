/*
 * Holds a preferred language under the JSON key lingua, plus constants pairing two-letter codes
 * with three-letter aliases.
 */
package it.bps.scrigno.entities.impostazioni;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LinguaPreferita {

    /**
     * Each LANGUAGE_x constant has a matching LANGUAGE_ALIAS_x for the same language; keep the
     * pairs in step when adding one.
     */
    public static final String LANGUAGE_IT = "it";
    public static final String LANGUAGE_ALIAS_IT = "ITA";

    public static final String LANGUAGE_EN = "en";
    public static final String LANGUAGE_ALIAS_EN = "ENG";

    public static final String LANGUAGE_FR = "fr";
    public static final String LANGUAGE_ALIAS_FR = "FRA";

    public static final String LANGUAGE_DE = "de";
    public static final String LANGUAGE_ALIAS_DE = "GER";



    @SerializedName("lingua")
    @Expose
    private String lingua;

    public String getLingua() {
        return lingua;
    }

    public void setLingua(String lingua) {
        this.lingua = lingua;
    }
}
