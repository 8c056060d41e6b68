/*
 * Shows the help landing screen: a two-part title, a tab selector and two child containers, one
 * for a BloccaHelpFragment and one for a ChiamaHelpFragment. The selected tab decides which
 * container is visible. The post-login flag from UserSession sets the tab list, whether the blocca
 * panel is added and the argument given to the chiama panel. onCreate caches that flag in
 * mIsPostLogin, which the host activity reads for its session check. Child panels are added in a
 * message posted from onCreateView after the views are bound, and back navigation goes through
 * back() before manageBackAction.
 */
package it.bps.scrigno.features.help;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.cardblock.CategoriaResultCallback;
import app.cardblock.NoOpTask;
import app.di.CoreModule;
import app.di.DaggerAppComponent;
import app.di.HelperComponentImpl;
import app.di.ManagerModule;
import app.di.ViewModelModule;
import app.data.UserSession;
import app.log.Logger;
import app.core.util.TextSpanFormatter;

import it.bps.scrigno.entities.enumeration.TabHelp;
import it.bps.scrigno.features.landing.LandingPageActivity;
import it.bps.scrigno.helpers.dependency.ViewModelModule_LandingHelpViewModelFactory;
import it.bps.scrigno.helpers.features.BaseDialogFragment;
import it.bps.scrigno.helpers.ui.BPSTextView;
import it.bps.scrigno.helpers.ui.tabhelp.TabHelpSelector;
import it.bps.scrigno.helpers.utils.Utils;
import it.popso.SCRIGNOapp.R;

import java.util.Arrays;
import java.util.Objects;

import javax.inject.Inject;

public class LandingHelpFragment extends BaseDialogFragment
{

    public static final int zero = 0;

    /**
     * The no-argument Handler uses the Looper of the thread that builds the fragment; caricaPagine
     * is posted to it so the child transactions run after onCreateView has returned.
     */
    public Handler mHandler = new Handler();

    @BindView(R.id.dettaglio_titolo)
    public BPSTextView titolo;

    @BindView(R.id.scroll_view_landing_help)
    public ScrollView scrollview;

    @BindView(R.id.ll_landing_help)
    public LinearLayout ll;

    @BindView(R.id.tab_help_selector)
    public TabHelpSelector selettoreFiltri;

    /**
     * These two containers host the child panels, and gestisciCategoria only toggles their
     * visibility; it never adds or removes the panels.
     */
    @BindView(R.id.container_sub_fragment_landing_help_blocca)
    public ViewGroup containerBlocca;
    @BindView(R.id.container_sub_fragment_landing_help_chiama)
    public ViewGroup containerChiama;


    @Inject
    public LandingHelpViewModel landingHelpViewModel;

    /**
     * Cached in onCreate and refreshed by manageBackAction; read through isPostLogin, including by
     * the host activity's session check.
     */
    private boolean mIsPostLogin;

    public LandingHelpFragment()
    {
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Builds a component with this fragment's ViewModelModule and passes that module's
        // LandingHelpViewModel straight to the injector's static setter.
        DaggerAppComponent.Builder appComponentBuilder = DaggerAppComponent.builder();
        appComponentBuilder.viewModelModule = new ViewModelModule(this);
        appComponentBuilder.managerModule = new ManagerModule();
        LandingHelpFragment_MembersInjector.injectLandingHelpViewModel(this,
                ViewModelModule_LandingHelpViewModelFactory.landingHelpViewModel(appComponentBuilder.build().viewModelModule));
        HelperComponentImpl.Builder helperComponentBuilder = HelperComponentImpl.builder();
        helperComponentBuilder.coreModule = new CoreModule();
        // Throws NullPointerException if the helper component yields no session; the flag itself
        // is then read from UserSession.INSTANCE.
        Objects.requireNonNull(helperComponentBuilder.build().userSession());
        mIsPostLogin = UserSession.INSTANCE.postLogin;
    }

    @Override
    public void willShow(final boolean isFirstInitialization)
    {
    }

    @Override
    public View onCreateView(LayoutInflater mInflater, ViewGroup mContainer, Bundle mSavedInstanceState)
    {
        // attachToRoot is false because the fragment framework attaches the returned view itself.
        View view = mInflater.inflate(R.layout.fragment_landing_help,
                mContainer,
                false);
        // Binding must come before gestisciTitolo and the selector setup, since both use the bound
        // fields.
        ButterKnife.bind(this, view);
        gestisciTitolo();
        mHandler.post(new Runnable()
        {
            @Override
            public void run()
            {
                caricaPagine();
            }
        });

        selettoreFiltri.setCallBackOnChangeSelection(new CategoriaResultCallback(this));

        HelperComponentImpl.Builder helperComponentBuilder = HelperComponentImpl.builder();
        helperComponentBuilder.coreModule = new CoreModule();
        Objects.requireNonNull(helperComponentBuilder.build().userSession());
        // Reads the live session flag. Post-login, every TabHelp value is listed and BLOCCA_ORA is
        // selected. Otherwise the pre-login list is set, CHIAMA is selected and the whole selector
        // is hidden, so the user gets no tab choice.
        if (UserSession.INSTANCE.postLogin)
        {
            selettoreFiltri.setListaCategorie(Arrays.asList(TabHelp.values()));
            selettoreFiltri.selectTab(TabHelp.BLOCCA_ORA);
        }
        else
        {
            selettoreFiltri.setListaCategorie(TabHelp.getTabPrelogin());
            selettoreFiltri.selectTab(TabHelp.CHIAMA);
            selettoreFiltri.setVisibility(View.GONE);
        }

        return view;

    }
    private void rimuoviPagine()
    {
        Fragment bloccaCartaFragment = getChildFragmentManager().findFragmentByTag("TAG_SUBFRAGMENT_HELP_BLOCCA_CARTA");
        Fragment chiamaFragment = getChildFragmentManager().findFragmentByTag("tag_help_chiama");
        if (bloccaCartaFragment != null)
        {
            getChildFragmentManager().beginTransaction().remove(bloccaCartaFragment).commitAllowingStateLoss();
        }
        if (chiamaFragment != null)
        {
            getChildFragmentManager().beginTransaction().remove(chiamaFragment).commitAllowingStateLoss();
        }
        getChildFragmentManager().executePendingTransactions();
    }
    /**
     * The blocca panel is added only post-login, and the chiama panel is always added, unless a
     * panel with the same tag is already in the child manager.
     * commitAllowingStateLoss lets the posted message run even after state has been saved.
     */
    private void caricaPagine()
    {
        HelperComponentImpl.Builder helperComponentBuilder = HelperComponentImpl.builder();
        helperComponentBuilder.coreModule = new CoreModule();
        Objects.requireNonNull(helperComponentBuilder.build().userSession());
        // The blocca check reads the live session flag, while the chiama panel below is built from
        // the cached mIsPostLogin; the two agree unless the session changed after onCreate.
        if (UserSession.INSTANCE.postLogin
                && getChildFragmentManager().findFragmentByTag("TAG_SUBFRAGMENT_HELP_BLOCCA_CARTA") == null)
        {
            FragmentTransaction ft = getChildFragmentManager().beginTransaction();
            ft.add(R.id.container_sub_fragment_landing_help_blocca, new BloccaHelpFragment(), "TAG_SUBFRAGMENT_HELP_BLOCCA_CARTA");
            // Each panel is put on the child back stack under its own tag, so popping that entry
            // would remove the panel again.
            ft.addToBackStack("TAG_SUBFRAGMENT_HELP_BLOCCA_CARTA");
            ft.commitAllowingStateLoss();
        }
        if (getChildFragmentManager().findFragmentByTag("tag_help_chiama") == null)
        {
            FragmentTransaction ftChiama = getChildFragmentManager().beginTransaction();
            ftChiama.add(R.id.container_sub_fragment_landing_help_chiama,
                    ChiamaHelpFragment.newInstance(!isPostLogin()),
                    "tag_help_chiama");
            ftChiama.addToBackStack("tag_help_chiama");
            ftChiama.commitAllowingStateLoss();
        }
    }

    private void gestisciTitolo()
    {
        // Passes the two string resources to applyTwoPartFonts in the order help_bottone_blocco,
        // then help_bottone_carta.
        TextSpanFormatter.applyTwoPartFonts(titolo, getResources().getString(R.string.help_bottone_blocco), getResources().getString(R.string.help_bottone_carta));
    }

    public void gestisciCategoria(TabHelp selezionata)
    {
        // Tabs are matched by description, ignoring case, rather than by enum identity. A tab
        // matching neither description leaves both containers as they were, but the relayout below
        // still runs.
        if (selezionata.getDescription().equalsIgnoreCase(TabHelp.BLOCCA_ORA.getDescription()))
        {
            containerBlocca.setVisibility(View.VISIBLE);
            containerChiama.setVisibility(View.GONE);
        }
        else if (selezionata.getDescription().equalsIgnoreCase(TabHelp.CHIAMA.getDescription()))
        {
            containerBlocca.setVisibility(View.GONE);
            containerChiama.setVisibility(View.VISIBLE);
        }

        // The relayout after the visibility swap lets the scroll view measure its new content
        // height.
        ll.requestLayout();
        scrollview.requestLayout();
    }

    @Override
    public void onPause()
    {
        Logger.printDebug("HELP: onPause called by: " + this.getClass().getSimpleName(), this.getClass());
        // Pause and resume both refresh the activity and fragment state helpers; pause does this
        // before super and resume after it.
        Utils.updateActivityState(getActivity());
        Utils.updateFragmentState(this);
        super.onPause();
    }

    @Override
    public String getTagText()
    {
        return null;
    }

    @OnClick(R.id.dettaglio_back_button)
    public void back()
    {
        // Inside LandingPageActivity with isPagareFlowActive set, showDiscardDialog gets
        // manageBackAfterPrompt as its first action and NoOpTask as its second. Every other case
        // goes straight to manageBackAction.
        if(getActivity()instanceof LandingPageActivity)
        {
            LandingPageActivity activity = (LandingPageActivity) getActivity();
            if (activity.isPagareFlowActive)
            {
                activity.showDiscardDialog(() -> manageBackAfterPrompt(activity), NoOpTask.INSTANCE);
            }
            else
            {
                manageBackAction();
            }
        }
        else
        {
            manageBackAction();
        }

    }

    public void manageBackAfterPrompt(LandingPageActivity activity)
    {
        manageBackAction();
        // The flag is cleared only after the back action has run, so a later back press skips the
        // prompt.
        activity.isPagareFlowActive = false;
    }

    public boolean isPostLogin()
    {
        return mIsPostLogin;
    }

    private void manageBackAction()
    {
        HelperComponentImpl.Builder helperComponentBuilder = HelperComponentImpl.builder();
        helperComponentBuilder.coreModule = new CoreModule();
        Objects.requireNonNull(helperComponentBuilder.build().userSession());
        // The assignment first refreshes the cached mIsPostLogin from the session and then tests
        // it. Post-login inside LandingPageActivity, the activity stays open: only a fragment
        // tagged TAG_SUBFRAGMENT_HELP_BLOCCA_CARTA in the activity's own manager is removed, and
        // the state helpers are refreshed. In any other case the activity back stack is popped and
        // the activity finishes with the slide_out_right exit.
        if ((mIsPostLogin = UserSession.INSTANCE.postLogin) && getActivity() instanceof LandingPageActivity)
        {
            LandingPageActivity landingPageActivity = (LandingPageActivity) getActivity();
            Fragment mSubFragment = landingPageActivity.getSupportFragmentManager().findFragmentByTag("TAG_SUBFRAGMENT_HELP_BLOCCA_CARTA");
            if (mSubFragment != null)
            {
                FragmentTransaction ft = landingPageActivity.getSupportFragmentManager().beginTransaction();
                ft.remove(mSubFragment);
                ft.commitAllowingStateLoss();
                // Runs the removal at once, so it has taken effect before the state helpers are
                // called.
                landingPageActivity.getSupportFragmentManager().executePendingTransactions();
            }
            Utils.updateActivityState(getActivity());
            Utils.updateFragmentState(this);
        }
        else
        {
            getActivity().getSupportFragmentManager().popBackStack();
            getActivity().finish();
            getActivity().overridePendingTransition(R.anim.stay_activity, R.anim.slide_out_right);
        }
    }

    @Override
    public boolean onBackPressed()
    {
        // Always returns true, so the back press counts as handled once back() has run.
        back();
        return true;
    }

    @Override
    public void onResume()
    {
        super.onResume();
        Utils.updateActivityState(getActivity());
        Utils.updateFragmentState(this);
    }
}
