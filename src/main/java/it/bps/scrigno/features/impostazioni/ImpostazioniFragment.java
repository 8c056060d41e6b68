/*
 * Shows the settings screen and opens each settings sub-page on top of it. onCreate builds a
 * DaggerAppComponent and sets mImpostazioniManager from it. onCreateView then binds the click
 * handlers and creates an ImpostazioniViewModel from that manager, so onCreate must run first.
 * onViewCreated hides the account and language rows and asks the view model to fetch the list of
 * Rapporto. When manageListaRapporti is called back, it posts its visibility changes to mHandler.
 * Each click handler adds one sub-fragment into container_sub_fragment with a slide animation and
 * a back-stack entry under its own tag.
 */
package it.bps.scrigno.features.impostazioni;

import androidx.fragment.app.FragmentTransaction;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import it.bps.scrigno.entities.impostazioni.Rapporto;
import it.bps.scrigno.features.landing.LandingPageActivity;
import it.bps.scrigno.helpers.features.BaseDialogFragment;
import it.bps.scrigno.services.impostazioni.ImpostazioniManager;
import it.popso.SCRIGNOapp.R;

import java.util.ArrayList;

import javax.inject.Inject;


import app.settings.actions.RapportiListView;
import app.di.DaggerAppComponent;
import app.di.ManagerModule;
import app.di.ViewModelModule;

public class ImpostazioniFragment extends BaseDialogFragment implements RapportiListView {
    /**
     * Looked up with findViewById in onViewCreated and hidden there. Only manageListaRapporti
     * shows these rows again.
     */
    private View mAccountButtonContainer;
    private View mAccountTitleContainer;
    private View mLanguageButtonContainer;

    /**
     * The no-argument Handler is bound to the looper of the thread that constructs the fragment.
     * manageListaRapporti posts its view changes here, so they run on that thread whatever thread
     * calls it.
     */
    private Handler mHandler;
    /**
     * Created in onCreateView, so it is null until the view exists. onViewCreated and
     * onAccountClick both dereference it.
     */
    private ImpostazioniViewModel mModel;
    /**
     * Filled in by onCreate through the static ImpostazioniFragment_MembersInjector method, before
     * onCreateView passes it to the view model.
     */
    @Inject
    public ImpostazioniManager mImpostazioniManager;

    public ImpostazioniFragment() {
        mHandler = new Handler();
    }

    public static ImpostazioniFragment newInstance() {
        return new ImpostazioniFragment();
    }

    @OnClick(R.id.impostazioni_di_accesso)
    public void goToImpostazioniAccesso() {
        // Class.cast throws ClassCastException if the host is not a LandingPageActivity. The
        // activity's own fragment manager is used so the sub-page covers this page inside
        // container_sub_fragment.
        LandingPageActivity act = LandingPageActivity.class.cast(getActivity());

        ImpostazioniAccessoFragment fragment = ImpostazioniAccessoFragment.newInstance();

        FragmentManager fm = act.getSupportFragmentManager();
        FragmentTransaction fmTransaction = fm.beginTransaction();
        // The entering page slides in from the right while this one stays. On pop, the sub-page
        // slides out to the right and this one stays.
        fmTransaction.setCustomAnimations(R.anim.slide_in_right, R.anim.stay_activity, R.anim.stay_activity, R.anim.slide_out_right);
        // add, unlike replace, keeps this fragment alive underneath. The tag is what later
        // lookups, such as ImpostazioniLanguageFragment.onBackClick, search for.
        fmTransaction.add(R.id.container_sub_fragment, fragment, "tag_impostazioni_accesso");
        fmTransaction.addToBackStack("tag_impostazioni_accesso");
        // commitAllowingStateLoss lets the transaction run even after the activity has saved its
        // state, where commit would throw. The change may then be lost if that saved state is
        // restored.
        fmTransaction.commitAllowingStateLoss();
    }

    @OnClick(R.id.account_row_button)
    public void onAccountClick() {
        LandingPageActivity act = LandingPageActivity.class.cast(getActivity());
        // Hands the sub-page whatever list the view model holds at the moment of the click.
        ImpostazioniDefaultAccountFragment fragment = ImpostazioniDefaultAccountFragment.newInstance(mModel.getListaRapporti());

        FragmentManager fm = act.getSupportFragmentManager();
        FragmentTransaction fmTransaction = fm.beginTransaction();
        fmTransaction.setCustomAnimations(R.anim.slide_in_right, R.anim.stay_activity, R.anim.stay_activity, R.anim.slide_out_right);
        fmTransaction.add(R.id.container_sub_fragment, fragment, "tag_impostazioni_account");
        fmTransaction.addToBackStack("tag_impostazioni_account");
        fmTransaction.commitAllowingStateLoss();
    }

    @Override
    public boolean onBackPressed() {
        // Reports every back press as handled without doing anything else.
        return true;
    }

    @Override
    public String getTagText() {
        return null;
    }

    @Override
    public void willShow(boolean b) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A new component is built for each fragment, with a ViewModelModule tied to this
        // fragment, and only the ImpostazioniManager is taken from it.
        DaggerAppComponent.Builder builder = DaggerAppComponent.builder();
        builder.applicationModule = new ViewModelModule(this);
        builder.managerModule = new ManagerModule();
        ImpostazioniFragment_MembersInjector.injectMImpostazioniManager(this,
                builder.build().impostazioniManagerProvider.get());
    }

    @OnClick(R.id.language_row_button)
    public void onLanguageClick() {
        LandingPageActivity act = LandingPageActivity.class.cast(getActivity());
        ImpostazioniLanguageFragment fragment = ImpostazioniLanguageFragment.newInstance();
        FragmentManager fm = act.getSupportFragmentManager();
        FragmentTransaction fmTransaction = fm.beginTransaction();
        fmTransaction.setCustomAnimations(R.anim.slide_in_right, R.anim.stay_activity, R.anim.stay_activity, R.anim.slide_out_right);
        fmTransaction.add(R.id.container_sub_fragment, fragment, "tag_impostazioni_language");
        fmTransaction.addToBackStack("tag_impostazioni_language");
        fmTransaction.commitAllowingStateLoss();
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // ButterKnife.bind wires the three @OnClick methods to rows of this layout.
        View view = inflater.inflate(R.layout.fragment_impostazioni, container, false);
        ButterKnife.bind(this, view);
        // Depends on mImpostazioniManager, which onCreate has already set.
        mModel = new ImpostazioniViewModel(this, mImpostazioniManager);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // manageListaRapporti only posts its changes, so they run after this method finishes. The
        // rows are therefore found and hidden first, and only then shown.
        mModel.fetchListaRapporti();
        mAccountTitleContainer = view.findViewById(R.id.generali_title_container);
        mAccountButtonContainer = view.findViewById(R.id.account_row_button);
        mAccountButtonContainer.setVisibility(View.GONE);
        mAccountTitleContainer.setVisibility(View.GONE);
        mLanguageButtonContainer = view.findViewById(R.id.language_row_button);
        mLanguageButtonContainer.setVisibility(View.GONE);
    }

    @Override
    public void manageListaRapporti(ArrayList<Rapporto> listaRapporti) {
        // Example: a list of 2 accounts gives VISIBLE, while null, an empty list or 1 account
        // gives GONE.
        int accountVisibility = listaRapporti != null && listaRapporti.size() > 1?View.VISIBLE : View.GONE;
        // Fixed at false, so below, !savingOptionsVisible == false evaluates to false. The title
        // container is then made VISIBLE whatever accountVisibility is.
        boolean savingOptionsVisible = false;

        mHandler.post(() -> {
            mAccountButtonContainer.setVisibility(accountVisibility);
            mAccountTitleContainer.setVisibility(!savingOptionsVisible == false && accountVisibility == View.GONE ?
                    View.GONE : View.VISIBLE);
            // The language row is shown once any result arrives, including a null list.
            mLanguageButtonContainer.setVisibility(View.VISIBLE);
        });
    }
}
