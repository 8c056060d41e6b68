package it.bps.scrigno.entities.bonifico;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import it.bps.scrigno.entities.AutenticazioneFirma;
import it.bps.scrigno.entities.AutenticazioneOtp;

import java.io.Serializable;
import java.util.Date;

/**
 * Oggetto rappresentativo dei dati di risposta associati alla chiamata al servizio di calcolo commissioni per bonifici istantanei.
 *
 */
public class VerificaBonificoIstantaneoResponse implements Serializable
{
	private static final long serialVersionUID = 857593898251349060L;
	@Expose
    @SerializedName("autenticazioneFirma")
    private AutenticazioneFirma autenticazioneFirma;
	@Expose
    @SerializedName("autenticazioneOtp")
    private AutenticazioneOtp autenticazioneOtp;
	/**
	 * Declared as Object, so Gson's default handling turns a JSON object into a Map, an array into
	 * a List and a number into a Double.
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
	@Expose
    @SerializedName("codiceFiscale")
    private String codiceFiscale;
	/**
	 * A Commissioni object here, while VerificaBonificoResponse and PagamentoBonificoResponse map
	 * the same key to a BigDecimal.
	 */
	@Expose
    @SerializedName("commissioni")
    private Commissioni commissioni;
	/**
	 * A Date here, while the other bonifico classes hold dataEsecuzione as a String. Gson parses
	 * it with its configured date format, and text that does not match makes the whole response
	 * fail to deserialize with JsonSyntaxException.
	 */
	@Expose
    @SerializedName("dataEsecuzione")
    private Date dataEsecuzione;
	@Expose
    @SerializedName("denominazioneDestinatario")
    private String denominazioneDestinatario;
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
    @Expose
    @SerializedName("motivoPagamento")
    private String motivoPagamento;

    /**
     * Gson can use this constructor, so fields missing from the JSON keep their defaults: null for
     * objects.
     */
    public VerificaBonificoIstantaneoResponse() {
    	
    }
    
    /**
     * Restituisce l'oggetto rappresentativo dei dati di Autenticazione Firma
     * @return @link{AutenticazioneFirma}
     */
    public AutenticazioneFirma getAutenticazioneFirma()
    {
        // No setter exists for autenticazioneFirma in this class, so it gets a value only through
        // Gson filling the field by reflection.
        return autenticazioneFirma;
    }

    /**
     * Restituisce l'oggetto rappresentativo dei dati di Autenticazione OTP
     * @return @link{AutenticazioneOtp}
     */
    public AutenticazioneOtp getAutenticazioneOtp()
    {
        return autenticazioneOtp;
    }

    /**
     * Restituisce informazioni sul campo di Autenticazione SMS
     * @return @link{Object}
     */
    public Object getAutenticazioneSms()
    {
        return autenticazioneSms;
    }

    /**
     * Restituisce l'oggetto rappresentativi dei dati relativi alla controparte destinataria del bonifico.
     * @return @link{Beneficiario}
     */
    public Beneficiario getBeneficiario()
    {
        return beneficiario;
    }

    /**
     * Restituisce la causale relativa al bonifico
     * @return @link{String}
     */
    public String getCausale()
    {
        return causale;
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
     * Restituisce l'oggetto rappresentativo dei dati relativi alle commissioni
     * @return @link{Commissioni}
     */
    public Commissioni getCommissioni()
    {
        return commissioni;
    }

    /**
     * Restituisc la data di esecuzione del bonifico
     * @return @link{Date}
     */
    public Date getDataEsecuzione()
    {
        return dataEsecuzione;
    }

    /**
     * Restituisce il valore relativo alla denominazione del destinatario del pagamento
     * @return @link{String}
     */
    public String getDenominazioneDestinatario()
    {
        return denominazioneDestinatario;
    }

    /**
     * Restituisce eventuali errori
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
     * Restituisce l'oggetto rappresentativo dei dati associati all'importo relativo al pagamento
     * @return @link{Importo}
     */
    public Importo getImporto()
    {
        return importo;
    }

    /**
     * Restituisce l'oggetto rappresentativo dei dati associati al totale dell'importo
     * @return @link{Importo}
     */
    public Importo getImportoTotale()
    {
        return importoTotale;
    }

    /**
     * Restituisce eventuali dati associati al motivo del pagamento
     * @return @link{String}
     */
    public String getMotivoPagamento()
    {
        return motivoPagamento;
    }

    /**
     * Restituisce un booleano che indica se vi sono o meno errori
     * @return boolean
     */
    public boolean isError()
    {
        // True exactly when an error object is set, whatever the other fields hold; a response
        // that carries data and an error still reports true.
        return (error != null);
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
     * Permette di specificare informazioni associate al campo di Autenticazione SMS
     * @param autenticazioneSms
     */
    public void setAutenticazioneSms(Object autenticazioneSms)
    {
        this.autenticazioneSms = autenticazioneSms;
    }

    /**
     * Permette di specificare l'oggetto rappresentativo dei dati relativi alla controparte destinataria del bonifico
     * @param beneficiario
     */
    public void setBeneficiario(Beneficiario beneficiario)
    {
        this.beneficiario = beneficiario;
    }

    /**
     * Permette di specificare informazioni associate alla causale del bonifico
     * @param causale
     */
    public void setCausale(String causale)
    {
        this.causale = causale;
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
     * Permette di specificare l'oggetto rappresentativo dei dati relativi alle commissioni associate al pagamento del bonifico
     * @param commissioni
     */
    public void setCommissioni(Commissioni commissioni)
    {
        this.commissioni = commissioni;
    }

    /**
     * Permette di specificare la data di esecuzione del bonifico
     * @param dataEsecuzione
     */
    public void setDataEsecuzione(Date dataEsecuzione)
    {
        this.dataEsecuzione = dataEsecuzione;
    }

    /**
     * Permette di specificare informazioni associate alla denominazione del destinatario del pagamento
     * @param denominazioneDestinatario
     */
    public void setDenominazioneDestinatario(String denominazioneDestinatario)
    {
        this.denominazioneDestinatario = denominazioneDestinatario;
    }

    /**
     * Permette di specificare eventuali errori associati al pagamento
     * @param error
     */
    public void setError(Throwable error)
    {
        // Passing null clears the error state, and isError then returns false.
        this.error = error;
    }

    /**
     * Permette di specificare il valore relativo all'id della transazione del pagamento
     * @param idTransazione
     */
    public void setIdTransazione(String idTransazione)
    {
        this.idTransazione = idTransazione;
    }

    /**
     * Permette di specificare l'oggetto rappresentativo dei dati relativi all'importo associato al pagamento del bonifico
     * @param importo
     */
    public void setImporto(Importo importo)
    {
        this.importo = importo;
    }

    /**
     * Permette di specificare l'oggetto rappresentativo dei dati relativi al totale dell'importo del pagamento
     * @param importoTotale
     */
    public void setImportoTotale(Importo importoTotale)
    {
        this.importoTotale = importoTotale;
    }

    /**
     * Permette di specificare informazioni associate al motivo del pagamento
     * @param motivoPagamento
     */
    public void setMotivoPagamento(String motivoPagamento)
    {
        this.motivoPagamento = motivoPagamento;
    }

}
