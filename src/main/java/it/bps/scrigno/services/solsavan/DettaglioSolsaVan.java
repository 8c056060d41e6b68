package it.bps.scrigno.services.solsavan;

import it.bps.scrigno.entities.dispositive.Data;
import it.bps.scrigno.entities.dispositive.DettagliPagamento;
import it.bps.scrigno.entities.dispositive.Rapporto;

import java.math.BigDecimal;

/**
 * A card top-up order as the top-up screens use it, with fee, amount and total lifted out of the
 * payment details.
 */
public class DettaglioSolsaVan {

    private final Data data;
    private final String descrizione;
    private final DettagliPagamento dettagliPagamento;
    private final String frequenza;
    private final String idRicarica;
    private final String numeroCarta;
    private final boolean operazioneVeloce;
    private final Rapporto rapporto;
    private final BigDecimal commissione;
    private final BigDecimal importo;
    private final BigDecimal importoTotale;

    public DettaglioSolsaVan(Data data, String descrizione, DettagliPagamento dettagliPagamento, String frequenza,
            String idRicarica, String numeroCarta, boolean operazioneVeloce, Rapporto rapporto,
            BigDecimal commissione, BigDecimal importo, BigDecimal importoTotale) {
        this.data = data;
        this.descrizione = descrizione;
        this.dettagliPagamento = dettagliPagamento;
        this.frequenza = frequenza;
        this.idRicarica = idRicarica;
        this.numeroCarta = numeroCarta;
        this.operazioneVeloce = operazioneVeloce;
        this.rapporto = rapporto;
        this.commissione = commissione;
        this.importo = importo;
        this.importoTotale = importoTotale;
    }

    public Data getData() { return data; }
    public String getDescrizione() { return descrizione; }
    public DettagliPagamento getDettagliPagamento() { return dettagliPagamento; }
    public String getFrequenza() { return frequenza; }
    public String getIdRicarica() { return idRicarica; }
    public String getNumeroCarta() { return numeroCarta; }
    public boolean isOperazioneVeloce() { return operazioneVeloce; }
    public Rapporto getRapporto() { return rapporto; }
    public BigDecimal getCommissione() { return commissione; }
    public BigDecimal getImporto() { return importo; }
    public BigDecimal getImportoTotale() { return importoTotale; }
}
