/*
 * Hosts the recurring top-up screens in one container slot and swaps fragments into it: the list
 * on a fresh start, then the detail or the summary when the view interface asks. onCreate builds a
 * DaggerAppComponent bound to this activity and injects the navigator and the container view model
 * by hand. It then puts the UserSession into that view model and binds the view model to the
 * layout, in that order. Loading state and authentication go through the view model, and
 * onStart/onStop call its onViewCreated/onViewDestroyed on every visible cycle.
 */
package it.bps.scrigno.features.ricarichericorrenti.container;

import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dynatrace.android.callback.Callback;

import it.bps.scrigno.entities.Autenticazione;
import it.bps.scrigno.entities.AuthenticationResult;
import it.bps.scrigno.entities.Riepilogo;
import it.bps.scrigno.entities.ricarichericorrenti.RicaricaCartaRicorrente;
import it.bps.scrigno.helpers.dependency.ViewModelModule_PublicRicaricheRicorrentiContainerViewModelFactory;
import it.bps.scrigno.helpers.features.BaseActivity;
import it.bps.scrigno.helpers.features.BaseActivity_MembersInjector;
import it.popso.SCRIGNOapp.R;

import javax.inject.Inject;

import rx.Observable;

import app.databinding.RicaricheRicorrentiContainerBinding;
import mirarix.container.ContainerLaunchRunnable;
import mirarix.container.RicaricheRicorrentiContainerView;
import mirarix.detail.RicorrenzaDetailFragment;
import mirarix.list.RicorrenzaListFragment;
import mirarix.summary.RicorrenzaDeleteRiepilogoFragment;
import app.di.ViewModelModule;
import app.di.DaggerAppComponent;
import app.core.beneficiario.detail.ValidationException;

public class RicaricheRicorrentiActivity extends BaseActivity implements RicaricheRicorrentiContainerView {
    @Inject
    public RicaricheRicorrentiContainerViewModel ricaricheRicorrentiContainerViewModel;

    /**
     * Mostra a schermo la ricorrenza selezionata
     *
     * @param ricaricaCartaRicorrente ricorrenza da mostrare
     * @param addToBackStack          true se la transition deve essere aggiunta al backstack dei fragment for the activity
     */
    @Override
    public void showDeleteResult(RicaricaCartaRicorrente ricaricaCartaRicorrente, boolean addToBackStack) {
        int defaultValue = RicorrenzaDetailFragment.DEFAULT_VALUE;
        // A null recurrence is rejected with ValidationException before any fragment or bundle is
        // built, so the detail fragment is never created without its argument.
        if (ricaricaCartaRicorrente == null) {
            throw new ValidationException("RicaricaCartaRicorrente obbligatoria");
        }
        Bundle bundle = new Bundle();
        // The detail fragment receives the recurrence under the key "RICORRENZA", while
        // showSummary uses the keys "Riepilogo" and "RicaricaCartaRicorrente", so the two argument
        // sets are not interchangeable.
        bundle.putSerializable("RICORRENZA", ricaricaCartaRicorrente);
        RicorrenzaDetailFragment ricorrenzaDetailFragment = new RicorrenzaDetailFragment();
        ricorrenzaDetailFragment.setArguments(bundle);
        replaceFragment(ricorrenzaDetailFragment, addToBackStack, null);
    }

    /**
     * Mostra a schermo il riepilogo dello storico per la data ricorrenza
     *
     * @param addToBackStack          true se la transition deve essere aggiunta al backstack dei fragment for the activity
     * @param riepilogo               riepilogo da mostrare
     * @param ricaricaCartaRicorrente ricorrenza di riferimento
     */
    @Override
    public void showSummary(boolean addToBackStack, Riepilogo riepilogo, RicaricaCartaRicorrente ricaricaCartaRicorrente) {
        int defaultValue = RicorrenzaDeleteRiepilogoFragment.DEFAULT_VALUE;
        // Only riepilogo is checked here, so a null ricaricaCartaRicorrente still reaches the
        // summary fragment as a null entry in its bundle.
        if (riepilogo == null) {
            throw new ValidationException("Riepilogo musn't be null");
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("Riepilogo", riepilogo);
        bundle.putSerializable("RicaricaCartaRicorrente", ricaricaCartaRicorrente);
        RicorrenzaDeleteRiepilogoFragment ricorrenzaDeleteRiepilogoFragment = new RicorrenzaDeleteRiepilogoFragment();
        ricorrenzaDeleteRiepilogoFragment.setArguments(bundle);
        replaceFragment(ricorrenzaDeleteRiepilogoFragment, addToBackStack, null);
    }

    /**
     * funzione di aggiunta di un fragment, per la transizione
     * tra le varie schermate
     *
     * @param fragment       fragment da mostrare
     * @param addToBackStack true se vogliamo aggiungere il fragment al back stack dei fragment
     * @param named          non utilizzato
     */
    public final void replaceFragment(Fragment fragment, boolean addToBackStack, String named) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // The first pair animates the forward transition and the second pair plays when the back
        // stack pops it. Going forward, the new screen slides in from the right and the old one
        // slides out left; pressing back reverses this.
        fragmentTransaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right);
        // replace removes whatever fragment is in the container and adds this one, with no tag, so
        // fragments here cannot be looked up by tag.
        fragmentTransaction.replace(R.id.linearLayout_containerRicaricheRicorrentiSection, fragment, null);
        if (addToBackStack) {
            // Without this entry the previous screen cannot be restored with back. That is why the
            // initial list is added with false, and back from the list leaves the activity.
            fragmentTransaction.addToBackStack(null);
        }
        // commit schedules the transaction asynchronously on the main thread, and it throws
        // IllegalStateException if called after the activity has saved its state.
        fragmentTransaction.commit();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Each lifecycle override calls the matching Callback hook before the superclass method.
        Callback.onCreate(this);
        super.onCreate(savedInstanceState);
        int sdk = Build.VERSION.SDK_INT;
        // Portrait is requested only below API 26 (O); on O and later no orientation is set here.
        if (sdk < Build.VERSION_CODES.O) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // A new component is built on every creation, with a ViewModelModule that holds this
        // activity, so a recreated activity gets fresh dependencies.
        DaggerAppComponent.Builder builder = DaggerAppComponent.builder();
        builder.activityModule = new ViewModelModule(this);
        DaggerAppComponent component = builder.build();
        BaseActivity_MembersInjector.injectNavigator(this, component.navigatorProvider.get());
        // The view model must be assigned before the next statement injects its dataManager, and
        // before binding, or both would operate on a null field.
        RicaricheRicorrentiActivity_MembersInjector.injectRicaricheRicorrentiContainerViewModel(this,
                ViewModelModule_PublicRicaricheRicorrentiContainerViewModelFactory.publicRicaricheRicorrentiContainerViewModel(component.viewModelModule,
                component.bpsAuthManagerProvider.get()));
        RicaricheRicorrentiContainerViewModel_MembersInjector.injectDataManager(ricaricheRicorrentiContainerViewModel, component.dataManagerProvider.get());
        // setContentView inflates the layout and returns its binding, and the fully injected view
        // model is attached only afterwards.
        RicaricheRicorrentiContainerBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_ricariche_ricorrenti);
        binding.setViewModel(ricaricheRicorrentiContainerViewModel);
        // On recreation the FragmentManager restores the previous fragments and back stack itself,
        // so adding the list again would put a second copy on top.
        if (savedInstanceState == null) {
            RicorrenzaListFragment ricorrenzaListFragment = new RicorrenzaListFragment();
            replaceFragment(ricorrenzaListFragment, false, null);
        }
    }

    /**
     * Attiva/disattiva una schermata di caricamento.
     *
     * @param enabled true in loading mode
     */
    @Override
    public void setLoading(boolean enabled) {
        // The flag goes through the bindable view model property, so the bound layout updates
        // through notifyPropertyChanged rather than by direct view changes.
        ricaricheRicorrentiContainerViewModel.setShowLoadingScreen(enabled);
    }

    @Override
    public void notifyRecurrencesModified() {
        // After recurrences change, the user is sent back through onBackPressed, which pops the
        // last back-stack entry when there is one.
        onBackPressed();
    }

    @Override
    public Observable<AuthenticationResult> authenticate(Autenticazione op, ValidationException customValidationException) {
        // The activity is passed to the view model so the authentication flow has an Activity to
        // run from.
        return ricaricheRicorrentiContainerViewModel.authenticate(op, this, customValidationException);
    }

    @Override
    public void onDestroy() {
        Callback.onDestroy(this);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        Callback.onPause(this);
        super.onPause();
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        Callback.onPostCreate(this);
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public void onPostResume() {
        Callback.onPostResume(this);
        super.onPostResume();
    }

    @Override
    public void onRestart() {
        Callback.onRestart(this);
        super.onRestart();
    }

    @Override
    public void onResume() {
        Callback.onResume(this);
        super.onResume();
    }

    @Override
    public void onStart() {
        Callback.onStart(this);
        super.onStart();
        // onViewCreated runs after super.onStart and is paired with onViewDestroyed in onStop, so
        // it can run many times during one activity instance.
        ricaricheRicorrentiContainerViewModel.onViewCreated();
    }

    @Override
    public void onStop() {
        Callback.onStop(this);
        super.onStop();
        ricaricheRicorrentiContainerViewModel.onViewDestroyed();
    }

    @Override
    public void operationFailed(ValidationException exception) {
        // The failure is posted through runOnUiThread, so operationFailed can be called from a
        // background thread, such as an Rx callback; on the UI thread the runnable runs at once.
        ContainerLaunchRunnable runnable = new ContainerLaunchRunnable(this, exception);
        runOnUiThread(runnable);
    }
}
