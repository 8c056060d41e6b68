/*
 * Fragment that shows one recurring top-up through a data-bound layout. onAttach captures the host
 * activity as the container view. onCreate builds a DI component from that container and the
 * serialized top-up in the arguments, then injects the view model. onCreateView binds that view
 * model to the layout, and the view-creation and view-destruction callbacks tell the view model
 * when its view exists. This order matters: onAttach must run before onCreate, which it does in
 * the fragment lifecycle, and injection must finish before onCreateView.
 */
package mirarix.detail;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import it.bps.scrigno.entities.ricarichericorrenti.RicaricaCartaRicorrente;
import it.bps.scrigno.features.ricarichericorrenti.dettaglio.RicorrenzaDetailFragment_MembersInjector;
import it.bps.scrigno.features.ricarichericorrenti.dettaglio.RicorrenzaDetailViewModel;
import it.bps.scrigno.helpers.dependency.ViewModelModule_ProvideRicorrenzaDetailViewModelFactory;
import it.popso.SCRIGNOapp.R;

import javax.inject.Inject;

import app.core.beneficiario.detail.ValidationException;
import app.di.DaggerAppComponent;
import app.di.ViewModelModule;
import app.databinding.RicorrenzaDetailBinding;
import mirarix.container.RicaricheRicorrentiContainerView;

public class RicorrenzaDetailFragment extends Fragment
{
    /**
     * Unused by the shown code of this class.
     */
    public static final int DEFAULT_VALUE = 0;
    @Inject
    public RicorrenzaDetailViewModel viewModel;
    public RicaricheRicorrentiContainerView container;
    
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
    
    @Override
    @Nullable
    public View onCreateView(final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, @Nullable final Bundle bundle) {
        final RicorrenzaDetailBinding ricorrenzaDetailBinding = (RicorrenzaDetailBinding)DataBindingUtil.inflate(layoutInflater, R.layout.fragment_ricorrenza_detail, viewGroup, false);
        ricorrenzaDetailBinding.setViewModel(this.viewModel);
        return ricorrenzaDetailBinding.getRoot();
    }
    
    @Override
    public void onCreate(@Nullable final Bundle bundle) {
        super.onCreate(bundle);
        // Builds a fresh component for each fragment instance, so the view model gets this
        // container and this top-up rather than shared ones.
        final DaggerAppComponent.Builder builder = DaggerAppComponent.builder();
        // Precondition: the arguments bundle must be set and hold the top-up under "RICORRENZA".
        // Without a bundle, getArguments() returns null and this line throws.
        builder.viewModelModule = new ViewModelModule(this.container, (RicaricaCartaRicorrente)this.getArguments().getSerializable("RICORRENZA"));
        final DaggerAppComponent component = builder.build();
        // The view model is built from the module plus the detail manager holder and the shared
        // dependency taken from the component's providers.
        RicorrenzaDetailFragment_MembersInjector.injectViewModel(this,
                ViewModelModule_ProvideRicorrenzaDetailViewModelFactory.provideRicorrenzaDetailViewModel(component.viewModelModule,
                component.detailManagerHolderProvider.get(), component.sharedDependencyProvider.get()));
    }
    
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super so the view model can release what it tied to this view. It pairs with
        // onViewCreated and follows the view lifecycle, not onStart/onStop.
        this.viewModel.onViewDestroyed();
    }
    
    @Override
    public void onViewCreated(final View view, @Nullable final Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Signals the view model that the bound view now exists, so it can start loading.
        this.viewModel.onViewCreated();
    }
}
