/*
 * Shows the details of one Disposizione as rows built by hand in a scrolling container, followed
 * by action buttons, and implements the ObteMexView callbacks for ObteMexViewModelNew. Setup
 * matches the list-based fragment: onCreate reads the Disposizione from the arguments and injects
 * the view model, which onStart activates and onStop deactivates. onCreateView inflates the layout
 * and binds two views with ButterKnife, and onViewCreated looks up the rest and wires tooltip
 * hiding and the back button. gotLabels rewrites the state label and posts initView, which
 * rebuilds the rows and sets each button's visibility and action from the view model.
 */
package it.bps.scrigno.features.controllare.obtemex;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tbruyelle.rxpermissions.RxPermissions;

import it.bps.scrigno.entities.Disposizione;
import it.bps.scrigno.entities.RiepilogoKeyValues;
import it.bps.scrigno.features.landing.LandingPageActivity;
import it.bps.scrigno.helpers.dependency.ViewModelModule_ProvideObteMexViewModelNewFactory;
import it.bps.scrigno.helpers.features.BaseDialogFragment;
import it.bps.scrigno.helpers.ui.DispositivaStyledAdaptiveRow;
import it.bps.scrigno.helpers.ui.aosv.ScrollState;
import it.bps.scrigno.helpers.ui.tooltip.ToolTipLayout;
import it.bps.scrigno.helpers.utils.Utils;
import it.popso.SCRIGNOapp.R;

import java.text.NumberFormat;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;

import app.databinding.AbstractObteMexBinding;
import app.obtemex.contract.ObteMexView;
import app.obtemex.presenter.RetryFunction;
import app.di.DaggerAppComponent;
import app.di.DispositiveDelegatesModule;
import app.di.ManagerModule;
import app.di.ViewModelModule;
import app.net.callbacks.DebouncedClickListener;
import app.core.dispositive.scroll.ScrollEventListener;
import app.core.util.TextSpanFormatter;
import app.core.beneficiario.detail.ValidationException;

public class ObteMexFragmentNew extends BaseDialogFragment implements ObteMexView, ScrollEventListener {

	/* Constants */
	private static final String DISPOSIZIONE = "DISPOSIZIONE";

	/* ViewModel */
	@Inject
	public ObteMexViewModelNew obteMexViewModel;

	/* Binding */
	private AbstractObteMexBinding binding;

	/* Local */
	private ObteMexAdapter obteMexAdapter;

	/**
	 * Looked up in onViewCreated rather than bound by ButterKnife, as are the buttons and the
	 * tooltip layout below.
	 */
	private ScrollView scrollView;
	/**
	 * Bound in onCreateView; the back button runs onBackPressed and the container receives the
	 * rows built by initView.
	 */
	@BindView(R.id.dettaglio_disposizione_back_button) public ImageView backButton;
	@BindView(R.id.key_values_container) public LinearLayout containerKeyValue;

	private View buttonsContainer;
	private Button ripetiButton;
	private Button velociButton;
	private Button condividiButton;

	/**
	 * Scrolling, tapping the container or tapping any row hides its tooltips, but only when it has
	 * children.
	 */
	private ToolTipLayout toolTipLayout;
	/**
	 * The no-argument Handler is tied to the looper of the thread that constructs the fragment;
	 * gotLabels uses it to defer row building.
	 */
	private Handler mHandler = new Handler();

	public static ObteMexFragmentNew newInstance(final Disposizione exDisposizione) {
		// Setup
		Bundle args = new Bundle();
		args.putSerializable(DISPOSIZIONE, exDisposizione);
		ObteMexFragmentNew obteMexFragment = new ObteMexFragmentNew();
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
		builder.managerModule = new ManagerModule((LandingPageActivity)getActivity());
		DaggerAppComponent component = builder.build();
		ObteMexFragmentNew_MembersInjector.injectObteMexViewModel(this,
																						   ViewModelModule_ProvideObteMexViewModelNewFactory.provideObteMexViewModelNew(
																								   component.applicationModule,
																								   component.createObteMexModel(),
																								   component.resourceProvider.get()));
		// Set Data
		obteMexViewModel.setDisposizione(disposizione);
	}

	@Override
	public void onStart() {
		super.onStart();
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

		View rootView = inflater.inflate(R.layout.fragment_dettaglio_disposizione_new, container, false);
		// Binds backButton and containerKeyValue only; all other views are found by id in
		// onViewCreated.
		ButterKnife.bind(this, rootView);

		return rootView;
	}

	/**
	 * Needs API 23 because View.setOnScrollChangeListener exists only from that level.
	 */
	@RequiresApi(api = Build.VERSION_CODES.M)
	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		scrollView = view.findViewById(R.id.scroll_riepilogo_dettaglio_dispo);
		buttonsContainer = view.findViewById(R.id.buttons_container);
		ripetiButton =  view.findViewById(R.id.ripeti_btn);
		velociButton =   view.findViewById(R.id.veloci_btn);
		condividiButton =   view.findViewById(R.id.condividi_btn);

		toolTipLayout =   view.findViewById(R.id.tooltip_container_bollo_auto_riepilogo);

		scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
			@Override
			public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
				if (toolTipLayout != null && toolTipLayout.getChildCount() != 0)
					toolTipLayout.hideTooltips();
			}
		});


		containerKeyValue.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (toolTipLayout != null && toolTipLayout.getChildCount() != 0)
					toolTipLayout.hideTooltips();
			}
		});

		backButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				onBackPressed();
			}
		});
	}

	/**
	 * Needs onViewCreated to have looked up buttonsContainer and the buttons, since they are
	 * configured after the rows are built.
	 */
	private void initView(List<DisposizioneLabelViewModel> labels) {

		// Clearing first means a repeated gotLabels call replaces the rows instead of appending to
		// them.
		clearView();

		for (int i = 0; i < labels.size(); i++) {
			int lastPosition = labels.size() - 1;

			boolean subg = false;
			boolean numero = false;

			RiepilogoKeyValues item = new RiepilogoKeyValues(labels.get(i).getKey(), labels.get(i).getValue());

			RiepilogoKeyValues nextItem = (i + 1 < labels.size()) ? new RiepilogoKeyValues(labels.get(i + 1).getKey(), labels.get(i + 1).getValue()) : null;
			// Set only when i - 1 >= 0, that is from the second row on (i >= 1). Row 0 gets no
			// previous item.
			RiepilogoKeyValues prevItem = (i - 1 >= 0) ? new RiepilogoKeyValues(labels.get(i - 1).getKey(), labels.get(i - 1).getValue()) : null;
			// Built only when i equals 3, taking row 0; every other row gets null, so only row 3
			// can be flagged speakBolloImp.
			RiepilogoKeyValues prevPrevItem = (i - 3 == 0) ? new RiepilogoKeyValues(labels.get(i - 3).getKey(), labels.get(i - 3).getValue()) : null;

			if (item.getLabel().contains(getResources().getString(R.string.obtemex_speeks1_prezzo_speciale))) { //riga corrente è prezzo speciale

			}

			// String.matches uses the resource text as a regular expression that must match the
			// whole label, while contains looks for it anywhere; a row is flagged when its label
			// matches articoli_ordinati or contains one of the other three strings.
			subg = (item.getLabel().matches(getResources().getString(R.string.articoli_ordinati)) ||
					item.getLabel().contains(getResources().getString(R.string.dati_transazione)) ||
					item.getLabel().contains(getResources().getString(R.string.dati_abbonato)) ||
					item.getLabel().contains(getResources().getString(R.string.dettaglio_disposizione_pagamenti_gartevo_modello1)));

			numero = item.getLabel().matches(getResources().getString(R.string.obtemex_speeks1_esercente));

			if (prevItem !=  null && item.getLabel().contains(getResources().getString(R.string.obtemex_causale))) {
				if (prevItem.getLabel().contains(getResources().getString(R.string.obtemex_gartevo_codice_avviso))) {
				}
			}

			if (prevItem !=  null && item.getLabel().contains(getResources().getString(R.string.obtemex_importo))) {
				if (prevItem.getLabel().contains(getResources().getString(R.string.obtemex_jiffy_causale))) {
				}
			}

			// This match, against the numeri pattern, is the value passed to the row as numero; it
			// replaces the esercente match computed above.
			numero = item.getLabel().matches(getResources().getString(R.string.obtemex_speeks1_numeri));
			if (nextItem !=  null && item.getLabel().contains(getResources().getString(R.string.obtemex_speeks1_prezzo_speciale))) { //RIGA CORRENTE È PREZZO SPECIALE
				if (nextItem.getLabel().contains(getResources().getString(R.string.dati_abbonato))) {
				}
			}

			// Needs a previous item, so row 0 is never special.
			boolean specialRow = prevItem != null && (item.getLabel().matches(getResources().getString(R.string.obtemex_speeks1_numeri)) ||
					item.getLabel().matches(getResources().getString(R.string.obtemex_speeks1_prezzo_speciale)) ||
					item.getLabel().matches(getResources().getString(R.string.obtemex_speeks1_esercente)) ||
							prevItem.getLabel().matches(getResources().getString(R.string.obtemex_speeks1_esercente)) ||
									( prevItem.getLabel().matches(getResources().getString(R.string.obtemex_speeks1_prezzo_speciale)) && !item.getLabel().matches(getResources().getString(R.string.dati_abbonato)))
			);
			// True only at row 3, when row 0's label matches the bollo auto type and row 3's label
			// matches obtemex_importo.
			boolean speakBolloImp = prevPrevItem != null && prevPrevItem.getLabel().matches(getResources().getString(R.string.obtemex_type_bollo_auto))
					&&item.getLabel().matches(getResources().getString(R.string.obtemex_importo));

			// The alternating flag is true for odd indices, so rows 0, 2 and 4 get false and rows
			// 1, 3 and 5 get true.
			View residualView = new DispositivaStyledAdaptiveRow(getContext(),
					item,
					i % 2 == 1, //alternatingContent
					subg,
					numero,
					specialRow,
					speakBolloImp);
			residualView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (toolTipLayout != null && toolTipLayout.getChildCount() != 0)
						toolTipLayout.hideTooltips();
				}
			});
			containerKeyValue.addView(residualView);

		}

		// The container is shown only after the rows are built; each button inside may still be
		// GONE.
		buttonsContainer.setVisibility(View.VISIBLE);

		// The retry button is shown only when both view model checks pass; its clicks go through
		// DebouncedClickListener with 1500 to a RetryFunction for this view.
		int ripetiVisibility = obteMexViewModel.isRipetiAvailableAfterCall() &&
									obteMexViewModel.ripetiDisponibile()   ? View.VISIBLE : View.GONE;
		ripetiButton.setVisibility(ripetiVisibility);
		ripetiButton.setOnClickListener(new DebouncedClickListener(1500, new RetryFunction(this)));

		int velociVisibility = obteMexViewModel.operazioneVeloceDisponibile() ? View.VISIBLE : View.GONE;
		velociButton.setVisibility(velociVisibility);
		velociButton.setText(obteMexViewModel.getOperazioniVelociButtonText());
		// The button stays visible but is disabled while isInOperazioniVeloci returns true.
		velociButton.setEnabled(!obteMexViewModel.isInOperazioniVeloci());
		velociButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				obteMexViewModel.addToOperazioniVeloci();
			}
		});

		int condividiVisibility = obteMexViewModel.condivisioneDisponibile()  ? View.VISIBLE : View.GONE;
		condividiButton.setVisibility(condividiVisibility);
		condividiButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				obteMexViewModel.condividi();
			}
		});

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

		// Row building is posted to mHandler instead of running inline, so it happens on that
		// handler's looper after this call returns.
		mHandler.post(new Runnable() {
			@Override
			public void run() {

				// The state text comes from Disposizione.getGenderedStateLabel when
				// Utils.useGenderedLabels is true, otherwise from the disposizione's state
				// description resource.
				String stateDispo = "";
				if (Utils.useGenderedLabels(ObteMexFragmentNew.this.getContext(), getResources()))
					stateDispo = Disposizione.getGenderedStateLabel(ObteMexFragmentNew.this.getContext().getResources(), obteMexViewModel.getDisposizione());
				else
					stateDispo = getResources().getString(obteMexViewModel.getDisposizione().getStatoDescrizione());

				for (int i = 0; i < exLabels.size(); i++) {

					// Only labels whose plain key equals obtemex_stato receive the state text; a
					// null key is skipped before equals is called.
					if (null != exLabels.get(i).getPlaneTextKey() &&
							 exLabels.get(i).getPlaneTextKey().equals(getResources().getString(R.string.obtemex_stato))) {
						NumberFormat amountFormat = TextSpanFormatter.amountFormat;
						String  value = stateDispo;
						// Upper-cases the first character and lower-cases the rest, so "ABC DEF"
						// becomes "Abc def"; it runs only when Utils.isNotEmpty accepts the value.
						if(Utils.isNotEmpty(value))
							value= value.substring(0,1).toUpperCase()+value.substring(1).toLowerCase();

						exLabels.get(i).setPlaneTextValue(value);
					}
				}
				// initView receives the same list, now with the state values rewritten.
				initView(exLabels);
			}
		});

	}

	@Override
	public void back() {
		onBackPressed();
	}

	/**
	 * Removes every row that initView added, leaving the buttons untouched.
	 */
	public void clearView() {
		containerKeyValue.removeAllViews();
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

	}

	@Override
	public void sharePdf(String exPdf) {
		Utils.shareFile(getActivity(), exPdf, "ricevuta_quietanza.pdf");
	}

	@Override
	public void operazioneVeloceAddFeedback(boolean success) {
		// Only success produces a toast, but the button's text and enabled state are refreshed in
		// both cases, with the same view model calls as initView.
		if (success)
			Toast.makeText(getActivity(), getString(R.string.operazioni_veloci_result_success), Toast.LENGTH_LONG).show();

		velociButton.setText(obteMexViewModel.getOperazioniVelociButtonText());
		velociButton.setEnabled(!obteMexViewModel.isInOperazioniVeloci());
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

	/**
	 * The ScrollEventListener callbacks do nothing; tooltip hiding on scroll relies on the
	 * ScrollView listener set in onViewCreated.
	 */
	@Override
	public void onStopScrolling(int scrollY, ScrollState scrollState) {

	}

	@Override
	public void onScrollChanged(int scrollY, boolean isFirstScroll, boolean isDragging, ScrollState scrollState) {

	}

	@Override
	public void onDownMotionEvent() {

	}

	@Override
	public void onUpOrCancelMotionEvent(ScrollState scrollState) {

	}
}
