/*
 * Shows one address-book contact: a header with initials, tax code, email and name, then a row for
 * each saved payment detail. onCreateView reads the launch arguments and either renders a
 * ready-made response or starts one of four view-model lookups. Each lookup's result or error is
 * handed to a runnable on the UI thread. gestioneOKDettaglio stores the response in the view model
 * and rebuilds the rows from that stored copy. Tapping a row returns the chosen detail to the
 * hosting RubricaActivity. A blocking alert appears when the contact is flagged as out of norm.
 */
package it.bps.scrigno.features.contatto;

import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import it.bps.scrigno.entities.enumeration.TipoDettaglioContatto;
import it.bps.scrigno.entities.rubrica.Beneficiario;
import it.bps.scrigno.entities.rubrica.Carta;
import it.bps.scrigno.entities.rubrica.Contatto;
import it.bps.scrigno.entities.rubrica.DettaglioContattoResponse;
import it.bps.scrigno.entities.rubrica.Targa;
import it.bps.scrigno.entities.rubrica.Telefono;
import it.bps.scrigno.features.rubrica.RubricaActivity;
import it.bps.scrigno.features.rubrica.RubricaModifyDetailFragment;
import it.bps.scrigno.helpers.application.AndroidApplication;
import it.bps.scrigno.helpers.features.BPSSubscriber;
import it.bps.scrigno.helpers.features.BaseDialogFragment;
import it.bps.scrigno.helpers.ui.BPSTextView;
import it.bps.scrigno.helpers.ui.BoxDettaglioContatto;
import it.bps.scrigno.helpers.ui.ButtonCircleText;
import it.bps.scrigno.helpers.ui.tooltip.ToolTipLayout;
import it.bps.scrigno.helpers.utils.Utils;
import it.popso.SCRIGNOapp.R;

import java.util.Objects;

import javax.inject.Inject;

import app.rubrica.dettaglio.DettaglioClearRunnable;
import app.rubrica.dettaglio.DettaglioClearRunnableB;
import app.rubrica.dettaglio.DettaglioClearRunnableC;
import app.rubrica.dettaglio.DettaglioClearRunnableD;
import app.rubrica.dettaglio.DettaglioFindOkRunnable;
import app.rubrica.dettaglio.DettaglioOkRunnable;
import app.rubrica.dettaglio.DettaglioOkRunnableB;
import app.rubrica.dettaglio.DettaglioCancelListener;
import app.di.DaggerAppComponent;
import app.di.ManagerModule;
import app.di.ViewModelModule;

/**
 * Dialog fragment for the detail screen. Its state is the two possible inputs (contatto or
 * dettaglioContatto) plus flags read from the arguments. The rendered data lives in the injected
 * view model, not in this class.
 */
public class DettaglioContattoFragment extends BaseDialogFragment {
    /**
     * Argument keys read in onCreateView. Finish-on-back and its-me default to false, the
     * out-of-norm check defaults to true, and the two object keys may be absent.
     */
    public static final String BUNDLE_CONTATTO = "BUNDLE_CONTATTO";
    public static final String BUNDLE_FINISH_RUBRICA_ON_BACK = "BUNDLE_FINISH_RUBRICA_ON_BACK";
    public static final String BUNDLE_DETTAGLIO_CONTATTO = "BUNDLE_DETTAGLIO_CONTATTO";
    public static final String BUNDLE_CHECK_FUORI_NORMA = "BUNDLE_CHECK_FUORI_NORMA";
    public static final String BUNDLE_ITS_ME = "BUNDLE_ITS_ME";

    @BindView(R.id.image_profilo) public ButtonCircleText imageProfilo;
    @BindView(R.id.container_cf_contatto) public ViewGroup containerCfContatto;
    @BindView(R.id.cf_contatto) public BPSTextView cfContatto;
    @BindView(R.id.container_mail_contatto) public ViewGroup containerMailContatto;
    @BindView(R.id.mail_contatto) public BPSTextView mailContatto;
    @BindView(R.id.container_nome_contatto) public ViewGroup containerNomeContatto;
    @BindView(R.id.nome_contatto) public BPSTextView nomeContatto;
    @BindView(R.id.container_cognome_contatto) public ViewGroup containerCognomeContatto;
    @BindView(R.id.cognome_contatto) public BPSTextView cognomeContatto;
    @BindView(R.id.container_dettagli_contatti) public ViewGroup containerDettagli;
    @BindView(R.id.layout_dettagli_contatti) public View layoutDettagliContatti;
    @BindView(R.id.layout_no_dettagli_contatti) public View layoutNoDettagliContatti;
    @BindView(R.id.contatto_aggiungi_dettagli_label) public BPSTextView contattoAggiungiDettagliLabel;
    @BindView(R.id.tooltip_container) public ToolTipLayout tooltipContainer;
    @BindView(R.id.modify_detail_button) public TextView mModifyDettaglioButton;
    @BindView(R.id.detail_scroll_view) public ScrollView mScroll;

    private View rootView;
    private DettaglioContattoResponse dettaglioContatto;
    private Contatto contatto;
    private RubricaActivity mActivity;
    private boolean mFinishOnBack;
    /**
     * Set to true only when the contact has no usable contact id and is searched by name or
     * denomination. Back then finishes the activity, and no row gets a click listener.
     */
    private boolean mIsStandAlone = false;
    /**
     * When false, showAlertDialog builds nothing, even for an out-of-norm contact.
     */
    private boolean mCheckFuorinorma;
    private boolean mItsMe;
    @Inject
    public DettaglioContattoViewModel dettaglioContattoViewModel;
    /**
     * A Handler made with no arguments binds to the looper of the thread that creates the
     * fragment. gestioneOKDettaglio posts its rendering work through it.
     */
    private Handler mHandler = new Handler();

    /**
     * Kept so that a second out-of-norm response does not stack another alert on one already
     * showing.
     */
    private AlertDialog mAlertMessageCredential;

    @Override
    public String getTagText() {
        return null;
    }

    @Override
    public void willShow(boolean visible) {

    }


    /**
     * The arguments must be non-null, because onCreateView reads booleans from them without a
     * check. With neither BUNDLE_CONTATTO nor BUNDLE_DETTAGLIO_CONTATTO set, nothing is loaded or
     * rendered.
     */
    public static DettaglioContattoFragment newInstance(Bundle args) {
        DettaglioContattoFragment fragment = new DettaglioContattoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Builds the component by hand and injects a view model made from its repository and manager
     * provider. This must happen before onCreateView, which uses dettaglioContattoViewModel right
     * away.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DaggerAppComponent.Builder builder = DaggerAppComponent.builder();
        builder.viewModelModule = new ViewModelModule(this);
        builder.managerModule = new ManagerModule();
        DaggerAppComponent unaComponente = builder.build();
        DettaglioContattoFragment_MembersInjector.injectDettaglioContattoViewModel(this,
                new DettaglioContattoViewModel(unaComponente.repository(), unaComponente.managerProvider.get()));
        // This is a static AppCompat switch, so it turns on vector loading from resources for the
        // whole process, not just this screen.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    private void formattaLabelNoDettagli() {
    }

    @OnClick(R.id.dettaglio_contatto_back)
    public void back() {
        // The on-screen back arrow goes through the activity's own back handling, the same path as
        // the system back key.
        getActivity().onBackPressed();
    }

    @Override
    public boolean onBackPressed() {
        // Returns true after finishing the host activity when the screen was opened standalone or
        // with finish-on-back set. Returns false to let the caller handle back normally.
        if (mIsStandAlone || mFinishOnBack) {
            getActivity().finish();
            return true;
        } else {
            return false;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_dettaglio_contatto, container, false);
        ButterKnife.bind(this, rootView);
        formattaLabelNoDettagli();
        // These flags must be read before the lookup below, because the rendering paths depend on
        // mItsMe and mCheckFuorinorma.
        mFinishOnBack = getArguments().getBoolean(BUNDLE_FINISH_RUBRICA_ON_BACK, false);
        mCheckFuorinorma = getArguments().getBoolean(BUNDLE_CHECK_FUORI_NORMA, true);
        mItsMe = getArguments().getBoolean(BUNDLE_ITS_ME, false);
        this.contatto = (Contatto) getArguments().get(DettaglioContattoFragment.BUNDLE_CONTATTO);
        dettaglioContatto = (DettaglioContattoResponse) getArguments().get(DettaglioContattoFragment.BUNDLE_DETTAGLIO_CONTATTO);
        LinearLayout titleLayout = (LinearLayout) rootView.findViewById(R.id.dettaglio_contatto_linear_layout);
        // For one's own contact, the title is bolded over its last 9 characters on tablets and its
        // last 7 on phones. For example, a 20-character string gets the span from index 11 to 20
        // on a tablet.
        if (mItsMe) {
            TextView mTitleText = (TextView) rootView.findViewById(R.id.contact_title_text);
            SpannableStringBuilder textSpan = new SpannableStringBuilder(getString(R.string.my_contact_upper_case));
            if (Utils.isTablet(getContext(), getResources())) {
                textSpan.setSpan(new StyleSpan(Typeface.BOLD), textSpan.length() - 9, textSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                textSpan.setSpan(new StyleSpan(Typeface.BOLD), textSpan.length() - 7, textSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            mTitleText.setText(textSpan);
        }
        // Chooses the lookup. Ids 3 and 12 take the two-id overload. Rubrica id 0 with contact id
        // 12 passes 12 to the single-id overload. With no positive contact id, the contact is
        // searched by name and surname for a PERSONA_FISICA, otherwise by denomination.
        if (this.contatto != null) {
            if (contatto.getIdRubricaAppartenenza() > 0 && contatto.getIdContatto() > 0)
                effettuaChiamataDettaglio(contatto.getIdRubricaAppartenenza(), contatto.getIdContatto());
            else if (contatto.getIdRubricaAppartenenza() <= 0 && contatto.getIdContatto() > 0)
                effettuaChiamataDettaglio(contatto.getIdContatto());
            else {
                if ("PERSONA_FISICA".equals(this.contatto.getNaturaGiuridica())) {
                    effettuaChiamataDettaglio(contatto.getNome(), contatto.getCognome());
                } else {
                    // ricerca per ragione sociale
                    effettuaChiamataDettaglio(contatto.getDenominazione());
                }
                // A contact found only by search is shown read-only: editing is hidden and
                // mIsStandAlone turns off row selection.
                mModifyDettaglioButton.setVisibility(View.GONE);
                mIsStandAlone = true;
            }
        } else if (dettaglioContatto != null) {
            gestioneOKDettaglio(dettaglioContatto);
        }
        // Tooltips shown by the non-modifiable rows live in tooltipContainer. Taps on the title,
        // the avatar or the scroll content dismiss them when any are present.
        titleLayout.setOnClickListener(v -> {
            if (tooltipContainer.getChildCount() != 0) {
                tooltipContainer.hideTooltips();
            }
        });
        imageProfilo.setOnClickListener(v -> {
            if (tooltipContainer.getChildCount() != 0) {
                tooltipContainer.hideTooltips();
            }
        });
        mScroll.getChildAt(0).setOnClickListener(v -> {
            if (tooltipContainer.getChildCount() != 0) {
                tooltipContainer.hideTooltips();
            }
        });
        // The fragment is registered with the view model before getMassimaliFidati is called. The
        // result of that call is not used in this class.
        dettaglioContattoViewModel.setIBaseFragment(this);
        dettaglioContattoViewModel.getMassimaliFidati();
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // An out-of-norm contact cannot be edited, so the button is hidden. A null contatto, as in
        // the dettaglio-only path, still gets the edit button.
        if (contatto != null && contatto.isFuoriNorma()) {
            mModifyDettaglioButton.setVisibility(View.GONE);
        } else {
            // The cast fails with a ClassCastException unless the host is a RubricaActivity.
            mActivity = (RubricaActivity) getActivity();
            Typeface font = AndroidApplication.getFontAwesome();
            mModifyDettaglioButton.setTypeface(font);
            mModifyDettaglioButton.setOnClickListener(v -> {
                // The response is read from the view model at click time, so the editor receives
                // whatever was loaded most recently.
                BaseDialogFragment fragment = RubricaModifyDetailFragment.newInstance(dettaglioContattoViewModel.getDettaglioRubricaResponse(), mItsMe);
                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                // The editor slides up over this screen. Adding it to the back stack under its
                // default tag lets back pop it and reveal this detail again.
                fragmentTransaction.setCustomAnimations(R.anim.slide_up_activity, R.anim.stay_activity, R.anim.stay_activity, R.anim.slide_down_activity);
                fragmentTransaction.addToBackStack(fragment.getDefaultTag());
                Objects.requireNonNull(mActivity);
                fragmentTransaction.add(R.id.content_detail, fragment, fragment.getDefaultTag());
                fragmentTransaction.commit();
            });
        }

    }

    /**
     * Entry point for every successful result. Work is posted to mHandler, so it runs after the
     * current message. A null response is ignored. The response is stored in the view model before
     * gestisciDettaglio runs, because the row loops read the stored copy, not the parameter.
     */
    public void gestioneOKDettaglio(DettaglioContattoResponse response) {
        mHandler.post(() -> {
            if (response != null) {
                dettaglioContattoViewModel.setDettaglioRubricaResponse(response);
                clearDettaglio();
                gestisciDettaglio(response);
                mScroll.setVisibility(View.VISIBLE);
                // The alert is skipped for one's own contact. Otherwise it appears only when the
                // argument contatto is out of norm, never on the dettaglio-only path.
                if (!mItsMe) {
                    if (contatto != null && contatto.isFuoriNorma()) {
                        showAlertDialog();
                    }
                }
            }
        });
    }

    /**
     * Single-id lookup. The progress dialog is shown first. On error, the base subscriber runs,
     * the loader is hidden if this subscriber was built to hide it, and the fragment is handed to
     * a runnable on the UI thread. Each onNext result goes to a runnable together with the
     * fragment.
     */
    private void effettuaChiamataDettaglio(long idRubrica) {
        showProgressDialog();
        dettaglioContattoViewModel.getDettaglioRubrica(idRubrica).subscribe(new BPSSubscriber(this, true) {
            @Override
            public void onError(final Throwable e) {
                super.onError(e);
                if (hideLoaderOnCompleted) {
                    hideProgressDialogThreadUI();
                }
                getActivity().runOnUiThread(new DettaglioClearRunnableB(DettaglioContattoFragment.this));
            }

            @Override
            public void onNext(Object response) {
                getActivity().runOnUiThread(new DettaglioOkRunnableB(DettaglioContattoFragment.this, response));
            }
        });
    }

    /**
     * Lookup by address-book id and contact id, with the same progress and error handling as the
     * single-id overload. refresh() also uses this overload.
     */
    private void effettuaChiamataDettaglio(long idRubrica, long idContatto) {
        showProgressDialog();
        dettaglioContattoViewModel.getDettaglioRubrica(idRubrica, idContatto).subscribe(new BPSSubscriber(this, true) {
            @Override
            public void onError(final Throwable e) {
                super.onError(e);
                if (hideLoaderOnCompleted) {
                    hideProgressDialogThreadUI();
                }
                getActivity().runOnUiThread(new DettaglioClearRunnable(DettaglioContattoFragment.this));
            }

            @Override
            public void onNext(Object response) {
                getActivity().runOnUiThread(new DettaglioOkRunnable(DettaglioContattoFragment.this, response));
            }
        });
    }

    /**
     * Search by first and last name. Its success runnable is the same class the denomination
     * search uses, while its error runnable is different.
     */
    private void effettuaChiamataDettaglio(String nome, String cognome) {
        showProgressDialog();
        dettaglioContattoViewModel.getDettaglioRubricaByName(nome, cognome).subscribe(new BPSSubscriber(this, true) {
            @Override
            public void onError(final Throwable e) {
                super.onError(e);
                if (hideLoaderOnCompleted) {
                    hideProgressDialogThreadUI();
                }
                getActivity().runOnUiThread(new DettaglioClearRunnableC(DettaglioContattoFragment.this));
            }

            @Override
            public void onNext(Object response) {
                getActivity().runOnUiThread(new DettaglioFindOkRunnable(DettaglioContattoFragment.this, response));
            }
        });
    }

    /**
     * Search by company name. The parameter contatto hides the field of the same name inside this
     * method.
     */
    private void effettuaChiamataDettaglio(String contatto) {
        showProgressDialog();
        dettaglioContattoViewModel.getDettaglioRubricaByRagioneSociale(contatto).subscribe(new BPSSubscriber(this, true) {
            @Override
            public void onError(final Throwable e) {
                super.onError(e);
                if (hideLoaderOnCompleted) {
                    hideProgressDialogThreadUI();
                }
                getActivity().runOnUiThread(new DettaglioClearRunnableD(DettaglioContattoFragment.this));
            }

            @Override
            public void onNext(Object response) {
                getActivity().runOnUiThread(new DettaglioFindOkRunnable(DettaglioContattoFragment.this, response));
            }
        });
    }

    /**
     * Nulls both detail lists on the given response and returns that same object.
     */
    private DettaglioContattoResponse createFakeEmptyContact(DettaglioContattoResponse response) {
        response.setDettagliModificabili(null);
        response.setDettagliNonModificabili(null);
        return response;
    }

    /**
     * Resets to the empty state: the list is hidden, the no-details layout is shown and all rows
     * are removed. gestioneOKDettaglio calls it before every rebuild.
     */
    public final void clearDettaglio() {
        layoutDettagliContatti.setVisibility(View.GONE);
        layoutNoDettagliContatti.setVisibility(View.VISIBLE);
        containerDettagli.removeAllViews();
    }

    /**
     * numeroDettagli counts every row added. Each loop advances it together with its index, so it
     * equals the total number of boxes. Header fields are shown only when non-null. A
     * PERSONA_GIURIDICA (any letter case) puts the denomination in the name slot and hides the
     * surname. Any other value is treated as a person.
     */
    private void gestisciDettaglio(DettaglioContattoResponse response) {
        int numeroDettagli = 0;
        containerDettagli.removeAllViews();
        imageProfilo.setText(response.getInitials());
        if (response.getIdentificativoFiscale() != null) {
            cfContatto.setText(response.getIdentificativoFiscale());
            containerCfContatto.setVisibility(View.VISIBLE);
        } else {
            containerCfContatto.setVisibility(View.GONE);
        }
        if (response.getEmail() != null) {
            mailContatto.setText(response.getEmail());
            containerMailContatto.setVisibility(View.VISIBLE);
        } else {
            containerMailContatto.setVisibility(View.GONE);
        }
        if (response.getNaturaGiuridica().equalsIgnoreCase("PERSONA_GIURIDICA")) {
            if (response.getDenominazione() != null) {
                nomeContatto.setText(response.getDenominazione());
                containerNomeContatto.setVisibility(View.VISIBLE);
            } else {
                containerNomeContatto.setVisibility(View.GONE);
            }
            containerCognomeContatto.setVisibility(View.GONE);
        } else {
            if (response.getNome() != null) {
                nomeContatto.setText(response.getNome());
                containerNomeContatto.setVisibility(View.VISIBLE);
            } else {
                containerNomeContatto.setVisibility(View.GONE);
            }
            if (response.getCognome() != null) {
                cognomeContatto.setText(response.getCognome());
                containerCognomeContatto.setVisibility(View.VISIBLE);
            } else {
                containerCognomeContatto.setVisibility(View.GONE);
            }
        }
        // Each editable category needs both its list to be valid and its operation to be enabled.
        // Plates need only the validity check.
        if (dettaglioContattoViewModel.getDettaglioRubricaResponse().isListaTelefoniValid() && Utils.isOperazioneAbilitata("RICARICA_TELEFONICA")) {
            for (int i = 0; i < dettaglioContattoViewModel.getDettaglioRubricaResponse().getDettagliModificabili().getTelefoni().size(); i++, numeroDettagli++) {
                BoxDettaglioContatto presenza = new BoxDettaglioContatto(getContext());
                // The second argument tells the box whether the contact is out of norm.
                presenza.setTipo(dettaglioContattoViewModel.getDettaglioRubricaResponse().getDettagliModificabili().getTelefoni().get(i), contatto != null && contatto.isFuoriNorma());
                // Because && binds tighter than ||, this reads (contatto present and in norm) or
                // (dettaglio argument present). For example, a null contatto with a dettaglio
                // argument still becomes clickable.
                if (contatto != null && !contatto.isFuoriNorma() || dettaglioContatto != null) {
                    final Telefono telefonoClick = dettaglioContattoViewModel.getDettaglioRubricaResponse().getDettagliModificabili().getTelefoni().get(i);
                    if (!mIsStandAlone) {
                        presenza.setListener(view -> {
                            ((RubricaActivity) getActivity()).returnTelefono(telefonoClick, (contatto == null ? generateDenominazione() : contatto.getDenominazione()));
                        });
                    }
                }
                containerDettagli.addView(presenza);
            }
        }
        if (dettaglioContattoViewModel.getDettaglioRubricaResponse().isListaBeneficiariValid() && Utils.isOperazioneAbilitata("BONIFICO")) {
            for (int i = 0; i < dettaglioContattoViewModel.getDettaglioRubricaResponse().getDettagliModificabili().getBeneficiari().size(); i++, numeroDettagli++) {
                BoxDettaglioContatto presenza = new BoxDettaglioContatto(getContext());
                presenza.setTipo(dettaglioContattoViewModel.getDettaglioRubricaResponse().getDettagliModificabili().getBeneficiari().get(i), contatto != null && contatto.isFuoriNorma());
                if (contatto != null && !contatto.isFuoriNorma() || dettaglioContatto != null) {
                    final Beneficiario beneficiarioClick = dettaglioContattoViewModel.getDettaglioRubricaResponse().getDettagliModificabili().getBeneficiari().get(i);
                    if (!mIsStandAlone) {
                        presenza.setListener(view -> {
                            ((RubricaActivity) getActivity()).returnBeneficiario(beneficiarioClick, (contatto == null ? generateDenominazione() : contatto.getDenominazione()));
                        });
                    }
                }
                containerDettagli.addView(presenza);
            }
        }
        if (dettaglioContattoViewModel.getDettaglioRubricaResponse().isListaCarteValid() && Utils.isOperazioneAbilitata("RICARICA_CARTE")) {
            for (int i = 0; i < dettaglioContattoViewModel.getDettaglioRubricaResponse().getDettagliModificabili().getCarte().size(); i++, numeroDettagli++) {
                BoxDettaglioContatto presenza = new BoxDettaglioContatto(getContext());
                presenza.setTipo(dettaglioContattoViewModel.getDettaglioRubricaResponse().getDettagliModificabili().getCarte().get(i), contatto != null && contatto.isFuoriNorma());
                if (contatto != null && !contatto.isFuoriNorma() || dettaglioContatto != null) {
                    final Carta cartaClick = dettaglioContattoViewModel.getDettaglioRubricaResponse().getDettagliModificabili().getCarte().get(i);
                    if (!mIsStandAlone) {
                        presenza.setListener(view -> {
                            RubricaActivity activity = (RubricaActivity) getActivity();
                            // The card is marked as coming from the address book before it is
                            // returned.
                            cartaClick.setFromRubrica(true);
                            activity.returnCarta(cartaClick, (contatto == null ? generateDenominazione() : contatto.getDenominazione()));
                        });
                    }
                }
                containerDettagli.addView(presenza);
            }
        }
        if (dettaglioContattoViewModel.getDettaglioRubricaResponse().isListaTargheValid()) {
            for (int i = 0; i < dettaglioContattoViewModel.getDettaglioRubricaResponse().getDettagliModificabili().getTarghe().size(); i++, numeroDettagli++) {
                BoxDettaglioContatto presenza = new BoxDettaglioContatto(getContext());
                presenza.setTipo(dettaglioContattoViewModel.getDettaglioRubricaResponse().getDettagliModificabili().getTarghe().get(i), contatto != null && contatto.isFuoriNorma());
                if (contatto != null && !contatto.isFuoriNorma() || dettaglioContatto != null) {
                    final Targa targaClick = dettaglioContattoViewModel.getDettaglioRubricaResponse().getDettagliModificabili().getTarghe().get(i);
                    if (!mIsStandAlone) {
                        presenza.setListener(view -> {
                            RubricaActivity activity = (RubricaActivity) getActivity();
                            // The plate is marked in the same way as cards before being returned
                            // to the activity.
                            targaClick.setFromRubrica(true);
                            activity.returnTarga(targaClick, (contatto == null ? generateDenominazione() : contatto.getDenominazione()));
                        });
                    }
                }
                containerDettagli.addView(presenza);
            }
        }
        // Non-modifiable details become generic rows with a tooltip and no click listener. They
        // still count toward numeroDettagli.
        if (dettaglioContattoViewModel.getDettaglioRubricaResponse().isDettagliNonModificabilivalid()) {
            if (dettaglioContattoViewModel.getDettaglioRubricaResponse().isBeneficiariExtraSepaValid()) {
                //bonifici esteri
                for (int i = 0; i < dettaglioContattoViewModel.getDettaglioRubricaResponse().getDettagliNonModificabili().getBeneficiariExtraSepa().size(); i++, numeroDettagli++) {
                    BoxDettaglioContatto presenza = new BoxDettaglioContatto(getContext());
                    presenza.setTipoGenerico(TipoDettaglioContatto.BONIFICO_ESTERO.getLabelMain(), dettaglioContattoViewModel.getDettaglioRubricaResponse().getDettagliNonModificabili().getBeneficiariExtraSepa().get(i).getAlias(), TipoDettaglioContatto.BONIFICO_ESTERO.getResourceCode(), tooltipContainer);
                    containerDettagli.addView(presenza);
                }
            }
            if (dettaglioContattoViewModel.getDettaglioRubricaResponse().isContribuentiValid()) {
                //f24
                for (int i = 0; i < dettaglioContattoViewModel.getDettaglioRubricaResponse().getDettagliNonModificabili().getContribuenti().size(); i++, numeroDettagli++) {
                    BoxDettaglioContatto presenza = new BoxDettaglioContatto(getContext());
                    presenza.setTipoGenerico(TipoDettaglioContatto.F24.getLabelMain(), dettaglioContattoViewModel.getDettaglioRubricaResponse().getDettagliNonModificabili().getContribuenti().get(i).getAlias(), TipoDettaglioContatto.F24.getResourceCode(), tooltipContainer);
                    containerDettagli.addView(presenza);
                }
            }
            if (dettaglioContattoViewModel.getDettaglioRubricaResponse().isPayTvValid()) {
                //paytv
                for (int i = 0; i < dettaglioContattoViewModel.getDettaglioRubricaResponse().getDettagliNonModificabili().getPayTv().size(); i++, numeroDettagli++) {
                    BoxDettaglioContatto presenza = new BoxDettaglioContatto(getContext());
                    presenza.setTipoGenerico(TipoDettaglioContatto.RICARICA_PAY_TV.getLabelMain(), dettaglioContattoViewModel.getDettaglioRubricaResponse().getDettagliNonModificabili().getPayTv().get(i).getAlias(), TipoDettaglioContatto.RICARICA_PAY_TV.getResourceCode(), tooltipContainer);
                    containerDettagli.addView(presenza);
                }
            }
        }
        // With zero rows the list is hidden. For one's own contact the empty layout stays visible
        // and the method returns early. For anyone else, execution falls through, hides the empty
        // layout too, and neither layout is shown.
        if (numeroDettagli == 0) {
            layoutDettagliContatti.setVisibility(View.GONE);
            if (mItsMe) {
                layoutNoDettagliContatti.setVisibility(View.VISIBLE);
                return;
            }
        } else {
            layoutDettagliContatti.setVisibility(View.VISIBLE);
        }
        layoutNoDettagliContatti.setVisibility(View.GONE);
    }

    /**
     * Joins the header texts with one space, so "Mario" and "Rossi" give "Mario Rossi".
     */
    private String generateDenominazione() {
        return nomeContatto.getText().toString() + " " + cognomeContatto.getText().toString();
    }

    /**
     * Re-reads the contact from the arguments and always uses the two-id lookup, without the id
     * checks made in onCreateView. It does nothing when the screen was opened with only a
     * response.
     */
    public void refresh() {
        Contatto contatto = (Contatto) getArguments().get(DettaglioContattoFragment.BUNDLE_CONTATTO);
        if (contatto != null) {
            effettuaChiamataDettaglio(contatto.getIdRubricaAppartenenza(), contatto.getIdContatto());
        }
    }

    /**
     * Renders a response supplied by the caller through the same posted path as a normal load.
     */
    public void refresh(DettaglioContattoResponse response) {
        gestioneOKDettaglio(response);
    }

    private void showAlertDialog() {
        // Returns early if the previous alert is still on screen.
        if (mAlertMessageCredential != null && mAlertMessageCredential.isShowing()) {
            return;
        }
        if (mCheckFuorinorma) {
            AlertDialog.Builder alertBuilder = new AlertDialog.Builder(getActivity());
            TextView messageText = new TextView(getContext());
            // The Java literal "\\n" matches the two characters backslash and n in the resource
            // text, and turns them into HTML line breaks before parsing. The padding values are in
            // pixels.
            messageText.setText(Html.fromHtml(getResources().getString(R.string.rubrica_alert_anomalia_dettaglio).replace("\\n", "<br/>")));
            messageText.setGravity(Gravity.CENTER_HORIZONTAL);
            messageText.setPaddingRelative(10, 50, 10, 50);
            alertBuilder.setView(messageText);
            TextView titleText = new TextView(getContext());
            titleText.setText(getResources().getString(R.string.title_error_message));
            titleText.setTypeface(AndroidApplication.getFontBold());
            titleText.setPaddingRelative(0, 20, 0, 0);
            titleText.setGravity(Gravity.CENTER_HORIZONTAL);
            alertBuilder.setCustomTitle(titleText);
            // The dialog cannot be cancelled, so it can be dismissed only through its single OK
            // button, whose listener is the shared DettaglioCancelListener.INSTANCE.
            alertBuilder.setCancelable(false);
            alertBuilder.setPositiveButton(getResources().getString(R.string.ok_button), DettaglioCancelListener.INSTANCE);
            mAlertMessageCredential = alertBuilder.create();
            mAlertMessageCredential.show();
        }
    }
}
