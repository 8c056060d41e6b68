/*
 * Shows the summary and outcome screens for paying a postal bollettino, adapting the shared
 * dispositive summary fragment with its own row order and server calls. onCreate wires the
 * dependencies and reads the bollettino and account id from the arguments, and onViewCreated
 * reorders the summary rows before the superclass builds the view. verificaIdentitel verifies the
 * bollettino and stores the transaction id, which an effettuaDispositiva overload then confirms
 * with the code taken from the summary view model or the OTP dialog. operazioneAggiuntivaEsito
 * turns the paid bollettino into outcome rows and keeps its id, which effettuaCondivisione uses to
 * fetch the receipt PDF, saved once storage permission is held.
 */
package it.bps.scrigno.features.symerix;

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
import it.bps.scrigno.entities.symerix.Bollettino;
import it.bps.scrigno.entities.symerix.BollettinoPagato;
import it.bps.scrigno.entities.symerix.DatiConferma;
import it.bps.scrigno.entities.enumeration.Dispositive;
import it.bps.scrigno.entities.enumeration.SelectorLevel2ItemType;
import it.bps.scrigno.entities.quietanza.QuietanzaResponse;
import it.bps.scrigno.entities.rubrica.DettaglioContattoResponse;
import it.bps.scrigno.features.common.AddInRubricaConfirmationFragment_MembersInjector;
import it.bps.scrigno.features.common.RiepilogoDispositivaFragment;
import it.bps.scrigno.features.common.RiepilogoDispositivaFragment_MembersInjector;
import it.bps.scrigno.features.common.ScrollingNestedParentFragment;
import it.bps.scrigno.helpers.dependency.ViewModelModule_ProvideRiepilogoSymerixViewModelFactory;
import it.bps.scrigno.helpers.features.BPSSubscriber;
import it.bps.scrigno.helpers.features.ProperBPSSubscriber;
import it.bps.scrigno.helpers.utils.Utils;
import it.popso.SCRIGNOapp.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;

import app.di.DaggerAppComponent;
import app.di.ManagerModule;
import app.di.ViewModelModule;
import app.auth.dialog.HardwareOtpDialog;
import app.auth.dialog.OtpActionSheetDialog;
import app.auth.dialog.OtpDialog;
import app.auth.dialog.SmsOtpDialog;

public class RiepilogoSymerixFragment extends RiepilogoDispositivaFragment {

    /**
     * Read from the arguments in onCreate; verificaIdentitel writes the identitel number into it
     * before sending it, and both effettuaDispositiva overloads read its category.
     */
    private Bollettino bollettino;

    /**
     * Receipt from the last successful effettuaCondivisione call, kept so the PDF can still be
     * saved when the permission result arrives later in onRequestPermissionsResult.
     */
    private QuietanzaResponse mLastQuietanzaResponse;

    /**
     * Request code passed to requestPermissions and matched again in onRequestPermissionsResult.
     */
    private static final int REQUEST_EXTERNAL_STORAGE = 1001;

    private static String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * Set by hand in onCreate through the members injector; it stays null until that wiring runs
     * after super.onCreate.
     */
    @Inject
    public RiepilogoSymerixViewModel riepilogoSymerixViewModel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // super.onCreate runs before any field below is set, so code it runs does not yet see the
        // managers or view models.
        super.onCreate(savedInstanceState);
        // Dependencies are wired by hand from a freshly built component, in the same order as
        // RiepilogoSymerixFragment_MembersInjector.injectMembers. The superclass fields are set
        // first, then the symerix view model.
        DaggerAppComponent.Builder builder = DaggerAppComponent.builder();
        // The view model module takes this fragment, so a new component tied to this instance is
        // built on every onCreate.
        builder.viewModelModule = new ViewModelModule(this);
        builder.managerModule = new ManagerModule();
        DaggerAppComponent component = builder.build();
        AddInRubricaConfirmationFragment_MembersInjector.injectMRubricaManager(this, component.getRubricaManager());
        RiepilogoDispositivaFragment_MembersInjector.injectDataManager(this, component.dataManagerProvider.get());
        RiepilogoDispositivaFragment_MembersInjector.injectRiepilogoDispositivaViewModel(this, component.getRiepilogoDispositivaViewModel());
        RiepilogoSymerixFragment_MembersInjector.injectRiepilogoSymerixViewModel(this,
                ViewModelModule_ProvideRiepilogoSymerixViewModelFactory.provideRiepilogoSymerixViewModel(component.viewModelModule,
                        component.symerixManagerProvider.get(), component.getQuietanzaManager()));
        // getArguments must not be null here; if the BOLLETTINO key is absent, bollettino stays
        // null.
        bollettino = (Bollettino) getArguments().getSerializable("BOLLETTINO");
        // Falls back to the literal "default" when the key is absent; verificaIdentitel later
        // parses this value as an int, so it must hold digits by then.
        mIdRapporto = getArguments().getString("it.bps.scrigno.features.bonifico.KEY_BUNDLE_ID_RAPPORTO", "default");
        // Marks the shared view model as being on the summary step and sets the superclass flags:
        // outcome buttons shown, add-to-rubrica section hidden.
        riepilogoDispositivaViewModel.setRiepilogoStep(true);
        showBottoniEsito = true;
        showAddInRubricaSection = false;
    }

    @Override
    public boolean onBackPressed() {
        // Returns true for every back press without calling the superclass handling.
        return true;
    }

    @Override
    public boolean evaluateTrusted(DettaglioContattoResponse contact) {
        // No contact is treated as trusted here; the answer is false for every input, null
        // included.
        return false;
    }

    @Override
    public String getTagText() {
        // This screen has no tag text, so callers get null.
        return null;
    }

    @Override
    public String titoloEsito() {
        // Summary and outcome use the same title string.
        return getResources().getString(R.string.dispositive_selector_symerix);
    }

    @Override
    public String titoloRiepilogo() {
        return getResources().getString(R.string.dispositive_selector_symerix);
    }

    @Override
    public SelectorLevel2Item selectorDefault() {
        // Default selector entry is bollettino payment; the third argument is a new empty Object.
        return new SelectorLevel2Item(SelectorLevel2ItemType.PAGAMENTOBOLLETTINI, getString(R.string.bollettino_postale), new Object());
    }

    @Override
    public Dispositive getTipo() {
        return Dispositive.BOLLETTINO_POSTALE;
    }

    /**
     * Requests the receipt for the id stored by operazioneAggiuntivaEsito, so an outcome must have
     * been handled first; on success the response is cached and the permission check saves the
     * PDF.
     */
    @Override
    public void effettuaCondivisione() {
        showProgressDialog();
        // Callbacks run on the main thread because they touch fragment fields and may start a
        // permission request.
        riepilogoSymerixViewModel.richiediQuietanza(riepilogoSymerixViewModel.getIdTransaction()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BPSSubscriber(this, true) {
                    @Override
                    public void onNext(Object response) {
                        mLastQuietanzaResponse = (QuietanzaResponse) response;
                        verifyStoragePermissions();
                    }

                    @Override
                    public void onError(Throwable error) {
                        // The base subscriber's error handling runs first, then the failure path.
                        super.onError(error);
                        gestisciKOVerifica();
                    }
                });
    }

    @Override
    public void effettuaDispositiva() {
        // The superclass may set abortTransaction; the payment is sent only if it is still false
        // afterwards.
        super.effettuaDispositiva();
        if (!abortTransaction) {
            showProgressDialog();
            // Category BIANCOV2 in any letter case, e.g. "biancov2", is sent as BIANCO; every
            // other category is sent as PERSONALIZZATO.
            String tipoBollettino = bollettino.getCategoria().equalsIgnoreCase("BIANCOV2") ? "BIANCO" : "PERSONALIZZATO";
            // No SMS code is sent on this path; the confirmation code held by the summary view
            // model goes in the OTP slot.
            riepilogoSymerixViewModel.effettuaDispositiva(mIdRapporto, getIdTransazione(), tipoBollettino, null, riepilogoDispositivaViewModel.getCodiceConferma())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(generaSubscriberEffettua());
        }
    }

    @Override
    public void effettuaDispositiva(Dialog dialog) {
        // Same abort check as the no-argument overload.
        super.effettuaDispositiva(dialog);
        if (!abortTransaction) {
            showProgressDialog();
            String tipoBollettino = bollettino.getCategoria().equalsIgnoreCase("BIANCOV2") ? "BIANCO" : "PERSONALIZZATO";
            // At most one of otpCode and smsCode gets a value, chosen by the dialog type; a dialog
            // of any other type sends both as null.
            String otpCode = null;
            String smsCode = null;
            // For each OTP dialog the raw code is stored in the summary view model, and the code
            // actually sent comes from that dialog's own submit or validate method.
            if (dialog instanceof OtpActionSheetDialog) {
                riepilogoDispositivaViewModel.setOtpConfermaOperazione(((OtpActionSheetDialog) dialog).getOtpCode());
                otpCode = ((OtpActionSheetDialog) dialog).submitOtp();
            } else if (dialog instanceof OtpDialog) {
                riepilogoDispositivaViewModel.setOtpConfermaOperazione(((OtpDialog) dialog).getOtpCode());
                otpCode = ((OtpDialog) dialog).validateOtp();
            } else if (dialog instanceof HardwareOtpDialog) {
                riepilogoDispositivaViewModel.setOtpConfermaOperazione(((HardwareOtpDialog) dialog).getOtpCode());
                otpCode = ((HardwareOtpDialog) dialog).submitOtp();
            } else if (dialog instanceof SmsOtpDialog) {
                riepilogoDispositivaViewModel.setOtpConfermaOperazione(((SmsOtpDialog) dialog).getOtpCode());
                smsCode = ((SmsOtpDialog) dialog).getValidatedCode();
            } else if (dialog instanceof app.auth.dialog.SmsOtpActionSheetDialog) {
                smsCode = riepilogoDispositivaViewModel.getOtpConfermaOperazione();
            }
            riepilogoSymerixViewModel.effettuaDispositiva(mIdRapporto, getIdTransazione(), tipoBollettino, smsCode, otpCode)
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(generaSubscriberEffettua(dialog));
        }
    }

    @Override
    public void operazioneAggiuntivaEsito(final Object response) {
        // Receives the result of the payment call; the response must be a BollettinoPagato or the
        // cast throws ClassCastException.
        BollettinoPagato bollettinoPagato = (BollettinoPagato) response;
        // The paid bollettino id becomes the transaction id that effettuaCondivisione later sends
        // to fetch the receipt.
        riepilogoSymerixViewModel.setIdTransaction(String.valueOf(bollettinoPagato.getIdBollettino()));
        List<RiepilogoKeyValues> lista = riepilogoDispositivaViewModel.getListaValori();
        SparseArray<RiepilogoKeyValues> map = new SparseArray<>();
        if (Utils.isNotBlank(bollettinoPagato.getNumeroRapportoAddebito())) {
            map.append(0, new RiepilogoKeyValues(getResources().getString(R.string.dispositiva_riepilogo_conto), bollettinoPagato.getNumeroRapportoAddebito()));
        }
        if (bollettinoPagato.getImporto() != null) {
            map.append(2, new RiepilogoKeyValues(getResources().getString(R.string.symerix_importo_riepilogo), Utils.formatAmount(bollettinoPagato.getImporto())));
        }
        if (Utils.isPositiveAmount(bollettinoPagato.getCommissioniBanca())) {
            map.append(3, new RiepilogoKeyValues(getString(R.string.symerix_importo_commissioni_banca), Utils.formatAmount(bollettinoPagato.getCommissioniBanca())));
        }
        if (Utils.isPositiveAmount(bollettinoPagato.getCommissioniPoste())) {
            map.append(4, new RiepilogoKeyValues(getString(R.string.symerix_importo_commissioni_poste), Utils.formatAmount(bollettinoPagato.getCommissioniPoste())));
        }
        if (Utils.isPositiveAmount(bollettinoPagato.getCommissioniPosteAggiuntive())) {
            map.append(5, new RiepilogoKeyValues(getString(R.string.symerix_importo_commissioni_poste_aggiuntive), Utils.formatAmount(bollettinoPagato.getCommissioniPosteAggiuntive())));
        }
        if (bollettinoPagato.getImportoTotale() != null) {
            map.append(6, new RiepilogoKeyValues(getString(R.string.symerix_riepilogo_importotot), Utils.formatAmount(bollettinoPagato.getImportoTotale())));
        }
        if (bollettinoPagato.getNumeroContoPostale() != null) {
            map.append(7, new RiepilogoKeyValues(getString(R.string.symerix_conto_postale_riepilogo), bollettinoPagato.getNumeroContoPostale()));
        }
        for (RiepilogoKeyValues aLista : lista) {
            if (aLista.getLabel().equals(getString(R.string.symerix_riepilogo_debitore))) {
                map.append(1, aLista);
            }
            if (bollettinoPagato.getTipoBollettino().equals("BIANCO")) {
                if (aLista.getLabel().equals(getString(R.string.symerix_beneficiario_riepilogo))) {
                    map.append(9, aLista);
                } else if (aLista.getLabel().equals(getString(R.string.symerix_beneficiario_riepilogo))) {
                    map.append(8, aLista);
                }
            } else if (aLista.getLabel().equals(getString(R.string.symerix_numbollettino_riepilogo))) {
                map.append(8, aLista);
            }
        }
        String commissioniLabel = getString(R.string.symerix_importo_commissioni);
        // The single commissions row is removed from the shared list and its index kept, so the
        // per-party fee rows below are inserted where it stood.
        final int removedInsertIndex = riepilogoDispositivaViewModel.removeListItemByLabel(commissioniLabel);
        ArrayList<RiepilogoKeyValues> insertList = new ArrayList<>();
        // Only positive fees are inserted, in the order bank, post, extra post; e.g. bank 1.00,
        // post 0 and extra post 0.50 give two rows, bank then extra post.
        if (Utils.isPositiveAmount(bollettinoPagato.getCommissioniBanca())) {
            insertList.add(new RiepilogoKeyValues(getString(R.string.symerix_importo_commissioni_banca), Utils.formatAmount(bollettinoPagato.getCommissioniBanca())));
        }
        if (Utils.isPositiveAmount(bollettinoPagato.getCommissioniPoste())) {
            insertList.add(new RiepilogoKeyValues(getString(R.string.symerix_importo_commissioni_poste), Utils.formatAmount(bollettinoPagato.getCommissioniPoste())));
        }
        if (Utils.isPositiveAmount(bollettinoPagato.getCommissioniPosteAggiuntive())) {
            insertList.add(new RiepilogoKeyValues(getString(R.string.symerix_importo_commissioni_poste_aggiuntive), Utils.formatAmount(bollettinoPagato.getCommissioniPosteAggiuntive())));
        }
        riepilogoDispositivaViewModel.addListItemsAtPosition(insertList, removedInsertIndex);

        // The outcome screen offers sharing the receipt instead of quick operations or repeating
        // the payment.
        hideOperazioniVelociButton();
        hideRipetiButton();
        showCondividiButton();

        // The view is initialised again only after the list and the buttons have been updated.
        initView();
    }

    @Override
    public void verificaIdentitel(final Dialog dialog, String identitel) {
        // The identitel number is written into the bollettino before the request, so the
        // verification carries it.
        bollettino.setNumeroIdentitel(identitel);
        showProgressDialog();
        // parseInt throws NumberFormatException before any request if mIdRapporto is not numeric.
        riepilogoSymerixViewModel.verificaDispositiva(Integer.parseInt(mIdRapporto), bollettino).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProperBPSSubscriber<DatiConferma>(this, true) {
                    @Override
                    public void onNext(DatiConferma datiConferma) {
                        // The transaction id is stored before gestisciOKVerifica, so a later
                        // effettuaDispositiva call reads it through getIdTransazione.
                        setIdTransazione(datiConferma.getIdTransazione());
                        gestisciOKVerifica(datiConferma.getIdTransazione(), datiConferma, dialog);
                    }

                    @Override
                    public void onError(Throwable error) {
                        super.onError(error);
                        gestisciKOVerifica();
                    }
                });
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Rows are matched by label and placed at fixed positions; only rows with a listed label
        // go into the map, and SparseArray returns them ordered by key whatever their order in the
        // list, while a second row with the same label replaces the first.
        List<RiepilogoKeyValues> lista = riepilogoDispositivaViewModel.getListaValori();
        SparseArray<RiepilogoKeyValues> map = new SparseArray<>();
        // A row labelled beneficiary or causale selects the second layout, which has beneficiary
        // and causale rows.
        boolean istanceBianco = false;
        for (RiepilogoKeyValues aLista : lista) {
            if (aLista.getLabel().equals(getResources().getString(R.string.symerix_beneficiario_riepilogo)) || aLista.getLabel().equals(getResources().getString(R.string.symerix_causale_riepilogo))) {
                istanceBianco = true;
            }
        }
        if (!istanceBianco) {
            // Layout without beneficiary: account, debtor, postal account, bollettino number,
            // amount, commissions and total at positions 0 to 6.
            for (RiepilogoKeyValues aLista : lista) {
                if (aLista.getLabel().equals(getResources().getString(R.string.dispositiva_riepilogo_conto))) {
                    map.append(0, aLista);
                } else if (aLista.getLabel().equals(getResources().getString(R.string.symerix_riepilogo_debitore))) {
                    map.append(1, aLista);
                } else if (aLista.getLabel().equals(getResources().getString(R.string.symerix_conto_postale_riepilogo))) {
                    map.append(2, aLista);
                } else if (aLista.getLabel().equals(getResources().getString(R.string.symerix_numbollettino_riepilogo))) {
                    map.append(3, aLista);
                } else if (aLista.getLabel().equals(getResources().getString(R.string.symerix_importo_riepilogo))) {
                    map.append(4, aLista);
                } else if (aLista.getLabel().equals(getResources().getString(R.string.symerix_importo_commissioni))) {
                    map.append(5, aLista);
                } else if (aLista.getLabel().equals(getResources().getString(R.string.symerix_riepilogo_importotot))) {
                    map.append(6, aLista);
                }
            }
        } else {
            // Layout with beneficiary: account, debtor, beneficiary, postal account, causale,
            // amount, commissions and total at positions 0 to 7; the causale row is matched by the
            // bonifico causale label.
            for (RiepilogoKeyValues aLista : lista) {
                if (aLista.getLabel().equals(getResources().getString(R.string.dispositiva_riepilogo_conto))) {
                    map.append(0, aLista);
                } else if (aLista.getLabel().equals(getResources().getString(R.string.symerix_riepilogo_debitore))) {
                    map.append(1, aLista);
                } else if (aLista.getLabel().equals(getResources().getString(R.string.symerix_beneficiario_riepilogo))) {
                    map.append(2, aLista);
                } else if (aLista.getLabel().equals(getResources().getString(R.string.symerix_conto_postale_riepilogo))) {
                    map.append(3, aLista);
                } else if (aLista.getLabel().equals(getResources().getString(R.string.bonifico_riepilogo_causale))) {
                    map.append(4, aLista);
                } else if (aLista.getLabel().equals(getResources().getString(R.string.symerix_importo_riepilogo))) {
                    map.append(5, aLista);
                } else if (aLista.getLabel().equals(getResources().getString(R.string.symerix_importo_commissioni))) {
                    map.append(6, aLista);
                } else if (aLista.getLabel().equals(getResources().getString(R.string.symerix_riepilogo_importotot))) {
                    map.append(7, aLista);
                }
            }
        }
        // The reordered rows are given to initView before super.onViewCreated runs.
        initView(Utils.toValuesList(map));
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * The bundle is created empty, so BOLLETTINO and the account id are present only if added to
     * it before onCreate; otherwise bollettino is null and the id is "default". The target
     * fragment is set with request code 0.
     */
    public static RiepilogoSymerixFragment newInstance(final ScrollingNestedParentFragment targetFragment) {
        RiepilogoSymerixFragment fragment = new RiepilogoSymerixFragment();
        Bundle args = new Bundle();
        fragment.setTargetFragment(targetFragment, 0);
        fragment.setArguments(args);
        return fragment;
    }

    public Bollettino getBollettino() {
        return bollettino;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only the storage request code is handled; the PDF is saved only when the first result,
        // which is for READ_EXTERNAL_STORAGE, is granted, and a denial does nothing.
        switch (requestCode) {
            case REQUEST_EXTERNAL_STORAGE:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Saves the receipt cached by effettuaCondivisione.
                    Utils.savePdfToStorage(getContext(), mLastQuietanzaResponse.getQuietanza(), "ricevuta_quietanza.pdf");
                }
                return;
        }
    }

    public void verifyStoragePermissions() {
        // Checks only the write permission but requests both; when it is already granted the PDF
        // is saved at once, otherwise saving waits for onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE);
        } else {
            Utils.savePdfToStorage(getContext(), mLastQuietanzaResponse.getQuietanza(), "ricevuta_quietanza.pdf");
        }
    }
}
