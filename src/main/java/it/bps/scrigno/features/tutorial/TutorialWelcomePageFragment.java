/*
 * The first tutorial screen. onCreate builds the app component and the data manager the same way
 * the pager fragment does. onViewCreated takes a username from the session's user info, picks a
 * profile image from the enabled services, and hides the "don't show" container when the tutorial
 * was opened from the menu. Continue adds TutorialViewPagerFragment on top in the same container,
 * "not right now" finishes the activity, and the checkbox stores its state in SecurePreferences
 * under a per-user key.
 */
package it.bps.scrigno.features.tutorial;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dynatrace.android.callback.Callback;

import it.bps.scrigno.entities.AnagraficaUtente;
import it.bps.scrigno.entities.UserObject;
import it.bps.scrigno.helpers.utils.Utils;
import it.bps.scrigno.services.utente.ServiziResponse;
import it.popso.SCRIGNOapp.R;

import java.util.Objects;

import app.data.UserPreferences;
import app.data.UserSession;
import app.di.DaggerAppComponent;
import app.di.CoreModule;
import app.di.HelperComponentImpl;
import app.di.ManagerModule;
import app.di.ViewModelModule;
import de.adorsys.android.securestoragelibrary.SecurePreferences;

public class TutorialWelcomePageFragment extends TutorialFragment {

    private int mPageImageResId;
    public UserSession dataManager;

    public static TutorialWelcomePageFragment newInstance() {
        return new TutorialWelcomePageFragment();
    }

    public TutorialWelcomePageFragment() {

    }

    @Override
    public String getDefaultTag() {
        // Gives the simple class name, "TutorialWelcomePageFragment". TutorialActivity uses it as
        // the tag when it adds this page.
        return getClass().getSimpleName();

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
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_welcome_page_tutorial, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Objects.requireNonNull(dataManager);
        UserObject user;
        String username="";
        if(UserSession.instance.userInfo!=null) {
            Objects.requireNonNull(dataManager);
            String userMessage = UserSession.instance.userMessage;
            Objects.requireNonNull(dataManager);
            AnagraficaUtente anagraficaUtente = UserSession.instance.userInfo.getAnagraficaUtente();
            // The username comes from a UserObject built from the session's user message and
            // personal data. Without user info it stays as initialised above.
            user = new UserObject(userMessage, anagraficaUtente);
            username = user.getUsername();
        }


        ImageView image = view.findViewById(R.id.tutorial_image);
        Objects.requireNonNull(dataManager);
        // Passes the session services straight to getProfile, which handles null by falling back
        // to the first profile image.
        image.setImageResource(getProfile(UserSession.instance.services));

        LinearLayout layoutHide = view.findViewById(R.id.containerNonVisualizzare);
        // Precondition: the host must be a TutorialActivity, or this cast throws
        // ClassCastException.
        if (((TutorialActivity)getActivity()).fromMenu){
            layoutHide.setVisibility(View.GONE);
        }

        Button button = view.findViewById(R.id.continue_button);
        button.setOnClickListener(v -> {
            Callback.onClick_ENTER(v);
            try {
                TutorialFragment fragment = TutorialViewPagerFragment.newInstance();

                FragmentManager manager = mTutorialActivity.getSupportFragmentManager();
                FragmentTransaction transaction = manager.beginTransaction();
                transaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left,
                        R.anim.slide_in_right, R.anim.slide_out_left);

                // Uses add rather than replace, so the welcome page stays in the container beneath
                // the pager. No back-stack entry is recorded.
                transaction.add(R.id.content, fragment, fragment.getDefaultTag());
                transaction.commit();
            } finally {
                Callback.onClick_EXIT();
            }
        });

        button = view.findViewById(R.id.not_right_now_button);
        button.setOnClickListener(v -> {
            Callback.onClick_ENTER(v);
            try {
                mTutorialActivity.finish();
                // Passing 0 as the enter animation means only this screen's exit slides down.
                mTutorialActivity.overridePendingTransition(0, R.anim.push_down_out);
            } finally {
                Callback.onClick_EXIT();
            }
        });

        // The lambda needs an effectively final variable, and username is reassigned above, so it
        // is copied here.
        String finalUsername = username;
        CheckBox checkBox = view.findViewById(R.id.tutorial_welcome_checkbox);
        // Every toggle writes the new state at once, with no separate save step.
        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> manageCheckedChange(isChecked, finalUsername));

    }

    private void manageCheckedChange(boolean isChecked, String username) {
        try {

            // The fixed prefix plus the username gives a separate flag per user. For a username
            // "abc", the key is the prefix followed by "abc", and it is encoded before storage.
            String usernameWithPrefisso = "KEY_SHARED_PREFERENCES_TUTORIAL_DONT_SHOW_ANYMORE" + username;
            Objects.requireNonNull(UserPreferences.getInstance());
            SecurePreferences.setValue(Utils.encodeKey(usernameWithPrefisso), isChecked);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Metodo per individuare la tipologia di profilo associato all'utente, in base alle applicazioni abilitate
     * @param servizi applicazioni abilitate per l'utente
     * @return id corrispondente ad una immagine
     */
    private int getProfile(ServiziResponse servizi) {
        // Defaults to profile 1. The branches test exact flag patterns in order. Example:
        // everything on except garsavex gives profile 2, and informativi, pagare and rubrica
        // without operazioniVeloci gives profile 3. Patterns that match no branch keep profile 1.
        int resource = R.drawable.tutorial_0_profilo_1;
        if (servizi != null) {
            boolean informativi = servizi.isInformativiEnabled(),
                    pagare = servizi.isPagareEnabled(),
                    garsavex = servizi.isGarsavexEnabled(),
                    operazioniVeloci = servizi.isOperazioniVeloci(),
                    rubrica = servizi.isRubrica();


            if ((informativi && pagare && garsavex && operazioniVeloci && rubrica))
                resource = R.drawable.tutorial_0_profilo_1;

                // il prof 2 significa che la rubrica è attiva e l'investimento no
            else if (informativi && pagare && !garsavex && operazioniVeloci && rubrica)
                resource = R.drawable.tutorial_0_profilo_2;

                // il prof 3 significa che la rubrica è attiva ma l'operazione veloce non è attiva
            else if (informativi && pagare && !garsavex && !operazioniVeloci && rubrica)
                resource = R.drawable.tutorial_0_profilo_3;

                // profilo 4: solo informativi
            else if (informativi && !pagare && !garsavex && !operazioniVeloci && !rubrica)
                resource = R.drawable.tutorial_0_profilo_4;

                // profilo 5: solo garsavex
            else if (!informativi && !pagare && garsavex && !operazioniVeloci && !rubrica)
                resource = R.drawable.tutorial_0_profilo_5;

        }
        return resource;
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
