/*
 * Runs the summary step of a MAV payment and carries out its verify, execute and receipt calls.
 * onCreate builds a DaggerAppComponent by hand, fills the injected fields and reads mIdRapporto
 * from the arguments. onViewCreated and operazioneAggiuntivaEsito reorder the label/value rows
 * kept in the shared riepilogoDispositivaViewModel: each row goes to a fixed SparseArray key, and
 * the array is then turned into a list. verificaIdentitel, both effettuaDispositiva overloads and
 * effettuaCondivisione show a progress dialog, call RiepilogoMavViewModel and handle the result on
 * the main thread. The receipt fetched by effettuaCondivisione stays in mLastQuietanzaResponse, so
 * the PDF can be saved either at once or after the storage permission request returns.
 */
package it.bps.scrigno.features.mav;

import android.Manifest;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import it.bps.scrigno.entities.RiepilogoKeyValues;
import it.bps.scrigno.entities.SelectorLevel2Item;
import it.bps.scrigno.entities.enumeration.Dispositive;
import it.bps.scrigno.entities.enumeration.SelectorLevel2ItemType;
import it.bps.scrigno.entities.quietanza.QuietanzaResponse;
import it.bps.scrigno.entities.rubrica.DettaglioContattoResponse;
import it.bps.scrigno.features.common.AddInRubricaConfirmationFragment_MembersInjector;
import it.bps.scrigno.features.common.RiepilogoDispositivaFragment;
import it.bps.scrigno.features.common.RiepilogoDispositivaFragment_MembersInjector;
import it.bps.scrigno.features.common.ScrollingNestedParentFragment;
import it.bps.scrigno.helpers.dependency.ViewModelModule_ProvideRiepilogoMavViewModelFactory;
import it.bps.scrigno.helpers.features.BPSSubscriber;
import it.bps.scrigno.helpers.ui.SelectorRapportoDispositiva;
import it.bps.scrigno.helpers.utils.Utils;
import it.bps.scrigno.services.mav.VerificaMavRequest;
import it.bps.scrigno.services.mav.VerificaMavResponse;
import it.popso.SCRIGNOapp.R;

import java.util.List;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;

import app.di.DaggerAppComponent;
import app.di.ManagerModule;
import app.di.ViewModelModule;

/**
 * MAV version of RiepilogoDispositivaFragment. It supplies the base class hooks for type, titles,
 * default selector, Identitel verification, payment execution and receipt sharing.
 */
public class RiepilogoMavFragment extends RiepilogoDispositivaFragment {

    //region PROPERTIES

    public static final String KEY_BUNDLE_ID_RAPPORTO = "it.bps.scrigno.features.mav.KEY_BUNDLE_ID_RAPPORTO";
    /**
     * Request code checked in onRequestPermissionsResult. A result with any other code is passed
     * to super and nothing more.
     */
    private static final int REQUEST_EXTERNAL_STORAGE = 1001;
    /**
     * Both permissions are requested together in one call, but verifyStoragePermissions decides
     * whether to ask by checking only WRITE_EXTERNAL_STORAGE.
     */
    private static String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * Set in onCreate through RiepilogoMavFragment_MembersInjector, so it is null until onCreate
     * has run.
     */
    @Inject
    public RiepilogoMavViewModel riepilogoMavViewModel;
    /**
     * Receipt from the last successful effettuaCondivisione. verifyStoragePermissions and
     * onRequestPermissionsResult both read it, so it must be set before either runs.
     */
    private QuietanzaResponse mLastQuietanzaResponse;

    public SelectorRapportoDispositiva selectorRapportoDispositiva;

    //endregion

    //region OVERRIDE

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The component is assembled here with a ViewModelModule bound to this fragment and a new
        // ManagerModule, and a new component is built on every onCreate.
        DaggerAppComponent.Builder builder = DaggerAppComponent.builder();
        builder.viewModelModule = new ViewModelModule(this);
        builder.managerModule = new ManagerModule();
        DaggerAppComponent appComponent = builder.build();

        // The base-class fields are filled first and the MAV view model last.
        // riepilogoDispositivaViewModel must be in place before it is used a few lines below.
        AddInRubricaConfirmationFragment_MembersInjector.injectMRubricaManager(this, appComponent.rubricaManager());
        RiepilogoDispositivaFragment_MembersInjector.injectDataManager(this, appComponent.dataManagerProvider.get());
        RiepilogoDispositivaFragment_MembersInjector.injectRiepilogoDispositivaViewModel(this,
                appComponent.riepilogoDispositivaViewModel());
        RiepilogoMavFragment_MembersInjector.injectRiepilogoMavViewModel(this,
                ViewModelModule_ProvideRiepilogoMavViewModelFactory.provideRiepilogoMavViewModel(
                        appComponent.viewModelModule, appComponent.mavManager()));

        // getArguments() must be non-null, which holds when the fragment comes from newInstance.
        // If the key is missing, mIdRapporto becomes "default".
        mIdRapporto = this.getArguments().getString(RiepilogoMavFragment.KEY_BUNDLE_ID_RAPPORTO, "default");
        riepilogoDispositivaViewModel.setRiepilogoStep(true);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Rows produced by the earlier step. They are rearranged below and written back.
        List<RiepilogoKeyValues> valoriFissi = riepilogoDispositivaViewModel.getListaValori();

        // Each key is a display position. SparseArray keeps its keys sorted, so a row's key, not
        // the order of valoriFissi, fixes where it ends up.
        SparseArray<RiepilogoKeyValues> postIdentitelList = new SparseArray<>();

        // The longer layout is used only when the verification choice response exists and its
        // beneficiary, causale and debitore are all non-empty. If any one is empty, the else
        // branch builds the shorter layout without those three rows.
        if (risultato.getVerificaDispositivaChoiceResponse() != null &&
                Utils.isNotEmpty(risultato.getVerificaDispositivaChoiceResponse().getBeneficiarioVerifica()) &&
                Utils.isNotEmpty(risultato.getVerificaDispositivaChoiceResponse().getCausale()) &&
                Utils.isNotEmpty(risultato.getVerificaDispositivaChoiceResponse().getDebitore())) {

            // Keys 3 to 5 hold the three verification rows. The full order is conto 0, codice 1,
            // note 2, beneficiario 3, debitore 4, causale 5, importo 6, commissioni 7, importo
            // totale 8.
            postIdentitelList.append(3,
                    new RiepilogoKeyValues(
                            getResources().getString(R.string.symerix_beneficiario_riepilogo),
                            risultato.getVerificaDispositivaChoiceResponse().getBeneficiarioVerifica()));

            postIdentitelList.append(4,
                    new RiepilogoKeyValues(
                            getResources().getString(R.string.symerix_riepilogo_debitore),
                            risultato.getVerificaDispositivaChoiceResponse().getDebitore()));

            postIdentitelList.append(5,
                    new RiepilogoKeyValues(
                            getResources().getString(R.string.symerix_causale_riepilogo),
                            risultato.getVerificaDispositivaChoiceResponse().getCausale()));

            // Rows are matched by their localized label text. A row whose label matches none of
            // these strings is dropped. If two rows share a label they get the same key, and
            // SparseArray.append keeps the later one.
            for (RiepilogoKeyValues rec : valoriFissi) {
                if (rec.getLabel().equals(getResources().getString(R.string.dispositiva_riepilogo_conto))) {
                    postIdentitelList.append(0, rec);
                } else if (rec.getLabel().equals(getResources().getString(R.string.mav_riepilogo_codice))) {
                    postIdentitelList.append(1, rec);
                } else if (rec.getLabel().equals(getResources().getString(R.string.mav_riepilogo_note))) {
                    postIdentitelList.append(2, rec);
                } else if (rec.getLabel().equals(getResources().getString(R.string.mav_riepilogo_importo))) {
                    postIdentitelList.append(6, rec);
                } else if (rec.getLabel().equals(getResources().getString(R.string.mav_riepilogo_commissioni))) {
                    postIdentitelList.append(7, rec);
                } else if (rec.getLabel().equals(getResources().getString(R.string.mav_riepilogo_importotot))) {
                    postIdentitelList.append(8, rec);
                }
            }

        } else {
            // Same label matching without the verification rows. Amount, commission and total move
            // up to keys 3, 4 and 5, right after note at 2.
            for (RiepilogoKeyValues rec : valoriFissi) {
                if (rec.getLabel().equals(getResources().getString(R.string.dispositiva_riepilogo_conto))) {
                    postIdentitelList.append(0, rec);
                } else if (rec.getLabel().equals(getResources().getString(R.string.mav_riepilogo_codice))) {
                    postIdentitelList.append(1, rec);
                } else if (rec.getLabel().equals(getResources().getString(R.string.mav_riepilogo_note))) {
                    postIdentitelList.append(2, rec);
                } else if (rec.getLabel().equals(getResources().getString(R.string.mav_riepilogo_importo))) {
                    postIdentitelList.append(3, rec);
                } else if (rec.getLabel().equals(getResources().getString(R.string.mav_riepilogo_commissioni))) {
                    postIdentitelList.append(4, rec);
                } else if (rec.getLabel().equals(getResources().getString(R.string.mav_riepilogo_importotot))) {
                    postIdentitelList.append(5, rec);
                }
            }
        }

        List<RiepilogoKeyValues> listaValoriFinali = Utils.sparseArrayToList(postIdentitelList); //append in ordine corretto

        // The reordered list replaces the original in the shared view model before initView and
        // the base onViewCreated run.
        riepilogoDispositivaViewModel.setListaValori(listaValoriFinali);
        initView();

        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            case REQUEST_EXTERNAL_STORAGE:
                // Only the first result is checked, which belongs to READ_EXTERNAL_STORAGE, the
                // first entry of PERMISSIONS_STORAGE. An empty array or a denial means nothing is
                // saved.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Utils.savePdf(this.getContext(), mLastQuietanzaResponse.getQuietanza(), "ricevuta_quietanza.pdf");
                }
                break;
        }
    }

    //endregion

    //region FUNCTIONS

    public void verifyStoragePermissions() {
        // If write permission is already granted, the receipt is saved at once as
        // ricevuta_quietanza.pdf. Otherwise both permissions are requested and saving continues in
        // onRequestPermissionsResult with REQUEST_EXTERNAL_STORAGE.
        int permission = ContextCompat.checkSelfPermission(getContext(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE);

        if (permission != PackageManager.PERMISSION_GRANTED) {
            // non abbiamo il permesso di scrittura

            requestPermissions(
                    PERMISSIONS_STORAGE,
                    REQUEST_EXTERNAL_STORAGE
            );
        } else {
            // abbiamo il permesso
            Utils.savePdf(this.getContext(), mLastQuietanzaResponse.getQuietanza(), "ricevuta_quietanza.pdf");
        }
    }

    //endregion

    //region NEW INSTANCE

    public static RiepilogoMavFragment newInstance(String idRapporto, ScrollingNestedParentFragment scrollingNestedParentFragment) {
        // The parent is registered as target fragment with request code 0. idRapporto is stored in
        // the arguments and read back in onCreate.
        RiepilogoMavFragment fragment = new RiepilogoMavFragment();
        Bundle args = new Bundle();
        args.putString(KEY_BUNDLE_ID_RAPPORTO, idRapporto);
        fragment.setArguments(args);
        fragment.setTargetFragment(scrollingNestedParentFragment, 0);
        return fragment;
    }

    //endregion

    //region ABSTRACT

    @Override
    public void effettuaCondivisione() {
        // The receipt is requested for the idTransaction kept in riepilogoMavViewModel, which
        // operazioneAggiuntivaEsito sets from the payment identifier. If that never ran, the
        // stored value is whatever was set before, possibly null.
        showProgressDialog();

        riepilogoMavViewModel.richiediQuietanza(riepilogoMavViewModel.getIdTransaction())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BPSSubscriber(this, true) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // After the base error handling, the failure is passed on as a failed
                        // verification.
                        gestisciKOVerifica();
                    }

                    @Override
                    public void onNext(Object esito) {
                        // The cast assumes the emitted object is a QuietanzaResponse. It is stored
                        // before verifyStoragePermissions because that method reads it.
                        mLastQuietanzaResponse = (QuietanzaResponse) esito;
                        verifyStoragePermissions();
                    }
                });
    }

    @Override
    public void effettuaDispositiva() {
        // The base implementation runs first, and the payment is sent only if abortTransaction is
        // false after it returns.
        super.effettuaDispositiva();

        if (!abortTransaction) {
            showProgressDialog();
            // This overload confirms with generaConfermaPostIdentitel. The Dialog overload below
            // uses generaConferma instead and passes the dialog to its subscriber.
            riepilogoMavViewModel.effettuaDispositiva(getIdTransazione(), mIdRapporto, riepilogoDispositivaViewModel.generaConfermaPostIdentitel())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(generaSubscriberEffettua());
        }
    }

    @Override
    public void effettuaDispositiva(Dialog dialog) {
        super.effettuaDispositiva(dialog);

        if (!abortTransaction) {
            showProgressDialog();
            riepilogoMavViewModel.effettuaDispositiva(getIdTransazione(), mIdRapporto, riepilogoDispositivaViewModel.generaConferma())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(generaSubscriberEffettua(dialog));
        }
    }

    @Override
    public boolean evaluateTrusted(DettaglioContattoResponse contatto) {
        // Returns false for every contact, whatever its contents.
        return false;
    }

    @Override
    public String getTagText() {
        return null;
    }

    @Override
    public Dispositive getTipo() {
        // Tells the base class this summary is for a MAV.
        return Dispositive.MAV;
    }

    @Override
    public boolean onBackPressed() {
        // Returns true on every back press, with no other action.
        return true;
    }

    @Override
    public void operazioneAggiuntivaEsito(Object esito) {
        // The cast assumes a VerificaMavResponse. If esito is null, the existing rows are
        // rearranged instead of being rebuilt from the response.
        VerificaMavResponse verificaMavResponse = (VerificaMavResponse) esito;
        List<RiepilogoKeyValues> valori = riepilogoDispositivaViewModel.getListaValori();

        // A different layout from onViewCreated: conto 0, importo 1, commissioni 2, importo totale
        // 3, codice 4, note 5. Keys stay sorted even when some rows are skipped.
        SparseArray<RiepilogoKeyValues> mavList = new SparseArray<>();


        if (verificaMavResponse != null) {

            // Only the leaf values are checked in these blocks. The nested objects (coordinate di
            // addebito, dati contabili, identificativo entità, dettaglio pagamento) must be
            // present in the response.
            if (Utils.isNotEmpty(verificaMavResponse.getCoordinatePagamentoDiAddebito().getIntestatario())) {
                mavList.append(0,new RiepilogoKeyValues(
                        getResources().getString(R.string.dispositiva_riepilogo_conto),
                        verificaMavResponse.getCoordinatePagamentoDiAddebito().getIntestatario()));
            }

            if (Utils.isValidAmount(verificaMavResponse.getImportoEntita())) {
                mavList.append(1,new RiepilogoKeyValues(
                        getResources().getString(R.string.mav_riepilogo_importo),
                        Utils.formatAmount(verificaMavResponse.getImportoEntita())));
            }

            // Commission uses a plain null check instead of isValidAmount, so any non-null
            // commission gets a row.
            if (verificaMavResponse.getDatiContabili().getCommissione() != null) {
                mavList.append(2,new RiepilogoKeyValues(
                        getResources().getString(R.string.mav_riepilogo_commissioni),
                        Utils.formatAmount(verificaMavResponse.getDatiContabili().getCommissione())));
            }

            if (Utils.isValidAmount(verificaMavResponse.getDatiContabili().getImportoTotale())) {
                mavList.append(3,new RiepilogoKeyValues(
                        getResources().getString(R.string.mav_riepilogo_importotot),
                        Utils.formatAmount(verificaMavResponse.getDatiContabili().getImportoTotale())));
            }

            if (Utils.isNotEmpty(verificaMavResponse.getIdentificativoEntita().getCodiceIdentificativoMav())) {
                mavList.append(4,new RiepilogoKeyValues(
                        getResources().getString(R.string.mav_riepilogo_codice),
                        verificaMavResponse.getIdentificativoEntita().getCodiceIdentificativoMav()));
            }

            if (Utils.isNotEmpty(verificaMavResponse.getDettaglioPagamento().getNote())) {
                mavList.append(5,new RiepilogoKeyValues(
                        getResources().getString(R.string.mav_riepilogo_note),
                        verificaMavResponse.getDettaglioPagamento().getNote()));
            }
        } else {
            // Without a response, the earlier rows are reused under the same label matching, and
            // any unmatched label is dropped.
            for (RiepilogoKeyValues iter : valori) {
                if (iter.getLabel().equals(getString(R.string.dispositiva_riepilogo_conto))) {
                    mavList.append(0, iter);
                } else if (iter.getLabel().equals(getString(R.string.mav_riepilogo_importo))) {
                    mavList.append(1, iter);
                } else if (iter.getLabel().equals(getString(R.string.mav_riepilogo_commissioni))) {
                    mavList.append(2, iter);
                } else if (iter.getLabel().equals(getString(R.string.mav_riepilogo_importotot))) {
                    mavList.append(3, iter);
                } else if (iter.getLabel().equals(getString(R.string.mav_riepilogo_codice))) {
                    mavList.append(4, iter);
                } else if (iter.getLabel().equals(getString(R.string.mav_riepilogo_note))) {
                    mavList.append(5, iter);
                }
            }
        }

        List<RiepilogoKeyValues> provisione = Utils.sparseArrayToList(mavList);
        riepilogoDispositivaViewModel.setListaValori(provisione);
        if (verificaMavResponse != null) {
            // The payment identifier becomes idTransaction, which effettuaCondivisione later sends
            // to request the receipt. When the response is null, the previous value is kept.
            riepilogoMavViewModel.setIdTransaction(verificaMavResponse.getDettaglioPagamento().getIdentificativoPagamento());
        }
        initView();
        hideOperazioniVelociButton(); // nascondo il bottone delle op. veloci
        hideRipetiButton();
    }

    @Override
    public SelectorLevel2Item selectorDefault() {
        // Selector entry fixed to the MAV type, with that type's description as its text.
        return new SelectorLevel2Item(SelectorLevel2ItemType.MAV, SelectorLevel2ItemType.MAV.getDescription(), new Object());
    }

    @Override
    public String titoloEsito() {
        // Same string as titoloRiepilogo, so the result and summary screens share one title.
        return getResources().getString(R.string.dispositive_selector_mav);
    }

    @Override
    public String titoloRiepilogo() {
        return getResources().getString(R.string.dispositive_selector_mav);
    }

    @Override
    public void verificaIdentitel(Dialog dialog, String numeroIdentitel) {
        // The cast assumes the base class built a VerificaMavRequest. The Identitel number is
        // added to that request before it is sent.
        VerificaMavRequest verificaMavRequest = (VerificaMavRequest) getVerificaRequest();
        verificaMavRequest.setNumeroIdentitel(numeroIdentitel);

        showProgressDialog();
        // On success, the transaction id from the response is stored with setIdTransazione and
        // then passed to gestisciOKVerifica together with the response and the dialog. On error,
        // gestisciKOVerifica runs after the base error handling.
        riepilogoMavViewModel.verificaMav(mIdRapporto, verificaMavRequest)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BPSSubscriber(this, false) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);

                        gestisciKOVerifica();
                    }

                    @Override
                    public void onNext(Object esito) {
                        setIdTransazione(((VerificaMavResponse) esito).getIdTransazione());
                        gestisciOKVerifica(((VerificaMavResponse) esito).getIdTransazione(), esito, dialog);
                    }
                });
    }

    //endregion
}
