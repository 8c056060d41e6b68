/*
 * Lets the user choose between Italian and English and applies the choice. onCreate builds a
 * component and sets the manager, preferences and session fields. onCreateView binds the two rows
 * and the back button, then builds a LanguageViewModel from those fields, so onCreate must run
 * first. onViewCreated asks the view model for the preferred language, and the callbacks
 * setRadioButtonLanguage, onDataAvailable and updateUI post their work to mHandler. A row tap
 * stores the choice, updates the rows and session labels, shows a progress dialog and runs
 * LandingNavigationRunnable. updateUI switches the resources' locale, pops the back stack and
 * recreates the activity.
 */
package it.bps.scrigno.features.impostazioni;

import androidx.fragment.app.FragmentTransaction;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import it.bps.scrigno.entities.impostazioni.LinguaPreferita;
import it.bps.scrigno.features.landing.LandingPageActivity;
import it.bps.scrigno.helpers.features.BaseDialogFragment;
import it.bps.scrigno.services.impostazioni.ImpostazioniManager;
import it.popso.SCRIGNOapp.R;

import java.util.Locale;

import javax.inject.Inject;


import app.obtemex.presenter.SpanUtils;

import app.settings.actions.LandingNavigationRunnable;
import app.settings.actions.LanguageRadioView;
import app.data.UserPreferences;
import app.data.UserSession;
import app.di.DaggerAppComponent;
import app.di.ManagerModule;
import app.di.ViewModelModule;

public class ImpostazioniLanguageFragment extends BaseDialogFragment implements LanguageRadioView {
    /**
     * Set to the row matching the current language whenever setup or updateUI runs.
     */
    private View mLastSelected;
    /**
     * Built in onCreateView, so it is null until the view exists.
     */
    public LanguageViewModel mLanguageViewModel;
    @Inject
    public UserSession dataManager;
    @Inject
    public UserPreferences mSharedPreferencesManager;
    @BindView(R.id.row_english_container)
    public FrameLayout mEnglishContainer;
    @BindView(R.id.row_italian_container)
    public FrameLayout mItalianContainer;

    @Inject
    public ImpostazioniManager mImpostazioniManager;

    public static ImpostazioniLanguageFragment newInstance() {
        return new ImpostazioniLanguageFragment();
    }

    /**
     * Bound to the looper of the thread that constructs the fragment. Every row update and the
     * locale change go through it.
     */
    public Handler mHandler;

    public ImpostazioniLanguageFragment() {
        mHandler = new Handler();
    }

    @Override
    public void willShow(boolean b) {
    }

    @Override
    public boolean onBackPressed() {
        // Removes this page the same way the back button does, then reports the press as handled.
        onBackClick();
        return true;
    }

    @Override
    public String getTagText() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each instance gets its own component. All three fields must be set here, because
        // onCreateView passes them to the view model.
        DaggerAppComponent.Builder builder = DaggerAppComponent.builder();
        builder.applicationModule = new ViewModelModule(this);
        builder.managerModule = new ManagerModule();
        DaggerAppComponent component = builder.build();
        ImpostazioniLanguageFragment_MembersInjector.injectMImpostazioniManager(this, component.impostazioniManagerProvider.get());
        ImpostazioniLanguageFragment_MembersInjector.injectMSharedPreferencesManager(this, component.userPreferencesProvider.get());
        ImpostazioniLanguageFragment_MembersInjector.injectDataManager(this, component.userSessionProvider.get());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_impostazioni_language, group, false);
        ButterKnife.bind(this, view);
        mLanguageViewModel = new LanguageViewModel(this, mImpostazioniManager, mSharedPreferencesManager, dataManager);
        return view;
    }
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Starts loading the saved language. The rows are updated only through the callbacks that
        // follow.
        mLanguageViewModel.recuperaLinguaPreferita();
    }

    @OnClick(R.id.salva_back_button)
    public void onBackClick() {
        LandingPageActivity act = LandingPageActivity.class.cast(getActivity());
        // Looks the page up by the tag ImpostazioniFragment gave it when adding it. If the lookup
        // returns null, nothing is removed.
        Fragment fragment = SpanUtils.findFragmentByTag(act, "tag_impostazioni_language");
        if (fragment != null) {
            FragmentManager fm = act.getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ft.remove(fragment);
            ft.commitAllowingStateLoss();
            // Runs the removal at once, so the page is gone before onBackPressed returns true.
            act.getSupportFragmentManager().executePendingTransactions();
        }
    }

    private void changeLanguage(String lang) {
        // Order: the view model first, then the row selection and session labels, then the
        // progress dialog and the navigation runnable.
        mLanguageViewModel.changeLanguage(lang);
        changeRadioButtons(lang);
        dataManager.updateLabels(lang);
        showProgressDialogThreadUI();
        // runOnUiThread runs the runnable immediately when already on the UI thread, as from a
        // click, and otherwise posts it.
        getActivity().runOnUiThread(new LandingNavigationRunnable(ImpostazioniLanguageFragment.this));
    }

    private void changeRadioButtons(String lang) {
        // Accepts both code styles: "it" or "ITA" selects Italian, "en" or "ENG" selects English.
        // Any other value, such as "de", leaves both rows unselected. A null lang throws
        // NullPointerException at equals.
        mItalianContainer.setSelected(lang.equals("it") || lang.equals("ITA"));
        mEnglishContainer.setSelected(lang.equals("en") || lang.equals("ENG"));
        setup(lang);
    }


    private void manageSelectedView(View view) {
        if(!view.isSelected() && mLastSelected != null)
            mLastSelected = view;
    }

    private void setup( String lang) {
        // Pairs each row id with its short language code in the view model.
        mLanguageViewModel.addLanguageEntry(R.id.row_italian_container, "it");
        mLanguageViewModel.addLanguageEntry(R.id.row_english_container, "en");

        // The listeners are attached in a posted task, so they take effect on the handler's thread
        // after the current message finishes.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mItalianContainer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The preference gets the long code "ITA", while changeLanguage and the
                        // session get the short code "it".
                        LinguaPreferita preferita = new LinguaPreferita();
                        preferita.setLingua("ITA");
                        mLanguageViewModel.setLinguaPreferita(preferita);
                        changeLanguage("it");
                        // Stores the short code in UserSession.session.lastErrorMessage after the
                        // language change has been started.
                        UserSession.session.lastErrorMessage = "it";
                    }
                });

                mEnglishContainer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        LinguaPreferita preferita = new LinguaPreferita();
                        preferita.setLingua("ENG");
                        mLanguageViewModel.setLinguaPreferita(preferita);
                        changeLanguage("en");
                        UserSession.session.lastErrorMessage = "en";
                    }
                });

                // Only an exact "it" picks the Italian row; every other value, including "ITA",
                // picks the English row.
                mLastSelected = "it".equals(lang) ? mItalianContainer : mEnglishContainer;
            }
        });

        mHandler.post(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    @Override
    public void updateUI(String lang) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
            }
        });

        // Handler tasks run in posting order, so mLastSelected is set before the task below pops
        // the page and recreates the activity.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mLastSelected = "it".equals(lang) ? mItalianContainer : mEnglishContainer;
            }
        });

        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // new Locale("en"), for example, makes the fragment's Resources use English.
                // Recreating the activity inflates its layouts again with that locale, after
                // popBackStackImmediate has removed the top entry.
                Locale locale = new Locale(lang);
                Resources res = getResources();
                DisplayMetrics dm = res.getDisplayMetrics();
                Configuration conf = res.getConfiguration();
                conf.setLocale(locale);
                res.updateConfiguration(conf, dm);
                getActivity().getSupportFragmentManager().popBackStackImmediate();
                getActivity().recreate();
            }
        });
    }

    @Override
    public void setRadioButtonLanguage(String language) {
        // Posted so that the rows are changed on the handler's thread, whatever thread calls this
        // method.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                changeRadioButtons(language);
            }
        });
    }

    public void onDataAvailable(String lang) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // setup itself posts the listener set-up, so the listeners attach two handler
                // turns after onDataAvailable is called.
                setup(lang);
            }
        });

    }
}
