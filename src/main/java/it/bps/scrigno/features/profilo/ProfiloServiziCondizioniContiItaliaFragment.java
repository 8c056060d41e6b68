/*
 * Shows a profile section with two entries, massimali and ISC, and each entry opens its own
 * sub-fragment on top of the landing activity. onCreate gets the user session, injects
 * UtenteManager and builds the view model with this fragment as its listener. onCreateView uses
 * the session to decide whether the massimali entry is visible. onViewCreated starts the account
 * fetch, and its result comes back through onIscAvailable, which can reveal the ISC entry and its
 * separator. The two tap handlers run the same transaction and differ only in the fragment class
 * they add.
 */
package it.bps.scrigno.features.profilo;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;
import butterknife.OnClick;

import it.bps.scrigno.features.landing.LandingPageActivity;
import it.bps.scrigno.helpers.features.BaseDialogFragment;
import it.bps.scrigno.services.utente.UtenteManager;
import it.popso.SCRIGNOapp.R;

import java.util.Objects;

import javax.inject.Inject;

import app.data.UserSession;
import app.di.CoreModule;
import app.di.DaggerAppComponent;
import app.di.HelperComponentImpl;
import app.di.ManagerModule;
import app.di.ViewModelModule;
import app.profile.callbacks.IscAvailableListener;

public class ProfiloServiziCondizioniContiItaliaFragment extends BaseDialogFragment implements IscAvailableListener {

    @Inject
    public UtenteManager utenteManager;

    public ProfiloServiziCondizioniContiItaliaViewModel profiloServiziCondizioniContiItaliaViewModel;

    /**
     * Created when the fragment is constructed, so it is bound to the looper of that thread;
     * onIscAvailable posts its view updates through it.
     */
    private Handler mHandler = new Handler();
    /**
     * Set in onCreate and read in onCreateView, so onCreate must have run before the view is
     * inflated.
     */
    private UserSession dataManager;

    /**
     * Assigned in onCreateView and later read by the runnable that onIscAvailable posts.
     */
    private View mRootView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A separate helper component built on CoreModule supplies the session object; the app
        // component below supplies only the manager.
        HelperComponentImpl.Builder helperBuilder = HelperComponentImpl.builder();
        helperBuilder.helperModule = new CoreModule();
        dataManager = helperBuilder.build().dataManager();

        // Builds the app component and injects the UtenteManager into this fragment
        DaggerAppComponent.Builder appBuilder = DaggerAppComponent.builder();
        appBuilder.applicationModule = new ViewModelModule(this);
        appBuilder.managerModule = new ManagerModule();
        ProfiloServiziCondizioniContiItaliaFragment_MembersInjector.injectUtenteManager(this,
                appBuilder.build().utenteManagerProvider.get());

        // Built after injection so the view model receives the injected manager rather than the
        // field's initial null.
        this.profiloServiziCondizioniContiItaliaViewModel = new ProfiloServiziCondizioniContiItaliaViewModel(this, utenteManager);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_servizi_condizioni_conti_italia, container, false);
        final LinearLayout mMassimaliContainer = mRootView.findViewById(R.id.profilo_massimali_container);

        // Company users never see the massimali entry; other users see it only when selection is
        // enabled. For example, a non-company user with isSelectionEnabled false gets GONE from
        // the last branch.
        if (dataManager.session.services.isUtenzaAzienda()) {
            mMassimaliContainer.setVisibility(View.GONE);

        } else  if (dataManager.session.isSelectionEnabled) {
            mMassimaliContainer.setVisibility(View.VISIBLE);

        } else {
            mMassimaliContainer.setVisibility(View.GONE);
        }
        // Binding attaches the tap handlers of both containers in the inflated tree to the two
        // open methods below.
        ButterKnife.bind(this, mRootView);
        return mRootView;
    }


    @OnClick(R.id.profilo_massimali_container)
    public void openMassimaliFragment() {
        // If the host is not a LandingPageActivity the cast throws ClassCastException; if the
        // fragment is detached, getActivity gives null and requireNonNull throws.
        LandingPageActivity landingPageActivity = LandingPageActivity.class.cast(getActivity());
        Objects.requireNonNull(landingPageActivity);
        ProfiloMassimaliFragment fragment = ProfiloMassimaliFragment.newInstance();
        FragmentManager supportFragmentManager = landingPageActivity.getSupportFragmentManager();
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        // The arguments are enter, exit, popEnter and popExit: the new fragment slides in from the
        // right while this one stays, and going back slides it out to the right.
        transaction.setCustomAnimations(R.anim.slide_in_right, R.anim.stay_activity, R.anim.stay_activity, R.anim.slide_out_right);
        // add rather than replace keeps this fragment underneath, and the simple class name serves
        // as both tag and back-stack entry name, so back returns here.
        transaction.add(R.id.container_sub_fragment, fragment, ProfiloMassimaliFragment.class.getSimpleName());
        transaction.addToBackStack(ProfiloMassimaliFragment.class.getSimpleName());
        transaction.commit();
    }

    @OnClick(R.id.profilo_isc_container)
    public void openISCFragment() {
        // Same steps as openMassimaliFragment, with only the fragment class changed.
        LandingPageActivity landingPageActivity = LandingPageActivity.class.cast(getActivity());
        Objects.requireNonNull(landingPageActivity);
        ProfiloISCFragment fragment = ProfiloISCFragment.newInstance();
        FragmentManager supportFragmentManager = landingPageActivity.getSupportFragmentManager();
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        transaction.setCustomAnimations(R.anim.slide_in_right, R.anim.stay_activity, R.anim.stay_activity, R.anim.slide_out_right);
        transaction.add(R.id.container_sub_fragment, fragment, ProfiloISCFragment.class.getSimpleName());
        transaction.addToBackStack(ProfiloISCFragment.class.getSimpleName());
        transaction.commit();
    }

    public static ProfiloServiziCondizioniContiItaliaFragment newInstance() {
        return new ProfiloServiziCondizioniContiItaliaFragment();
    }

    @Override
    public String getTagText() {
        return this.getClass().getSimpleName();
    }

    @Override
    public boolean onBackPressed() {
        return true;
    }

    @Override
    public void onIscAvailable(final boolean isAvailable) {
        // The result can arrive off the UI thread, so it is posted. mRootView is already set
        // because the fetch starts in onViewCreated. Only true changes visibility (the entry shows
        // once the user has accounts); false leaves the views as they are.
        mHandler.post(() -> {
            final LinearLayout iscContainer = mRootView.findViewById(R.id.profilo_isc_container);
            final View separator = mRootView.findViewById(R.id.last_separator_isc);
            if (isAvailable) {
                iscContainer.setVisibility(View.VISIBLE);
                separator.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void onViewCreated(final View view, @Nullable Bundle savedInstanceState) {
        // Starts the fetch whose result arrives through onIscAvailable; by this point mRootView
        // has been assigned.
        this.profiloServiziCondizioniContiItaliaViewModel.fetchConti();
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void willShow(boolean animated) {
        // donothing
    }

}
