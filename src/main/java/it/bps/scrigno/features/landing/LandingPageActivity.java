/*
 * Runs the post-login home screen: a tab pager built from session flags, a menu container, and
 * stacked sub-containers for settings, help, profile, branches, details and useful numbers.
 * onCreate loads the animations, builds the tab list and pager, then may show the tutorial, a
 * campaign notice and the biometric prompt; onResume picks up any address-book choice left on the
 * session and posts the matching task. handleMenuToggle carries out a menu request only once the
 * hide animation ends, and goes through a discard or exit confirmation dialog while the pay flow
 * or a sub flow is active. Public boolean flags, shared with the task and listener classes, record
 * which flow is active and whether the discard dialog is up. Sub screens are found by fragment
 * tags and back stack names, which clearSubFragments and the pop methods look up to tear them down
 * before another screen is added.
 */
package it.bps.scrigno.features.landing;

import com.github.ajalt.reprint.core.Reprint;
import de.adorsys.android.securestoragelibrary.SecurePreferences;
import com.nineoldandroids.view.ViewHelper;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentTransaction;
import android.animation.ObjectAnimator;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dynatrace.android.callback.Callback;

import it.bps.scrigno.entities.Disposizione;
import it.bps.scrigno.entities.IndirizzoFiliale;
import it.bps.scrigno.entities.SelectorLevel2Item;
import it.bps.scrigno.entities.UserObject;
import it.bps.scrigno.entities.campagne.Comando;
import it.bps.scrigno.entities.campagne.Informativa;
import it.bps.scrigno.entities.enumeration.TabHome;
import it.bps.scrigno.entities.enumeration.TipoCartaZalraTec;
import it.bps.scrigno.entities.enumeration.TipoInvioZalraTec;
import it.bps.scrigno.entities.rubrica.Beneficiario;
import it.bps.scrigno.entities.rubrica.Carta;
import it.bps.scrigno.entities.rubrica.Targa;
import it.bps.scrigno.entities.rubrica.Telefono;
import it.bps.scrigno.features.common.DispositivaFragment;
import it.bps.scrigno.features.common.RiepilogoDispositivaFragment;
import it.bps.scrigno.features.common.ScrollingNestedParentFragment;
import it.bps.scrigno.features.configurazione.SalvaUsernameViewModel;
import it.bps.scrigno.features.controllare.ControllareFragment;
import it.bps.scrigno.features.controllare.obtemex.ObteMexFragmentNew;
import it.bps.scrigno.features.controllare.elencodisposizioni.ElencoDisposizioniFragment;
import it.bps.scrigno.features.help.HelpFragment;
import it.bps.scrigno.features.help.NumeriUtiliFragment;
import it.bps.scrigno.features.impostazioni.ImpostazioniAccessoFragment;
import it.bps.scrigno.features.impostazioni.ImpostazioniFragment;
import it.bps.scrigno.features.menu.MenuFragment;
import it.bps.scrigno.features.pagare.PagareFragment;
import it.bps.scrigno.features.profilo.ProfiloFragment;
import it.bps.scrigno.features.profilo.ProfiloStrongAuthenticationFragment;
import it.bps.scrigno.features.profilo.ProfiloTuoiDatiFragment;
import it.bps.scrigno.features.ricercarefiliali.ZalronexFragment;
import it.bps.scrigno.features.zalratec.ZalraTecConfermaFragment;
import it.bps.scrigno.features.zalratec.ZalraTecFragment;
import it.bps.scrigno.features.rubrica.RubricaActivity;
import it.bps.scrigno.features.splash.SplashActivity;
import it.bps.scrigno.features.tutorial.TutorialActivity;
import it.bps.scrigno.helpers.features.BaseActivity;
import it.bps.scrigno.helpers.features.BaseDialogFragment;
import it.bps.scrigno.helpers.ui.LockableViewPager;
import it.bps.scrigno.helpers.ui.aosv.ScrollState;
import it.bps.scrigno.helpers.ui.tabhome.TabHomeSelector;
import it.bps.scrigno.helpers.utils.Utils;
import it.bps.scrigno.services.profilo.BaseRecapiti;
import it.popso.SCRIGNOapp.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import androidx.lifecycle.ViewModelProvider;

import org.jetbrains.annotations.NotNull;

import app.campaign.notice.ActionCallback;
import app.campaign.notice.NoticeData;
import app.campaign.notice.NoticeDialog;
import app.campaign.notice.NoticeWithCloseDialog;
import app.landing.tasks.ActivityEventObserver;
import app.landing.tasks.AnimationEndRunnable;
import app.landing.tasks.BlankTask;
import app.landing.tasks.DrateTiaTask;
import app.landing.tasks.CartaRechargeTask;
import app.landing.tasks.ConfirmClickListener;
import app.landing.tasks.ConfirmRunnableClickListener;
import app.landing.tasks.DelayedCallbackListener;
import app.landing.tasks.DisposizioneAnimationListener;
import app.landing.tasks.DormantTask;
import app.landing.tasks.EmptyTask;
import app.landing.tasks.IdleTask;
import app.landing.tasks.LandingActionObserver;
import app.landing.tasks.LandingDismissListener;
import app.landing.tasks.LandingFetchRunnable;
import app.landing.tasks.LandingFlagNoopRunnable;
import app.landing.tasks.LandingPageChangeListener;
import app.landing.tasks.LandingResetRunnable;
import app.landing.tasks.LanguageChangedTask;
import app.landing.tasks.NoopRunnable;
import app.landing.tasks.EmptyLandingRunnable;
import app.landing.tasks.HideSuggestRunnable;
import app.landing.tasks.SelectPagareTabRunnable;
import app.landing.tasks.OpenTutorialRunnable;
import app.landing.tasks.PagareSelectRunnable;
import app.landing.tasks.PassiveTask;
import app.landing.tasks.ProgressRequestObserver;
import app.landing.tasks.QuietTask;
import app.landing.tasks.RechargePhoneTask;
import app.landing.tasks.RefreshRapportiRunnable;
import app.landing.tasks.RemoveFragmentRunnable;
import app.landing.tasks.RemovePinFragmentsTask;
import app.landing.tasks.ResetAndRefreshTask;
import app.landing.tasks.ResetAndReloadTask;
import app.landing.tasks.ResetToBranchesTask;
import app.landing.tasks.RunnableClickListener;
import app.landing.tasks.RunnableConfirmClickListener;
import app.landing.tasks.RunnableDismissClickListener;
import app.landing.tasks.RunnableDialogListener;
import app.landing.tasks.SelectBonificoRunnable;
import app.landing.tasks.SelectFirstLevel2ItemTask;
import app.landing.tasks.ShowBranchesTask;
import app.landing.tasks.ShowHelpRunnable;
import app.landing.tasks.ShowHelpTask;
import app.landing.tasks.SilentTask;
import app.landing.tasks.StartContainerAnimationTask;
import app.landing.tasks.StubTask;
import app.landing.tasks.VoidTask;
import app.pagare.callbacks.DisposizioneClickListener;
import app.data.UserPreferences;
import app.data.UserSession;
import app.di.CoreModule;
import app.di.HelperComponent;
import app.di.HelperComponentImpl;
import app.core.dispositive.scroll.ScrollEventListener;
import app.ui.tabhome.TabHomePagerAdapter;
import app.core.util.FingerprintPreferences;

/**
 * Activity relativa alla pagina di atterraggio. Gestisce sia la toolbar laterale, sia i tab
 * <p>
 * Ogni interazione da parte dell'utente con l'hamburger menu avviene di fatto tramite la callback
 * del componente (il "MenuBarraFragment")
 */
public class LandingPageActivity extends BaseActivity implements ScrollEventListener, DisposizioneClickListener, ActionCallback {

    /**
     * Created in onCreate through ViewModelProvider, so it is tied to this activity's ViewModel
     * store; its progress, error and campaign-action LiveData are observed there, and onAction
     * sends campaign actions into it.
     */
    public LandingPageViewModel landingPageViewModel;
    @Inject public SalvaUsernameViewModel mSalvaUsernameViewModel;

    public static final int DEFAULT_TAB_POSITION;

    static {
        // The static block runs once when the class loads, so AppCompat vector loading from
        // resources is already on before onCreate inflates the layout; onCreate turns it on again.
        DEFAULT_TAB_POSITION = 0;
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }


    /*
        Animazioni usate nella landing page
     */
    public Animation menuShowAnimation, menuHideAnimation;
    /**
     * Loaded from the same resource as menuHideAnimation but as a separate instance, so the
     * tab-switch listener set on it and the menu-action listener set on menuHideAnimation never
     * replace each other.
     */
    public Animation translateDownTabAnimation;
    public Animation slideUpAnimation, slideDownAnimation;
    public Animation slideInRightAnimation, slideOutRightAnimation;
    /**
     * Kept apart from slideOutRightAnimation because hideObteMex attaches a
     * DisposizioneAnimationListener to it; sharing one instance would fire that listener whenever
     * toggleNumeriUtiliContainer or toggleDettagliContainer slides out to the right.
     */
    public Animation slideOutRightDettagliAnimation;


    /*
        Variabili relative ai fragment nella landing page
     */
    public MenuBarraFragment menuBarraFragment;


    public Animation fadeInAnimation, fadeOutAnimation;
    /**
     * Passed as the "fromMenu" extra when the tutorial is opened from the menu-hide animation in
     * handleMenuToggle.
     */
    public boolean isOpenedFromMenuTutorial = false;

    /*
        Variabili per determinare il flusso della landing page
     */
    public boolean isSubFlowActive;
    public boolean hasCustomFlow = false;
    /**
     * While true, menu, back and tab requests first go through showDiscardDialog; handlePagareExit
     * and abandonPagareOperation set it back to false.
     */
    public boolean isPagareFlowActive = false;

    public boolean isFlowResetPending = false;
    public boolean isHomeEnabled = true;
    /**
     * Set to true by handlePagareExit when a confirmed pay operation is closed on leaving the pay
     * tab.
     */
    public boolean isRefreshPending = false;

    /**
     * Built with the no-argument constructor during field initialisation, so it posts to the
     * looper of the thread creating the activity; the delayed tasks below are posted through it.
     */
    public Handler myHandler = new Handler();
    public Disposizione selectedDisposizione = null;
    /**
     * Guard for showDiscardDialog: once it is true, further calls show nothing.
     */
    public boolean isDiscardDialogShown;


    /**
     * Same list instance handed to the tab selector in onCreate, in pager page order;
     * refreshCurrentTab and focusPagareLevel2 map between page index and tab through it.
     */
    public List<TabHome> tabHomeList;

    public boolean isFirstRun = false;
    /**
     * Set to true by selectTabHome when the PAGARE tab is chosen, before the pager moves.
     */
    public boolean isOpenedFromPagare = false;

    /*
        Flag impostati dalle schermate ospitate nella landing (pagare, riepilogo, ripeti)
     */
    public boolean ripetiPending;
    public boolean isRipetiActive;
    public boolean ignoreAbortPopup;
    public boolean isRiepilogoStep;
    public boolean bonificoStarted;
    public boolean flowInterrupted;
    public boolean dismissConfirmed;


    // Binding UI
    @BindView(R.id.container_sub_fragment) public ViewGroup containerSubFragment;
    @BindView(R.id.container_sub_fragment_dettagli) public ViewGroup containerSubFragmentDettagli;
    @BindView(R.id.container_sub_fragment_contact_center) public ViewGroup containerSubFragmentDettagliNumeriUtili;
    @BindView(R.id.menu_container) public View menucontainer;
    /**
     * Tab selector over the pager; onScrollChanged moves it up with the content and
     * resetSelettoreY puts it back at y 0.
     */
    @BindView(R.id.tab_home_selector) public TabHomeSelector selettoreFiltri;
    @BindView(R.id.suggestContainer) public RelativeLayout suggestContainer;
    /**
     * Locked by onScrollChanged once the content is scrolled more than 10 pixels and unlocked
     * again at 10 or less.
     */
    @BindView(R.id.containerView) public LockableViewPager viewPager;


    /**
     * With isAuto the tutorial opens only through the closing path of handleMenuToggle, so it
     * opens only if the menu container is visible at that moment; if the container is GONE the
     * call just shows the menu. Otherwise OpenTutorialRunnable is posted with no delay, so it runs
     * after the current message, such as onCreate, has returned.
     */
    public void showTutorial(boolean isAuto) {
        if (isAuto)
            handleMenuToggle(false, null, false, false,
                    true, false, true, false);
        else
            myHandler.postDelayed(new OpenTutorialRunnable(this), 0);
    }

    /**
     * inverse true picks the downward slide, matching a container that was opened with the upward
     * slide.
     */
    public void hideNumeriUtiliContainer() {
        toggleNumeriUtiliContainer(false, true);
    }

    /**
     * Hides the detail container at once, tells an ObteMexFragmentNew under the shared detail tag
     * to pop its own stack, removes any open dispositiva or riepilogo fragments, and plays the
     * right slide-out, whose end hands disposizione to DisposizioneAnimationListener.
     */
    public void hideObteMex(Disposizione disposizione) {
        containerSubFragmentDettagli.setVisibility(View.GONE);

        // The tag is the one showDettagliFragment and showDettagliFragmentNoAnimation use, so the
        // lookup finds the fragment last placed in the detail container.
        ObteMexFragmentNew obteMexFragmentNew = (ObteMexFragmentNew) getSupportFragmentManager().findFragmentByTag("CONTAINER_SUB_FRAGMENT_DETTAGLI");
        if(obteMexFragmentNew!=null){
            obteMexFragmentNew.popStackDettaglio();
        }

        List <Fragment> fragmentList = getSupportFragmentManager().getFragments();
        // Each matching fragment is removed in its own transaction; commit only schedules the
        // work, so the list being walked does not change during the loop.
        for(Fragment itemFragment : fragmentList){
            if(itemFragment instanceof DispositivaFragment || itemFragment instanceof RiepilogoDispositivaFragment){
                FragmentManager fmg= getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fmg.beginTransaction();
                fragmentTransaction.remove(itemFragment);
                fragmentTransaction.commit();
            }
        }

        containerSubFragmentDettagli.startAnimation(slideOutRightDettagliAnimation);
        // The listener is attached right after startAnimation; the animation only advances on
        // later frames, so its end callback still reaches this listener.
        slideOutRightDettagliAnimation.setAnimationListener(new DisposizioneAnimationListener(this, disposizione));
    }

    /**
     * inverse chooses the vertical slides (up to show, down to hide); otherwise the right-side
     * slides are used. Visibility changes first and the animation starts after it in both
     * branches.
     */
    public final void toggleNumeriUtiliContainer(boolean visible, boolean inverse) {

        //Visualizzo|Nascondo il container relativo ai numeri utili.
        if (visible) {
            containerSubFragmentDettagliNumeriUtili.setVisibility(View.VISIBLE);
            containerSubFragmentDettagliNumeriUtili.startAnimation(inverse ? slideUpAnimation : slideInRightAnimation);
        } else {
            containerSubFragmentDettagliNumeriUtili.setVisibility(View.GONE);
            containerSubFragmentDettagliNumeriUtili.startAnimation(inverse ? slideDownAnimation : slideOutRightAnimation);
        }
    }


    /**
     * Removes the account settings fragment without popping its back stack entry, and
     * executePendingTransactions makes the removal take effect before returning.
     */
    public void hideImpostazioniAccount(){
        Fragment impostazioniFragment = getSupportFragmentManager().findFragmentByTag("tag_impostazioni_account");
        if (impostazioniFragment != null) {
            FragmentManager fmp = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fmp.beginTransaction();
            fragmentTransaction.remove(impostazioniFragment);
            fragmentTransaction.commitAllowingStateLoss();
            getSupportFragmentManager().executePendingTransactions();
        }
    }


    /**
     * Tears down sub screens found by tag. If the fragment tagged "GirocontoRiepilogoFragm" is
     * present, only that one is removed and the method returns; otherwise it goes on through
     * useful numbers, help call, card-block help, access and account settings, branch, profile,
     * riepilogo, language and the disposizioni list, in that order.
     */
    public final void clearSubFragments() {

        Fragment profiloRiepilogoFragment = getSupportFragmentManager().findFragmentByTag("GirocontoRiepilogoFragm");
        if (profiloRiepilogoFragment != null) {
            FragmentManager fmp = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fmp.beginTransaction();
            fragmentTransaction.remove(profiloRiepilogoFragment);
            fragmentTransaction.commit();
            // Early exit: with the riepilogo fragment present, none of the other sub screens are
            // touched on this call.
            return;
        } else {
            Fragment numeriUtiliFragment = getSupportFragmentManager().findFragmentByTag("tag_numeri_utili");
            if (numeriUtiliFragment != null) {
                FragmentManager fmp = getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fmp.beginTransaction();
                fragmentTransaction.remove(numeriUtiliFragment);
                fragmentTransaction.commitAllowingStateLoss();
                // executePendingTransactions runs the removal now, so later lookups in this method
                // no longer see the fragment.
                getSupportFragmentManager().executePendingTransactions();
            }
        }

        Fragment helpFragment = getSupportFragmentManager().findFragmentByTag("tag_help_chiama");
        if (helpFragment != null) {
            FragmentManager fmp = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fmp.beginTransaction();
            fragmentTransaction.remove(helpFragment);
            fragmentTransaction.commitAllowingStateLoss();
            getSupportFragmentManager().executePendingTransactions();
        }

        Fragment helpBloccaCartaFragment = getSupportFragmentManager().findFragmentByTag("TAG_SUBFRAGMENT_HELP_BLOCCA_CARTA");
        if (helpBloccaCartaFragment != null) {
            // popBackStackImmediate reverses the named entry and everything above it right away;
            // the remove after it still targets the same instance, so the fragment also goes if it
            // was not added under that back stack name.
            getSupportFragmentManager().popBackStackImmediate("TAG_SUBFRAGMENT_HELP_BLOCCA_CARTA", FragmentManager.POP_BACK_STACK_INCLUSIVE);
            FragmentManager fmp = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fmp.beginTransaction();
            fragmentTransaction.remove(helpBloccaCartaFragment);
            fragmentTransaction.commitAllowingStateLoss();
            getSupportFragmentManager().executePendingTransactions();
        }

        Fragment impostazioniAccessoFragment = getSupportFragmentManager().findFragmentByTag("tag_impostazioni_accesso");
        if (impostazioniAccessoFragment != null) {
            FragmentManager fManager = getSupportFragmentManager();
            // popBackStack without Immediate only queues the pop, so the fragment is still found
            // by tag until the fragment manager runs its pending work.
            fManager.popBackStack("tag_impostazioni_accesso", FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }

        Fragment impostazioniAccount = getSupportFragmentManager().findFragmentByTag("tag_impostazioni_account");
        if (impostazioniAccount != null) {
            FragmentManager fManager = getSupportFragmentManager();
            fManager.popBackStack("tag_impostazioni_account", FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }

        Fragment filialeFragment = getSupportFragmentManager().findFragmentByTag("tag_filiale");
        if (filialeFragment != null) {
            getSupportFragmentManager().popBackStackImmediate("tag_filiale", FragmentManager.POP_BACK_STACK_INCLUSIVE);
            FragmentManager fmp = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fmp.beginTransaction();
            fragmentTransaction.remove(filialeFragment);
            fragmentTransaction.commit();
        }

        Fragment profiloFragment = getSupportFragmentManager().findFragmentByTag("tag_profilo");
        if (profiloFragment != null) {
            getSupportFragmentManager().popBackStackImmediate("tag_profilo", FragmentManager.POP_BACK_STACK_INCLUSIVE);
            FragmentManager fmp = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fmp.beginTransaction();
            fragmentTransaction.remove(profiloFragment);
            fragmentTransaction.commit();
        }

        Fragment profiloRiepilogoFragment2 = getSupportFragmentManager().findFragmentByTag("tag_riepilogo");
        if (profiloRiepilogoFragment2 != null) {
            getSupportFragmentManager().popBackStackImmediate("tag_riepilogo", FragmentManager.POP_BACK_STACK_INCLUSIVE);
            FragmentManager fmp = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fmp.beginTransaction();
            fragmentTransaction.remove(profiloRiepilogoFragment2);
            fragmentTransaction.commit();
        }

        Fragment impostazioniLanguage = getSupportFragmentManager().findFragmentByTag("tag_impostazioni_language");
        if (impostazioniLanguage != null) {
            getSupportFragmentManager().popBackStackImmediate("tag_impostazioni_language", FragmentManager.POP_BACK_STACK_INCLUSIVE);
            FragmentManager fmp = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fmp.beginTransaction();
            fragmentTransaction.remove(impostazioniLanguage);
            fragmentTransaction.commit();
        }

        // This fragment is tagged with its class simple name rather than a literal tag.
        Fragment elencoDisposizioniFragment = getSupportFragmentManager().findFragmentByTag(ElencoDisposizioniFragment.class.getSimpleName());
        if (elencoDisposizioniFragment != null) {
            Utils.clearActivityState(this);
            Utils.clearActivityStyle(this);
            // Activity state and style are cleared first, and the fragment itself is removed on a
            // later message through RemoveFragmentRunnable, not inside this call.
            myHandler.post(new RemoveFragmentRunnable(this, elencoDisposizioniFragment));
        }
    }

    /**
     * Checks back stack entry names, not fragment tags, ignoring case; true as soon as one entry
     * matches.
     */
    public final boolean hasFragmentTag(String tag) {
        for (int index = 0; index < getSupportFragmentManager().getBackStackEntryCount(); index++) {
            if (getSupportFragmentManager().getBackStackEntryAt(index).getName().equalsIgnoreCase(tag)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Each pass removes the settings fragment and then pops the top back stack entry whatever its
     * name, so entries above a settings entry are popped too, until no entry named
     * tag_impostazioni is left.
     */
    public final void popImpostazioniFragments() {
        while (hasFragmentTag("tag_impostazioni")) {
            Fragment impostazioniFragment = getSupportFragmentManager().findFragmentByTag("tag_impostazioni");
            FragmentManager fmp = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fmp.beginTransaction();
            fragmentTransaction.remove(impostazioniFragment);
            fragmentTransaction.commitAllowingStateLoss();
            getSupportFragmentManager().popBackStackImmediate(); //Pop.
            getSupportFragmentManager().executePendingTransactions();
        }
    }

    public final void resetDialogs() {
        // runOnUiThread runs RemovePinFragmentsTask at once when called on the main thread and
        // posts it otherwise; showZalraTec and showZalraTecConferma call this before adding their
        // own fragment.
        runOnUiThread(new RemovePinFragmentsTask(this));
    }

    public final void popHelpFragments() {
        // Back stack entries named tag_help hold either HelpFragment, which also has fragment tag
        // tag_help, or NumeriUtiliFragment, tagged tag_numeri_utili; for the latter the lookup is
        // null, so the null check skips remove and only the pop takes it away.
        while (hasFragmentTag("tag_help")) {
            Fragment impostazioniFragment = getSupportFragmentManager().findFragmentByTag("tag_help");
            FragmentManager fmp = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fmp.beginTransaction();
            if (impostazioniFragment != null) {
                fragmentTransaction.remove(impostazioniFragment);
            }
            fragmentTransaction.commitAllowingStateLoss();
            getSupportFragmentManager().popBackStackImmediate(); //Pop.
            getSupportFragmentManager().executePendingTransactions();
        }
    }

    public void disableStrongAuthSwitch() {
        Fragment strongAuthFragment = getSupportFragmentManager().findFragmentByTag("tag_profilo_strong_auth");
        Fragment impostazioniAccessoFragment = getSupportFragmentManager().findFragmentByTag("tag_impostazioni_accesso");

        // The strong authentication screen takes priority: when both fragments exist, only its
        // switch is turned off.
        if (strongAuthFragment != null && strongAuthFragment instanceof ProfiloStrongAuthenticationFragment) {
            ((ProfiloStrongAuthenticationFragment) strongAuthFragment).disableSwitch();
        } else if (impostazioniAccessoFragment != null && impostazioniAccessoFragment instanceof ImpostazioniAccessoFragment) {
            ((ImpostazioniAccessoFragment) impostazioniAccessoFragment).disableSwitch();
        }
    }

    /**
     * Gets the session from a newly built HelperComponent, closes a confirmed pay operation if the
     * current page holds one, then asks menuBarraFragment to toggle the menu, passing
     * isVisualizzaTab.
     */
    public void refreshTabContent(boolean isVisualizzaTab) {
        HelperComponent helperComponent = HelperComponentImpl.builder().coreModule(new CoreModule()).build();
        UserSession userSession = helperComponent.dataManager();

        BaseDialogFragment fragmentAttivo = (BaseDialogFragment) ((TabHomePagerAdapter) viewPager.getAdapter()).getItem(viewPager.getCurrentItem());
        handlePagareExit(fragmentAttivo, userSession, null);

        menuBarraFragment.toggleHamburgerMenu(false, null, true, false, false, false, isVisualizzaTab, false);
    }

    /**
     * Menu actions run only on closing. When the container is GONE, this call just shows the menu
     * and ignores every flag. On closing, a tab request (isMenuTabAction with a non-null
     * tabToOpen) uses translateDownTabAnimation. Everything else uses menuHideAnimation, and when
     * it ends the flags are checked in this order: back, tutorial, help, profilo, zalronex. At most
     * one of them runs.
     */
    public void handleMenuToggle(boolean isMenuTabAction,
                                 TabHome tabToOpen,
                                 boolean isMenuHelpAction,
                                 boolean isMenuBackAction,
                                 boolean openTutorial,
                                 boolean isMenuProfiloAction,
                                 boolean openFromTutorial,
                                 boolean openZalronex) {

        //Mostra o nasconde l'hamburger menu in base alla visibilità del container
        if (menucontainer.getVisibility() == View.GONE) {
            // Opening path: the container is shown and slides up, and every flag passed in is
            // ignored.
            menucontainer.setVisibility(View.VISIBLE);
            menucontainer.startAnimation(menuShowAnimation);

        } else {
            // Closing path: visibility is set to GONE before the hide animation is started on the
            // container.
            menucontainer.setVisibility(View.GONE);

            if (tabToOpen == null || !isMenuTabAction) {
                menucontainer.startAnimation(menuHideAnimation);
                menuHideAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // The listener removes itself first, so a later start of menuHideAnimation
                        // from another path does not repeat these actions.
                        menuHideAnimation.setAnimationListener(null);
                        if (isMenuBackAction) {
                            handleBackNavigation();
                        } else if (openTutorial) {

                            Intent intent = new Intent(LandingPageActivity.this, TutorialActivity.class);
                            intent.putExtra("fromMenu", isOpenedFromMenuTutorial);
                            startActivity(intent);
                            overridePendingTransition(R.anim.push_up_in, R.anim.stay_activity_600);
                        } else if (isMenuHelpAction) {


                            /*
                             * Instanza della classe HelperComponent
                             */
                            HelperComponent helperComponent = HelperComponentImpl.builder().coreModule(new CoreModule()).build();
                            UserSession userSession = helperComponent.dataManager();

                            // With the pay flow active, help opens only on confirming the discard
                            // dialog (ShowHelpRunnable); with a sub flow active it waits for the
                            // exit confirmation (ShowHelpTask). The "no" buttons run do-nothing
                            // tasks.
                            if (isPagareFlowActive) {
                                showDiscardDialog(new ShowHelpRunnable(LandingPageActivity.this, userSession, openFromTutorial),
                                        NoopRunnable.INSTANCE);
                            } else if (isSubFlowActive) {
                                showExitConfirmDialog(new ShowHelpTask(LandingPageActivity.this, openFromTutorial),
                                        EmptyLandingRunnable.INSTANCE);
                            } else {
                                clearSubFragments();
                                // Open sub screens and settings entries are cleared before help is
                                // added, so the help screen is the only one in the sub container.
                                popImpostazioniFragments();

                                /*
                                 Visualizzo il fragment del manuale se i servizi informativi sono presenti
                                 e almeno uno tra:
                                        - Carte di credito
                                        - Carte di debito
                                        - Carte prepagate
                                 è abilitato, altrimenti i numeri utili
                                */
                                HelperComponent currentComponent = HelperComponentImpl.builder().coreModule(new CoreModule()).build();
                                UserSession currentSession = currentComponent.dataManager();
                                // && binds tighter than ||, so this is true when informativi are
                                // missing or all three card kinds are disabled. For example,
                                // informativi present with credit cards off but debit cards on
                                // gives false, so HelpFragment is shown.
                                boolean contactCenterJson = currentSession.services.getInformativi() == null
                                        || !currentSession.services.isCarteEnabled()
                                        && !currentSession.services.isCarteDebitoEnabled()
                                        && !currentSession.services.isCartePrepagateEnabled();

                                String fragmentTag;
                                BaseDialogFragment fragment;
                                if (contactCenterJson) {
                                    fragment = NumeriUtiliFragment.newInstance(false, true);
                                    fragmentTag = "tag_numeri_utili";
                                } else {
                                    fragment = HelpFragment.newInstance(openFromTutorial);
                                    fragmentTag = "tag_help";
                                }
                                FragmentManager fmp = getSupportFragmentManager();
                                FragmentTransaction fragmentTransaction = fmp.beginTransaction();
                                fragmentTransaction.add(R.id.container_sub_fragment, fragment, fragmentTag);
                                // Both choices are added under back stack name tag_help whatever
                                // their fragment tag, which is what popHelpFragments looks for.
                                fragmentTransaction.addToBackStack("tag_help");
                                fragmentTransaction.commitAllowingStateLoss();

                                // fromBottomToTop true makes the container animation start from a
                                // posted StartContainerAnimationTask instead of directly.
                                toggleSubFragmentContainer(true, true, false);
                            }
                        } else if (isMenuProfiloAction) {
                            if (isPagareFlowActive) {
                                HelperComponent helperComponent = HelperComponentImpl.builder().coreModule(new CoreModule()).build();
                                UserSession userSession = helperComponent.dataManager();

                                // Profile follows the same rule as help: ResetAndRefreshTask on
                                // confirming the discard, LandingFetchRunnable on confirming the
                                // exit.
                                showDiscardDialog(new ResetAndRefreshTask(LandingPageActivity.this, userSession),
                                        QuietTask.instance);
                            } else if (isSubFlowActive) {
                                showExitConfirmDialog(new LandingFetchRunnable(LandingPageActivity.this),
                                        BlankTask.instance);
                            } else {
                                clearSubFragments();
                                popHelpFragments();
                                // Help entries are popped here, while the help and branch branches
                                // pop settings entries; showProfiloFragment itself removes a
                                // settings fragment still present.
                                showProfiloFragment();
                            }
                        } else if (openZalronex) {
                            /*
                             * Instanza della classe HelperComponent
                             */
                            HelperComponent helperComponent = HelperComponentImpl.builder().coreModule(new CoreModule()).build();
                            UserSession userSession = helperComponent.dataManager();

                            if (isPagareFlowActive) {
                                // Branch search waits for the same confirmations, with
                                // ResetToBranchesTask and ShowBranchesTask as the actions.
                                showDiscardDialog(new ResetToBranchesTask(LandingPageActivity.this, userSession),
                                        PassiveTask.instance);
                            } else if (isSubFlowActive) {
                                showExitConfirmDialog(new ShowBranchesTask(LandingPageActivity.this),
                                        VoidTask.instance);
                            } else {
                                clearSubFragments();
                                popImpostazioniFragments();

                                ZalronexFragment fragment = ZalronexFragment.newInstance();
                                FragmentManager fmp = getSupportFragmentManager();
                                FragmentTransaction fragmentTransaction = fmp.beginTransaction();
                                // Tag and back stack name tag_filiale are what clearSubFragments
                                // pops and removes.
                                fragmentTransaction.add(R.id.container_sub_fragment, fragment, "tag_filiale");
                                fragmentTransaction.addToBackStack("tag_filiale");
                                fragmentTransaction.commitAllowingStateLoss();

                                toggleSubFragmentContainer(true, true, false);
                            }
                        }
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
            } else {
                // A tab request with a non-null tab uses this separate animation instance and a
                // TabAnimationListener.
                menucontainer.startAnimation(translateDownTabAnimation);

                translateDownTabAnimation.setAnimationListener(new TabAnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {

                        if (isSubFlowActive) {
                            // Inside the anonymous listener, this is the listener itself;
                            // AnimationEndRunnable reaches the activity through the listener's
                            // activity field.
                            showExitConfirmDialog(new AnimationEndRunnable(this, tabToOpen),
                                    EmptyTask.instance);
                        } else {
                            // isPagareFlowActive is passed as askConfirm, so the confirmation
                            // inside navigateToTab depends on the flag's value after
                            // handlePagareExit has run there.
                            navigateToTab(LandingPageActivity.this, tabToOpen, isPagareFlowActive);
                        }

                        // Cleared after handling, so the listener runs once per tab request.
                        translateDownTabAnimation.setAnimationListener(null);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
            }
        }
    }

    /*
     * Porta la landing page sul tab richiesto, chiedendo conferma se è attivo il flusso del pagare
     */
    public static void navigateToTab(LandingPageActivity activity, TabHome tabToOpen, boolean askConfirm) {
        // handlePagareExit runs first. If the current page is a PagareFragment with a confirmed
        // operation it sets isPagareFlowActive to false, so no dialog is shown, and the same
        // condition then makes the else branch return early, leaving the tab change to the posted
        // PagareSelectRunnable.
        HelperComponent helperComponent = HelperComponentImpl.builder().coreModule(new CoreModule()).build();
        UserSession userSession = helperComponent.dataManager();

        BaseDialogFragment fragmentAttivo = (BaseDialogFragment) ((TabHomePagerAdapter) activity.viewPager.getAdapter()).getItem(activity.viewPager.getCurrentItem());
        activity.handlePagareExit(fragmentAttivo, userSession, tabToOpen);

        if (activity.isPagareFlowActive && askConfirm) {
            activity.showDiscardDialog(new SelectPagareTabRunnable(activity, userSession, tabToOpen, fragmentAttivo),
                    DormantTask.instance);
        } else {
            if (fragmentAttivo != null && fragmentAttivo instanceof PagareFragment && userSession.isConfirmed) {
                return;
            }
            activity.selectTabHome(tabToOpen);
            // applyTabHome runs 250 ms after selectTabHome has started the smooth page change, so
            // sub screens are cleared and the selector updated once the pager is already moving.
            activity.myHandler.postDelayed(() -> activity.applyTabHome(tabToOpen), 250);
        }
    }

    /**
     * Shared by the menu back action and the biometric prompt: with a flow active it asks for
     * confirmation first; otherwise it clears sub screens and help entries and then opens the
     * settings screen.
     */
    public final void handleBackNavigation() {
        if (isPagareFlowActive) {
            HelperComponent helperComponent = HelperComponentImpl.builder().coreModule(new CoreModule()).build();
            UserSession userSession = helperComponent.dataManager();

            showDiscardDialog(new ResetAndReloadTask(this, userSession),
                    LandingFlagNoopRunnable.INSTANCE);
        } else if (isSubFlowActive) {
            showExitConfirmDialog(new LandingResetRunnable(this),
                    StubTask.instance);
        } else {
            clearSubFragments();
            popHelpFragments();

            /*
             * Mostra menù impostazioni. Va mostrato dopo la chiusura degli altri fragments
             */
            myHandler.post(this::showImpostazioniFragment);
        }
    }

    /**
     * Added under tag and back stack name tag_profilo; then toggleSubFragmentContainer(true,
     * false, true) slides the container up directly and removes any settings fragment still
     * present.
     */
    public final void showProfiloFragment() {
        ProfiloFragment fragment = ProfiloFragment.newInstance();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(R.id.container_sub_fragment, fragment, "tag_profilo");
        fragmentTransaction.addToBackStack("tag_profilo");
        fragmentTransaction.commitAllowingStateLoss();

        toggleSubFragmentContainer(true, false, true);
    }

    /**
     * Leaves the container visibility alone, so it is meant to open on top of a screen already
     * shown there, such as the profile.
     */
    public void showProfiloTuoiDati() {
        ProfiloTuoiDatiFragment fragment = ProfiloTuoiDatiFragment.newInstance();
        FragmentManager fmp = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fmp.beginTransaction();
        // Enter slides in from the right and pop-exit slides out to the right; the other two slots
        // keep the screen still. The animations must be set before add to apply to it.
        fragmentTransaction.setCustomAnimations(R.anim.slide_in_right, R.anim.stay_activity, R.anim.stay_activity, R.anim.slide_out_right);
        fragmentTransaction.add(R.id.container_sub_fragment, fragment, "tag_sub_fragment_profilo_dati");
        fragmentTransaction.addToBackStack("tag_sub_fragment_profilo_dati");
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Earlier pin fragments are removed only when coming from the cards flow. showZalraTec
     * always removes them.
     */
    public void showZalraTecConferma(String numeroCarta, Date data, IndirizzoFiliale indirizzoFiliale,
                                        BaseRecapiti baseRecapiti, TipoInvioZalraTec tipoInvio,
                                        boolean fromCCarteFlag, String pinArrivato) {
        if (fromCCarteFlag) {
            resetDialogs();
        }
        // newIstance is the factory name as declared by ZalraTecConfermaFragment.
        ZalraTecConfermaFragment fragment = ZalraTecConfermaFragment
                .newIstance(numeroCarta, data, indirizzoFiliale, baseRecapiti, tipoInvio, fromCCarteFlag, pinArrivato);
        FragmentManager fmp = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fmp.beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.slide_in_right, R.anim.stay_activity, R.anim.stay_activity, R.anim.slide_out_right);
        fragmentTransaction.add(R.id.container_sub_fragment, fragment, "tag_profilo_ristampa_pin_conferma");
        fragmentTransaction.addToBackStack("tag_profilo_ristampa_pin_conferma");
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Any earlier pin fragments are removed through resetDialogs before this screen is added under
     * tag_profilo_ristampa_pin.
     */
    public void showZalraTec(String numeroCarta, TipoCartaZalraTec tipoCarta, boolean fromCCarteFlag, IndirizzoFiliale indirizzoFiliale) {
        resetDialogs();
        ZalraTecFragment fragment = ZalraTecFragment.newIstance(numeroCarta, tipoCarta, fromCCarteFlag, indirizzoFiliale);
        FragmentManager fmp = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fmp.beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.slide_in_right, R.anim.stay_activity, R.anim.stay_activity, R.anim.slide_out_right);
        fragmentTransaction.add(R.id.container_sub_fragment, fragment, "tag_profilo_ristampa_pin");
        fragmentTransaction.addToBackStack("tag_profilo_ristampa_pin");
        fragmentTransaction.commitAllowingStateLoss();
    }


    /**
     * Back stack name tag_impostazioni is what popImpostazioniFragments loops on and
     * hasFragmentTag matches; the container then opens through the posted animation.
     */
    public final void showImpostazioniFragment() {
        ImpostazioniFragment fragment = ImpostazioniFragment.newInstance();
        FragmentManager fmp = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fmp.beginTransaction();
        fragmentTransaction.add(R.id.container_sub_fragment, fragment, "tag_impostazioni");
        fragmentTransaction.addToBackStack("tag_impostazioni");
        fragmentTransaction.commitAllowingStateLoss();

        toggleSubFragmentContainer(true, true, false);
    }

    /**
     * Uses commit rather than commitAllowingStateLoss, so it must be called before the activity
     * saves its state, or the fragment manager throws IllegalStateException.
     */
    public void showHelpChiama(BaseDialogFragment fragment) {
        FragmentManager fmp = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fmp.beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.slide_in_right, R.anim.stay_activity, R.anim.stay_activity, R.anim.slide_out_right);
        fragmentTransaction.add(R.id.container_sub_fragment, fragment, "tag_help_chiama");
        fragmentTransaction.addToBackStack("tag_help_chiama");
        fragmentTransaction.commit();
    }

    /**
     * Only two changes act on the container: showing it while GONE, and hiding it while VISIBLE;
     * other combinations leave it as it is. The last block then runs by itself when
     * showNextFragment and visible are true and fromBottomToTop is false.
     */
    public void toggleSubFragmentContainer(boolean visible, boolean fromBottomToTop, boolean showNextFragment) {

        Fragment impostazioniFragment = (ImpostazioniFragment) getSupportFragmentManager().findFragmentByTag("tag_impostazioni");
        Fragment helpFragment = (HelpFragment) getSupportFragmentManager().findFragmentByTag("tag_help");

        if (containerSubFragment.getVisibility() == View.GONE && visible) {
            containerSubFragment.setVisibility(View.VISIBLE);

            if (fromBottomToTop) {
                // A new Handler on the calling thread posts StartContainerAnimationTask, so the
                // animation starts after the visibility change has been handled.
                new Handler().post(new StartContainerAnimationTask(this));
            } else {
                containerSubFragment.startAnimation(slideUpAnimation);
            }
        } else if (containerSubFragment.getVisibility() == View.VISIBLE && !visible) {

            // && binds tighter than ||: the fade is chosen when either a visible settings fragment
            // or a visible help fragment is found.
            if (impostazioniFragment != null && impostazioniFragment.isVisible() ||
                    helpFragment != null && helpFragment.isVisible()) {

                fadeOutAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // When the fade ends, settings entries are popped and the listener is
                        // cleared, so a later use of fadeOutAnimation does not pop again.
                        popImpostazioniFragments();
                        fadeOutAnimation.setAnimationListener(null);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
                containerSubFragment.startAnimation(fadeOutAnimation);
            } else {
                containerSubFragment.startAnimation(slideDownAnimation);
            }

            // GONE is set right after the exit animation is started, in both branches.
            containerSubFragment.setVisibility(View.GONE);
        }

        // For example, showProfiloFragment passes (true, false, true), so a settings fragment
        // still in the manager is removed at once.
        if (showNextFragment && visible && !fromBottomToTop) {
            Fragment impostazioniFragmentN = getSupportFragmentManager().findFragmentByTag("tag_impostazioni");
            if (impostazioniFragmentN != null) {
                FragmentManager fmp = getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fmp.beginTransaction();
                fragmentTransaction.remove(impostazioniFragmentN);
                fragmentTransaction.commitAllowingStateLoss();
                getSupportFragmentManager().executePendingTransactions();
            }
        }
    }

    public void scrollControllareFragment() {

        // Looks up the fragment under the switcher tag ending in position 0; the refresh is posted
        // 50 ms later only if a ControllareFragment is found there.
        Fragment fragmentAttivo = getSupportFragmentManager().findFragmentByTag("android:switcher:2131362193:0");

        if (fragmentAttivo != null && fragmentAttivo instanceof ControllareFragment) {
            myHandler.postDelayed(new RefreshRapportiRunnable(fragmentAttivo), 50);
        }
    }

    public final void scrollControllareTotali() {
        // Same lookup as scrollControllareFragment; here SelectFirstLevel2ItemTask is posted after
        // 50 ms.
        Fragment fragmentAttivo = getSupportFragmentManager().findFragmentByTag("android:switcher:2131362193:0");

        if (fragmentAttivo != null && fragmentAttivo instanceof ControllareFragment) {
            myHandler.postDelayed(new SelectFirstLevel2ItemTask(fragmentAttivo), 50);
        }
    }

    /**
     * Tabs are compared by their localized description, so the check matches in the current app
     * language. Page indices follow the tab order built in onCreate: CONTROLLARE if isCardsLoaded,
     * PAGARE if isSelectionEnabled, GARSAVEX if isAccountsLoaded.
     */
    public void selectTabHome(TabHome selectedTab) {

        HelperComponent helperComponent = HelperComponentImpl.builder().coreModule(new CoreModule()).build();
        UserSession userSession = helperComponent.dataManager();
        // A tab matching none of the three descriptions leaves the pager where it is.
        if (!selectedTab.getDescription(this.getResources()).equalsIgnoreCase(TabHome.PAGARE.getDescription(this.getResources()))) {
            if (selectedTab.getDescription(this.getResources()).equalsIgnoreCase(TabHome.CONTROLLARE.getDescription(this.getResources()))) {
                viewPager.setCurrentItem(0, true);
            } else if (selectedTab.getDescription(this.getResources()).equalsIgnoreCase(TabHome.GARSAVEX.getDescription(this.getResources()))) {
                // GARSAVEX comes after whichever tabs exist before it. Neither flag gives page 0,
                // exactly one gives 1, both give 2. For example, cards loaded with selection
                // disabled gives page 1.
                if (!userSession.isCardsLoaded && !userSession.isSelectionEnabled) {
                    viewPager.setCurrentItem(0, true);
                } else if (userSession.isCardsLoaded && !userSession.isSelectionEnabled || !userSession.isCardsLoaded && userSession.isSelectionEnabled) {
                    viewPager.setCurrentItem(1, true);
                } else {
                    viewPager.setCurrentItem(2, true);
                }
            }
        } else {
            // Only the PAGARE choice sets this flag. PAGARE is page 1 when CONTROLLARE exists
            // before it, otherwise page 0.
            isOpenedFromPagare = true;
            viewPager.setCurrentItem(userSession.isCardsLoaded ? 1 : 0, true);
        }
    }

    public void resetSelettoreY() {
        // Undoes the translation onScrollChanged applies to the selector.
        selettoreFiltri.setY(0);
    }

    /**
     * A null fragment or one of another type is ignored; ScrollingNestedParentFragment is checked
     * before ControllareFragment.
     */
    public final void scrollFragment(Fragment fragment) {
        if (fragment != null && fragment instanceof ScrollingNestedParentFragment) {
            ((ScrollingNestedParentFragment) fragment).scrollToDisposizioniList(true);
        } else if (fragment != null && fragment instanceof ControllareFragment) {
            ((ControllareFragment) fragment).scrollToTotali();
        }
    }

    /**
     * Page 0 is scrolled for CONTROLLARE, PAGARE and GARSAVEX, and then pages 1 and 2 are
     * scrolled too. Any other tab returns after only resetting the selector offset.
     */
    public void scrollTabToTop(TabHome activeTab) {
        resetSelettoreY();
        // Pages are read through the adapter's getItem by position, not through fragment manager
        // tags as in scrollControllareFragment.
        final TabHomePagerAdapter pagerAdapter = (TabHomePagerAdapter) viewPager.getAdapter();
        if (activeTab.getDescription(this.getResources()).equalsIgnoreCase(TabHome.CONTROLLARE.getDescription(this.getResources()))) {
            Fragment fragment = pagerAdapter.getItem(0);
            if (fragment != null && fragment instanceof ScrollingNestedParentFragment) {
                ((ScrollingNestedParentFragment) fragment).scrollToDisposizioniList(true);
            } else {
                if (fragment instanceof ControllareFragment) {
                    ((ControllareFragment) fragment).scrollToTotali();
                }
            }
        } else if (activeTab.getDescription(this.getResources()).equalsIgnoreCase(TabHome.PAGARE.getDescription(this.getResources())) ||
                activeTab.getDescription(this.getResources()).equalsIgnoreCase(TabHome.GARSAVEX.getDescription(this.getResources()))) {
            scrollFragment(pagerAdapter.getItem(0));
        } else {
            return;
        }

        scrollFragment(pagerAdapter.getItem(1));
        scrollFragment(pagerAdapter.getItem(2));
    }


    public boolean isConfirmed;

    /**
     * Shows again the tab the pager is on, as applyTabHome does for a chosen tab.
     */
    public void refreshCurrentTab() {
        // The pager position is used as an index into tabHomeList, so the list and the pages must
        // stay in the same order.
        applyTabHome(tabHomeList.get(viewPager.getCurrentItem()));
    }

    /**
     * Abandons the operation in progress on the pay tab, as the discard actions do: the first
     * operation selected again, the form under "tag" cleared, the PAGARE flow no longer active.
     */
    public void abandonPagareOperation() {
        // Only a PagareFragment on the current page is reset; the flag below is cleared in either
        // case.
        Fragment current = ((TabHomePagerAdapter) viewPager.getAdapter()).getItem(viewPager.getCurrentItem());
        if (current instanceof PagareFragment) {
            ((PagareFragment) current).setSelectedOperationIndex(0);
            // "tag" is also the lookup handlePagareExit uses for the open form.
            BaseDialogFragment form = (BaseDialogFragment) getSupportFragmentManager().findFragmentByTag("tag");
            if (form != null) {
                form.clear();
            }
        }
        isPagareFlowActive = false;
    }

    /**
     * Back to the home tabs from a flow opened in the sub containers.
     */
    public void navigateToHome() {
        clearSubFragments();
        refreshCurrentTab();
    }

    /**
     * An OTP or signature sheet of the hosted flows was closed by the user: nothing waits any more.
     */
    public void onDialogDismissed() {
        hideProgressDialog();
    }

    /**
     * Same effect as onDialogDismissed: it only hides the progress dialog.
     */
    public void onActionSheetClosed() {
        hideProgressDialog();
    }

    /**
     * Listener of the tab change animation. The exit confirmation posted from it reaches the
     * activity through activity.
     */
    public abstract class TabAnimationListener implements Animation.AnimationListener {
        /**
         * Captures the enclosing activity when the listener is created, so code given only the
         * listener can still reach the activity.
         */
        public final LandingPageActivity activity = LandingPageActivity.this;
    }

    public void openTabFromMenu(TabHome tabToOpen) {
        // The request goes through menuBarraFragment with the tab as the second argument.
        menuBarraFragment.toggleHamburgerMenu(true, tabToOpen, false, false, false, false, true, false);
    }

    /**
     * Acts only when the PAGARE page is current and holds a PagareFragment.
     */
    public final void focusPagareLevel2() {

        // The tag is built with the current page index as suffix, the same scheme as the fixed
        // position-0 lookups above.
        String pagerContentID = "android:switcher:2131362193:" + viewPager.getCurrentItem();
        Fragment fragmentAttivo = getSupportFragmentManager().findFragmentByTag(pagerContentID);

        // Three conditions: the current page is the PAGARE page in tabHomeList, a fragment is
        // found under that page's tag, and it is a PagareFragment.
        if (viewPager.getCurrentItem() == tabHomeList.indexOf(TabHome.PAGARE) && fragmentAttivo != null && fragmentAttivo instanceof PagareFragment) {
            PagareFragment pagareFragment = (PagareFragment) fragmentAttivo;
            pagareFragment.enableScrolling();

            /*
             * Selezione automatica del primo elemento del menù di secondo livello.
             */

            SelectorLevel2Item primoItem = pagareFragment.getLevel2Selector().items.get(0);
            // An expanded level-2 selector is collapsed before the first item is selected.
            boolean isLevel2SelectorVisible = ((LinearLayout) pagareFragment.getLevel2Selector().findViewById(R.id.layout_level2_container)).getVisibility() == View.VISIBLE;
            if (isLevel2SelectorVisible) {
                pagareFragment.getLevel2Selector().animateExpansion(false);
            }

            // The first item of the level-2 selector is selected; it was read from items index 0
            // above.
            pagareFragment.itemSelected(primoItem);

            RiepilogoDispositivaFragment riepilogoDispositivaFragment = (RiepilogoDispositivaFragment) getSupportFragmentManager().findFragmentByTag("tag_riepilogo");
            // Only a riepilogo fragment still added to the manager is closed, and it is closed
            // through the pay fragment rather than removed here.
            if (riepilogoDispositivaFragment != null && riepilogoDispositivaFragment.isAdded()) {
                pagareFragment.chiudiFragment("tag_riepilogo");
            }
        }
    }

    /**
     * Matches tabs by getCodice rather than by the localized description selectTabHome uses.
     * Order: clear sub screens, tab-specific focus, scroll all pages to top, hide the sub
     * container, then show, reset and select the tab selector.
     */
    public final void applyTabHome(TabHome newHomeTab) {

        clearSubFragments();

        if (newHomeTab.getCodice().equalsIgnoreCase("PAGARE")) {
            focusPagareLevel2();
        }
        if (newHomeTab.getCodice().equalsIgnoreCase("CONTROLLARE")) {
            scrollControllareTotali();
        }

        scrollTabToTop(newHomeTab);
        // Hides the sub container with a fade when settings or help is visible and a slide down
        // otherwise; nothing happens if it is already GONE.
        toggleSubFragmentContainer(false, false, false);
        selettoreFiltri.setVisibility(View.VISIBLE);

        resetSelettoreY();
        selettoreFiltri.selectTab(newHomeTab);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so the default back handling happens only if
        // manageBack performs it.
        manageBack();
    }




    @Override
    public void onResume() {
        // The Callback hook is notified before the superclass in this and every other lifecycle
        // override below.
        Callback.onResume(this);
        super.onResume();
        // On API 27 (O_MR1) and above the orientation is locked to portrait again on each resume.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1)
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        HelperComponent helperComponent = HelperComponentImpl.builder().coreModule(new CoreModule()).build();
        UserSession userSession = helperComponent.dataManager();


        // A phone number chosen in the address book: progress is shown and RechargePhoneTask runs
        // 50 ms later with the pending tax code.
        if (userSession.rubricaTelefono != null) {
            showSafeProgressDialog();
            Telefono ricarica = userSession.rubricaTelefono;

            String CF = userSession.pendingTaxCode;
            myHandler.postDelayed(new RechargePhoneTask(this, ricarica, CF), 50);
        }

        // Same pattern for a card, through CartaRechargeTask.
        if (userSession.rubricaCarta != null) {
            showSafeProgressDialog();
            Carta ricarica = userSession.rubricaCarta;

            String CF = userSession.pendingTaxCode;
            myHandler.postDelayed(new CartaRechargeTask(this,ricarica, CF), 50);
        }

        // Same pattern for a beneficiary, through SelectBonificoRunnable.
        if (userSession.rubricaBeneficiario != null) {
            showSafeProgressDialog();
            Beneficiario ricarica = userSession.rubricaBeneficiario;

            String CF = userSession.pendingTaxCode;
            myHandler.postDelayed(new SelectBonificoRunnable(this, ricarica, CF), 50);
        }

        // Same pattern for a plate, through DrateTiaTask. When several selections are set at once,
        // each posts its own task.
        if (userSession.rubricaTarga != null) {
            showSafeProgressDialog();
            Targa ricarica = userSession.rubricaTarga;

            String CF = userSession.pendingTaxCode;
            myHandler.postDelayed(new DrateTiaTask(this,ricarica, CF), 50);
        }

        // The session fields are cleared after the tasks are posted; the tasks already hold their
        // own references, and a later resume finds nothing to replay.
        userSession.rubricaTelefono = null;
        userSession.rubricaCarta=null;
        userSession.rubricaBeneficiario = null;
        userSession.rubricaTarga = null;
    }

    @Override
    public void onDownMotionEvent() {
    }

    @Override
    public void onUpOrCancelMotionEvent(ScrollState scrollState) {
    }

    @Override
    public void onScrollChanged(int freshScroll, boolean firstScroll, boolean dragging, ScrollState scrollState) {

        // The selector moves up by the scroll amount. For example, freshScroll 30 gives
        // translationY -30, hides the suggestion and locks the pager; freshScroll 5 gives -5 and
        // unlocks the pager, leaving the suggestion as it is.
        ViewHelper.setTranslationY(selettoreFiltri, (float) (-freshScroll));
        if(freshScroll > 10 ){
            toggleSuggestContainer(false);
            viewPager.lock();

        } else {
            viewPager.unlock();
        }


    }

    @Override
    public void onStopScrolling(int scrollY, ScrollState scrollState) {
    }


    @Override
    public void onDisposizioneClick(Disposizione disposizione) {
        // A click on a disposizione closes the detail screen and hands the item to the slide-out
        // listener.
        hideObteMex(disposizione);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        Callback.onCreate(this);
        super.onCreate(savedInstanceState);
        // The observers below are bound to this activity's lifecycle, so they stop receiving
        // updates once it is destroyed.
        landingPageViewModel = new ViewModelProvider(this).get(LandingPageViewModel.class);

        landingPageViewModel.getProgressLiveData().observe(this, new ProgressRequestObserver(this));
        landingPageViewModel.getErrorLiveData().observe(this, new ActivityEventObserver(this));
        landingPageViewModel.getAzioneCampagnaLiveData().observe(this, new LandingActionObserver(this));

        // Uses the state-loss variant because this runs during creation, before the usual show is
        // allowed.
        if (UserSession.instance.isVisible) {
            showProgressDialogAllowingStateLoss();
        }




        String languagesToLoad = UserSession.instance.lastErrorMessage;
        // The session value is treated as a language code: null or "ITA" becomes "it", "ENG"
        // becomes "en", and any other string is passed on unchanged, for example "FRA" stays
        // "FRA".
        languagesToLoad = languagesToLoad == null || languagesToLoad.equals("ITA") ? "it" : languagesToLoad;
        languagesToLoad = languagesToLoad.equals("ENG") ? "en" : languagesToLoad;
        forceLanguageCustom(languagesToLoad);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1)
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        setContentView(R.layout.activity_landing_page);
        // The @BindView fields are filled only here, after setContentView, so they are null before
        // this line.
        ButterKnife.bind(LandingPageActivity.this);



        setTitle("");

        // Animations are loaded once per creation with the application context and reused by the
        // toggle methods.
        menuShowAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.translate_up);
        menuHideAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.translate_down);
        translateDownTabAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.translate_down);
        slideUpAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_up_activity);
        slideDownAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_down_activity);
        slideInRightAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_in_right);
        slideOutRightAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_out_right);
        slideOutRightDettagliAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_out_right);
        fadeInAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_out);


        //Fragments
        menuBarraFragment = (MenuBarraFragment) getSupportFragmentManager().findFragmentById(R.id.barra);


        MenuFragment menuFragmento = new MenuFragment();
        FragmentManager fmp = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fmp.beginTransaction();
        // The menu fragment is added with no tag, so it can be found only by its container id.
        fragmentTransaction.add(R.id.menu_container, menuFragmento,null);
        fragmentTransaction.commit();


        // HELPER
        HelperComponent helperComponent = HelperComponentImpl.builder().coreModule(new CoreModule()).build();
        UserSession userSession = helperComponent.dataManager();

        if (userSession.services != null) {
            // The first menu entry is visible only when quick operations are enabled; with no
            // services in the session, the layout's own visibility stays.
            menuBarraFragment.voce1.setVisibility(userSession.services.isOperazioniVeloci() ? View.VISIBLE : View.GONE);
        }

        /*
            Costruisce la lista dei tab disponibili in base ai flag della sessione
        */
        ArrayList<TabHome> listaVoci = new ArrayList<>();
        HelperComponent helperComponent1 = HelperComponentImpl.builder().coreModule(new CoreModule()).build();
        UserSession userSession1 = helperComponent1.dataManager();
        // The order here, CONTROLLARE then PAGARE then GARSAVEX, is the page order selectTabHome
        // assumes when it turns a tab into an index.
        if (userSession1.isCardsLoaded) {
            listaVoci.add(TabHome.CONTROLLARE);
        }

        if(userSession1.isSelectionEnabled){
            listaVoci.add(TabHome.PAGARE);

        }

        if (userSession1.isAccountsLoaded) {
            listaVoci.add(TabHome.GARSAVEX);
        }


        // The selector receives the same list instance as tabHomeList; DelayedCallbackListener
        // handles selection changes.
        tabHomeList = listaVoci;
        selettoreFiltri.setListaCategorie(listaVoci);
        selettoreFiltri.setCallBackOnChangeSelection(new DelayedCallbackListener(this));

        if (Utils.isNotEmptyList(tabHomeList)) {
            // With an empty tab list no tab is selected.
            selettoreFiltri.selectTab(tabHomeList.get(0));
        }


        /*
            Creo il fragment manager e lo passo all'adapter
        */
        FragmentManager fm = getSupportFragmentManager();
        String gine = getIntent().getStringExtra("it.bps.scrigno.features.landing.KEY_EXTRA_INTENT_ERROR");
        // The error extra from the launching intent is passed to the adapter as is, and may be
        // null.
        TabHomePagerAdapter pagerAdapter = new TabHomePagerAdapter(fm, gine);
        viewPager.setAdapter(pagerAdapter);


        /*
            Pagine della landing page:
                - controllare
                - pagare
                - garsavex
        */
        viewPager.setOffscreenPageLimit(3);
        viewPager.setScrollDurationFactor(3.0);


        viewPager.addOnPageChangeListener(new LandingPageChangeListener(this, false ,null));

        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        UserObject userObject = null;
        HelperComponent helperComponent3 = HelperComponentImpl.builder().coreModule(new CoreModule()).build();
        UserSession userSession3 = helperComponent3.dataManager();
        try {
            // A missing userInfo or anagrafica raises NullPointerException here, which is caught
            // to restart the app.
            userObject = new UserObject(userSession3.userMessage, userSession3.userInfo.getAnagraficaUtente());
        } catch (NullPointerException npe) {
            npe.printStackTrace();
            /*
             * In assenza dei dati utente l'applicazione viene riavviata dalla SplashActivity.
             */

            int pendingIntentId = 123456;
            // The PendingIntent opens SplashActivity, and FLAG_CANCEL_CURRENT replaces any earlier
            // one with the same request code.
            PendingIntent mPendingIntent = PendingIntent.getActivity(LandingPageActivity.this, pendingIntentId, new Intent(LandingPageActivity.this, SplashActivity.class),
                    PendingIntent.FLAG_CANCEL_CURRENT);
            AlarmManager mgr = (AlarmManager) LandingPageActivity.this.getSystemService(Context.ALARM_SERVICE);
            // The alarm fires 100 ms after now in wall-clock time, and System.exit(0) ends the
            // process, so the app starts again from the splash screen.
            mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 100, mPendingIntent);
            System.exit(0);
        }


        String username = userObject.getUsername();
        Objects.requireNonNull(UserPreferences.getInstance());
        // The username is part of the key, so the "don't show again" choice is stored per user.
        String uniqueTutorialShowAgain = Utils.buildPreferenceKey("KEY_SHARED_PREFERENCES_TUTORIAL_DONT_SHOW_ANYMORE" + username);

        // A missing key reads as false, so a user who never chose gets the tutorial when the other
        // conditions hold.
        Boolean showTutorialWalkthrough = Boolean.valueOf(SecurePreferences.getBooleanValue(uniqueTutorialShowAgain, false));

        // This check uses the raw session value, not the mapped one: "it" or "ITA" pass, while
        // null, which onCreate maps to "it" for the locale, does not, so no tutorial is shown
        // then.
        if (!showTutorialWalkthrough && !userSession3.isVisible && ("it".equals(UserSession.instance.lastErrorMessage) || "ITA".equals(UserSession.instance.lastErrorMessage))) {

            showTutorial(false);
        }

        PackageInfo pInfo = null;
        try {
            pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        /*
         * Controlliamo se ci sono informative nel banner.
         * Only on first creation: a recreated home gets its open notice back from the fragment manager.
         */
        if(!userSession3.disclosures.isEmpty() && savedInstanceState == null){
            /*
                Viene considerata solo la prima informativa
            */
            Informativa informativaDelBanner = userSession3.disclosures.get(0);

            // Only the first disclosure is used. Ordinals 3 to 6 open a campaign dialog; any other
            // ordinal opens a plain alert only when both title and text are non-empty.
            switch (informativaDelBanner.getStato().ordinal()) {
                case 3:
                case 4:
                case 5:
                case 6:

                    // Default dialog kind; it switches to the close-button variant only when a
                    // command's text is "X".
                    String info = "CampagneDialog";

                    if (informativaDelBanner.getComandi() != null && !informativaDelBanner.getComandi().isEmpty()) {

                        /*
                            Cerco tra tutti i comandi quello con testo "X", in modo tale da capire quale Dialog
                            usare per mostrare il banner.
                        */
                        for (Comando commandItem : informativaDelBanner.getComandi()) {
                            // Case-insensitive; the first "X" found ends the search.
                            if ("X".equalsIgnoreCase(commandItem.getTesto())) {
                                info = "CampagneDialogX";
                                break;
                            }
                        }
                    }

                    /*
                        Controllo quale Dialog viene mostrato in base al valore della variabile
                    */
                    switch (info) {
                        case "CampagneDialog":
                            NoticeDialog noticeDialog = NoticeDialog.Companion.newInstance(informativaDelBanner);
                            // The dialog is shown under the same string as its kind, so the
                            // fragment manager can find it again by that tag.
                            noticeDialog.show(getSupportFragmentManager(), "CampagneDialog");
                            break;
                        case "CampagneDialogX":
                            NoticeWithCloseDialog noticeDialogWithCloseOption = NoticeWithCloseDialog.Companion.newInstance(informativaDelBanner);
                            noticeDialogWithCloseOption.show(getSupportFragmentManager(), "CampagneDialogX");
                            break;
                    }

                    break;
                default:
                    if (Utils.isNotEmptyText(informativaDelBanner.getTitolo()) && Utils.isNotEmptyText(informativaDelBanner.getTesto())) {
                        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
                        alertDialogBuilder.setMessage(informativaDelBanner.getTesto());
                        alertDialogBuilder.setTitle(informativaDelBanner.getTitolo());
                        // The only button is OK, which runs IdleTask; with setCancelable(false)
                        // the alert closes only through that button.
                        alertDialogBuilder.setNegativeButton(R.string.ok, new RunnableDialogListener(IdleTask.instance));
                        Dialog dialog = alertDialogBuilder.create();
                        dialog.setCancelable(false);
                        dialog.show();
                    }
                    break;
            }
        }

        String versionName = pInfo.versionName;
        Objects.requireNonNull(UserPreferences.getInstance());
        // The counter key joins userMessage and the app version name, so the count starts over for
        // each user and version. It is stored as a string, with "0" when absent, and parsed to
        // int.
        int numeroAccessi = Integer.parseInt(SecurePreferences.getStringValue(Utils.buildPreferenceKey("NUMERO_ACCESSI" + userSession.userMessage + versionName), String.valueOf(0)));


        if (Reprint.isHardwarePresent()) {

            boolean isActive = FingerprintPreferences.isFingerprintEnabled(this);

            if (!isActive) {
                // The prompt needs fingerprint hardware, fingerprint login not enabled,
                // isDataReady false and fewer than two earlier prompts. Trace: count 0 stores 1
                // and shows; count 1 stores 2 and shows; count 2 shows nothing.
                if (!userSession.isDataReady && numeroAccessi < 2) {
                    /*
                     * Incrementa il numero di accessi
                     */
                    Objects.requireNonNull(UserPreferences.getInstance());
                    SecurePreferences.setValue(Utils.buildPreferenceKey("NUMERO_ACCESSI" + userSession.userMessage + versionName), numeroAccessi + 1);

                    // Choosing settings runs handleBackNavigation, which opens the settings screen
                    // when no flow is active; cancelling runs SilentTask.
                    showBiometriaDialog(this::handleBackNavigation, SilentTask.instance);
                }
            }
        }


        // The suggestion bubble is shown on each creation and hides itself after its timed
        // animations.
        toggleSuggestContainer(true);

        if (userSession.isVisible) {
            // The flag is reset before the task is posted, so LanguageChangedTask is scheduled
            // once for the flag, 3 seconds later.
            userSession.isVisible = false;
            myHandler.postDelayed(new LanguageChangedTask(this), 3000);
        }

    }


    @Override
    public boolean isSessionCheckingAllowed() {
        // Overrides BaseActivity to allow the session check on this screen.
        return true;
    }

    /*
     * Se il fragment attivo è il PagareFragment con un'operazione confermata, chiude il flusso del pagare
     */
    public final void handlePagareExit(BaseDialogFragment fragmentAttivo, UserSession userSession, TabHome tabToOpen) {
        // Acts only for a PagareFragment with a confirmed operation; tabToOpen may be null, as
        // refreshTabContent passes.
        if (fragmentAttivo != null && fragmentAttivo instanceof PagareFragment && userSession.isConfirmed) {
                isRefreshPending = true;
                isPagareFlowActive = false;
                BaseDialogFragment dialogFragment = (BaseDialogFragment) getSupportFragmentManager().findFragmentByTag("tag");
                if (dialogFragment != null)
                    dialogFragment.clear();

                // The pay fragment is updated on a later message through PagareSelectRunnable,
                // after the flags above are set and the form under "tag" is cleared.
                myHandler.post(new PagareSelectRunnable(this,fragmentAttivo, tabToOpen));
        }
    }

    /*
     * Funzione che si occupa di mostrare il dialog per l'uscita dal processo.
     */
    public void showDiscardDialog(@NonNull Runnable action, @NonNull Runnable cancelAction) {
        if (!isDiscardDialogShown) {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
            alertDialogBuilder.setMessage(R.string.dispositiva_abbandona_label);
            alertDialogBuilder.setTitle(R.string.cancel_modifications);
            // LandingDismissListener receives the activity and runs when the dialog is dismissed
            // by either button.
            alertDialogBuilder.setOnDismissListener(new LandingDismissListener(this));
            alertDialogBuilder.setPositiveButton(R.string.dispositiva_abbandona_si, new RunnableConfirmClickListener(this, action));
            alertDialogBuilder.setNegativeButton(R.string.dispositiva_abbandona_no, new ConfirmRunnableClickListener(this, cancelAction));
            Dialog dialog = alertDialogBuilder.create();
            // Not cancelable, so the dialog closes only through its yes or no button, which run
            // action or cancelAction through their listeners.
            dialog.setCancelable(false);
            dialog.show();

            // Set only after show, so a dialog is never built while the flag is true.
            isDiscardDialogShown = true;
        }
    }

    /**
     * Same texts as showDiscardDialog but with no guard flag and no dismiss listener, so each call
     * shows a new dialog.
     */
    public void showExitConfirmDialog(@NonNull Runnable action, @NonNull Runnable cancelAction) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setMessage(R.string.dispositiva_abbandona_label);
        alertDialogBuilder.setTitle(R.string.cancel_modifications);
        alertDialogBuilder.setPositiveButton(R.string.dispositiva_abbandona_si, new ConfirmClickListener(this, action));
        alertDialogBuilder.setNegativeButton(R.string.dispositiva_abbandona_no, new RunnableDismissClickListener(this, cancelAction));
        Dialog dialog = alertDialogBuilder.create();
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Both detail methods add under the same tag and back stack name, which
     * hideObteMex relies on. This one enters with the slide up.
     * showDettagliFragmentNoAnimation enters from the right.
     */
    public void showDettagliFragment(BaseDialogFragment fragment) {
        FragmentManager fmp = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fmp.beginTransaction();
        // replace leaves a single fragment in the detail container, while each call still adds a
        // back stack entry under the same name.
        fragmentTransaction.replace(R.id.container_sub_fragment_dettagli, fragment, "CONTAINER_SUB_FRAGMENT_DETTAGLI");
        fragmentTransaction.addToBackStack("CONTAINER_SUB_FRAGMENT_DETTAGLI");
        fragmentTransaction.commit();
        // (true, true) shows the detail container with the upward slide.
        toggleDettagliContainer(true, true);
    }

    public void showDettagliFragmentNoAnimation(BaseDialogFragment fragment) {
        FragmentManager fmp = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fmp.beginTransaction();
        fragmentTransaction.replace(R.id.container_sub_fragment_dettagli, fragment, "CONTAINER_SUB_FRAGMENT_DETTAGLI");
        fragmentTransaction.addToBackStack("CONTAINER_SUB_FRAGMENT_DETTAGLI");
        fragmentTransaction.commit();
        toggleDettagliContainer(true, false);
    }

    /**
     * Same visibility and animation rules as toggleNumeriUtiliContainer, applied to the detail
     * container.
     */
    public final void toggleDettagliContainer(boolean visible, boolean inverse) {

        //Visualizzo|Nascondo il container relativo per i dettagli.
        if (visible) {
            containerSubFragmentDettagli.setVisibility(View.VISIBLE);
            containerSubFragmentDettagli.startAnimation(inverse ? slideUpAnimation : slideInRightAnimation);
        } else {
            containerSubFragmentDettagli.setVisibility(View.GONE);
            containerSubFragmentDettagli.startAnimation(inverse ? slideDownAnimation : slideOutRightAnimation);
        }
    }

    public void hideDettagliContainer() {
        // Slides the detail container down, the reverse of showDettagliFragment's slide up.
        toggleDettagliContainer(false, true);
    }


    public void popBackStack() {
        // Pops the top back stack entry at once, whatever its name.
        getSupportFragmentManager().popBackStackImmediate();
    }

    public void toggleSuggestContainer(boolean visible) {
        Animation in = new AlphaAnimation(0.0f, 1.0f);
        in.setInterpolator(new DecelerateInterpolator());
        // Fade-in lasts 1000 ms; the fade-out starts at 9500 ms and lasts 1000 ms, so the bubble
        // is transparent at 10500 ms, the same delay HideSuggestRunnable is posted with.
        in.setDuration(1000);

        Animation out = new AlphaAnimation(1.0f, 0.0f);
        out.setInterpolator(new AccelerateInterpolator());
        out.setStartOffset(9500);
        out.setDuration(1000);

        if (visible) {
            suggestContainer.setVisibility(View.VISIBLE);
            // AnimationSet(false) lets each child animation keep its own interpolator.
            AnimationSet animation = new AnimationSet(false);
            animation.addAnimation(in);
            animation.addAnimation(out);
            suggestContainer.setAnimation(animation);

            // A 3-pixel bounce on translationY starts after 1000 ms and lasts 1000 ms per run;
            // repeatCount 10 gives 11 runs, ending 12000 ms after start.
            ObjectAnimator animation2 =ObjectAnimator.ofFloat(suggestContainer,"translationY" , 0f, 3f, 0f);
            animation2.setStartDelay(1000);
            animation2.setDuration(1000);
            animation2.setRepeatCount(10);
            animation2.start();

            suggestContainer.postDelayed(new HideSuggestRunnable(this), 10500);

        } else {
            // Hiding clears only the view animation; the ObjectAnimator bounce and the posted hide
            // are not cancelled here.
            suggestContainer.clearAnimation();
            suggestContainer.setVisibility(View.GONE);
        }
    }

    public final void showRubrica() {
        /* Apertura ActivityForResult dell'activity della rubrica*/
        Intent telefoniaPrelevaDestinatarioIntent =
                new Intent(this, RubricaActivity.class);
        // With a negative request code no result reaches onActivityResult; onResume picks up any
        // rubrica selection found on the session.
        startActivityForResult(telefoniaPrelevaDestinatarioIntent, -1);
    }

    /**
     * The settings label sits on the negative button and runs positiveclickAction; the cancel
     * label sits on the positive button and runs negativeClickAction. The dialog cannot be
     * dismissed any other way.
     */
    public final void showBiometriaDialog(@NonNull Runnable positiveclickAction,
                                          @NonNull Runnable negativeClickAction) {

        // Creazione builder dell'alert dialog
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        // Impostiamo il messaggio della dialog
        alertDialogBuilder.setMessage(R.string.messaggio_alert_biometria_dopo_login);
        // Tasto impostazioni
        alertDialogBuilder.setNegativeButton(R.string.impostazioni_titolo, new RunnableClickListener(positiveclickAction));
        // Tasto annulla
        alertDialogBuilder.setPositiveButton(R.string.annulla, new RunnableClickListener(negativeClickAction));
        // Creiamo l'alert dialog
        Dialog dialog = alertDialogBuilder.create();
        // Impostiamo che non può essere annullato
        dialog.setCancelable(false);
        // mostriamo l'alert dialog
        dialog.show();
    }

    @Override
    public void onRestart(){
        Callback.onRestart(this);
        super.onRestart();

    }

    @Override
    public void onPause(){
        Callback.onPause(this);
        super.onPause();
        // The portrait lock is applied again on pause, on API 27 and above, as in onCreate and
        // onResume.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1)
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

    }

    @Override
    public void onPostCreate(Bundle savedInstanceState){
        Callback.onPostCreate(this);
        super.onPostCreate(savedInstanceState);

    }

    @Override
    public void onPostResume(){
        Callback.onPostResume(this);
        super.onPostResume();

    }

    @Override
    public void onStop(){
        Callback.onStop(this);
        super.onStop();

    }

    @Override
    public void onStart(){
        Callback.onStart(this);
        super.onStart();

    }

    @Override
    public void onDestroy(){
        Callback.onDestroy(this);
        super.onDestroy();
    }




    @Override
    public void onAction(@NotNull NoticeData action) {
        // The progress dialog is shown before the notice action is handed to the view model, whose
        // progress LiveData is observed by ProgressRequestObserver.
        showProgressDialog();
        landingPageViewModel.putAzioneCampagna(action);
    }

}
