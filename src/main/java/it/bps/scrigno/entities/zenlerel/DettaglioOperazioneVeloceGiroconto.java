/*
 * Builds two-line labels from app resources. The detail label is the accredito label resource
 * followed by rapportoAccredito. The description is the addebito label resource followed by
 * rapportoAddebito. The title is empty.
 */
package it.bps.scrigno.entities.zenlerel;

import it.bps.scrigno.helpers.application.AndroidApplication;
import it.popso.SCRIGNOapp.R;

public class DettaglioOperazioneVeloceGiroconto extends DettaglioOperazioneVeloce
{
    // attributes
    private String rapportoAddebito;
    private String rapportoAccredito;

    // constructor
    public DettaglioOperazioneVeloceGiroconto() { }

    public DettaglioOperazioneVeloceGiroconto(String categoria, String rapportoAddebito, String rapportoAccredito)
    {
        super(categoria);
        this.rapportoAddebito = rapportoAddebito;
        this.rapportoAccredito = rapportoAccredito;
    }

    // public methods overrides
    @Override
    public String getDetailLabel()
    {
        // Joins with a newline. If the resource text is X and rapportoAccredito is 123, the result
        // is "X\n123"; a null account gives "X\nnull".
        return AndroidApplication.getAppContext().getString(R.string.label_rapporto_accredito_opveloci) + "\n" + rapportoAccredito;
    }

    @Override
    public String getDetailLabelTitle()
    {
        // Returns an empty title, since the detail label already begins with its own resource
        // heading line.
        return "";
    }

    @Override
    public String getDescriptionLabel()
    {
        return AndroidApplication.getAppContext().getString(R.string.label_rapporto_addebito_opveloci) + "\n" + rapportoAddebito;
    }
}
