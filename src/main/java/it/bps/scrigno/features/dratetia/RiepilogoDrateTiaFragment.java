/*
 * Drives the summary and outcome screens of a payment confirmed through DrateTiaManager, building
 * on the flow in RiepilogoDispositivaFragment. The flow runs in this order. verificaIdentitel
 * sends the identity number and stores the returned transaction id. One of the two
 * effettuaDispositiva methods then confirms with an OTP or SMS code. The base class next hands the
 * confirm response to operazioneAggiuntivaEsito, which rebuilds the displayed list and keeps the
 * print id. Finally, effettuaCondivisione fetches the receipt by that id and saves it as a PDF,
 * waiting for a storage permission request when needed. The state shared between steps is
 * mIdRapporto from the arguments, the transaction id, the view model's idStampa and
 * mLastQuietanzaResponse.
 */
package it.bps.scrigno.features.dratetia;

import android.Manifest;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import app.data.UserSession;
import app.di.CoreModule;
import app.di.DaggerAppComponent;
import app.di.HelperComponentImpl;
import app.di.ManagerModule;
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
import it.bps.scrigno.features.common.ScrollingNestedParentFragment;
import it.bps.scrigno.helpers.features.BPSSubscriber;
import it.bps.scrigno.helpers.utils.Utils;
import it.bps.scrigno.services.dratetia.Request.ConfermaDrateTiaRequest;
import it.bps.scrigno.services.dratetia.Request.VerificaDrateTiaRequest;
import it.bps.scrigno.services.dratetia.Response.ConfermaDrateTiaResponse;
import it.bps.scrigno.services.dratetia.Response.VerificaDrateTiaResponse;
import it.popso.SCRIGNOapp.R;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;

public class RiepilogoDrateTiaFragment extends RiepilogoDispositivaFragment {

    /**
     * Argument key written by newInstance and read in onCreate for the account id; onCreate falls
     * back to "default" when the key is absent.
     */
    public static final String KEY_BUNDLE_ID_RAPPORTO = "it.bps.scrigno.features.mav.KEY_BUNDLE_ID_RAPPORTO";

    @Inject
    public RiepilogoDrateTiaViewModel riepilogoDrateTiaViewModel;

    /**
     * Receipt text kept between the fetch in effettuaCondivisione and the save, because the save
     * may happen later in onRequestPermissionsResult.
     */
    private String mLastQuietanzaResponse;
    /**
     * Session read by operazioneAggiuntivaEsito for lastSuccessMessage, isFirstLaunch and
     * selectedLabel. It comes from the helper component built in onCreate, not from the injectors.
     */
    private UserSession dataManager;

    /**
     * Request code that lets onRequestPermissionsResult tell this storage request apart from any
     * other permission request.
     */
    private static final int REQUEST_EXTERNAL_STORAGE = 1001;
    private static String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Dependencies are wired by hand on every onCreate: a new component is built, the injector
        // helpers are called one by one, and the DrateTia view model is constructed directly from
        // the component's managers.
        DaggerAppComponent.Builder builder = DaggerAppComponent.builder();
        builder.applicationModule = new ViewModelModule(this);
        builder.managerModule = new ManagerModule();
        DaggerAppComponent dagger = builder.build();

        AddInRubricaConfirmationFragment_MembersInjector.injectMRubricaManager(this, dagger.rubricaManager());
        RiepilogoDispositivaFragment_MembersInjector.injectDataManager(this, dagger.dataManagerProvider.get());
        RiepilogoDispositivaFragment_MembersInjector.injectRiepilogoDispositivaViewModel(this, dagger.riepilogoDispositivaViewModel());
        RiepilogoDrateTiaFragment_MembersInjector.injectRiepilogoDrateTiaViewModel(this,
                new RiepilogoDrateTiaViewModel(dagger.drateTiaManagerProvider.get(), dagger.newQuietanzaManager()));
        // getArguments() must be non-null here, so the fragment has to be created with arguments,
        // as newInstance does; otherwise this line throws.
        mIdRapporto = getArguments().getString(KEY_BUNDLE_ID_RAPPORTO, "default");

        // A second component supplies the UserSession stored in dataManager. The base-class data
        // manager injected above comes from dagger.dataManagerProvider instead.
        HelperComponentImpl.Builder helperBuilder = HelperComponentImpl.builder();
        helperBuilder.helperModule = new CoreModule();
        HelperComponentImpl helperComponent = helperBuilder.build();
        dataManager = helperComponent.dataManager();

        riepilogoDispositivaViewModel.setRiepilogoStep(true);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only grantResults[0], the result for the first permission in PERMISSIONS_STORAGE,
        // decides the save. An empty array (request cancelled) or a denial saves nothing and shows
        // nothing.
        if (requestCode == REQUEST_EXTERNAL_STORAGE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Utils.savePdf(getContext(), mLastQuietanzaResponse, "ricevuta_quietanza.pdf");
            }
        }
    }

    /**
     * Receives the confirm response and replaces the displayed list in a fixed order: account,
     * amount, fees, total, debtor, plate, vehicle type, due date, region, operation id, reason.
     * Earlier entries survive only if their label equals one of the copied labels; all others are
     * dropped. The cast throws if obj is not a ConfermaDrateTiaResponse.
     */
    @Override
    public void operazioneAggiuntivaEsito(Object obj) {
        ConfermaDrateTiaResponse response = (ConfermaDrateTiaResponse) obj;
        List<RiepilogoKeyValues> mList = new ArrayList();
        // The print id is stored before anything else so that effettuaCondivisione can later ask
        // for the receipt with it.
        riepilogoDrateTiaViewModel.setIdStampa(response.getIdStampa());

        List<RiepilogoKeyValues> listaValori = riepilogoDispositivaViewModel.getListaValori();
        // The matching entry is changed in place: its value becomes the session's
        // lastSuccessMessage before it is added.
        for (RiepilogoKeyValues keyValues : listaValori) {
            if (keyValues.getLabel().equals(getString(R.string.dispositiva_riepilogo_conto))) {
                keyValues.setValore(dataManager.lastSuccessMessage);
                mList.add(keyValues);
            }
        }

        // Each amount row appears only when its response field is non-null and is formatted by
        // Utils.formatImporto with the euro sign.
        if (response.getImporto() != null) {
            BigDecimal importo = response.getImporto();
            RiepilogoKeyValues bollo = new RiepilogoKeyValues(getResources().getString(R.string.bollo_auto_riepilogo_importo),
                    (Utils.formatImporto(importo, "\u20ac")));
            mList.add(bollo);
        }
        if (response.getCommissioni() != null) {
            BigDecimal commissioni = response.getCommissioni();
            RiepilogoKeyValues com = new RiepilogoKeyValues(getResources().getString(R.string.bollo_auto_riepilogo_commissioni),
                    (Utils.formatImporto(commissioni, "\u20ac")));
            mList.add(com);
        }
        if (response.getImportoTotale() != null) {
            BigDecimal imptot = response.getImportoTotale();
            RiepilogoKeyValues bollo = new RiepilogoKeyValues(getResources().getString(R.string.bollo_auto_riepilogo_importo_totale),
                    (Utils.formatImporto(imptot, "\u20ac")));
            mList.add(bollo);
        }

        // One loop per label keeps the output order fixed whatever the order of listaValori. An
        // entry whose label appears twice is added twice.
        for (RiepilogoKeyValues keyValues : listaValori) {
            if (keyValues.getLabel().equals(getString(R.string.symerix_riepilogo_debitore))) {
                mList.add(keyValues);
            }
        }

        for (RiepilogoKeyValues keyValues : listaValori) {
            if (keyValues.getLabel().equals(getString(R.string.bollo_auto_riepilogo_targa))) {
                mList.add(keyValues);
            }
        }

        for (RiepilogoKeyValues keyValues : listaValori) {
            if (keyValues.getLabel().equals(getString(R.string.bollo_auto_riepilogo_tipo_veicolo))) {
                mList.add(keyValues);
            }
        }

        // The due-date row is added only when the session has isFirstLaunch set and a non-null
        // selectedLabel.
        if (dataManager.isFirstLaunch && dataManager.selectedLabel != null) {
            RiepilogoKeyValues bollo = new RiepilogoKeyValues(getResources().getString(R.string.riepilogo_bollo_auto_scadenza_pagamento),
                  dataManager.selectedLabel);
            mList.add(bollo);
        }

        for (RiepilogoKeyValues keyValues : listaValori) {
            if (keyValues.getLabel().equals(getString(R.string.bollo_auto_riepilogo_regione))) {
                mList.add(keyValues);
            }
        }

        if (response.getIdentificativoOperazione() != null) {
            RiepilogoKeyValues bollo = new RiepilogoKeyValues(getResources().getString(R.string.gartevo_codice_avviso_riepilogo), response.getIdentificativoOperazione());
            mList.add(bollo);
        }

        // The lines are joined with newlines and no trailing one; for ["A","B","C"] the loop
        // writes "A\nB\n" and the last step adds "C". A null or empty list adds no row.
        List<String> causale = response.getCausale();
        if(Utils.isNotEmpty(causale)) {
            int receiptLength = causale.size();
            StringBuilder displayString = new StringBuilder();
            for (int i = 0; i < receiptLength - 1; i++) {
                displayString.append(causale.get(i)).append("\n");
            }
            if (!causale.isEmpty()) {
                displayString.append(causale.get(causale.size() - 1));
            }
            RiepilogoKeyValues causa = new RiepilogoKeyValues(getResources().getString(R.string.gartevo_causale_riepilogo), displayString.toString());
            mList.add(causa);
        }

        // The rebuilt list replaces the old one before initView redraws. The header message and
        // the quick-operation and repeat buttons are then hidden on the outcome screen.
        riepilogoDispositivaViewModel.setListaValori(mList);
        initView();

        hideHeaderInfoMessage();
        hideOperazioniVelociButton();
        hideRipetiButton();
    }

    /**
     * Only WRITE_EXTERNAL_STORAGE is checked. If it is held, the PDF is saved at once; otherwise
     * both permissions are requested and the save continues in onRequestPermissionsResult.
     */
    public void verifyStoragePermissions() {
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(
                    PERMISSIONS_STORAGE,
                    REQUEST_EXTERNAL_STORAGE
            );
        } else {
            Utils.savePdf(getContext(), mLastQuietanzaResponse, "ricevuta_quietanza.pdf");
        }
    }

    /**
     * Builds the confirm body from the base view model's generaConferma, trying the OTP first and
     * then the SMS code; the boolean is true for OTP and false for SMS. It returns null when
     * neither code is set, and that null goes to the manager as is.
     */
    private ConfermaDrateTiaRequest generaRequest() {
        ConfermaBlocco bancomat = riepilogoDispositivaViewModel.generaConferma();
        if (bancomat.getCodiceConfermaOtp() != null) {
            ConfirmationCode otp = new ConfirmationCode(bancomat.getCodiceConfermaOtp().getValue());
            return new ConfermaDrateTiaRequest(true, otp);
        } else if (bancomat.getCodiceConfermaSms() != null) {
            ConfirmationCode sms = new ConfirmationCode(bancomat.getCodiceConfermaSms().getValue());
            return new ConfermaDrateTiaRequest(false, sms);
        }
        return null;
    }

    /**
     * Same OTP-before-SMS selection as generaRequest, but drawing the codes from
     * generaConfermaPostIdentitel; the no-argument effettuaDispositiva uses it.
     */
    private ConfermaDrateTiaRequest generaRequestPostIdentitel() {
        ConfermaBlocco bancomat = riepilogoDispositivaViewModel.generaConfermaPostIdentitel();
        if (bancomat.getCodiceConfermaOtp() != null) {
            ConfirmationCode otp = new ConfirmationCode(bancomat.getCodiceConfermaOtp().getValue());
            return new ConfermaDrateTiaRequest(true, otp);
        } else if (bancomat.getCodiceConfermaSms() != null) {
            ConfirmationCode sms = new ConfirmationCode(bancomat.getCodiceConfermaSms().getValue());
            return new ConfermaDrateTiaRequest(false, sms);
        }
        return null;
    }

    /**
     * The header-message key is a literal string, so it must stay equal to the key the base class
     * reads. The target fragment is set with request code 0.
     */
    public static RiepilogoDrateTiaFragment newInstance(String idRapporto, ScrollingNestedParentFragment targetFragment, String headerInfoMessage) {
        RiepilogoDrateTiaFragment fragment = new RiepilogoDrateTiaFragment();
        Bundle args = new Bundle();
        args.putString(KEY_BUNDLE_ID_RAPPORTO, idRapporto);
        args.putString("it.bps.scrigno.features.common.KEY_HEADER_INFO_MESSAGE", headerInfoMessage);
        fragment.setArguments(args);
        fragment.setTargetFragment(targetFragment, 0);
        return fragment;
    }

    /**
     * Asks for the receipt with the idStampa stored by operazioneAggiuntivaEsito, so it needs a
     * completed confirm first; before one, the id passed is null. On success the response's text
     * is kept and the permission check decides when it is saved; errors go to gestisciKOVerifica.
     */
    @Override
    public void effettuaCondivisione() {
        showProgressDialog();

        riepilogoDrateTiaViewModel.quietanza(riepilogoDrateTiaViewModel.getIdStampa())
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

    /**
     * The no-argument variant builds its body with generaRequestPostIdentitel. Both variants send
     * the transaction id stored by verificaIdentitel and the account id from the arguments.
     */
    @Override
    public void effettuaDispositiva() {
        showProgressDialog();
        ConfermaDrateTiaRequest request = generaRequestPostIdentitel();
        riepilogoDrateTiaViewModel.effettuaDispositiva(mIdRapporto, getIdTransazione(), request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(generaSubscriberEffettua());
    }

    /**
     * This variant builds its body with generaRequest and passes the dialog on to the subscriber
     * from generaSubscriberEffettua(dialog).
     */
    @Override
    public void effettuaDispositiva(Dialog dialog) {
        showProgressDialog();
        ConfermaDrateTiaRequest request = generaRequest();
        riepilogoDrateTiaViewModel.effettuaDispositiva(mIdRapporto, getIdTransazione(), request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(generaSubscriberEffettua(dialog));
    }

    @Override
    public String getTagText() {
        return null;
    }

    @Override
    public Dispositive getTipo() {
        return Dispositive.BOLLO_AUTO;
    }

    @Override
    public boolean onBackPressed() {
        return true;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The initial list comes from the base class's risultato, so the summary shows it before
        // any confirm response replaces it.
        riepilogoDispositivaViewModel.setListaValori(risultato.getLista());
        initView();
    }

    @Override
    public SelectorLevel2Item selectorDefault() {
        return new SelectorLevel2Item(SelectorLevel2ItemType.DRATETIA, SelectorLevel2ItemType.DRATETIA.getDescription(), new Object());
    }

    @Override
    public String titoloEsito() {
        return getResources().getString(R.string.bollo_auto_riepilogo_titolo);
    }

    @Override
    public boolean evaluateTrusted(DettaglioContattoResponse data) {
        return false;
    }

    @Override
    public String titoloRiepilogo() {
        return getResources().getString(R.string.bollo_auto_riepilogo_titolo);
    }

    /**
     * getVerificaRequest() must return a VerificaDrateTiaRequest, or the cast fails. The
     * transaction id is stored before gestisciOKVerifica runs, so a later confirm can read it
     * through getIdTransazione().
     */
    @Override
    public void verificaIdentitel(Dialog dialog, String identitel) {
        VerificaDrateTiaRequest request = (VerificaDrateTiaRequest) getVerificaRequest();
        // The identity number is written into the shared request object just before it is sent.
        request.setNumeroIdentitel(identitel);
        showProgressDialog();
        riepilogoDrateTiaViewModel.verifica(mIdRapporto, request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BPSSubscriber(this, false) {

                    @Override
                    public void onError(Throwable error) {
                        super.onError(error);
                        gestisciKOVerifica();
                    }

                    @Override
                    public void onNext(Object o) {
                        // The cast assumes the manager emits a VerificaDrateTiaResponse.
                        VerificaDrateTiaResponse response = (VerificaDrateTiaResponse) o;
                        setIdTransazione(response.getIdTransazione());
                        gestisciOKVerifica(response.getIdTransazione(), o, dialog);
                    }
                });
    }

}
