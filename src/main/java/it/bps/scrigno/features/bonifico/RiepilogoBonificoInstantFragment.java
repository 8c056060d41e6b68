/*
 * Drives the summary screen for an instant transfer and its execution, optionally together with
 * inserting or updating an address-book contact, while an animated overlay stands in for the plain
 * progress dialog. effettuaDispositiva rejects a repeated transaction id, turns animation on and
 * sends the request through one of the effettua... methods. Three hundred milliseconds later it
 * fades the overlay in, unless an error has already cleared mAnimEnabled. InstantAnimation
 * callbacks then slide the title, fade the subtitle and finally fade the overlay out and re-enable
 * the UI. mAnimEnabled, mAnimationStarted, abortTransaction and lastTransactionRequestID are
 * shared by these paths. Once saveConfermaResponse stores the payment response,
 * refreshRiepilogoKeyValues builds the summary rows from it.
 */
package it.bps.scrigno.features.bonifico;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import it.bps.scrigno.entities.RiepilogoKeyValues;
import it.bps.scrigno.entities.SelectorLevel2Item;
import it.bps.scrigno.entities.bonifico.PagaIstantaneoAndManageRubricaResponse;
import it.bps.scrigno.entities.bonifico.PagamentoBonificoIstantaneoResponse;
import it.bps.scrigno.entities.bonifico.VerificaBonificoIstantaneoResponse;
import it.bps.scrigno.entities.bonifico.VerificaBonificoRequest;
import it.bps.scrigno.entities.enumeration.Dispositive;
import it.bps.scrigno.entities.enumeration.TipoCarta;
import it.bps.scrigno.entities.quietanza.QuietanzaResponse;
import it.bps.scrigno.entities.rubrica.DettaglioContattoResponse;
import it.bps.scrigno.entities.rubrica.UpdateConfirmationTransactionIdRequest;
import it.bps.scrigno.features.common.AddInRubricaConfirmationViewModel;
import it.bps.scrigno.features.common.ScrollingNestedParentFragment;
import it.bps.scrigno.features.landing.LandingPageActivity;
import it.bps.scrigno.helpers.application.AndroidApplication;
import it.bps.scrigno.helpers.features.BPSSubscriber;
import it.bps.scrigno.helpers.instantanimation.InstantAnimation;
import it.bps.scrigno.helpers.ui.BPSTextView;
import it.bps.scrigno.helpers.utils.Utils;
import it.popso.SCRIGNOapp.R;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

import app.animation.StartAnimationRunnable;
import app.di.DaggerAppComponent;
import app.di.ManagerModule;
import app.di.ViewModelModule;
import app.auth.dialog.OtpActionSheetDialog;
import app.core.util.TextSpanFormatter;
import app.log.Logger;

/**
 * Specialises the transfer summary for the instant variant and registers itself as the
 * InstantAnimation listener, so animation start, stop, finish and cancel events come back into
 * this class.
 */
public class RiepilogoBonificoInstantFragment extends RiepilogoBonificoFragment implements InstantAnimation.InstantAnimationListener {

    /**
     * Animated widget inside the overlay; initView makes this fragment its event listener, and it
     * is started, stopped, cancelled and restarted from the progress and error paths.
     */
    private InstantAnimation mAnimationView;
    /**
     * Overlay that holds the animation; it is shown and hidden only by animating its alpha, to 1
     * in showProgress and to 0 in fadeoutAnimationView.
     */
    private View mAnimationContainer;
    /**
     * Title slid down from above its final position when the animation reports it has started.
     */
    private View mTitleText;
    /**
     * Subtitle faded in shortly after the title starts sliding.
     */
    private View mSubtitleText;
    /**
     * Set true when a payment is dispatched; error paths set it false when the overlay has not
     * started yet, which makes the delayed showProgress, the fade-in completion and
     * onAnimationStarted skip or undo the animation.
     */
    private boolean mAnimEnabled;
    /**
     * Payment response saved by saveConfermaResponse; while it is null, refreshRiepilogoKeyValues
     * shows the uncertain-outcome list instead of the confirmed details.
     */
    private PagamentoBonificoIstantaneoResponse mEffettuaBonificoIstantaneoResponse;
    /**
     * True from the moment the fade-in is started until the animation view reports a stop or the
     * fade-out ends; it keeps the delayed showProgress from running twice and tells error handlers
     * whether an overlay is on screen to tear down.
     */
    private boolean mAnimationStarted;

    /**
     * Packs the four values into the arguments Bundle under fixed string keys and attaches the
     * parent as target fragment with request code 0; the key strings must match whatever reads
     * these arguments back.
     */
    public static RiepilogoBonificoInstantFragment newInstance(String idRapporto, String tipologia, boolean authType, String date,
                                                               ScrollingNestedParentFragment parentFragment) {
        RiepilogoBonificoInstantFragment fragment = new RiepilogoBonificoInstantFragment();
        Bundle bundle = new Bundle();
        bundle.putString("it.bps.scrigno.features.bonifico.KEY_BUNDLE_ID_RAPPORTO", idRapporto);
        bundle.putString("it.bps.scrigno.features.bonifico.KEY_BUNDLE_TIPOLOGIA", tipologia);
        bundle.putBoolean("it.bps.scrigno.features.bonifico.KEY_BUNDLE_AUTH_TYPE", authType);
        bundle.putString("it.bps.scrigno.features.bonifico.KEY_BUNDLE_DATE", date);
        fragment.setArguments(bundle);
        fragment.setTargetFragment(parentFragment, 0);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        // The layout must contain instant_anim, instant_animation_container, title_text and
        // subtitle_text, because initView casts and uses them without null checks.
        return R.layout.fragment_riepilogo_bonifico_dispositiva_instant;
    }

    @Override
    public Dispositive getTipo() {
        // Marks this screen's operation as the instant transfer; effettuaCondivisione passes the
        // same value when asking for the receipt.
        return Dispositive.BONIFICO_ISTANTANEO;
    }

    @Override
    public void initDaggerComponent() {
        DaggerAppComponent.Builder builder = DaggerAppComponent.builder();
        builder.viewModelModule = new ViewModelModule(this);
        builder.managerModule = new ManagerModule();
        builder.build().injectRiepilogoBonificoFragment(this);
    }

    @Override
    public void manageDubbiaExtraUI() {
        // The base class builds the feedback block first; the steps below only restyle its text
        // and hide two of its views.
        super.manageDubbiaExtraUI();
        BPSTextView feedbackText = (BPSTextView) containerFeedback.findViewById(R.id.riepilogo_ricarica_text_feedback);
        feedbackText.setTypeface(AndroidApplication.getTypeface());
        feedbackText.setAllCaps(false);
        // setAllCaps(false) removes only the uppercase display transform, so the text is then
        // recapitalised by hand: "operazione in corso" becomes "Operazione in corso", while an
        // empty text is left unchanged so that substring is never called on it.
        String text = feedbackText.getText().toString();
        NumberFormat numberFormat = TextSpanFormatter.amountFormat;
        // only the first letter upper case
        feedbackText.setText(Utils.isNotEmpty(text) ? text.substring(0, 1).toUpperCase() + text.substring(1) : text);
        View subtitleFeedback = containerFeedback.findViewById(R.id.riepilogo_ricarica_text_subtitle_feedback);
        View imageFeedback = containerFeedback.findViewById(R.id.riepilogo_ricarica_image_feedback);
        // In the uncertain-outcome case only the reworded feedback text stays visible; its
        // subtitle and image are hidden.
        subtitleFeedback.setVisibility(View.GONE);
        imageFeedback.setVisibility(View.GONE);
    }

    @Override
    public void initView() {
        // super.initView must run first so that mRiepilogoView exists before the animation views
        // are looked up in it.
        super.initView();
        mAnimationView = (InstantAnimation) mRiepilogoView.findViewById(R.id.instant_anim);
        mAnimationContainer = mRiepilogoView.findViewById(R.id.instant_animation_container);
        mTitleText = mRiepilogoView.findViewById(R.id.title_text);
        mSubtitleText = mRiepilogoView.findViewById(R.id.subtitle_text);
        // Registering the listener is what routes onAnimationStarted, onAnimationFinished and the
        // other callbacks below into this fragment.
        mAnimationView.setOnInstantAnimationEventListener(this);
    }

    @Override
    public void refreshRiepilogoKeyValues() {
        List<RiepilogoKeyValues> listaRiepilogo = new ArrayList<>();
        // With no saved response, the base result's uncertain list is shown as it is, and only the
        // sender row is forced visible; the early return skips every confirmed-payment row.
        if (mEffettuaBonificoIstantaneoResponse == null) {
            List<RiepilogoKeyValues> listaDub = risultato.getListaDub();
            final RiepilogoKeyValues mittenteBonifico = RiepilogoKeyValues.extractByLabel(getResources().getString(R.string.bonifico_riepilogo_mittente), listaDub);
            if (mittenteBonifico != null) mittenteBonifico.setShow(true);
            initView(listaDub);
            return;
        }
        // Account, sender, beneficiary, IBAN and reason rows are reused from the view model's list
        // by label, while amount, fees, date and reference come from the payment response.
        List<RiepilogoKeyValues> rapportoMittentePersonaleSelezionatoList = riepilogoDispositivaViewModel.getListaValori();
        final RiepilogoKeyValues contoCorrente = RiepilogoKeyValues.extractByLabel(getResources().getString(R.string.dispositiva_riepilogo_conto), rapportoMittentePersonaleSelezionatoList);
        if (contoCorrente != null) {
            // The account row shows the account heading in place of its original value.
            contoCorrente.setValore(contoCorrente.getIntestazioneRapporto());
        }
        listaRiepilogo.add(contoCorrente);
        final RiepilogoKeyValues mittenteBonifico = RiepilogoKeyValues.extractByLabel(getResources().getString(R.string.bonifico_riepilogo_mittente), rapportoMittentePersonaleSelezionatoList);
        if (mittenteBonifico != null) {
            mittenteBonifico.setShow(true);
            listaRiepilogo.add(mittenteBonifico);
        }
        // The currency read from the amount is reused for the fee and total rows; when the
        // response has no amount, divisa stays null for those rows as well.
        String divisa = null;
        if (mEffettuaBonificoIstantaneoResponse.getImporto() != null) {
            divisa = mEffettuaBonificoIstantaneoResponse.getImporto().getDivisa();
            final BigDecimal importo = mEffettuaBonificoIstantaneoResponse.getImporto().getImporto();
            listaRiepilogo.add(new RiepilogoKeyValues(getResources().getString(R.string.bonifico_riepilogo_importo), Utils.formatAmount(importo, divisa)));
        }

        if (mEffettuaBonificoIstantaneoResponse.getCommissioni() != null) {
            // Base and instant fees are always added when a fee object is present, each wrapped in
            // a BigDecimal; the extra-EU fee gets a row only when non-zero, so an extra-EU fee of
            // 0.00 adds no row.
            final BigDecimal commissioniSCT = new BigDecimal(mEffettuaBonificoIstantaneoResponse.getCommissioni().getCommissioniSCT());
            listaRiepilogo.add(new RiepilogoKeyValues(getResources().getString(R.string.commissioni_base), Utils.formatFee(commissioniSCT, divisa)));
            final BigDecimal commissioniInstant = new BigDecimal(mEffettuaBonificoIstantaneoResponse.getCommissioni().getCommissioniINST());
            listaRiepilogo.add(new RiepilogoKeyValues(getResources().getString(R.string.commissioni_aggiuntive_instant), Utils.formatFee(commissioniInstant, divisa)));
            final BigDecimal commissioniExtraUE = new BigDecimal(mEffettuaBonificoIstantaneoResponse.getCommissioni().getCommissioniExtraUE());
            if (Utils.isNonZero(commissioniExtraUE)) {
                listaRiepilogo.add(new RiepilogoKeyValues(getResources().getString(R.string.commissioni_extra_ue), Utils.formatFee(commissioniExtraUE, divisa)));
            }
        }

        // The total gets a row only when the response carries one, formatted with the same
        // currency as the amount.
        if (mEffettuaBonificoIstantaneoResponse.getImportoTotale() != null) {
            final BigDecimal importoTotale = mEffettuaBonificoIstantaneoResponse.getImportoTotale().getImporto();
            listaRiepilogo.add(new RiepilogoKeyValues(getResources().getString(R.string.importo_totale), Utils.formatAmount(importoTotale, divisa)));
        }

        if (Utils.isNotEmpty(mEffettuaBonificoIstantaneoResponse.getDataEsecuzione())) {
            // The execution date is parsed with the yyyy-MM-dd pattern and re-formatted by
            // Utils.formatDate for display; an empty or null date adds no row.
            final Date dataEsecuzione = Utils.parseDate(mEffettuaBonificoIstantaneoResponse.getDataEsecuzione(), "yyyy-MM-dd");
            listaRiepilogo.add(new RiepilogoKeyValues(getResources().getString(R.string.symerix_riepilogo_data), Utils.formatDate(dataEsecuzione)));
        }
        // Beneficiary, IBAN and reason are appended in this fixed order after the amounts and
        // date, taken from the view model's list by their labels.
        final RiepilogoKeyValues valoreBeneficiarioBonifico = RiepilogoKeyValues.extractByLabel(getResources().getString(R.string.bonifico_riepilogo_beneficiario), rapportoMittentePersonaleSelezionatoList);
        listaRiepilogo.add(valoreBeneficiarioBonifico);
        final RiepilogoKeyValues interloquenteBonifico = RiepilogoKeyValues.extractByLabel(getResources().getString(R.string.bonifico_riepilogo_iban), rapportoMittentePersonaleSelezionatoList);
        listaRiepilogo.add(interloquenteBonifico);
        final RiepilogoKeyValues valoreInterloquenteBonifico = RiepilogoKeyValues.extractByLabel(getResources().getString(R.string.bonifico_riepilogo_motivo), rapportoMittentePersonaleSelezionatoList);
        listaRiepilogo.add(valoreInterloquenteBonifico);
        // The effective beneficiary name and the tax code each appear only when the response gives
        // a non-empty value.
        String denominazioneDestinatario = mEffettuaBonificoIstantaneoResponse.getDenominazioneDestinatario();
        if (Utils.isNotEmpty(denominazioneDestinatario)) {
            listaRiepilogo.add(new RiepilogoKeyValues(getResources().getString(R.string.bonifico_riepilogo_beneficiario_effettivo), denominazioneDestinatario));
        }
        String codiceFiscale = mEffettuaBonificoIstantaneoResponse.getCodiceFiscale();
        if (Utils.isNotEmpty(codiceFiscale)) {
            listaRiepilogo.add(new RiepilogoKeyValues(getResources().getString(R.string.bonifico_riepilogo_codice_fiscale), codiceFiscale));
        }

        // The causal row needs both a causal object and a non-empty description.
        if (mEffettuaBonificoIstantaneoResponse.getCausale() != null && Utils.isNotEmpty(mEffettuaBonificoIstantaneoResponse.getCausale().getDescrizione())) {
            listaRiepilogo.add(new RiepilogoKeyValues(getResources().getString(R.string.bonifico_riepilogo_causale), mEffettuaBonificoIstantaneoResponse.getCausale().getDescrizione()));
        }
        // The transaction reference row is appended unconditionally, as the last row, even when
        // the response holds no value for it.
        String trnCro = mEffettuaBonificoIstantaneoResponse.getTrnCro();
        listaRiepilogo.add(new RiepilogoKeyValues(getResources().getString(R.string.bonifico_riepilogo_trncro), trnCro));
        initView(listaRiepilogo);

    }


    @Override
    public void manageRipetiButtonInDubbia(SelectorLevel2Item selectorItem) {
        // In the uncertain-outcome case the repeat button is hidden whatever the selected item is.
        ripetiButton.setVisibility(View.GONE);
    }

    @Override
    public void showProgress() {
        ObjectAnimator fadeIn = ObjectAnimator.ofFloat(mAnimationContainer, "alpha", 1.0f);
        fadeIn.setDuration(200);
        fadeIn.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // The container is made visible as the fade begins, so the alpha change is
                // actually drawn.
                mAnimationContainer.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The decision to run the animation or back out is taken only after the fade-in
                // finishes; see onAnimationContainerFadeInCompleted.
                onAnimationContainerFadeInCompleted();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        if (mAnimEnabled) {
            mAnimationStarted = true;
            fadeIn.start();
        }
    }

    /**
     * Plain progress dialog, used by verificaIdentitel where no animated overlay is wanted.
     */
    public void showProgressStandard() {
        showProgressDialog();
    }

    @Override
    public void hideProgress() {
        // The dialog is dismissed at once, while the stop call is posted to mHandler so it runs
        // after the current message has been handled.
        super.hideProgressDialog();
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mAnimationView.stop();

            }
        });
    }

    @Override
    public void hideProgress(Throwable error) {
        // On error the animation is cancelled rather than stopped; the cancel is posted to
        // mHandler in the same way as the stop in hideProgress.
        super.hideProgressDialog();
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mAnimationView.cancel();
            }
        });
    }

    @Override
    public void onAnimationStarted() {
        ObjectAnimator slideDown = ObjectAnimator.ofFloat(mTitleText, "translationY", -mTitleText.getMeasuredHeight(), 0);
        slideDown.setDuration(500);
        slideDown.setStartDelay(200);
        slideDown.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                // The title becomes visible only when the slide actually begins, so it does not
                // appear at its final position during the start delay.
                mTitleText.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animator) {

            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        slideDown.start();

        ObjectAnimator fadeInAnimator = ObjectAnimator.ofFloat(mSubtitleText, "alpha", 1.0f);
        fadeInAnimator.setDuration(300);
        fadeInAnimator.setStartDelay(450);
        // If an error cleared mAnimEnabled after the overlay had started, the subtitle fade is
        // skipped and the animation view is cancelled and reset instead.
        if (mAnimEnabled) {
            fadeInAnimator.start();
        } else {
            mAnimationView.cancel();
            mAnimationView.restart();
        }

    }

    @Override
    public void onAnimationStopped() {
        // Clearing the flag here lets a later effettuaDispositiva show the overlay again.
        mAnimationStarted = false;
    }

    @Override
    public void onClockStarted() {
    }

    @Override
    public void onProgressStarted() {
    }

    @Override
    public void onAnimationFinished() {
        fadeoutAnimationView();
    }

    @Override
    public void onAnimationCanceled() {
        fadeoutAnimationView();
    }

    /**
     * Fades the overlay to transparent over 200 ms. When the fade ends it re-enables the UI,
     * resets the animation view for the next run and clears mAnimationStarted, in that order, so a
     * new showProgress can start from a clean state.
     */
    private void fadeoutAnimationView() {
        ObjectAnimator fadeOut = ObjectAnimator.ofFloat(mAnimationContainer, "alpha", 0.0f);
        fadeOut.setDuration(200);
        fadeOut.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                onAnimationContainerFadeOutCompleted();
                mAnimationView.restart();
                mAnimationStarted = false;
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });
        fadeOut.start();
    }

    private void onAnimationContainerFadeInCompleted() {
        // When the fade-in finishes and animation is still enabled, input is disabled, the view's
        // stopped flag is cleared and a StartAnimationRunnable is posted with zero delay on the
        // view's own handler. If an error arrived during the fade, input is re-enabled and the
        // overlay faded straight back out.
        if (mAnimEnabled) {
            setUIEnabled(false);
            mAnimationView.stopped = false;
            mAnimationView.handler.postDelayed(new StartAnimationRunnable(mAnimationView), 0L);
        } else {
            setUIEnabled(true);
            fadeoutAnimationView();
        }
    }

    private void onAnimationContainerFadeOutCompleted() {
        // Input is re-enabled only after the overlay is fully transparent, so the user cannot
        // interact while it is still fading.
        setUIEnabled(true);
    }

    @Override
    public void gestioneOK(Dialog dialog) {
        // After the base success handling, the operation type is recorded as the instant transfer
        // and the share button is shown.
        super.gestioneOK(dialog);
        riepilogoDispositivaViewModel.setOperazioneType("BONIFICO_ISTANTANEO");
        showCondividiButton();
    }

    /**
     * Sends the payment with the confirmation built by generaConfermaPostIdentitel, switches to
     * the main thread, and in a map step stores the returned transfer id and sets up the add
     * button before the subscriber from generaSubscriberEffettua handles the result.
     * abortTransaction set by the duplicate guard makes this a no-op.
     */
    public void effettuaBonificoIstantaneo() {
        if (abortTransaction)
            return;
        Observable<PagamentoBonificoIstantaneoResponse> pagamentoBonificoIstantaneoResponseObservable = riepilogoBonificoViewModel
                .effettuaBonificoIstantaneo(mIdRapporto, getIdTransazione(), riepilogoDispositivaViewModel.generaConfermaPostIdentitel())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Func1<PagamentoBonificoIstantaneoResponse, PagamentoBonificoIstantaneoResponse>() {
                    @Override
                    public PagamentoBonificoIstantaneoResponse call(PagamentoBonificoIstantaneoResponse pagamentoBonificoIstantaneoResponse) {
                        // The numeric transfer id is stored as text; id 12345 becomes "12345".
                        riepilogoDispositivaViewModel.setIdDisposizione(String.valueOf(pagamentoBonificoIstantaneoResponse.getIdBonifico()));
                        // The negated flag is passed on. Inside setupAggiungiButton its parameter
                        // is negated again, so the "aggiungi" label is chosen when the response
                        // reports isOperazioneVeloce as true.
                        setupAggiungiButton(!pagamentoBonificoIstantaneoResponse.isOperazioneVeloce());
                        return pagamentoBonificoIstantaneoResponse;
                    }
                });
        pagamentoBonificoIstantaneoResponseObservable.subscribe(generaSubscriberEffettua());


    }

    /**
     * Same as the variant above, but the confirmation comes from generaConferma and the subscriber
     * is built with the dialog, so the dialog-aware result handling applies.
     */
    public void effettuaBonificoIstantaneo(final Dialog dialog) {
        if (abortTransaction)
            return;
        Observable<PagamentoBonificoIstantaneoResponse> pagamentoBonificoIstantaneoResponseObservable = riepilogoBonificoViewModel
                .effettuaBonificoIstantaneo(mIdRapporto, getIdTransazione(), riepilogoDispositivaViewModel.generaConferma())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Func1<PagamentoBonificoIstantaneoResponse, PagamentoBonificoIstantaneoResponse>() {
                    @Override
                    public PagamentoBonificoIstantaneoResponse call(PagamentoBonificoIstantaneoResponse pagamentoBonificoIstantaneoResponse) {
                        riepilogoDispositivaViewModel.setIdDisposizione(String.valueOf(pagamentoBonificoIstantaneoResponse.getIdBonifico()));
                        setupAggiungiButton(!pagamentoBonificoIstantaneoResponse.isOperazioneVeloce());
                        return pagamentoBonificoIstantaneoResponse;
                    }
                });
        pagamentoBonificoIstantaneoResponseObservable.subscribe(generaSubscriberEffettua(dialog));
    }

    @Override
    public void setupAggiungiButton(boolean isOperazioneVeloce) {
        // The label is chosen only outside the identitel flow. For example, a false argument with
        // a mTipologia other than the card-account code gives the "aggiungi" text. In every case
        // the button ends up hidden.
        if (!mIsIdentitel) {
            final boolean isBonificoDaAggiungere = !isOperazioneVeloce && !TipoCarta.CARTA_CONTO.getCode().equals(mTipologia) && !mIsIdentitel;
            int titoloButton = isBonificoDaAggiungere ? R.string.dispositive_button_aggiungi_veloci : R.string.dispositive_button_aggiunto_veloci;
            final String buttonText = getString(titoloButton);
            getOperazioniVelociButton().setText(buttonText);
        }
        getOperazioniVelociButton().setVisibility(View.GONE);
    }

    @Override
    public boolean addInRubricaManagementNeededOnDispositivaCompleted() {
        // Returns false; the combined effettua...InRubrica methods below send the contact insert
        // or update together with the payment.
        return false;
    }


    @Override
    public void gestioneChiamataAggiungiARubrica() {
        super.gestioneChiamataAggiungiARubrica();
    }


    @Override
    public void verificaIdentitel(final Dialog dialog, String numeroIdentitel) {
        // getVerificaRequest must return a VerificaBonificoRequest for this cast to hold. The
        // identitel number is added to it, and a plain progress dialog is shown while the
        // verification call runs.
        final VerificaBonificoRequest verificaRequest = (VerificaBonificoRequest) getVerificaRequest();
        verificaRequest.setNumeroIdentitel(numeroIdentitel);
        showProgressStandard();
        riepilogoBonificoViewModel.verificaBonificoIstantaneo(mIdRapporto, verificaRequest)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BPSSubscriber(this, false) {
                    @Override
                    public void onError(Throwable throwable) {
                        // After the base subscriber's error handling, the verification KO flow
                        // runs.
                        super.onError(throwable);
                        gestisciKOVerifica();
                    }

                    @Override
                    public void onNext(Object verificaResponse) {
                        VerificaBonificoIstantaneoResponse verificaBonificoIstantaneo = (VerificaBonificoIstantaneoResponse) verificaResponse;
                        // The new transaction id is stored before gestisciOKVerifica runs, so the
                        // following effettuaDispositiva sends it and the duplicate guard compares
                        // against it.
                        setIdTransazione(verificaBonificoIstantaneo.getIdTransazione());
                        gestisciOKVerifica(verificaBonificoIstantaneo.getIdTransazione(), verificaResponse, dialog);
                    }
                });
    }

    @Override
    public void effettuaCondivisione() {
        // Requests the receipt for the transfer id stored by saveConfermaResponse; the response is
        // kept in mLastQuietanzaResponse and sharing goes on only after the storage permission
        // check.
        showProgressDialog();
        riepilogoBonificoViewModel.richiediQuietanza(Dispositive.BONIFICO_ISTANTANEO, riepilogoBonificoViewModel.getIdBonifico())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BPSSubscriber(this, true) {
                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        gestisciKOVerifica();
                    }

                    @Override
                    public void onNext(Object quietanzaResponse) {
                        mLastQuietanzaResponse = (QuietanzaResponse) quietanzaResponse;
                        verifyStoragePermissions();
                    }
                });
    }

    @Override
    public void saveConfermaResponse(Object response) {
        // The response is cast to the instant payment type, and its id is stored as text in the
        // bonifico view model, where effettuaCondivisione reads it for the receipt.
        mEffettuaBonificoIstantaneoResponse = (PagamentoBonificoIstantaneoResponse) response;
        riepilogoBonificoViewModel.setIdBonifico(new StringBuilder("").append(mEffettuaBonificoIstantaneoResponse.getIdBonifico()).toString());
    }

    @Override
    public String getPositiveFeedbackText() {
        return getResources().getString(R.string.dispositive_feedback_positive);
    }

    @Override
    public void operazioneAggiuntivaEsito(Object result) {
        // The hosting activity must be a LandingPageActivity; whatever the result, this clears its
        // flag marking an active payment flow.
        LandingPageActivity landingPageActivity = (LandingPageActivity) getActivity();
        landingPageActivity.isPagareFlowActive = false;
    }

    @Override
    public void gestioneSec306(final Dialog dialog, Throwable error) {
        // If the overlay never started, clearing mAnimEnabled stops it from appearing later. If it
        // is already running, it is cancelled, reset and faded out, and the dialog is shown again,
        // since the delayed task in effettuaDispositiva(Dialog) may have hidden it. The base
        // handling runs in both cases.
        if (!mAnimationStarted) {
            mAnimEnabled = false;
        } else {
            mAnimationView.cancel();
            mAnimationView.restart();
            fadeoutAnimationView();
            dialog.show();
        }
        super.gestioneSec306(dialog, error);

    }

    @Override
    public void onEffettuaDispositivaOK(Dialog dialog, Object result) {
        super.onEffettuaDispositivaOK(dialog, result);
    }

    @Override
    public void effettuaDispositiva() {
        if (Utils.isNotEmpty(lastTransactionRequestID) && lastTransactionRequestID.equals(getIdTransazione())) {
            Logger.warn(this.getClass().getSimpleName() + " DOUBLE TRANSACTION REQUEST detected for transaction id: " + getIdTransazione(), this);
            abortTransaction = true;
            return;
        }
        // The id is recorded before dispatch, so a repeated call that arrives while the request is
        // still in flight is already caught by the guard.
        lastTransactionRequestID = getIdTransazione();
        if (!abortTransaction) {
            scrollToStart();
            // Enables the overlay for this attempt; error paths may clear it again before the
            // delayed showProgress runs.
            mAnimEnabled = true;
            // With no contact to save, a plain payment is sent. With a contact, the action decides
            // between insert and update; any other action sends no request.
            if (getContactToAdd() == null) {
                // The notice is shown only when the address-book-off flag and the bfe value are
                // both set, and both are cleared so they do not carry over to a later operation.
                if (isRubricaOff() && getBfe() != null) {
                    showOnRubricaOff();
                }
                setRubricaOff(false);
                setBfe(null);
                effettuaBonificoIstantaneo();
            } else if (getAddContactAction() == AddInRubricaConfirmationViewModel.Action.INSERT) {
                effettuaBonificoIstantaneoEAggiungiInRubrica(
                        getAddInRubricaViewModel().getIdTransazioneRubrica(),
                        getContactToAdd().getIdRubricaAppartenenza(),
                        new UpdateConfirmationTransactionIdRequest(getIdTransazione()));
            } else if (getAddContactAction() == AddInRubricaConfirmationViewModel.Action.UPDATE) {
                effettuaBonificoIstantaneoEAggiornaInRubrica(
                        getAddInRubricaViewModel().getIdTransazioneRubrica(),
                        getContactToAdd().getIdRubricaAppartenenza(),
                        getContactToAdd().getIdContatto(),
                        new UpdateConfirmationTransactionIdRequest(getIdTransazione()));
            }
            // The overlay is faded in only if, 300 ms later, animation is still enabled and not
            // already running. An error that cleared mAnimEnabled within those 300 ms means no
            // overlay is ever shown.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mAnimEnabled && !mAnimationStarted) {
                        showProgress();
                    }
                }
            }, 300);
        }
    }

    @Override
    public void effettuaDispositiva(final Dialog dialog) {
        if (Utils.isNotEmpty(lastTransactionRequestID) && lastTransactionRequestID.equals(getIdTransazione())) {
            Logger.warn(this.getClass().getSimpleName() + " DOUBLE TRANSACTION REQUEST detected for transaction id: " + getIdTransazione(), this);
            abortTransaction = true;
            return;
        }
        lastTransactionRequestID = getIdTransazione();
        if (!abortTransaction) {
            scrollToStart();
            mAnimEnabled = true;
            if (dialog instanceof OtpActionSheetDialog) {
                final OtpActionSheetDialog otpActionSheetDialog = (OtpActionSheetDialog) dialog;
                // The input method service is taken from the dialog's appContext; focus is cleared
                // and the keyboard hidden only when the OTP field exists.
                InputMethodManager imm = (InputMethodManager) otpActionSheetDialog.appContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (otpActionSheetDialog.otpInput != null) {
                    otpActionSheetDialog.otpInput.clearFocus();
                    imm.hideSoftInputFromWindow(otpActionSheetDialog.otpInput.getWindowToken(), 0);
                }
            }
            if (getContactToAdd() == null) {
                if (isRubricaOff() && getBfe() != null) {
                    showOnRubricaOff();
                }
                setRubricaOff(false);
                setBfe(null);
                effettuaBonificoIstantaneo(dialog);
            } else if (getAddContactAction() == AddInRubricaConfirmationViewModel.Action.INSERT) {
                effettuaBonificoIstantaneoEAggiungiInRubrica(dialog,
                        getAddInRubricaViewModel().getIdTransazioneRubrica(),
                        getContactToAdd().getIdRubricaAppartenenza(),
                        new UpdateConfirmationTransactionIdRequest(getIdTransazione()));
            } else if (getAddContactAction() == AddInRubricaConfirmationViewModel.Action.UPDATE) {
                effettuaBonificoIstantaneoEAggiornaInRubrica(dialog,
                        getAddInRubricaViewModel().getIdTransazioneRubrica(),
                        getContactToAdd().getIdRubricaAppartenenza(),
                        getContactToAdd().getIdContatto(),
                        new UpdateConfirmationTransactionIdRequest(getIdTransazione()));
            }
            // Here the dialog is also hidden when the overlay appears; gestioneSec306 shows it
            // again if the animation then has to be torn down.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mAnimEnabled && !mAnimationStarted) {
                        showProgress();
                        dialog.hide();
                    }
                }
            }, 300);
        }

    }

    /**
     * Sends the payment and then the contact insert, merging both outcomes into a single
     * PagaIstantaneoAndManageRubricaResponse. onErrorResumeNext turns a failure of either call
     * into a response carrying the error, so the chain keeps going and both results reach onNext.
     */
    public void effettuaBonificoIstantaneoEAggiungiInRubrica(String idTransazioneRubrica,
                                                             long idRubricaAppartenenza,
                                                             UpdateConfirmationTransactionIdRequest mRequest) {
        if (abortTransaction)
            return;
        // The selector item from initializeEffettua is kept for the KO handlers.
        final SelectorLevel2Item selectorItem = initializeEffettua();
        Observable<PagamentoBonificoIstantaneoResponse> effettuaBonificoObservable = riepilogoBonificoViewModel
                .effettuaBonificoIstantaneo(mIdRapporto, getIdTransazione()
                        , riepilogoDispositivaViewModel.generaConfermaPostIdentitel())
                        .onErrorResumeNext(new Func1<Throwable, Observable<? extends PagamentoBonificoIstantaneoResponse>>() {
                            @Override
                            public Observable<? extends PagamentoBonificoIstantaneoResponse> call(Throwable throwable) {
                                // The failure becomes an otherwise empty response with the error
                                // set; onNext recognises it through isError and reads it back with
                                // getError.
                                throwable.printStackTrace();
                                final PagamentoBonificoIstantaneoResponse response = new PagamentoBonificoIstantaneoResponse();
                                response.setError(throwable);
                                return Observable.just(response);
                            }
                        })
                .observeOn(AndroidSchedulers.mainThread());

        // The insert request is subscribed inside the flatMap below, so it is made only after the
        // payment observable has emitted, whether that emission is a success or a wrapped error.
        final Observable<DettaglioContattoResponse> aggiungiInRubricaObservable = getAddInRubricaViewModel().getRubricaManager()
                .insertContact(idRubricaAppartenenza, idTransazioneRubrica, mRequest)
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends DettaglioContattoResponse>>() {
                    @Override
                    public Observable<? extends DettaglioContattoResponse> call(Throwable throwable) {
                        throwable.printStackTrace();
                        final DettaglioContattoResponse response = new DettaglioContattoResponse();
                        response.setError(throwable);
                        return Observable.just(response);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());


        effettuaBonificoObservable
                .flatMap(new Func1<PagamentoBonificoIstantaneoResponse, Observable<PagaIstantaneoAndManageRubricaResponse>>() {
                    @Override
                    public Observable<PagaIstantaneoAndManageRubricaResponse> call(final PagamentoBonificoIstantaneoResponse pagamentoBonificoIstantaneoResponse) {
                        // One holder object collects the payment response and, once the contact
                        // call answers, the contact response.
                        final PagaIstantaneoAndManageRubricaResponse pagaIstantaneoAndManageRubricaResponse = new PagaIstantaneoAndManageRubricaResponse();
                        pagaIstantaneoAndManageRubricaResponse.setPagamentoBonificoIstantaneoResponse(pagamentoBonificoIstantaneoResponse);
                        return aggiungiInRubricaObservable
                                .flatMap(new Func1<DettaglioContattoResponse, Observable<PagaIstantaneoAndManageRubricaResponse>>() {
                                    @Override
                                    public Observable<PagaIstantaneoAndManageRubricaResponse> call(DettaglioContattoResponse dettaglioContattoResponse) {
                                        pagaIstantaneoAndManageRubricaResponse.setDettaglioContattoResponse(dettaglioContattoResponse);
                                        return Observable.just(pagaIstantaneoAndManageRubricaResponse);
                                    }
                                });
                    }
                })
                .subscribe(new BPSSubscriber(RiepilogoBonificoInstantFragment.this, false, false) {
                    @Override
                    public void onError(Throwable throwable) {
                        // Both sources resume their own errors as values, so this path handles
                        // failures raised elsewhere in the chain and reports KO for the payment
                        // and for the contact together.
                        super.onError(throwable);
                        onEffettuaDispositivaKO(throwable, RiepilogoBonificoInstantFragment.this, selectorItem);
                        onContactInsertError(null, throwable);
                        throwable.printStackTrace();

                    }

                    @Override
                    public void onNext(Object o) {
                        // The payment and contact outcomes are handled separately: a failed
                        // contact insert does not undo a successful payment, and the reverse also
                        // holds.
                        if (o != null) {
                            final PagaIstantaneoAndManageRubricaResponse pagaIstantaneoAndManageRubricaResponse = (PagaIstantaneoAndManageRubricaResponse) o;
                            PagamentoBonificoIstantaneoResponse pagamentoBonificoIstantaneoResponse = pagaIstantaneoAndManageRubricaResponse.getPagamentoBonificoIstantaneoResponse();
                            if (pagamentoBonificoIstantaneoResponse != null && !pagamentoBonificoIstantaneoResponse.isError()) {
                                onEffettuaDispositivaOK(pagamentoBonificoIstantaneoResponse);
                            } else {
                                // Clearing mAnimEnabled before the overlay has started keeps the
                                // delayed showProgress from showing it after a failure.
                                if (!mAnimationStarted) {
                                    mAnimEnabled = false;
                                }
                                onEffettuaDispositivaKO(pagamentoBonificoIstantaneoResponse.getError(), RiepilogoBonificoInstantFragment.this, selectorItem);
                            }

                            // The contact result is checked the same way; an error response also
                            // clears mAnimEnabled when the overlay has not started.
                            DettaglioContattoResponse dettaglioContattoResponse = pagaIstantaneoAndManageRubricaResponse.getDettaglioContattoResponse();
                            if (dettaglioContattoResponse != null && !dettaglioContattoResponse.isError()) {
                                onContactInsertSuccess(dettaglioContattoResponse);
                            } else {
                                if (!mAnimationStarted) {
                                    mAnimEnabled = false;
                                }
                                onContactInsertError(null, dettaglioContattoResponse.getError());
                            }
                        }
                    }
                });
    }

    /**
     * Dialog variant of the insert flow: the confirmation comes from generaConferma, and the OK
     * and KO handlers receive the dialog.
     */
    public void effettuaBonificoIstantaneoEAggiungiInRubrica(
            Dialog dialog,
            String idTransazioneRubrica,
            long idRubricaAppartenenza,
            UpdateConfirmationTransactionIdRequest mRequest) {
        if (abortTransaction)
            return;
        final SelectorLevel2Item selectorItem = initializeEffettua(dialog);
        Observable<PagamentoBonificoIstantaneoResponse> effettuaBonificoObservable = riepilogoBonificoViewModel
                .effettuaBonificoIstantaneo(mIdRapporto, getIdTransazione()
                        , riepilogoDispositivaViewModel.generaConferma())
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends PagamentoBonificoIstantaneoResponse>>() {
                    @Override
                    public Observable<? extends PagamentoBonificoIstantaneoResponse> call(Throwable throwable) {
                        // As in the variant without a dialog, the error is wrapped into a response
                        // instead of ending the stream.
                        throwable.printStackTrace();
                        final PagamentoBonificoIstantaneoResponse response = new PagamentoBonificoIstantaneoResponse();
                        response.setError(throwable);
                        return Observable.just(response);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());

        final Observable<DettaglioContattoResponse> aggiungiInRubricaObservable = getAddInRubricaViewModel().getRubricaManager()
                .insertContact(idRubricaAppartenenza, idTransazioneRubrica, mRequest)
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends DettaglioContattoResponse>>() {
                    @Override
                    public Observable<? extends DettaglioContattoResponse> call(Throwable throwable) {
                        throwable.printStackTrace();
                        final DettaglioContattoResponse response = new DettaglioContattoResponse();
                        response.setError(throwable);
                        return Observable.just(response);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());


        effettuaBonificoObservable
                .flatMap(new Func1<PagamentoBonificoIstantaneoResponse, Observable<PagaIstantaneoAndManageRubricaResponse>>() {
                    @Override
                    public Observable<PagaIstantaneoAndManageRubricaResponse> call(final PagamentoBonificoIstantaneoResponse pagamentoBonificoIstantaneoResponse) {
                        final PagaIstantaneoAndManageRubricaResponse pagaIstantaneoAndManageRubricaResponse = new PagaIstantaneoAndManageRubricaResponse();
                        pagaIstantaneoAndManageRubricaResponse.setPagamentoBonificoIstantaneoResponse(pagamentoBonificoIstantaneoResponse);
                        return aggiungiInRubricaObservable
                                .flatMap(new Func1<DettaglioContattoResponse, Observable<PagaIstantaneoAndManageRubricaResponse>>() {
                                    @Override
                                    public Observable<PagaIstantaneoAndManageRubricaResponse> call(DettaglioContattoResponse dettaglioContattoResponse) {
                                        pagaIstantaneoAndManageRubricaResponse.setDettaglioContattoResponse(dettaglioContattoResponse);
                                        return Observable.just(pagaIstantaneoAndManageRubricaResponse);
                                    }
                                });
                    }
                })
                .subscribe(new BPSSubscriber(RiepilogoBonificoInstantFragment.this, false, false) {
                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        // Failures outside the two wrapped calls are reported as KO for the
                        // payment, with the dialog, and as a contact insert error.
                        onEffettuaDispositivaKO(throwable, dialog, RiepilogoBonificoInstantFragment.this, selectorItem);
                        onContactInsertError(null, throwable);
                        throwable.printStackTrace();

                    }

                    @Override
                    public void onNext(Object o) {
                        if (o != null) {
                            final PagaIstantaneoAndManageRubricaResponse pagaIstantaneoAndManageRubricaResponse = (PagaIstantaneoAndManageRubricaResponse) o;
                            PagamentoBonificoIstantaneoResponse pagamentoBonificoIstantaneoResponse = pagaIstantaneoAndManageRubricaResponse.getPagamentoBonificoIstantaneoResponse();
                            if (pagamentoBonificoIstantaneoResponse != null && !pagamentoBonificoIstantaneoResponse.isError()) {
                                // The dialog-aware success handler is used, matching the dialog
                                // passed to initializeEffettua.
                                onEffettuaDispositivaOK(dialog, pagamentoBonificoIstantaneoResponse);
                            } else {
                                if (!mAnimationStarted) {
                                    mAnimEnabled = false;
                                }
                                onEffettuaDispositivaKO(pagamentoBonificoIstantaneoResponse.getError(), dialog, RiepilogoBonificoInstantFragment.this, selectorItem);
                            }

                            DettaglioContattoResponse dettaglioContattoResponse = pagaIstantaneoAndManageRubricaResponse.getDettaglioContattoResponse();
                            if (dettaglioContattoResponse != null && !dettaglioContattoResponse.isError()) {
                                onContactInsertSuccess(dettaglioContattoResponse);
                            } else {
                                if (!mAnimationStarted) {
                                    mAnimEnabled = false;
                                }
                                onContactInsertError(null, dettaglioContattoResponse.getError());
                            }
                        }
                    }
                });
    }

    /**
     * Same payment-then-contact sequence as the insert flow, but the contact call is updateContact
     * with the existing contact id, and its outcome goes to the update success and error handlers.
     */
    public void effettuaBonificoIstantaneoEAggiornaInRubrica(String idTransazioneRubrica, long idRubricaAppartenenza, long idContatto,
                                                             UpdateConfirmationTransactionIdRequest mRequest) {
        if (abortTransaction)
            return;
        final SelectorLevel2Item selectorItem = initializeEffettua();
        Observable<PagamentoBonificoIstantaneoResponse> effettuaBonificoObservable = riepilogoBonificoViewModel
                .effettuaBonificoIstantaneo(mIdRapporto, getIdTransazione()
                        , riepilogoDispositivaViewModel.generaConfermaPostIdentitel())
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends PagamentoBonificoIstantaneoResponse>>() {
                    @Override
                    public Observable<? extends PagamentoBonificoIstantaneoResponse> call(Throwable throwable) {
                        throwable.printStackTrace();
                        final PagamentoBonificoIstantaneoResponse response = new PagamentoBonificoIstantaneoResponse();
                        response.setError(throwable);
                        return Observable.just(response);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());

        // The update request is subscribed only inside the flatMap, after the payment observable
        // emits; its errors are wrapped into a DettaglioContattoResponse.
        final Observable<DettaglioContattoResponse> aggiornaInRubricaObservable = getAddInRubricaViewModel().getRubricaManager()
                .updateContact(idRubricaAppartenenza, idContatto, idTransazioneRubrica, mRequest)
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends DettaglioContattoResponse>>() {
                    @Override
                    public Observable<? extends DettaglioContattoResponse> call(Throwable throwable) {
                        throwable.printStackTrace();
                        final DettaglioContattoResponse response = new DettaglioContattoResponse();
                        response.setError(throwable);
                        return Observable.just(response);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());


        effettuaBonificoObservable
                .flatMap(new Func1<PagamentoBonificoIstantaneoResponse, Observable<PagaIstantaneoAndManageRubricaResponse>>() {
                    @Override
                    public Observable<PagaIstantaneoAndManageRubricaResponse> call(final PagamentoBonificoIstantaneoResponse pagamentoBonificoIstantaneoResponse) {
                        final PagaIstantaneoAndManageRubricaResponse pagaIstantaneoAndManageRubricaResponse = new PagaIstantaneoAndManageRubricaResponse();
                        pagaIstantaneoAndManageRubricaResponse.setPagamentoBonificoIstantaneoResponse(pagamentoBonificoIstantaneoResponse);
                        return aggiornaInRubricaObservable
                                .flatMap(new Func1<DettaglioContattoResponse, Observable<PagaIstantaneoAndManageRubricaResponse>>() {
                                    @Override
                                    public Observable<PagaIstantaneoAndManageRubricaResponse> call(DettaglioContattoResponse dettaglioContattoResponse) {
                                        pagaIstantaneoAndManageRubricaResponse.setDettaglioContattoResponse(dettaglioContattoResponse);
                                        return Observable.just(pagaIstantaneoAndManageRubricaResponse);
                                    }
                                });
                    }
                })
                .subscribe(new BPSSubscriber(RiepilogoBonificoInstantFragment.this, false, false) {
                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        // Both outcomes are reported as failed here: payment KO and contact update
                        // error.
                        onEffettuaDispositivaKO(throwable, RiepilogoBonificoInstantFragment.this, selectorItem);
                        onContactUpdateError(null, throwable);
                        throwable.printStackTrace();

                    }

                    @Override
                    public void onNext(Object o) {
                        if (o != null) {
                            final PagaIstantaneoAndManageRubricaResponse pagaIstantaneoAndManageRubricaResponse = (PagaIstantaneoAndManageRubricaResponse) o;
                            PagamentoBonificoIstantaneoResponse pagamentoBonificoIstantaneoResponse = pagaIstantaneoAndManageRubricaResponse.getPagamentoBonificoIstantaneoResponse();
                            // A successful payment is confirmed even when the contact update
                            // failed; the two outcomes are reported independently.
                            if (pagamentoBonificoIstantaneoResponse != null && !pagamentoBonificoIstantaneoResponse.isError()) {
                                onEffettuaDispositivaOK(pagamentoBonificoIstantaneoResponse);
                            } else {
                                if (!mAnimationStarted) {
                                    mAnimEnabled = false;
                                }
                                onEffettuaDispositivaKO(pagamentoBonificoIstantaneoResponse.getError(), RiepilogoBonificoInstantFragment.this, selectorItem);
                            }

                            DettaglioContattoResponse dettaglioContattoResponse = pagaIstantaneoAndManageRubricaResponse.getDettaglioContattoResponse();
                            if (dettaglioContattoResponse != null && !dettaglioContattoResponse.isError()) {
                                onContactUpdateSuccess(dettaglioContattoResponse);
                            } else {
                                if (!mAnimationStarted) {
                                    mAnimEnabled = false;
                                }
                                onContactUpdateError(null, dettaglioContattoResponse.getError());
                            }
                        }
                    }
                });
    }

    /**
     * Dialog variant of the update flow: the confirmation comes from generaConferma, and the
     * dialog goes to initializeEffettua and to the OK and KO handlers.
     */
    public void effettuaBonificoIstantaneoEAggiornaInRubrica(
            Dialog dialog,
            String idTransazioneRubrica,
            long idRubricaAppartenenza,
            long idContatto,
            UpdateConfirmationTransactionIdRequest mRequest) {
        if (abortTransaction)
            return;
        final SelectorLevel2Item selectorItem = initializeEffettua(dialog);
        Observable<PagamentoBonificoIstantaneoResponse> effettuaBonificoObservable = riepilogoBonificoViewModel
                .effettuaBonificoIstantaneo(mIdRapporto, getIdTransazione()
                        , riepilogoDispositivaViewModel.generaConferma())
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends PagamentoBonificoIstantaneoResponse>>() {
                    @Override
                    public Observable<? extends PagamentoBonificoIstantaneoResponse> call(Throwable throwable) {
                        throwable.printStackTrace();
                        final PagamentoBonificoIstantaneoResponse response = new PagamentoBonificoIstantaneoResponse();
                        response.setError(throwable);
                        return Observable.just(response);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());

        final Observable<DettaglioContattoResponse> aggiornaInRubricaObservable = getAddInRubricaViewModel().getRubricaManager()
                .updateContact(idRubricaAppartenenza, idContatto, idTransazioneRubrica, mRequest)
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends DettaglioContattoResponse>>() {
                    @Override
                    public Observable<? extends DettaglioContattoResponse> call(Throwable throwable) {
                        throwable.printStackTrace();
                        final DettaglioContattoResponse response = new DettaglioContattoResponse();
                        response.setError(throwable);
                        return Observable.just(response);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());


        // The contact update runs after the payment result, and both responses are collected in
        // one holder for onNext.
        effettuaBonificoObservable
                .flatMap(new Func1<PagamentoBonificoIstantaneoResponse, Observable<PagaIstantaneoAndManageRubricaResponse>>() {
                    @Override
                    public Observable<PagaIstantaneoAndManageRubricaResponse> call(final PagamentoBonificoIstantaneoResponse pagamentoBonificoIstantaneoResponse) {
                        final PagaIstantaneoAndManageRubricaResponse pagaIstantaneoAndManageRubricaResponse = new PagaIstantaneoAndManageRubricaResponse();
                        pagaIstantaneoAndManageRubricaResponse.setPagamentoBonificoIstantaneoResponse(pagamentoBonificoIstantaneoResponse);
                        return aggiornaInRubricaObservable
                                .flatMap(new Func1<DettaglioContattoResponse, Observable<PagaIstantaneoAndManageRubricaResponse>>() {
                                    @Override
                                    public Observable<PagaIstantaneoAndManageRubricaResponse> call(DettaglioContattoResponse dettaglioContattoResponse) {
                                        pagaIstantaneoAndManageRubricaResponse.setDettaglioContattoResponse(dettaglioContattoResponse);
                                        return Observable.just(pagaIstantaneoAndManageRubricaResponse);
                                    }
                                });
                    }
                })
                .subscribe(new BPSSubscriber(RiepilogoBonificoInstantFragment.this, false, false) {
                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        // Same double failure report as the other flows, here with the dialog for
                        // the payment KO.
                        onEffettuaDispositivaKO(throwable, dialog, RiepilogoBonificoInstantFragment.this, selectorItem);
                        onContactUpdateError(null, throwable);
                        throwable.printStackTrace();

                    }

                    @Override
                    public void onNext(Object o) {
                        if (o != null) {
                            final PagaIstantaneoAndManageRubricaResponse pagaIstantaneoAndManageRubricaResponse = (PagaIstantaneoAndManageRubricaResponse) o;
                            PagamentoBonificoIstantaneoResponse pagamentoBonificoIstantaneoResponse = pagaIstantaneoAndManageRubricaResponse.getPagamentoBonificoIstantaneoResponse();
                            if (pagamentoBonificoIstantaneoResponse != null && !pagamentoBonificoIstantaneoResponse.isError()) {
                                // The dialog-aware OK is used; the contact update result is then
                                // handled separately below.
                                onEffettuaDispositivaOK(dialog, pagamentoBonificoIstantaneoResponse);
                            } else {
                                if (!mAnimationStarted) {
                                    mAnimEnabled = false;
                                }
                                onEffettuaDispositivaKO(pagamentoBonificoIstantaneoResponse.getError(), dialog, RiepilogoBonificoInstantFragment.this, selectorItem);
                            }

                            DettaglioContattoResponse dettaglioContattoResponse = pagaIstantaneoAndManageRubricaResponse.getDettaglioContattoResponse();
                            if (dettaglioContattoResponse != null && !dettaglioContattoResponse.isError()) {
                                onContactUpdateSuccess(dettaglioContattoResponse);
                            } else {
                                if (!mAnimationStarted) {
                                    mAnimEnabled = false;
                                }
                                onContactUpdateError(null, dettaglioContattoResponse.getError());
                            }
                        }
                    }
                });
    }


}
