/*
 * Help menu with four entries and a back button, shown either inside the landing page for a
 * logged-in user or as a screen of its own. onCreate builds the dependency graph and injects
 * HelpViewModel; onCreateView then sets its showNavigazione flag from the arguments, and the click
 * and back handlers read it. Each handler fetches the session through a new HelperComponentImpl
 * and reads the static UserSession.current. With navigation off and a user logged in, the target
 * appears as a fragment in LandingPageActivity. Otherwise a separate activity starts or the host
 * closes.
 */
package it.bps.scrigno.features.help;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import it.bps.scrigno.features.landing.LandingPageActivity;
import it.bps.scrigno.features.login.LoginActivity;
import it.bps.scrigno.helpers.dependency.ViewModelModule_HelpViewModelFactory;
import it.bps.scrigno.helpers.features.BaseActivity;
import it.bps.scrigno.helpers.features.BaseDialogFragment;
import it.popso.SCRIGNOapp.R;

import java.util.Objects;

import javax.inject.Inject;

import app.cardblock.OpenLandingHelpTask;
import app.data.UserSession;
import app.di.CoreModule;
import app.di.DaggerAppComponent;
import app.di.HelperComponentImpl;
import app.di.ManagerModule;
import app.di.ViewModelModule;
import app.navigation.ActivityNavigator;

public class HelpFragment extends BaseDialogFragment {

    /**
     * Argument key for the navigation flag; neither newInstance overload sets it, so it is true
     * only when a caller puts it into the arguments.
     */
    public static final String SHOW_NAVIGATION = "SHOW_NAVIGATION";

    /**
     * Built with the fragment, so posted tasks run on that thread's looper after the current click
     * callback has returned.
     */
    public Handler mHandler = new Handler();
    @BindView(R.id.dettaglio_back_button)
    public View dettaglioBackButton;
    @BindView(R.id.container_condizioni_utilizzo)
    public LinearLayout containerCondizioniUtilizzo;
    @BindView(R.id.container_blocco_carte)
    public LinearLayout containerBloccoCarte;
    @BindView(R.id.container_privacy)
    public LinearLayout containerPrivacy;
    @BindView(R.id.container_contatti_utili)
    public LinearLayout containerContattiUtili;
    @BindView(R.id.disp_conto_level2_description1)
    public TextView titolo;
    /**
     * Assigned in onCreate, which runs before onCreateView, the first method to use it.
     */
    @Inject
    public HelpViewModel helpViewModel;
    /**
     * Overwritten by initView whenever arguments exist.
     */
    private boolean isVisibleBloccoCarte = true;

    @Override
    public void willShow(boolean active) {

    }

    public HelpFragment() {
        // Required empty public constructor
    }

    /**
     * Argument key for whether the blocco carte entry is visible.
     */
    public static final String VISIBILITA_BLOCCO_CARTE = "visibilitaBloccoCarte";

    public static HelpFragment newInstance() {
        return new HelpFragment();
    }

    /**
     * Only this overload sets arguments; newInstance() leaves them null, so blocco carte keeps its
     * layout visibility and navigation defaults to false.
     */
    public static HelpFragment newInstance(boolean isVisibleBloccoCarte) {
        HelpFragment fragment = new HelpFragment();
        Bundle args = new Bundle();

        args.putBoolean(VISIBILITA_BLOCCO_CARTE, isVisibleBloccoCarte);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public String getTagText() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Each fragment builds its own component; the view model is assigned directly through the
        // static injector method rather than through injectMembers.
        DaggerAppComponent.Builder builder = DaggerAppComponent.builder();
        builder.viewModelModule = new ViewModelModule(this);
        builder.managerModule = new ManagerModule();
        HelpFragment_MembersInjector.injectHelpViewModel(this,
                ViewModelModule_HelpViewModelFactory.helpViewModel(builder.build().viewModelModule));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_help, container, false);

        ButterKnife.bind(this, view);

        // A missing key or missing arguments both leave navigation off.
        if (getArguments() != null) {
            helpViewModel.setShowNavigazione(getArguments().getBoolean(SHOW_NAVIGATION, false));
        } else {
            helpViewModel.setShowNavigazione(false);
        }

        initView();

        HelperComponentImpl.Builder builder = HelperComponentImpl.builder();
        builder.helperModule = new CoreModule();
        Objects.requireNonNull(builder.build().dataManager());
        // A logged-in user loses the back button, INVISIBLE keeping its space, and the title loses
        // its padding.
        if (UserSession.current.userLogged) {

            dettaglioBackButton.setVisibility(View.INVISIBLE);
            titolo.setPadding(0, 0, 0, 0);
        }


        // Runs after the login check so navigation mode wins: logged in with SHOW_NAVIGATION true
        // still ends with the button visible.
        if (helpViewModel.isShowNavigazione())
            dettaglioBackButton.setVisibility(View.VISIBLE);
        return view;
    }

    @Override
    public boolean onBackPressed() {
        HelperComponentImpl.Builder builder = HelperComponentImpl.builder();
        builder.helperModule = new CoreModule();
        Objects.requireNonNull(builder.build().dataManager());
        // Acts only for a logged-out user, when the host is expected to be LoginActivity; the
        // method returns true in every case.
        if (!UserSession.current.userLogged) {
            ((LoginActivity) getActivity()).toggleSubFragmentContainer(false, true);
        }
        return true;
    }

    @OnClick(R.id.dettaglio_back_button)
    public void back() {
        backPress();
    }

    private void backPress() {
        HelperComponentImpl.Builder builder = HelperComponentImpl.builder();
        builder.helperModule = new CoreModule();
        UserSession user = builder.build().dataManager();

        // logged-in users without navigation stay inside the landing page
        if (!helpViewModel.isShowNavigazione()) {
            // The session null check runs only on this branch; in navigation mode the session is
            // fetched but not checked.
            Objects.requireNonNull(user);
            if (UserSession.current.userLogged) {
                ((LandingPageActivity) getActivity()).popBackStack();
                return;
            }
        }
        // Reached in navigation mode or when no user is logged in.
        chiudiBloccoActivity();
    }

    private void initView() {

        if (getArguments() != null) {
            // getBoolean has no default here, so arguments without this key, for example only
            // SHOW_NAVIGATION, hide the container with GONE.
            isVisibleBloccoCarte = getArguments().getBoolean(VISIBILITA_BLOCCO_CARTE);
            containerBloccoCarte.setVisibility(isVisibleBloccoCarte ? View.VISIBLE : View.GONE);
        }
    }

    @OnClick(R.id.container_condizioni_utilizzo)
    public void onCondizioniUtilizzoClick() {
        HelperComponentImpl.Builder builder = HelperComponentImpl.builder();
        builder.helperModule = new CoreModule();
        UserSession user = builder.build().dataManager();
        if (!helpViewModel.isShowNavigazione()) {
            Objects.requireNonNull(user);
            if (UserSession.current.userLogged) {
                ((LandingPageActivity) getActivity()).showHelpChiama(new CondizioniUtilizzoFragment());
                return;
            }
        }
        apriCondizioniUtilizzoActivity();
    }

    @OnClick(R.id.container_blocco_carte)
    public void onBloccocartaClick() {
        HelperComponentImpl.Builder builder = HelperComponentImpl.builder();
        builder.helperModule = new CoreModule();
        UserSession user = builder.build().dataManager();
        if (!helpViewModel.isShowNavigazione()) {
            Objects.requireNonNull(user);
            if (UserSession.current.userLogged) {
                // Instead of a fragment, a task bound to the landing activity is posted to
                // mHandler and runs on a later looper pass.
                LandingPageActivity activity = ((LandingPageActivity) getActivity());
                OpenLandingHelpTask task = new OpenLandingHelpTask(activity);
                mHandler.post(task);
                return;
            }
        }
        apriBloccoActivity();
    }

    /**
     * The terms and privacy activities differ only in the last openTermsOfUse argument, true here
     * and false in apriPrivacyActivity.
     */
    private void apriCondizioniUtilizzoActivity() {
        ((BaseActivity) getActivity()).getNavigator()
                .openTermsOfUse(getContext(), false, true);
    }

    private void apriBloccoActivity() {
        // The navigator is fetched only for the null check; LandingHelpActivity is started
        // directly with request code 0, and the slide-in transition is set right after.
        ActivityNavigator navigator = ((BaseActivity) getActivity()).getNavigator();
        Context context = getContext();
        Objects.requireNonNull(navigator);
        Intent intent = new Intent(context, LandingHelpActivity.class);
        // Requires the fragment's context to be an Activity.
        Activity activity = (Activity) context;
        activity.startActivityForResult(intent, 0);
        activity.overridePendingTransition(R.anim.slide_in_right, R.anim.stay_activity);
    }

    @OnClick(R.id.container_privacy)
    public void onPrivacyClick() {
        HelperComponentImpl.Builder builder = HelperComponentImpl.builder();
        builder.helperModule = new CoreModule();
        UserSession user = builder.build().dataManager();
        if (!helpViewModel.isShowNavigazione()) {
            Objects.requireNonNull(user);
            if (UserSession.current.userLogged) {
                ((LandingPageActivity) getActivity()).showHelpChiama(CondizioniUtilizzoFragment.newInstance(false, false));
                return;
            }
        }
        apriPrivacyActivity();
    }

    private void apriPrivacyActivity() {
        ((BaseActivity) getActivity()).getNavigator()
                .openTermsOfUse(getContext(), false, false);
    }


    @OnClick(R.id.container_contatti_utili)
    public void onNumeriUtiliClick() {
        HelperComponentImpl.Builder builder = HelperComponentImpl.builder();
        builder.helperModule = new CoreModule();
        UserSession user = builder.build().dataManager();
        if (!helpViewModel.isShowNavigazione()) {
            Objects.requireNonNull(user);
            if (UserSession.current.userLogged) {
                ((LandingPageActivity) getActivity()).showHelpChiama(new NumeriUtiliFragment());
                return;
            }
        }
        apriNumeriUtiliActivity();
    }


    private void apriNumeriUtiliActivity() {
        ActivityNavigator navigator = ((BaseActivity) getActivity()).getNavigator();
        Context context = getContext();
        Objects.requireNonNull(navigator);
        Intent intent = new Intent(context, NumeriUtiliActivity.class);
        // Same FROM_DOWM key that CondizioniUtilizzoFragment reads from its arguments; always
        // false from here.
        intent.putExtra("FROM_DOWM", false);
        Activity activity = (Activity) context;
        activity.startActivityForResult(intent, 0);
        activity.overridePendingTransition(R.anim.slide_in_right, R.anim.stay_activity);
    }

    private void chiudiBloccoActivity() {

        // In the login flow the fragment is removed synchronously before the sub-fragment
        // container is toggled; any other host finishes with a slide-down transition.
        if (getActivity() instanceof LoginActivity) {
            ((LoginActivity) getActivity()).getSupportFragmentManager().popBackStackImmediate();
            ((LoginActivity) getActivity()).toggleSubFragmentContainer(false, true);
        } else {
            getActivity().finish();
            getActivity().overridePendingTransition(R.anim.stay_activity, R.anim.slide_down_activity);
        }
    }

}
