/*
 * Shows the help contacts screen: a service selector with an IB entry and, depending on the
 * session, a TOL entry, plus the contacts of the chosen service (a toll-free number, two foreign
 * numbers, an email and a block of opening hours), each number or address tappable to dial or
 * compose. onCreate gets the session manager and the view model, then onCreateView binds the
 * views, reads the two boolean arguments into fromDown and isStandAlone, and builds the selector
 * and title before onViewCreated hides the back arrow in stand-alone mode. Back handling, from the
 * arrow or the system back, depends on the saved login flag, on whether the host is
 * LandingPageActivity, and on fromDown.
 */
package it.bps.scrigno.features.help;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.data.UserSession;
import app.di.CoreModule;
import app.di.DaggerAppComponent;
import app.di.HelperComponentImpl;
import app.di.ManagerModule;
import app.di.ViewModelModule;
import app.core.rubrica.listeners.ServizioSelectorDialog;
import app.core.util.TextSpanFormatter;
import it.bps.scrigno.entities.enumeration.ServizioNumeriUtili;
import it.bps.scrigno.entities.servizi.Prodotto;
import it.bps.scrigno.features.landing.LandingPageActivity;
import it.bps.scrigno.helpers.features.BaseDialogFragment;
import it.bps.scrigno.helpers.ui.BPSTextView;
import it.bps.scrigno.helpers.ui.SelectorServiziNumeriUtili;
import it.bps.scrigno.helpers.utils.Utils;
import it.popso.SCRIGNOapp.R;

import java.util.ArrayList;
import java.util.Objects;

import javax.inject.Inject;

/**
 * Classe di frammento per la gestione dei numeri utili.
 */
public class NumeriUtiliFragment extends BaseDialogFragment
        implements ServizioSelectorDialog.OnServizioSelectedListener {

    /** Tag della chiave utilizzata. */
    public static final String KEY_BUNDLE_IS_STAND_ALONE
            = "it.bps.scrigno.features.help.KEY_BUNDLE_IS_STAND_ALONE";

    /** Numero del numero estero IB. */
    private static final String NUMERO_ESTERO_IB = "+39 02 00.00.00.01";

    /** Numero del secondo numero estero IB. */
    private static final String NUMERO_ESTERO_2_IB = "+39 06 00.00.00.01";

    /** Email IB. */
    private static final String MAIL_IB = "help@bank.example";

    /** Numero IB. */
    private static final String NUMERO_IB = "800-00.00.01";

    /** Numero del numero estero TOL. */
    private static final String NUMERO_ESTERO_TOL = "+39 02 00.00.00.02";

    /** Numero del secondo numero estero TOL. */
    private static final String NUMERO_ESTERO_2_TOL = "+39 06 00.00.00.02";

    /** EMail TOL. */
    private static final String MAIL_TOL = "markets@bank.example";

    /** Numero TOL. */
    private static final String NUMERO_TOL = "800-00.00.02";

    /** Riferimento alla viewModel dei numeri utili. */
    @Inject
    public NumeriUtiliViewModel numeriUtiliViewModel;

    /** Riferimento al container del numero utile. */
    @BindView(R.id.layout_numero_utile)
    public FrameLayout numeroUtile;

    /** Riferimento alla textview del numero utile. */
    @BindView(R.id.numero_utile_txt)
    public BPSTextView numeroUtileTxt;

    /** Riferimento alla textview del numero utile estero. */
    @BindView(R.id.numeri_utili_estero_txt)
    public BPSTextView numeriUtiliEsteroTxt;

    /** Riferimento alla textview del numero utile estero 2. */
    @BindView(R.id.numeri_utili_estero_2_txt)
    public BPSTextView numeriUtiliEstero2Txt;

    /** Riferimento alla textview della mail. */
    @BindView(R.id.numeri_utili_mail_txt)
    public BPSTextView numeriUtiliMailTxt;

    /** Riferimento alla textview delle fasce orarie. */
    @BindView(R.id.numeri_utili_orari_txt)
    public BPSTextView numeriUtiliOrariTxt;

    /** Riferimento al titolo della pagina. */
    @BindView(R.id.dettaglio_titolo)
    public BPSTextView titolo;

    /** Riferimento al manager dei dati dell'utente. */
    public UserSession dataManager;

    /** Riferimento al selettore di servizi dei numeri utili. */
    @BindView(R.id.selector_servizio)
    public SelectorServiziNumeriUtili selectorServiziNumeriUtili;

    /** Riferimento al bottone di ritorno del dettaglio. */
    @BindView(R.id.dettaglio_back_button)
    public ImageView dettaglioBackButton;

    /** Flag che indica se l'utente abbia effettuato il login. */
    private boolean mIsPostLogin;

    /** Flag del comportamente del fragment. */
    private boolean isStandAlone;


    /**
     * Listener del clic del bottone indietro che avvia la gestione del backpress.
     */
    @OnClick(R.id.dettaglio_back_button)
    public void back() {
        // Both the arrow click and onBackPressed end up here, so the on-screen arrow and the
        // system back key always behave the same.
        backPress();
    }

    @Override
    public String getTagText() {
        // No tag text is provided for this fragment, so callers get null.
        return null;
    }

    /**
     * Gestisce il comportamento di ritorno al chiamante.
     */
    private void backPress() {
        DaggerAppComponent.Builder appBuilder = DaggerAppComponent.builder();
        appBuilder.coreModule = new CoreModule();
        Objects.requireNonNull(appBuilder.build().dataManager());
        // The login flag is read from the shared UserSession singleton on every back press, so
        // isPostLogin reports the value seen at the last press, not at creation.
        mIsPostLogin = UserSession.instance.isSaved;
        // After login inside LandingPageActivity the host is cast to it; any other host is
        // finished as before login.
        if (mIsPostLogin && getActivity() instanceof LandingPageActivity) {
            // fromDown picks how to leave: the landing activity's own popBackStack, or a direct
            // pop of its fragment manager followed by hiding the numeri utili container.
            if (!fromDown) {
                ((LandingPageActivity) getActivity()).popBackStack();
            } else {
                getActivity()
                        .getSupportFragmentManager()
                        .popBackStack();
                ((LandingPageActivity) getActivity()).hideNumeriUtiliContainer();

            }

        } else {
            // Before login, or with any other host, the fragment is popped and the whole activity
            // finished; overridePendingTransition comes after finish so the slide-out-right exit
            // applies to this close.
            getActivity()
                    .getSupportFragmentManager()
                    .popBackStack();
            getActivity().finish();
            getActivity()
                    .overridePendingTransition(R.anim.stay_activity, R.anim.slide_out_right);
        }
    }

    /**
     * False until the first back press, since mIsPostLogin is only assigned in backPress.
     */
    public boolean isPostLogin() {
        return mIsPostLogin;
    }

    @Override
    public boolean onBackPressed() {
        back();
        // Returning true reports the press as handled here, after back() has already popped or
        // finished.
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_numeri_utili_help, container, false);
        // Binding must happen before initView and gestisciTitolo, which both touch the bound
        // views; without it they would be null.
        ButterKnife.bind(this, view);

        if (getArguments() != null) {
            // The key "FROM_DOWM" has to match, character for character, the one written in
            // newInstance, otherwise the flag silently falls back to false.
            fromDown = getArguments().getBoolean("FROM_DOWM", false);

            isStandAlone = getArguments().getBoolean(KEY_BUNDLE_IS_STAND_ALONE, false);
        } else {
            // With no arguments both flags are false: back arrow visible and the default back icon
            // kept.
            fromDown = false;

            isStandAlone = false;
        }
        initView();
        gestisciTitolo();
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        int visibility = View.VISIBLE;
        // Stand-alone mode hides the back arrow; because this runs after onCreateView, it
        // overrides whatever visibility the layout declares.
        if (isStandAlone) {
            visibility = View.GONE;
        }
        view.findViewById(R.id.dettaglio_back_button).setVisibility(visibility);
    }

    /**
     * Inizializza il frammento e il selettore dei servizi.
     */
    private void initView() {
        // IB is always offered first, whatever the session holds.
        ArrayList<ServizioNumeriUtili> lista = new ArrayList<>();
        lista.add(ServizioNumeriUtili.IB);
        // se c'è cerco i prodotti
        Objects.requireNonNull(dataManager);
        // Traced cases: no services in the session gives IB and TOL; services whose product list
        // contains a TRADING_ON_LINE product gives IB and TOL; services with a null or empty
        // product list, or without that product, gives IB only.
        if (UserSession.instance.services != null) {
            Objects.requireNonNull(dataManager);

            if (UserSession.instance.services.getProdotti() != null) {
                Objects.requireNonNull(dataManager);

                if (!UserSession.instance.services.getProdotti().isEmpty()) {
                    Objects.requireNonNull(dataManager);

                    if (UserSession.instance.services.findProdotto(Prodotto.Type.TRADING_ON_LINE)
                            != null) {
                        lista.add(ServizioNumeriUtili.TOL);

                    }
                }
            }
        } else {
            lista.add(ServizioNumeriUtili.TOL);
        }

        // With IB as the only entry the selector's background is made transparent.
        if (lista.size() == 1) {
            selectorServiziNumeriUtili.container.setBackgroundResource(android.R.color.transparent);
        }

        // Passing this as listener makes a choice in the selector dialog call back into
        // onServizioSelected.
        selectorServiziNumeriUtili.setListaRapporti(lista, this, getFragmentManager());
        selectorServiziNumeriUtili.setRapportoSelected(ServizioNumeriUtili.IB);
        // The screen opens on IB; calling onServizioSelected directly fills the texts and click
        // actions without waiting for a user choice.
        onServizioSelected(ServizioNumeriUtili.IB);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate runs before onCreateView, so dataManager is already set when initView checks it
        // with requireNonNull.
        DaggerAppComponent.Builder appBuilder = DaggerAppComponent.builder();
        appBuilder.coreModule = new CoreModule();
        dataManager = appBuilder.build().dataManager();
        DaggerAppComponent.Builder helperBuilder = DaggerAppComponent.builder();
        helperBuilder.viewModelModule = new ViewModelModule(this);
        helperBuilder.managerModule = new ManagerModule();
        helperBuilder.build();
        // The view model is a new instance assigned through the injector's static method rather
        // than taken from the component built above.
        NumeriUtiliFragment_MembersInjector.injectNumeriUtiliViewModel(this, new NumeriUtiliViewModel());
    }

    /**
     * Gestisce il titolo principale.
     */
    private void gestisciTitolo() {
        // When opened from below, the back arrow gets the selettore_dettaglio drawable instead of
        // its layout image.
        if (fromDown) {
            dettaglioBackButton.setImageDrawable(
                    ContextCompat.getDrawable(getContext(), R.drawable.selettore_dettaglio));
        }

        // The title is built from two string resources, each given its own font by
        // applyTwoPartFonts.
        TextSpanFormatter.applyTwoPartFonts(titolo,
                getResources().getString(R.string.help_bottone_contatti),
                getResources().getString(R.string.help_bottone_utili));
    }

    @Override
    public void onServizioSelected(ServizioNumeriUtili servizioSelected) {
        // Updating the selector here keeps its label in step whether the call comes from initView
        // or from the dialog.
        selectorServiziNumeriUtili.setRapportoSelected(servizioSelected);
        // The two branches differ only in constants and in the hours string; any other enum value
        // leaves the previous contents unchanged.
        if (servizioSelected.equals(ServizioNumeriUtili.IB)) {
            numeroUtile.setBackground(ContextCompat.getDrawable(getContext(),
                    R.drawable.chiama_help_numero_verde));
            numeroUtileTxt.setTextColor(
                    ContextCompat.getColor(getContext(), R.color.progress_positive));
            numeroUtileTxt.setText(NUMERO_IB);
            numeriUtiliOrariTxt.setText(Html.fromHtml(
                    getResources().getString(R.string.help_chiama_blocco_ib_orari)));
            // Click listeners are replaced on every selection, so a tap always dials the number of
            // the service currently shown.
            numeroUtileTxt.setOnClickListener(v ->
                    Utils.callNumber(NumeriUtiliFragment.this, NUMERO_IB,
                            getActivity()));

            // Visibility is forced on in both branches, so the foreign rows show even if they were
            // hidden before.
            numeriUtiliEsteroTxt.setVisibility(View.VISIBLE);
            numeriUtiliEsteroTxt.setText(NUMERO_ESTERO_IB);
            numeriUtiliEsteroTxt.setOnClickListener(v ->
                    Utils.callNumber(NumeriUtiliFragment.this, NUMERO_ESTERO_IB,
                            getActivity()));

            numeriUtiliEstero2Txt.setVisibility(View.VISIBLE);
            numeriUtiliEstero2Txt.setText(NUMERO_ESTERO_2_IB);
            numeriUtiliEstero2Txt.setOnClickListener(v ->
                    Utils.callNumber(NumeriUtiliFragment.this, NUMERO_ESTERO_2_IB,
                            getActivity()));

            numeriUtiliMailTxt.setText(MAIL_IB);
            // The third argument to sendMail is null; only the address is filled in.
            numeriUtiliMailTxt.setOnClickListener(v ->
                    Utils.sendMail(getActivity(), MAIL_IB, null));
        } else if (servizioSelected.equals(ServizioNumeriUtili.TOL)) {
            numeroUtile.setBackground(ContextCompat.getDrawable(getContext(),
                    R.drawable.chiama_help_numero_verde));
            numeroUtileTxt.setTextColor(
                    ContextCompat.getColor(getContext(), R.color.progress_positive));
            numeroUtileTxt.setText(NUMERO_TOL);
            numeriUtiliOrariTxt.setText(Html.fromHtml(
                    getResources().getString(R.string.help_chiama_blocco_tol_orari)));
            numeroUtileTxt.setOnClickListener(v ->
                    Utils.callNumber(NumeriUtiliFragment.this, NUMERO_TOL,
                            getActivity()));

            numeriUtiliEsteroTxt.setVisibility(View.VISIBLE);
            numeriUtiliEsteroTxt.setText(NUMERO_ESTERO_TOL);
            numeriUtiliEsteroTxt.setOnClickListener(v ->
                    Utils.callNumber(NumeriUtiliFragment.this, NUMERO_ESTERO_TOL,
                            getActivity()));

            numeriUtiliEstero2Txt.setVisibility(View.VISIBLE);
            numeriUtiliEstero2Txt.setText(NUMERO_ESTERO_2_TOL);
            numeriUtiliEstero2Txt.setOnClickListener(v ->
                    Utils.callNumber(NumeriUtiliFragment.this, NUMERO_ESTERO_2_TOL,
                            getActivity()));

            numeriUtiliMailTxt.setText(MAIL_TOL);
            numeriUtiliMailTxt.setOnClickListener(v ->
                    Utils.sendMail(getActivity(), MAIL_TOL, null));
        }
    }

    /** Flag che indica se il fragment sia stato chiamato dal basso. */
    public boolean fromDown = false;

    /**
     * Metodo che ritorna una istanza del fragment.
     *
     * @param fromDown Flag che indica se chiamata dal basso.
     * @return Fragment istanza.
     */
    public static NumeriUtiliFragment newInstance(boolean fromDown, boolean isStandAlone) {
        // Flags travel in the arguments Bundle, which the framework restores on recreation, so
        // onCreateView can read them again later.
        NumeriUtiliFragment fragment = new NumeriUtiliFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("FROM_DOWM", fromDown);
        bundle.putBoolean(KEY_BUNDLE_IS_STAND_ALONE, isStandAlone);
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * Nothing needs doing when the fragment is about to be shown.
     */
    @Override
    public void willShow(boolean willShow) {

    }
}
