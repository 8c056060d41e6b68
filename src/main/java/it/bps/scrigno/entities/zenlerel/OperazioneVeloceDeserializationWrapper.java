/*
 * Immutable shape that a quick operation is read into from a response, holding the raw
 * description, the amount with its currency, the id, a detail wrapper and the active flag. Its
 * counterpart OperazioneVeloceItem has the same fields but holds a DettaglioOperazioneVeloce in
 * place of the detail wrapper.
 */
package it.bps.scrigno.entities.zenlerel;

public final class OperazioneVeloceDeserializationWrapper
{

    private final String descrizione;

    private final ImportoConDivisa importo;

    private final long idOperazioneVeloce;

    private final DettaglioOperazioneVeloceDeserializationWrapper dettaglio;

    private final boolean operazioneVeloceAttiva;

    public OperazioneVeloceDeserializationWrapper(ImportoConDivisa importo, long idOperazioneVeloce, String descrizione, DettaglioOperazioneVeloceDeserializationWrapper dettaglio, boolean operazioneVeloceAttiva)
    {
        // Explicit call to the Object constructor; it has no effect beyond the implicit one.
        super();
        this.importo = importo;
        this.idOperazioneVeloce = idOperazioneVeloce;
        this.descrizione = descrizione;
        this.dettaglio = dettaglio;
        this.operazioneVeloceAttiva = operazioneVeloceAttiva;
    }

    public String getDescrizione()
    {
        return descrizione;
    }

    public DettaglioOperazioneVeloceDeserializationWrapper getDettaglio()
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
