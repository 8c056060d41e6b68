/*
 * Holds the state behind the bonifico screens and connects the BonificoView callbacks to
 * BonificoManager and UtenteManager. Each fetch method subscribes to a manager Observable, stores
 * what is emitted in a field and then notifies the view. The getCausali getters return the stored
 * list when it is non-empty and otherwise start the matching fetch. fetchData puts the combined
 * model into the UserSession's transferDataModel, and the cached getters read rapporti and nazioni
 * from there, so that model must be set before they are used. Service-suspension results reach
 * observers through a LiveData of SingleEvent wrappers rather than through the view.
 */
package it.bps.scrigno.features.bonifico;

import android.os.Handler;

import androidx.lifecycle.MutableLiveData;

import it.bps.scrigno.entities.RapportoAddebito;
import it.bps.scrigno.entities.bonifico.Causale;
import it.bps.scrigno.entities.bonifico.Causali;
import it.bps.scrigno.entities.bonifico.CausaliIstantaneoResponse;
import it.bps.scrigno.entities.bonifico.CausaliOrdinarioResponse;
import it.bps.scrigno.entities.bonifico.CausaliValutarieBonificoResponse;
import it.bps.scrigno.entities.bonifico.NazioniResponse;
import it.bps.scrigno.entities.bonifico.VerificaBonificoIstantaneoEUnicoResponse;
import it.bps.scrigno.entities.bonifico.VerificaBonificoIstantaneoResponse;
import it.bps.scrigno.entities.bonifico.VerificaBonificoRequest;
import it.bps.scrigno.entities.bonifico.VerificaBonificoResponse;
import it.bps.scrigno.entities.bonifico.VerificaFattibilitaBonificoRequest;
import it.bps.scrigno.entities.dispositive.DettaglioBonificoIstantaneoResponse;
import it.bps.scrigno.entities.dispositive.DettaglioBonificoResponse;
import it.bps.scrigno.helpers.features.BPSSubscriber;
import it.bps.scrigno.helpers.tools.SingleEvent;
import it.bps.scrigno.helpers.utils.Utils;
import it.bps.scrigno.services.bonifico.BonificoDataModel;
import it.bps.scrigno.services.bonifico.BonificoManager;
import it.bps.scrigno.services.utente.UtenteManager;
import it.bps.scrigno.services.utente.model.SospensioneServiziModel;

import app.bonifico.callbacks.BonificoView;
import app.data.UserSession;

import java.util.Date;
import java.util.List;

import app.core.util.ServiceResponseMapper;

import org.jetbrains.annotations.NotNull;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class BonificoViewModel {
    private final BonificoManager bonificoManager;
    private final UserSession dataManager;
    private final UtenteManager utenteManager;
    private final BonificoView mView;
    public List<Causali> causaliBonificoIstantaneo;
    public List<Causali> causaliBonificoOrdinario;
    public List<Causale> causaliValutarie;
    public List<RapportoAddebito> rapporti;
    public DettaglioBonificoResponse disposizione;
    public DettaglioBonificoIstantaneoResponse disposizioneIstantanea;
    public VerificaBonificoIstantaneoResponse verificaBonificoIstantaneoResponse;
    /**
     * new Handler() binds to the Looper of the thread that builds this object, so posts reach the
     * main thread only if the view model is constructed there.
     */
    private final Handler mHandler = new Handler();
    /**
     * Written only through setCausaleValutaria and read back unchanged by getCausaleValutaria; no
     * fetch touches it.
     */
    private Causale causaleValutaria;
    /**
     * Filled by fetchData from the session's transferDataModel, or directly through setnazioni.
     */
    private NazioniResponse nazioni;
    /**
     * A null value counts as today in isDataEsecuzioneToday, so leaving it unset behaves like
     * immediate execution.
     */
    private Date dataEsecuzione;
    /**
     * Fed by verificaSospensione with postValue, so observers receive each SospensioneServiziModel
     * on the main thread wrapped in a new SingleEvent.
     */
    private final MutableLiveData<SingleEvent<SospensioneServiziModel>> sospensioneLiveData = new MutableLiveData<>();


    /**
     * Only stores the collaborators; nothing is loaded until a fetch or getter is called.
     */
    public BonificoViewModel(final BonificoManager bonificoManager,
                             final UserSession dataManager,
                             final UtenteManager utenteManager,
                             final BonificoView v) {
        this.bonificoManager = bonificoManager;
        this.dataManager = dataManager;
        this.utenteManager = utenteManager;
        this.mView = v;
    }

    private boolean evaluateRapportiCausali() {
        return true;
    }

    public void fetchCausaliBonificoIstantaneo() {
        final Observable<CausaliIstantaneoResponse> causaliIstantanee = bonificoManager.recuperaCausaliBonificoIstantaneo();
        // Errors get only the default BPSSubscriber handling; the view hears nothing beyond that
        // and the cached list keeps its old value.
        causaliIstantanee.subscribe(new BPSSubscriber<CausaliIstantaneoResponse>(mView, true, true) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(CausaliIstantaneoResponse causaliIstantaneoResponse) {
                // The cache is replaced before the view is notified, so a later
                // getCausaliBonificoIstantaneo call serves this list; if the response list is
                // empty, that call fetches again.
                causaliBonificoIstantaneo = causaliIstantaneoResponse.getCausaliBonificoIstantaneo();
                mView.notifyCausaliBonificoIstantaneoAvailable(causaliIstantaneoResponse.getCausaliBonificoIstantaneo());
            }
        });
    }

    public void fetchCausaliBonificoOrdinario() {
        bonificoManager.recuperaCausaliBonificoOrdinario().subscribe(new BPSSubscriber<CausaliOrdinarioResponse>(mView, true, true) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(CausaliOrdinarioResponse causaliOrdinarioResponse) {
                // The ordinario cache is filled from the response's getCausaliBonificoUnico list,
                // and that same list goes to the view.
                causaliBonificoOrdinario = causaliOrdinarioResponse.getCausaliBonificoUnico();
                mView.notifyCausaliBonificoOrdinarioAvailable(causaliOrdinarioResponse.getCausaliBonificoUnico());
            }
        });
    }

    public void fetchCausaliValutarie() {
        final Observable<CausaliValutarieBonificoResponse> causaliValutarieBonificoResponseObservable = bonificoManager.recuperaCausaleValutaria();
        causaliValutarieBonificoResponseObservable.subscribe(new BPSSubscriber<CausaliValutarieBonificoResponse>(mView, true, true) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(final CausaliValutarieBonificoResponse causaliValutarieBonificoResponse) {
                causaliValutarie = causaliValutarieBonificoResponse.getCausaliBonifico();

                // Unlike the two other causali fetches, the view is notified through mHandler, so
                // the callback runs on the handler's thread instead of the thread that delivered
                // onNext.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The field is read when the Runnable runs, not when it is posted, so a
                        // setCausaliValutarie call in between changes what the view receives.
                        mView.notifyCausaliValutarieAvailable(causaliValutarie);
                    }
                });
            }
        });
    }

    /**
     * The istantaneo flag picks both the manager call and which causali list is refreshed; the
     * other list keeps its previous value. Rapporti and nazioni are refreshed in both cases.
     */
    public void fetchData(boolean istantaneo) {
        // The progress dialog is shown here and hidden by the subscriber callbacks, which are
        // built with both flags false.
        mView.showProgressDialog();

        final Observable<BonificoDataModel> bonificoCausaliRapporti;

        BPSSubscriber<BonificoDataModel> bonificoDataModelSubscriber;
        if (istantaneo) {
            bonificoCausaliRapporti = bonificoManager.recuperaRapportiCausaliIstantaneoAndNazioni();
            bonificoDataModelSubscriber = new BPSSubscriber<BonificoDataModel>(mView, false, false) {
                @Override
                public void onNext(BonificoDataModel bonificoDataModel) {
                    // This assignment must come first, because getCachedRapportiData and
                    // getCachedNazioniData read from dataManager.transferDataModel rather than
                    // from the emitted object.
                    dataManager.transferDataModel = bonificoDataModel;
                    rapporti = getCachedRapportiData();
                    causaliBonificoIstantaneo = bonificoDataModel.getCausaliBonificoIstantaneo().getCausaliBonificoIstantaneo();
                    nazioni = getCachedNazioniData();
                    mView.onRapportiCausaliBonificoIstantaneoAndNazioniAvailable(bonificoDataModel);
                    // The dialog is also hidden in onCompleted, so a successful load calls
                    // hideProgressDialogThreadUI twice, once from onNext and once from
                    // onCompleted.
                    mView.hideProgressDialogThreadUI(true);
                }

                @Override
                public void onCompleted() {
                    super.onCompleted();
                    mView.hideProgressDialogThreadUI(true);
                }

                @Override
                public void onError(@NotNull Throwable e) {
                    super.onError(e);
                    // Hiding after super.onError keeps the dialog from staying up when the load
                    // fails.
                    mView.hideProgressDialogThreadUI(true);
                }
            };
        } else {
            bonificoCausaliRapporti = bonificoManager.recuperaRapportiCausaliOrdinarioAndNazioni();
            bonificoDataModelSubscriber = new BPSSubscriber<BonificoDataModel>(mView, false, false) {
                @Override
                public void onNext(BonificoDataModel bonificoDataModel) {
                    dataManager.transferDataModel = bonificoDataModel;
                    rapporti = getCachedRapportiData();
                    causaliBonificoOrdinario = bonificoDataModel.getCausaliBonificoOrdinario().getCausaliBonificoUnico();
                    nazioni = getCachedNazioniData();
                    mView.onRapportiCausaliBonificoOrdinarioAndNazioniAvailable(bonificoDataModel);
                    mView.hideProgressDialogThreadUI(true);
                }

                @Override
                public void onCompleted() {
                    super.onCompleted();
                    mView.hideProgressDialogThreadUI(true);
                }

                @Override
                public void onError(@NotNull Throwable e) {
                    super.onError(e);
                    mView.hideProgressDialogThreadUI(true);
                }
            };
        }

        // The request starts only here; no observeOn is applied, so the callbacks above run on
        // whatever thread the manager's Observable emits on.
        bonificoCausaliRapporti.subscribe(bonificoDataModelSubscriber);
    }

    public void fetchVerificaBonificoIstantaneo(final String cryptKey, final VerificaBonificoRequest verificaBonificoRequest) {
        final Observable<VerificaBonificoIstantaneoResponse> verificaBonificoIstantaneoResponseObservable = bonificoManager.verificaBonificoIstantaneo(cryptKey, verificaBonificoRequest);

        // observeOn moves both onNext and onError to the main thread before they reach the view.
        verificaBonificoIstantaneoResponseObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BPSSubscriber<VerificaBonificoIstantaneoResponse>(mView, true, true) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // After the default error handling the view also gets the Throwable, so it
                        // can react to the failed check itself.
                        mView.onVerificaBonificoIstantaneoUnavailable(e);
                    }

                    @Override
                    public void onNext(VerificaBonificoIstantaneoResponse verificaBonificoIstantaneoResponse) {
                        // The response is stored first, and the getter then hands the view the
                        // same object just stored.
                        setVerificaBonificoIstantaneoResponse(verificaBonificoIstantaneoResponse);
                        mView.onVerificaBonificoIstantaneoAvailable(getVerificaBonificoIstantaneoResponseResponse());
                    }
                });
    }

    public void fetchVerificaBonificoIstantaneoEUnico(
            final String cryptKey,
            final VerificaBonificoRequest verificaBonificoIstantaneoRequest,
            final VerificaBonificoRequest verificaBonificoUnicoRequest) {

        final Observable<VerificaBonificoIstantaneoEUnicoResponse> verificaBonificoIstantaneoEUnicoResponseObservable =
                bonificoManager.verificaBonificoIstantaneoEUnico(cryptKey, verificaBonificoIstantaneoRequest, verificaBonificoUnicoRequest);

        // Both requests travel in one call, and the four branches of onNext pick the cut-off flags
        // and fallback from the two isError results.
        verificaBonificoIstantaneoEUnicoResponseObservable
                .subscribe(new BPSSubscriber<VerificaBonificoIstantaneoEUnicoResponse>(mView, true, true) {
                    @Override
                    public void onError(Throwable e) {
                        // super.onError is not called here, so a failed request skips the default
                        // BPSSubscriber handling and is treated like the both-error case,
                        // including the fallback to verificaFattibilitaDispositiva.
                        mView.notifyRiepilogoCutOffMessageNeeded(false);
                        mView.notifyChoiceCutOffMessageNeeded(false);
                        mView.onVerificaBonificoIstantaneoUnavailable(e);
                        mView.verificaFattibilitaDispositiva();
                    }

                    @Override
                    public void onNext(VerificaBonificoIstantaneoEUnicoResponse verificaBonificoIstantaneoEUnicoResponse) {
                        // isError is called on both sub-responses, so neither may be null.
                        // Example: istantaneo ok and unico ok gives riepilogo false, the choice
                        // cut-off flag taken from the unico response, and the istantaneo response
                        // stored and shown.
                        if (!verificaBonificoIstantaneoEUnicoResponse.getVerificaBonificoIstantaneoResponse().isError() &&
                                !verificaBonificoIstantaneoEUnicoResponse.getVerificaBonificoResponse().isError()) {

                            mView.notifyRiepilogoCutOffMessageNeeded(false);
                            mView.notifyChoiceCutOffMessageNeeded(verificaBonificoIstantaneoEUnicoResponse.getVerificaBonificoResponse().isMostraMessaggioCutoff());
                            setVerificaBonificoIstantaneoResponse(verificaBonificoIstantaneoEUnicoResponse.getVerificaBonificoIstantaneoResponse());
                            mView.onVerificaBonificoIstantaneoAvailable(verificaBonificoIstantaneoEUnicoResponse.getVerificaBonificoIstantaneoResponse());

                        } else if (verificaBonificoIstantaneoEUnicoResponse.getVerificaBonificoIstantaneoResponse().isError() &&
                                verificaBonificoIstantaneoEUnicoResponse.getVerificaBonificoResponse().isError()) {

                            // Both checks failed: both cut-off flags are cleared, the view gets
                            // the istantaneo error, and the feasibility check is asked for as the
                            // fallback.
                            mView.notifyRiepilogoCutOffMessageNeeded(false);
                            mView.notifyChoiceCutOffMessageNeeded(false);
                            mView.onVerificaBonificoIstantaneoUnavailable(verificaBonificoIstantaneoEUnicoResponse.getVerificaBonificoIstantaneoResponse().getError());
                            mView.verificaFattibilitaDispositiva();

                        } else if (verificaBonificoIstantaneoEUnicoResponse.getVerificaBonificoIstantaneoResponse().isError() &&
                                !verificaBonificoIstantaneoEUnicoResponse.getVerificaBonificoResponse().isError()) {

                            // Only istantaneo failed: the riepilogo cut-off flag comes from the
                            // still-valid unico response, while the choice flag is cleared.
                            mView.notifyRiepilogoCutOffMessageNeeded(verificaBonificoIstantaneoEUnicoResponse.getVerificaBonificoResponse().isMostraMessaggioCutoff());
                            mView.notifyChoiceCutOffMessageNeeded(false);
                            mView.onVerificaBonificoIstantaneoUnavailable(verificaBonificoIstantaneoEUnicoResponse.getVerificaBonificoIstantaneoResponse().getError());
                            mView.verificaFattibilitaDispositiva();

                        } else {
                            // Reached only when istantaneo succeeded and unico failed; the
                            // istantaneo response is still stored and shown, with no cut-off
                            // message.
                            mView.notifyRiepilogoCutOffMessageNeeded(false);
                            mView.notifyChoiceCutOffMessageNeeded(false);
                            setVerificaBonificoIstantaneoResponse(verificaBonificoIstantaneoEUnicoResponse.getVerificaBonificoIstantaneoResponse());
                            mView.onVerificaBonificoIstantaneoAvailable(getVerificaBonificoIstantaneoResponseResponse());
                        }
                    }
                });
    }


    public void fetchVerificaFattibilitaDispositiva(VerificaFattibilitaBonificoRequest verificaFattibilitaBonificoRequest) {
        // A raw BPSSubscriber is used, so onNext receives an Object and its content is ignored;
        // only its arrival is passed to the view.
        bonificoManager.verificaFattibilita(verificaFattibilitaBonificoRequest).subscribe(new BPSSubscriber(mView, true, true) {
            @Override
            public void onError(Throwable e) {
                // The progress dialog is hidden through the subscriber's fragment before the
                // default error handling runs.
                fragment.hideProgressDialog();
                super.onError(e);
            }

            @Override
            public void onNext(Object verificaFattibilitaResponse) {
                mView.onVerificaFattibilitaDispositiva();
            }
        });
    }

    /**
     * GETTER BLOCK
     */

    private NazioniResponse getCachedNazioniData() {
        // Throws NullPointerException if dataManager.transferDataModel has not been assigned yet,
        // for example before fetchData has delivered.
        return (dataManager.transferDataModel.getNazioni());
    }

    private List<RapportoAddebito> getCachedRapportiData() {
        return (dataManager.transferDataModel.getRapporti().getRapportiAddebito());
    }

    public Causale getCausaleValutaria() {
        return causaleValutaria;
    }

    /**
     * Cache-or-fetch: a list that Utils.isNotEmpty rejects, as the initial null presumably is,
     * causes a network fetch whose result reaches the view through the same notify callback.
     */
    public void getCausaliBonificoIstantaneo() {
        if (Utils.isNotEmpty(causaliBonificoIstantaneo)) {
            // Causali state available
            mView.notifyCausaliBonificoIstantaneoAvailable(causaliBonificoIstantaneo);
        } else {
            // We need to recover the Cause List
            fetchCausaliBonificoIstantaneo();
        }
    }

    public void getCausaliBonificoOrdinario() {
        if (Utils.isNotEmpty(causaliBonificoOrdinario)) {
            // Causali state available
            mView.notifyCausaliBonificoOrdinarioAvailable(causaliBonificoOrdinario);
        } else {
            // We need to recover the Cause List
            fetchCausaliBonificoOrdinario();
        }
    }

    /**
     * Same pattern, but a fetch here notifies the view through mHandler, while a cache hit calls
     * the view directly on the caller's thread.
     */
    public void getCausaliValutarie() {
        if (Utils.isNotEmpty(causaliValutarie)) {
            // Causali state available
            mView.notifyCausaliValutarieAvailable(causaliValutarie);
        } else {
            // We need to recover the Cause List
            fetchCausaliValutarie();
        }
    }

    public Date getDataEsecuzione() {
        return dataEsecuzione;
    }

    public DettaglioBonificoResponse getDisposizione() {
        return disposizione;
    }

    public DettaglioBonificoIstantaneoResponse getDisposizioneIstantanea() {
        return disposizioneIstantanea;
    }

    public NazioniResponse getNazioni() {
        return nazioni;
    }

    /**
     * Only null triggers the fallback to the session model, so an empty list that was set is
     * returned as it is, unlike the causali getters, which refetch on empty.
     */
    public List<RapportoAddebito> getRapporti() {
        if (rapporti != null) {
            return rapporti;
        }
        // The same session read as getCachedRapportiData, with the same need for transferDataModel
        // to be set.
        return (dataManager.transferDataModel.getRapporti().getRapportiAddebito());
    }

    public MutableLiveData<SingleEvent<SospensioneServiziModel>> getSospensioneLiveData() {
        return sospensioneLiveData;
    }

    public VerificaBonificoIstantaneoResponse getVerificaBonificoIstantaneoResponseResponse() {
        return verificaBonificoIstantaneoResponse;
    }

    public boolean isDataEsecuzioneToday() {
        // Example: null returns true; a date that Utils.isToday matches returns true; a future
        // execution date returns false.
        return dataEsecuzione == null || Utils.isToday(dataEsecuzione);
    }

    public void registraCausaliValutarie(CausaliValutarieBonificoResponse response) {
        // Fills the cache from a response the caller already holds, without notifying the view; a
        // later getCausaliValutarie call then serves it if it is non-empty.
        causaliValutarie = response.getCausaliBonifico();
    }

    public void setCausaleValutaria(Causale causaleValutaria) {
        this.causaleValutaria = causaleValutaria;
    }

    public void setCausaliBonificoIstantaneo(List<Causali> causaliBonificoIstantaneo) {
        this.causaliBonificoIstantaneo = causaliBonificoIstantaneo;
    }

    public void setCausaliBonificoOrdinario(List<Causali> causaliBonificoOrdinario) {
        this.causaliBonificoOrdinario = causaliBonificoOrdinario;
    }

    public void setCausaliValutarie(List<Causale> causaliValutarie) {
        this.causaliValutarie = causaliValutarie;
    }

    public void setDataEsecuzione(Date dataEsecuzione) {
        this.dataEsecuzione = dataEsecuzione;
    }

    public void setDisposizione(DettaglioBonificoResponse disposizione) {
        this.disposizione = disposizione;
    }

    public void setDisposizioneIstantanea(DettaglioBonificoIstantaneoResponse disposizioneIstantanea) {
        this.disposizioneIstantanea = disposizioneIstantanea;
    }

    public void setVerificaBonificoIstantaneoResponse(VerificaBonificoIstantaneoResponse verificaBonificoIstantaneoResponse) {
        this.verificaBonificoIstantaneoResponse = verificaBonificoIstantaneoResponse;
    }

    /**
     * Overrides the value that fetchData read from the session until the next successful
     * fetchData.
     */
    public void setnazioni(NazioniResponse nazioni) {
        this.nazioni = nazioni;
    }

    public Observable<VerificaBonificoResponse> verificaBonifico(final String cryptKey,
                                                                 final VerificaBonificoRequest verificaBonificoRequest) {

        // Returns the Observable unsubscribed; nothing happens until the caller subscribes, and
        // the result is not stored in this object.
        return bonificoManager.verifica(cryptKey, verificaBonificoRequest);
    }

    public void verificaSospensione() {
        // The progress dialog is hidden in onNext, onCompleted and onError, so every outcome
        // closes it, and success closes it twice.
        mView.showProgressDialog();
        // The raw service response is converted by ServiceResponseMapper.mapResponse before it
        // reaches the subscriber, so onNext receives the mapped SospensioneServiziModel.
        utenteManager.verificaSospensione("BONIFICO").map(ServiceResponseMapper::mapResponse).subscribe(new BPSSubscriber<SospensioneServiziModel>(mView, false, false) {
            @Override
            public void onCompleted() {
                super.onCompleted();
                mView.hideProgressDialog();
            }

            @Override
            public void onError(@NotNull Throwable e) {
                super.onError(e);
                mView.hideProgressDialog();
            }

            @Override
            public void onNext(SospensioneServiziModel sospensioneServiziModel) {
                // postValue can be called from a background thread; if several values are posted
                // before the main thread runs, LiveData delivers only the last.
                sospensioneLiveData.postValue(new SingleEvent<>(sospensioneServiziModel));
                mView.hideProgressDialog();
            }
        });
    }
}
