/*
 * Gathers in one class the fields of the Giroconto, RicaricaCarta, TelsaLia and Bonifico detail
 * subclasses. All the fields are public and also have getters, so a single object type can carry
 * the values of any of those shapes.
 */
package it.bps.scrigno.entities.zenlerel;

/**
 * It does not override the label methods, so getDetailLabel, getDetailLabelTitle and
 * getDescriptionLabel return the base class's empty strings.
 */
public class DettaglioOperazioneVeloceDeserializationWrapper extends DettaglioOperazioneVeloce
{
    // attributes
    public String rapportoAddebito;
    public String rapportoAccredito;

    public String numeroCarta;

    public String numero;
    public String operatore;

    public String motivoPagamento;
    public String nomeBeneficiario;

    // constructor
    public DettaglioOperazioneVeloceDeserializationWrapper() { }

    // public methods ******************************************************************************************
    public String getMotivoPagamento()
    {
        return this.motivoPagamento;
    }

    public String getNomeBeneficiario()
    {
        return this.nomeBeneficiario;
    }

    public String getNumero()
    {
        return this.numero;
    }

    public String getNumeroCarta()
    {
        return this.numeroCarta;
    }

    public String getOperatore()
    {
        return this.operatore;
    }

    public String getRapportoAccredito()
    {
        return this.rapportoAccredito;
    }

    public String getRapportoAddebito()
    {
        return this.rapportoAddebito;
    }
}
