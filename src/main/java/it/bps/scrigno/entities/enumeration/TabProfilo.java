package it.bps.scrigno.entities.enumeration;

import android.content.res.Resources;

import it.popso.SCRIGNOapp.R;

/**
 * The enum Tab profilo.
 */
public enum TabProfilo {

    /**
     * Dati tab profilo.
     */
    DATI(R.string.i_miei_dati, R.drawable.profilo_on, R.drawable.profilo_off, "I MIEI DATI"),
    /**
     * Servizie e condizioni tab profilo.
     */
    SERVIZIECONDIZIONI(R.string.servizi_e_condizioni, R.drawable.ic_profilo_servizi_selected, R.drawable.ic_profilo_servizi_unselected, "SERVIZI E CONDIZIONI"),
    /**
     * Sicurezza tab profilo.
     */
    SICUREZZA(R.string.sicurezza, R.drawable.ic_profilo_security_selected, R.drawable.ic_profilo_security_unselected, "SICUREZZA");

    /**
     * description is a string resource id resolved on each call, unlike TabHelp, which stores
     * fixed text. The two ints after it are drawable ids for the selected and unselected states.
     */
    private int description;
    private int resourceCode;
    private int resourceCodeUnselected;
    private String codice;

    TabProfilo(int description, int resourceCode, int resourceCodeUnselected, String codice) {
        this.description = description;
        this.resourceCode = resourceCode;
        this.resourceCodeUnselected = resourceCodeUnselected;
        this.codice = codice;
    }

    /**
     * Gets tab profilo.
     *
     * @param res         the res
     * @param description the description
     * @return the tab profilo
     */
    public static TabProfilo getTabProfilo(Resources res, String description) {
        // Resolves each tab's label with res and compares ignoring case. Any unmatched or null
        // description falls back to DATI.
        for (TabProfilo tab : TabProfilo.values())
            if (tab.getDescription(res).equalsIgnoreCase(description))
                return tab;
        return DATI;
    }

    /**
     * Gets codice.
     *
     * @return the codice
     */
    public String getCodice() {
        return codice;
    }

    /**
     * Gets description.
     *
     * @param res the res
     * @return the description
     */
    public String getDescription(Resources res) {
        return res.getString(description);
    }

    /**
     * Gets resource code.
     *
     * @return the resource code
     */
    public int getResourceCode() {
        return resourceCode;
    }

    /**
     * Gets resource code unselected.
     *
     * @return the resource code unselected
     */
    public int getResourceCodeUnselected() {
        return resourceCodeUnselected;
    }
}
