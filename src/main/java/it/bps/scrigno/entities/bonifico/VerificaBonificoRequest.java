package it.bps.scrigno.entities.bonifico;

import it.bps.scrigno.services.dispositive.VerificaDispositivaRequest;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Oggetto rappresentativo dei dati di richiesta ai servizi di verifica di un bonifico.
 *
 */
public class VerificaBonificoRequest extends VerificaDispositivaRequest implements Serializable
{
    /**
     * No serialVersionUID is declared, so the JVM derives one from the class structure. Adding,
     * removing or retyping a field changes it, and copies serialized earlier no longer load. Field
     * types differ from the responses: causale, causaleValutaria and nazione are Strings here.
     */
    private Beneficiario beneficiario;
    private String beneficiarioFinale;
    private String causale;
    private String causaleValutaria;
    private String codiceFiscale;
    /**
     * Sent as the text set by the caller; no date format is checked here.
     */
    private String dataEsecuzione;
    private String denominazioneDestinatario;
    /**
     * The bare amount, while the responses wrap it in Importo. Neither sign nor scale is checked.
     * new BigDecimal("1.0").equals(new BigDecimal("1.00")) is false, so amounts should be compared
     * with compareTo.
     */
    private BigDecimal importo;
    private String motivoPagamento;
    /**
     * A String here, while PagamentoBonificoResponse returns nazione as a Nazione object.
     */
    private String nazione;
    private String ordinanteEffettivo;

    /**
     * Costruttore di default @link{VerificaBonificoRequest}
     */
    public VerificaBonificoRequest()
    {
    }

    /**
     * Restituisce l'oggetto rappresentativo dei dati relativi alla controparte destinataria del pagamento del bonifico.
     * @return @link{Beneficiario}
     */
    public Beneficiario getBeneficiario()
    {
        return beneficiario;
    }

    /**
     * Restituisce il beneficiario finale del pagamento
     * @return String
     */
    public String getBeneficiarioFinale()
    {
        return beneficiarioFinale;
    }

    /**
     * Restituisce la causale associata al pagamento
     * @return @link{String}
     */
    public String getCausale()
    {
        return causale;
    }

    /**
     * Restituisce le informazioni sulla Causale Valutaria
     * @return @link{String}
     */
    public String getCausaleValutaria()
    {
        return causaleValutaria;
    }

    /**
     * Restituisce il codice fiscale
     * @return @link{String}
     */
    public String getCodiceFiscale()
    {
        return codiceFiscale;
    }

    /**
     * Restituisce la data esecuzione del bonifico
     * @return String
     */
    public String getDataEsecuzione()
    {
        return dataEsecuzione;
    }

    /**
     * Restituisce la denominazione del destinatario del pagamento
     * @return String
     */
    public String getDenominazioneDestinatario()
    {
        return denominazioneDestinatario;
    }

    /**
     * Restituisce l'importo relativo al pagamento del bonifico
     * @return BigDecimal
     */
    public BigDecimal getImporto()
    {
        return importo;
    }

    /**
     * Restituisce il motivo associato al pagamento
     * @return String
     */
    public String getMotivoPagamento()
    {
        return motivoPagamento;
    }

    /**
     * Restituisce la Nazione
     * @return String
     */
    public String getNazione()
    {
        return nazione;
    }

    /**
     * Restituisce l'Ordinante Effettivo relativo al pagamento del bonifico
     * @return String
     */
    public String getOrdinanteEffettivo()
    {
        return ordinanteEffettivo;
    }

    /**
     * Permette di specificare l'oggetto rappresentativo dei dati relativi al beneficiario del pagamento
     * @param beneficiario
     */
    public void setBeneficiario(Beneficiario beneficiario)
    {
        // Setters store the argument as given, with no validation or copy; null clears the field.
        this.beneficiario = beneficiario;
    }

    /**
     * Permette di specificare informazioni sul beneficiario finale del pagamento
     * @param beneficiarioFinale
     */
    public void setBeneficiarioFinale(String beneficiarioFinale)
    {
        this.beneficiarioFinale = beneficiarioFinale;
    }

    /**
     * Permette di specificare la causale del pagamento
     * @param causale
     */
    public void setCausale(String causale)
    {
        this.causale = causale;
    }

    /**
     * Permette di specificare la causale valutaria relativa al pagamento
     * @param causaleValutaria
     */
    public void setCausaleValutaria(String causaleValutaria)
    {
        this.causaleValutaria = causaleValutaria;
    }

    /**
     * Permette di specificare il codice fiscale
     * @param codiceFiscale
     */
    public void setCodiceFiscale(String codiceFiscale)
    {
        this.codiceFiscale = codiceFiscale;
    }

    /**
     * Permette di specificare la data di esecuzione del pagamento del bonifico
     * @param dataEsecuzione
     */
    public void setDataEsecuzione(String dataEsecuzione)
    {
        this.dataEsecuzione = dataEsecuzione;
    }

    /**
     * Permette di specificare informazioni sulla denominazione del destinatario del pagamento
     * @param denominazioneDestinatario
     */
    public void setDenominazioneDestinatario(String denominazioneDestinatario)
    {
        this.denominazioneDestinatario = denominazioneDestinatario;
    }

    /**
     * Permette di specificare l'importo relativo al pagamento di un bonifico
     * @param importo
     */
    public void setImporto(BigDecimal importo)
    {
        this.importo = importo;
    }

    /**
     * Permette di specificare eventuali informazioni associate al motivo del pagamento
     * @param motivoPagamento
     */
    public void setMotivoPagamento(String motivoPagamento)
    {
        this.motivoPagamento = motivoPagamento;
    }

    /**
     * Permette di specificare informazioni sullo stato di destinazione del pagamento
     * @param nazione
     */
    public void setNazione(String nazione)
    {
        this.nazione = nazione;
    }

    /**
     * Permette di specificare l'ordinante effettivo del pagamento
     * @param ordinanteEffettivo
     */
    public void setOrdinanteEffettivo(String ordinanteEffettivo)
    {
        this.ordinanteEffettivo = ordinanteEffettivo;
    }
}
