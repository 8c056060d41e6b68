/*
 * Base for the detail subclasses below. It stores a categoria and defines three label methods that
 * return empty strings here. Most subclasses override these methods to build their own texts.
 */
package it.bps.scrigno.entities.zenlerel;

public class DettaglioOperazioneVeloce
{
    // attributes
    private String categoria;

    // constructors
    public DettaglioOperazioneVeloce()
    { }

    public DettaglioOperazioneVeloce(String categoria)
    {
        this.categoria = categoria;
    }

    // public methods *******************************************************************************
    public String getDetailLabel()
    {
        // Returns an empty string rather than null, so callers can show or concatenate the label
        // without a null check.
        return "";
    }

    public String getDetailLabelTitle()
    {
        return "";
    }

    public String getDescriptionLabel()
    {
        return "";
    }

    public String getCategoria()
    {
        return this.categoria;
    }
}
