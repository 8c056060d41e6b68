package it.bps.scrigno.entities.bonifico;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import it.bps.scrigno.entities.AutenticazioneFirma;
import it.bps.scrigno.entities.AutenticazioneOtp;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Oggetto rappresentativo dei dati associati alla risposta ottenuta a seguito di chiamata ai servizi di calcolo delle commissioni per bonifici eseguibili in giornata.
 *
 */
public class VerificaBonificoResponse implements Serializable
{
	private static final long serialVersionUID = 2512811055546606262L;
	
	/**
	 * autenticazioneFirma, causale and debitore have no setter in this class, so they get values
	 * only through Gson filling the fields by reflection.
	 */
	@Expose
	@SerializedName("autenticazioneFirma")
	private AutenticazioneFirma autenticazioneFirma;
	@Expose
    @SerializedName("autenticazioneOtp")
	private AutenticazioneOtp autenticazioneOtp;
	/**
	 * Declared as Object, so Gson's default handling turns a JSON object into a Map and a number
	 * into a Double.
	 */
	@Expose
    @SerializedName("autenticazioneSms")
	private Object autenticazioneSms;
	@Expose
    @SerializedName("beneficiario")
	private Beneficiario beneficiario;
	@Expose
    @SerializedName("causale")
	private String causale;
	/**
	 * A plain BigDecimal here, while VerificaBonificoIstantaneoResponse uses a Commissioni object.
	 * Code reading VerificaBonificoIstantaneoEUnicoResponse must handle both types.
	 */
	@Expose
    @SerializedName("commissioni")
	private BigDecimal commissioni;
	/**
	 * Kept as a String, while the instant variant parses dataEsecuzione into a Date.
	 */
	@Expose
    @SerializedName("dataEsecuzione")
	private String dataEsecuzione;
	@Expose
    @SerializedName("debitore")
	private String debitore;
    private Throwable error;
    @Expose
    @SerializedName("idTransazione")
    private String idTransazione;
    @Expose
    @SerializedName("importo")
    private Importo importo;
    @Expose
    @SerializedName("importoTotale")
    private Importo importoTotale;
    /**
     * A primitive boolean, so it reads false when the JSON lacks the key; an absent flag means the
     * cutoff message is not shown.
     */
    @Expose
    @SerializedName("mostraMessaggioCutoff")
    private boolean mostraMessaggioCutoff;
    @Expose
    @SerializedName("motivoPagamento")
    private String motivoPagamento;

    /**
     * Gson can use this constructor, so fields missing from the JSON keep their defaults: null, or
     * false for the boolean.
     */
    public VerificaBonificoResponse() {
    	
    }
    
    /**
     * Restituisce l'oggetto rappresentativo della firma per l'autenticazione.
     * @return @link{AutenticazioneFirma}
     */
    public AutenticazioneFirma getAutenticazioneFirma()
    {
        return autenticazioneFirma;
    }

    /**
     * Restituisce l'oggetto rappresentativo dei dati di autenticazione OTP
     * @return @link{AutenticazioneOtp}
     */
    public AutenticazioneOtp getAutenticazioneOtp()
    {
        return autenticazioneOtp;
    }

    /**
     * Restituisce informazioni sulla tipologia di autenticazione via SMS
     * @return @link{Object}
     */
    public Object getAutenticazioneSms()
    {
        return autenticazioneSms;
    }

    /**
     * Restituisce l'oggetto rappresentativo dei dati del beneficiario del pagamento del bonifico
     * @return @link{Beneficiario}
     */
    public Beneficiario getBeneficiario()
    {
        return beneficiario;
    }

    /**
     * Restituisce i dati relativi alla causale specificata nel pagamento del bonifico
     * @return @link{String}
     */
    public String getCausale()
    {
        return causale;
    }

    /**
     * Restituisce il valore relativo alle commissioni associate al pagamento del bonifico
     * @return @link{BigDecimal}
     */
    public BigDecimal getCommissioni()
    {
        return commissioni;
    }

    /**
     * Restituisce la data esecuzione del pagamento del bonifico
     * @return @link{String}
     */
    public String getDataEsecuzione()
    {
        return dataEsecuzione;
    }

    /**
     * Restituisce informazioni sul soggetto debitore
     * @return @link{String}
     */
    public String getDebitore()
    {
        return debitore;
    }

    /**
     * Restituisce eventuali oggetti relativi ad errori dell'operazione
     * @return @link{Throwable}
     */
    public Throwable getError()
    {
        return error;
    }

    /**
     * Restituisce l'id della transazione associata al pagamento
     * @return @link{String}
     */
    public String getIdTransazione()
    {
        return idTransazione;
    }

    /**
     * Restituisce l'oggetto rappresentativo dei dati relativi all'importo
     * @return @link{Importo}
     */
    public Importo getImporto()
    {
        return importo;
    }

    /**
     * Restituisce l'oggetto relativo al totale dell'importo
     * @return @link{Importo}
     */
    public Importo getImportoTotale()
    {
        return importoTotale;
    }

    /**
     * Restituisce informazioni relative al motivo specificato nel pagamento
     * @return @link{String}
     */
    public String getMotivoPagamento()
    {
        return motivoPagamento;
    }

    /**
     * Restituisce un valore booleano relativo alla presenza o meno di oggetti di eccezione
     * @return boolean
     */
    public boolean isError()
    {
        // True exactly when an error object is set, even if the other fields carry data.
        return (error != null);
    }

    /**
     * Restituisce un valore booleano che indica se mostrare il messaggio associato al 'cutOff'
     * @return boolean
     */
    public boolean isMostraMessaggioCutoff()
    {
        return mostraMessaggioCutoff;
    }

    /**
     * Permette di specificare l'oggetto rappresentativo dei dati di autenticazione OTP
     * @param autenticazioneOtp
     */
    public void setAutenticazioneOtp(AutenticazioneOtp autenticazioneOtp)
    {
        this.autenticazioneOtp = autenticazioneOtp;
    }

    /**
     * Permette di specificare informazioni sulla tipologia di autenticazione via SMS
     * @param autenticazioneSms
     */
    public void setAutenticazioneSms(Object autenticazioneSms)
    {
        this.autenticazioneSms = autenticazioneSms;
    }

    /**
     * Permette di specificare l'oggetto rappresentativo dei dati del beneficiario del pagamento del bonifico
     * @param beneficiario
     */
    public void setBeneficiario(Beneficiario beneficiario)
    {
        this.beneficiario = beneficiario;
    }

    /**
     * Permette di specificare i dati relativi alle commissioni per il pagamento del bonifico
     * @param commissioni
     */
    public void setCommissioni(BigDecimal commissioni)
    {
        this.commissioni = commissioni;
    }

    /**
     * Permette di specificare informazioni sulla data esecuzione per il pagamento del bonifico
     * @param dataEsecuzione
     */
    public void setDataEsecuzione(String dataEsecuzione)
    {
        this.dataEsecuzione = dataEsecuzione;
    }

    /**
     * Permette di specificare eventuali eccezioni relative all'operazione
     * @param error
     */
    public void setError(Throwable error)
    {
        // Passing null clears the error state, and isError then returns false.
        this.error = error;
    }

    /**
     * Permette di specificare i dati relativi all'id della transazione associata al pagamento
     * @param idTransazione
     */
    public void setIdTransazione(String idTransazione)
    {
        this.idTransazione = idTransazione;
    }

    /**
     * Permette di specificare l'oggetto rappresentativo dei dati relativi all'importo.
     * @param importo
     */
    public void setImporto(Importo importo)
    {
        this.importo = importo;
    }

    /**
     * Permette di specificare l'oggetto rappresentativo dei dati relativi al totale associato all'importo
     * @param importoTotale
     */
    public void setImportoTotale(Importo importoTotale)
    {
        this.importoTotale = importoTotale;
    }

    /**
     * Permette di specificare se mostrare il messaggio di cutOff
     * @param mostraMessaggioCutoff
     */
    public void setMostraMessaggioCutoff(boolean mostraMessaggioCutoff)
    {
        this.mostraMessaggioCutoff = mostraMessaggioCutoff;
    }

    /**
     * Permette di specificare le informazioni relative al motivo del pagamento
     * @param motivoPagamento
     */
    public void setMotivoPagamento(String motivoPagamento)
    {
        this.motivoPagamento = motivoPagamento;
    }
}
