/*
 * Immutable quick-operation entry holding description, amount with currency, id, active flag and a
 * resolved DettaglioOperazioneVeloce. Unlike the deserialization wrapper, it can pass on the
 * detail's display label directly.
 */
package it.bps.scrigno.entities.zenlerel;

public final class OperazioneVeloceItem
{

    private final String descrizione;

    private final ImportoConDivisa importo;

    private final long idOperazioneVeloce;

    private final boolean operazioneVeloceAttiva;

    private final DettaglioOperazioneVeloce dettaglio;

    public OperazioneVeloceItem(ImportoConDivisa importo, long idOperazioneVeloce, String descrizione, DettaglioOperazioneVeloce dettaglio, boolean operazioneVeloceAttiva)
    {
        super();
        this.importo = importo;
        this.idOperazioneVeloce = idOperazioneVeloce;
        this.descrizione = descrizione;
        this.dettaglio = dettaglio;
        this.operazioneVeloceAttiva = operazioneVeloceAttiva;
    }

    /**
     * Delegates to the detail object, so it throws NullPointerException when the item was built
     * with a null dettaglio.
     */
    public String getDescriptionLabel() {
        return dettaglio.getDescriptionLabel();
    }

    public String getDescrizione()
    {
        return descrizione;
    }

    public DettaglioOperazioneVeloce getDettaglio()
    {
        return dettaglio;
    }

    public long getIdOperazioneVeloce()
    {
        return idOperazioneVeloce;
    }

    public ImportoConDivisa getImporto()
    {
        return importo;
    }


    public boolean getOperazioneVeloceAttiva()
    {
        return operazioneVeloceAttiva;
    }

}
