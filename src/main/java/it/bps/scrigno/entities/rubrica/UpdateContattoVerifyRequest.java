package it.bps.scrigno.entities.rubrica;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import it.bps.scrigno.entities.AutenticazioneSms;

import java.io.Serializable;

public class UpdateContattoVerifyRequest extends BaseContattoVerifyRequest implements Serializable
{
	@Expose
	@SerializedName("contatto")
	private ContattoRequest contatto;

	@Expose
	@SerializedName("tipoOperazione")
	private String tipoOperazione;

	@Expose
	@SerializedName("autenticazioneOtp")
	private Object autenticazioneOtp;

	@Expose
	@SerializedName("autenticazioneSms")
	private AutenticazioneSms autenticazioneSms;

	/**
	 * As in InsertContattoVerifyRequest: with useOtp the OTP block is sent and sms is ignored;
	 * otherwise sms must be non-null, and an empty string sends neither block.
	 */
	public UpdateContattoVerifyRequest(ContattoRequest contatto, String tipoOperazione, boolean useOtp, String sms)
	{
		this.contatto = contatto;
		this.tipoOperazione = tipoOperazione;
		if (useOtp)
			this.autenticazioneOtp = new Object();
		else if (!sms.equalsIgnoreCase(""))
			this.autenticazioneSms = new AutenticazioneSms(sms);
	}

	/**
	 * Sets only the top-level operation type and leaves every detail entry unchanged.
	 */
	public static UpdateContattoVerifyRequest setCurrentOperationType(UpdateContattoVerifyRequest request, String tipoOperazione)
	{
		return setCurrentOperationType(request, tipoOperazione, false);
	}

	/**
	 * Mutates the given request and returns that same instance; a null request throws
	 * NullPointerException. With forDetail, each phone, beneficiary, card and plate whose type is
	 * neither DELETE nor INSERT takes tipoOperazione, and a null type counts as neither. For
	 * example, passing "X": INSERT and DELETE stay as they are, while null and any other value
	 * become "X". A null contatto or a null list is skipped.
	 */
	public static UpdateContattoVerifyRequest setCurrentOperationType(UpdateContattoVerifyRequest request, String tipoOperazione,
	        boolean forDetail)
	{
		request.setTipoOperazione(tipoOperazione);

		if (forDetail)
		{
			// devo andare a modificare i dettagli
			if (request.getContatto() != null && request.getContatto().getListaTelefoni() != null)
				for (Telefono t : request.getContatto().getListaTelefoni())
				{
					// se è già DELETE o INSERT lo lascio così
					if (!("DELETE".equals(t.getTipoOperazione()) || "INSERT".equals(t.getTipoOperazione())))
						t.setTipoOperazione(tipoOperazione);
				}

			if (request.getContatto() != null && request.getContatto().getListaBeneficiari() != null)
				for (Beneficiario b : request.getContatto().getListaBeneficiari())
				{
					// se è già DELETE o INSERT lo lascio così
					if (!("DELETE".equals(b.getTipoOperazione()) || "INSERT".equals(b.getTipoOperazione())))
						b.setTipoOperazione(tipoOperazione);
				}

			if (request.getContatto() != null && request.getContatto().getListaCarte() != null)
				for (Carta c : request.getContatto().getListaCarte())
				{
					// se è già DELETE o INSERT lo lascio così
					if (!("DELETE".equals(c.getTipoOperazione()) || "INSERT".equals(c.getTipoOperazione())))
						c.setTipoOperazione(tipoOperazione);
				}

			if (request.getContatto() != null && request.getContatto().getListaTarghe() != null)
				for (Targa t : request.getContatto().getListaTarghe())
				{
					// se è già DELETE o INSERT lo lascio così
					if (!("DELETE".equals(t.getTipoOperazione()) || "INSERT".equals(t.getTipoOperazione())))
					t.setTipoOperazione(tipoOperazione);
				}
		}
		return request;
	}

	public ContattoRequest getContatto()
	{
		return contatto;
	}

	public String getTipoOperazione()
	{
		return tipoOperazione;
	}

	public void setContatto(ContattoRequest contatto)
	{
		this.contatto = contatto;
	}

	public void setTipoOperazione(String tipoOperazione)
	{
		this.tipoOperazione = tipoOperazione;
	}

}
