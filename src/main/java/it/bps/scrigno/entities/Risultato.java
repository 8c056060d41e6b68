/*
 * Holds the outcome of a verification step: a transaction id, a uriVasco string, two lists of
 * RiepilogoKeyValues and whichever verification payload the calling flow provides. Each
 * constructor fills a different subset of fields and leaves the rest null, so callers must read
 * the getter that matches the constructor they used. Only idTransazione and uriVasco travel
 * through a Parcel; every other field comes back null after a Parcel round trip.
 */
package it.bps.scrigno.entities;

import android.os.Parcel;
import android.os.Parcelable;

import it.bps.scrigno.entities.bonifico.VerificaBonificoRequest;
import it.bps.scrigno.services.dispositive.TipoAutenticazioneResponse;
import it.bps.scrigno.services.dispositive.VerificaDispositivaChoiceResponse;
import it.bps.scrigno.services.mav.VerificaMavRequest;

import java.io.Serializable;
import java.util.List;

public class Risultato implements Serializable, Parcelable {


	private String idTransazione;
	private String uriVasco;
	private List<RiepilogoKeyValues> lista;
	private List<RiepilogoKeyValues> listaDub;

    public TipoAutenticazioneResponse tipoAutenticazione;
    public VerificaMavRequest requestVerifica;
    public Serializable verificaRequest;

    public VerificaDispositivaChoiceResponse verificaDispositivaChoiceResponse;
    public VerificaBonificoRequest verificaBonificoRequest;
    public AutenticazioneFirma parametri;





	/**
	 * Rebuilds only idTransazione and uriVasco, reading them in the order writeToParcel writes
	 * them; the lists, authentication type and verification payloads stay null.
	 */
	public Risultato(Parcel in) {
        idTransazione = in.readString();
        uriVasco = in.readString();
	}

    /**
     * The only constructor that sets uriVasco, verificaRequest, the choice response and parametri;
     * verificaBonificoRequest and requestVerifica stay null.
     */
    public Risultato(String idTransazione, String uriVasco, List<RiepilogoKeyValues> lista, List<RiepilogoKeyValues> listaDub, TipoAutenticazioneResponse tipoAutenticazioneResponse, Serializable verificaRequest , VerificaDispositivaChoiceResponse verificaDispositivaChoiceResponse , AutenticazioneFirma parametri) {
        this.idTransazione = idTransazione;
        this.uriVasco = uriVasco;
        this.lista = lista;
        this.listaDub = listaDub;

        this.tipoAutenticazione = tipoAutenticazioneResponse;
        this.verificaRequest = verificaRequest;
        this.verificaDispositivaChoiceResponse = verificaDispositivaChoiceResponse;
        this.parametri = parametri;

    }

    /**
     * Minimal form: uriVasco and every authentication and verification field stay null.
     */
    public Risultato(String idTransazione, List<RiepilogoKeyValues> lista, List<RiepilogoKeyValues> listaDub ) {
        this.idTransazione = idTransazione;
        this.lista = lista;
        this.listaDub = listaDub;
    }

    /**
     * Variant carrying a VerificaBonificoRequest; uriVasco, verificaRequest, requestVerifica and
     * parametri stay null.
     */
    public Risultato(String idTransazione, List<RiepilogoKeyValues> lista, List<RiepilogoKeyValues> listaDub , TipoAutenticazioneResponse tipoAutenticazioneResponse , VerificaBonificoRequest verificaBonificoRequest) {
        this.idTransazione = idTransazione;
        this.lista = lista;
        this.listaDub = listaDub;
        this.tipoAutenticazione = tipoAutenticazioneResponse;
        this.verificaBonificoRequest = verificaBonificoRequest;
    }

    /**
     * Stores the VerificaMavRequest in requestVerifica, a field separate from verificaRequest, so
     * getVerificaRequest returns null for objects built here.
     */
    public Risultato(String idTransazione, List<RiepilogoKeyValues> lista, List<RiepilogoKeyValues> listaDub , TipoAutenticazioneResponse tipoAutenticazioneResponse , VerificaMavRequest requestVerifica) {
        this.idTransazione = idTransazione;
        this.lista = lista;
        this.listaDub = listaDub;
        this.tipoAutenticazione = tipoAutenticazioneResponse;
        this.requestVerifica = requestVerifica;


    }

    public static final Creator<Risultato> CREATOR = new Creator<Risultato>() {
		@Override
		public Risultato createFromParcel(Parcel in) {
			return new Risultato(in);
		}

		@Override
		public Risultato[] newArray(int size) {
			return new Risultato[size];
		}
	};

	public String getIdTransazione() {
		return idTransazione;
	}

	public List<RiepilogoKeyValues> getLista() {
		return lista;
	}

	public List<RiepilogoKeyValues> getListaDub() {
		return listaDub;
	}

	public AutenticazioneFirma getParametri() {
		return parametri;
	}

    public VerificaMavRequest getRequestVerifica() {
        return requestVerifica;
    }

    public TipoAutenticazioneResponse getTipoAutenticazione() {
        return tipoAutenticazione;
    }

    public String getUriVasco() {
        return uriVasco;
    }

    public VerificaBonificoRequest getVerificaBonificoRequest() {
        return verificaBonificoRequest;
    }

    public VerificaDispositivaChoiceResponse getVerificaDispositivaChoiceResponse() {
        return verificaDispositivaChoiceResponse;
    }

    /**
     * Returns the Serializable field widened to Object, so callers must cast to the concrete
     * request type they stored.
     */
    public Object getVerificaRequest() {
        return verificaRequest;
    }

    public void setVerificaDispositivaChoiceResponse(VerificaDispositivaChoiceResponse verificaDispositivaChoiceResponse) {
        this.verificaDispositivaChoiceResponse = verificaDispositivaChoiceResponse;
    }

    public void setVerificaRequest(Serializable verificaRequest) {
        this.verificaRequest = verificaRequest;
    }

    @Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
        // Writes two strings only; this order must match the Parcel constructor, which reads
        // idTransazione first and uriVasco second.
        dest.writeString(idTransazione);
        dest.writeString(uriVasco);
	}
}
