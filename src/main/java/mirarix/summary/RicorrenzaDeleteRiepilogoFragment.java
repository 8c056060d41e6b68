/*
 * Fragment that shows the summary for deleting a recurring top-up as a key/value RecyclerView.
 * onAttach captures the host activity as the container. onCreate builds a DI component from the
 * container and this fragment, injects the view model, then loads the summary and the top-up from
 * the arguments into it. onCreateView binds the view model to the layout. onStart and onStop start
 * and stop the view model, which calls back through showSummary and notifyRecurrencesModified.
 */
package mirarix.summary;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import it.bps.scrigno.entities.Riepilogo;
import it.bps.scrigno.entities.ricarichericorrenti.RicaricaCartaRicorrente;
import it.bps.scrigno.features.ricarichericorrenti.riepilogo.KeyValueAdapter;
import it.bps.scrigno.features.ricarichericorrenti.riepilogo.RicorrenzaDeleteRiepilogoFragment_MembersInjector;
import it.bps.scrigno.features.ricarichericorrenti.riepilogo.RicorrenzaDeleteRiepilogoViewModel;
import it.bps.scrigno.features.ricarichericorrenti.riepilogo.ViewModelWithLayoutResourceId;
import it.bps.scrigno.helpers.dependency.ViewModelModule_PublicRicorrenzaDeleteRiepilogoViewModelFactory;
import it.popso.SCRIGNOapp.R;

import javax.inject.Inject;

import app.core.beneficiario.detail.ValidationException;
import app.di.DaggerAppComponent;
import app.di.ViewModelModule;
import app.databinding.AbstractRicorrenzaDeleteRiepilogoBinding;
import mirarix.container.RicaricheRicorrentiContainerView;

public class RicorrenzaDeleteRiepilogoFragment extends Fragment implements RicorrenzaDeleteRiepilogoView
{
    /**
     * Unused by the shown code of this class.
     */
    public static final int DEFAULT_VALUE = 0;
    /**
     * Set in onCreateView. showSummary reads the RecyclerView from it, so it must not run before
     * the view exists.
     */
    public AbstractRicorrenzaDeleteRiepilogoBinding binding;
    public RicaricheRicorrentiContainerView container;
    @Inject
    public RicorrenzaDeleteRiepilogoViewModel viewModel;
    
    @Override
    public void notifyRecurrencesModified() {
        // Skips the broadcast when the fragment is not attached, because getActivity() then
        // returns null.
        if (this.getActivity() != null) {
            // Announces that the recurring top-ups changed with a plain broadcast action string,
            // so any receiver registered for it can refresh.
            this.getActivity().sendBroadcast(new Intent("ACTION_RICORRENZE_MODIFIED"));
        }
    }
    
    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        // Fails fast when the host activity does not implement the container callbacks, because
        // the view model module needs them.
        if (!(context instanceof RicaricheRicorrentiContainerView)) {
            throw new ValidationException("Ci vuole un RicaricheRicorrentiContainerView come activity");
        }
        this.container = (RicaricheRicorrentiContainerView)context;
    }
    
    /**
     * Inflates the summary layout, stores the binding in the field and binds the view model
     * injected in onCreate.
     */
    @Override
    @Nullable
    public View onCreateView(final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, @Nullable final Bundle bundle) {
        (this.binding = (AbstractRicorrenzaDeleteRiepilogoBinding)DataBindingUtil.inflate(layoutInflater, R.layout.fragment_riepilogo, viewGroup, false)).setViewModel(this.viewModel);
        return this.binding.getRoot();
    }
    
    @Override
    public void onCreate(@Nullable final Bundle bundle) {
        super.onCreate(bundle);
        final DaggerAppComponent.Builder builder = DaggerAppComponent.builder();
        // Passes this fragment as the summary view so the view model can call showSummary and
        // notifyRecurrencesModified on it.
        builder.viewModelModule = new ViewModelModule(this.container, this);
        final DaggerAppComponent component = builder.build();
        // The view model is built from the module plus the delete summary model and the shared
        // dependency taken from the component's providers.
        RicorrenzaDeleteRiepilogoFragment_MembersInjector.injectViewModel(this,
                ViewModelModule_PublicRicorrenzaDeleteRiepilogoViewModelFactory.publicRicorrenzaDeleteRiepilogoViewModel(component.viewModelModule,
                component.deleteRiepilogoModelProvider.get(), component.sharedDependencyProvider.get()));
        // Must follow injection, since the view model field is null until the line above. The
        // arguments must hold "Riepilogo" and "RicaricaCartaRicorrente", and a missing bundle
        // throws.
        this.viewModel.setRiepilogo((Riepilogo)this.getArguments().getSerializable("Riepilogo"));
        this.viewModel.setRicaricaCartaRicorrente((RicaricaCartaRicorrente)this.getArguments().getSerializable("RicaricaCartaRicorrente"));
    }
    
    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, after the summary and top-up were set in onCreate.
        this.viewModel.onViewCreated();
    }
    
    @Override
    public void onStop() {
        super.onStop();
        // Stops the view model each time the fragment stops, pairing with onStart.
        this.viewModel.onViewDestroyed();
    }
    
    @Override
    public void showSummary(final Riepilogo riepilogo, final ViewModelWithLayoutResourceId viewModelWithLayoutResourceId, final ViewModelWithLayoutResourceId viewModelWithLayoutResourceId2) {
        // Each call installs a new layout manager and a new adapter. The rows come from
        // riepilogo.getData(), and the two extra view models go to the adapter as given.
        this.binding.recyclerView.setLayoutManager(new LinearLayoutManager(this.getContext()));
        this.binding.recyclerView.setAdapter(new KeyValueAdapter(riepilogo.getData(), viewModelWithLayoutResourceId, viewModelWithLayoutResourceId2));
    }
}
