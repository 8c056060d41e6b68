package it.bps.scrigno.entities.enumeration;

import android.content.res.Resources;

import it.popso.SCRIGNOapp.R;

/**
 * The enum Tab home.
 */
public enum TabHome {

    /**
     * Controllare tab home.
     */
    CONTROLLARE(R.string.tab_home_controllare, R.drawable.controllare_green, R.drawable.controllare_blu, "CONTROLLARE"),
    /**
     * Pagare tab home.
     */
    PAGARE(R.string.tab_home_pagare, R.drawable.pagare_green, R.drawable.pagare_blu, "PAGARE"),
    /**
     * Garsavex tab home.
     */
    GARSAVEX(R.string.tab_home_garsavex_e_proteggere, R.drawable.garsavex_green, R.drawable.garsavex_blu, "GARSAVEX E PROTTEGGERE");

    /**
     * description is a string resource id. It is resolved against the Resources passed in on each
     * call, so it follows the current locale. resourceCode and resourceCodeUnselected are drawable
     * ids.
     */
    private int description;
    private int resourceCode;
    private int resourceCodeUnselected;
    private String codice;

    TabHome(int description, int resourceCode, int resourceCodeUnselected, String codice) {
        this.description = description;
        this.resourceCode = resourceCode;
        this.resourceCodeUnselected = resourceCodeUnselected;
        this.codice = codice;
    }

    /**
     * Gets tab home.
     *
     * @param res         the res
     * @param description the description
     * @return the tab home
     */
    public static TabHome getTabHome(Resources res, String description) {
        // Resolves each tab's label with res and compares ignoring case. Any unmatched or null
        // description falls back to CONTROLLARE.
        for (TabHome tab : TabHome.values())
            if (tab.getDescription(res).equalsIgnoreCase(description))
                return tab;
        return CONTROLLARE;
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
