package it.bps.scrigno.entities.enumeration;

import it.bps.scrigno.helpers.application.AndroidApplication;
import it.popso.SCRIGNOapp.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The enum Tab help.
 */
public enum TabHelp {
    /**
     * Blocca ora tab help.
     */
    BLOCCA_ORA(AndroidApplication.getAppResources().getString(R.string.tab_blocca), R.drawable.tab_blocca_help_selected, R.drawable.tab_blocca_help_unselected, "BLOCCA_ORA"),
    /**
     * Chiama tab help.
     */
    CHIAMA(AndroidApplication.getAppResources().getString(R.string.tab_chiama), R.drawable.tab_chiama_help_selected, R.drawable.tab_chiama_help_unselected, "CHIAMA");

    /**
     * description holds resolved text, not a resource id. It is read from AndroidApplication's
     * resources once, when the enum class is first used. Those resources must already be available
     * then, and a later language change does not update it.
     */
    private String description;
    private int resourceCode;
    private int resourceCodeUnselected;
    private String codice;

    TabHelp(String description, int resourceCode, int resourceCodeUnselected, String codice) {
        this.description = description;
        this.resourceCode = resourceCode;
        this.resourceCodeUnselected = resourceCodeUnselected;
        this.codice = codice;
    }

    /**
     * Gets tab help.
     *
     * @param description the description
     * @return the tab help
     */
    public static TabHelp getTabHelp(String description) {
        // Compares against that resolved text, ignoring case. Any unmatched or null description
        // falls back to CHIAMA.
        for (TabHelp tab : TabHelp.values())
            if (tab.getDescription().equalsIgnoreCase(description))
                return tab;
        return CHIAMA;
    }

    /**
     * Gets tab prelogin.
     *
     * @return the tab prelogin
     */
    public static List<TabHelp> getTabPrelogin() {
        // A new list is built each call. Only CHIAMA is offered before login.
        List<TabHelp> valori = new ArrayList<>();
        valori.add(TabHelp.CHIAMA);
        return valori;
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
     * @return the description
     */
    public String getDescription() {
        return description;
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
