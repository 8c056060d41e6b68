/*
 * Shows one of two web pages, the terms of use or the privacy page, in a WebView, and closes
 * itself according to login state and how it was opened. onCreateView inflates the layout, binds
 * the views and reads the flags from the arguments, and only then calls initView, which loads the
 * page into the bound WebView. The back path fetches the session from the dependency graph, then
 * reads the shared UserSession.current login flag. That flag decides between popping inside the
 * landing page and finishing the host activity.
 */
package it.bps.scrigno.features.help;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import it.bps.scrigno.features.landing.LandingPageActivity;
import it.bps.scrigno.helpers.features.BaseDialogFragment;
import it.bps.scrigno.helpers.ui.BPSTextView;
import it.popso.SCRIGNOapp.R;

import java.util.Objects;

import app.data.UserSession;
import app.di.CoreModule;
import app.di.HelperComponentImpl;

public class CondizioniUtilizzoFragment extends BaseDialogFragment {

    /**
     * Argument key under which newInstance stores the stand-alone flag.
     */
    public static final String KEY_BUNDLE_IS_STAND_ALONE = "it.bps.scrigno.features.help.KEY_BUNDLE_IS_STAND_ALONE";

    @BindView(R.id.dettaglio_back_button)
    public ImageView dettaglioBackButton;
    @BindView(R.id.webViewCondizioniUtilizzo)
    public WebView webViewCondizioniUtilizzo;
    @BindView(R.id.titolo_condizioni_utilizzo)
    public BPSTextView titoloCondizioniUtilizzo;
    /**
     * Chooses the page: true loads the terms of use, false loads privacy and also replaces the
     * title.
     */
    private boolean isCondizioniUtilizzo;
    private boolean isStandAlone;
    /**
     * Assigned only in backPress, so isPostLogin returns false until the back button has been
     * handled once.
     */
    private boolean mIsPostLogin;

    /**
     * Read from the FROM_DOWM argument; when true for a logged-in user on the landing page, back
     * also hides the NumeriUtili container.
     */
    public boolean fromDown = false;


    public CondizioniUtilizzoFragment() {
        // Required empty public constructor
    }

    /**
     * Stores both flags but never the isCondizioniUtilizzo key, so an instance built here shows
     * the privacy page, while new CondizioniUtilizzoFragment() with no arguments shows the terms.
     */
    public static CondizioniUtilizzoFragment newInstance(boolean fromDownloadProfilo, boolean isStandAlone) {
        CondizioniUtilizzoFragment fragment = new CondizioniUtilizzoFragment();
        Bundle args = new Bundle();
        args.putBoolean("FROM_DOWM", fromDownloadProfilo);
        args.putBoolean(KEY_BUNDLE_IS_STAND_ALONE, isStandAlone);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, @androidx.annotation.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public String getTagText() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_condizioni_utilizzo, container, false);
        ButterKnife.bind(this, view);

        if (getArguments() != null) {
            // getBoolean without a default yields false for a missing key; for example
            // newInstance(false, false) gives isCondizioniUtilizzo false.
            isCondizioniUtilizzo = getArguments().getBoolean("isCondizioniUtilizzo");
            fromDown = getArguments().getBoolean("FROM_DOWM", false);
            isStandAlone = getArguments().getBoolean(KEY_BUNDLE_IS_STAND_ALONE, false);
        } else {
            // With no arguments at all the fragment shows the terms of use and both other flags
            // are false.
            isCondizioniUtilizzo = true;
            fromDown = false;
            isStandAlone = false;
        }

        // Must follow ButterKnife.bind and the flag reads, because it uses the bound WebView and
        // title and branches on isCondizioniUtilizzo.
        initView();

        return view;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @OnClick(R.id.dettaglio_back_button)
    public void back() {
        backPress();
    }

    /**
     * Picks one of three exits from the login state, the host type and fromDown.
     */
    private void backPress() {
        HelperComponentImpl.Builder builder = HelperComponentImpl.builder();
        builder.helperModule = new CoreModule();
        UserSession user = builder.build().dataManager();
        // Throws NullPointerException if the graph yields no session; the login flag itself comes
        // from the static UserSession.current, not from user.
        Objects.requireNonNull(user);
        mIsPostLogin = UserSession.current.userLogged;
        // Only a logged-in user inside LandingPageActivity stays in that activity; popping goes
        // through the activity unless fromDown, which pops the fragment manager and hides the
        // NumeriUtili container.
        if (mIsPostLogin && getActivity() instanceof LandingPageActivity) {
            if (!fromDown) {
                ((LandingPageActivity) getActivity()).popBackStack();
            } else {
                getActivity().getSupportFragmentManager().popBackStack();
                ((LandingPageActivity) getActivity()).hideNumeriUtiliContainer();
            }
        } else {
            // Logged out or hosted elsewhere: the fragment pops itself and the host activity
            // finishes, with the transition set right after finish so it applies to that exit.
            getActivity().getSupportFragmentManager().popBackStack();
            getActivity().finish();
            getActivity().overridePendingTransition(R.anim.stay_activity, R.anim.slide_out_right);
        }
    }


    /**
     * The terms branch keeps the title from the layout; only the privacy branch overrides it.
     */
    public void initView() {
        if (isCondizioniUtilizzo) {
            webViewCondizioniUtilizzo.loadUrl("https://www.bank.example/termini_app?UT=telaioIframeApp");
        } else {
            webViewCondizioniUtilizzo.loadUrl("https://www.bank.example/privacy-app?UT=telaioIframeApp");
            titoloCondizioniUtilizzo.setText(getResources().getString(R.string.privacy_title));
        }

    }

    public boolean isPostLogin() {
        return mIsPostLogin;
    }
}
