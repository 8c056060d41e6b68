/*
 * Drives a card-blocking screen: it loads the user's cards, checks the chosen card and reason,
 * obtains a strong authentication and sends the block request. Card loading is a chain. Account
 * cards are fetched first, and only when cards are enabled. Debit cards come next, then prepaid
 * cards (again only when enabled). Each step moves on whether it succeeded or failed, and the
 * chain ends in inizializzaRapporti, which hands the merged list to the view. On submit the
 * authentication type is fetched: IDENTITEL goes straight to the phone-number popup, while VASCO
 * first runs the verification call. The block itself is sent only after valida accepts the code,
 * using idTransazione, verificaResponse and tipoAutenticazioneResponse from the earlier steps.
 */
package it.bps.scrigno.features.help;

import android.content.res.Resources;

import it.bps.scrigno.entities.Carta;
import it.bps.scrigno.entities.CartaBlocco;
import it.bps.scrigno.entities.CartaDebito;
import it.bps.scrigno.entities.CartaPrepagata;
import it.bps.scrigno.entities.ConfermaBlocco;
import it.bps.scrigno.entities.ConfermaBloccoCanale;
import it.bps.scrigno.entities.NumeroTelefono;
import it.bps.scrigno.entities.carte.MotivoBlocco;
import it.bps.scrigno.entities.enumeration.MotivoBloccoCarta;
import it.bps.scrigno.entities.enumeration.TipoCarta;
import it.bps.scrigno.helpers.features.BPSSubscriber;
import it.bps.scrigno.helpers.utils.Utils;
import it.bps.scrigno.services.bloccocarte.BloccoCarteManager;
import it.bps.scrigno.services.bloccocarte.BloccoCarteResponse;
import it.bps.scrigno.services.bloccocarte.VerificaBloccoCarteRequest;
import it.bps.scrigno.services.dispositive.DispositiveManager;
import it.bps.scrigno.services.dispositive.TipoAutenticazioneResponse;
import it.bps.scrigno.services.dispositive.VerificaDispositivaChoiceResponse;
import it.bps.scrigno.services.utente.ListaCarteDebitoResponse;
import it.bps.scrigno.services.utente.ListaCartePrepagateResponse;
import it.bps.scrigno.services.utente.ListaCarteResponse;
import it.bps.scrigno.services.utente.ServiziResponse;
import it.bps.scrigno.services.utente.UtenteManager;
import it.popso.SCRIGNOapp.R;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

import app.cardblock.BloccaHelpView;
import app.cardblock.MotivoValidator;
import app.cardblock.CartaValidator;
import app.cardblock.OkBloccoTask;
import app.core.beneficiario.detail.ValidationException;
import app.core.rubrica.listeners.MotivoDialog;
import app.auth.dialog.OtpActionSheetDialog;
import app.auth.dialog.OtpDialogView;
import app.auth.dialog.SmsOtpDialog;
import app.core.validation.ErrorIndicator;
import app.core.validation.FormValidator;
import app.data.UserSession;
import app.log.Logger;

public class BloccaHelpViewModel implements MotivoDialog.MotivoSelectedListener
{
	/**
	 * Compared case-insensitively with ValidationException.code in gestioneException. A match
	 * sends the error to the wrong-code handler for the dialog type instead of the generic error
	 * message.
	 */
	private static final String ERRORWRONGCODE = "SEC306";
	/**
	 * The view that receives every UI call made here: progress dialogs, popups, error messages and
	 * list updates.
	 */
	public BloccaHelpView           bloccaHelpFragment;
	private BloccoCarteManager      bloccoCarteManager;
	private UtenteManager           utenteManager;
	private DispositiveManager      dispositiveManager;
	/**
	 * Set by registraVerifica. valida refuses to send the block while this is null, and
	 * gestisciErroreWrongCode nulls it for IDENTITEL so a new SMS must be requested.
	 */
	public VerificaDispositivaChoiceResponse verificaResponse;
	/**
	 * Set from the authentication-type response in gestioneOKChiamataTipoAutenticazione.
	 * generaConfermaBlocco, chiamataVerifica and goToSecondStep call getModAuth on it without a
	 * null check, so it must be set before any of them runs.
	 */
	public TipoAutenticazioneResponse        tipoAutenticazioneResponse;
	/**
	 * Copied from the verification response in registraOKChiamataVerifica and passed unchanged to
	 * the block call.
	 */
	private String                  idTransazione;
	/**
	 * The OTP code read from the dialog at the start of effettuaChiamata. valida and
	 * generaConfermaBlocco both read it.
	 */
	private String                  codiceConferma;
	/**
	 * Created only in gestisciValidazioni. eseguiPagamento calls validate() on it, so
	 * inizializzaView has to run before the user can submit.
	 */
	private FormValidator validationHandler;
	/**
	 * Used for resources, the confirmation checkbox and as the host when launching Vasco.
	 */
	private BloccaHelpFragment mBaseFragment;
	private UserSession dataManager;

	private MotivoBloccoCarta    selectedMotivo   = null;
	private CartaBlocco          selectedCarta    = null;
	/**
	 * The three lists start empty, so getListaCarte still works when a fetch in the chain fails
	 * and its list is never replaced.
	 */
	private List<Carta>          listaCarte       = new ArrayList<>();
	private List<CartaDebito>    listaCarteDebito = new ArrayList<>();
	private List<CartaPrepagata> listaCartePrepagate = new ArrayList<>();
	/**
	 * Stored by richiamaCarte. At the end of the chain it decides whether inizializzaRapporti
	 * selects the card with scegliRapporto or with scegliRapportoNoCallBack.
	 */
	public boolean inizializza;
	public BloccaHelpViewModel(BloccoCarteManager bloccoCarteManager,
	                           DispositiveManager dispositiveManager,
	                           UtenteManager utenteManager, UserSession dataManager,
	                           BloccaHelpView bloccaHelpFragment, BloccaHelpFragment baseFragment)
    {
		this.bloccoCarteManager = bloccoCarteManager;
		this.dataManager = dataManager;
		this.utenteManager = utenteManager;
		this.dispositiveManager = dispositiveManager;
		this.bloccaHelpFragment = bloccaHelpFragment;
		this.mBaseFragment = baseFragment;
	}
	/**
	 * The flag is true only when the auth mode code equals VASCO ignoring case. For example,
	 * "vasco" gives true and "IDENTITEL" gives false. The confirmation channel wraps the code
	 * already stored by effettuaChiamata.
	 */
	private ConfermaBlocco generaConfermaBlocco()
	{
		return new ConfermaBlocco(this.getTipoAutenticazioneResponse()
				                          .getModAuth()
				                          .getCode()
				                          .equalsIgnoreCase("VASCO"),
		                          new ConfermaBloccoCanale( getCodiceConferma() ));
	}
	/**
	 * The IDENTITEL and VASCO confirm callbacks do the same work: clear keyboard and security
	 * error, then run effettuaChiamata.
	 */
	public void callbackEffettuaIdentitel(final OtpDialogView dialog)
	{

		this.bloccaHelpFragment.hideKeyboards();
		this.bloccaHelpFragment.clearErrorMessageSicurezza( dialog );
		this.effettuaChiamata(dialog);

	}
	public void callbackEffettuaVasco(final OtpDialogView dialog)
	{
		this.bloccaHelpFragment.hideKeyboards();
		this.bloccaHelpFragment.clearErrorMessageSicurezza( dialog );

		this.effettuaChiamata(dialog);
	}
	/**
	 * The conto argument is passed through riceviSMS and effettuaChiamataVerifica and ends up as
	 * the codiceConferma argument of chiamataVerifica.
	 */
	public void callbackGeneraIdentitel(final OtpDialogView dialog, String conto)
    {
		this.bloccaHelpFragment.hideKeyboards();
		this.bloccaHelpFragment.clearErrorMessageSicurezza( dialog );
		this.riceviSMS(dialog, conto);
	}


	public void callbackGeneraVasco(final OtpDialogView dialog)
	{
		bloccaHelpFragment.hideKeyboards();
		bloccaHelpFragment.clearErrorMessageSicurezza( dialog );

		try
		{
			// Passes the Vasco URI only when the verification carries an OTP authentication, and
			// null otherwise. verificaResponse itself is dereferenced here, so it must already be
			// set. Any exception is only logged.
			Utils.lanciaVasco( mBaseFragment, verificaResponse.getAutenticazioneOtp() != null ? verificaResponse.getAutenticazioneOtp().getUriVasco() : null, dataManager.authTypeResponse );
		}
		catch ( Exception e )
		{
			Logger.errorWithTrace( "ERRORE", e, BloccaHelpViewModel.class );
		}
	}


	/**
	 * Shows the progress dialog before subscribing. The caller's subscriber gets the result on the
	 * view's scheduler.
	 */
	public void callChiamataBlocco(BPSSubscriber subscriber)
	{
		this.bloccaHelpFragment.showProgressDialog();
		this.chiamataBlocco()

			.observeOn( bloccaHelpFragment.getScheduler() )
			.subscribe(subscriber);
	}
	/**
	 * Picks the block endpoint from the selected card's type. Account and debit cards are
	 * identified by idCarta, and prepaid cards by numeroCarta. A type matching none of the three
	 * yields null.
	 */
	public Observable<BloccoCarteResponse> chiamataBlocco()
	{
		if(this.getSelectedCarta().getTipoCarta().equals( TipoCarta.CARTA_CONTO ))
		{
			return this.bloccaCartaConto(this.getSelectedCarta().getIdCarta(), this.getIdTransazione(),generaConfermaBlocco());
		}
		else if(this.getSelectedCarta().getTipoCarta().equals( TipoCarta.CARTA_DEBITO ))
		{
			return this.bloccaCartaDebito(this.getSelectedCarta().getIdCarta(), this.getIdTransazione(),generaConfermaBlocco());
		}
		else if(this.getSelectedCarta().getTipoCarta().equals( TipoCarta.CARTA_PREPAGATA ))
		{
			return this.bloccaCartaPrepagate(this.getSelectedCarta().getNumeroCarta(), this.getIdTransazione(),generaConfermaBlocco());
		}
		return null;
	}
	public Observable<VerificaDispositivaChoiceResponse> chiamataVerifica(String codiceConferma, String documentID)
	{
		// The reason code is resolved against the fragment's resources and paired with documentID.
		// Both selectedMotivo and tipoAutenticazioneResponse must be set.
		MotivoBlocco bloccoCarta = new MotivoBlocco(getSelectedMotivo().getCode(mBaseFragment.getResources()), documentID);
		VerificaBloccoCarteRequest verificaBloccoCarteRequest = new VerificaBloccoCarteRequest(bloccoCarta, getTipoAutenticazioneResponse().getModAuth().getCode().equalsIgnoreCase("VASCO"), codiceConferma);
		if(this.getSelectedCarta().getTipoCarta().equals( TipoCarta.CARTA_CONTO ))
		{
			return this.verificaCartaConto(this.getSelectedCarta().getIdCarta(),verificaBloccoCarteRequest);
		}
		else if(this.getSelectedCarta().getTipoCarta().equals( TipoCarta.CARTA_DEBITO ))
		{
			return this.verificaCartaDebito(this.getSelectedCarta().getIdCarta(),verificaBloccoCarteRequest);
		}
		else if(this.getSelectedCarta().getTipoCarta().equals( TipoCarta.CARTA_PREPAGATA ))
		{
			return this.verificaCartaPrepagate(this.getSelectedCarta().getNumeroCarta(),verificaBloccoCarteRequest);
		}
		return null;
	}
	public void gestioneException(OtpDialogView dialog, Throwable throwable)
	{
		// The cast requires callers to pass only ValidationException instances; any other
		// Throwable raises ClassCastException here.
		final ValidationException validationException = (ValidationException) throwable;

		// A wrong code is handled per dialog type: SMS dialogs and action-sheet dialogs have
		// separate handlers. Every other error, including a wrong code in any other dialog type,
		// shows the exception's message with its retryable flag.
		if ( ERRORWRONGCODE.equalsIgnoreCase( validationException.code ) && dialog instanceof SmsOtpDialog )
		{
			this.bloccaHelpFragment.gestioneErrorWrongCodeIdentitel( dialog, throwable );
		}
		else if ( ERRORWRONGCODE.equalsIgnoreCase( validationException.code ) && dialog instanceof OtpActionSheetDialog )
		{
			this.bloccaHelpFragment.gestioneErrorWrongCodeActionsheet( dialog, throwable );
		}
		else
		{
			this.bloccaHelpFragment.showErrorMessage( validationException.message, validationException.retryable );
		}
	}

	public void gestioneIdentitelDoppioNumero()
    {
		// Assumes the response holds at least two phone numbers. goToSecondStep calls this only
		// when the size is exactly 2.
		final TipoAutenticazioneResponse tipoAutenticazioneResponse = this.getTipoAutenticazioneResponse();


		String [] numeri = new String [2];


		numeri[0]= tipoAutenticazioneResponse.getNumeriTelefono().get( 0 ).getNumeroTelIdentitel();
		numeri[1]= tipoAutenticazioneResponse.getNumeriTelefono().get( 1 ).getNumeroTelIdentitel();
		// The default is reported as a 1-based position. If the first number is flagged default
		// the result is 1, otherwise 2, even if neither number is flagged.
		int defaultNumber = ( tipoAutenticazioneResponse.getNumeriTelefono().get( 0 ).isDefault() ) ? 1 : 2;

		this.bloccaHelpFragment.mostraPopupIdentitelDueNumeri( numeri[0], numeri[1], defaultNumber );
	}
	private void gestioneIdentitelSingoloNumero()
	{
		// Uses only the first number. goToSecondStep sends every list size other than 2 here, so
		// an empty list fails on get(0).
		final NumeroTelefono numero = this.getTipoAutenticazioneResponse().getNumeriTelefono().get(0);

		final String numeroTelefono = numero.getNumeroTelIdentitel();
		this.bloccaHelpFragment.mostraPopupIdentitelSingoloNumero( numeroTelefono, this.getTipoAutenticazioneResponse().getModAuth().toString(), this.getTipoAutenticazioneResponse() );
	}
	private void gestioneTipoAutenticazione(String tipoAutenticazione)
    {

		// IDENTITEL opens the phone popup right away, and the SMS verification runs later from
		// riceviSMS. VASCO first runs verifica, whose success calls goToSecondStep. Any other mode
		// does nothing further.
		if ( "IDENTITEL".equalsIgnoreCase(tipoAutenticazione))
		{
			this.goToSecondStep();
		}
		else if ( "VASCO".equalsIgnoreCase(tipoAutenticazione))
		{
			this.verifica();
		}
	}
	private void gestioneVasco()
    {
		this.bloccaHelpFragment.mostraPopupVasco(this.getTipoAutenticazioneResponse().getModAuth().toString(),this.getTipoAutenticazioneResponse());

	}
	private void goToSecondStep()
    {
		this.bloccaHelpFragment.hideKeyboards();
		// This branch tests getModAuth().toString(), while generaConfermaBlocco and
		// gestisciErroreWrongCode test getModAuth().getCode().
		if("IDENTITEL".equalsIgnoreCase( getTipoAutenticazioneResponse()
				                                 .getModAuth()
				                                 .toString() ))
		{
			if(this.getTipoAutenticazioneResponse().getNumeriTelefono().size()==2)
			{
				gestioneIdentitelDoppioNumero();
			}
			else
			{
				gestioneIdentitelSingoloNumero();
			}
		}
		else if(("VASCO").equalsIgnoreCase( getTipoAutenticazioneResponse()
				                                    .getModAuth()
				                                    .toString() ))
		{
			gestioneVasco();
		}

	}
	/**
	 * Subscriber of the block confirmation; the task it posts reads the view through viewModel.
	 */
	public abstract class BloccoSubscriber extends BPSSubscriber
	{
		public final BloccaHelpViewModel viewModel = BloccaHelpViewModel.this;

		public BloccoSubscriber(BloccaHelpView view, boolean hideLoaderOnCompleted)
		{
			super(view, hideLoaderOnCompleted);
		}
	}

	public void effettuaChiamata(final OtpDialogView dialog)
	{
		// The code must be stored before valida, because valida and the later generaConfermaBlocco
		// read it from the field rather than from the dialog.
		this.setCodiceConferma(this.bloccaHelpFragment.recuperaCodiceConferma( dialog ));
		if( this.valida(dialog, this.bloccaHelpFragment.getResources()) )
		{
			this.callChiamataBlocco(new BloccoSubscriber( bloccaHelpFragment,true )
            {
                @Override
                public void onNext(Object o)
                {
	                // On success, OkBloccoTask is posted to the UI thread with this subscriber,
	                // through which it can reach the view model.
	                bloccaHelpFragment.getActivity().runOnUiThread(new OkBloccoTask(this, dialog));
                }

				@Override
				public void onError(Throwable e)
				{
					// hideLoaderOnCompleted is true for this subscriber, so the loader is hidden
					// before gestioneKOBlocco receives the error and the dialog.
					if(this.hideLoaderOnCompleted)
						this.fragment.hideProgressDialogThreadUI();
					bloccaHelpFragment.gestioneKOBlocco(dialog,e ,this.fragment);
				}

			});
		}

	}
	public void elaboraLista()
	{
		this.inizializzaRapporti();
	}
	public void eseguiPagamento()
	{
		bloccaHelpFragment.hideKeyboards();

		// Because of the && short-circuit, the checkbox is read only when the form validation
		// passes. Nothing is shown here when either check fails, apart from what validate() itself
		// does.
		if(validationHandler.validate() && mBaseFragment.checkBoxBlocco.isChecked())
		{
			bloccaHelpFragment.showProgressDialog();
			// The subscriber is built with hideLoaderOnCompleted false. The progress shown above
			// is hidden by gestioneOKChiamataTipoAutenticazione instead.
			this.richieditipoAutenticazione()
				.observeOn( AndroidSchedulers.mainThread() )
				.subscribe(new BPSSubscriber( bloccaHelpFragment,false )
                {

                    @Override
                    public void onNext(Object o)
                    {
	                    // The view model handles the response first, and only then does the
	                    // session's authTypeResponse receive it. callbackGeneraVasco later reads
	                    // it from the session.
	                    gestioneOKChiamataTipoAutenticazione((TipoAutenticazioneResponse) o);
	                    dataManager.authTypeResponse = (TipoAutenticazioneResponse) o;
                    }
                });
		}

	}
	/**
	 * Only IDENTITEL clears the transaction id and the verification after a wrong code, so that
	 * valida asks for a new SMS (as the login does); VASCO keeps the id from the last verification.
	 */
	public void gestisciErroreWrongCode()
    {
		// Compares getModAuth().getCode(); goToSecondStep compares toString().
		if ( "IDENTITEL".equalsIgnoreCase( this.getTipoAutenticazioneResponse().getModAuth().getCode() ))
		{
			this.setIdTransazione(null);
			this.registraVerifica(null);
		}
	}
	public void gestisciValidazioni()
	{
		// Replaces any previous handler, so calling this again discards the earlier indicators.
		this.validationHandler = new FormValidator(this.bloccaHelpFragment.getActivity());

		// The card selector is checked by CartaValidator and the reason selector by
		// MotivoValidator, each bound to its own error container. Both show the same
		// required-value message.
		ErrorIndicator errorIndicator = new ErrorIndicator(this.bloccaHelpFragment.getActivity(),
		                                                   R.id.selector_carta, new CartaValidator(this),
		                                                   R.id.carta_error_container_note,
		                                                   this.bloccaHelpFragment.getResources()
		                                                       .getString(R.string.help_blocco_carta_motivo_errore_valore_necessario));
		this.validationHandler.entries.add(errorIndicator);

		ErrorIndicator errorIndicator2 = new ErrorIndicator(this.bloccaHelpFragment.getActivity(),
		                                                    R.id.selector_motivo, new MotivoValidator(this),
		                                                    R.id.motivo_error_container_note,
		                                                    this.bloccaHelpFragment.getResources()
		                                                        .getString(R.string.help_blocco_carta_motivo_errore_valore_necessario));
		this.validationHandler.entries.add(errorIndicator2);

	}
	/**
	 * Failure handlers only advance the chain (account, debit, prepaid, list), so one failed fetch
	 * never stops the screen from getting a list.
	 */
	public void gestioneKOChiamataCarteConto()
	{
		this.richiamaCarteDebito();
	}
	public void gestioneKOChiamataCarteDebito()
	{
		this.richiamaCartePrepagate();
	}
	public void gestioneKOChiamataCartePrepagate()
	{
		this.elaboraLista();
	}
	/**
	 * Success handlers store the received list and then advance to the same next step as their
	 * failure counterparts.
	 */
	public void gestioneOKChiamataCarteConto(ListaCarteResponse listaCarteResponse)
	{
		this.registraListaCarte(listaCarteResponse);
		this.richiamaCarteDebito();
	}
	public void gestioneOKChiamataCarteDebito(ListaCarteDebitoResponse listaCarteDebitoResponse)
	{
		this.registraListaCarteDebito(listaCarteDebitoResponse);
		this.richiamaCartePrepagate();
	}
	public void gestioneOKChiamataCartePrepagate(ListaCartePrepagateResponse listaCartePrepagateResponse)
	{
		this.registraListaCartePrepagate(listaCartePrepagateResponse);
		this.elaboraLista();
	}
	public void gestioneOKChiamataTipoAutenticazione(TipoAutenticazioneResponse tipoAutenticazioneResponse)
	{
		// The progress dialog is hidden before dispatching, so the IDENTITEL popup appears without
		// a loader. The VASCO path shows a new one in effettuaChiamataVerifica.
		this.bloccaHelpFragment.hideProgressDialog();

		this.setTipoAutenticazioneResponse(tipoAutenticazioneResponse);
		this.gestioneTipoAutenticazione(this.tipoAutenticazioneResponse.getModAuth().toString());


	}
	/**
	 * VASCO path: verifica's result is stored and then the Vasco popup is opened through
	 * goToSecondStep.
	 */
	public void gestioneOKChiamataVerifica(VerificaDispositivaChoiceResponse verificaDispositivaByChoiceResponse)
	{
		this.registraOKChiamataVerifica(verificaDispositivaByChoiceResponse);


		this.goToSecondStep();
	}
	/**
	 * IDENTITEL path: after the SMS verification succeeds, the stored id and response enable
	 * valida, and the same dialog moves to its second step.
	 */
	private void gestioneOKVerifica(OtpDialogView dialog, Object o)
	{
		this.registraOKChiamataVerifica((VerificaDispositivaChoiceResponse) o);
		this.bloccaHelpFragment.hideProgressDialog();
		this.bloccaHelpFragment.mostraPopupIdentitelStep2(dialog)   ;
	}
	public String getCodiceConferma()
	{
		return codiceConferma;
	}
	public String getIdTransazione()
	{return idTransazione;}
	/**
	 * Rebuilds the list on every call: account cards first, then debit, then prepaid.
	 */
	public List<CartaBlocco> getListaCarte()
	{
		List<CartaBlocco> listaCarteBlocco = new ArrayList<>();
		for(Carta carta : listaCarte)
		{
			// For account cards the IBAN fills all three identifier arguments.
			listaCarteBlocco.add(new CartaBlocco( TipoCarta.CARTA_CONTO, carta.getIdentificativoCartaConto().getIban(), carta.getIdentificativoCartaConto().getIban(), carta.getIdentificativoCartaConto().getIban(), carta.getLabel()));
		}

		for(CartaDebito cartaD : listaCarteDebito)
		{
			// For debit cards the number fills the first two identifier arguments and the label
			// the third.
			listaCarteBlocco.add(new CartaBlocco( TipoCarta.CARTA_DEBITO, cartaD.getIdentificativoCartaDebito().getNumeroCarta(), cartaD.getIdentificativoCartaDebito().getNumeroCarta(), cartaD.getLabel(), cartaD.getLabel()));
		}

		for(CartaPrepagata cartaPrep : listaCartePrepagate)
		{
			// For prepaid cards the number fills all three identifier arguments.
			listaCarteBlocco.add(new CartaBlocco( TipoCarta.CARTA_PREPAGATA, cartaPrep.getIdentificativoCartaPrepagata().getNumeroCarta(), cartaPrep.getIdentificativoCartaPrepagata().getNumeroCarta(), cartaPrep.getIdentificativoCartaPrepagata().getNumeroCarta(), cartaPrep.getLabel()));
		}

		return listaCarteBlocco;
	}
	public CartaBlocco getSelectedCarta()
	{
		return selectedCarta;
	}
	public MotivoBloccoCarta getSelectedMotivo()
	{
		return selectedMotivo;
	}
	public TipoAutenticazioneResponse getTipoAutenticazioneResponse()
	{	return tipoAutenticazioneResponse;	}
	public VerificaDispositivaChoiceResponse getVerificaResponse()
	{	return verificaResponse;	}
	public void inizializzaRapporti()
	{
		// Exactly one card is auto-selected. With zero or several cards, for example three, the
		// selection is reset to null and the user must choose.
		List<CartaBlocco> listaCarte = this.getListaCarte();
		this.bloccaHelpFragment.settaListaRapporti(listaCarte);

		if(listaCarte != null && listaCarte.size()==1)
		{
			this.selectedCarta = listaCarte.get(0);
			if(inizializza)
			{
				this.bloccaHelpFragment.scegliRapporto(listaCarte.get(0));
			}
			else
			{
				this.bloccaHelpFragment.scegliRapportoNoCallBack(listaCarte.get(0));
			}
		}
		else
		{
			this.selectedCarta = null;
			if(inizializza)
			{
				this.bloccaHelpFragment.scegliRapporto(null);
			}
			else
			{
				this.bloccaHelpFragment.scegliRapportoNoCallBack(null);
			}
		}
	}

	public void inizializzaView()
	{
		// Validation is set up before the card chain starts, so validationHandler exists by the
		// time the user can submit.
		this.bloccaHelpFragment.setHintSelectorMotivo();
		this.bloccaHelpFragment.settaListaMotivi(MotivoBloccoCarta.getMotiviBloccoCarta());
		this.bloccaHelpFragment.hideKeyboards();
		this.gestisciValidazioni();
		this.richiamaCarte(true);
	}

	@Override
	public void onMotivo(MotivoBloccoCarta text)
	{
		// The selection is stored before the view updates, so MotivoValidator and chiamataVerifica
		// see the new reason.
		this.setSelectedMotivo(text);
		this.bloccaHelpFragment.scegliMotivo(text);
	}
	public void onResume()
	{
		this.bloccaHelpFragment.hideKeyboards();
	}
	public void registraListaCarte(ListaCarteResponse listaCarte)
	{
		// Replaces the whole list with the response's list; no merging with earlier results.
		this.listaCarte = listaCarte.getListaCarte();
	}

	public void registraListaCarteDebito(ListaCarteDebitoResponse listaCarteDebito)
	{
		this.listaCarteDebito = listaCarteDebito.getListaCarteDebito();
	}

	public void registraListaCartePrepagate(ListaCartePrepagateResponse listaCartePrepagate)
	{
		this.listaCartePrepagate = listaCartePrepagate.getListaCartePrepagate();
	}

	public void registraOKChiamataVerifica(VerificaDispositivaChoiceResponse verificaDispositivaByChoiceResponse)
	{
		this.registraVerifica(verificaDispositivaByChoiceResponse);
		// Stores the whole response for valida and the Vasco launch, and the transaction id for
		// the block request.
		this.setIdTransazione(verificaDispositivaByChoiceResponse.getIdTransazione());
	}

	public void registraVerifica(VerificaDispositivaChoiceResponse verificaResponse)
	{
	    this.verificaResponse = verificaResponse;
	}

	public void riceviSMS(final OtpDialogView dialog, String conto)
	{
		this.effettuaChiamataVerifica(new BPSSubscriber(this.bloccaHelpFragment, false)
		{

			@Override
			public void onError(Throwable e)
			{
				// super.onError is called first, then the progress is hidden explicitly, because
				// this subscriber was built with hideLoaderOnCompleted false.
				super.onError(e);
				bloccaHelpFragment.hideProgressDialogThreadUI();
			}

			@Override
			public void onNext(Object o)
			{
				gestioneOKVerifica( dialog, o );
			}
		}, conto);
	}

	public void richiamaCarte(boolean inizializza)
	{
		// Stored so inizializzaRapporti, at the end of the asynchronous chain, knows which
		// selection call to use.
		this.inizializza = inizializza;
		ServiziResponse servizi = this.dataManager.getServices();
		// With cards disabled, account cards are skipped and the chain jumps straight to debit
		// cards.
		if(servizi.isCarteEnabled())
		{
			//Recupero Prima Carte Conto.
			this.richiamaListaCarte()
				.subscribe(new BPSSubscriber(bloccaHelpFragment,true, true,false)
                {

                    @Override
                    public void onNext(Object o)
                    {
	                    gestioneOKChiamataCarteConto( (ListaCarteResponse) o );
                    }
					@Override
					public void onError(Throwable e)
					{
						// The loader is hidden before moving on, so a failed step does not leave
						// the progress dialog up while the next fetch runs.
						if(this.hideLoaderOnCompleted)
							this.fragment.hideProgressDialogThreadUI();
						gestioneKOChiamataCarteConto();
					}
				});
		}
		else
		{
			this.gestioneKOChiamataCarteConto();
		}
	}

	public void richiamaCarteDebito()
	{
		ServiziResponse servizi = this.dataManager.getServices();
		// Debit cards are requested without checking isCarteEnabled, unlike the account and
		// prepaid steps.
		this.richiamaListaCarteDebito()
			.subscribe(new BPSSubscriber(bloccaHelpFragment,true, true,false)
            {

                @Override
                public void onNext(Object o)
                {
	                gestioneOKChiamataCarteDebito( (ListaCarteDebitoResponse) o );
                }
				@Override
				public void onError(Throwable e)
				{
					if(this.hideLoaderOnCompleted)
						this.fragment.hideProgressDialogThreadUI();
					gestioneKOChiamataCarteDebito();
				}
			});
	}

	public void richiamaCartePrepagate()
	{
		ServiziResponse servizi = this.dataManager.getServices();
		// When cards are disabled, the progress is hidden here and the chain finishes with the
		// lists gathered so far.
		if(servizi.isCarteEnabled())
		{
			this.richiamaListaCartePrepagate()
				.subscribe(new BPSSubscriber(bloccaHelpFragment,true, true,false)
                {

                    @Override
                    public void onNext(Object o)
                    {
	                    gestioneOKChiamataCartePrepagate((ListaCartePrepagateResponse) o);
                    }
					@Override
					public void onError(Throwable e)
					{
						if(this.hideLoaderOnCompleted)
							this.fragment.hideProgressDialogThreadUI();
						gestioneKOChiamataCartePrepagate();
					}
				});
		}
		else
		{
			this.bloccaHelpFragment.hideProgressDialogThreadUI();
			this.gestioneKOChiamataCartePrepagate();
		}

	}

	public void setCodiceConferma(String codiceConferma)
	{
		this.codiceConferma = codiceConferma;
	}
	public void setIdTransazione(String idTransazione)
	{	this.idTransazione = idTransazione;	}

	public void setListaCarte(List<Carta> listaCarte)
	{this.listaCarte = listaCarte;	}

	public void setListaCarteDebito(List<CartaDebito> listaCarteDebito)
	{	this.listaCarteDebito = listaCarteDebito;	}

	public void setListaCartePrepagate(List<CartaPrepagata> listaCartePrepagate)
	{	this.listaCartePrepagate = listaCartePrepagate;	}

	public void setSelectedCarta(CartaBlocco selectedCarta)
	{	this.selectedCarta = selectedCarta;	}

	public void setSelectedMotivo(MotivoBloccoCarta selectedMotivo)
	{this.selectedMotivo = selectedMotivo;	}
	public void setTipoAutenticazioneResponse(TipoAutenticazioneResponse tipoAutenticazioneResponse)
	{
		this.tipoAutenticazioneResponse = tipoAutenticazioneResponse;
	}
	public boolean valida(final OtpDialogView dialog, Resources res)
	{

		// An empty code gets the not-requested message. A code whose trimmed length is not 6 gets
		// the length message; for example " 12345 " trims to 5 characters. A valid-length code
		// still fails until a verification response is stored.
		if ( "".equalsIgnoreCase( this.getCodiceConferma() ) )
		{
			this.bloccaHelpFragment.showErrorMessageSicurezza(dialog, res.getString( R.string.dispositive_sms_norichiesta ) );
		}
		else if ( this.getCodiceConferma().trim().length() != 6 )
		{
			this.bloccaHelpFragment.showErrorMessageSicurezza( dialog, res.getString( R.string.dispositive_sms_validation_length ) );
		}
		else
		{

				// The block may be sent only after a verification; for IDENTITEL that means after
				// riceviSMS succeeded.
				if(this.getVerificaResponse() != null ) return true;
				this.bloccaHelpFragment.showErrorMessageSicurezza( dialog, res.getString( R.string.dispositive_sms_text ) );

		}

		return false;
	}

	/**
	 * Returns a one-element list: true when a card is selected.
	 */
	public List<Boolean> validaCartaBlocco(CartaBlocco carta)
	{
		ArrayList<Boolean> validList = new ArrayList<Boolean>();
		validList.add(carta != null);
		return validList;
	}
	/**
	 * The same single-entry check for the reason: true when one has been chosen.
	 */
	public List<Boolean> validaMotivoBlocco(MotivoBloccoCarta carta)
	{
		ArrayList<Boolean> validList = new ArrayList<Boolean>();
		validList.add(carta != null);
		return validList;
	}
	public void verifica()
	{
		// For VASCO the verification is sent with an empty code argument.
		this.effettuaChiamataVerifica( new BPSSubscriber( bloccaHelpFragment, false )
        {


			@Override
			public void onError(Throwable e)
			{
				super.onError(e);
				bloccaHelpFragment.hideProgressDialogThreadUI();
			}

			@Override
			public void onNext(Object o)
			{

				// gestioneOKChiamataVerifica stores the result and opens the Vasco popup, and only
				// then is the progress hidden.
				gestioneOKChiamataVerifica( (VerificaDispositivaChoiceResponse) o );
				bloccaHelpFragment.hideProgressDialogThreadUI();
			}
		}, "");
	}

	private void effettuaChiamataVerifica(BPSSubscriber subscriber,String codiceConferma)
	{
		this.bloccaHelpFragment.showProgressDialog();
		// The view's description text is sent as the documentID of the block reason.
		this.chiamataVerifica(codiceConferma,this.bloccaHelpFragment.getDescrizioneText())
			.observeOn(bloccaHelpFragment.getScheduler())
			.subscribe(subscriber);
	}

	/**
	 * The card-list fetches delegate directly to UtenteManager and return its observable
	 * unchanged. Their subscribers in the loading chain attach without observeOn.
	 */
	public Observable<ListaCartePrepagateResponse>    richiamaListaCartePrepagate()
	{return this.utenteManager.getListaCartePrepagate( true );
	}
	public Observable<ListaCarteDebitoResponse>    richiamaListaCarteDebito()
	{
		return this.utenteManager.getListaCarteDebito( true );
	}
	public Observable<ListaCarteResponse>		    richiamaListaCarte()
	{	return this.utenteManager.getListaCarte( true );}
	/**
	 * Returns the authentication-type request, subscribed on the main thread by eseguiPagamento.
	 */
	public Observable<TipoAutenticazioneResponse> richieditipoAutenticazione()
	{return this.dispositiveManager.tipoAutenticazione();}

	/**
	 * The three block delegates differ only in endpoint. chiamataBlocco chooses among them by card
	 * type.
	 */
	public Observable<BloccoCarteResponse>          bloccaCartaConto(String idConto, String idTransazione, ConfermaBlocco confermaBlocco)
	{	return this.bloccoCarteManager.effettuaBloccoCartaConto(idConto, idTransazione, confermaBlocco);}
	public Observable<BloccoCarteResponse>          bloccaCartaDebito(String idCarta, String idTransazione, ConfermaBlocco confermaBlocco)
	{	return this.bloccoCarteManager.effettuaBloccoCartaDebito(idCarta, idTransazione, confermaBlocco);
	}

	public Observable<BloccoCarteResponse> bloccaCartaPrepagate(String idCarta, String idTransazione, ConfermaBlocco confermaBlocco)
	{	return this.bloccoCarteManager.effettuaBloccoCartaPrepagata(idCarta, idTransazione, confermaBlocco);}

	/**
	 * The three verification delegates mirror the block ones and take the request built in
	 * chiamataVerifica.
	 */
	public Observable<VerificaDispositivaChoiceResponse> verificaCartaConto(String idCarta,VerificaBloccoCarteRequest request)
	{return this.bloccoCarteManager.verificaCartaConto(idCarta,request);}

	public Observable<VerificaDispositivaChoiceResponse> verificaCartaDebito(String idCarta,VerificaBloccoCarteRequest request)
	{return this.bloccoCarteManager.verificaCartaDebito(idCarta,request);}

	public Observable<VerificaDispositivaChoiceResponse> verificaCartaPrepagate(String idCarta,VerificaBloccoCarteRequest request)
	{return this.bloccoCarteManager.verificaCartaPrepagate(idCarta,request);}

}
