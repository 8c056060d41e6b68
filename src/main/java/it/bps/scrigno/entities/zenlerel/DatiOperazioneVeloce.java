/*
 * Holds an idDisposizione and a tipoDisposizione as strings, set once by the constructor, with no
 * accessors.
 */
package it.bps.scrigno.entities.zenlerel;

public class DatiOperazioneVeloce
{
    // properties
    private String idDisposizione;
    private String tipoDisposizione;

    // constructor
    public DatiOperazioneVeloce(String idDisposizione, String tipoDisposizione)
    {
        this.idDisposizione = idDisposizione;
        this.tipoDisposizione = tipoDisposizione;
    }
}
