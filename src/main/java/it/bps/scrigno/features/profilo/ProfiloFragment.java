/*
 * Profile screen made of a tab selector above a ViewPager with three pages. Dependencies are
 * injected in onCreate. onCreateView binds the selector, sets its tabs from session flags and
 * starts on the personal-data tab. Pager setup is posted to run after the view is returned. Each
 * tab change is mapped to a pager page by comparing tab descriptions.
 */
package it.bps.scrigno.features.profilo;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.profile.callbacks.ProfiloPagerSetupRunnable;
import app.data.UserSession;
import app.di.DaggerAppComponent;
import app.di.ManagerModule;
import app.di.ViewModelModule;

import butterknife.BindView;
import butterknife.ButterKnife;

import it.bps.scrigno.entities.enumeration.TabProfilo;
import it.bps.scrigno.helpers.features.BaseDialogFragment;
import it.bps.scrigno.helpers.ui.tabprofilo.TabProfiloSelector;
import it.bps.scrigno.services.utente.UtenteManager;
import it.popso.SCRIGNOapp.R;

import java.util.Arrays;

import javax.inject.Inject;

public class ProfiloFragment extends BaseDialogFragment {


    public static ProfiloFragment newInstance() {
        return new ProfiloFragment();
    }

    public ViewPager vpPager;

    @BindView(R.id.tab_profilo_selector)
    public TabProfiloSelector selettoreFiltri;

    public FragmentStatePagerAdapter fragmentStatePagerAdapter;

    @Inject
    public UtenteManager mUtenteManager;

    @Inject
    public UserSession dataManager;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so dataManager is already set when onCreateView
        // reads the session flags.
        DaggerAppComponent.builder().viewModelModule(new ViewModelModule(this)).managerModule(new ManagerModule()).build().inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void willShow(boolean forward) {

    }

    /**
     * Created with the fragment. It posts to the looper of the thread that constructs the
     * fragment.
     */
    public Handler mHandler = new Handler();

    public int count = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_profilo, container, false);
        ButterKnife.bind(this, v);

        mHandler.post(() -> caricaPagine());
        //Per caricare il viewpager quando la pagina è stata caricata completamente


        selettoreFiltri.setListaCategorie(Arrays.asList(TabProfilo.values()), dataManager.getInstance().isPrivacyAccepted,
                dataManager.getInstance().isSearchActive, dataManager.getInstance().isSearchEnabled);
        // Starts on the personal-data tab, chosen by its enum ordinal.
        selettoreFiltri.selectTab(TabProfilo.DATI.ordinal());
        selettoreFiltri.setCallBackOnChangeSelection(categoria -> gestisciCategoria((TabProfilo) categoria));


        return v;
    }

    private void caricaPagine() {

        // The posted task can run after the fragment has been detached; in that case the pager is
        // not set up.
        if (getActivity() == null)
            return;

        // Pager construction is handed to a runnable that receives this fragment.
        getActivity().runOnUiThread(new ProfiloPagerSetupRunnable(this));
    }

    @Nullable
    @Override
    public String getTagText() {
        return null;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public boolean onBackPressed() {
        return true;
    }


    /**
     * Tabs are matched by their localized descriptions, not by enum identity: DATI goes to page 0,
     * SERVIZIECONDIZIONI to 1 and SICUREZZA to 2. Any other tab leaves the current page unchanged.
     */
    public void gestisciCategoria(TabProfilo categoria) {
        if (categoria.getDescription(getResources()).equalsIgnoreCase(TabProfilo.DATI.getDescription(getResources()))) {
            vpPager.setCurrentItem(0);
        } else if (categoria.getDescription(getResources()).equalsIgnoreCase(TabProfilo.SERVIZIECONDIZIONI.getDescription(getResources()))) {
            vpPager.setCurrentItem(1);
        } else if (categoria.getDescription(getResources()).equalsIgnoreCase(TabProfilo.SICUREZZA.getDescription(getResources()))) {
            vpPager.setCurrentItem(2);
        }

    }
}
