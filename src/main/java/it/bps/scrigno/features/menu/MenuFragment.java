package it.bps.scrigno.features.menu;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dynatrace.android.agent.Dynatrace;

import it.bps.scrigno.entities.enumeration.TabHome;
import it.bps.scrigno.features.landing.LandingPageActivity;
import it.bps.scrigno.features.landing.MenuBarraFragment;
import it.bps.scrigno.helpers.dependency.ViewModelModule_MenuViewModelFactory;
import it.bps.scrigno.helpers.features.BPSSubscriber;
import it.bps.scrigno.helpers.features.BaseActivity;
import it.bps.scrigno.helpers.features.BaseDialogFragment;
import it.bps.scrigno.helpers.ui.BPSTextView;
import it.bps.scrigno.helpers.ui.ButtonCircleText;
import it.bps.scrigno.helpers.ui.CheckBoxImageInterrutoreView;
import it.bps.scrigno.services.utente.BloccoCarteVisibilityResponse;
import it.popso.SCRIGNOapp.R;

import javax.inject.Inject;

import app.menu.actions.BloccoCarteHideTask;
import app.menu.actions.BloccoCarteVisibilityTask;
import app.menu.actions.MenuBarRefreshTask;
import app.menu.actions.MenuBarResetTask;
import app.menu.actions.GoToLoginRunnable;
import app.menu.actions.GoToLoginTask;
import app.menu.actions.LogoutTask;
import app.menu.actions.ObfuscateToggleListener;
import app.data.UserSession;
import app.di.CoreModule;
import app.di.DaggerAppComponent;
import app.di.HelperComponentImpl;
import app.di.ViewModelModule;
import app.ui.tabhome.TabHomePagerAdapter;

import org.apache.commons.lang3.StringUtils;

/**
 * Fields marked BindView are assigned by MenuFragment_ViewBinding when ButterKnife.bind runs in
 * onCreateView and set back to null on unbind, so they can only be used between those two points.
 */
public class MenuFragment extends BaseDialogFragment {

    @BindView(R.id.menu_nomeutente)
    public BPSTextView messaggioBenvenutoNome;
    @BindView(R.id.menu_nomeutente_doppionome)
    public BPSTextView messaggioBenvenutoDoppioNome;
    @BindView(R.id.menu_sottomessaggioBenvenuto)
    public BPSTextView sottoMessaggioBenvenuto;
    @BindView(R.id.image_profilo)
    public ButtonCircleText imageProfilo;
    @BindView(R.id.layout_apri_controllare)
    public View layoutControllare;
    @BindView(R.id.layout_apri_pagare)
    public View layoutPagare;
    @BindView(R.id.layout_apri_garsavex)
    public View layoutGarsavex;
    @BindView(R.id.switch_oscura)
    public CheckBoxImageInterrutoreView switchOffusca;
    /**
     * Built in onCreate from a new HelperComponentImpl; effettuaLogout clears its isLoading flag
     * once logout completes.
     */
    public UserSession dataManager;
    /**
     * Looked up in onCreate in the activity's fragment manager by the R.id.barra container; it is
     * null if no fragment is attached there.
     */
    public MenuBarraFragment menuBarraFragment;

    /**
     * Assigned in onCreate through MenuFragment_MembersInjector.injectMenuViewModel, so any method
     * that reads it needs onCreate to have run first.
     */
    @Inject
    public MenuViewModel menuViewModel;

    /**
     * Inizializza le informazioni relative al profilo utente.
     */
    private void inizializzaProfilo() {

        // Runs on each onCreateView, so the entries follow the session flags as they are when the
        // menu view is built.
        gestisciProfiliMenu();

        UserSession.instance.userInfo.getAnagraficaUtente();

        // A name with any whitespace goes to the double-name view and hides the single one. For
        // example, "Anna Maria" uses messaggioBenvenutoDoppioNome and "Anna" uses
        // messaggioBenvenutoNome. StringUtils treats a null name as having no whitespace.
        if (StringUtils.containsWhitespace(menuViewModel.getNome())) {
            messaggioBenvenutoDoppioNome.setVisibility(View.VISIBLE);
            messaggioBenvenutoNome.setVisibility(View.GONE);
            messaggioBenvenutoDoppioNome.setText(getResources().getString(R.string.menu_messaggio_benvenuto_nome,
                    menuViewModel.getNome()));
        } else {
            messaggioBenvenutoDoppioNome.setVisibility(View.GONE);
            messaggioBenvenutoNome.setVisibility(View.VISIBLE);
            messaggioBenvenutoNome.setText(getResources().getString(R.string.menu_messaggio_benvenuto_nome,
                    menuViewModel.getNome()));
        }

        // The subtitle uses the "today" resource when the last access falls on the current day and
        // the generic one otherwise. Both get getAccesso, which is an empty string when no date is
        // stored or the date fails to parse.
        if (menuViewModel.isDataOdiernaAccesso()) {
            sottoMessaggioBenvenuto.setText(getResources().getString(R.string.menu_sottomessaggio_benvenuto_oggi,
                    menuViewModel.getAccesso()));
        } else {
            sottoMessaggioBenvenuto.setText(getResources().getString(R.string.menu_sottomessaggio_benvenuto,
                    menuViewModel.getAccesso()));
        }
    }

    @OnClick(R.id.layout_apri_impostazioni)
    public void apriImpostazioni() {
        // apriImpostazioni, apriMap and apriProfiloMenu share one pattern: take the fragment of
        // the current pager page, let the activity run handlePagareExit with a UserSession from a
        // new HelperComponentImpl, then call toggleHamburgerMenu. They differ only in the boolean
        // flags they pass.
        LandingPageActivity activity = (LandingPageActivity) getActivity();
        HelperComponentImpl.Builder builder = HelperComponentImpl.builder();
        builder.helperModule = new CoreModule();
        UserSession dataManager = builder.build().dataManager();
        // The cast needs the pager adapter to be a TabHomePagerAdapter whose pages are
        // BaseDialogFragment instances; getItem is asked for the current position.
        BaseDialogFragment currentFragment = (BaseDialogFragment) ((TabHomePagerAdapter) activity.viewPager.getAdapter())
                .getItem(activity.viewPager.getCurrentItem());
        activity.handlePagareExit(currentFragment, dataManager, null);
        // Only the fourth and seventh arguments are true here.
        activity.menuBarraFragment.toggleHamburgerMenu(false, null, false, true, false, false, true, false);
    }

    @OnClick(R.id.layout_zalronex)
    public void apriMap() {
        UserSession dataManager = UserSession.instance;
        // These three flags are set on the shared UserSession.instance, and this is the only menu
        // action that sets them.
        dataManager.loadingAfterLogin = true;
        dataManager.accountsRefreshed = true;
        dataManager.loadingAfterFooter = true;
        LandingPageActivity activity = (LandingPageActivity) getActivity();
        HelperComponentImpl.Builder builder = HelperComponentImpl.builder();
        builder.helperModule = new CoreModule();
        UserSession dataManager3 = builder.build().dataManager();
        BaseDialogFragment currentFragment = (BaseDialogFragment) ((TabHomePagerAdapter) activity.viewPager.getAdapter())
                .getItem(activity.viewPager.getCurrentItem());

        activity.handlePagareExit(currentFragment, dataManager3, null);
        // Only the eighth argument is true here.
        activity.menuBarraFragment.toggleHamburgerMenu(false, null, false, false, false, false, false, true);
    }

    @OnClick(R.id.layout_profilo)
    public void apriProfiloMenu() {
        LandingPageActivity activity = (LandingPageActivity) getActivity();
        HelperComponentImpl.Builder builder = HelperComponentImpl.builder();
        builder.helperModule = new CoreModule();
        UserSession dataManager = builder.build().dataManager();
        BaseDialogFragment currentFragment = (BaseDialogFragment) ((TabHomePagerAdapter) activity.viewPager.getAdapter())
                .getItem(activity.viewPager.getCurrentItem());
        activity.handlePagareExit(currentFragment, dataManager, null);
        // The sixth and seventh arguments are true. On a layout_profilo click this runs before
        // apriProfilo.
        activity.menuBarraFragment.toggleHamburgerMenu(false, null, false, false, false, true, true, false);
    }

    @OnClick(R.id.layout_tutorial)
    public void apriTutorial() {
        LandingPageActivity activity = (LandingPageActivity) getActivity();
        activity.isOpenedFromMenuTutorial = true;
        activity.showTutorial(true);
    }

    public void performLogout() {
        // This is the confirm action of the discard dialog in tapLogout. Clearing
        // isPagareFlowActive first means a later tap no longer takes the pagare branch.
        LandingPageActivity.class.cast(getActivity()).isPagareFlowActive = false;
        showProgressDialog();
        effettuaLogout();
    }

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // A new DaggerAppComponent is built for each fragment instance, with a ViewModelModule
            // wrapping this fragment. The view model is created from that component's providers
            // and assigned directly.
            DaggerAppComponent.Builder componentBuilder = DaggerAppComponent.builder();
            componentBuilder.applicationModule = new ViewModelModule(this);
            DaggerAppComponent component = componentBuilder.build();
            MenuFragment_MembersInjector.injectMenuViewModel(this,
                    ViewModelModule_MenuViewModelFactory.menuViewModel(component.viewModelModule,
                            component.logoutManagerProvider.get(), component.dataManagerProvider.get(),
                            component.utenteManagerProvider.get(), component.sharedPreferencesManagerProvider.get()));
            // This UserSession comes from a separate HelperComponentImpl, not from the component
            // built above.
            HelperComponentImpl.Builder helperBuilder = HelperComponentImpl.builder();
            helperBuilder.helperModule = new CoreModule();
            dataManager = helperBuilder.build().dataManager();
            menuBarraFragment = (MenuBarraFragment) getActivity().getSupportFragmentManager().findFragmentById(R.id.barra);
        }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The tutorial entry is visible only when UserSession.instance.lastErrorMessage equals
        // exactly "ITA" or "it"; any other value, for example "IT", hides it.
        View tutorial = view.findViewById(R.id.layout_tutorial);
        int visibility = UserSession.instance.lastErrorMessage.equals("ITA") || UserSession.instance.lastErrorMessage.equals("it") ? View.VISIBLE : View.GONE;
        tutorial.setVisibility(visibility);
    }

    @OnClick(R.id.layout_logout)
    public void tapLogout() {
        LandingPageActivity activity = LandingPageActivity.class.cast(getActivity());
        // There are three cases. During the pagare flow, a discard dialog offers performLogout.
        // During a sub flow, an exit confirm dialog offers progress plus logout. Otherwise logout
        // starts at once. Each dialog also gets a menu bar task built on this fragment.
        if (activity.isPagareFlowActive) {
            Runnable runnable = this::performLogout;
            activity.showDiscardDialog(runnable, new MenuBarRefreshTask(this));
        } else if (activity.isSubFlowActive) {

            Runnable runnable = () -> {
                showProgressDialog();
                effettuaLogout();
            };
            activity.showExitConfirmDialog(runnable, new MenuBarResetTask(this));
        } else {
            showProgressDialog();
            effettuaLogout();
        }
    }

    private void effettuaLogout() {
        showProgressDialog();
        // Dynatrace.endVisit runs before the logout request starts, whether or not logout later
        // succeeds.
        Dynatrace.endVisit();
        // Both outcomes end at the login screen: success after clearing dataManager.isLoading and
        // running the base onCompleted, failure after hiding the progress dialog.
        menuViewModel.logout().subscribe(new BPSSubscriber<Void>(MenuFragment.this, true) {
            @Override
            public void onCompleted() {
                MenuFragment menuFragment = MenuFragment.this;
                menuFragment.dataManager.isLoading = false;
                super.onCompleted();
                // runOnUiThread makes the navigation run on the main thread, whichever thread
                // delivers onCompleted.
                menuFragment.getActivity().runOnUiThread(new GoToLoginRunnable(menuFragment));
            }

            @Override
            public void onError(Throwable th) {
                // The base onError is not called here, so the user is sent to login through
                // GoToLoginTask without the base subscriber's error handling.
                MenuFragment.this.hideProgressDialog();
                MenuFragment menuFragment = MenuFragment.this;
                menuFragment.getActivity().runOnUiThread(new GoToLoginTask(menuFragment));
            }

            // Logout emits nothing that is used; only completion or error matter.
            @Override
            public void onNext(Void requestResponse) {
            }
        });
    }

    /**
     * Cambia la visibilità delle voci del menu
     * in base al profilo dell'utente autenticato
     */
    private void gestisciProfiliMenu() {

        // Each section entry is shown only when its flag is true: pagare from selectionEnabled,
        // controllare from cardsLoaded, garsavex from accountsLoaded.
        if (!menuViewModel.isPagareAttivo()) {
            layoutPagare.setVisibility(View.GONE);
        } else {
            layoutPagare.setVisibility(View.VISIBLE);
        }

        if (!menuViewModel.isControllareAttivo()) {
            layoutControllare.setVisibility(View.GONE);
        } else {
            layoutControllare.setVisibility(View.VISIBLE);
        }

        if (!menuViewModel.isGarsavexAttivo()) {
            layoutGarsavex.setVisibility(View.GONE);
        } else {
            layoutGarsavex.setVisibility(View.VISIBLE);
        }
    }

    public final void goToLogin() {
        // new Handler() takes the calling thread's Looper, so goToLogin must be called on a thread
        // that has one. LogoutTask runs 200 ms later.
        new Handler().postDelayed(new LogoutTask(this), 200);
    }

        private void inizializzaObfuscation() {

            try {
                switchOffusca.setState(menuViewModel.isObfuscation());
                switchOffusca.setEnabled(menuViewModel.isObfuscation());
            } catch (Exception e) {
                e.printStackTrace();
                showErrorMessage(getString(R.string.ricarica_telefonica_errore_applicativo));
            }

            switchOffusca.setOnCheckStateChangeListenerListener(new ObfuscateToggleListener(this));
        }

    @OnClick(R.id.layout_apri_controllare)
    public void apriControllare() {
        ((LandingPageActivity) getActivity()).openTabFromMenu(TabHome.CONTROLLARE);
    }

    @OnClick(R.id.layout_help)
    public void apriHelper() {
        showProgressDialog();
        // Progress stays up until a result arrives. A response posts BloccoCarteVisibilityTask
        // with it; an error hides progress and posts BloccoCarteHideTask.
        menuViewModel.getBloccoCarte()
    .subscribe(new MenuBloccoOwner(MenuFragment.this) {
                    // Read once when the subscriber is created, not when results arrive.
                    public LandingPageActivity activity = (LandingPageActivity) MenuFragment.this.getActivity();

                    @Override
                    public void onError(Throwable e) {
                        MenuFragment.this.hideProgressDialog();
                        activity.runOnUiThread(new BloccoCarteHideTask(this));
                    }

                    @Override
                    public void onNext(BloccoCarteVisibilityResponse responseResponse) {
                        activity.runOnUiThread(new BloccoCarteVisibilityTask(this, responseResponse));
                    }
                });
    }

    /**
     * Subscriber of the blocco carte check. The tasks it posts reach the menu through subscriber.
     */
    public abstract static class MenuBloccoOwner extends BPSSubscriber<BloccoCarteVisibilityResponse> {
        /**
         * The same fragment that is passed to the BPSSubscriber constructor together with true.
         */
        public final MenuFragment subscriber;

        public MenuBloccoOwner(MenuFragment fragment) {
            super(fragment, true);
            this.subscriber = fragment;
        }
    }

    /**
     * Closes the menu with the help action; the help page shows the blocco carte entry only when
     * visible.
     */
    public void setBloccoCarteVisible(boolean visible) {
        // Hides the progress dialog that apriHelper showed. The third argument is true and the
        // seventh carries visible.
        hideProgressDialog();
        LandingPageActivity activity = (LandingPageActivity) getActivity();
        activity.menuBarraFragment.toggleHamburgerMenu(false, null, true, false, false, false, visible, false);
    }

    @OnClick(R.id.layout_apri_garsavex)
    public void apriJalveLix() {
        ((LandingPageActivity) getActivity()).openTabFromMenu(TabHome.GARSAVEX);
    }

    @OnClick(R.id.layout_apri_pagare)
    public void apriPagare() {
        ((LandingPageActivity) getActivity()).openTabFromMenu(TabHome.PAGARE);
    }

    /**
     * Bound to the same R.id.layout_profilo view as apriProfiloMenu, which runs first on each
     * click before this navigation.
     */
    @OnClick(R.id.layout_profilo)
    public void apriProfilo() {
        BaseActivity baseActivity = (BaseActivity) getActivity();
        baseActivity.getNavigator().navigateToProfile();
    }

    /**
     * Always returns true, so the back press is reported as handled whatever state the menu is in.
     */
    @Override
    public boolean onBackPressed() {
        // Blocco back, non si chiude
        return true;
    }

        @Override
        public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
            // bind must come before the two init calls, because they write into fields that are
            // null until bind runs.
            View inflate = layoutInflater.inflate(R.layout.fragment_menu, viewGroup, false);
            ButterKnife.bind(this, inflate);
            inizializzaProfilo();
            inizializzaObfuscation();
            return inflate;
        }

    @Nullable
    @Override
    public String getTagText() {
        return null;
    }

    /**
     * Nothing happens here; the menu content is filled in onCreateView.
     */
    @Override
    public void willShow(boolean z) {
    }
}
