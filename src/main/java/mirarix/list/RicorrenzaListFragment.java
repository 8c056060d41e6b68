/*
 * Fragment that lists recurring top-ups in a RecyclerView and acts as the list view for its own
 * view model. onAttach captures the host activity as the container. onCreate builds a DI component
 * from this fragment and that container, then injects the view model. onCreateView binds that view
 * model to the layout and keeps the binding. The view model is started in onStart and stopped in
 * onStop, and it pushes rows back through showItems.
 */
package mirarix.list;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import it.bps.scrigno.features.ricarichericorrenti.lista.RicorrenzaItemViewModel;
import it.bps.scrigno.features.ricarichericorrenti.lista.RicorrenzaListFragment_MembersInjector;
import it.bps.scrigno.features.ricarichericorrenti.lista.RicorrenzaListViewModel;
import it.bps.scrigno.features.ricarichericorrenti.lista.RicorrenzeAdapter;
import it.bps.scrigno.helpers.dependency.ViewModelModule_ProvideRicorrenzaListViewModelFactory;
import it.popso.SCRIGNOapp.R;

import java.util.List;

import javax.inject.Inject;

import app.core.beneficiario.detail.ValidationException;
import app.di.DaggerAppComponent;
import app.di.ViewModelModule;
import app.databinding.RicorrenzaListBinding;
import mirarix.container.RicaricheRicorrentiContainerView;

public class RicorrenzaListFragment extends Fragment implements RicorrenzaListView
{
    /**
     * Kept from onCreateView so showItems can reach the RecyclerView. It stays null until the view
     * is inflated.
     */
    public RicorrenzaListBinding binding;
    public RicaricheRicorrentiContainerView container;
    @Inject
    public RicorrenzaListViewModel ricorrenzaListViewModel;
    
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
     * Inflates the list layout, stores the binding in the field and binds the view model injected
     * in onCreate.
     */
    @Override
    @Nullable
    public View onCreateView(final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, @Nullable final Bundle bundle) {
        (this.binding = (RicorrenzaListBinding)DataBindingUtil.inflate(layoutInflater, R.layout.fragment_ricorrenza_list, viewGroup, false)).setViewModel(this.ricorrenzaListViewModel);
        return this.binding.getRoot();
    }
    
    @Override
    public void onCreate(@Nullable final Bundle bundle) {
        super.onCreate(bundle);
        final DaggerAppComponent.Builder builder = DaggerAppComponent.builder();
        // Passes this fragment as the list view, so the view model can call showItems on it,
        // together with the container captured in onAttach.
        builder.viewModelModule = new ViewModelModule(this, this.container);
        final DaggerAppComponent component = builder.build();
        // The view model is built from the module plus the list manager holder and the shared
        // dependency taken from the component's providers.
        RicorrenzaListFragment_MembersInjector.injectRicorrenzaListViewModel(this,
                ViewModelModule_ProvideRicorrenzaListViewModelFactory.provideRicorrenzaListViewModel(component.viewModelModule,
                component.listManagerHolderProvider.get(), component.sharedDependencyProvider.get()));
    }
    
    @Override
    public void onStart() {
        super.onStart();
        // Starting the view model here rather than in onViewCreated means it restarts each time
        // the fragment becomes visible again.
        this.ricorrenzaListViewModel.onViewCreated();
    }
    
    @Override
    public void onStop() {
        super.onStop();
        // Mirrors onStart: the view model is released each time the fragment stops.
        this.ricorrenzaListViewModel.onViewDestroyed();
    }
    
    @Override
    public void showItems(final List<RicorrenzaItemViewModel> list) {
        // Each call installs a new layout manager and a new adapter over the given list, replacing
        // any rows shown before. It needs the binding, so it must come after onCreateView.
        this.binding.recyclerView.setLayoutManager(new LinearLayoutManager(this.getActivity()));
        this.binding.recyclerView.setAdapter(new RicorrenzeAdapter(this.getContext(), list));
    }
}
