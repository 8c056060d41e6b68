package it.bps.scrigno.features.gartevo;

import android.Manifest;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import app.di.DaggerAppComponent;
import app.di.ViewModelModule;
import it.bps.scrigno.entities.ConfermaBlocco;
import it.bps.scrigno.entities.RiepilogoKeyValues;
import it.bps.scrigno.entities.SelectorLevel2Item;
import it.bps.scrigno.entities.enumeration.Dispositive;
import it.bps.scrigno.entities.enumeration.SelectorLevel2ItemType;
import it.bps.scrigno.entities.geoblocco.ConfirmationCode;
import it.bps.scrigno.entities.rubrica.DettaglioContattoResponse;
import it.bps.scrigno.features.common.AddInRubricaConfirmationFragment_MembersInjector;
import it.bps.scrigno.features.common.RiepilogoDispositivaFragment;
import it.bps.scrigno.features.common.RiepilogoDispositivaFragment_MembersInjector;
import it.bps.scrigno.features.common.RiepilogoDispositivaViewModel;
import it.bps.scrigno.features.common.ScrollingNestedParentFragment;
import it.bps.scrigno.helpers.features.BPSSubscriber;
import it.bps.scrigno.helpers.utils.Utils;
import it.bps.scrigno.services.gartevo.request.ConfermaGarteVoRequest;
import it.bps.scrigno.services.gartevo.request.VerificaGarteVoRequest;
import it.bps.scrigno.services.gartevo.response.ConfermaGarteVoResponse;
import it.bps.scrigno.services.gartevo.response.VerificaGarteVoResponse;
import it.popso.SCRIGNOapp.R;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

/**
 * Summary and outcome screen for a payment notice (GarteVo). It adds the identitel check, the
 * confirm call and the receipt download to the shared summary fragment.
 */
public class RiepilogoGarteVoFragment extends RiepilogoDispositivaFragment {

    public static final String KEY_BUNDLE_ID_RAPPORTO = "it.bps.scrigno.features.gartevo.KEY_BUNDLE_ID_RAPPORTO";

    private static final int REQUEST_EXTERNAL_STORAGE = 1001;
    private static final String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };

    public GarteVoViewModel garteVoViewModel;

    /**
     * The receipt from the last quietanza call, saved once the storage permission is answered.
     */
    private String mLastQuietanzaResponse;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DaggerAppComponent.Builder builder = DaggerAppComponent.builder();
        builder.applicationModule = new ViewModelModule(this);
        DaggerAppComponent dagger = builder.build();
        AddInRubricaConfirmationFragment_MembersInjector.injectMRubricaManager(this, dagger.rubricaManager());
        RiepilogoDispositivaFragment_MembersInjector.injectDataManager(this, dagger.dataManagerProvider.get());
        RiepilogoDispositivaFragment_MembersInjector.injectRiepilogoDispositivaViewModel(this,
                new RiepilogoDispositivaViewModel(dagger.dataManagerProvider.get(), dagger.operazioniVelociManagerProvider.get()));
        garteVoViewModel = new GarteVoViewModel(dagger.garteVoManagerProvider.get(), dagger.dispositiveManagerProvider.get(),
                dagger.dataManagerProvider.get(), dagger.utenteManagerProvider.get());
        mIdRapporto = getArguments().getString(KEY_BUNDLE_ID_RAPPORTO, "default");
        riepilogoDispositivaViewModel.setRiepilogoStep(true);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        riepilogoDispositivaViewModel.setListaValori(risultato.getLista());
        initView();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_EXTERNAL_STORAGE && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            Utils.savePdf(getContext(), mLastQuietanzaResponse, "ricevuta_quietanza.pdf");
        }
    }

    public void verifyStoragePermissions() {
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE);
        } else {
            Utils.savePdf(getContext(), mLastQuietanzaResponse, "ricevuta_quietanza.pdf");
        }
    }

    /**
     * Rebuilds the outcome rows from the confirm response: account, debtor, notice code, context
     * code, creditor, causale and amounts. The account row keeps the verified account.
     */
    @Override
    public void operazioneAggiuntivaEsito(Object obj) {
        ConfermaGarteVoResponse response = (ConfermaGarteVoResponse) obj;
        garteVoViewModel.setCodiciQuietanza(response.getCodiceAvviso(), response.getCodiceContestoPagamento());
        List<RiepilogoKeyValues> listaValori = riepilogoDispositivaViewModel.getListaValori();
        List<RiepilogoKeyValues> mList = new ArrayList<>();
        for (RiepilogoKeyValues keyValues : listaValori) {
            if (keyValues.getLabel().equals(getString(R.string.dispositiva_riepilogo_conto))) {
                mList.add(keyValues);
            }
        }
        if (response.getDebitore() != null && response.getDebitore().getDebitore() != null) {
            mList.add(new RiepilogoKeyValues(getString(R.string.symerix_riepilogo_debitore), response.getDebitore().getDebitore()));
        }
        if (response.getCodiceAvviso() != null) {
            mList.add(new RiepilogoKeyValues(getString(R.string.gartevo_codice_avviso_riepilogo), response.getCodiceAvviso()));
        }
        if (response.getCodiceContestoPagamento() != null) {
            mList.add(new RiepilogoKeyValues(getString(R.string.gartevo_codice_contesto_riepilogo), response.getCodiceContestoPagamento()));
        }
        if (response.getEnteCreditore() != null) {
            mList.add(new RiepilogoKeyValues(getString(R.string.gartevo_ente_creditore_riepilogo), response.getEnteCreditore()));
        }
        String causale = GarteVoFragment.joinCausale(response.getCausale());
        if (causale.length() > 0) {
            mList.add(new RiepilogoKeyValues(getString(R.string.gartevo_causale_riepilogo), causale));
        }
        addImporto(mList, R.string.label_importo, response.getImporto());
        addImporto(mList, R.string.label_commissioni, response.getCommissioni());
        addImporto(mList, R.string.label_importo_totale, response.getImportoTotale());

        riepilogoDispositivaViewModel.setListaValori(mList);
        initView();
        hideHeaderInfoMessage();
        hideOperazioniVelociButton();
        hideRipetiButton();
    }

    private void addImporto(List<RiepilogoKeyValues> lista, int label, BigDecimal importo) {
        if (importo != null) {
            lista.add(new RiepilogoKeyValues(getString(label), Utils.formatImporto(importo, "\u20ac")));
        }
    }

    /**
     * OTP wins when both codes are present; null when neither is.
     */
    private ConfermaGarteVoRequest generaRequest(ConfermaBlocco conferma) {
        if (conferma.getCodiceConfermaOtp() != null) {
            return new ConfermaGarteVoRequest(true, new ConfirmationCode(conferma.getCodiceConfermaOtp().getValue()));
        } else if (conferma.getCodiceConfermaSms() != null) {
            return new ConfermaGarteVoRequest(false, new ConfirmationCode(conferma.getCodiceConfermaSms().getValue()));
        }
        return null;
    }

    @Override
    public void effettuaCondivisione() {
        showProgressDialog();
        garteVoViewModel.quietanza()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BPSSubscriber(this, true) {
                    @Override
                    public void onError(Throwable error) {
                        super.onError(error);
                        gestisciKOVerifica();
                    }

                    @Override
                    public void onNext(Object response) {
                        mLastQuietanzaResponse = response.toString();
                        verifyStoragePermissions();
                    }
                });
    }

    @Override
    public void effettuaDispositiva() {
        super.effettuaDispositiva();
        // The base class sets abortTransaction on a repeated request for the same transaction.
        if (!abortTransaction) {
            showProgressDialog();
            ConfermaGarteVoRequest request = generaRequest(riepilogoDispositivaViewModel.generaConfermaPostIdentitel());
            garteVoViewModel.effettuaDispositiva(mIdRapporto, getIdTransazione(), request)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(generaSubscriberEffettua());
        }
    }

    @Override
    public void effettuaDispositiva(Dialog dialog) {
        super.effettuaDispositiva(dialog);
        if (!abortTransaction) {
            showProgressDialog();
            ConfermaGarteVoRequest request = generaRequest(riepilogoDispositivaViewModel.generaConferma());
            garteVoViewModel.effettuaDispositiva(mIdRapporto, getIdTransazione(), request)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(generaSubscriberEffettua(dialog));
        }
    }

    /**
     * The verification is sent again with the identitel number, which gives a new transaction id.
     */
    @Override
    public void verificaIdentitel(Dialog dialog, String identitel) {
        VerificaGarteVoRequest request = (VerificaGarteVoRequest) getVerificaRequest();
        request.setNumeroIdentitel(identitel);
        showProgressDialog();
        garteVoViewModel.verificaGarteVo(mIdRapporto, request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BPSSubscriber(this, false) {
                    @Override
                    public void onError(Throwable error) {
                        super.onError(error);
                        gestisciKOVerifica();
                    }

                    @Override
                    public void onNext(Object o) {
                        VerificaGarteVoResponse response = (VerificaGarteVoResponse) o;
                        setIdTransazione(response.getIdTransazione());
                        gestisciOKVerifica(response.getIdTransazione(), o, dialog);
                    }
                });
    }

    public static RiepilogoGarteVoFragment newInstance(String idRapporto, ScrollingNestedParentFragment targetFragment, String headerInfoMessage) {
        RiepilogoGarteVoFragment fragment = new RiepilogoGarteVoFragment();
        Bundle args = new Bundle();
        args.putString(KEY_BUNDLE_ID_RAPPORTO, idRapporto);
        args.putString("it.bps.scrigno.features.common.KEY_HEADER_INFO_MESSAGE", headerInfoMessage);
        fragment.setArguments(args);
        fragment.setTargetFragment(targetFragment, 0);
        return fragment;
    }

    @Override
    public Dispositive getTipo() {
        return Dispositive.PAGO_PA;
    }

    @Override
    public SelectorLevel2Item selectorDefault() {
        return new SelectorLevel2Item(SelectorLevel2ItemType.GARTEVO, SelectorLevel2ItemType.GARTEVO.getDescription(), new Object());
    }

    @Override
    public String titoloEsito() {
        return getResources().getString(R.string.gartevo_riepilogo_titolo);
    }

    @Override
    public String titoloRiepilogo() {
        return getResources().getString(R.string.gartevo_riepilogo_titolo);
    }

    @Override
    public boolean evaluateTrusted(DettaglioContattoResponse data) {
        return false;
    }

    @Override
    public String getTagText() {
        return null;
    }

    @Override
    public boolean onBackPressed() {
        return true;
    }
}
