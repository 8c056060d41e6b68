/*
 * Security section of the profile, shown as a dialog fragment. onCreate builds a Dagger component,
 * injects the user manager and session, and creates a view model that reports whether the fetched
 * card list has items. When the page becomes visible and card protection is enabled, the view
 * model fetches the cards and calls back onActiveCardsDataAvailable, which shows or hides the
 * card-protection row. Taps on the rows push the card-protection or strong-authentication fragment
 * into the landing activity's sub-fragment container and onto its back stack.
 */
package it.bps.scrigno.features.profilo;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;
import butterknife.OnClick;

import app.data.UserSession;
import app.di.DaggerAppComponent;
import app.di.ManagerModule;
import app.di.ViewModelModule;
import app.profile.callbacks.ActiveCardsDataListener;

import it.bps.scrigno.features.landing.LandingPageActivity;
import it.bps.scrigno.helpers.application.AppConfig;
import it.bps.scrigno.helpers.features.BaseDialogFragment;
import it.bps.scrigno.services.utente.UtenteManager;
import it.popso.SCRIGNOapp.R;

import java.util.Objects;

import javax.inject.Inject;

public class ProfiloSicurezzaFragment extends BaseDialogFragment implements ActiveCardsDataListener {
    private View mRootView;
    /**
     * Bound to the looper of the thread that creates the fragment, and used to move the card
     * callback onto that thread.
     */
    private Handler mHandler = new Handler();
    @Inject
    public UserSession mDataManager;
    @Inject
    public UtenteManager mUtenteManager;
    public ProfiloSicurezzaViewModel profiloSicurezzaViewModel;


    @OnClick(R.id.profilo_protezione_carte_container)
    public void openProtezioneCarteFragment() {
        // Requires a LandingPageActivity host. A detached fragment yields null here, and
        // requireNonNull then throws.
        FragmentActivity activity = LandingPageActivity.class.cast(getActivity());
        Objects.requireNonNull(activity);
        ProtezioneCarteFragment fragment = ProtezioneCarteFragment.newInstance();
        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        transaction.setCustomAnimations(R.anim.slide_in_right, R.anim.stay_activity,
                R.anim.stay_activity, R.anim.slide_out_right);
        // Adds rather than replaces, so this page stays underneath. It uses the same tag as the
        // strong-authentication fragment.
        transaction.add(R.id.container_sub_fragment, fragment, "tag_profilo_strong_auth");
        transaction.addToBackStack("tag_profilo_strong_auth");
        transaction.commit();
    }

    /**
     * Opens the switch between light and strong authentication over this page, under the tag its
     * back button looks for.
     */
    public void openStrongAuthenticationFragment() {
        FragmentActivity activity = LandingPageActivity.class.cast(getActivity());
        Objects.requireNonNull(activity);
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.slide_in_right, R.anim.stay_activity,
                R.anim.stay_activity, R.anim.slide_out_right);
        transaction.add(R.id.container_sub_fragment, new ProfiloStrongAuthenticationFragment(), "tag_profilo_strong_auth");
        transaction.addToBackStack("tag_profilo_strong_auth");
        transaction.commit();
    }

    @Override
    public String getTagText() {
        return null;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Data is fetched each time the page becomes visible, and only while the card-protection
        // flag is on. Otherwise the row keeps the visibility set in its layout.
        if (isVisibleToUser) {
            if (AppConfig.cardProtectionEnabled) {
                profiloSicurezzaViewModel.fetchData();
            }
        }
    }

    public static ProfiloSicurezzaFragment newInstance() {
        return new ProfiloSicurezzaFragment();
    }

    @Override
    public void willShow(boolean show) {

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Builds a new component for each fragment and injects through the generated setters
        // rather than injectMembers. The view model is created only after both fields are set,
        // because its constructor receives them.
        DaggerAppComponent.Builder builder = DaggerAppComponent.builder();
        builder.viewModelModule = new ViewModelModule(this);
        builder.managerModule = new ManagerModule();
        DaggerAppComponent component = builder.build();
        ProfiloSicurezzaFragment_MembersInjector.injectMUtenteManager(this, component.utenteManagerProvider.get());
        ProfiloSicurezzaFragment_MembersInjector.injectMDataManager(this, component.dataManagerProvider.get());

        this.profiloSicurezzaViewModel = new ProfiloSicurezzaViewModel(mDataManager, mUtenteManager, this);
    }

    @Override
    public void onActiveCardsDataAvailable(final boolean result) {
        // Posting through mHandler runs the update on the handler's thread, whatever thread the
        // callback arrives on. The lookups happen inside run, so mRootView must exist by then. The
        // row and its separator always share one visibility.
        this.mHandler.post(new Runnable() {
            @Override
            public void run() {
                View item = mRootView.findViewById(R.id.profilo_protezione_carte_container);
                View lastSeparator = mRootView.findViewById(R.id.last_separator);
                int visibility = result ? View.VISIBLE : View.GONE;
                item.setVisibility(visibility);
                lastSeparator.setVisibility(visibility);
            }
        });
    }

    @Override
    public boolean onBackPressed() {
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_profilo_sicurezza, container, false);
        // ButterKnife.bind wires the card-protection click; the strong-auth row is wired by hand
        // on the next line.
        ButterKnife.bind(this, mRootView);
        mRootView.findViewById(R.id.profilo_strong_auth_container).setOnClickListener(v -> openStrongAuthenticationFragment());
        return mRootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
