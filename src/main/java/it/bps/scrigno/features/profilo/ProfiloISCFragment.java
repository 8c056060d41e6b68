/*
 * Shows the cost indicators (ISC) for one of the user's relationships (Rapporto), picked from a
 * level-2 selector. Control goes like this: onCreate injects the managers, and onCreateView binds
 * the views and builds a ProfiloISCViewModel with this fragment as its callback target. When the
 * selector calls willShow(true), the view model loads the relationships; onDataAvailable filters
 * them and selects the first, and itemSelected asks for that relationship's indicators. The
 * results come back through onISCDataAvailable or onISCDataUnavailable and are posted to mHandler,
 * which rebuilds or clears the rows in containerKeyValueIsc.
 */
package it.bps.scrigno.features.profilo;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.di.DaggerAppComponent;
import app.di.ManagerModule;
import app.di.ViewModelModule;
import app.data.UserSession;
import app.profile.callbacks.AccountDataCallbacks;

import it.bps.scrigno.entities.Conto;
import it.bps.scrigno.entities.IndicatoriSinteticiCosto;
import it.bps.scrigno.entities.RiepilogoKeyValues;
import it.bps.scrigno.entities.enumeration.TipologiaRapporto;
import it.bps.scrigno.entities.impostazioni.Rapporto;
import it.bps.scrigno.features.landing.LandingPageActivity;
import it.bps.scrigno.helpers.features.BaseDialogFragment;
import it.bps.scrigno.helpers.ui.DettaglioContoItemRow;
import it.bps.scrigno.helpers.ui.menulevel2.Level2SelectorConti;
import it.bps.scrigno.helpers.ui.menulevel2.Level2SelectorMassimali;
import it.bps.scrigno.services.conto.ContoManager;
import it.bps.scrigno.services.impostazioni.ImpostazioniManager;
import it.bps.scrigno.services.profilo.ProfiloManager;
import it.bps.scrigno.services.utente.UtenteManager;
import it.popso.SCRIGNOapp.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ProfiloISCFragment extends BaseDialogFragment implements AccountDataCallbacks,
		Level2SelectorConti.ContainerListener {

	public static final int MAX_VISIBLE_BOXES = 2;

	public View itemView;
	public ProfiloISCViewModel profiloISCViewModel;
	@Inject
	public UserSession dataManager;
	@Inject
	public UtenteManager utenteManager;
	@Inject
	public ContoManager contoManager;
	@Inject
	public ProfiloManager profiloManager;
	@Inject
	public ImpostazioniManager mImpostazioniManager;
	/**
	 * Filtered copy of the relationships last delivered to onDataAvailable; the runnable posted by
	 * setupSelector reads it when it runs, not when it is posted.
	 */
	public ArrayList<Rapporto> elencoRapporti;
	@BindView(R.id.testo_isc)
	public TextView testoISC;
	@BindView(R.id.back_button)
	public ImageView mBack;
	@BindView(R.id.container_default)
	public ViewGroup containerDefault;
	@BindView(R.id.container_kv_det_conto_isc)
	public ViewGroup containerKeyValueIsc;
	@BindView(R.id.selector_level2)
	public Level2SelectorMassimali mSelectorLevel2;
	@BindView(R.id.selector_level2_container)
	public LinearLayout mSelectorLevel2Container;
	/**
	 * Built when the field is initialised, so it posts to the looper of the thread that creates
	 * the fragment; all row rendering and selector filling goes through it.
	 */
	private Handler mHandler = new Handler();
	private int countBoxes = 1;
	/**
	 * Starts at 0, so the header text reads 0 until the first indicator list arrives;
	 * refreshISCData then keeps it equal to the size of the last list.
	 */
	private int numeroProfiliISC;

	public static ProfiloISCFragment newInstance() {
		return new ProfiloISCFragment();
	}

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before onCreateView, which passes the injected managers to the view model
		// constructor.
		DaggerAppComponent.builder().applicationModule(new ViewModelModule(this)).managerModule(new ManagerModule()).build().injectFragment(this);

	}

	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
							 final Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_isc, container, false);
		ButterKnife.bind(this, view);
		// Uses the stored count, so a view rebuilt after a previous load shows the last count
		// instead of 0.
		refreshTestoISC(numeroProfiliISC);
		// A fresh view model is created each time the view is inflated, with this fragment as its
		// AccountDataCallbacks target.
		profiloISCViewModel = new ProfiloISCViewModel(this, dataManager, utenteManager, contoManager, mImpostazioniManager);
		// Registers this fragment as ContainerListener, so the selector can call showContainer and
		// willShow.
		mSelectorLevel2.setShowInterface(this);
		return view;
	}

	/**
	 * Marks the choice in the selector, then starts the asynchronous indicator request for its id;
	 * rows change only when a callback arrives.
	 */
	private void itemSelected(Rapporto rapporto) {
		mSelectorLevel2.selectRapporto(rapporto);
		profiloISCViewModel.fetchIscByConto(rapporto.getIdRapporto());
	}

    @Override
    public void onViewCreated(final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mBack.setOnClickListener(v -> {
            onBackClicked(v);
        });
    }

	private void onBackClicked(final View v) {
		back();
	}

	@Override
	public void onISCDataAvailable(final ArrayList<IndicatoriSinteticiCosto> indicatori) {
		// Rendering is posted rather than run inline, because the subscriber may call back on
		// another thread.
		mHandler.post(new Runnable() {
			@Override
			public void run() {
				refreshISCData(indicatori);
			}
		});
	}

	@Override
	public void onISCDataUnavailable(final Throwable error) {
		// A failure removes any rows from the previous relationship and shows the default
		// container; the error itself is not shown here.
		mHandler.post(new Runnable() {
			@Override
			public void run() {
				clearISC();

			}
		});
	}

	@Override
	public void onContiAvailable(final List<Conto> conti) {

	}

	@Override
	public void onDataAvailable(final List<Rapporto> conti) {
		// A new list is built on each delivery. For example [conto, carta conto, deposito] keeps 2
		// entries; if every entry is a carta conto, the selector is not set up and no indicators
		// are requested.
		elencoRapporti = new ArrayList<>();
		for (int i = 0; i < conti.size(); i++) {
			// carte conto are left out of the selector
			if (!conti.get(i).getTipologiaRapporto().equals(TipologiaRapporto.CARTA_CONTO)) {
				elencoRapporti.add(conti.get(i));
			}
		}
		if (!elencoRapporti.isEmpty()) {
			// Index 0 selects the first relationship that was kept.
			setupSelector(0);
		}
	}

	private void refreshISCData(ArrayList<IndicatoriSinteticiCosto> indicatoriSinteticiCostoes) {

		// Old rows must be removed first, because addView below appends and rows would pile up
		// across selections.
		clearISC();
		ArrayList<RiepilogoKeyValues> kv = new ArrayList<>();
		// Each indicator yields two key-value rows: the profile description, then the branch
		// (sportello) and online amounts side by side. For 2 indicators, kv holds 4 entries.
		for (int i = 0; i < indicatoriSinteticiCostoes.size(); i++) {
			RiepilogoKeyValues profiloKV = new RiepilogoKeyValues(getResources().getString(R.string.dettaglio_conto_profilo), indicatoriSinteticiCostoes.get(i).getProfilo().getDescrizione());
			RiepilogoKeyValues valoriKV = new RiepilogoKeyValues(getResources().getString(R.string.dettaglio_conto_sportello), indicatoriSinteticiCostoes.get(i).getImportoSportello(), getResources().getString(R.string.dettaglio_conto_online), indicatoriSinteticiCostoes.get(i).getImportoOnLine());
			kv.add(profiloKV);
			kv.add(valoriKV);
		}
		// The assignment stores the new count before the header text is formatted with it.
		refreshTestoISC(numeroProfiliISC = indicatoriSinteticiCostoes.size());
		if (!kv.isEmpty()) {
			containerDefault.setVisibility(View.GONE);
			for (int i = 0; i < kv.size(); i++) {
				// i % 2 == 1 is true for the second row of each pair, the amounts row, so rows 1
				// and 3 of 4 get the alternate style.
				DettaglioContoItemRow row = new DettaglioContoItemRow(getActivity(), kv.get(i), i % 2 == 1);
				containerKeyValueIsc.addView(row);
			}
		} else {
			// An empty indicator list leaves only the default container showing.
			containerDefault.setVisibility(View.VISIBLE);
		}
	}

	private void refreshTestoISC(final int extradata) {
		// The count fills the format argument of the profilo_isc_text string.
		String mTesto = getResources().getString(R.string.profilo_isc_text, extradata);
		testoISC.setText(mTesto);
	}

	private void clearISC() {
		containerDefault.setVisibility(View.VISIBLE);
		containerKeyValueIsc.removeAllViews();
	}

	@Override
	public String getTagText() {
		return this.getClass().getSimpleName();
	}

	@Override
	public boolean onBackPressed() {
		back();
		return true;
	}

	/**
	 * Pops the top back-stack entry at once. If a fragment tagged with this class name still
	 * remains, it is removed, and executePendingTransactions makes that removal finish before
	 * returning. The host activity must be a LandingPageActivity because of the cast.
	 */
	private void back() {
		LandingPageActivity act = (LandingPageActivity) getActivity();
		act.getSupportFragmentManager().popBackStackImmediate();

		Fragment f = act.getSupportFragmentManager().findFragmentByTag(ProfiloISCFragment.class.getSimpleName());
		if (f != null) {
			FragmentManager fragmentManager = act.getSupportFragmentManager();
			FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
			fragmentTransaction.remove(f);
			fragmentTransaction.commit();
			act.getSupportFragmentManager().executePendingTransactions();
		}
	}

	/**
	 * integer is an index into elencoRapporti and must be in range when the posted runnable runs.
	 * The selection callback is set at once, while filling the list and selecting are posted so
	 * they run after the current message.
	 */
	public void setupSelector(final Integer integer) {

		mSelectorLevel2.setCallbackOnSelected(item -> itemSelected((Rapporto) item));
		mHandler.post(new Runnable() {
			@Override
			public void run() {
				mSelectorLevel2.setListaVociRapporto(elencoRapporti);
				itemSelected(elencoRapporti.get(integer));
			}
		});
	}

	@Override
	public void showContainer(final boolean b) {
		// The container is looked up in the activity's view hierarchy, not in this fragment's own
		// view.
		LinearLayout selectorcontainer = getActivity().findViewById(R.id.container_dati_isc);
		selectorcontainer.setVisibility(b ? View.VISIBLE : View.GONE);
	}

	@Override
	public void willShow(final boolean shouldReload) {
		// Both loads are asynchronous. listaRapporti leads to onDataAvailable, and fillConti leads
		// to onContiAvailable.
		if (shouldReload) {
			profiloISCViewModel.fillConti();
			profiloISCViewModel.listaRapporti();
		}
	}
}
