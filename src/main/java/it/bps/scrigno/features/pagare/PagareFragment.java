/*
 * Hosts the payments area of the landing page: a level-2 selector of operation types, a list of
 * saved dispositions loaded through PagareViewModel, and a container where the sub-fragment for
 * the chosen operation is shown under the tag "tag". A selection comes from the selector, a repeat
 * request, or giroconto data arriving on GirocontoViewModel. It passes through
 * PagareViewModel.selezionaItem, and popolaSubFragment then builds the matching fragment and opens
 * it with apriFragment or OpenSolsaVanRunnable. Repeating a saved disposition first fetches its
 * detail by type in ripeti and hands the response to a callback runnable on the UI thread. Scroll
 * callbacks inherited from ScrollingNestedParentFragment decide whether leaving an unfinished
 * operation shows the discard dialog, using the isPagareFlowActive and ignoreAbortPopup flags
 * shared on LandingPageActivity.
 */
package it.bps.scrigno.features.pagare;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.pagare.callbacks.BonificoDefaultSelectionRunnable;
import app.pagare.callbacks.BonificoIstantaneoSelectionRunnable;
import app.pagare.callbacks.BonificoSelectionRunnable;
import app.pagare.callbacks.DelayedScrollAction;
import app.pagare.callbacks.DelayedScrollToDisposizioneAction;
import app.pagare.callbacks.NoOpTouchListener;
import app.pagare.callbacks.OpenSolsaVanRunnable;
import app.pagare.callbacks.PagareDisposizioniRefresher;
import app.pagare.callbacks.PagareScrollToTop;
import app.pagare.callbacks.PagareSelectorListener;
import app.pagare.callbacks.ResetScrollRunnable;
import app.pagare.callbacks.RicaricaCartaSelectionRunnable;
import app.pagare.callbacks.ScrollToDisposizioneRunnable;
import app.pagare.callbacks.TelefonicaSelectionRunnable;
import app.data.UserPreferences;
import app.data.UserSession;
import app.di.CoreModule;
import app.di.DaggerAppComponent;
import app.di.HelperComponentImpl;
import app.di.ManagerModule;
import app.di.ViewModelModule;
import app.log.Logger;
import app.beneficiario.model.BeneficiarioState;
import app.core.dispositive.scroll.ScrollEventListener;

import it.bps.scrigno.entities.Disposizione;
import it.bps.scrigno.entities.SelectorLevel2Item;
import it.bps.scrigno.entities.bonifico.Bonifico;
import it.bps.scrigno.entities.bonifico.BonificoIstantaneo;
import it.bps.scrigno.entities.dispositive.DettaglioBonificoIstantaneoResponse;
import it.bps.scrigno.entities.dispositive.DettaglioBonificoResponse;
import it.bps.scrigno.entities.dispositive.DettaglioSolsaVanResponse;
import it.bps.scrigno.entities.dispositive.DettaglioTelsaLiaResponse;
import it.bps.scrigno.entities.enumeration.Dispositive;
import it.bps.scrigno.entities.enumeration.SelectorLevel2ItemType;
import it.bps.scrigno.entities.solsavan.RicaricaCarta;
import it.bps.scrigno.entities.rubrica.Beneficiario;
import it.bps.scrigno.entities.rubrica.Carta;
import it.bps.scrigno.entities.rubrica.Targa;
import it.bps.scrigno.entities.rubrica.Telefono;
import it.bps.scrigno.features.symerix.SymerixFragment;
import it.bps.scrigno.features.dratetia.DrateTiaFragment;
import it.bps.scrigno.features.bonifico.BonificoFragment;
import it.bps.scrigno.features.common.DispositivaFragment;
import it.bps.scrigno.features.common.ScrollingNestedParentFragment;
import it.bps.scrigno.features.giroconto.GirocontoFragment;
import it.bps.scrigno.features.giroconto.GirocontoViewModel;
import it.bps.scrigno.features.giroconto.model.GirocontoModel;
import it.bps.scrigno.features.landing.LandingPageActivity;
import it.bps.scrigno.features.landing.LandingPageViewModel;
import it.bps.scrigno.features.mav.MavFragment;
import it.bps.scrigno.features.gartevo.GarteVoFragment;
import it.bps.scrigno.features.solsavan.SolsaVanFragment;
import it.bps.scrigno.features.telsalia.TelsaLiaFragment;
import it.bps.scrigno.helpers.features.BPSSubscriber;
import it.bps.scrigno.helpers.features.BaseDialogFragment;
import it.bps.scrigno.helpers.tools.SingleEvent;
import it.bps.scrigno.helpers.ui.aosv.ScrollState;
import it.bps.scrigno.helpers.utils.Utils;
import it.bps.scrigno.services.pagare.ListaDisposizioniResponse;
import it.popso.SCRIGNOapp.R;

import java.util.List;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;

/**
 * mScrollVIew, level2Selector, containerPagare, containerPagareHeight and mHandler are not
 * declared here, so they are inherited from ScrollingNestedParentFragment and shared with its
 * scroll handling.
 */
public class PagareFragment extends ScrollingNestedParentFragment {

    /**
     * Minimum scroll distance in pixels from the last touch-down position before the abort popup
     * is considered. The test is strictly greater: down at Y 100 and current Y 101 gives an
     * interval of 1, which does not qualify, while 102 does.
     */
    public static final int OPERATION_ABORT_POPUP_SHOW_SENSIVITY_IN_PX = 1;

    /**
     * Argument key under which newInstance(String) stores an error message, read back once in
     * onViewCreated.
     */
    public static final String KEY_BUNDLE_ERROR_MESSAGE = "it.bps.scrigno.features.pagare.KEY_BUNDLE_ERROR_MESSAGE";

    /**
     * First-access layout. showFirstAccess and hideFirstAccess keep exactly one of it and
     * containerDisposizioni visible.
     */
    @BindView(R.id.layout_pagare_primo_accesso)
    public ViewGroup
            primoAccesso;
    @BindView(R.id.box_disposizioni_container)
    public ViewGroup
            containerDisposizioni;
    @BindView(R.id.obfuscation_placeholder_container)
    public ViewGroup
            mObfuscationPlaceholderContainer;
    /**
     * Last item emitted by selezionaItem, restored into the selector by reselectLastSelection. It
     * is null until the first selection completes.
     */
    private SelectorLevel2Item mLastSelection;

    /**
     * Set to the expand argument by apriFragment and back to true by chiudiFragment. While false,
     * which happens after a step is opened with expand false, expandPage and expandPageRipeti do
     * nothing.
     */
    private boolean canAnimate = true;

    private LandingPageViewModel landingPageViewModel;
    private GirocontoViewModel girocontoViewModel;

    /**
     * Filled by the Dagger injection in onCreate. dataManager below is not injected; onCreate
     * assigns it by hand from the helper component.
     */
    @Inject
    public PagareViewModel pagareViewModel;
    public UserSession dataManager;

    /**
     * Recreated on every onStart and unregistered in onStop, so each start/stop pair owns one
     * receiver.
     */
    private BroadcastReceiver broadcastReceiver;

    public PagareFragment() {

    }

    /**
     * No arguments are set, so onViewCreated finds no error message to show.
     */
    public static PagareFragment newInstance() {
        return new PagareFragment();
    }

    /**
     * The message goes into the arguments Bundle rather than a field, so it is still available
     * when the view is created and is shown from onViewCreated.
     */
    public static PagareFragment newInstance(String errorMessage) {
        PagareFragment pagareFragment = new PagareFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_BUNDLE_ERROR_MESSAGE, errorMessage);
        pagareFragment.setArguments(bundle);
        return pagareFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Views are bound before chiudiFragment runs. That call removes any sub-fragment left
        // under "tag" and pops the back stack, so every new view starts with no operation open.
        View rootView = inflater.inflate(R.layout.fragment_pagare_list, container, false);
        ButterKnife.bind(this, rootView);

        chiudiFragment();

        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A retained instance survives configuration changes, and onCreate is not called again for
        // it, so the injected view model, dataManager and mLastSelection persist with the
        // fragment.
        setRetainInstance(true);

        // Builds a component around this fragment and injects pagareViewModel. This must happen
        // before willShow or any selection runs, since they all go through the view model.
        DaggerAppComponent.builder()
                .applicationModule(new ViewModelModule(this))
                .managerModule(new ManagerModule())
                .build()
                .injectPagareFragment(this);

        dataManager = HelperComponentImpl.builder().helperModule(new CoreModule()).build().dataManager();
        // Both providers are scoped to the activity, so these view model instances are shared with
        // the activity and its other fragments. The activity's progress and error LiveData are
        // reused in the giroconto branch of ripeti.
        landingPageViewModel = new ViewModelProvider(getActivity()).get(LandingPageViewModel.class);
        girocontoViewModel = new ViewModelProvider(getActivity()).get(GirocontoViewModel.class);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Any broadcast carrying this action makes the placeholder re-evaluate the preference and
        // resize while the fragment is started.
        String INTENT_OBFUSCATE = dataManager.INTENT_OBFUSCATE;
        IntentFilter intentFilter = new IntentFilter(INTENT_OBFUSCATE);
        broadcastReceiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                initObfuscationPlaceholderContainer();
            }
        };

        // Registered on the activity, not on the fragment, so onStop must unregister it from the
        // same activity.
        getActivity().registerReceiver(broadcastReceiver, intentFilter);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments();
        // Arguments are null when the fragment was built with the no-argument newInstance, and
        // then no message is shown.
        String errorMessage = arguments != null ? arguments.getString(KEY_BUNDLE_ERROR_MESSAGE, null) : null;
        if (Utils.isNotEmpty(errorMessage)) {
            showErrorMessage(errorMessage);
        }

        // The observers are bound to the view lifecycle, so they are dropped when the view is
        // destroyed. A retained fragment that recreates its view therefore does not keep observers
        // pointing at old views.
        girocontoViewModel.getGirocontoLiveData().observe(getViewLifecycleOwner(), this::onGirocontoData);

        landingPageViewModel.getSelectorTitleLiveData().observe(getViewLifecycleOwner(), this::titleItemSelected);
    }

    /**
     * Runs from the broadcast receiver and from onSetupMeasuresCompleted, after the parent's
     * measurement setup. When the preference is on, it copies containerPagareHeight into the
     * placeholder's layout params so the overlay covers the payments container, then shows it with
     * its image; otherwise it hides it.
     */
    private void initObfuscationPlaceholderContainer() {
        try {
            // The preference is looked up per user through dataManager.userMessage().
            boolean isObfuscation = UserPreferences.getInstance().isObfuscation(dataManager.userMessage());
            if (isObfuscation) {
                int pagareContainerHeightInPx = containerPagareHeight;
                ViewGroup.LayoutParams lp = mObfuscationPlaceholderContainer.getLayoutParams();
                lp.height = pagareContainerHeightInPx;
                mObfuscationPlaceholderContainer.setLayoutParams(lp);

                // show place holder
                mObfuscationPlaceholderContainer.setVisibility(View.VISIBLE);

                ImageView placeholderImage = mObfuscationPlaceholderContainer.findViewById(R.id.placeholder_image);
                placeholderImage.setImageResource(R.drawable.ic_pagare_obf_ph);
            } else {
                mObfuscationPlaceholderContainer.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            mObfuscationPlaceholderContainer.setVisibility(View.GONE);
        }
    }

    /**
     * getContentIfNotHandled yields the model only on the first delivery, so a redelivered event
     * does not select giroconto again. The GIROCONTO item carries the model as subject, which
     * popolaSubFragment passes to GirocontoFragment. ignoreAbortPopup is set before
     * expandPageRipeti so the automatic scroll it triggers does not raise the discard dialog in
     * onScrollChanged.
     */
    private void onGirocontoData(SingleEvent<GirocontoModel> girocontoModelSingleEvent) {
        GirocontoModel m = girocontoModelSingleEvent.getContentIfNotHandled();
        if (m != null) {
            landingPageViewModel.progressRequest(true, true);
            itemSelected(new SelectorLevel2Item(SelectorLevel2ItemType.GIROCONTO, getResources().getString(R.string.giroconto), m));
            ((LandingPageActivity) getActivity()).ignoreAbortPopup = true;
            expandPageRipeti(true);
        }
    }

    @Override
    public String getTagText() {
        return null;
    }

    @Override
    public void onDownMotionEvent() {
        super.onDownMotionEvent();
        mLastDownY = mScrollVIew.getScrollY();
    }

    /**
     * Integer.MAX_VALUE is the sentinel for "no touch-down recorded yet", and isAbortPopupNeeded
     * refuses to show the popup while it is still set.
     */
    private int mLastDownY = Integer.MAX_VALUE;

    @Override
    public void onUpOrCancelMotionEvent(ScrollState scrollState) {
        if(mScrollVIew.isEnabled()) {
            super.onUpOrCancelMotionEvent(scrollState);
        }

        mScrollVIew.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
        mScrollVIew.setFocusable(true);
        mScrollVIew.setFocusableInTouchMode(true);
        mScrollVIew.setOnTouchListener(NoOpTouchListener.INSTANCE);
    }

    @Override
    public void willShow(boolean hasToShow) {
        if (hasToShow && containerPagare.getAlpha() == 1) {
            setupSelector(0);
            effettuaChiamata(true);
        }
    }

    @Override
    public void onSetupMeasuresCompleted() {
        super.onSetupMeasuresCompleted();
        initObfuscationPlaceholderContainer();
    }

    /**
     * With expand true, the fragment replaces the content of fragment_container_dipositiva with no
     * animation, and the selector stays visible. With expand false, it replaces container_steps
     * with slide animations and hides the selector. Either way it joins the back stack under the
     * tag, and commitAllowingStateLoss lets the commit go through after the activity state is
     * saved. A fragment that is not a DispositivaFragment is still shown, but an error is logged.
     */
    public void apriFragment(BaseDialogFragment fragment, boolean expand,
                             String tag) {
        canAnimate = expand;
        int enterAnim = 0;
        int exitAnim = 0;
        int enterPopAnim = 0;
        int exitPopAnim = 0;
        int container = R.id.fragment_container_dipositiva;

        if (!expand) {
            enterAnim = R.anim.slide_in_right;
            exitAnim = R.anim.slide_out_left;
            enterPopAnim = R.anim.slide_in_left;
            exitPopAnim = R.anim.slide_out_right;
            container = R.id.container_steps;
            level2Selector.setVisibility(View.GONE);

        } else {
            level2Selector.setVisibility(View.VISIBLE);
        }

        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.setCustomAnimations(enterAnim, exitAnim, enterPopAnim, exitPopAnim);
        transaction.replace(container, fragment, tag);
        transaction.addToBackStack(tag);
        transaction.commitAllowingStateLoss();

        if (!(fragment instanceof DispositivaFragment)) {
            Logger.error(String.format("PagareFragment has opened \"%s\" that is not instance of DispositivaFragment.", fragment.getClass().getSimpleName()), this);
        }
    }

    /**
     * "tag" is the tag popolaSubFragment passes to apriFragment, so this closes the currently
     * shown operation.
     */
    public void chiudiFragment() {
        chiudiFragment("tag");
    }

    /**
     * Re-enables expansion, removes the fragment under the tag if one exists, and then pops the
     * top back-stack entry whether or not a fragment was found.
     */
    public void chiudiFragment(String tag) {
        canAnimate = true;

        Fragment fragmentToClose = getActivity().getSupportFragmentManager().findFragmentByTag(tag);
        if (fragmentToClose != null) {
            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();

            transaction.remove(fragmentToClose);
            transaction.commit();
        }

        getActivity().getSupportFragmentManager().popBackStack();
    }

    /**
     * instanceof is false for null, so clearInstantToggle is only reached when the fragment under
     * "tag" is a BonificoFragment.
     */
    public void clearBonificoFragment() {
        if (getActivity().getSupportFragmentManager()
                .findFragmentByTag("tag") instanceof BonificoFragment) {
            BonificoFragment bonificoFragment = (BonificoFragment) getActivity().getSupportFragmentManager().findFragmentByTag("tag");
            if (bonificoFragment != null)
                bonificoFragment.clearInstantToggle();
        }
    }

    /**
     * The request result is observed on the main thread. The same flag is passed twice to
     * BPSSubscriber. On success the list is wrapped in a ListaDisposizioniResponse, stored in the
     * view model, and the UI is refreshed from it; both success and error end by hiding the
     * progress dialog.
     */
    private void richiamaDispositive(boolean mostraLoadingDialog) {

        pagareViewModel.richiamaDispositive()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BPSSubscriber<List<Disposizione>>(this, mostraLoadingDialog, mostraLoadingDialog) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        PagareFragment.this.hideProgressDialog();
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(List<Disposizione> listaDisposizioni) {
                        ListaDisposizioniResponse disposizioni = new ListaDisposizioniResponse();
                        disposizioni.setListaDisposizioni(listaDisposizioni);
                        // The list must be registered before riempiDisposizioni, because the
                        // refresher reads the fresh data after this point.
                        pagareViewModel.registraListaDisposizioni(disposizioni);

                        riempiDisposizioni();

                        PagareFragment.this.hideProgressDialog();
                    }

                });
    }

    private void riempiDisposizioni() {
        // runOnUiThread runs the refresher at once when already on the UI thread, which is the
        // case here after observeOn(mainThread).
        getActivity().runOnUiThread(new PagareDisposizioniRefresher(this));
    }

    /**
     * Estimates whether all dispositions fit on screen. Each item of the seven listed types adds
     * the taller box height, and every other type adds the shorter no-button height. For example,
     * with 200 px and 150 px boxes, two SEPA items and one other type total 550 px; with
     * containerPagareHeight 800 and tabs 100, 550 < 700 returns true. An empty list totals 0, so
     * it fits whenever the available height is positive.
     */
    public boolean calculateDensity(List<Disposizione> listaDisposizioni) {
        int maxHeightBoxDispositivePLusPadding = (int) getResources().getDimension(R.dimen.maxHeightBoxDispositivePLusPadding);
        int maxWithNoButtonHeightBoxDispositivePLusPadding = (int) getResources().getDimension(R.dimen.maxHeightBoxDispositivePLusPaddingNoButtons);
        int listDisposizioniheightTotal = 0;
        for (Disposizione disposizione : listaDisposizioni) {
            if (disposizione.getTipoCodice().getCode().equals(Dispositive.BONIFICO_SEPA.getCode())
                    || disposizione.getTipoCodice().getCode().equals(Dispositive.BONIFICO_CARTA_CONTO.getCode())
                    || disposizione.getTipoCodice().getCode().equals(Dispositive.MAV.getCode())
                    || disposizione.getTipoCodice().getCode().equals(Dispositive.RICARICA_TELEFONICA.getCode())
                    || disposizione.getTipoCodice().getCode().equals(Dispositive.BOLLETTINO_POSTALE.getCode())
                    || disposizione.getTipoCodice().getCode().equals(Dispositive.RICARICA_CARTA_CONTO.getCode())
                    || disposizione.getTipoCodice().getCode().equals(Dispositive.RICARICA_CARTA_PREPAGATA.getCode())) {

                listDisposizioniheightTotal += maxHeightBoxDispositivePLusPadding;
            } else {
                listDisposizioniheightTotal += maxWithNoButtonHeightBoxDispositivePLusPadding;
            }
        }

        int landing_page_tabs_height = (int) getResources().getDimension(R.dimen.landing_page_tabs_height);
        return listDisposizioniheightTotal < containerPagareHeight - landing_page_tabs_height;
    }

    /**
     * Public entry point that reloads the disposition list, with or without the loading dialog.
     */
    public void effettuaChiamata(boolean mostraLoadingDialog) {
        richiamaDispositive(mostraLoadingDialog);
    }

    /**
     * Does nothing while canAnimate is false. Otherwise DelayedScrollAction reacts to the
     * expansion that the view model emits.
     */
    public void expandPageRipeti(boolean expand) {

        if (canAnimate) {
            pagareViewModel.gestisciEspansione(expand)
                    .subscribe(new DelayedScrollAction(this));
        }
    }

    /**
     * Expands with both follow-up scrolls enabled.
     */
    public void expandPage(boolean expand) {
        expandPage(expand, true, true);
    }

    /**
     * Same gate as expandPageRipeti, but DelayedScrollToDisposizioneAction receives the two scroll
     * flags to decide where to scroll after expanding.
     */
    public void expandPage(boolean expand, boolean scrollToDisposizione, boolean scrollToFirstSelection) {

        if (canAnimate) {
            pagareViewModel.gestisciEspansione(expand)
                    .subscribe(new DelayedScrollToDisposizioneAction(this, scrollToFirstSelection, scrollToDisposizione));
        }
    }

    /**
     * The list comes from a freshly built UserSession, not from the dataManager field. The index
     * is not clamped, so it must lie within the list when the list is not empty.
     */
    public void setSelectedOperationIndex(int index) {
        UserSession dataManager = HelperComponentImpl.builder().helperModule(new CoreModule()).build().dataManager();
        if (dataManager.rechargeSelectorItems().size() > 0)
            itemSelected(dataManager.rechargeSelectorItems().get(index));
    }

    /**
     * Loads the session's items into the selector, attaches the listener, and selects one item. An
     * index outside 0..size-1 falls back to 0: with three items, 5 selects item 0 and 2 selects
     * item 2. An empty list selects nothing. The Integer must not be null, since it is unboxed in
     * the comparison.
     */
    public void setupSelector(Integer itemDaSelezionare) {
        List<SelectorLevel2Item> itemsPerSelector = dataManager.rechargeSelectorItems();
        level2Selector.setListaVoci(itemsPerSelector);
        level2Selector.setCallbackOnSelected(new PagareSelectorListener(this));

        int itemDaEspandere = (itemDaSelezionare >= 0 && itemDaSelezionare < dataManager
                .rechargeSelectorItems().size()) ? itemDaSelezionare : 0;

        if (!dataManager.rechargeSelectorItems().isEmpty()) {
            itemSelected(dataManager.rechargeSelectorItems()
                    .get(itemDaEspandere));
        }

    }

    public void itemSelected(SelectorLevel2Item itemDaSelezionare) {
        itemSelected(itemDaSelezionare, false);
    }

    /**
     * Selection goes through the view model. Only the item it emits is remembered, shown in the
     * selector and used to build the sub-fragment, and inSteps becomes the right-slide flag passed
     * to popolaSubFragment.
     */
    public void itemSelected(SelectorLevel2Item itemDaSelezionare, boolean inSteps) {
        pagareViewModel.selezionaItem(itemDaSelezionare)
                .subscribe(selectorLevel2Item -> {
                    mLastSelection = selectorLevel2Item;
                    level2Selector.updateDescription(selectorLevel2Item);
                    popolaSubFragment(selectorLevel2Item, inSteps);
                });
    }

    /**
     * Clears the completed-operation flag, updates the selector text, and marks the flow active so
     * that scrolling away can show the discard dialog. Items without an id are handed to the
     * fragment already open; all others go through ripeti, which fetches the stored detail.
     */
    public void itemSelectedFromRipeti(SelectorLevel2Item itemDaSelezionare, String tipeRapporto) {
        if (pagareViewModel.isDispositivaEffettuata())
            pagareViewModel.setDispositivaEffettuata(false);
        level2Selector.updateDescription(itemDaSelezionare);
        ((LandingPageActivity) getActivity()).isPagareFlowActive = true;
        // Saved items without an id are handled by the fragment already open under "tag". The cast
        // requires it to be a TelsaLiaFragment here. The type is matched on its
        // description, ignoring case.
        if (itemDaSelezionare.getDisposizione().getIdDisposizione() == null && itemDaSelezionare.getTipo().getDescription().equalsIgnoreCase(SelectorLevel2ItemType.TELSALIA.getDescription())) {
            TelsaLiaFragment telsaLiaFragment = (TelsaLiaFragment) getActivity().getSupportFragmentManager().findFragmentByTag("tag");
            telsaLiaFragment.gestisciRipetiDaConferma();
        } else if (itemDaSelezionare.getDisposizione().getIdDisposizione() == null && tipeRapporto != null && itemDaSelezionare.getTipo().getDescription().equalsIgnoreCase(SelectorLevel2ItemType.BONIFICO.getDescription()) && (tipeRapporto.equalsIgnoreCase("CONTO_CARTA") || tipeRapporto.equalsIgnoreCase("CONTO_CORRENTE"))) {
            BonificoFragment bonificoFragment = (BonificoFragment) getActivity().getSupportFragmentManager().findFragmentByTag("tag");
            bonificoFragment.gestisciRipetiDaConfermaDubbia();
        } else {
            ripeti(itemDaSelezionare.getDisposizione());
        }
    }

    public void itemSelectedFromThirdStep(SelectorLevel2Item itemDaSelezionare) {
        itemSelectedFromThirdStep(itemDaSelezionare, true);
    }

    /**
     * The list is reloaded only after a completed operation. The flag is cleared first, so
     * repeated calls do not reload again.
     */
    public void itemSelectedFromThirdStep(SelectorLevel2Item itemDaSelezionare, boolean withProgress) {
        if (pagareViewModel.isDispositivaEffettuata()) {
            pagareViewModel.setDispositivaEffettuata(false);
            richiamaDispositive(withProgress);
        }
        level2Selector.updateDescription(itemDaSelezionare);

    }

    /**
     * Restores the selector text to the last emitted selection. This is null if nothing has been
     * selected yet.
     */
    public void reselectLastSelection() {

        level2Selector.updateDescription(mLastSelection);
    }

    private boolean isAbortPopupNeeded(ScrollState scrollState, int currentY) {
        return isAbortPopupNeeded(scrollState, currentY, true);
    }

    /**
     * All five conditions must hold: the scroll is DOWN, the fragment is outside pagamenti mode,
     * it moved more than the sensitivity from the touch-down Y, the extra flag is true, and a
     * touch-down was recorded. In onScrollChanged the extra flag is fromHeader. Example: DOWN, not
     * pagamenti, down Y 40, current Y 45, fromHeader true returns true; with no touch-down since
     * creation, it returns false.
     */
    private boolean isAbortPopupNeeded(ScrollState scrollState, int currentY,
                                       boolean lastSelectionNotHiddenBeforeReselect) {
        boolean isDown = scrollState == ScrollState.DOWN;
        boolean notInPagamenti = !isInPagamentiMode();
        boolean isBigEnough = absoluteInterval(currentY, mLastDownY) > OPERATION_ABORT_POPUP_SHOW_SENSIVITY_IN_PX;
        boolean isLastDownYInitialized = mLastDownY != Integer.MAX_VALUE;
        return isDown
                && notInPagamenti
                && isBigEnough
                && lastSelectionNotHiddenBeforeReselect
                && isLastDownYInitialized;
    }

    private int absoluteInterval(int value1, int value2) {
        return Math.abs(value1 - value2);
    }

    /**
     * A user scroll in pagamenti mode clears ignoreAbortPopup and is forwarded to the parent.
     * Other scrolls may show the discard dialog, which needs an active flow, a positive
     * isAbortPopupNeeded and ignoreAbortPopup off.
     */
    @Override
    public void onScrollChanged(int l, boolean fromUser,
                                boolean fromHeader, ScrollState scrollState) {
        boolean isValid = fromUser && isInPagamentiMode();
        if (isValid) {
            if (isInPagamentiMode())
                ((LandingPageActivity) getActivity()).ignoreAbortPopup = false;
            super.onScrollChanged(l, fromUser, fromHeader, scrollState);
            return;
        }
        boolean isDialogToBeShown = ((LandingPageActivity) getActivity()).isPagareFlowActive
                && isAbortPopupNeeded(scrollState, l, fromHeader)
                && !((LandingPageActivity) getActivity()).ignoreAbortPopup;
        if (isDialogToBeShown) {
            ((LandingPageActivity) getActivity()).isPagareFlowActive = false;
            BaseDialogFragment dispFrag = (BaseDialogFragment) getActivity().getSupportFragmentManager()
                    .findFragmentByTag("tag");

            if (dispFrag != null) {
                // The dialog is shown only when checkNotComplete is false and no auto-scroll is in
                // progress. The view scrolls back to the disposition first, and autoScroll is set
                // so the following scroll events do not reopen it. The two runnables are handed to
                // the activity's dialog as its actions. Returning here means the parent never sees
                // this scroll event.
                if (!dispFrag.checkNotComplete() && !mScrollVIew.autoScroll) {
                    scrollToDisposizione();
                    mScrollVIew.autoScroll = true;
                    ResetScrollRunnable rsar = new ResetScrollRunnable(this, dispFrag);
                    ScrollToDisposizioneRunnable sdr = new ScrollToDisposizioneRunnable(this);
                    LandingPageActivity landingPageActivity = (LandingPageActivity) getActivity();
                    landingPageActivity.showDiscardDialog(rsar, sdr);
                    return;
                }
            }
        }
        super.onScrollChanged(l, fromUser, fromHeader, scrollState);
    }

    /**
     * Returns the relationship id as an int, or -1 when it does not parse: "123" gives 123, while
     * "12a" or a null id gives -1 through NumberFormatException.
     */
    private int getIdRapporto(DettaglioSolsaVanResponse response) {
        try {
            return Integer.parseInt(response.getRapporto().getIdRapporto());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        return -1;
    }

    /**
     * Re-arms the abort logic, with ignoreAbortPopup off and the flow active, then fetches the
     * saved operation's detail by type. Each callback runnable opens the operation from that
     * detail. Types not listed fall to the empty default and fetch nothing, but the flags stay
     * set.
     */
    public void ripeti(Disposizione disposizione) {
        ((LandingPageActivity) getActivity()).ignoreAbortPopup = false;
        ((LandingPageActivity) getActivity()).isPagareFlowActive = true;
        // cases are ordinals of Dispositive
        switch (disposizione.getTipoCodice().ordinal()) {
            case 2:
            case 3:
                // The dialog opened here is closed by hideProgressDialogThreadUI on both success
                // and error of the request.
                showProgressDialog();
                // Cases 2 and 3 both request the detail with BONIFICO_SEPA's detail code, and the
                // disposition itself also goes to the runnable.
                pagareViewModel.dettaglioBonifico(disposizione.getIdDisposizione(), Dispositive.BONIFICO_SEPA.getDetailCode())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new BPSSubscriber<Object>(this, false) {
                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                PagareFragment.this.hideProgressDialogThreadUI();
                            }

                            @Override
                            public void onNext(Object simpleResponse) {
                                PagareFragment.this.getActivity()
                                        .runOnUiThread(new BonificoSelectionRunnable(PagareFragment.this, simpleResponse, disposizione));
                                PagareFragment.this.hideProgressDialogThreadUI();
                            }

                        });

                break;
            case 7:
                showProgressDialog();
                // Instant transfers use their own detail call and runnable, which also receive the
                // disposition.
                pagareViewModel.dettaglioBonificoIstantaneo(disposizione.getIdDisposizione())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new BPSSubscriber<Object>(this, false) {
                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                PagareFragment.this.hideProgressDialogThreadUI();
                            }

                            @Override
                            public void onNext(Object simpleResponse) {
                                PagareFragment.this.getActivity()
                                        .runOnUiThread(new BonificoIstantaneoSelectionRunnable(PagareFragment.this, simpleResponse, disposizione));
                                PagareFragment.this.hideProgressDialogThreadUI();
                            }
                        });

                break;
            case 14:
                showProgressDialog();
                // The phone top-up detail is handed to TelefonicaSelectionRunnable without the
                // disposition.
                pagareViewModel.dettaglioTelsaLia(disposizione.getIdDisposizione())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new BPSSubscriber<Object>(this, false) {
                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                PagareFragment.this.hideProgressDialogThreadUI();
                            }

                            @Override
                            public void onNext(Object simpleResponse) {
                                PagareFragment.this.getActivity()
                                        .runOnUiThread(new TelefonicaSelectionRunnable(PagareFragment.this, simpleResponse));
                                PagareFragment.this.hideProgressDialogThreadUI();
                            }

                        });
                break;
            case 19:
            case 33:
            case 34:
                showProgressDialog();
                // The three card top-up cases pass the disposition's type along with its id, so
                // one call serves all three. This subscriber is built with true where the others
                // use false.
                pagareViewModel.dettaglioRicaricaCarta(disposizione.getTipoCodice(), disposizione.getIdDisposizione())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new BPSSubscriber<Object>(this, true) {
                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                PagareFragment.this.hideProgressDialogThreadUI();
                            }

                            @Override
                            public void onNext(Object simpleResponse) {
                                // Posted to mHandler instead of runOnUiThread, so the runnable is
                                // always queued and runs after the current message, even on the
                                // main thread.
                                PagareFragment.this.mHandler.post(new RicaricaCartaSelectionRunnable(PagareFragment.this, simpleResponse));
                                PagareFragment.this.hideProgressDialogThreadUI();
                            }
                        });
                break;
            case 32:
                showProgressDialog();
                // Same detail call as cases 2 and 3, but with BONIFICO_CARTA_CONTO's detail code
                // and the default-selection runnable.
                pagareViewModel.dettaglioBonifico(disposizione.getIdDisposizione(), Dispositive.BONIFICO_CARTA_CONTO.getDetailCode())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new BPSSubscriber<Object>(this, false) {
                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                PagareFragment.this.hideProgressDialogThreadUI();
                            }

                            @Override
                            public void onNext(Object simpleResponse) {
                                PagareFragment.this.getActivity()
                                        .runOnUiThread(new BonificoDefaultSelectionRunnable(PagareFragment.this, simpleResponse));
                                PagareFragment.this.hideProgressDialogThreadUI();
                            }
                        });


                break;
            case 8:
                // No progress dialog is opened here. Progress and errors go through the landing
                // page LiveData, and the loaded model comes back through the giroconto LiveData
                // observed in onViewCreated, which calls onGirocontoData.
                girocontoViewModel.loadGirocontoData(disposizione.getIdDisposizione(),
                        landingPageViewModel.getProgressLiveData(),
                        landingPageViewModel.getErrorLiveData());
                break;
            default:

        }
    }

    @Override
    public boolean onBackPressed() {
        return true;
    }

    public void popolaSubFragment(SelectorLevel2Item selectorLevel2Item) {
        popolaSubFragment(selectorLevel2Item, false);
    }

    /**
     * Picks the sub-fragment from the item's type description (exact, case-sensitive match) and
     * then from the runtime class of its subject. Within each type the instanceof checks run in
     * order and the first match wins. The fragment is given this parent and opened expanded under
     * "tag". An unknown type opens nothing and leaves the current sub-fragment in place.
     */
    public void popolaSubFragment(SelectorLevel2Item selectorLevel2Item, boolean chiamaAnimazioneDestra) {
        DispositivaFragment fragment = null;

        if (selectorLevel2Item.getTipo().getDescription()
                .equals(SelectorLevel2ItemType.MAV.getDescription())) {

            if (selectorLevel2Item.getSubject() instanceof Disposizione)
                fragment = MavFragment.newInstance((Disposizione) selectorLevel2Item
                        .getSubject(), this);
            else
                fragment = MavFragment.newInstance(null, this);

        } else if (selectorLevel2Item.getTipo().getDescription()
                .equals(SelectorLevel2ItemType.TELSALIA.getDescription())) {

            if (selectorLevel2Item.getSubject() instanceof DettaglioTelsaLiaResponse)
                fragment = TelsaLiaFragment.newInstance(
                        (DettaglioTelsaLiaResponse) selectorLevel2Item.getSubject(), this);
            else if (selectorLevel2Item.getSubject() instanceof Telefono)
                fragment = TelsaLiaFragment.newInstance(
                        (Telefono) selectorLevel2Item.getSubject(),
                        selectorLevel2Item.getSecSubject(), this);
            else
                fragment = TelsaLiaFragment.newInstance(this);

        } else if (selectorLevel2Item.getTipo().getDescription()
                .equals(SelectorLevel2ItemType.BONIFICO.getDescription())) {

            // Both detail responses are checked before the plain Bonifico and BonificoIstantaneo
            // subjects. A subject matching none of them gets an empty transfer form.
            if (selectorLevel2Item.getSubject() instanceof DettaglioBonificoIstantaneoResponse)
                fragment =
                        BonificoFragment.newInstance((DettaglioBonificoIstantaneoResponse) selectorLevel2Item.getSubject(), this);
            else if (selectorLevel2Item.getSubject() instanceof DettaglioBonificoResponse)
                fragment =
                        BonificoFragment.newInstance((DettaglioBonificoResponse) selectorLevel2Item.getSubject(), this);
            else if (selectorLevel2Item.getSubject() instanceof Beneficiario)
                fragment =
                        BonificoFragment.newInstance((Beneficiario) selectorLevel2Item.getSubject(),
                                selectorLevel2Item.getSecSubject(), this);
            else if (selectorLevel2Item.getSubject() instanceof Bonifico)
                fragment = BonificoFragment.newInstance(this, false);
            else if (selectorLevel2Item.getSubject() instanceof BonificoIstantaneo)
                fragment = BonificoFragment.newInstance(this, true);
            else
                fragment = BonificoFragment.newInstance(this);

        } else if (selectorLevel2Item.getTipo().getDescription()
                .equals(SelectorLevel2ItemType.RICARICACARTA.getDescription())) {
            SolsaVanFragment ricaricaFragment = null;

            // Rebuilds a RicaricaCarta from a stored detail. The id is -1 when the relationship id
            // does not parse, and the start date is null when the detail carries no date.
            if (selectorLevel2Item.getSubject() instanceof DettaglioSolsaVanResponse) {
                DettaglioSolsaVanResponse dettaglio =
                        (DettaglioSolsaVanResponse) selectorLevel2Item.getSubject();
                RicaricaCarta ricaricaCarta =
                        new RicaricaCarta(getIdRapporto(dettaglio), null,
                                dettaglio.getDettagliPagamento().getImporto(),
                                dettaglio.getNumeroCarta(), dettaglio.getDescrizione(),
                                dettaglio.getData()!=null ? dettaglio.getData().getDataInizio() : null,
                                dettaglio.getFrequenza(), null, false);
                ricaricaFragment = SolsaVanFragment.newInstance(ricaricaCarta, chiamaAnimazioneDestra);
            } else if (selectorLevel2Item.getSubject() instanceof Carta) {
                // A card from the address book starts with id -1. Its trust flag and operating
                // limit are copied into a new BeneficiarioState.
                Carta carta = (Carta) selectorLevel2Item.getSubject();
                BeneficiarioState beneficiarioState = new BeneficiarioState();
                beneficiarioState.enabled = carta.isTrusted();
                beneficiarioState.amount = carta.getImportoLimiteOperativo();

                ricaricaFragment = SolsaVanFragment.newInstance(
                        new RicaricaCarta(-1, null , null, carta.getNumeroCarta(),
                        null, null, null, null, true, beneficiarioState), carta.getAlias(),
                        selectorLevel2Item.getSecSubject());
            } else if (selectorLevel2Item.getSubject() instanceof RicaricaCarta) {
                // A fresh BeneficiarioState is set on the subject object itself, replacing
                // whatever it held before.
                BeneficiarioState beneficiarioState = new BeneficiarioState();
                RicaricaCarta carta = (RicaricaCarta) selectorLevel2Item.getSubject();
                carta.setBeneficiarioFidatoDataWrapper(beneficiarioState);
                ricaricaFragment =
                        SolsaVanFragment.newInstance(carta, chiamaAnimazioneDestra);
            } else {
                // With no subject, an empty top-up form opens, and a scroll to the top is queued
                // on mHandler.
                ricaricaFragment = SolsaVanFragment.newInstance();
                mHandler.post(new PagareScrollToTop(this));
            }

            // Card top-ups return early. They are opened through OpenSolsaVanRunnable on
            // mHandler instead of apriFragment, with this fragment set as the target first.
            ricaricaFragment.setTargetFragment(this, 0);
            mHandler.post(new OpenSolsaVanRunnable(this, ricaricaFragment));

            return;
        } else if (selectorLevel2Item.getTipo().getDescription()
                .equals(SelectorLevel2ItemType.PAGAMENTOBOLLETTINI.getDescription())) {

            // Bulletin payments always open without prefilled data, whatever the item's subject
            // is.
            fragment = SymerixFragment.newInstance(null, this);
        } else if (selectorLevel2Item.getTipo().getDescription()
                .equals(SelectorLevel2ItemType.DRATETIA.getDescription())) {
            // A vehicle plate subject fills plate, vehicle type and alias; any other subject opens
            // an empty form.
            if (selectorLevel2Item.getSubject() instanceof Targa) {
                Targa targa = (Targa) selectorLevel2Item.getSubject();
                fragment = DrateTiaFragment.newInstance(targa.getTarga(),
                        targa.getTipoVeicolo(), targa.getAlias(), this);
            } else {
                fragment = DrateTiaFragment.newInstance(null, null, null, this);
            }
        } else if (selectorLevel2Item.getTipo().getDescription()
                .equals(SelectorLevel2ItemType.GARTEVO.getDescription())) {
            if (selectorLevel2Item.getSubject() instanceof Disposizione)
                fragment = GarteVoFragment.newInstance((Disposizione) selectorLevel2Item
                        .getSubject(), this);
            else
                fragment = GarteVoFragment.newInstance(null, this);
        } else if (selectorLevel2Item.getTipo().getDescription()
                .equals(SelectorLevel2ItemType.GIROCONTO.getDescription())) {
            if (selectorLevel2Item.getSubject() instanceof GirocontoModel)
                fragment = GirocontoFragment.newInstance((GirocontoModel) selectorLevel2Item
                        .getSubject(), this);
            else
                fragment = GirocontoFragment.newInstance(null, this);
        } else {
            return;
        }

        // Every type except card top-up ends here, opened expanded in
        // fragment_container_dipositiva, which keeps the selector visible.
        apriFragment(fragment, true, "tag");
    }

    @Override
    public void onStopScrolling(int controllerHeight, ScrollState scrollState) {
        if (!isInPagamentiMode()) {
            if (scrollState == ScrollState.DOWN) {
                scrollToDisposizioniList(true);
                clearBonificoFragment();
            }
        }
    }

    @Override
    public void onStop() {
        try {
            // Unregistering a receiver that is not registered throws. The catch keeps onStop from
            // failing and still reaches super.onStop.
            getActivity().unregisterReceiver(broadcastReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onStop();
    }

    /**
     * Shows the disposition list in place of the first-access layout.
     */
    public void hideFirstAccess() {
        primoAccesso.setVisibility(View.GONE);
        containerDisposizioni.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the first-access layout in place of the disposition list.
     */
    public void showFirstAccess() {
        primoAccesso.setVisibility(View.VISIBLE);
        containerDisposizioni.setVisibility(View.GONE);
    }

    /**
     * Adds an observer to the shared scroll view. Each registration must be matched by
     * removeStepsScrollListener with the same observer.
     */
    public void registerStepsScrollListener(ScrollEventListener observer) {
        mScrollVIew.registerScrollListener(observer);
    }

    public void removeStepsScrollListener(ScrollEventListener observer) {
        mScrollVIew.unregisterScrollListener(observer);
    }

    /**
     * Selects the first session item. Nothing happens when the list is empty.
     */
    public void resetLevel2SlectorSelection() {
        if (!dataManager.rechargeSelectorItems().isEmpty()) {
            itemSelected(dataManager.rechargeSelectorItems().get(0));
        }
    }

    /**
     * The handled check and getContentIfNotHandled both guard against a redelivered event, so the
     * title is set at most once per event and never to null.
     */
    public void titleItemSelected(SingleEvent<String> selectedTitleEvent) {
        if (!selectedTitleEvent.getHasBeenHandled()) {
            String title = selectedTitleEvent.getContentIfNotHandled();
            if (title != null) {
                level2Selector.setTitle(title);

            }
        }
    }
}
