/*
 * Hosts the paged part of the tutorial. onCreate builds an app component with a ViewModelModule
 * around this fragment, then builds a helper component for the data manager. It sets numberPage
 * from the enabled services in UserSession.instance, keeping 6 when there are none. onCreateView
 * inflates the pager layout and posts caricaPagineTutorial to the handler. That method then hands
 * this fragment to a TutorialPagerSetupRunnable on the UI thread.
 */
package it.bps.scrigno.features.tutorial;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import it.bps.scrigno.services.utente.ServiziResponse;
import it.popso.SCRIGNOapp.R;

import java.util.Objects;

import app.data.UserSession;
import app.di.DaggerAppComponent;
import app.di.CoreModule;
import app.di.HelperComponentImpl;
import app.di.ManagerModule;
import app.di.ViewModelModule;
import app.ui.tutorial.TutorialPagerSetupRunnable;

public class TutorialViewPagerFragment extends TutorialFragment {

    /**
     * The no-argument Handler binds to the Looper of the thread that builds the fragment, so the
     * fragment must be built on a thread that has one.
     */
    public Handler mHandler = new Handler();
    public UserSession dataManager;

    /**
     * Defaults to 6, and onCreate replaces it only when the session holds services.
     */
    public int numberPage = 6;

    private void caricaPagineTutorial() {

        // The posted call can run after the fragment has been detached. getActivity() is then
        // null, and returning avoids a NullPointerException.
        if(getActivity()==null){
            return;
        }

        getActivity().runOnUiThread(new TutorialPagerSetupRunnable(this));
    }

    public static TutorialViewPagerFragment newInstance() {
        TutorialViewPagerFragment fragment = new TutorialViewPagerFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);

        return fragment;
    }

    public TutorialViewPagerFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        DaggerAppComponent.Builder appBuilder = DaggerAppComponent.builder();
        appBuilder.applicationModule = new ViewModelModule(this);
        appBuilder.managerModule = new ManagerModule();
        appBuilder.build();

        HelperComponentImpl.Builder helperBuilder = HelperComponentImpl.builder();
        helperBuilder.helperModule = new CoreModule();

        dataManager = helperBuilder.build().dataManager();
        Objects.requireNonNull(dataManager);
        if (UserSession.instance.services != null) {
            Objects.requireNonNull(dataManager);
            numberPage = profileTutorialIndex(UserSession.instance.services);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_view_pager_tutorial, container, false);

        // Posting defers the pager setup to a later loop pass, after this method has returned the
        // inflated view to the fragment.
        mHandler.post(() -> caricaPagineTutorial());

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }


    /**
     * Metodo per individuare l'indice del tutorial in base alle applicazioni abilitate
     * per l'utente
     *
     * @param servizi applicazioni abilitate per l'utente
     * @return indice del tutorial per il profilo dell'utente
     */
    private int profileTutorialIndex(ServiziResponse servizi) {
        // Each case needs an exact on/off pattern across five flags. Example: informativi, pagare
        // and rubrica on with the other two off gives 5. Informativi alone gives 3, garsavex alone
        // gives 2, and all of them on, with or without garsavex, gives 6.
        if (servizi != null) {
            boolean informativi = servizi.isInformativiEnabled(),
                    pagare = servizi.isPagareEnabled(),
                    garsavex = servizi.isGarsavexEnabled(),
                    operazioniVeloci = servizi.isOperazioniVeloci(),
                    rubrica = servizi.isRubrica();

            // tutte le applicazioni, oppure tutte tranne garsavex
            if ((informativi && pagare && garsavex && operazioniVeloci && rubrica) ||
                    (informativi && pagare && !garsavex && operazioniVeloci && rubrica))
                return 6;

                // informativi + pagare + rubrica
            else if (informativi && pagare && !garsavex && !operazioniVeloci && rubrica)
                return 5;

                // solo informativi
            else if (informativi && !pagare && !garsavex && !operazioniVeloci && !rubrica)
                return 3;

                // solo garsavex
            else if (!informativi && !pagare && garsavex && !operazioniVeloci && !rubrica)
                return 2;
        }

        // Null services, and any mix of flags not matched above, get the full count of 6.
        return 6;
    }

    @Override
    public String getTagText() {
        return null;
    }

    @Override
    public void willShow(boolean force) {

    }

    @Override
    public boolean onBackPressed() {
        return false;
    }




}
