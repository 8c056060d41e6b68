/*
 * Shows the detail of one banking item, which is an account movement, a card movement, a prepaid
 * card movement or an order, and lets the user act on it. A newInstance factory stores the item in
 * the arguments Bundle under a key for its kind. onCreateView then hands the item to the injected
 * view model, fills the views with the matching setter, hides the order-only buttons and sets the
 * title. The generate button fetches a receipt for an order or an accounting document for a
 * movement and keeps its content in one of two fields. verifyStoragePermissions shares that
 * content at once, or after onRequestPermissionsResult if the permission has to be asked for
 * first. The view model is injected in onCreate, so it must run before onCreateView and every
 * click handler.
 */
package it.bps.scrigno.features.controllare.dettagliomovimenti;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import it.bps.scrigno.entities.Disposizione;
import it.bps.scrigno.entities.Movimento;
import it.bps.scrigno.entities.MovimentoCarta;
import it.bps.scrigno.entities.MovimentoCartaPrepagata;
import it.bps.scrigno.entities.StatoDisposizione;
import it.bps.scrigno.entities.contabili.Contabile;
import it.bps.scrigno.entities.quietanza.QuietanzaResponse;
import it.bps.scrigno.features.help.NumeriUtiliFragment;
import it.bps.scrigno.features.landing.LandingPageActivity;
import it.bps.scrigno.helpers.dependency.ViewModelModule_ProvideDettaglioMovimentoViewModelFactory;
import it.bps.scrigno.helpers.features.BPSSubscriber;
import it.bps.scrigno.helpers.features.BaseDialogFragment;
import it.bps.scrigno.helpers.features.ProperBPSSubscriber;
import it.bps.scrigno.helpers.ui.BPSTextButton;
import it.bps.scrigno.helpers.ui.BPSTextView;
import it.bps.scrigno.helpers.utils.Utils;
import it.bps.scrigno.services.contabili.ContabiliAPIService;
import it.bps.scrigno.services.contabili.ContabiliManager;
import it.popso.SCRIGNOapp.R;

import java.math.BigDecimal;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

import app.di.DaggerAppComponent;
import app.di.ManagerModule;
import app.di.ViewModelModule;
import app.core.util.TextSpanFormatter;
import app.log.Logger;

@SuppressWarnings("deprecation")
public class DettaglioMovimentoFragment extends BaseDialogFragment {
    /**
     * Argument keys written by the newInstance factories. onCreateView checks the three movement
     * keys in a fixed order, and any Bundle without them is handled as an order.
     */
    public static final String BUNDLE_DISPOSIZIONE = "BUNDLE_DISPOSIZIONE";
    public static final String BUNDLE_ID_RAPPORTO = "BUNDLE_ID_RAPPORTO";
    public static final String BUNDLE_MOVIMENTO = "BUNDLE_MOVIMENTO";
    public static final String BUNDLE_MOVIMENTO_CARTA_PREPAGATA = "BUNDLE_MOVIMENTO_CARTA_PREPAGATA";
    public static final String BUNDLE_MOVIMENTO_CARTA = "BUNDLE_MOVIMENTO_CARTA";

    /**
     * Request code passed to requestPermissions; onRequestPermissionsResult acts only when this
     * same code comes back.
     */
    private static final int REQUEST_EXTERNAL_STORAGE = 1002;
    /**
     * Both storage permissions are requested together. The permission callback only reads the
     * first grant result, which belongs to the first entry here.
     */
    private static String[] PERMISSIONS_STORAGE = {
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    /**
     * Built with the fragment, so it posts to the looper of the thread that created it. The
     * accounting-document subscriber uses it to hide the progress dialog.
     */
    public Handler mHandler = new Handler();
    /**
     * Receipt content from the last order request, kept so the permission callback can still share
     * it after the dialog closes.
     */
    private String mLastShareContentCondividi;
    /**
     * Accounting-document content from the last movement request, shared by
     * verifyStoragePermissions or by the permission callback.
     */
    private String mLastShareContentContabile;

    /**
     * Set in onCreate, not by a field injector run elsewhere. It holds the current item and runs
     * every network call on this screen.
     */
    @Inject
    public DettaglioMovimentoViewModel dettaglioMovimentoViewModel;

    // region UI Fields
    @BindView(R.id.tipologia_movimento) public TextView txtTipologiaMovimento;

    @BindView(R.id.data_movimento) public TextView txtDataContabileMovimento;

    @BindView(R.id.dettaglio_titolo) public BPSTextView titolo;
    @BindView(R.id.data_valuta_movimento) public TextView txtDataValuta;

    @BindView(R.id.rapporto_movimento) public TextView txtRapportoMovimento;

    @BindView(R.id.importo_movimento) public TextView txtImportoMovimento;

    @BindView(R.id.descrizione_movimento) public TextView txtDescrizioneMovimento;

    @BindView(R.id.movimento_non_consolidato)
    public TextView txtMovimentoNonConsolidato;

    @BindView(R.id.stato_disposizione) public TextView txtStatoDisposizione;

    @BindView(R.id.dettaglio_back_button) public ImageView riepilogoBackButton;

    @BindView(R.id.movimento_contatta_help_desk)
    public TextView movimentoContattaHelpDesk;

    @BindView(R.id.separatore_contatta_help) public TextView separatoreContattaHelp;

    @BindView(R.id.aggiungi_rubrica_btn)
    public BPSTextButton aggiungiRubricaBtn;

    @BindView(R.id.aggiungi_veloci_btn)
    public BPSTextButton aggiungiVelociBtn;

    @BindView(R.id.detmovimento_ripeti_btn)
    public BPSTextButton ripetiBtn;

    @BindView(R.id.genera_contabile_btn)
    public BPSTextButton generaBtn;

    @BindView(R.id.detmovimento_annulla_btn)
    public BPSTextButton annullaBtn;
    // endregion

    // region Android default methods


    /**
     * OnCreate
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The builder's modules are assigned directly, so the view-model module wraps this
        // fragment and the manager module is new on every onCreate.
        DaggerAppComponent.Builder appComponent = DaggerAppComponent.builder();
        appComponent.viewModelModule = new ViewModelModule(this);
        appComponent.managerModule = new ManagerModule();

        DaggerAppComponent component = appComponent.build();
        // Builds the view model from the component's receipt manager, a new accounting manager
        // over the shared API client, the quick-operations manager and the configuration, then
        // stores it in dettaglioMovimentoViewModel.
        DettaglioMovimentoFragment_MembersInjector.injectDettaglioMovimentoViewModel(this,
            ViewModelModule_ProvideDettaglioMovimentoViewModelFactory.provideDettaglioMovimentoViewModel(
                component.viewModelModule, component.quietanzaManager(),
                new ContabiliManager(new ContabiliAPIService(component.apiClientProvider.get())),
                component.operazioniVelociManagerProvider.get(), component.configurationProvider.get()));
    }

    /**
     * OnRequestPermissionsResult
     *
     * @param requestCode  int
     * @param permissions  String[]
     * @param grantResults int[]
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
        @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only the storage request code is handled. Any other code is ignored after the superclass
        // call.
        switch (requestCode) {
            case REQUEST_EXTERNAL_STORAGE: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Uses the same test as generaContabile, so the share matches the content that
                    // was fetched: a PDF receipt for an order, otherwise the accounting document.
                    // If the user denies, nothing is shared, and the stored content stays until
                    // the next request replaces it.
                    if (getArguments().get(BUNDLE_DISPOSIZIONE) != null) {
                        Utils.sharePdfFile(getContext(), mLastShareContentCondividi, "ricevuta_quietanza.pdf");
                    } else {
                        Utils.shareContabile(getActivity(), mLastShareContentContabile);
                    }
                }
            }
        }
    }

    /**
     * VerifyStoragePermissions
     */
    public void verifyStoragePermissions() {
        // Check if we have write permission
        int writePermission = ContextCompat.checkSelfPermission(getActivity(),
            Manifest.permission.WRITE_EXTERNAL_STORAGE);

        // Only the write permission is checked. When it is already granted, sharing happens right
        // away, with no dialog or callback round-trip.
        if (writePermission != PackageManager.PERMISSION_GRANTED) {
            // We don't have permission so prompt the user
            requestPermissions(PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE);
        } else {
            // An order Bundle shares mLastShareContentCondividi as a PDF file. Any other Bundle
            // shares mLastShareContentContabile, so the field filled by the matching
            // generaContabile branch must be set first.
            if (getArguments().get(BUNDLE_DISPOSIZIONE) != null) {

                Utils.sharePdfFile(getContext(), mLastShareContentCondividi, "ricevuta_quietanza.pdf");
            } else {
                Utils.shareContabile(getActivity(), mLastShareContentContabile);
            }
        }
    }

    /**
     * On Create View
     *
     * @param inflater           LayoutInflater
     * @param container          ViewGroup
     * @param savedInstanceState Bundle
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
        Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dettaglio_movimento, container, false);
        // Binds the BindView fields. All the setters below need this, so it must come before them.
        ButterKnife.bind(this, view);

        // newInstance(Disposizione) never writes this key, so an order gets a null id here.
        String idRapporto = getArguments().getString(BUNDLE_ID_RAPPORTO, null);

        dettaglioMovimentoViewModel.setIdRapporto(idRapporto);

        Movimento movimento = (Movimento) getArguments().get(BUNDLE_MOVIMENTO);
        MovimentoCarta movimentoCarta = (MovimentoCarta) getArguments().get(BUNDLE_MOVIMENTO_CARTA);
        Disposizione disposizione = (Disposizione) getArguments().get(BUNDLE_DISPOSIZIONE);
        MovimentoCartaPrepagata movimentoCartaPrepagata =
            (MovimentoCartaPrepagata) getArguments().get(BUNDLE_MOVIMENTO_CARTA_PREPAGATA);

        // Only one branch runs. For example, a Bundle with both a movement and a card movement
        // shows the movement. The final else passes the order, which may be null if its factory
        // got null.
        if (movimento != null) {
            dettaglioMovimentoViewModel.setMovimento(movimento);

            setMovimentoConto(movimento);
        } else if (movimentoCarta != null) {
            dettaglioMovimentoViewModel.setMovimentoCarta(movimentoCarta);

            setMovimentoCarta(movimentoCarta);
        } else if (movimentoCartaPrepagata != null) {
            dettaglioMovimentoViewModel.setMovimentoCartaPrepagata(movimentoCartaPrepagata);

            setMovimentoCartaPrepagata(movimentoCartaPrepagata);
        } else {
            dettaglioMovimentoViewModel.setDisposizione(disposizione);

            setDisposizione(disposizione);
        }

        // Runs after the setter, so for movements it hides the repeat, address-book and
        // quick-operation buttons however the layout defined them.
        gestisciBottoni();
        // Relies on the view model already holding the order or movement, because the title
        // depends on which one was set.
        initView();

        return view;
    }

    @Override
    public boolean onBackPressed() {
        // Hardware back goes through the same path as the header arrow. True is returned on every
        // press.
        back();
        return true;
    }

    /**
     * GetTagText
     * @return String
     */
    @Override
    public String getTagText() {
        return null;
    }

    /**
     * WillShow
     *
     * @param willShow boolean
     */
    @Override
    public void willShow(boolean willShow) {

    }

    /**
     * gestisciBottoni
     */
    private void gestisciBottoni() {
        // For orders, nothing is hidden here, because gestisciBottoniDisposizione has already set
        // these buttons from the order's own flags.
        if(dettaglioMovimentoViewModel.getDisposizione() == null) {
            ripetiBtn.setVisibility(View.GONE);
            aggiungiRubricaBtn.setVisibility(View.GONE);
            aggiungiVelociBtn.setVisibility(View.GONE);
        }
    }
    // endregion

    // region UI Button Clicks

    /**
     * GeneraContabile
     *
     */
    @OnClick(R.id.genera_contabile_btn)
    public void generaContabile() {

        // Every path below must hide this dialog. Each onNext and onError calls
        // hideProgressDialog, directly or through mHandler.
        showProgressDialog();

        // Declared with a wildcard and a raw subscriber so the two branches, which emit different
        // types, can share the single subscribe call at the end.
        Observable<?> observable;
        BPSSubscriber subscriber;
        // This is the same argument test that verifyStoragePermissions and the permission callback
        // use to pick which stored content to share.
        if (getArguments().get(BUNDLE_DISPOSIZIONE) != null) {
            // The receipt stream is moved to the main thread, so onNext can hide the dialog and
            // start sharing directly.
            observable = dettaglioMovimentoViewModel.richiediQuietanza()
                .observeOn(AndroidSchedulers.mainThread());

            subscriber = new BPSSubscriber<QuietanzaResponse>(this, true) {
                @Override
                public void onNext(QuietanzaResponse quietanzaResponse) {
                    DettaglioMovimentoFragment.this.hideProgressDialog();
                    // The receipt must be stored before verifyStoragePermissions, because it may
                    // be shared right away.
                    mLastShareContentCondividi = quietanzaResponse.getQuietanza();
                    verifyStoragePermissions();
                }

                // Hides the dialog before the superclass handles the error.
                @Override public void onError(Throwable t) {
                    DettaglioMovimentoFragment.this.hideProgressDialog();
                    super.onError(t);
                }
            };

        } else {
            // Reads the account id and the id of the movement held by the view model. For orders
            // this branch is not reached.
            String idRapporto = dettaglioMovimentoViewModel.getIdRapporto();

            String idMovimento = dettaglioMovimentoViewModel.getMovimentoBase().getIdMovimento();

            // This stream is not moved to the main thread here, so the UI work in its callbacks is
            // posted through mHandler.
            observable = dettaglioMovimentoViewModel.generaContabile(idRapporto, idMovimento);

            subscriber = new BPSSubscriber<Contabile>(this, true, true) {
                @Override
                public void onNext(Contabile contabile) {
                    Logger.printDebug("CONTABILE: " + contabile.toString(), this);
                    // Stored before the share so verifyStoragePermissions, or the later permission
                    // callback, finds the new document and not an older one.
                    mLastShareContentContabile = contabile.getContabile();
                    verifyStoragePermissions();
                    // Hiding is posted to mHandler's looper, not run inline on the thread that
                    // delivered the result.
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            DettaglioMovimentoFragment.this.hideProgressDialog();
                        }
                    });
                }

                @Override
                public void onError(Throwable t) {
                    // Lets the superclass handle the error, then hides the dialog the same way as
                    // on success.
                    super.onError(t);
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            DettaglioMovimentoFragment.this.hideProgressDialog();
                        }
                    });
                }
            };
        }

        //noinspection unchecked
        observable.subscribe(subscriber);
    }

    /**
     * AggiungiVeloci
     */
    @OnClick(R.id.aggiungi_veloci_btn)
    public void aggiungiVeloci() {

        showProgressDialog();

        // The view model reports whether the item is now a quick operation. The result is handled
        // on the main thread because it changes the button.
        dettaglioMovimentoViewModel.aggiungiVeloci().observeOn(AndroidSchedulers.mainThread())
            .subscribe(new ProperBPSSubscriber<Boolean>(this, true) {
                @Override
                public void onNext(Boolean isOperazioneVeloce) {
                    // Relabels the button and enables it only when the result is false. For
                    // example, true shows the already-added text on a disabled button.
                    setupAggiungiButton(isOperazioneVeloce);

                    if (isOperazioneVeloce)
                        Toast.makeText(getActivity(), getString(R.string.operazioni_veloci_result_success),
                            Toast.LENGTH_LONG).show();
                }
            });
    }

    /**
     * AggiungiRubrica
     */
    @OnClick(R.id.aggiungi_rubrica_btn)
    public void aggiungiRubrica() {
    }

    //endregion

    /**
     * Ripeti Movimento
     */
    @OnClick(R.id.detmovimento_ripeti_btn)
    public void ripeti() {
        // Does nothing for movements, which never show this button. The cast assumes the host is
        // LandingPageActivity.
        if (dettaglioMovimentoViewModel.getDisposizione() != null) {
            ((LandingPageActivity) getActivity()).hideObteMex(dettaglioMovimentoViewModel.getDisposizione());
        }
    }

    @OnClick(R.id.dettaglio_back_button)
    public void back() {
        // Removes the top back-stack entry first, then asks the host to toggle the detail
        // container with both flags false.
        getActivity().getSupportFragmentManager().popBackStack();
        ((LandingPageActivity) getActivity()).toggleDettagliContainer(false, false);
    }

    /**
     * Reached only through the help-desk link, which the card setters attach when a movement is
     * suspended.
     */
    private void apriNumeriUtili() {
        NumeriUtiliFragment fragment = NumeriUtiliFragment.newInstance(true, false);

        final LandingPageActivity fragmentActivity = (LandingPageActivity) DettaglioMovimentoFragment.this.getActivity();

        FragmentTransaction fragmentTransaction =
            fragmentActivity.getSupportFragmentManager().beginTransaction();
        // Added, not replaced, into the contact-center container. The tag and back-stack name
        // match, so back removes this fragment.
        fragmentTransaction.add(R.id.container_sub_fragment_contact_center, fragment,
            "CONTAINER_SUB_FRAGMENT_CONTACT_CENTER");
        fragmentTransaction.addToBackStack("CONTAINER_SUB_FRAGMENT_CONTACT_CENTER");
        fragmentTransaction.commit();

        // Shows the container only after the transaction is committed.
        fragmentActivity.toggleNumeriUtiliContainer(true, true);
    }

    // region Setting utils

    /**
     * initView
     */
    private void initView() {
        // Both titles share the first part. Only the second part differs between orders and
        // movements.
        if(dettaglioMovimentoViewModel.getDisposizione() != null) {
            TextSpanFormatter.applyTwoPartFonts(titolo,
                getResources().getString(R.string.dettaglio_movimento_titolo_iniziale),
                getResources().getString(R.string.dettaglio_movimento_titolo_finale_disposizione));
        } else {
            TextSpanFormatter.applyTwoPartFonts(titolo,
                getResources().getString(R.string.dettaglio_movimento_titolo_iniziale),
                getResources().getString(R.string.dettaglio_movimento_titolo_finale));
        }
    }

    /**
     * NewInstance
     *
     * @param disposizione Disposizione
     * @return DettaglioMovimentoFragment
     */
    public static DettaglioMovimentoFragment newInstance(Disposizione disposizione) {
        Bundle args = new Bundle();
        // A null order writes no key, and onCreateView then takes its final branch.
        if (disposizione != null) {
            args.putSerializable(BUNDLE_DISPOSIZIONE, disposizione);
        }
        DettaglioMovimentoFragment fragment = new DettaglioMovimentoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * NewInstance
     *
     * @param movimento Movimento
     * @return DettaglioMovimentoFragment
     */
    public static DettaglioMovimentoFragment newInstance(Movimento movimento, String idRapporto) {
        Bundle args = new Bundle();

        // A null movement leaves the key out, and the account id is stored in either case.
        if (movimento != null) {
            args.putSerializable(BUNDLE_MOVIMENTO, movimento);
        }
        args.putString(BUNDLE_ID_RAPPORTO, idRapporto);

        DettaglioMovimentoFragment fragment = new DettaglioMovimentoFragment();
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * NewInstance
     *
     * @param movimento MovimentoCarta
     * @return DettaglioMovimentoFragment
     */
    public static DettaglioMovimentoFragment newInstance(MovimentoCarta movimento,
        String idRapporto) {
        Bundle args = new Bundle();

        // Same pattern as the account-movement factory: a null card movement leaves its key out,
        // so onCreateView picks the next kind or the order branch.
        if (movimento != null) {
            args.putSerializable(BUNDLE_MOVIMENTO_CARTA, movimento);
        }
        args.putString(BUNDLE_ID_RAPPORTO, idRapporto);

        DettaglioMovimentoFragment fragment = new DettaglioMovimentoFragment();
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * NewInstance
     *
     * @param movimento MovimentoCartaPrepagata
     * @return DettaglioMovimentoFragment
     */
    public static DettaglioMovimentoFragment newInstance(final MovimentoCartaPrepagata movimento,
        String idRapporto) {
        Bundle args = new Bundle();

        // With this key present and the two earlier movement keys absent, onCreateView shows the
        // prepaid-card layout.
        if (movimento != null) {
            args.putSerializable(BUNDLE_MOVIMENTO_CARTA_PREPAGATA, movimento);
        }
        args.putString(BUNDLE_ID_RAPPORTO, idRapporto);

        DettaglioMovimentoFragment fragment = new DettaglioMovimentoFragment();
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * SetStato
     *
     * @param stato StatoDisposizione
     * @param stringResId int
     * @param txt TextView
     */
    private void setStato(StatoDisposizione stato, int stringResId, TextView txt) {
        // Makes the status view visible and takes both its text and its color from the status
        // value.
        txt.setVisibility(View.VISIBLE);
        txt.setText(stato.getValue());
        txt.setTextColor(ContextCompat.getColor(txt.getContext(), stato.getColorResId()));
    }

    private void setupAggiungiButton(boolean isOperazioneVeloce) {
        // The label and the enabled state come from the same flag, so an item that is already a
        // quick operation cannot be added twice from here.
        String message = isOperazioneVeloce ?
            getString(R.string.operazioni_veloci_already_added) :
            getString(R.string.dettaglio_movimento_aggiungi_veloci);

        aggiungiVelociBtn.setText(message);

        aggiungiVelociBtn.setEnabled(!isOperazioneVeloce);
    }

    private String getTipologia() {
        // Needs an order in the view model. It throws if only a movement was set.
        return dettaglioMovimentoViewModel.getDisposizione().getTipoCodice().getCode();
    }

    // endregion

    // region Gestione Bottoni in base all disposizione

    /**
     * GestisciBottoniDisposizione in base allo stato della disposizione
     *
     * @param disposizione item
     */
    private void gestisciBottoniDisposizione(Disposizione disposizione) {
        // Each helper sets one button from the order's own flags, and the add button also depends
        // on a view-model setting.
        gestisciBottoneAggiungi(disposizione);

        gestisciBottoneRipeti(disposizione);

        gestisciBottoneCondividi(disposizione);

        gestisciBottoneAggiungiRubrica(disposizione);
    }

    /**
     * GestisciBottoneAggiungi
     *
     * @param disposizione item
     */
    private void gestisciBottoneAggiungi(Disposizione disposizione) {

        // Visible only when all three hold: quick operations are enabled in the view model, the
        // order allows it, and its status is ESEGUITO. Any other status hides the button.
        aggiungiVelociBtn.setVisibility(
            (dettaglioMovimentoViewModel.areOperazioniVelociEnabled() &&
                disposizione.operazioneVelocePermessa() &&
                disposizione.getStatoCodice().equals(StatoDisposizione.ESEGUITO)) ?
                View.VISIBLE :
                View.GONE);

        // The label and enabled state are set even when the button is hidden, so they are already
        // correct if it is shown.
        setupAggiungiButton(disposizione.isOperazioneVeloce());
    }

    /**
     * GestisciBottoneRipeti
     *
     * @param disposizione item
     */
    private void gestisciBottoneRipeti(Disposizione disposizione) {
        // Repeat appears only when the order allows it, and it leads to ripeti.
        ripetiBtn.setVisibility(disposizione.ripetiPermesso() ? View.VISIBLE : View.GONE);
    }

    /**
     * GestisciBottoneCondividi
     *
     * @param disposizione item
     */
    private void gestisciBottoneCondividi(Disposizione disposizione) {
        // The generate button doubles as the share button for orders. When it is hidden, its label
        // stays as the layout set it.
        generaBtn.setVisibility((disposizione.condivisionePermessa()) ? View.VISIBLE : View.GONE);
        if (disposizione.condivisionePermessa()) {
            generaBtn.setText(getResources().getString(R.string.dettaglio_movimento_condividi));
        }
    }

    /**
     * GestisciBottoneAggiungiRubrica
     *
     * @param disposizione item
     */
    private void gestisciBottoneAggiungiRubrica(Disposizione disposizione) {
        // The address-book button is hidden for every order, whatever its flags.
        aggiungiRubricaBtn.setVisibility(View.GONE);
    }
    // endregion

    // region Differenziazione Bottoni per tipologia movimento

    /**
     * SetDisposizione
     *
     * @param disposizione item
     */
    public void setDisposizione(Disposizione disposizione) {
        // Movimento disposizione
        txtTipologiaMovimento.setText(disposizione.getTipoCodice().getCode().toUpperCase());
        // The date comes from the view model's order, the same object onCreateView set just before
        // this call.
        txtDataContabileMovimento.setText(getResources().getString(R.string.dettaglio_movimenti_data_template,
                                                                   Utils.formatDate(dettaglioMovimentoViewModel.getDisposizione().getDataInvio())));

        // Orders use the plain amount format with a black color, while movements use a signed
        // amount with a color chosen by sign.
        txtImportoMovimento.setText(TextSpanFormatter.formatAmount(disposizione.getImporto()
            .getImporto()));

        // Orders hide the help-desk link, the description, the not-yet-posted note and the value
        // date, and they show the account code instead.
        movimentoContattaHelpDesk.setVisibility(View.GONE);
        separatoreContattaHelp.setVisibility(View.GONE);
        txtImportoMovimento.setTextColor(Color.BLACK);
        txtRapportoMovimento.setVisibility(View.VISIBLE);
        txtRapportoMovimento.setText(disposizione.getCodiceRapporto());
        txtDescrizioneMovimento.setVisibility(View.GONE);
        txtMovimentoNonConsolidato.setVisibility(View.GONE);
        // Sets the order's buttons before gestisciBottoni runs, and that method then leaves them
        // alone for orders.
        gestisciBottoniDisposizione(disposizione);

        // Shows the status with its own text and color on the order status view.
        setStato(disposizione.getStatoCodice(),
            disposizione.getStatoDescrizione(), txtStatoDisposizione);

        txtDataValuta.setVisibility(View.GONE);
    }

    /**
     * SetMovimentoCarta
     *
     * @param movimentoCarta item
     */
    public void setMovimentoCarta(MovimentoCarta movimentoCarta) {
        txtTipologiaMovimento.setText(movimentoCarta.getCausale());
        String dataValuta = getString(R.string.dettaglio_movimento_data_valuta);
        // The value-date line shows the operation date, placed inside the shared date template.
        txtDataValuta.setText(dataValuta + " "
                                             + getResources().getString(R.string.dettaglio_movimenti_data_template,
                                                                              Utils.formatDate(movimentoCarta.getDataOperazione())));
        txtImportoMovimento.setText(getResources().getString(R.string.pagare_valoreprefix,
            TextSpanFormatter.formatSigned(movimentoCarta.getImporto())));

        // Zero counts as positive. For example, 0.00 is shown in the positive color and -12.50 in
        // the negative one.
        if (movimentoCarta.getImporto().compareTo(BigDecimal.ZERO) >= 0) {
            txtImportoMovimento.setTextColor(
                ContextCompat.getColor(getContext(), R.color.progress_positive));
        } else {
            txtImportoMovimento.setTextColor(
                ContextCompat.getColor(getContext(), R.color.progress_negative));
        }

        txtDataContabileMovimento.setText(
            getResources().getString(R.string.dettaglio_movimento_data_contabile)
                + " "
                + Utils.formatDate(movimentoCarta.getDataContabile()));
        txtDescrizioneMovimento.setText(movimentoCarta.getDescrizione());
        // The not-yet-posted note is shown only while the movement is not posted, and its text is
        // the movement's status description.
        txtMovimentoNonConsolidato.setVisibility(movimentoCarta.isContabilizzato() ? View.GONE : View.VISIBLE);

        // Card movements never offer the generate button.
        generaBtn.setVisibility(View.GONE);
        txtMovimentoNonConsolidato.setText(movimentoCarta.getStatoDescrizione());
        // A suspended movement gets the help-desk link and its separator, and the link opens the
        // contact-center page. Otherwise both keep their layout visibility.
        if (movimentoCarta.isSospeso()) {
            movimentoContattaHelpDesk.setVisibility(View.VISIBLE);
            separatoreContattaHelp.setVisibility(View.VISIBLE);
            movimentoContattaHelpDesk.setOnClickListener(view -> apriNumeriUtili());
        }
    }

    /**
     * SetMovimentoCartaPrepagata
     *
     * @param movimentoCartaPrepagata item
     */
    public void setMovimentoCartaPrepagata(MovimentoCartaPrepagata movimentoCartaPrepagata) {
        txtTipologiaMovimento.setText(movimentoCartaPrepagata.getCausale());
        txtDataContabileMovimento.setText(
            getResources().getString(R.string.dettaglio_movimento_data_contabile)
                + " "
                + Utils.formatDate(movimentoCartaPrepagata.getDataContabile()));
        // The value-date line uses the operation date, as for card movements.
        txtDataValuta.setText(
            getResources().getString(R.string.dettaglio_movimento_data_valuta)
                + " "
                + Utils.formatDate(movimentoCartaPrepagata.getDataOperazione()));
        txtImportoMovimento.setText(getResources().getString(R.string.pagare_valoreprefix,
            TextSpanFormatter.formatSigned(movimentoCartaPrepagata.getImporto())));

        // The color is chosen by sign, the same rule as for card movements, so zero is shown as
        // positive.
        if (movimentoCartaPrepagata.getImporto().compareTo(BigDecimal.ZERO) >= 0) {
            txtImportoMovimento.setTextColor(
                ContextCompat.getColor(getContext(), R.color.progress_positive));
        } else {
            txtImportoMovimento.setTextColor(
                ContextCompat.getColor(getContext(), R.color.progress_negative));
        }

        // Shown only while the movement is not yet posted, with the status description as its
        // text.
        txtMovimentoNonConsolidato.setVisibility(movimentoCartaPrepagata.isContabilizzato() ? View.GONE : View.VISIBLE);
        txtMovimentoNonConsolidato.setText(movimentoCartaPrepagata.getStatoDescrizione());
        txtDescrizioneMovimento.setText(movimentoCartaPrepagata.getDescrizione());

        // Prepaid movements never offer the generate button. A suspended one gets the help-desk
        // link instead.
        generaBtn.setVisibility(View.GONE);
        if (movimentoCartaPrepagata.isSospeso()) {
            movimentoContattaHelpDesk.setVisibility(View.VISIBLE);
            separatoreContattaHelp.setVisibility(View.VISIBLE);
            movimentoContattaHelpDesk.setOnClickListener(view -> apriNumeriUtili());
        }
    }

    /**
     * SetMovimentoConto
     *
     * @param movimento item
     */
    public void setMovimentoConto(Movimento movimento) {
        txtTipologiaMovimento.setText(movimento.getCausaleDescrizione());
        txtDataValuta.setText(
            getResources().getString(R.string.dettaglio_movimento_data_valuta)
                + " "
                + Utils.formatDate(movimento.getDataValuta()));
        // Uses the amount template with the plain amount format, the same formatter that orders
        // use.
        txtImportoMovimento.setText(getResources().getString(R.string.saldo_listamovimenti_importo,
            TextSpanFormatter.formatAmount(movimento.getImporto())));
        movimentoContattaHelpDesk.setVisibility(View.GONE);
        separatoreContattaHelp.setVisibility(View.GONE);

        // Uses the signed amount with the value prefix, the same format as the card movements.
        txtImportoMovimento.setText(
            getResources().getString(R.string.pagare_valoreprefix,
                TextSpanFormatter.formatSigned(movimento.getImporto())));

        // The sign decides the color, with zero shown as positive, as for the cards.
        if (movimento.getImporto().compareTo(BigDecimal.ZERO) >= 0) {
            txtImportoMovimento.setTextColor(
                ContextCompat.getColor(getContext(), R.color.progress_positive));
        } else {
            txtImportoMovimento.setTextColor(
                ContextCompat.getColor(getContext(), R.color.progress_negative));
        }

        txtMovimentoNonConsolidato.setVisibility(movimento.isContabilizzato() ? View.GONE : View.VISIBLE);
        // An accounting document can be requested only for a posted movement. An unposted one
        // shows the note and hides the button.
        generaBtn.setVisibility(movimento.isContabilizzato() ? View.VISIBLE : View.GONE);
        txtDataContabileMovimento.setText(
            getResources().getString(R.string.dettaglio_movimento_data_contabile)
                + " "
                + Utils.formatDate(movimento.getDataContabile()));
        // Account movements use their own description field, and the help-desk link stays hidden
        // whatever their status.
        txtDescrizioneMovimento.setText(movimento.getDescrizioneMovimento());

    }
    //endregion
}
