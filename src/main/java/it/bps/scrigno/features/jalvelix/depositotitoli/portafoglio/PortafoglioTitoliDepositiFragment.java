/*
 * Shows, in a RecyclerView, the securities of one account that belong to one grouping. newInstance
 * packs the grouping, the account id and a colour into the arguments, and onCreate reads them back
 * and uppercases the grouping. inject then builds the view model with this fragment as its view.
 * The view model reads those values back through the getters. onResume starts loading and onPause
 * cancels it; the view model replies through onPortafoglioTitoliRecieved, which fills the adapter,
 * or through operationFailed.
 */
package it.bps.scrigno.features.jalvelix.depositotitoli.portafoglio;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.PortfolioTitoliDepositiBaseBinding;
import app.garsavex.portafoglio.OpenPortafoglioTask;
import app.garsavex.portafoglio.PortafoglioTitoliView;
import app.di.DaggerAppComponent;
import app.di.ViewModelModule;
import app.core.beneficiario.detail.ValidationException;
import app.core.util.DialogUtils;
import it.bps.scrigno.entities.jalvelix.depositotitoli.TitoloDeposito;
import it.bps.scrigno.features.jalvelix.JalveLixFullScreenActivity;
import it.bps.scrigno.features.jalvelix.depositotitoli.TitoliDepositoTitoliAdapter;
import it.bps.scrigno.features.jalvelix.depositotitoli.TitoloDepositoViewModel;
import it.bps.scrigno.helpers.dependency.ViewModelModule_ProvidePortafoglioTitoliDespositoViewModelFactory;
import it.bps.scrigno.helpers.features.BaseActivity;
import it.bps.scrigno.helpers.features.BaseDialogFragment;
import it.popso.SCRIGNOapp.R;

import java.util.List;

import javax.inject.Inject;

public class PortafoglioTitoliDepositiFragment extends BaseDialogFragment implements PortafoglioTitoliView {


	public static final int DEFAULT_SECTION = 0;

	/**
	 * Bundle keys shared by newInstance and onCreate; changing one side alone loses that argument,
	 * and the colour key is written as a literal in both places.
	 */
	private static final String ID_RAPPORTO = "ID_RAPPORTO";
	private static final String RAGGRUPPAMENTO_TITOLI = "RAGRUPPAMENTO_TITOLI";

	/**
	 * Kept in upper case by setRagruppamento, so "conto deposito" is stored as "CONTO DEPOSITO"
	 * and the view model's exact match in adapt compares against that form.
	 */
	private String ragruppamentoTitoli;
	private String idRapporto;
	private String hexColor;

	private TitoliDepositoTitoliAdapter mTitoliAdapter;

	public PortfolioTitoliDepositiBaseBinding mBinding;

	@Inject
	public PortafoglioTitoliDepositiViewModel viewModel;


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before onCreateView, which binds viewModel, and before onResume, which starts
		// loading through it.
		inject();

		// Without arguments, grouping, account id and colour stay null and the view model reads
		// those nulls.
		if (getArguments() != null) {

			ragruppamentoTitoli = getArguments().getString(RAGGRUPPAMENTO_TITOLI);
			idRapporto = getArguments().getString(ID_RAPPORTO);
			hexColor = getArguments().getString("HEX_COLOR");

			// Going through the setter applies the upper-casing; assigning the field directly
			// would skip it.
			setRagruppamento(ragruppamentoTitoli);
			setIdRapporto(idRapporto);
			setHexColor(hexColor);

		}

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


		// attachToRoot is false because the fragment manager attaches the returned root itself.
		mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_portafoglio_titoli_depositi, container, false);
		// Creates mTitoliAdapter, which must exist before onResume triggers a load that ends in
		// onPortafoglioTitoliRecieved.
		setupGui();
		mBinding.setViewModel(viewModel);

		return mBinding.getRoot();
	}


	private void initRecyclerViews(RecyclerView recyclerViewTitoli) {

		recyclerViewTitoli.setLayoutManager(new LinearLayoutManager(getContext()));
		mTitoliAdapter = new TitoliDepositoTitoliAdapter();
		recyclerViewTitoli.setAdapter(mTitoliAdapter);


	}

	/**
	 * Rejects a null grouping or account id, because setRagruppamento calls toUpperCase on the
	 * grouping; the colour may be null.
	 */
	public static PortafoglioTitoliDepositiFragment newInstance(String ragruppamentoTitoli, String id_rapporto, String hexColor) {

		if (ragruppamentoTitoli == null || id_rapporto == null) {
			throw new IllegalArgumentException("Arguments musn't be null");
		}

		PortafoglioTitoliDepositiFragment portafoglioTitoliFragment = new PortafoglioTitoliDepositiFragment();
		Bundle args = new Bundle();
		args.putString(RAGGRUPPAMENTO_TITOLI, ragruppamentoTitoli);
		args.putString(ID_RAPPORTO, id_rapporto);
		args.putString("HEX_COLOR", hexColor);
		portafoglioTitoliFragment.setArguments(args);
		return portafoglioTitoliFragment;
	}


	@Override
	public String getTagText() {
		return null;
	}


	private void setupGui() {

		initRecyclerViews(mBinding.recyclerViewTitoli);

	}


	@Override
	public void onResume() {
		super.onResume();
		// Loading starts on every resume and is cancelled in onPause, so returning to the screen
		// reloads the list.
		viewModel.onViewCreated();
	}

	@Override
	public void onPause() {
		super.onPause();
		viewModel.onViewDestroyed();
	}


	@Override
	public void back() {
		ComponentActivity activity = getActivity();
		if (activity != null) {
			activity.onBackPressed();
		}
	}


	@Override
	public boolean onBackPressed() {
		return false;
	}

	@Override
	public String getIdRapporto() {
		return this.idRapporto;
	}

	@Override
	public String getHexColor() {
		return hexColor;
	}

	public void setRagruppamento(String ragruppamento) {
		this.ragruppamentoTitoli = ragruppamento.toUpperCase();
	}

	@Override
	public String getRaggruppamento() {
		return ragruppamentoTitoli;
	}

	public void setIdRapporto(String id_rapporto) {
		this.idRapporto = id_rapporto;
	}

	public void setHexColor(String hexColor) {
		this.hexColor = hexColor;
	}

	@Override
	public void willShow(boolean show) {

	}

	@Override
	public void onPortafoglioTitoliRecieved(List<TitoloDepositoViewModel> titoliDepositoList) {

		mTitoliAdapter.setDataset(titoliDepositoList);


	}



	@Override
	public void operationFailed(ValidationException e) {

		FragmentActivity activity = getActivity();
		if (activity instanceof BaseActivity) {
			activity.runOnUiThread(new OpenPortafoglioTask(activity, e));
		}
	}


	@Override
	public void goToDettaglioTitolo(String raggruppamento, String codiceTitolo, TitoloDeposito titoloDeposito) {

		Intent intent = new Intent(getContext(), JalveLixFullScreenActivity.class);
		intent.putExtra("SESTION_TO_LOAD", JalveLixFullScreenActivity.Section.DEPOSITO_TITOLI_DETTAGLIO_TITOLO);
		intent.putExtra("PARAMS", raggruppamento);
		intent.putExtra("CODICE_TITOLO", codiceTitolo);
		intent.putExtra("TITOLO_DEPOSITO", titoloDeposito);
		startActivity(intent);
		// Applied after startActivity so the slide animates the transition that was just started.
		DialogUtils.applySlideRightTransition(getActivity());
	}



	public void goToDettaglioDepositoTitoli(String ragruppamento) {

		Intent intent = new Intent(getContext(), JalveLixFullScreenActivity.class);
		intent.putExtra("SESTION_TO_LOAD", JalveLixFullScreenActivity.Section.DEPOSITO_TITOLI_DETTAGLIO);
		intent.putExtra("PARAMS", ragruppamento);
		startActivity(intent);

	}



	@Override
	public void hideProgressDialog() {
		if (getView() != null) {
			super.hideProgressDialog();
		}
	}

	@Override
	public void showProgressDialog() {
		if (getView() != null) {
			super.showProgressDialog();
		}
	}

	private void inject() {

		DaggerAppComponent.Builder builder = DaggerAppComponent.builder();
		builder.viewModelModule = new ViewModelModule(this);
		DaggerAppComponent component = builder.build();
		PortafoglioTitoliDepositiFragment_MembersInjector.injectViewModel(this,
			ViewModelModule_ProvidePortafoglioTitoliDespositoViewModelFactory.providePortafoglioTitoliDespositoViewModel(
				component.viewModelModule,
				component.depositoTitoliManagersProvider.get(),
				component.labelResolverProvider.get()));

	}

}
