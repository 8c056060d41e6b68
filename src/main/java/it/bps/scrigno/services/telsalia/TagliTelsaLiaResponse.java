package it.bps.scrigno.services.telsalia;

import it.bps.scrigno.entities.telsalia.TagliOperatori;

import java.util.List;

/**
 * Lista dei tagli di ricarica disponibili.
 */
public class TagliTelsaLiaResponse {

    /**
     * This is null until the setter runs. The list is stored and returned as given, with no copy.
     */
    private List<TagliOperatori> tagliOperatori;

    public List<TagliOperatori> getTagliOperatori() {
        return tagliOperatori;
    }

    /**
     * Setter per tagliOperatori
     *
     * @param tagliOperatori lista dei tagli disponibili
     */
    public void setTagliOperatori(List<TagliOperatori> tagliOperatori) {
        this.tagliOperatori = tagliOperatori;
    }
}
