/*
 * Shows the details of one Disposizione as a list of label rows and implements the ObteMexView
 * callbacks its view model uses. newInstance stores the Disposizione in the arguments, and
 * onCreate reads it back, builds a Dagger component, injects ObteMexViewModel and hands it the
 * Disposizione. onCreateView binds the layout to the view model and attaches an ObteMexAdapter
 * over an empty list, which gotLabels later fills. onStart and onStop tell the view model that the
 * view was created or destroyed.
 */
package it.bps.scrigno.features.controllare.obtemex;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import it.bps.scrigno.entities.Disposizione;
import it.bps.scrigno.features.landing.LandingPageActivity;
import it.bps.scrigno.helpers.dependency.ViewModelModule_ProvideObteMexViewModelFactory;
import it.bps.scrigno.helpers.features.BaseActivity;
import it.bps.scrigno.helpers.features.BaseDialogFragment;
import it.bps.scrigno.helpers.utils.Utils;
import it.popso.SCRIGNOapp.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import androidx.databinding.DataBindingUtil;

import com.tbruyelle.rxpermissions.RxPermissions;

import rx.Observable;

import app.databinding.AbstractObteMexBinding;
import app.obtemex.contract.ObteMexView;
import app.obtemex.presenter.ShowErrorRunnable;
import app.di.DaggerAppComponent;
import app.di.DispositiveDelegatesModule;
import app.di.ManagerModule;
import app.di.ViewModelModule;
import app.core.beneficiario.detail.ValidationException;

public class ObteMexFragment extends BaseDialogFragment implements ObteMexView {

	/* Constants */
	private static final String DISPOSIZIONE = "DISPOSIZIONE";
	public static final int DEFAULT_VALUE = 0;

	/* ViewModel */
	@Inject
	public ObteMexViewModel obteMexViewModel;

	/* Binding */
	private AbstractObteMexBinding binding;

	/* Local */
	private ObteMexAdapter obteMexAdapter;

	public static ObteMexFragment newInstance(final Disposizione exDisposizione) {
		// Setup
		Bundle args = new Bundle();
		// Stored as a Serializable argument so that onCreate can read it, including when the
		// system recreates the fragment from its arguments.
		args.putSerializable(DISPOSIZIONE, exDisposizione);
		ObteMexFragment obteMexFragment = new ObteMexFragment();
		obteMexFragment.setArguments(args);
		// Return
		return obteMexFragment;
	}

	/* Life Cycle */
	@Override
	public void onCreate(@Nullable final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Get Data
		Disposizione disposizione = (Disposizione)getArguments().getSerializable(DISPOSIZIONE);
		/* Create Dagger Component */
		DaggerAppComponent.Builder builder = DaggerAppComponent.builder();
		builder.applicationModule = new ViewModelModule(this);
		builder.dispositiveDelegatesModule(new DispositiveDelegatesModule(disposizione.getTipoCodice()));
		// The host is cast to LandingPageActivity, so attaching this fragment to any other
		// activity throws ClassCastException here.
		builder.managerModule = new ManagerModule((LandingPageActivity)getActivity());
		DaggerAppComponent component = builder.build();
		// Injects the view model by hand from the component's application module, ObteMex model
		// and resource provider; setDisposizione below needs the field set first.
		ObteMexFragment_MembersInjector.injectObteMexViewModel(this,
																						   ViewModelModule_ProvideObteMexViewModelFactory.provideObteMexViewModel(
																								   component.applicationModule,
																								   component.createObteMexModel(),
																								   component.resourceProvider.get()));
		// Set Data
		obteMexViewModel.setDisposizione(disposizione);
	}

	@Override
	public void onStart() {
		super.onStart();
		// onStart runs after onCreateView, so the binding and the adapter already exist when the
		// view model is told the view is created; onStop undoes this each time the fragment stops.
		obteMexViewModel.onViewCreated();
	}

	@Override
	public void onStop() {
		super.onStop();
		obteMexViewModel.onViewDestroyed();
	}

	@Nullable
	@Override
	public View onCreateView(final LayoutInflater inflater,
	                                     @Nullable final ViewGroup container,
	                                     @Nullable final Bundle savedInstanceState) {
		binding = DataBindingUtil.inflate(inflater,
		                                  R.layout.fragment_dettaglio_disposizione,
		                                  container,
		                                  false);
		binding.setViewModel(obteMexViewModel);
		setupGui();

		return binding.getRoot();
	}

	private void setupGui() {
		// RecyclerView
		binding.detailsRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

		// Starting from an empty mutable list lets setDataset clear and refill it in place.
		obteMexAdapter = new ObteMexAdapter(getActivity(),
		                                                                new ArrayList<DisposizioneLabelViewModel>());
		binding.detailsRecyclerView.setAdapter(obteMexAdapter);
	}

	/** Getters & Setters */
	@Override
	public void willShow(final boolean showToolBar) {

	}

	@Override
	public String getTagText() {
		return null;
	}


	/* ObteMexView Interface */
	@Override
	public void gotLabels(final List<DisposizioneLabelViewModel> exLabels) {
		// Needs setupGui to have run, since the adapter is created there; all rows are replaced by
		// the new labels.
		obteMexAdapter.setDataset(exLabels);
	}

	@Override
	public void back() {
		onBackPressed();
	}

	@Override
	public boolean onBackPressed() {
		// Always reports the back press as handled; only a LandingPageActivity host gets its back
		// stack popped and the details container toggled off.
		FragmentActivity activity = getActivity();
		if (activity instanceof LandingPageActivity) {
			((LandingPageActivity)activity).getSupportFragmentManager().popBackStack();
			((LandingPageActivity)activity).toggleDettagliContainer(false, false);
		}
		return true;
	}

	@Override
	public void operationFailed(ValidationException exception) {
		FragmentActivity activity = this.getActivity();
		// The error runnable is posted to the UI thread only when the host is a BaseActivity; with
		// any other host nothing is shown.
		if (activity instanceof BaseActivity)
		{
			((BaseActivity) activity).runOnUiThread(new ShowErrorRunnable(activity, exception));
		}
	}

	@Override
	public void sharePdf(String exPdf) {
		// Passes the PDF argument to Utils.shareFile with the fixed file name
		// ricevuta_quietanza.pdf.
		Utils.shareFile(getActivity(), exPdf, "ricevuta_quietanza.pdf");
	}

	@Override
	public void operazioneVeloceAddFeedback(boolean success) {
		// Only success produces a toast; a failed add gives no feedback here.
		if (success) {
			Toast.makeText(getActivity(), getString(R.string.operazioni_veloci_result_success), Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * Unlike onBackPressed, pops the back stack without toggling the details container.
	 */
	public void popStackDettaglio() {
		FragmentActivity activity = this.getActivity();
		if (activity instanceof LandingPageActivity) {
			((LandingPageActivity) activity).getSupportFragmentManager().popBackStack();
		}
	}

	@Override
	public Observable<Boolean> requestStoragePermission() {
		// RxPermissions asks for WRITE_EXTERNAL_STORAGE and emits whether it was granted.
		return new RxPermissions(getActivity()).request("android.permission.WRITE_EXTERNAL_STORAGE");
	}
}
