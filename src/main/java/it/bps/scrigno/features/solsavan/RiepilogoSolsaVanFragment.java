/*
 * Shows the summary and outcome screen for a card top-up, either for a card linked to an account
 * or for a prepaid card. Factory arguments are read in onCreate, which also sets the operation
 * type that every later ordering branch tests. Before confirmation, onViewCreated reorders the
 * view model's key/value rows. After the outcome, operazioneAggiuntivaEsito reorders them again.
 * Confirmation goes through SolsaVanManager: verificaIdentitel calls verify and stores the
 * transaction id, then one of the two effettuaDispositiva overloads calls confirm with that id.
 * The debit-account row is matched against a pre-OTP or a post-OTP label, chosen by a flag on the
 * shared UserSession that each match flips.
 */
package it.bps.scrigno.features.solsavan;

import app.auth.dialog.SmsOtpActionSheetDialog;
import app.di.HelperComponentImpl;
import app.di.DaggerAppComponent;
import android.app.Dialog;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.util.SparseArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import butterknife.OnClick;

import it.bps.scrigno.entities.RiepilogoKeyValues;
import it.bps.scrigno.entities.Risultato;
import it.bps.scrigno.entities.SelectorLevel2Item;
import it.bps.scrigno.entities.symerix.ConfirmationResult;
import it.bps.scrigno.entities.enumeration.Dispositive;
import it.bps.scrigno.entities.enumeration.SelectorLevel2ItemType;
import it.bps.scrigno.entities.solsavan.RicaricaCarta;
import it.bps.scrigno.entities.rubrica.Carta;
import it.bps.scrigno.entities.rubrica.DettaglioContattoResponse;
import it.bps.scrigno.features.common.AddInRubricaConfirmationFragment_MembersInjector;
import it.bps.scrigno.features.common.RiepilogoDispositivaFragment;
import it.bps.scrigno.features.common.RiepilogoDispositivaFragment_MembersInjector;
import it.bps.scrigno.features.common.ScrollingNestedParentFragment;
import it.bps.scrigno.features.pagare.PagareFragment;
import it.bps.scrigno.helpers.features.ProperBPSSubscriber;
import it.bps.scrigno.helpers.utils.Utils;
import it.bps.scrigno.services.dispositive.DispositiveManager;
import it.bps.scrigno.services.solsavan.SolsaVanManager;
import it.popso.SCRIGNOapp.R;

import java.util.List;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;

import app.data.UserSession;
import app.di.AppComponent;
import app.di.CoreModule;
import app.di.HelperComponent;
import app.di.ManagerModule;
import app.di.ViewModelModule;
import app.auth.dialog.HardwareOtpDialog;
import app.auth.dialog.OtpActionSheetDialog;
import app.auth.dialog.OtpDialog;
import app.auth.dialog.SmsOtpDialog;
import app.core.util.TextSpanFormatter;
import solsavan.callbacks.RiepilogoCardMapper;
import solsavan.callbacks.RiepilogoCardResultMapper;
import solsavan.callbacks.RiepilogoFailureAction;
import solsavan.callbacks.RiepilogoFailureHandler;
import solsavan.callbacks.ShowProgressRunnable;
import app.obtemex.presenter.SpanUtils;

/**
 * Supplies the card top-up data, ordering rules, titles and button choices to the generic
 * dispositive summary flow of its parent class.
 */
public class RiepilogoSolsaVanFragment extends RiepilogoDispositivaFragment {

    /**
     * Bundle keys that the factories write and onCreate reads back.
     */
    private static final String CARD_TYPE = "CARD_TYPE";
    private static final String ID_RAPPORTO = "ID_RAPPORTO";
    private static final String RICARICA_CARTA = "RICARICA_CARTA";
    private static final String IS_RICORRENTE = "IS_RICORRENTE";
    /**
     * Chosen from the arguments in onCreate; CONTO selects the account-card flow and any other
     * value selects the prepaid flow.
     */
    private SolsaVanModel.CardType mCardType;
    private RicaricaCarta mRicaricaCarta;
    /**
     * True for a recurring top-up; it picks the recurring CONTO ordering and hides the repeat and
     * quick-operation buttons.
     */
    private boolean isRicorrente;
    /**
     * Session obtained from a separate helper component; its enabled flag decides which
     * debit-account label is matched and is flipped on each match, so the choice carries over
     * between calls and screens.
     */
    private UserSession dataManager;

    @Inject
    public SolsaVanManager solsaVanManager;

    @Inject
    public DispositiveManager dispositiveManager;

    @Override
    public void operazioneAggiuntivaEsito(Object esito) {
        // Rows the parent put in the view model; any row whose label matches none of the checks
        // below is left out of the rebuilt list.
        List<RiepilogoKeyValues> lista = riepilogoDispositivaViewModel.getListaValori();
        // Keys give the post-outcome display order; appending at a key already present replaces
        // the earlier row.
        SparseArray<RiepilogoKeyValues> sparse = new SparseArray<RiepilogoKeyValues>();
        // Recurring account top-up order: debit account 0, amount 1, card number 2, top-up type 3,
        // first execution date 4, description 6.
        if (riepilogoDispositivaViewModel.getOperazioneType().equals("RICARICA_CARTA_CONTO") && isRicorrente) {
            for (RiepilogoKeyValues item : lista) {
                // The debit-account check is a separate if from the label chain below, so the same
                // row is also tested against the other labels. Once the flag flips, later rows in
                // the same loop are matched against the other debit label.
                if (dataManager.enabled) {
                    if (SpanUtils.equalsString(this, R.string.solsavan_riepilogo_conto_di_addebito, item.getLabel())) {
                        sparse.append(0, item);
                        dataManager.enabled = false;
                    }
                } else {
                    if (SpanUtils.equalsString(this, R.string.solsavan_riepilogo_conto_di_addebito_post_otp, item.getLabel())) {
                        sparse.append(0, item);
                        dataManager.enabled = true;
                    }
                }
                if (SpanUtils.equalsString(this, R.string.solsavan_riepilogo_importo, item.getLabel())) {
                    sparse.append(1, item);
                } else if (SpanUtils.equalsString(this, R.string.solsavan_riepilogo_numero_carta, item.getLabel())) {
                    item.setValore(item.getValore());
                    sparse.append(2, item);
                } else if (SpanUtils.equalsString(this, R.string.solsavan_riepilogo_caratteristica_ricarica, item.getLabel())) {
                    sparse.append(3, item);
                } else if (SpanUtils.equalsString(this, R.string.solsavan_riepilogo_data_prima_esecuzione, item.getLabel())) {
                    sparse.append(4, item);
                } else if (SpanUtils.equalsString(this, R.string.solsavan_riepilogo_descrizione, item.getLabel())) {
                    sparse.append(6, item);
                }
            }
        } else if (riepilogoDispositivaViewModel.getOperazioneType().equals("RICARICA_CARTA_CONTO") && !isRicorrente) {
            for (RiepilogoKeyValues item : lista) {

                if (dataManager.enabled) {
                    if (SpanUtils.equalsString(this, R.string.solsavan_riepilogo_conto_di_addebito, item.getLabel())) {
                        sparse.append(0, item);
                        dataManager.enabled = false;
                    }
                } else {
                    if (SpanUtils.equalsString(this, R.string.solsavan_riepilogo_conto_di_addebito_post_otp, item.getLabel())) {
                        sparse.append(0, item);
                        dataManager.enabled = true;
                    }
                }
                if (SpanUtils.equalsString(this, R.string.solsavan_riepilogo_importo, item.getLabel())) {
                    sparse.append(1, item);
                } else if (SpanUtils.equalsString(this, R.string.solsavan_riepilogo_numero_carta, item.getLabel())) {
                    item.setValore(item.getValore());
                    sparse.append(2, item);
                } else if (SpanUtils.equalsString(this, R.string.solsavan_riepilogo_caratteristica_ricarica, item.getLabel())) {
                    sparse.append(3, item);
                } else if (SpanUtils.equalsString(this, R.string.solsavan_riepilogo_data_prima_esecuzione, item.getLabel())) {
                    sparse.append(4, item);
                } else if (SpanUtils.equalsString(this, R.string.solsavan_riepilogo_descrizione, item.getLabel())) {
                    sparse.append(6, item);
                }
            }
        } else if (riepilogoDispositivaViewModel.getOperazioneType().equals("RICARICA_CARTA_PREPAGATA")) {
            for (RiepilogoKeyValues item : lista) {
                if (dataManager.enabled) {
                    if (SpanUtils.equalsString(this, R.string.solsavan_riepilogo_conto_di_addebito, item.getLabel())) {
                        sparse.append(0, item);
                        dataManager.enabled = false;
                    }
                } else {
                    if (SpanUtils.equalsString(this, R.string.solsavan_riepilogo_conto_di_addebito_post_otp, item.getLabel())) {
                        sparse.append(0, item);
                        dataManager.enabled = true;
                    }
                }
                if (SpanUtils.equalsString(this, R.string.solsavan_riepilogo_importo, item.getLabel())) {
                    sparse.append(1, item);
                } else if (SpanUtils.equalsString(this, R.string.solsavan_riepilogo_commissioni, item.getLabel())) {
                    sparse.append(2, item);
                } else if (SpanUtils.equalsString(this, R.string.solsavan_riepilogo_importo_totale, item.getLabel())) {
                    sparse.append(3, item);
                } else if (SpanUtils.equalsString(this, R.string.solsavan_riepilogo_numero_carta, item.getLabel())) {
                    item.setValore(item.getValore());
                    sparse.append(4, item);
                }
            }
        }
        // Replaces the view model's rows with the reordered ones before the view is redrawn.
        riepilogoDispositivaViewModel.setListaValori(Utils.sparseArrayToList(sparse));
        this.initView();
        this.initView();

    }



    /**
     * Factory for use inside a scrolling nested parent. It stores the outcome under
     * "dati_riepilogo" and the description as the header info message, and makes the parent the
     * target fragment with request code 0.
     */
    public static RiepilogoSolsaVanFragment newInstance(Risultato dispositivaRisultato,
                                                             ScrollingNestedParentFragment context,
                                                             SolsaVanModel.CardType cardType,
                                                             int position,
                                                             RicaricaCarta ricaricaCarta,
                                                             String transactionDescription,
                                                             boolean isRicorrente) {
        RiepilogoSolsaVanFragment cardRiepilogoFragment = new RiepilogoSolsaVanFragment();
        Bundle args = new Bundle();
        args.putSerializable("dati_riepilogo", dispositivaRisultato);
        args.putSerializable(CARD_TYPE, cardType);
        // The position is stored as an int and read back in onCreate as a string, becoming
        // mIdRapporto; the manager calls later parse it back with Integer.parseInt.
        args.putInt(ID_RAPPORTO, position);
        args.putSerializable(RICARICA_CARTA, ricaricaCarta);
        args.putSerializable(IS_RICORRENTE, isRicorrente);
        args.putString("it.bps.scrigno.features.common.KEY_HEADER_INFO_MESSAGE", transactionDescription);
        cardRiepilogoFragment.setTargetFragment(context, 0);
        cardRiepilogoFragment.setArguments(args);
        return cardRiepilogoFragment;
    }

    /**
     * Factory used from the payments fragment; unlike the other factory it stores no outcome under
     * "dati_riepilogo".
     */
    public static RiepilogoSolsaVanFragment newInstance(PagareFragment pagareFragment,
                                                             SolsaVanModel.CardType cardType,
                                                             int position,
                                                             RicaricaCarta ricaricaCarta,
                                                             String transactionDescription,
                                                             boolean isRicorrente) {
        RiepilogoSolsaVanFragment cardRiepilogoFragment = new RiepilogoSolsaVanFragment();
        cardRiepilogoFragment.setTargetFragment(pagareFragment, 0);
        Bundle args = new Bundle();
        args.putSerializable(CARD_TYPE, cardType);
        args.putInt(ID_RAPPORTO, position);
        args.putSerializable(RICARICA_CARTA, ricaricaCarta);
        args.putSerializable(IS_RICORRENTE, isRicorrente);
        args.putString("it.bps.scrigno.features.common.KEY_HEADER_INFO_MESSAGE", transactionDescription);
        cardRiepilogoFragment.setArguments(args);
        return cardRiepilogoFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Field injection below is done by hand from a freshly built component, so every injected
        // field is set before anything later in this method runs.
        super.onCreate(savedInstanceState);
        DaggerAppComponent.Builder componentBuilder = DaggerAppComponent.builder();
        componentBuilder.viewModelModule = new ViewModelModule(this);
        componentBuilder.managerModule = new ManagerModule();
        DaggerAppComponent appComponent = componentBuilder.build();
        AddInRubricaConfirmationFragment_MembersInjector.injectMRubricaManager(this, appComponent.rubricaManager());
        RiepilogoDispositivaFragment_MembersInjector.injectDataManager(this, appComponent.dataManagerProvider.get());
        RiepilogoDispositivaFragment_MembersInjector.injectRiepilogoDispositivaViewModel(this, appComponent.riepilogoDispositivaViewModel());
        RiepilogoSolsaVanFragment_MembersInjector.injectSolsaVanManager(this, appComponent.solsaVanManagerProvider.get());
        RiepilogoSolsaVanFragment_MembersInjector.injectDispositiveManager(this, appComponent.dispositiveManagerProvider.get());
        // Enables the outcome buttons and the add-to-address-book section of the parent screen.
        showBottoniEsito = true;
        HelperComponentImpl.Builder helperBuilder = HelperComponentImpl.builder();
        helperBuilder.coreModule = new CoreModule();
        dataManager = helperBuilder.build().dataManager();

        this.showAddInRubricaSection = true;


        // Arguments must come from a factory; if they are missing, mCardType stays null and the
        // card-type check in onViewCreated cannot run.
        Bundle args = getArguments();
        riepilogoDispositivaViewModel.setRiepilogoStep(true);
        if (args != null) {
            mCardType = (SolsaVanModel.CardType) args.getSerializable(CARD_TYPE);
            mIdRapporto = String.valueOf(args.getInt(ID_RAPPORTO));
            mRicaricaCarta = (RicaricaCarta) args.getSerializable(RICARICA_CARTA);
            isRicorrente = args.getBoolean(IS_RICORRENTE);

            // For example, CardType.CONTO gives "RICARICA_CARTA_CONTO", and any other card type
            // gives "RICARICA_CARTA_PREPAGATA".
            riepilogoDispositivaViewModel.setOperazioneType(mCardType.equals(SolsaVanModel.CardType.CONTO) ? "RICARICA_CARTA_CONTO" : "RICARICA_CARTA_PREPAGATA");
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        List<RiepilogoKeyValues> lista = riepilogoDispositivaViewModel.getListaValori();
        // the keys of the sparse array set the display order of the summary rows
        SparseArray<RiepilogoKeyValues> sparse = new SparseArray<RiepilogoKeyValues>();
        // Recurring account top-up before confirmation: debit account 0, top-up type 1, first
        // execution date 2, description 3, card number 4, amount 5.
        if (riepilogoDispositivaViewModel.getOperazioneType().equals("RICARICA_CARTA_CONTO") && isRicorrente) {
            for (RiepilogoKeyValues item : lista) {
                if (dataManager.enabled) {
                    if (SpanUtils.equalsString(this, R.string.solsavan_riepilogo_conto_di_addebito, item.getLabel())) {
                        sparse.append(0, item);
                        dataManager.enabled = false;
                    }
                } else {
                    if (SpanUtils.equalsString(this, R.string.solsavan_riepilogo_conto_di_addebito_post_otp, item.getLabel())) {
                        sparse.append(0, item);
                        dataManager.enabled = true;
                    }
                }


                if (SpanUtils.equalsString(this, R.string.solsavan_riepilogo_caratteristica_ricarica, item.getLabel())) {
                    sparse.append(1, item);
                } else if (SpanUtils.equalsString(this, R.string.solsavan_riepilogo_data_prima_esecuzione, item.getLabel())) {
                    sparse.append(2, item);
                } else if (SpanUtils.equalsString(this, R.string.solsavan_riepilogo_descrizione, item.getLabel())) {
                    sparse.append(3, item);
                } else if (SpanUtils.equalsString(this, R.string.solsavan_riepilogo_numero_carta, item.getLabel())) {
                    item.setValore(item.getValore());
                    sparse.append(4, item);
                } else if (SpanUtils.equalsString(this, R.string.solsavan_riepilogo_importo, item.getLabel())) {
                    sparse.append(5, item);
                }
            }
        } else if (riepilogoDispositivaViewModel.getOperazioneType().equals("RICARICA_CARTA_CONTO") && !isRicorrente) {
            for (RiepilogoKeyValues item : lista) {
                if (dataManager.enabled) {
                    if (SpanUtils.equalsString(this, R.string.solsavan_riepilogo_conto_di_addebito, item.getLabel())) {
                        sparse.append(0, item);
                        dataManager.enabled = false;
                    }
                } else {
                    if (SpanUtils.equalsString(this, R.string.solsavan_riepilogo_conto_di_addebito_post_otp, item.getLabel())) {
                        sparse.append(0, item);
                        dataManager.enabled = true;
                    }
                }


                if (SpanUtils.equalsString(this,R.string.add_in_rubrica_maiuscolo,item.getLabel())){
                    sparse.append(3,item);
                }
                else if(SpanUtils.equalsString(this, R.string.solsavan_riepilogo_numero_carta, item.getLabel())){
                    item.setValore(item.getValore());
                    sparse.append(1,item);
                }
                else if(SpanUtils.equalsString(this, R.string.solsavan_riepilogo_importo, item.getLabel())){
                    sparse.append(2,item);
                }

            }
        }
        else if (riepilogoDispositivaViewModel.getOperazioneType().equals("RICARICA_CARTA_PREPAGATA")) {
          for (RiepilogoKeyValues item : lista) {
              if (dataManager.enabled) {
                  if (SpanUtils.equalsString(this, R.string.solsavan_riepilogo_conto_di_addebito, item.getLabel())) {
                      sparse.append(0, item);
                      dataManager.enabled = false;
                  }
              } else {
                  if (SpanUtils.equalsString(this, R.string.solsavan_riepilogo_conto_di_addebito_post_otp, item.getLabel())) {
                      sparse.append(0, item);
                      dataManager.enabled = true;
                  }

              }
               if(SpanUtils.equalsString(this,R.string.add_in_rubrica_maiuscolo,item.getLabel())){
                sparse.append(5,item);
                }

             else if (SpanUtils.equalsString(this, R.string.solsavan_riepilogo_numero_carta, item.getLabel())) {
                  item.setValore(item.getValore());
                  sparse.append(1, item);
              } else if (SpanUtils.equalsString(this, R.string.solsavan_riepilogo_importo, item.getLabel())) {
                  sparse.append(2, item);
              }
              else if (SpanUtils.equalsString(this, R.string.solsavan_riepilogo_commissioni, item.getLabel())) {
                  sparse.append(3, item);
              }
                 else if (SpanUtils.equalsString(this, R.string.solsavan_riepilogo_importo_totale, item.getLabel())) {
                  sparse.append(4, item);
                                   }
          }

        }

        // The reordered list is stored and the view is initialised before the parent's
        // onViewCreated runs.
        riepilogoDispositivaViewModel.setListaValori(Utils.sparseArrayToList(sparse));
        initView();

        super.onViewCreated(view,savedInstanceState);
        // Recurring account top-ups cannot be repeated or saved as a quick operation, so both
        // buttons are hidden; the share button is hidden in every case.
        if(mCardType.equals(SolsaVanModel.CardType.CONTO) && isRicorrente){
            hideOperazioniVelociButton();
            hideRipetiButton();
        }
        hideCondividiButton();


    }

    @Override
    public void willShow(boolean isGestione) {

    }

    @Override
    public void verificaIdentitel(Dialog dialog, String identitel) {
        // The identity code is stored on the top-up itself and also passed separately to verify.
        mRicaricaCarta.setNumeroIdentitel(identitel);
        showProgressDialog();
        solsaVanManager
                .verify(mCardType, Integer.parseInt(mIdRapporto), mRicaricaCarta, identitel)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProperBPSSubscriber<ConfirmationResult>(this, true) {
                    @Override
                    public void onNext(ConfirmationResult confirmationResult) {
                        // The transaction id is kept because both confirm calls in
                        // effettuaDispositiva read it through getIdTransazione.
                        RiepilogoSolsaVanFragment.this.setIdTransazione(confirmationResult.getIdTransazione());
                        RiepilogoSolsaVanFragment.this.gestisciOKVerifica(confirmationResult.getIdTransazione(), confirmationResult, dialog);
                    }
                });
    }

    @Override
    public SelectorLevel2Item selectorDefault() {
        // Default selector with a new Object payload, used by ripetiAction when there is no top-up
        // to carry over.
        return new SelectorLevel2Item(SelectorLevel2ItemType.RICARICACARTA, getString(R.string.ricarica_carta), new Object());
    }

    @Override
    public void effettuaDispositiva() {
        // The parent may set abortTransaction, and in that case no confirm call is made.
        super.effettuaDispositiva();
        if (!abortTransaction) {
            // Progress is shown through the handler. The confirmation code comes from the view
            // model, and no SMS validated code is passed.
            mHandler.post(new ShowProgressRunnable(this));
            solsaVanManager.confirm(mCardType, Integer.parseInt(mIdRapporto), getIdTransazione(), riepilogoDispositivaViewModel.getCodiceConferma(), null)
                    .observeOn(AndroidSchedulers.mainThread())
                    .map(new RiepilogoCardResultMapper(this))
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnError(new RiepilogoFailureAction(this))
                    .subscribe(generaSubscriberEffettua());
        }
    }


    @Override
    public void effettuaCondivisione() {

    }

    @Override
    public void effettuaDispositiva(Dialog dialog) {
        // Same abortTransaction guard as the overload without a dialog.
        super.effettuaDispositiva(dialog);
        if (!abortTransaction) {
            showProgressDialog();
            OtpActionSheetDialog actionSheetDialog = null;
            OtpDialog otpDialog = null;
            HardwareOtpDialog hardwareOtpDialog=null;
            SmsOtpDialog smsOtpDialog = null;

            // Each dialog type puts its OTP code into the view model. The checks are independent
            // ifs, so a dialog matching several types ends with the value from the last match.
            if (dialog instanceof OtpActionSheetDialog) {
                actionSheetDialog = (OtpActionSheetDialog) dialog;
                riepilogoDispositivaViewModel.setOtpConfermaOperazione(actionSheetDialog.getOtpCode());

            }
            if (dialog instanceof OtpDialog) {
                otpDialog = (OtpDialog) dialog;
                riepilogoDispositivaViewModel.setOtpConfermaOperazione(otpDialog.getOtpCode());

            }
            if(dialog instanceof HardwareOtpDialog){
                hardwareOtpDialog=(HardwareOtpDialog) dialog;
                riepilogoDispositivaViewModel.setOtpConfermaOperazione(hardwareOtpDialog.getOtpCode());

            }

            if (dialog instanceof SmsOtpDialog) {
                smsOtpDialog = (SmsOtpDialog) dialog;
                riepilogoDispositivaViewModel.setOtpConfermaOperazione(smsOtpDialog.getOtpCode());

            }


            // The code sent to confirm: submitOtp for action-sheet and hardware dialogs,
            // validateOtp for OtpDialog, getOtpCode for the SMS action sheet. A later match
            // overwrites an earlier one. A dialog of none of these types leaves it null.
            String conferma = null;
            if (actionSheetDialog != null) conferma = actionSheetDialog.submitOtp();
            if (otpDialog != null) conferma = otpDialog.validateOtp();
            if(hardwareOtpDialog != null) conferma=hardwareOtpDialog.submitOtp();
            if (dialog instanceof SmsOtpActionSheetDialog) conferma = ((SmsOtpActionSheetDialog) dialog).getOtpCode();

            showProgressDialog();
            // For an SmsOtpDialog its validated code is sent as the last argument; otherwise that
            // argument is null.
            solsaVanManager.confirm(mCardType, Integer.parseInt(mIdRapporto), getIdTransazione(), conferma, (smsOtpDialog != null) ? smsOtpDialog.getValidatedCode() : null)
                    .observeOn(AndroidSchedulers.mainThread())
                    .map(new RiepilogoCardMapper(this))
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnError(new RiepilogoFailureHandler(this))
                    .subscribe(generaSubscriberEffettua(dialog));
        }
    }




    @Override
    public void gestioneOK(Dialog dialog) {
        super.gestioneOK(dialog);
        if (mRicaricaCarta != null) {
            // Repeat stays available for a prepaid top-up with no frequency, or for any top-up
            // whose frequency is NON_RICORRENTE. For example, an account top-up with a monthly
            // frequency hides it and shows the recurring summary rows instead.
            if ((mRicaricaCarta.getFrequenza() == null && riepilogoDispositivaViewModel.getOperazioneType().equalsIgnoreCase("RICARICA_CARTA_PREPAGATA")) || (mRicaricaCarta.getFrequenza() != null && mRicaricaCarta.getFrequenza().equalsIgnoreCase("NON_RICORRENTE"))) {
                showRipetiButton();
            } else {
                hideRipetiButton();
                setListaValori(riepilogoDispositivaViewModel.getRiepilogoRicaricaCarta());
            }

        }
        // Posted to the handler so the header message is hidden after the current UI work
        // completes.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                hideHeaderInfoMessage();
            }
        });
    }

    @Override
    public Dispositive getTipo() {
        return Dispositive.RICARICA_CARTA;
    }

    @Override
    public String titoloEsito() {
        // Outcome and summary screens use the same title.
        return getResources().getString(R.string.dispositive_selector_ricarica_carte);
    }

    @Override
    public String titoloRiepilogo() {
        return getResources().getString(R.string.dispositive_selector_ricarica_carte);
    }

    @Override
    public SpannableStringBuilder getBeneficiarioFidatoInfoText() {
        // Passed with the string resource to the span formatter, which builds the styled
        // trusted-beneficiary text.
        Point[] positions = new Point[]{new Point(17, 26), new Point(60, 99)};
        return TextSpanFormatter.buildStyledString(getActivity(), R.string.ben_fid_description_card_label, positions);
    }

    @Override
    public boolean evaluateTrusted(DettaglioContattoResponse dettaglioContatto) {
        // True as soon as one of the contact's cards is trusted. A null response, missing details
        // or an empty card list gives false.
        if (dettaglioContatto != null &&dettaglioContatto.getDettagliModificabili() != null &&Utils.isNotEmpty(dettaglioContatto.getDettagliModificabili().getCarte())) {
            for (Carta carta : dettaglioContatto.getDettagliModificabili().getCarte()) {
                if (carta.isTrusted()) return true;
            }
        }
        return false;
    }

    @Override
    @OnClick(2131363254)
    public void ripetiAction() {
        // The parent must be the payments fragment, since its methods are called below.
        PagareFragment pagare = (PagareFragment) mParentFragment;
        boolean menuOperazioniVisibile = false;
        SelectorLevel2Item defaultSelectorLevel2Item = null;
        // With a top-up present, the selector carries it and the operations menu is shown;
        // otherwise the default selector with an empty payload is used and the menu stays hidden.
        if (mRicaricaCarta != null) {
            menuOperazioniVisibile = true;
            defaultSelectorLevel2Item = new SelectorLevel2Item(SelectorLevel2ItemType.RICARICACARTA, getString(R.string.ricarica_carta), mRicaricaCarta);

        } else
            defaultSelectorLevel2Item = selectorDefault();

        final boolean finalMenuOperazioniVisibile = menuOperazioniVisibile;
        final SelectorLevel2Item finalDefaultSelectorLevel2Item = defaultSelectorLevel2Item;
        // Coming from the third step, the operation is marked done and the payments screen is
        // refilled with the selector; otherwise the summary is only closed.
        if (riepilogoDispositivaViewModel.fromThirdStep()) {
            riepilogoDispositivaViewModel.settaDispositivaEffettuata();
            pagare.chiudiFragment("tag_riepilogo");
            pagare.popolaSubFragment(finalDefaultSelectorLevel2Item, finalMenuOperazioniVisibile);
        } else {
            pagare.chiudiFragment("tag_riepilogo");
        }
        // Scrolls after 100 ms, giving the fragment change time to take effect before the scroll.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                pagare.scrollToDisposizione(true, false);

            }
        }, 100L);
    }
}
