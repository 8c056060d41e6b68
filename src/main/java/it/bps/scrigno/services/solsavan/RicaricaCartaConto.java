package it.bps.scrigno.services.solsavan;

import it.bps.scrigno.entities.AutenticazioneOtpRequest;
import it.bps.scrigno.entities.solsavan.DettagliPagamentoRicaricaCarta;

/**
 * Body of the card top-up verification: card, amount, description, optional start date and
 * recurrence, and the authentication channel asked for.
 */
public class RicaricaCartaConto {

    private String numeroCarta;
    private DettagliPagamentoRicaricaCarta dettagliPagamento;
    private String descrizione;
    private String dataEsecuzione;
    private String frequenza;
    private AutenticazioneOtpRequest autenticazioneOtp;
    private AutenticazioneSmsRequest autenticazioneSms;

    public RicaricaCartaConto(String numeroCarta, DettagliPagamentoRicaricaCarta dettagliPagamento, String descrizione,
            String dataEsecuzione, String frequenza, AutenticazioneOtpRequest autenticazioneOtp,
            AutenticazioneSmsRequest autenticazioneSms) {
        this.numeroCarta = numeroCarta;
        this.dettagliPagamento = dettagliPagamento;
        this.descrizione = descrizione;
        this.dataEsecuzione = dataEsecuzione;
        this.frequenza = frequenza;
        this.autenticazioneOtp = autenticazioneOtp;
        this.autenticazioneSms = autenticazioneSms;
    }

    public String getNumeroCarta() { return numeroCarta; }
    public DettagliPagamentoRicaricaCarta getDettagliPagamento() { return dettagliPagamento; }
    public String getDescrizione() { return descrizione; }
    public String getDataEsecuzione() { return dataEsecuzione; }
    public String getFrequenza() { return frequenza; }
    public AutenticazioneOtpRequest getAutenticazioneOtp() { return autenticazioneOtp; }
    public AutenticazioneSmsRequest getAutenticazioneSms() { return autenticazioneSms; }
}
