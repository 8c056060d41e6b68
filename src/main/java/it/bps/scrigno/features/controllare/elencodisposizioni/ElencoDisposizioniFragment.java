package it.bps.scrigno.features.controllare.elencodisposizioni;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dynatrace.android.callback.Callback;

import it.bps.scrigno.entities.Disposizione;
import it.bps.scrigno.features.controllare.ControllareFragment;
import it.bps.scrigno.features.controllare.obtemex.ObteMexFragmentNew;
import it.bps.scrigno.features.landing.LandingPageActivity;
import it.bps.scrigno.helpers.application.AndroidApplication;
import it.bps.scrigno.helpers.dependency.ViewModelModule_ElencoDisposizioniViewModelFactory;
import it.bps.scrigno.helpers.features.BPSSubscriber;
import it.bps.scrigno.helpers.features.ProgressManagedFragment;
import it.bps.scrigno.helpers.ui.BoxElencoDisposizioni;
import it.bps.scrigno.helpers.ui.aosv.ObservableScrollView;
import it.bps.scrigno.helpers.ui.aosv.ScrollState;
import it.bps.scrigno.helpers.ui.menulevel2.Level2Selector;
import it.bps.scrigno.helpers.ui.tooltip.ToolTipLayout;
import it.bps.scrigno.helpers.utils.CustomTypefaceSpan;
import it.bps.scrigno.services.dispositive.ElencoDisposizioniResponse;
import it.popso.SCRIGNOapp.R;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;

import app.di.DaggerAppComponent;
import app.di.ManagerModule;
import app.di.ViewModelModule;
import app.core.dispositive.scroll.ScrollEventListener;
import app.core.dispositive.scroll.ScrollMath;
import app.core.util.TextSpanFormatter;
import app.log.Logger;
import app.obtemex.presenter.SpanUtils;
import com.nineoldandroids.view.ViewHelper;

/**
 * Classe per la visualizzazione della lista di tutte le disposizioni con funzione di scroll per il caricamento di altri elementi indel dettaglio.
 * Cliccando su una delle voci, si aprirà il dettaglio della disposizione.
 */
public class ElencoDisposizioniFragment extends ProgressManagedFragment implements ScrollEventListener {

	/**
	 * These view fields are filled when ButterKnife.bind runs in onCreateView and are set to null
	 * by unbind, so they are null outside that window.
	 */
	@BindView(R.id.scroll_layout_disposizione)
	public ObservableScrollView scrollView;

	@BindView(R.id.box_disposizioni_container)
	public ViewGroup boxDisposizioni;

	/**
	 * Its child count is used as the test for an open tooltip, both by the click handler and by
	 * the touch callbacks.
	 */
	@BindView(R.id.tooltip_container_elencodisposizioni)
	public ToolTipLayout tooltipContainer; 

	@BindView(R.id.messaggio_iniziale_disposizioni)
	public TextView messaggio_iniziale_disposizioni;
	
	/**
	 * Becomes visible only when the view model still reports the whole list as empty.
	 */
	@BindView(R.id.layout_controllare_disposizioni_no_movimenti)
	public ViewGroup noMovimentiMessageContainer;

	/**
	 * The spacer height and the divider top margin are both set in onViewCreated to the parent's
	 * tab height plus its level-2 selector height.
	 */
	@BindView(R.id.upper_spacer)
	public View mUpperSpacer;

	@BindView(R.id.top_divider)
	public View mTopDivider;

	/**
	 * Set directly in onCreate through the MembersInjector static helper, not through a provider.
	 */
	@Inject
	public ElencoDisposizioniViewModel elencodisposizioneViewModel;

	//riferimento al parent fragment
	public ControllareFragment mParentFragment;
	//handler per il main thread
	public Handler mHandler = new Handler();

	/**
	 * Counts successful list responses; it is incremented in onNext.
	 */
	private int page = 0;

	/**
	 * Messaggio iniziale.
	*/
	private void gestisciTestoIniziale() {
		//mostro il messaggio introduttivo
		 ArrayList<String> testo = new ArrayList<>();
	     // The five parts are joined in this order, and each index k gets a fixed font below, so
	     // reordering or adding resources shifts which part is light, bold or italic.
	     testo.add(getResources().getString(R.string.elencodisposizioni_messaggio_iniziale_a));
		 testo.add(getResources().getString(R.string.elencodisposizioni_messaggio_iniziale_b));
		 testo.add(getResources().getString(R.string.elencodisposizioni_messaggio_iniziale_c));
		 testo.add(getResources().getString(R.string.elencodisposizioni_messaggio_iniziale_d));
		 testo.add(getResources().getString(R.string.elencodisposizioni_messaggio_iniziale_e));

		 TextView testoview = messaggio_iniziale_disposizioni;
		 NumberFormat nf = TextSpanFormatter.amountFormat;
		 StringBuilder stringa = new StringBuilder();
		 for(String testoVoce : testo){
			stringa.append(testoVoce);
		 }

		//crea la stringa se ci sono più parti
		if (testo.size() > 1) {
			//costruisco il testo con gli span
			SpannableString providerSpan = new SpannableString(stringa.toString());

			// indiceInizio is the running offset of the current part within the joined string, and
			// indiceFine holds that part's length; for parts of length 10 and 4, part 1 starts at
			// 10 and part 2 at 14.
			int indiceInizio = 0;
			int indiceFine ;
			for(int k = 0; k < testo.size(); k++) {
				String item = testo.get(k);
				// StringBuilder.append writes "null" for a null String, so this substitution keeps
				// the offsets aligned with the joined text.
				if(item == null) {
					item = "null";
				}
				indiceFine = item.length();
				// Fonts by index: 0 light, 1 bold, 2 italic, 3 bold, 4 italic; any part after the
				// fifth gets no span.
				if(k == 0) {
					CustomTypefaceSpan letter = new CustomTypefaceSpan("", AndroidApplication.getFontLight());
					SpanUtils.applySpan(item, indiceInizio, providerSpan, letter, indiceInizio, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				}
				if(k == 1) {
					CustomTypefaceSpan letter = new CustomTypefaceSpan("", AndroidApplication.getFontBold());
					SpanUtils.applySpan(item, indiceInizio, providerSpan, letter, indiceInizio, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				}
				if(k == 2) {
					CustomTypefaceSpan letter = new CustomTypefaceSpan("", AndroidApplication.getFontItalic());
					SpanUtils.applySpan(item, indiceInizio, providerSpan, letter, indiceInizio, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				}
				if(k == 3) {
					CustomTypefaceSpan letter = new CustomTypefaceSpan("", AndroidApplication.getFontBold());
					SpanUtils.applySpan(item, indiceInizio, providerSpan, letter, indiceInizio, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				}
				if(k == 4) {
					CustomTypefaceSpan letter = new CustomTypefaceSpan("", AndroidApplication.getFontItalic());
					SpanUtils.applySpan(item, indiceInizio, providerSpan, letter, indiceInizio, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				}
				indiceInizio += indiceFine;
			}
			// SPANNABLE keeps the typeface spans attached to the displayed text.
			testoview.setText(providerSpan, TextView.BufferType.SPANNABLE);
		}
	}
	
	/**
	 * BroadcastReceiver utilizzato per gestire il cambio di stato di offuscato.
	 */
	private BroadcastReceiver broadcastReceiver;

	/**
	 * Costruttore di default.
	 */
	public ElencoDisposizioniFragment() {
	}

	/**
	 * Crea una nuova istanza collegata al parent fragment.
	 * @param parentFragment ControllareFragment
	 * @return ElencoDisposizioniFragment
	 */
	public static ElencoDisposizioniFragment newInstance(ControllareFragment parentFragment) {
		// The parent travels as the target fragment, which onCreate reads back and checks; the
		// no-argument constructor alone leaves no target, and onCreate then throws.
		ElencoDisposizioniFragment f = new ElencoDisposizioniFragment();
		f.setTargetFragment(parentFragment, 0);
		return f;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//inietto il view model tramite il component
		DaggerAppComponent.Builder builder = DaggerAppComponent.builder();
		// A fresh component is built for every onCreate, with a ViewModelModule tied to this
		// fragment, so each fragment instance gets its own view model.
		builder.viewModelModule = new ViewModelModule(this);
		builder.managerModule = new ManagerModule();
		DaggerAppComponent component = builder.build();
		// The view model is built from the module plus the component's dispositive manager and
		// data manager, then written straight into the @Inject field.
		ElencoDisposizioniFragment_MembersInjector.injectElencodisposizioneViewModel(this,
				ViewModelModule_ElencoDisposizioniViewModelFactory.elencoDisposizioniViewModel(component.viewModelModule,
						component.dispositiveManagerProvider.get(), component.dataManagerProvider.get()));

		//Ottengo il riferimento al parent fragment
		if(getTargetFragment() instanceof ControllareFragment){
			mParentFragment = (ControllareFragment) getTargetFragment();
		}else{
			// Fails fast here, because mParentFragment is needed later by the spacer sizing, the
			// list fill and the scroll handling.
			throw new IllegalArgumentException("Your provided target fragment must be a ControllareFragment!");
		}
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_elencodisposizioni, container, false);
		ButterKnife.bind(this, rootView);
		// Assumes the host is a LandingPageActivity; the enabled state of its filter selector is
		// given to the view model before the first load.
		LandingPageActivity activity = (LandingPageActivity) getActivity();
		boolean isPageEspansa = activity.selettoreFiltri.isEnabled();
		elencodisposizioneViewModel.setPageEspansa(isPageEspansa);
		// Reaching the bottom of the scroll view repeats the same load; isEndList stops further
		// requests once the list is complete.
		scrollView.setBottomReachedCallBack(view -> {
			effettuaChiamataElenco();
		});
		effettuaChiamataElenco();
		gestisciTestoIniziale();
		return rootView;
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Registers this fragment as the ScrollEventListener, so the motion and scroll callbacks
		// below start firing.
		scrollView.setScrollViewCallbacks(this);
		// The tab height plus the selector height is cached in mUpperSpacerHeight and applied as
		// both the spacer height and the divider margin.
		mUpperSpacerHeight = (int)(mParentFragment.getTabHeight() + mParentFragment.getLevel2SelectorHeight());
		((LinearLayout.LayoutParams) mUpperSpacer.getLayoutParams()).height = mUpperSpacerHeight;
		((FrameLayout.LayoutParams) mTopDivider.getLayoutParams()).topMargin = mUpperSpacerHeight;
		Logger.printDebug("onViewCreated", ElencoDisposizioniFragment.class);
	}

	/**
	 * Effettuo la chiamata per l'elenco.
	 */
	private void effettuaChiamataElenco() {
		// With no more pages to load, no progress dialog is shown and no request starts.
		if (elencodisposizioneViewModel.isEndList()) {
			return;
		}
		// The call-started notice and the progress dialog are closed in both onError and onNext,
		// so either outcome releases them.
		notifyCallStarted();
		showProgressDialog();
		// observeOn delivers the results on the main thread, where the callbacks touch views and
		// the parent fragment.
		elencodisposizioneViewModel.getDettaglio().observeOn(AndroidSchedulers.mainThread()).subscribe(new BPSSubscriber(ElencoDisposizioniFragment.this, false) {
			@Override
			public void onError(Throwable error) {
				super.onError(error);
				error.printStackTrace();
				hideProgressDialog();
				notifyCallFinished();
			}

			@Override
			public void onNext(Object output) {
				// The response is stored in the view model first, because riempiListaDisposizioni
				// reads the list back from it.
				elencodisposizioneViewModel.recuperaListaDisposizioni(((ElencoDisposizioniResponse) output));
				riempiListaDisposizioni();
				mParentFragment.showWhiteBackGround(false);
				page ++;
				hideProgressDialog();
				notifyCallFinished();
			}
		});
	}

	/**
	 * Riempimento del box delle disposizioni.
	 */
	private void riempiListaDisposizioni() {

		// A detached fragment has no activity, so nothing is drawn, although the view model
		// already holds the response.
		Activity activity = getActivity();
		if (activity == null){
			return;
		}

		// runOnUiThread runs the block at once when the caller is already on the main thread, as
		// it is from onNext; the broadcast receiver also calls this method.
		activity.runOnUiThread(() -> {
			final List<Disposizione> elencoDisposizioni = elencodisposizioneViewModel.getListaDisposizioni();
			// An empty result shows the empty message only while the view model still flags the
			// whole list as empty, so an empty later page leaves the existing boxes in place.
			if (elencoDisposizioni == null || elencoDisposizioni.isEmpty()) {
				if(elencodisposizioneViewModel.isElencoDisposizioniVuoto()){
					riempiListaDisposizioniVuota();
				}
			} else {
				// Clears the empty flag once any item arrives, so later empty results do not hide
				// the list.
				elencodisposizioneViewModel.setElencoDisposizioniVuoto(false);
				boxDisposizioni.setVisibility(View.VISIBLE);
				// Boxes are appended without clearing the container, so what is shown grows with
				// every fill.
				for (int i = 0; i < elencoDisposizioni.size(); i++) {
					final Disposizione disposizione = elencoDisposizioni.get(i);
					BoxElencoDisposizioni view;
					int listaRapportiSize = mParentFragment.getListaRapportiSize();
					// The last argument is true only when the parent reports exactly one rapporto.
					view = new BoxElencoDisposizioni(getContext(), elencoDisposizioni.get(i), tooltipContainer, listaRapportiSize == 1);
					// Each listener captures its own final disposizione, so a tap opens the item
					// it was drawn for.
					view.setOnClickListener((o)-> handleDisposizioneClick(ElencoDisposizioniFragment.this, disposizione, o));
					boxDisposizioni.addView(view);
				}
			}
		});
	}

	/**
	 * Wraps the click in Dynatrace's Callback enter and exit; finally ensures that exit is
	 * recorded even if opening the detail throws.
	 */
	private static void handleDisposizioneClick(ElencoDisposizioniFragment fragment, Disposizione disposizione, View o) {
		Callback.onClick_ENTER(o);
		try {
			fragment.showDettaglioOrTooltip(disposizione, o);
		} finally {
			Callback.onClick_EXIT();
		}
	}

	/**
	 * mostro il dettaglio o nascondo il tooltip
	 * @param disposizione disposizione
	 * @param o view
	 */
	private void showDettaglioOrTooltip(Disposizione disposizione, View o) {
		// With no tooltip open, a tap opens the ObteMexFragmentNew detail; with a tooltip open,
		// the tap only closes the tooltips, so the user must tap again to open the detail.
		if (tooltipContainer.getChildCount() == 0) {
			LandingPageActivity activity = (LandingPageActivity) getActivity();
			activity.showDettagliFragmentNoAnimation(ObteMexFragmentNew.newInstance(disposizione));
			return;
		}
		tooltipContainer.hideTooltips();
	}

	/**
	 * Riempimento del box delle disposizioni in caso di lista vuota.
	 */
	private void riempiListaDisposizioniVuota() {
		boxDisposizioni.setVisibility(View.GONE);
		noMovimentiMessageContainer.setVisibility(View.VISIBLE);
	}

	@Override
	public String getTagText() {
		return null;
	}

	@Override
	public boolean onBackPressed() {
		// Returns true for every back press.
		return true;
	}

	@Override
	public void willShow(boolean isReturning) {
		//nothing to do on willShow
	}

	@Override
	public void onDownMotionEvent() {
		// Does nothing when the views are unbound or no tooltip is open; otherwise any touch-down
		// closes the tooltips.
		if(tooltipContainer == null || tooltipContainer.getChildCount() == 0){
			return;
		}
		tooltipContainer.hideTooltips();
	}

	@Override
	public void onUpOrCancelMotionEvent(ScrollState scrollState) {
		// Does the same for the end of a touch, whatever the scroll state.
		if(tooltipContainer == null || tooltipContainer.getChildCount() == 0){
			return;
		}
		tooltipContainer.hideTooltips();
	}

	/**
	 * Computed once in onViewCreated from the parent's header heights.
	 */
	public int mUpperSpacerHeight;

	@Override
	public void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging, ScrollState scrollState) {

		//Chiamo il metodo sul parent fragment per avviare i dispatch delle callback
		mParentFragment.dispatchOnScrollToExternalCallbacks(scrollY, firstScroll, dragging, scrollState);

		Level2Selector level2Selector = mParentFragment.getLevel2Selector();
		// The translation is -scrollY clamped from below at -tabHeight; with a tab height of 120,
		// scrollY 50 gives -50 and scrollY 300 gives -120, so the selector rises by at most the
		// tab height.
		ViewHelper.setTranslationY(level2Selector, ScrollMath.clamp(-scrollY, -mParentFragment.getTabHeight(), Float.MAX_VALUE));

		//If we scroll down we don't want the divider to go over the tabs; so we use the same transformation as the tabs themself
		float divider_y = ScrollMath.clamp(-scrollY, -mParentFragment.getTabHeight(), Float.MAX_VALUE);
		// The divider uses the same clamped value, so it moves together with the selector.
		ViewHelper.setTranslationY(mTopDivider, divider_y);
	}

	@Override
	public void onStopScrolling(int scrollY, ScrollState scrollState) {
		
	}

	@Override
	public void onPause() {
		super.onPause();
		// Paired with the registration in onResume, which creates a new receiver on every resume.
		getActivity().unregisterReceiver(broadcastReceiver);
		//Reset del margine
		mParentFragment.getHostActivity().resetSelettoreY();
		mParentFragment.resetLevel2SelectorPosition();
	}
	
	@Override
	public void onResume() {
		super.onResume();
		
		IntentFilter intfilt = new IntentFilter("INTENT_OBFUSCATE");
		broadcastReceiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				riempiListaDisposizioni();
			}
		};
		getActivity().registerReceiver(broadcastReceiver, intfilt);
	}

}
