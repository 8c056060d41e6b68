package it.bps.scrigno.entities.dispositive;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * Detail of a phone top-up order (GET /v1.0/utente/ricarichetelefoniche/{id}/dettaglio).
 */
public class DettaglioTelsaLiaResponse implements Serializable {

    private String id;
    private String gestore;
    private String numeroTelefono;
    private ImportoNetto importoNetto;
    private Commissioni commissioni;
    private Rapporto rapporto;
    private boolean operazioneVeloce;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getGestore() { return gestore; }
    public void setGestore(String gestore) { this.gestore = gestore; }
    public String getNumeroTelefono() { return numeroTelefono; }
    public void setNumeroTelefono(String numeroTelefono) { this.numeroTelefono = numeroTelefono; }
    public ImportoNetto getImportoNetto() { return importoNetto; }
    public void setImportoNetto(ImportoNetto importoNetto) { this.importoNetto = importoNetto; }
    public Commissioni getCommissioni() { return commissioni; }
    public void setCommissioni(Commissioni commissioni) { this.commissioni = commissioni; }
    public Rapporto getRapporto() { return rapporto; }
    public void setRapporto(Rapporto rapporto) { this.rapporto = rapporto; }
    public boolean isOperazioneVeloce() { return operazioneVeloce; }
    public void setOperazioneVeloce(boolean operazioneVeloce) { this.operazioneVeloce = operazioneVeloce; }
}
