package it.bps.scrigno.features.controllare;

import kotlin.Unit;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import it.bps.scrigno.entities.DettaglioCarta;
import it.bps.scrigno.entities.EntrateUscite;
import it.bps.scrigno.entities.Movimento;
import it.bps.scrigno.entities.MovimentoCarta;
import it.bps.scrigno.entities.MovimentoCartaPrepagata;
import it.bps.scrigno.entities.RiepilogoKeyValues;
import it.bps.scrigno.entities.Risultato;
import it.bps.scrigno.entities.SelectorLevel2Item;
import it.bps.scrigno.entities.carte.TipologiaCartaConto;
import it.bps.scrigno.entities.carte.TipologiaCartaPrepagata;
import it.bps.scrigno.entities.enumeration.SelectorLevel2ItemType;
import it.bps.scrigno.features.controllare.elencodisposizioni.ElencoDisposizioniFragment;
import it.bps.scrigno.features.dettaglio.DettaglioCartaDebitoFragment;
import it.bps.scrigno.features.dettaglio.DettaglioCartaFragment;
import it.bps.scrigno.features.dettaglio.DettaglioContoFragment;
import it.bps.scrigno.features.dettaglio.DisponibilitaContoFragment;
import it.bps.scrigno.features.landing.LandingPageActivity;
import it.bps.scrigno.helpers.features.BPSSubscriber;
import it.bps.scrigno.helpers.features.BaseDialogFragment;
import it.bps.scrigno.helpers.ui.InfoDialog;
import it.bps.scrigno.helpers.ui.aosv.ObservableRecyclerView;
import it.bps.scrigno.helpers.ui.aosv.ScrollState;
import it.bps.scrigno.helpers.ui.autofittextview.AutofitBPSTextView;
import it.bps.scrigno.helpers.ui.menulevel2.Level2Selector;
import it.bps.scrigno.helpers.ui.progressbar.ProgressBarStato;
import it.bps.scrigno.helpers.utils.Utils;
import it.bps.scrigno.services.carte.DettaglioCartaDebitoResponse;
import it.bps.scrigno.services.carte.DettaglioCartaPrepagataResponse;
import it.bps.scrigno.services.carte.DettaglioCartaResponse;
import it.bps.scrigno.services.carte.MovimentiCartaPrepagataResponse;
import it.bps.scrigno.services.carte.MovimentiCartaResponse;
import it.bps.scrigno.services.carte.TipoCartaDebito;
import it.bps.scrigno.services.carte.TotaleEntrateUsciteCartaPrepagataResponse;
import it.bps.scrigno.services.carte.TotaleEntrateUsciteCartaResponse;
import it.bps.scrigno.services.conto.DettaglioContoResponse;
import it.bps.scrigno.services.conto.MovimentiContoResponse;
import it.bps.scrigno.services.conto.TotaleEntrateUsciteContoResponse;
import it.bps.scrigno.widget.ScrignoProgressView;
import it.bps.scrigno.widget.TooltipInfoBarWidget;
import it.popso.SCRIGNOapp.R;

import app.controllare.listeners.CartaItemClickListener;
import app.controllare.listeners.CheckBoxListener;
import app.controllare.listeners.ContoItemClickListener;
import app.controllare.listeners.ControllareCallbackAdapter;
import app.controllare.listeners.DisabilitaBottoniRunnableC;
import app.controllare.listeners.DisabilitaBottoniRunnableB;
import app.controllare.listeners.DisabilitaBottoniRunnable;
import app.controllare.listeners.FiltroMovimentiInvoker;
import app.controllare.listeners.ItemSelectedRunnable;
import app.controllare.listeners.LastItemMarginRunnable;
import app.controllare.listeners.PrepagataItemClickListener;
import app.controllare.listeners.TotaleCartaAction;
import app.controllare.listeners.TotaleContoAction;
import app.controllare.listeners.TotalePrepagataAction;
import app.controllare.listeners.UpdateCartaDebitoAction;
import app.data.UserPreferences;
import app.data.UserSession;
import app.di.CoreModule;
import app.di.DaggerAppComponent;
import app.di.HelperComponentImpl;
import app.di.ManagerModule;
import app.di.ViewModelModule;
import app.ui.autofit.AutofitTextHelper;
import app.core.dispositive.scroll.ScrollEventListener;
import app.core.dispositive.scroll.ScrollMath;
import app.core.util.TextSpanFormatter;
import com.nineoldandroids.view.ViewHelper;
import app.core.util.ResultCallback;
import app.log.Logger;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import javax.inject.Inject;

import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * The host activity must implement ScrollEventListener, or onAttach throws. The fragment also
 * implements the interface itself: it receives mRecycler's scroll callbacks through
 * initRecyclerView and forwards each onScrollChanged to the activity before updating its own
 * views.
 */
public class ControllareFragment extends BaseDialogFragment implements ScrollEventListener {

    /**
     * Argument key for an error message passed through newInstance(String); onViewCreated shows
     * the message once when it is non-empty.
     */
    public static final String KEY_BUNDLE_ERROR_MESSAGE =
            "it.bps.scrigno.features.controllare.KEY_BUNDLE_ERROR_MESSAGE";
    /**
     * A new receiver is created on each onResume and unregistered in onPause; an exception from
     * unregistering is printed and otherwise ignored.
     */
    private BroadcastReceiver broadcastReceiver;
    /**
     * Set to true when a movements list is bound to the recycler, and to false when the
     * empty/error adapter is installed instead.
     */
    private boolean statiMovimenti = true;
    /**
     * Injected in onCreate through a Dagger component built with ViewModelModule(this). It holds
     * the chosen item, the cached responses and the paging state that the fragment reads back
     * after each call.
     */
    @Inject
    public ControllareViewModel controllareViewModel;
    /**
     * Key/value rows for the detail screen. Each aggiorna method rebuilds it when its guard
     * passes, and apriDettagli* hands it over in the bundle; if the guard fails, the rows from the
     * previous item remain.
     */
    public ArrayList<RiepilogoKeyValues> lista;
    public ArrayList<RiepilogoKeyValues> listaISC;
    private static final String ILLEGAL_ARGUMENT_EXCEPTION =
            "Container activity must implement ObservableScrollViewCallbacks!";
    /**
     * Pixel sizes between which onScrollChanged interpolates the accounting balance text;
     * fitSaldoSize resets the maximum to Float.MIN_VALUE before running autofit with
     * mOnGetAutofixSizeCallback.
     */
    public float mSaldoTextSizeMin;
    public float mSaldoTextSizeMax;
    public float mSaldoLabelTextSizeMax;
    public float mSaldoLabelTextSizeMin;
    /**
     * Pixel height of the landing tabs. It caps how far the selector and the sliding background
     * translate upward before the link point.
     */
    private float mTabHeight;
    private float mLevel2SelectorHeight;
    private float mSaldoContainerMinHeight;

    /**
     * Stays -1 until storeStaticDimens reads the dimension; it is the upper bound of the balance
     * box height while scrolling.
     */
    private float mSaldoContainerMaxHeight = -1;

    /**
     * The host activity cast in onAttach; each scroll change is forwarded to it.
     */
    private ScrollEventListener mExternalObservableScrollViewCallbacks;
    public ScrignoProgressView progressView;
    private LayoutInflater mInflater;
    /**
     * Three views owned by the fragment and handed to every new adapter: a transparent spacer
     * header, the function buttons block and the no-movements message.
     */
    private View mRecyclerHeaderView;
    private View mRecyclerButtonsView;
    private View mRecyclerMessageView;
    /**
     * Stays -1 until setupMeasures copies the measured height of mContainerMovimenti into it, so
     * it is valid only after the first layout pass.
     */
    private float mDisplayHeight = -1;
    private float mNormalizedScrollDependentAlphaValue;
    /**
     * Scroll offset at which the balance box reaches its collapsed height. Integer.MAX_VALUE means
     * not yet known; onScrollChanged then adopts the first scrollY at which the buttons touch the
     * box. setupAnimMeasures overwrites it from the measured heights.
     */
    private int mLinkPoint = Integer.MAX_VALUE;
    /**
     * Height reserved for the suspended/pre-authorised box; it is 0 when the box is missing or
     * GONE.
     */
    private int mBoxSospesiHeight;
    /**
     * True while amounts are hidden behind the placeholder image; it decides which branch of the
     * scroll fade and of the message-view height is used.
     */
    private boolean mIsHomeObfuscated;
    public View mSelectorDivider;
    private TextView totSospesiLbl;
    private TextView totPreautorizzati;
    private TextView totPreautorizzatiLbl;
    private TextView totSospesi;
    private View line;
    /**
     * Created at construction on the constructing thread's looper; it defers selection handling,
     * scroll snapping, scroll-to-top and footer margins.
     */
    public Handler mHandler = new Handler();
    public boolean mElencoDisposizioniActive;
    public UserSession dataManager;

    @BindView(R.id.level2selector_container)
    public LinearLayout level2SelectorContainer;
    @BindView(R.id.selector_level2)
    public Level2Selector level2Selector;
    @BindView(R.id.container_entrate_uscite)
    public ViewGroup containerEntrateUscite;
    @BindView(R.id.container_totali)
    public ViewGroup containerTotali;
    @BindView(R.id.progress_bar_entrate)
    public ProgressBarStato progressBarEntrate;
    @BindView(R.id.progress_bar_uscite)
    public ProgressBarStato progressBarUscite;
    @BindView(R.id.indicator_view)
    public View mIndicatorView;
    @BindView(R.id.valore)
    public TextView valoreTVContabile;
    @BindView(R.id.valore2)
    public TextView valoreTVDisponibile;
    @BindView(R.id.data_saldo)
    public TextView dataSaldoContabile;
    @BindView(R.id.data_saldo2)
    public TextView dataSaldoDisponibile;
    @BindView(R.id.tipo_saldo)
    public TextView tipoSaldo;
    @BindView(R.id.tipo_saldo2)
    public TextView tipoSaldoDisponibile;
    @BindView(R.id.totale_entrate)
    public TextView totaleEntrate;
    @BindView(R.id.totale_uscite)
    public TextView totaleUscite;
    @BindView(R.id.container_movimnenti)
    public ViewGroup mContainerMovimenti;
    @BindView(R.id.saldo_container)
    public ViewGroup mSaldoContainer;
    /**
     * Not bound by ButterKnife. initRecyclerButtonsView takes it from the inflated buttons block,
     * so it is null until setup has run; storeBoxSospesiHeight copes with that null.
     */
    public ViewGroup mBoxSospesi;
    @BindView(R.id.contenuto)
    public RelativeLayout contenuto;
    @BindView(R.id.fragment_container_funzioni)
    public ViewGroup containerFunzioni;
    @BindView(R.id.movimenti_recycler)
    public ObservableRecyclerView mRecycler;
    /**
     * Also taken from the buttons block. It is replaced every time the block is re-inflated, so
     * the last inflated widget is the one shown or hidden.
     */
    public TooltipInfoBarWidget tooltipBarWidget;
    @BindView(R.id.layout_controllare_primo_accesso)
    public ViewGroup primoAccesso;
    @BindView(R.id.layout_totali_container)
    public LinearLayout layoutTotaliContainer;
    @BindView(R.id.layout_white_calling)
    public View layoutWhiteCalling;
    @BindView(R.id.saldi_top_spacer)
    public View mSaldiTopSpacer;
    @BindView(R.id.sliding_background_container)
    public LinearLayout mSlidingBackgroundContainer;
    /**
     * Autofit callback wrapping this fragment; fitSaldoSize attaches it to the balance text view
     * before triggering autofit.
     */
    private AutofitTextHelper.AutofitCallback mOnGetAutofixSizeCallback =
            new ControllareCallbackAdapter(this);
    /**
     * Date pattern for the prepaid card expiry; the credit card detail uses a slash pattern
     * instead.
     */
    private static final String FORMAT_DATE = "dd-MM-yyyy";
    /**
     * Both buttons come from the buttons block and are reassigned each time it is inflated, so
     * click listeners are set again on each selection.
     */
    public Button mDisponibilitaButton;
    public Button mDettaglioButton;
    @BindView(R.id.obfuscation_placeholder_container)
    public FrameLayout mObfuscationPlaceholderContainer;

    /**
     * Runs 50 ms after a finger lifts while scrolling down. If the list is still above the link
     * point, it scrolls back to the top, gives the selector content the display height minus the
     * tabs, and hides the tooltip bar and its groups.
     */
    private void caseDown() {
        if (mRecycler.scrollY < mLinkPoint) {
            mRecycler.smoothScrollToPosition(0);
            level2Selector.setContentHeight((int) (getDisplayHeight() - mTabHeight));
            tooltipBarWidget.setVisibility(View.GONE);
            tooltipBarWidget.hideGroups();
        }
    }

    /**
     * Snaps forward to the link point when the list stopped short of it; for example, with
     * mLinkPoint 600 and scrollY 450, it scrolls by 150. The selector content then gets the full
     * display height.
     */
    private void caseUp() {
        if (mRecycler.scrollY < mLinkPoint) {
            int diff = mLinkPoint - mRecycler.scrollY;
            mRecycler.smoothScrollBy(0, diff);
            level2Selector.setContentHeight((int) getDisplayHeight());
            // The tooltip bar is shown again only for account, card and prepaid card items; debit
            // cards and disposizioni keep it hidden.
            if (level2Selector.selectedItem.getTipo().getDescription()
                    .equals(SelectorLevel2ItemType.CONTO.getDescription())
                    || level2Selector.selectedItem.getTipo().getDescription()
                    .equals(SelectorLevel2ItemType.CARTA.getDescription())
                    || level2Selector.selectedItem.getTipo().getDescription()
                    .equals(SelectorLevel2ItemType.CARTA_PREPAGATA.getDescription()))
                tooltipBarWidget.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Resets the maximum to the smallest positive float and then runs autofit, so the maximum is
     * whatever the callback adapter records for the current text.
     */
    private void fitSaldoSize() {
        mSaldoTextSizeMax = Float.MIN_VALUE;
        ((AutofitBPSTextView) valoreTVContabile)
                .setOnGetAutofixSize(mOnGetAutofixSizeCallback);
        ((AutofitBPSTextView) valoreTVContabile).autofitHelper.autofit();
    }

    /**
     * Shown when the session flags a login notification. It covers the content with the white
     * layer and clears the flag, so the next selection loads normally.
     */
    private void gestisciErroreDettaglioLogin() {
        showWhiteBackGround(true);
        UserSession.instance.isNotified = false;
    }

    private boolean getHomeObfuscationStatus() {
        try {
            return UserPreferences.getInstance()
                    .isObfuscation(UserSession.instance.userMessage);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Uses session-cached card results only when detail, totals and movements are all present.
     * They are fed to the view model in that order before updateUICarta reads them, and then
     * cleared so later selections go to the network. If any one is missing, the full call chain
     * starts.
     */
    private void itemSelectedCarta(SelectorLevel2Item item) {
        if (UserSession.instance.isNotified) {
            gestisciErroreDettaglioLogin();
        } else {
            if (UserSession.instance.cardDetail != null
                    && UserSession.instance.cardTotals != null
                    && UserSession.instance.cardMovements != null) {
                controllareViewModel
                        .settaSaldoCarta(UserSession.instance.cardDetail);
                controllareViewModel
                        .recuperaTotaleEntrateUsciteCarta(UserSession.instance
                                .cardTotals);
                controllareViewModel
                        .recuperaListaMovimentiCarta(UserSession.instance.cardMovements);
                updateUICarta();
                UserSession.instance.cardDetail = null;
                UserSession.instance.cardTotals = null;
                UserSession.instance.cardMovements = null;
            } else
                effettuaChiamataCarta(item);

        }
    }

    /**
     * Debit cards need only the cached detail. After it is applied, updateUICartaDebito opens the
     * detail fragment and the cache is cleared; without it, effettuaChiamataCartaDebito fetches
     * the detail.
     */
    private void itemSelectedCartaDebito(SelectorLevel2Item item) {
        if (UserSession.instance.isNotified) {
            gestisciErroreDettaglioLogin();
        } else {
            if (UserSession.instance.debitCardDetail != null) {
                controllareViewModel
                        .settaSaldoCartaDebito(UserSession.instance.debitCardDetail);
                updateUICartaDebito();
                UserSession.instance.debitCardDetail = null;
            } else
                effettuaChiamataCartaDebito(item);
        }
    }

    /**
     * Same pattern as itemSelectedCarta for prepaid cards: all three cached parts are needed. They
     * are consumed once and nulled, and otherwise the prepaid call chain runs.
     */
    private void itemSelectedCartaPrepagata(SelectorLevel2Item item) {
        if (UserSession.instance.isNotified) {
            gestisciErroreDettaglioLogin();
        } else {
            if (UserSession.instance.prepaidCardDetail != null
                    && UserSession.instance.prepaidTotals != null
                    && UserSession.instance.prepaidMovements != null) {
                controllareViewModel
                        .settaSaldoCartaPrepagata(UserSession.instance.prepaidCardDetail);
                controllareViewModel
                        .recuperaTotaleEntrateUsciteCartaPrepagata(UserSession.instance.prepaidTotals);
                controllareViewModel
                        .recuperaListaMovimentiCartaPrepagata(UserSession.instance.prepaidMovements);
                updateUICartaPrepagata();
                UserSession.instance.prepaidCardDetail = null;
                UserSession.instance.prepaidTotals = null;
                UserSession.instance.prepaidMovements = null;
            } else
                effettuaChiamataCartaPrepagata(item);
        }
    }

    /**
     * Account selection: the three cached parts are applied, drawn by updateUIConto and then
     * cleared. Any missing part triggers effettuaChiamataConto.
     */
    private void itemSelectedConto(SelectorLevel2Item item) {
        if (UserSession.instance.isNotified) {
            gestisciErroreDettaglioLogin();
        } else {
            if (UserSession.instance.accountDetail != null
                    && UserSession.instance.accountTotals != null
                    && UserSession.instance.accountMovements != null) {
                controllareViewModel
                        .setSaldo(UserSession.instance.accountDetail);
                controllareViewModel
                        .recuperaTotaleEntrateUsciteConto(UserSession.instance.accountTotals);
                controllareViewModel
                        .recuperaListaMovimenti(UserSession.instance.accountMovements);
                updateUIConto();
                UserSession.instance.accountDetail = null;
                UserSession.instance.accountMovements = null;
                UserSession.instance.accountTotals = null;
            } else
                effettuaChiamataConto(item);
        }
    }

    /**
     * Not clamped: values beyond mLinkPoint give more than a. For example, with mLinkPoint 1000,
     * value 250, a 1 and b 0, the result is (250-1000)*(1/1000)+1 = 0.25.
     */
    private float normalize(float value, float a, float b) {
        // Interpolazione lineare: vale a per value = mLinkPoint e b per value = 0
        float normalizedValue = (value - mLinkPoint) * ((a - b) / mLinkPoint) + a;
        Logger.printDebug("NORMALIZE: value in = " + value
                + " value out = " + normalizedValue, this);
        return normalizedValue;
    }

    /**
     * Maps scroll offset 0 to 0 and mLinkPoint to 1; onScrollChanged uses it for alpha. With
     * mLinkPoint 600, scrollY 300 gives 0.5.
     */
    private float normalize(float value) {
        return normalize(value, 1.0f, 0.0f);
    }

    /**
     * Sizes the spacer to tabs plus selector so the sliding background starts just below them; for
     * example, 48 + 56 gives a 104 px spacer.
     */
    private void placeSlidingBackgroundLayout() {
        LinearLayout.LayoutParams slidingBkgLayoutParams = (LinearLayout.LayoutParams) mSaldiTopSpacer
                .getLayoutParams();

        slidingBkgLayoutParams.height = (int) (mTabHeight + mLevel2SelectorHeight);
        mSaldiTopSpacer.setLayoutParams(slidingBkgLayoutParams);

    }

    /**
     * Installs an empty adapter that still carries the header and buttons, so the layout matches
     * the data case. The message view is set after the empty values so the no-movements text fills
     * the rest.
     */
    private void riempiListaErrorCase() {
        ControllareRecyclerAdapter adapter =
                new ControllareRecyclerAdapter<>(controllareViewModel);
        mRecycler.setAdapter(adapter);
        setRecyclerTransparentHeaderView(adapter, mRecyclerHeaderView);
        setRecyclerButtonsView(adapter, mRecyclerButtonsView);
        adapter.setValues(new ArrayList<>());
        setRecyclerMessageView(adapter, mRecyclerMessageView);
    }

    /**
     * When the view model has card movements, a new typed adapter gets a bottom-reached callback
     * for paging. That callback detaches itself once isIncrementabile is false, so further
     * scrolling to the bottom stops requesting pages.
     */
    private void riempiListaMovimentiCartaConto() {
        if (!controllareViewModel.getListaMovimentiCarta().isEmpty()) {
            statiMovimenti = true;
            final ControllareRecyclerAdapter<MovimentoCarta> adapter =
                    new ControllareRecyclerAdapter<>(controllareViewModel);
            mRecycler.setAdapter(adapter);
            adapter.setCallbackBottomReached(pageId -> {
                if (!controllareViewModel.isIncrementabile()) {
                    adapter.setCallbackBottomReached(null);
                } else {
                    gestisciCallbackIncrementoMovimentiCarta(adapter);
                }
            });
            setRecyclerTransparentHeaderView(adapter, mRecyclerHeaderView);
            setRecyclerButtonsView(adapter, mRecyclerButtonsView);
            adapter.setValues(controllareViewModel.getListaMovimentiCarta());
            adapter.setOnItemClickListener(new CartaItemClickListener(this));
            // The footer spacing is computed from the number of rows just bound.
            manageFooter(adapter, controllareViewModel.getListaMovimentiCarta().size());
        } else {
            riempiListaErrorCase();
            statiMovimenti=false;
        }
    }

    /**
     * Prepaid counterpart: same adapter setup, with prepaid paging and the prepaid item click
     * listener; an empty list falls back to the error adapter.
     */
    private void riempiListaMovimentiCartaPrepagata() {
        if (!controllareViewModel.getListaMovimentiCartaPrepagata().isEmpty()) {
            statiMovimenti = true;
            final ControllareRecyclerAdapter<MovimentoCartaPrepagata> adapter =
                    new ControllareRecyclerAdapter<>(controllareViewModel);

            mRecycler.setAdapter(adapter);
            adapter.setCallbackBottomReached(pageId -> {
                if (!controllareViewModel.isIncrementabile()) {
                    adapter.setCallbackBottomReached(null);
                } else {
                    gestisciCallbackIncrementoMovimentiPrepagata(adapter);
                }
            });
            setRecyclerTransparentHeaderView(adapter, mRecyclerHeaderView);
            setRecyclerButtonsView(adapter, mRecyclerButtonsView);
            adapter.setValues(controllareViewModel.getListaMovimentiCartaPrepagata());
            adapter.setOnItemClickListener(new PrepagataItemClickListener(this));
            manageFooter(adapter, controllareViewModel.getListaMovimentiCartaPrepagata().size());
        } else {
            riempiListaErrorCase();
            statiMovimenti=false;
        }
    }

    /**
     * Account counterpart. The paging callback is attached before setAdapter here, and the
     * remaining setup matches the card variants.
     */
    private void riempiListaMovimentiConti() {
        if (!controllareViewModel.getListaMovimentiConto().isEmpty()) {
            statiMovimenti = true;
            final ControllareRecyclerAdapter<Movimento> adapter =
                    new ControllareRecyclerAdapter<>(controllareViewModel);
            adapter.setCallbackBottomReached(pageId -> {
                if (!controllareViewModel.isIncrementabile()) {
                    adapter.setCallbackBottomReached(null);
                } else {
                    gestisciCallbackIncrementoMovimenti(adapter);
                }
            });
            mRecycler.setAdapter(adapter);
            setRecyclerTransparentHeaderView(adapter, mRecyclerHeaderView);
            setRecyclerButtonsView(adapter, mRecyclerButtonsView);
            adapter.setValues(controllareViewModel.getListaMovimentiConto());
            adapter.setOnItemClickListener(new ContoItemClickListener(this));
            manageFooter(adapter, controllareViewModel.getListaMovimentiConto().size());
        } else {
            riempiListaErrorCase();
            statiMovimenti=false;
        }
    }

    private void setRecyclerButtonsView(ControllareRecyclerAdapter<?> adapter, View view) {
        adapter.setFunctionView(view);
    }

    private void setRecyclerMessageView(ControllareRecyclerAdapter<?> adapter, View view) {
        adapter.setMessageView(view);
    }

    private void setRecyclerTransparentHeaderView(ControllareRecyclerAdapter<?> adapter, View view) {
        adapter.setHeaderView(view);
    }

    private void setupAnimMeasures() {
        int saldoH;

        if (mIsHomeObfuscated) {
            saldoH = (int) mLevel2SelectorHeight;
        } else{
            saldoH = (int) (mLevel2SelectorHeight + mSaldoContainerMinHeight);
        }

        mLinkPoint = (int) mDisplayHeight - saldoH;
    }

    /**
     * Selections from the selector are not handled inline: each one is posted to mHandler as an
     * ItemSelectedRunnable carrying the callback data.
     */
    private void setupLevel2SelectorSelectionCallback() {

        level2Selector.setCallbackOnSelected(new ResultCallback() {
            @Override
            public void onResult(Object callbackData) {

                mHandler.post(new ItemSelectedRunnable(ControllareFragment.this, callbackData));

            }
        });
    }

    /**
     * The display height must be stored first: setup builds the header, placeholder, message view
     * and link point from mDisplayHeight.
     */
    private void setupMeasures() {
        storeDispalyHeight();
        setup();
    }

    /**
     * Wraps this fragment in a Kotlin function object that initRecyclerButtonsView sets as the
     * tooltip bar's filter click listener.
     */
    @NotNull
    private Function0<Unit> startFiltriMovimenti() {
        return new FiltroMovimentiInvoker(this);
    }

    /**
     * With half true, the half-height dimension is used; this applies when the suspended total is
     * zero and only the pre-authorised row remains. A null or GONE box contributes 0.
     */
    private void storeBoxSospesiHeight(boolean half) {
        mBoxSospesiHeight = mBoxSospesi == null ? 0 : (mBoxSospesi.getVisibility() == View.GONE
                ? 0 : (int) (half ? getResources().getDimension(R.dimen.box_sospesi_half_height)
                : getResources().getDimension(R.dimen.box_sospesi_standard_height)));
    }

    /**
     * Measured height of the movements container; it is 0 before the first layout, which is why
     * setupMeasures waits for a global layout pass.
     */
    private void storeDispalyHeight() {
        mDisplayHeight = getDisplayHeight();
    }

    private void storeLevel2SelectorHeight() {
        mLevel2SelectorHeight = getResources().getDimension(R.dimen.level_2_selector_height);
    }

    private void storeSaldoContabileLabelTextMaxSize() {
        mSaldoLabelTextSizeMax = getResources().getDimension(
                R.dimen.text_saldobox_contabile);
    }

    private void storeSaldoContabileLabelTextMinSize() {
        mSaldoLabelTextSizeMin = getResources().getDimension(
                R.dimen.text_saldobox_contabile_min);
    }

    private void storeSaldoContabileTextMaxSize() {
        mSaldoTextSizeMax = getResources().getDimension(R.dimen.text_saldobox_big);
    }

    private void storeSaldoContabileTextMinSize() {
        mSaldoTextSizeMin = getResources().getDimension(R.dimen.text_saldobox_small);
    }

    private void storeSaldoContainerMaxHeight() {
        mSaldoContainerMaxHeight = getResources().getDimension(R.dimen.box_saldo_max_height);
    }

    private void storeSaldoContainerMinHeight() {
        mSaldoContainerMinHeight = getResources().getDimension(R.dimen.box_saldo_min_height);
    }

    /**
     * Runs from onViewCreated, before setup inflates the buttons block, so mBoxSospesi is still
     * null there and the box height starts at 0 until an aggiorna method stores it again.
     */
    private void storeStaticDimens() {
        storeTabHeight();
        storeLevel2SelectorHeight();
        storeSaldoContainerMaxHeight();
        storeSaldoContainerMinHeight();
        storeSaldoContabileTextMinSize();
        storeSaldoContabileTextMaxSize();
        storeSaldoContabileLabelTextMaxSize();
        storeSaldoContabileLabelTextMinSize();
        storeBoxSospesiHeight(false);
    }

    private void storeTabHeight() {
        mTabHeight = getResources().getDimension(R.dimen.landing_page_tabs_height);
    }

    /**
     * Redraws on the UI thread. clearView first resets labels and closes any function fragment.
     * Balance and totals are written only when both the totals and the movements responses exist,
     * but the list is always rebuilt, falling back to the empty adapter.
     */
    private void updateUICarta() {
        getActivity()
                .runOnUiThread(() -> {

                    clearView();
                    mDettaglioButton.setEnabled(true);
                    mDettaglioButton.setVisibility(View.VISIBLE);
                    mDisponibilitaButton.setEnabled(true);
                    mDisponibilitaButton.setVisibility(View.VISIBLE);
                    showSaldoTotaliContainer();

                    if (controllareViewModel.getTotaleEntrateUsciteCartaResponse() != null
                            && controllareViewModel.getMovimentiCartaResponse() != null) {
                        aggiornaValoreCarta(
                                controllareViewModel.getSaldoCartaScelto(),
                                controllareViewModel
                                        .getMovimentiCartaResponse());
                        aggiornaValoreTotali(controllareViewModel
                                .getTotaleEntrateUsciteCartaResponse()
                                .getEntrateUscite());
                    }
                    riempiListaMovimentiCartaConto();
                    showWhiteBackGround(false);
                    // Re-shows the host's suggestion container, which
                    // effettuaChiamataMovimentiConto hides before loading.
                    getHostActivity().toggleSuggestContainer(true);
                    initObfuscationPlaceholderContainer();
                });
    }

    /**
     * Debit cards have no movements list here: after clearing, the detail fragment is opened
     * straight into the functions container.
     */
    public final void updateUICartaDebito() {
        getActivity()
                .runOnUiThread(() -> {

                    clearView();
                    mDettaglioButton.setEnabled(true);
                    apriDettagliCartaDebito();
                    showWhiteBackGround(false);
                    initObfuscationPlaceholderContainer();
                });
    }

    /**
     * Prepaid cards hide the disponibilità button. Balances and totals are filled when the
     * movements response exists, then the container is shown and the prepaid list bound.
     */
    private void updateUICartaPrepagata() {
        getActivity()
                .runOnUiThread(() -> {
                    clearView();
                    mDettaglioButton.setEnabled(true);
                    mDettaglioButton.setVisibility(View.VISIBLE);

                    mDisponibilitaButton.setEnabled(false);
                    mDisponibilitaButton.setVisibility(View.GONE);

                    if (controllareViewModel.getMovimentiCartaPrepagataResponse() != null) {
                        aggiornaValoreCartaPrepagata(
                                controllareViewModel.getSaldoCartaPrepagataScelto(),
                                controllareViewModel
                                        .getMovimentiCartaPrepagataResponse());
                        aggiornaValoreTotali(controllareViewModel
                                .getTotaleEntrateUsciteCartaPrepagataResponse()
                                .getEntrateUscite());
                    }
                    showSaldoTotaliContainer();

                    riempiListaMovimentiCartaPrepagata();
                    showWhiteBackGround(false);
                    initObfuscationPlaceholderContainer();
                });
    }

    private void updateUIConto() {
        getActivity()
                .runOnUiThread(() -> {

                    clearView();
                    mDettaglioButton.setEnabled(true);
                    mDettaglioButton.setVisibility(View.VISIBLE);
                    mDisponibilitaButton.setEnabled(true);
                    mDisponibilitaButton.setVisibility(View.VISIBLE);

                    if (controllareViewModel.getMovimentiContoResponse() != null
                            && controllareViewModel.getTotaleEntrateUsciteContoResponse() != null) {
                        aggiornaValore(
                                controllareViewModel.getSaldoScelto(),
                                controllareViewModel
                                        .getMovimentiContoResponse());
                        aggiornaValoreTotali(controllareViewModel
                                .getTotaleEntrateUsciteContoResponse()
                                .getEntrateUscite());
                    }
                    showSaldoTotaliContainer();
                    riempiListaMovimentiConti();
                    showWhiteBackGround(false);
                    getHostActivity().toggleSuggestContainer(true);
                    initObfuscationPlaceholderContainer();

                });
    }

    /**
     * Account balances come from the movements response, not from the detail. Each amount goes
     * through offuscaImporto, and a failure shows the generic error while the remaining fields are
     * still filled. Without detail or balances, only the date labels are set and values keep
     * clearView's placeholders. fitSaldoSize runs in every case.
     */
    public void aggiornaValore(DettaglioContoResponse output,
                               MovimentiContoResponse movimentiContoResponse) {
        if (output != null) {
            if (movimentiContoResponse != null
                    && movimentiContoResponse.getSaldi() != null) {

                mDettaglioButton.setText(R.string.saldo_dettaglioconto_btn);
                mDisponibilitaButton.setVisibility(View.VISIBLE);

                dataSaldoContabile.setText(getResources().getString(
                        R.string.saldo_alprefix, Utils.getDataCorrenteFormattata()));
                try {
                    valoreTVContabile.setText(getResources().getString(
                            R.string.saldo_valoreprefix,
                            controllareViewModel.offuscaImporto(getActivity(),
                                    movimentiContoResponse.getSaldi()
                                            .getSaldoContabile().getImporto())));
                } catch (Exception e) {
                    e.printStackTrace();
                    showErrorMessage(getString(R.string.ricarica_telefonica_errore_applicativo));
                }
                tipoSaldoDisponibile
                        .setText(getResources().getString(
                                R.string.saldo_disponibile_conto));
                dataSaldoDisponibile.setVisibility(View.GONE);
                try {
                    valoreTVDisponibile
                            .setText(getResources()
                                    .getString(
                                            R.string.saldo_valoreprefix,
                                            controllareViewModel.offuscaImporto(getActivity(),
                                                    movimentiContoResponse
                                                            .getSaldi()
                                                            .getSaldoDisponibile()
                                                            .getImporto())));
                } catch (Exception e) {
                    e.printStackTrace();
                    showErrorMessage(getString(R.string.ricarica_telefonica_errore_applicativo));
                }
                lista = new ArrayList<>();

                lista.add(new RiepilogoKeyValues(getResources().getString(
                        R.string.dettaglio_conto_intestazione), output
                        .getIntestazione()));

                // Builds the displayed IBAN from parts. It needs an IBAN of at least 4 characters
                // and a numeroRapporto of at least 9. For example, with IBAN "AB12…", cin "C", abi
                // "11111", cab "22222" and numeroRapporto "123456789000", the result is "AB 12 C
                // 11111 22222 123456789 000": the first nine digits are joined without a space.
                lista.add(new RiepilogoKeyValues(getResources().getString(
                        R.string.dettaglio_conto_iban), output.getIban()
                        .substring(0, 2)
                        + " "
                        + output.getIban().substring(2, 4)
                        + " "
                        + output.getCin()
                        + " "
                        + output.getAbi()
                        + " "
                        + output.getCab()
                        + " "
                        + output.getNumeroRapporto().substring(0, 5)
                        + output.getNumeroRapporto().substring(5, 9) + " "
                        + output.getNumeroRapporto().substring(9)));

                lista.add(new RiepilogoKeyValues(getResources().getString(
                        R.string.dettaglio_conto_filiale),
                        output.getCodiceFiliale()));

                lista.add(new RiepilogoKeyValues(getResources().getString(
                        R.string.dettaglio_conto_swift), output.getSwift()));

                // Lista con chiavi ISC
                listaISC = new ArrayList<>();
            } else {
                dataSaldoContabile.setText(getResources().getString(
                        R.string.saldo_alprefix, Utils.getDataCorrenteFormattata()));
                dataSaldoDisponibile.setText(getResources().getString(
                        R.string.saldo_alprefix_oggi,
                        Utils.formattaData(controllareViewModel
                                .dataOdierna())));
            }
        } else {
            dataSaldoContabile.setText(getResources().getString(
                    R.string.saldo_alprefix, Utils.getDataCorrenteFormattata()));
            dataSaldoDisponibile.setText(getResources().getString(
                    R.string.saldo_alprefix_oggi,
                    Utils.formattaData(controllareViewModel.dataOdierna())));
        }
        fitSaldoSize();
    }

    /**
     * The card view needs detail, movements and balances. The titolare row is surname then name,
     * both dates use day/month/year with slashes, and the stato label comes from the detail.
     */
    public void aggiornaValoreCarta(DettaglioCartaResponse output,
                                    MovimentiCartaResponse movimentiCartaResponse) {
        if (output != null && movimentiCartaResponse != null
                && movimentiCartaResponse.getSaldi() != null) {

            mDettaglioButton.setText(R.string.saldo_dettagliocarta_btn);
            mDisponibilitaButton.setVisibility(View.GONE);

            lista = new ArrayList<>();
            lista.add(new RiepilogoKeyValues(getResources().getString(
                    R.string.dettaglio_carta_iban), output.getIban()));
            lista.add(new RiepilogoKeyValues(getResources().getString(
                    R.string.dettaglio_carta_numeroCarta), output.getNumeroCarta()));
            lista.add(new RiepilogoKeyValues(getResources().getString(
                    R.string.dettaglio_carta_titolare),
                    output.getTitolare().getCognome() + " " + output.getTitolare().getNome()));
            Date dataAttivazione = output.getDataAttivazione();
            lista.add(new RiepilogoKeyValues(getResources().getString(
                    R.string.dettaglio_carta_dataAttivazione),
                    new SimpleDateFormat("dd/MM/yyyy").format(dataAttivazione)));
            Date dataScadenza = output.getDataScadenza();
            lista.add(new RiepilogoKeyValues(getResources().getString(
                    R.string.dettaglio_carta_dataScadenza),
                    new SimpleDateFormat("dd/MM/yyyy").format(dataScadenza)));
            lista.add(new RiepilogoKeyValues(getResources().getString(
                    R.string.dettaglio_carta_stato), output.getStatoLabel(getContext())));

            dataSaldoContabile.setText(getResources().getString(
                    R.string.saldo_alprefix, Utils.getDataCorrenteFormattata()));
            try {
                valoreTVContabile.setText(getResources().getString(
                        R.string.saldo_valoreprefix,
                        controllareViewModel.offuscaImporto(getActivity(),
                                movimentiCartaResponse.getSaldi()
                                        .getSaldoContabile().getImporto())));
            } catch (Exception e) {
                e.printStackTrace();
                showErrorMessage(getString(R.string.ricarica_telefonica_errore_applicativo));
            }
            tipoSaldoDisponibile.setText(getResources().getString(R.string.saldo_disponibile));
            dataSaldoDisponibile.setVisibility(View.VISIBLE);
            // labelData picks the string resource for the date prefix from the available balance's
            // date, and that same date is formatted into it.
            dataSaldoDisponibile.setText(getResources().getString(
                    controllareViewModel.labelData(movimentiCartaResponse.getSaldi()
                            .getSaldoDisponibile().getDataSaldo()),
                    Utils.formattaData(movimentiCartaResponse.getSaldi()
                            .getSaldoDisponibile().getDataSaldo())));
            try {
                valoreTVDisponibile.setText(getResources().getString(
                        R.string.saldo_valoreprefix,
                        controllareViewModel.offuscaImporto(getActivity(),
                                movimentiCartaResponse.getSaldi()
                                        .getSaldoDisponibile().getImporto())));
            } catch (Exception e) {
                e.printStackTrace();
                showErrorMessage(getString(R.string.ricarica_telefonica_errore_applicativo));
            }

            // compareTo ignores scale, so a total of 0.00 counts as zero as well. The box then
            // shrinks to half height, its stored height is updated to match, the pre-authorised
            // row is centred, and the suspended row and separator are hidden.
            if (movimentiCartaResponse.getDisposizioniSospesi().getTotale()
                    .compareTo(BigDecimal.ZERO) == 0) {
                // Senza sospesi il box si riduce e i preautorizzati vengono centrati
                mBoxSospesi.getLayoutParams().height = (int) getResources()
                        .getDimension(R.dimen.box_sospesi_half_height);
                storeBoxSospesiHeight(true);
                RelativeLayout.LayoutParams preautorizzatiParams =
                        (RelativeLayout.LayoutParams) totPreautorizzati.getLayoutParams();
                preautorizzatiParams.addRule(RelativeLayout.CENTER_VERTICAL);
                totPreautorizzati.setLayoutParams(preautorizzatiParams);
                RelativeLayout.LayoutParams preautorizzatiLblParams =
                        (RelativeLayout.LayoutParams) totPreautorizzatiLbl.getLayoutParams();
                preautorizzatiLblParams.addRule(RelativeLayout.CENTER_VERTICAL);
                totPreautorizzatiLbl.setLayoutParams(preautorizzatiLblParams);
                totSospesiLbl.setVisibility(View.GONE);
                totSospesi.setVisibility(View.GONE);
                line.setVisibility(View.GONE);
            } else {
                try {
                    totSospesi.setText(getResources().getString(
                            R.string.saldo_valoreprefix,
                            controllareViewModel.offuscaImporto(getActivity(),
                                    movimentiCartaResponse.getDisposizioniSospesi().getTotale())));
                } catch (Exception e) {
                    e.printStackTrace();
                    showErrorMessage(getString(R.string.ricarica_telefonica_errore_applicativo));
                }
            }
            // The box is made visible in both branches, and both totals are written again
            // afterwards.
            mBoxSospesi.setVisibility(View.VISIBLE);
            try {
                totSospesi.setText(getResources().getString(
                        R.string.saldo_valoreprefix,
                        controllareViewModel.offuscaImporto(getActivity(),
                                movimentiCartaResponse.getDisposizioniSospesi().getTotale())));
            } catch (Exception e) {
                e.printStackTrace();
                showErrorMessage(getString(R.string.ricarica_telefonica_errore_applicativo));
            }
            try {
                totPreautorizzati.setText(getResources().getString(
                        R.string.saldo_valoreprefix,
                        controllareViewModel.offuscaImporto(getActivity(),
                                movimentiCartaResponse.getDisposizioniPreautorizzate().getTotale())));
            } catch (Exception e) {
                e.printStackTrace();
                showErrorMessage(getString(R.string.ricarica_telefonica_errore_applicativo));
            }
        } else {
            dataSaldoContabile.setText(getResources().getString(
                    R.string.saldo_alprefix, Utils.getDataCorrenteFormattata()));
            dataSaldoDisponibile.setText(getResources().getString(
                    R.string.saldo_alprefix_oggi,
                    Utils.formattaData(controllareViewModel.dataOdierna())));
        }
    }

    /**
     * Prepaid detail rows: card number, titolare as a single string, expiry with dashes, and
     * stato. There is no IBAN or activation date. The balance and suspended-box handling matches
     * the credit card version.
     */
    public void aggiornaValoreCartaPrepagata(DettaglioCartaPrepagataResponse output,
                                             MovimentiCartaPrepagataResponse movimentiCartaPrepagataResponse) {
        if (output != null && movimentiCartaPrepagataResponse != null
                && movimentiCartaPrepagataResponse.getSaldi() != null) {

            mDettaglioButton.setText(R.string.saldo_dettagliocarta_btn);
            mDisponibilitaButton.setVisibility(View.GONE);

            lista = new ArrayList<>();
            lista.add(new RiepilogoKeyValues(getResources().getString(
                    R.string.dettaglio_carta_numeroCarta), output.getNumeroCarta()));
            lista.add(new RiepilogoKeyValues(getResources().getString(
                    R.string.dettaglio_carta_titolare), output.getTitolare()));
            Date dataScadenza = output.getDataScadenza();
            lista.add(new RiepilogoKeyValues(getResources().getString(
                    R.string.dettaglio_carta_dataScadenza),
                    new SimpleDateFormat(FORMAT_DATE).format(dataScadenza)));
            lista.add(new RiepilogoKeyValues(getResources().getString(
                    R.string.dettaglio_carta_stato), output.getStatoLabel(getActivity())));

            dataSaldoContabile.setText(getResources().getString(
                    R.string.saldo_alprefix, Utils.getDataCorrenteFormattata()));
            try {
                valoreTVContabile.setText(getResources().getString(
                        R.string.saldo_valoreprefix,
                        controllareViewModel.offuscaImporto(getActivity(),
                                movimentiCartaPrepagataResponse.getSaldi()
                                        .getSaldoContabile().getImporto())));
            } catch (Exception e) {
                e.printStackTrace();
                showErrorMessage(getString(R.string.ricarica_telefonica_errore_applicativo));
            }
            tipoSaldoDisponibile.setText(getResources().getString(R.string.saldo_disponibile));
            dataSaldoDisponibile.setVisibility(View.VISIBLE);
            dataSaldoDisponibile.setText(getResources().getString(
                    controllareViewModel.labelData(movimentiCartaPrepagataResponse.getSaldi()
                            .getSaldoDisponibile().getDataSaldo()),
                    Utils.formattaData(movimentiCartaPrepagataResponse.getSaldi()
                            .getSaldoDisponibile().getDataSaldo())));
            try {
                valoreTVDisponibile.setText(getResources().getString(
                        R.string.saldo_valoreprefix,
                        controllareViewModel.offuscaImporto(getActivity(),
                                movimentiCartaPrepagataResponse.getSaldi()
                                        .getSaldoDisponibile().getImporto())));
            } catch (Exception e) {
                e.printStackTrace();
                showErrorMessage(getString(R.string.ricarica_telefonica_errore_applicativo));
            }

            // A zero suspended total collapses the box to half height and centres the
            // pre-authorised row, exactly as for credit cards.
            if (movimentiCartaPrepagataResponse.getDisposizioniSospesi().getTotale()
                    .compareTo(BigDecimal.ZERO) == 0) {
                // Senza sospesi il box si riduce e i preautorizzati vengono centrati
                mBoxSospesi.getLayoutParams().height = (int) getResources()
                        .getDimension(R.dimen.box_sospesi_half_height);
                storeBoxSospesiHeight(true);
                RelativeLayout.LayoutParams preautorizzatiParams =
                        (RelativeLayout.LayoutParams) totPreautorizzati.getLayoutParams();
                preautorizzatiParams.addRule(RelativeLayout.CENTER_VERTICAL);
                totPreautorizzati.setLayoutParams(preautorizzatiParams);
                RelativeLayout.LayoutParams preautorizzatiLblParams =
                        (RelativeLayout.LayoutParams) totPreautorizzatiLbl.getLayoutParams();
                preautorizzatiLblParams.addRule(RelativeLayout.CENTER_VERTICAL);
                totPreautorizzatiLbl.setLayoutParams(preautorizzatiLblParams);
                totSospesiLbl.setVisibility(View.GONE);
                totSospesi.setVisibility(View.GONE);
                line.setVisibility(View.GONE);
            } else {
                try {
                    totSospesi.setText(getResources().getString(
                            R.string.saldo_valoreprefix,
                            controllareViewModel.offuscaImporto(getActivity(),
                                    movimentiCartaPrepagataResponse.getDisposizioniSospesi().getTotale())));
                } catch (Exception e) {
                    e.printStackTrace();
                    showErrorMessage(getString(R.string.ricarica_telefonica_errore_applicativo));
                }
            }
            try {
                totPreautorizzati.setText(getResources().getString(
                        R.string.saldo_valoreprefix,
                        controllareViewModel.offuscaImporto(getActivity(),
                                movimentiCartaPrepagataResponse.getDisposizioniPreautorizzate().getTotale())));
            } catch (Exception e) {
                e.printStackTrace();
                showErrorMessage(getString(R.string.ricarica_telefonica_errore_applicativo));
            }
        } else {
            dataSaldoContabile.setText(getResources().getString(
                    R.string.saldo_alprefix, Utils.getDataCorrenteFormattata()));
            dataSaldoDisponibile.setText(getResources().getString(
                    R.string.saldo_alprefix_oggi,
                    Utils.formattaData(controllareViewModel.dataOdierna())));
        }
    }

    /**
     * Totals appear only when at least one total is non-zero as a float; otherwise the
     * first-access layout replaces them. The bars are set only when the sum is positive. For
     * example, 300 and 100 pass 300 and 400 to percentage; 50 and -50 show the labels but leave
     * the bars at their previous values.
     */
    public void aggiornaValoreTotali(EntrateUscite entrateUscite) {
        if (entrateUscite != null
                && (Float.compare(entrateUscite.getTotaleEntrate().floatValue(), 0.0f) != 0
                || Float.compare(entrateUscite.getTotaleUscite().floatValue(), 0.0f) != 0)) {
            layoutTotaliContainer.setVisibility(View.VISIBLE);
            primoAccesso.setVisibility(View.GONE);
            try {
                totaleEntrate.setText(getResources().getString(
                        R.string.saldo_valoreprefix,
                        controllareViewModel.offuscaImporto(getActivity(), entrateUscite.getTotaleEntrate())));
            } catch (Exception e) {
                e.printStackTrace();
                showErrorMessage(getString(R.string.ricarica_telefonica_errore_applicativo));
            }
            try {
                totaleUscite.setText(getResources().getString(
                        R.string.saldo_valoreprefix,
                        controllareViewModel.offuscaImporto(getActivity(), entrateUscite.getTotaleUscite())));
            } catch (Exception e) {
                e.printStackTrace();
                showErrorMessage(getString(R.string.ricarica_telefonica_errore_applicativo));
            }
            if (entrateUscite.getTotaleEntrate().add(entrateUscite.getTotaleUscite())
                    .compareTo(BigDecimal.ZERO) > 0) {
                progressBarEntrate.settaProgress(TextSpanFormatter.percentage(
                        entrateUscite.getTotaleEntrate(),
                        entrateUscite.getTotaleEntrate().add(entrateUscite.getTotaleUscite())));
            }
            if (entrateUscite.getTotaleEntrate().add(entrateUscite.getTotaleUscite())
                    .compareTo(BigDecimal.ZERO) > 0) {
                progressBarUscite.settaProgress(TextSpanFormatter.percentage(
                        entrateUscite.getTotaleUscite(),
                        entrateUscite.getTotaleEntrate().add(entrateUscite.getTotaleUscite())));
            }
        } else {
            layoutTotaliContainer.setVisibility(View.GONE);
            primoAccesso.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Replaces whatever is in the functions container and records the transaction on the back
     * stack under the tag, so chiudiFragment can pop it; the container is made visible right after
     * commit is scheduled.
     */
    public void apriFragment(BaseDialogFragment fragment, String tag) {
        // CREO LA TRANSIZIONE PER APRIRE IL FRAGMENT
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction transazione = fragmentManager.beginTransaction();
        transazione.replace(R.id.fragment_container_funzioni, fragment, tag);
        transazione.addToBackStack(tag);
        transazione.commit();

        containerFunzioni.setVisibility(View.VISIBLE);
    }

    /**
     * Generic tag used for detail fragments opened without a specific name, such as the debit card
     * detail.
     */
    public void apriFragment(BaseDialogFragment fragment) {
        apriFragment(fragment, "tag");
    }

    /**
     * Pops the activity fragment manager's back stack when a function fragment is open, and logs
     * any failure. containerFunzioni is hidden in either case.
     */
    public void chiudiFragment() {
        try {
            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
            if (fragmentManager.findFragmentById(R.id.fragment_container_funzioni) != null)
                fragmentManager.popBackStack();
        } catch (Exception e) {
            Logger.errorWithTrace("ERRORE", e, ControllareFragment.class);
        }
        containerFunzioni.setVisibility(View.GONE);
    }

    /**
     * The info dialog's checkbox listener is attached only when the first-access info is enabled
     * and has not been shown yet.
     */
    public void gestisciInfoAccesso() {
        if (!controllareViewModel.isPrimoAccessoMostrato()
                && controllareViewModel.isPrimoAccessoAbilitato()) {
            infoDialog.shoWDialog.setOnCheckChangeListener(new CheckBoxListener(this));
        }
    }

    /**
     * Records one more return to this screen; an exception shows the generic application error
     * instead of propagating.
     */
    public void gestisciInfoSuggest() {
        try {
            controllareViewModel.registraNumeroRientri();
        } catch (Exception e) {
            e.printStackTrace();
            showErrorMessage(getString(R.string.ricarica_telefonica_errore_applicativo));
        }
    }

    /**
     * Dispatches on the selected item's type description. Debit cards and disposizioni have no
     * branch here; the debit detail is opened by updateUICartaDebito instead.
     */
    public void gotoDetail() {

        if (SelectorLevel2ItemType.CONTO.getDescription().equals(
                level2Selector.selectedItem.getTipo().getDescription()))
            apriDettagliConto();
        else if (SelectorLevel2ItemType.CARTA_PREPAGATA.getDescription().equals(
                level2Selector.selectedItem.getTipo().getDescription()))
            apriDettagliCartaPrepagata();
        else if (SelectorLevel2ItemType.CARTA.getDescription().equals(
                level2Selector.selectedItem.getTipo().getDescription()))
            apriDettagliCarta();
    }

    /**
     * Injection must happen before onCreateView, which calls the view model. The info dialog is
     * bound to the activity available at creation.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DaggerAppComponent.builder().viewModelModule(
                new ViewModelModule(this))
                .managerModule(new ManagerModule())
                .build()
                .inject(this);
        dataManager = HelperComponentImpl.builder().helperModule
                (new CoreModule()).build().dataManager();

        infoDialog = new InfoDialog(getActivity());
    }

    /**
     * Binds views, then scans the session's informativi. Each entry of a card type triggers the
     * matching view-model call for blockable cards, once per matching entry. A type with no entry
     * sets its enabled flag to false; a type that is present leaves the flag unchanged.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        mInflater = inflater;

        View contentView = inflater.inflate(R.layout.fragment_controllare, container, false);

        ButterKnife.bind(this, contentView);
        gestisciInfoAccesso();

        gestisciInfoSuggest();

        boolean carteContoPresenti = false;
        boolean carteDebitoPresenti = false;
        boolean cartePrepagatePresenti = false;

        for (int i = 0; i < UserSession.instance.services.getInformativi().size(); i++) {

            if (UserSession.instance.services.getInformativi().get(i).getTipo()
                    .equals("CARTE_CONTO")) {
                carteContoPresenti = true;
                controllareViewModel.richiamaCarteContoBloccabili(this);
            }
            if (UserSession.instance.services.getInformativi().get(i).getTipo()
                    .equals("CARTE_PREPAGATE")) {
                cartePrepagatePresenti = true;
                controllareViewModel
                        .richiamaCartePrepagateBloccabili(this);
            }
            if (UserSession.instance.services.getInformativi().get(i).getTipo()
                    .equals("CARTE_DEBITO")) {
                carteDebitoPresenti = true;
                controllareViewModel
                        .richiamaCarteDebitoBloccabili(this);
            }
        }
        // Senza informativi del tipo corrispondente il servizio resta disabilitato.
        if (!carteContoPresenti)
            UserSession.instance.accountCardsEnabled = carteContoPresenti;
        if (!carteDebitoPresenti)
            UserSession.instance.debitCardsEnabled = carteDebitoPresenti;
        if (!cartePrepagatePresenti)
            UserSession.instance.prepaidCardsEnabled = cartePrepagatePresenti;

        if (!(UserSession.instance.accountCardsEnabled || UserSession.instance.prepaidCardsEnabled
                || UserSession.instance.debitCardsEnabled)) {
            // Nessun servizio carte disponibile per l'utente
        }

        // Only when the fragment is visible to the user. If the selector holds exactly one item
        // and it is DISPOSIZIONE, only a scroll to the top is scheduled; otherwise willShow(true)
        // starts inizializza.
        if (getUserVisibleHint()) {

            // Local instance built separately from the field of the same name; only the sorted
            // selector items are read from it.
            UserSession dataManager = HelperComponentImpl.builder()
                    .helperModule(new CoreModule()).build().dataManager();

            // Se il menu di secondo livello ha un solo item di tipo
            // "Disposizione" non viene inizializzato il conto
            SelectorLevel2Item op = null;

            boolean disposizioneSelezionata = false;

            if (dataManager.getSecondarySortedItems() != null
                    && dataManager.getSecondarySortedItems().size() == 1) {
                op = dataManager.getSecondarySortedItems().get(0);
                disposizioneSelezionata = op.getTipo() == SelectorLevel2ItemType.DISPOSIZIONE;
            }
            if (disposizioneSelezionata)
                scrollToTotaliAsync();
            else
                willShow(true);
        }
        return contentView;
    }

    /**
     * Removes the fragment found by tag without touching the back stack; nothing happens when no
     * fragment has that tag.
     */
    public void chiudiFragment(String tag) {
        BaseDialogFragment fragment = (BaseDialogFragment) getActivity()
                .getSupportFragmentManager().findFragmentByTag(tag);
        if (fragment != null) {
            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
            FragmentTransaction transazione = fragmentManager.beginTransaction();
            transazione.remove(fragment);
            transazione.commit();
        }
    }

    /**
     * The card type defaults to the NC description when the selected card has no tipologia.
     * Provenienza 0 marks a credit card and 1 a prepaid card for the shared detail fragment.
     */
    private void apriDettagliCarta() {

        Bundle bundle = new Bundle();
        String tipoCartaConto = TipologiaCartaConto.NC.getDescription();
        if (controllareViewModel.getCartaContofromItem(controllareViewModel.getItemScelto()).getTipologiaCartaConto() != null)
            tipoCartaConto = controllareViewModel.getCartaContofromItem(
                    controllareViewModel.getItemScelto()).getTipologiaCartaConto().getDescription();
        bundle.putSerializable("dati_dettaglio_carta",
                new DettaglioCarta(lista, tipoCartaConto));
        bundle.putString("KEY_BUNDLE_TYPE",
                SelectorLevel2ItemType.CARTA.getDescription());
        bundle.putInt("provenienza", 0);
        ((LandingPageActivity) getActivity()).showDettagliFragment(DettaglioCartaFragment.newInstance(bundle));

    }

    /**
     * The type code defaults to NC. The bundle carries the whole debit detail plus the type, is
     * passed to newInstance and is also set as arguments, and the fragment opens in the functions
     * container rather than through the activity.
     */
    private void apriDettagliCartaDebito() {

        Bundle bundle = new Bundle();
        String tipoCarta = TipoCartaDebito.NC.getCode();

        if (controllareViewModel.getSaldoCartaDebitoScelto().getTipoCarta() != null)
            tipoCarta = controllareViewModel.getSaldoCartaDebitoScelto().getTipoCarta().getCode();

        DettaglioCarta dettaglioCartaDebito = new DettaglioCarta(lista, tipoCarta);
        bundle.putSerializable("CARTA_DEBITO_DETTAGLIO_EXTRA",
                controllareViewModel.getSaldoCartaDebitoScelto());
        bundle.putSerializable("TIPO_CARTA_DEBITO", dettaglioCartaDebito.getTipoCarta());
        DettaglioCartaDebitoFragment fragment = DettaglioCartaDebitoFragment.newInstance(bundle, this);
        fragment.setArguments(bundle);
        apriFragment(fragment);
    }

    private void apriDettagliCartaPrepagata() {

        Bundle bundle = new Bundle();
        String tipoCarta = TipologiaCartaPrepagata.NC.getDescription();
        if (controllareViewModel.getCartaPrepagatafromItem(controllareViewModel.getItemScelto()).getTipologiaCartaPrepagata() != null)
            tipoCarta = controllareViewModel.getCartaPrepagatafromItem(
                    controllareViewModel.getItemScelto()).getTipologiaCartaPrepagata().getDescription();
        bundle.putSerializable("dati_dettaglio_carta",
                new DettaglioCarta(lista, tipoCarta));
        bundle.putString("KEY_BUNDLE_TYPE",
                SelectorLevel2ItemType.CARTA_PREPAGATA.getDescription());
        bundle.putInt("provenienza", 1);
        ((LandingPageActivity) getActivity()).showDettagliFragment(DettaglioCartaFragment.newInstance(bundle));

    }

    /**
     * Account detail receives lista inside a Risultato and the selected account's idRapporto under
     * the ISC key.
     */
    private void apriDettagliConto() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("dati_dettaglio_conto", new Risultato(null, lista, null));
        bundle.putString("dati_dettaglio_conto_ISC",
                controllareViewModel.getContofromItem(controllareViewModel.getItemScelto()).getIdRapporto());
        ((LandingPageActivity) getActivity()).showDettagliFragment(DettaglioContoFragment.newInstance(bundle));
    }

    /**
     * Sums the visible parts of the buttons block. For example, with 48 px buttons, 8 px spacing
     * and a 120 px box, all visible gives 48 + 48 + 128 = 224; a GONE box adds nothing.
     */
    private int calculateButtonsBlockHeight() {
        int buttonHeight = (int) getResources().getDimension(R.dimen.controllare_function_button_height);
        int spaceBet = (int) getActivity().getResources().getDimension(R.dimen.controllare_buttons_block_space_between);
        int result = 0;

        if (mDettaglioButton.getVisibility() == View.VISIBLE) {
            result += buttonHeight;
        }

        if (mDisponibilitaButton.getVisibility() == View.VISIBLE) {
            result += buttonHeight;
        }

        if (mBoxSospesi.getVisibility() == View.VISIBLE) {
            result += mBoxSospesiHeight + spaceBet;
        }

        return result;
    }

    /**
     * Y offset where the buttons block ends, measured from the top: selector, collapsed box, two
     * gaps and the block. For example, 56 + 100 + 2*16 + 224 = 412.
     */
    private int calculateButtonsBottom() {
        int buttonsBlockHeight = calculateButtonsBlockHeight();

        int interspaceH = (int) getResources().getDimension(R.dimen.interspace_vertical_heterogeneous_elements);
        return (int) (mLevel2SelectorHeight + mSaldoContainerMinHeight + 2 * interspaceH + buttonsBlockHeight);
    }

    public final void disabilitaBottoni() {
        mDettaglioButton.setEnabled(false);
        mDisponibilitaButton.setEnabled(false);
    }

    /**
     * First link of the card chain. The progress dialog is shown, and the detail response goes
     * into settaSaldoCarta, whose result is handed to TotaleCartaAction with the same item. On
     * error, the buttons are disabled on the UI thread.
     */
    private void effettuaChiamataCarta(SelectorLevel2Item item) {
        showProgressDialog();
        controllareViewModel.getSaldoCarta(item).subscribe(
                new BPSSubscriber<DettaglioCartaResponse>(this, true) {


                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ControllareFragment.this.getActivity().runOnUiThread(
                                new DisabilitaBottoniRunnable(
                                        ControllareFragment.this));
                    }

                    @Override
                    public void onNext(DettaglioCartaResponse output) {
                        controllareViewModel
                                .settaSaldoCarta(output)
                                .subscribe(
                                        new TotaleCartaAction(ControllareFragment.this, item));
                    }
                });
    }

    /**
     * Debit cards stop after the detail: UpdateCartaDebitoAction receives the
     * settaSaldoCartaDebito result. On error, the buttons are disabled, the empty list is
     * installed and statiMovimenti is cleared, all inside onError itself.
     */
    private void effettuaChiamataCartaDebito(SelectorLevel2Item item) {
        showProgressDialog();

        controllareViewModel.getSaldoCartaDebito(item).subscribe(new BPSSubscriber<DettaglioCartaDebitoResponse>(this, true) {

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                disabilitaBottoni();
                riempiListaErrorCase();
                statiMovimenti = false;
            }

            @Override
            public void onNext(DettaglioCartaDebitoResponse output) {
                controllareViewModel
                       .settaSaldoCartaDebito(output)
                        .subscribe(
                                new UpdateCartaDebitoAction(ControllareFragment.this));

            }
        });
    }

    /**
     * Prepaid chain start: detail, then settaSaldoCartaPrepagata, then TotalePrepagataAction with
     * the item. On error, DisabilitaBottoniRunnableB runs on the UI thread.
     */
    private void effettuaChiamataCartaPrepagata(SelectorLevel2Item item) {
        showProgressDialog();

        controllareViewModel.getSaldoCartaPrepagata(item).subscribe(
                new BPSSubscriber<DettaglioCartaPrepagataResponse>(this, true) {


                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ControllareFragment.this.getActivity().runOnUiThread(
                                new DisabilitaBottoniRunnableB(
                                        ControllareFragment.this));
                    }

                    @Override
                    public void onNext(DettaglioCartaPrepagataResponse output) {
                        controllareViewModel
                                .settaSaldoCartaPrepagata(output)
                                .subscribe(
                                        new TotalePrepagataAction(ControllareFragment.this, item));
                    }
                });
    }

    /**
     * Account chain start, without an explicit progress dialog: detail, then settaSaldo, then
     * TotaleContoAction. On error, DisabilitaBottoniRunnableC runs on the UI thread.
     */
    private void effettuaChiamataConto(SelectorLevel2Item item) {


        controllareViewModel.getSaldo(item).subscribe(new BPSSubscriber<DettaglioContoResponse>(this, true, true) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ControllareFragment.this.getActivity().runOnUiThread(
                        new DisabilitaBottoniRunnableC(
                                ControllareFragment.this));
            }

            @Override
            public void onNext(DettaglioContoResponse output) {
                controllareViewModel.settaSaldo(
                        output).subscribe(
                        new TotaleContoAction(ControllareFragment.this, item));
            }
        });
    }

    /**
     * Last link of the card chain, observed on the main thread. On success, the movements are
     * stored and the card view redrawn; on error, null is stored and no redraw follows.
     */
    private void effettuaChiamataMovimentiCarta(SelectorLevel2Item item) {
        showProgressDialog();
        controllareViewModel.getMovimentiCarta(item)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BPSSubscriber<MovimentiCartaResponse>(
                        this, true) {

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        controllareViewModel
                                .recuperaListaMovimentiCarta(null);
                    }

                    @Override
                    public void onNext(final MovimentiCartaResponse output) {
                        controllareViewModel
                                .recuperaListaMovimentiCarta(output);
                        updateUICarta();
                    }
                });
    }

    /**
     * Prepaid movements are fetched with getMovimentiCartaPrepagataOld; success stores them and
     * redraws, and error stores null.
     */
    private void effettuaChiamataMovimentiCartaPrepagata(SelectorLevel2Item item) {
        showProgressDialog();
        controllareViewModel.getMovimentiCartaPrepagataOld(item)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BPSSubscriber<MovimentiCartaPrepagataResponse>(
                        this, true) {

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        controllareViewModel
                                .recuperaListaMovimentiCartaPrepagata(null);
                    }

                    @Override
                    public void onNext(final MovimentiCartaPrepagataResponse output) {
                        controllareViewModel
                                .recuperaListaMovimentiCartaPrepagata(output);
                        updateUICartaPrepagata();
                    }
                });
    }

    /**
     * Hides the suggestion container while account movements load; updateUIConto shows it again
     * after a successful response.
     */
    private void effettuaChiamataMovimentiConto(SelectorLevel2Item item) {
        LandingPageActivity.class.cast(getActivity()).toggleSuggestContainer(false);
        controllareViewModel.getMovimentiOld(item)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BPSSubscriber<MovimentiContoResponse>(
                        this, true, true) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        controllareViewModel
                                .recuperaListaMovimenti(null);
                    }

                    @Override
                    public void onNext(final MovimentiContoResponse output) {
                        controllareViewModel
                                .recuperaListaMovimenti(output);
                        updateUIConto();
                    }
                });
    }

    /**
     * Prepaid totals come from the first-page call. Only success continues to the movements call;
     * an error stores null totals and ends the chain.
     */
    public final void effettuaChiamataTotaleEntrataUsciteCartaPrepagata(SelectorLevel2Item item) {
        showProgressDialog();
        controllareViewModel.getMovimentiCartaPrepagataFirstPage(item)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BPSSubscriber<TotaleEntrateUsciteCartaPrepagataResponse>(
                        this, true) {

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        controllareViewModel
                                .recuperaTotaleEntrateUsciteCartaPrepagata(null);
                    }

                    @Override
                    public void onNext(TotaleEntrateUsciteCartaPrepagataResponse output) {
                        controllareViewModel
                                .recuperaTotaleEntrateUsciteCartaPrepagata(output);
                        effettuaChiamataMovimentiCartaPrepagata(item);
                    }
                });
    }

    /**
     * Card totals step: success stores them and chains to effettuaChiamataMovimentiCarta for the
     * same item; an error stores null and stops.
     */
    public final void effettuaChiamataTotaleEntrateUsciteCarta(SelectorLevel2Item item) {

        controllareViewModel.getMovimentiCartaFirstPage(item)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BPSSubscriber<TotaleEntrateUsciteCartaResponse>(
                        this, true, true) {

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        controllareViewModel
                                .recuperaTotaleEntrateUsciteCarta(null);
                    }

                    @Override
                    public void onNext(TotaleEntrateUsciteCartaResponse output) {
                        controllareViewModel
                                .recuperaTotaleEntrateUsciteCarta(output);
                        effettuaChiamataMovimentiCarta(item);
                    }
                });
    }

    /**
     * Account totals come from getMovimenti. Success stores them and continues to the account
     * movements call; an error stores null and the chain ends there.
     */
    public final void effettuaChiamataTotaleEntrateUsciteConto(SelectorLevel2Item item) {

        controllareViewModel.getMovimenti(item)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BPSSubscriber<TotaleEntrateUsciteContoResponse>(
                        this, true, true) {

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        controllareViewModel
                                .recuperaTotaleEntrateUsciteConto(null);
                    }

                    @Override
                    public void onNext(TotaleEntrateUsciteContoResponse output) {
                        controllareViewModel
                                .recuperaTotaleEntrateUsciteConto(output);
                        effettuaChiamataMovimentiConto(item);
                    }
                });
    }

    /**
     * Loads the next account page for the chosen item. The page is first merged into the view
     * model, then either paging stops on an empty page or the page's rows go to the adapter.
     */
    private void gestisciCallbackIncrementoMovimenti(final ControllareRecyclerAdapter<Movimento> adapter) {
        controllareViewModel.getMovimentiOld(
                controllareViewModel.getItemScelto())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BPSSubscriber<MovimentiContoResponse>(
                        this, true, true) {

                    @Override
                    public void onNext(final MovimentiContoResponse output) {
                        controllareViewModel
                                .incrementaMovimenti(output);

                        if (output.getMovimenti().isEmpty()) {
                            adapter.setCallbackBottomReached(null);
                        } else {
                            adapter.setValues(output.getMovimenti());
                        }
                    }
                });
    }

    /**
     * Card paging, same flow with a progress dialog: incrementaMovimentiCarta, then stop on an
     * empty page or pass the rows on.
     */
    private void gestisciCallbackIncrementoMovimentiCarta(
            final ControllareRecyclerAdapter<MovimentoCarta> adapter) {
        showProgressDialog();
        controllareViewModel.getMovimentiCarta(
                controllareViewModel.getItemScelto())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BPSSubscriber<MovimentiCartaResponse>(
                        this, true) {
                    @Override
                    public void onNext(final MovimentiCartaResponse output) {
                        controllareViewModel
                                .incrementaMovimentiCarta(output);
                        if (output.getMovimenti().isEmpty()) {
                            adapter.setCallbackBottomReached(null);
                        } else {
                            adapter.setValues(output.getMovimenti());
                        }
                    }
                });

    }

    /**
     * Prepaid paging through the old-style call, with the same stop-on-empty rule.
     */
    private void gestisciCallbackIncrementoMovimentiPrepagata(
            final ControllareRecyclerAdapter<MovimentoCartaPrepagata> adapter) {
        showProgressDialog();
        controllareViewModel.getMovimentiCartaPrepagataOld(
                controllareViewModel.getItemScelto())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BPSSubscriber<MovimentiCartaPrepagataResponse>(
                        this, true) {

                    @Override
                    public void onNext(final MovimentiCartaPrepagataResponse output) {
                        controllareViewModel
                                .incrementaMovimentiCartaPrepagata(output);
                        if (output.getMovimenti().isEmpty()) {
                            adapter.setCallbackBottomReached(null);
                        } else {
                            adapter.setValues(output.getMovimenti());
                        }
                    }
                });
    }

    private void initObfuscationPlaceholderContainer() {
        initObfuscationPlaceholderContainer(getHomeObfuscationStatus() && !isElencoDisposizioniActive());
    }

    private void initObfuscationPlaceholderContainer(boolean homeObfuscationStatus) {
        mIsHomeObfuscated = homeObfuscationStatus;

        if (mIsHomeObfuscated) {
            int containerH = (int) mDisplayHeight;
            ViewGroup.LayoutParams params = mObfuscationPlaceholderContainer.getLayoutParams();
            params.height = containerH;
            mObfuscationPlaceholderContainer.setLayoutParams(params);
            mObfuscationPlaceholderContainer.setVisibility(View.VISIBLE);
            primoAccesso.setVisibility(View.INVISIBLE);
            layoutTotaliContainer.setVisibility(View.INVISIBLE);

            ImageView image = (ImageView) mObfuscationPlaceholderContainer.findViewById(R.id.placeholder_image);
            image.setImageResource(R.drawable.ic_controllare_obf_ph);

            level2SelectorContainer.setAlpha(mNormalizedScrollDependentAlphaValue);
            if (mNormalizedScrollDependentAlphaValue < 1.00f) {
                level2SelectorContainer.setClickable(false);
                level2SelectorContainer.setFocusable(false);
            }

            level2Selector.setDividerVisibility(true);
            mSaldoContainer.setVisibility(View.INVISIBLE);
        } else {
            level2Selector.setDividerVisibility(false);
            level2SelectorContainer.setAlpha(1.00f);
            level2SelectorContainer.setFocusable(true);
            mObfuscationPlaceholderContainer.setVisibility(View.GONE);
            mSaldoContainer.setVisibility(View.VISIBLE);
        }

        initRecyclerMessageView();
        setupAnimMeasures();
        scrollToTotaliAsync();
    }

    /**
     * Inflates a fresh buttons block on each call, so button, box, label and tooltip references
     * always point at the newest block. Adapters created later receive it through
     * setRecyclerButtonsView.
     */
    private void initRecyclerButtonsView() {
        mRecyclerButtonsView = mInflater.inflate(R.layout.controllare_buttons_block,
                mRecycler,
                false);
        mDettaglioButton = mRecyclerButtonsView.findViewById(R.id.dettaglio_btn);
        mDisponibilitaButton = mRecyclerButtonsView.findViewById(R.id.disponibilita_btn);

        mDettaglioButton.setOnClickListener(v -> gotoDetail());

        mDisponibilitaButton.setOnClickListener(v -> gotoDisponibilita());

        mBoxSospesi = mRecyclerButtonsView.findViewById(R.id.box_totali_carta);
        totSospesiLbl = mRecyclerButtonsView.findViewById(R.id.tot_spesi_lbl);
        totSospesi = mRecyclerButtonsView.findViewById(R.id.tot_spesi);

        line = mRecyclerButtonsView.findViewById(R.id.linea_separazione);

        totPreautorizzatiLbl = mRecyclerButtonsView.findViewById(R.id.tot_preautorizzati_lbl);
        totPreautorizzati = mRecyclerButtonsView.findViewById(R.id.tot_preautorizzati);

        tooltipBarWidget = mRecyclerButtonsView.findViewById(R.id.tooltipBarWidget);
        tooltipBarWidget.hideGroups();
        tooltipBarWidget.setTooltipType(controllareViewModel.isContoCorrente(), true);
        tooltipBarWidget.setFiltroClickListener(startFiltriMovimenti());
    }

    /**
     * A blank header as tall as the display: the first list row starts a full screen down, and
     * scrolling reveals the buttons under the balance box.
     */
    private void initRecyclerTransparentHeader() {
        mRecyclerHeaderView = new View(getActivity());
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, (int) mDisplayHeight);
        mRecyclerHeaderView.setLayoutParams(params);

    }

    /**
     * Registers the fragment as scroll callback of the observable recycler; all scroll-driven
     * visuals start from here.
     */
    private void initRecyclerView() {
        // Inizializzo il recycler manager
        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        mRecycler.setLayoutManager(llm);
        mRecycler.setScrollViewCallbacks(this);
    }

    private void itemSelectedDisposizione() {
        initObfuscationPlaceholderContainer(false);
        mDisponibilitaButton.setVisibility(View.GONE);
        apriFragment(ElencoDisposizioniFragment.newInstance(this), ElencoDisposizioniFragment.class.getSimpleName());
    }

    /**
     * Return a new instance of ControllareFragment
     *
     * @return instance
     */
    public static ControllareFragment newInstance() {
        return new ControllareFragment();
    }

    public static ControllareFragment newInstance(String errorMessage) {
        final ControllareFragment fragment = new ControllareFragment();

        final Bundle args = new Bundle();
        args.putString(KEY_BUNDLE_ERROR_MESSAGE, errorMessage);
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Rejects any host that is not a ScrollEventListener with IllegalArgumentException, because
     * scroll changes are forwarded to it.
     */
    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        if (!(activity instanceof ScrollEventListener)) {
            throw new IllegalArgumentException(ILLEGAL_ARGUMENT_EXCEPTION);
        }
        mExternalObservableScrollViewCallbacks = (ScrollEventListener) activity;
    }

    /**
     * Returns true on every call.
     */
    @Override
    public boolean onBackPressed() {
        return true;
    }

    @Override
    public void onDownMotionEvent() {
    }

    @Override
    public void onPause() {
        scrollToTotaliAsync();
        try {
            getActivity().unregisterReceiver(broadcastReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onPause();
    }

    /**
     * Register a BroadCastReceiver to manage INTENT_OBFUSCATE
     */
    @Override
    public void onResume() {
        super.onResume();

        final IntentFilter filter = new IntentFilter("INTENT_OBFUSCATE");
        broadcastReceiver = new BroadcastReceiver() {

            // Each aggiorna method writes only date labels when its cached responses are absent,
            // so all three can run whatever item is selected. Totals are redrawn only for the
            // selected type, and the placeholder state is applied last.
            @Override
            public void onReceive(Context context, Intent intent) {
                aggiornaValore(controllareViewModel.getSaldoScelto(),
                        controllareViewModel.getMovimentiContoResponse());
                aggiornaValoreCarta(controllareViewModel.getSaldoCartaScelto(),
                        controllareViewModel.getMovimentiCartaResponse());
                aggiornaValoreCartaPrepagata(controllareViewModel.getSaldoCartaPrepagataScelto(),
                        controllareViewModel.getMovimentiCartaPrepagataResponse());

                if (level2Selector.selectedItem.getTipo().getDescription()
                        .equals(SelectorLevel2ItemType.CONTO.getDescription())) {
                    if (controllareViewModel.getTotaleEntrateUsciteContoResponse() != null)
                        aggiornaValoreTotali(controllareViewModel
                                .getTotaleEntrateUsciteContoResponse()
                                .getEntrateUscite());
                } else if (level2Selector.selectedItem.getTipo().getDescription()
                        .equals(SelectorLevel2ItemType.CARTA.getDescription())) {
                    if (controllareViewModel.getTotaleEntrateUsciteCartaResponse() != null)
                        aggiornaValoreTotali(controllareViewModel
                                .getTotaleEntrateUsciteCartaResponse()
                                .getEntrateUscite());
                } else if (level2Selector.selectedItem.getTipo().getDescription()
                        .equals(SelectorLevel2ItemType.CARTA_PREPAGATA.getDescription())) {
                    if (controllareViewModel.getTotaleEntrateUsciteCartaPrepagataResponse() != null)
                        aggiornaValoreTotali(controllareViewModel
                                .getTotaleEntrateUsciteCartaPrepagataResponse()
                                .getEntrateUscite());
                }

                initObfuscationPlaceholderContainer();
            }
        };

        getActivity().registerReceiver(broadcastReceiver, filter);
    }

    /**
     * Same forwarding as the first step of onScrollChanged, for callers that need to notify the
     * host without moving local views.
     */
    public void dispatchOnScrollToExternalCallbacks(int scrollY, boolean firstScroll,
                                                    boolean dragging, ScrollState scrollState) {
        if (mExternalObservableScrollViewCallbacks != null) {
            mExternalObservableScrollViewCallbacks.onScrollChanged(scrollY,
                    firstScroll, dragging, scrollState);
        }
    }

    /**
     * The selector moves up with the scroll but never beyond the tab height: with tabs of 48,
     * scrollY 30 gives -30 and scrollY 100 gives -48.
     */
    @Override
    public void onScrollChanged(int scrollY, boolean firstScroll,
                                boolean dragging, ScrollState scrollState) {
        if (mExternalObservableScrollViewCallbacks != null) {
            mExternalObservableScrollViewCallbacks.onScrollChanged(scrollY,
                    firstScroll, dragging, scrollState);
        }

        // LEVEL 2 SELECTOR TRANSLATION CALCULATION
        float level2SelectorTranslationY = ScrollMath.clamp(-scrollY,
                -mTabHeight, Float.MAX_VALUE);
        ViewHelper.setTranslationY(level2Selector,
                level2SelectorTranslationY);

        // SLIDING BACKGROUND AND OUTSIDE RECYCLER BUTTONS CONTAINER
        // TRANSLATION CALCULATION
        // LOCATION CHECK
        final int[] loc = new int[2];

        // The box bottom is taken at its maximum height. Once the buttons block's top reaches it
        // and no link point exists yet, the current scrollY becomes the link point.
        mSaldoContainer.getLocationOnScreen(loc);
        int bottomSaldoContainer = (int) (loc[1] + mSaldoContainerMaxHeight);

        mRecyclerButtonsView.getLocationOnScreen(loc);
        int topRecyclerButtonsContainer = loc[1];
        boolean buttonsAndTotaliAreOverlapped = topRecyclerButtonsContainer <= bottomSaldoContainer;
        if (mLinkPoint == Integer.MAX_VALUE && buttonsAndTotaliAreOverlapped) {
            mLinkPoint = scrollY;
        }

        float slidingTranslationY = 0;

        // Past the link point, the background follows the scroll offset by the tabs: with link 600
        // and tabs 48, scrollY 700 gives -148. The clamp's lower bound equals the value, so only
        // the upper bound could apply.
        if (scrollY > mLinkPoint) {
            if (mLinkPoint == Integer.MAX_VALUE) {
                mLinkPoint = scrollY;
            }
            float postTransl = -scrollY - mTabHeight + mLinkPoint;
            slidingTranslationY = ScrollMath.clamp(postTransl, postTransl,
                    Float.MAX_VALUE);
        } else {
            slidingTranslationY = ScrollMath.clamp(-scrollY, -mTabHeight,
                    Float.MAX_VALUE);
        }

        ViewHelper.setTranslationY(mSlidingBackgroundContainer, slidingTranslationY);

        mNormalizedScrollDependentAlphaValue = normalize(scrollY);

        if (mIsHomeObfuscated) {
            level2SelectorContainer.setAlpha(mNormalizedScrollDependentAlphaValue);
            if (mNormalizedScrollDependentAlphaValue < 1.00f) {
                level2SelectorContainer.setClickable(false);
                level2SelectorContainer.setFocusable(false);
            } else {
                level2SelectorContainer.setFocusable(true);
            }
        }

        // Totals fade opposite to the selector: fully visible at the top and transparent at the
        // link point.
        containerTotali.setAlpha(1.00f - normalize(scrollY));

        // Distance left to the link point, which shrinks the text and the box as it falls. For
        // example, with link 600, scrollY 150, max 40 px and min 20 px, the size is
        // (450-600)*(20/600)+40 = 35 px. The clamps keep both within their bounds.
        float tmpNormalizedScrollDependetValue = mLinkPoint - scrollY;

        float valoreNormalizzatoSaldo = normalize(
                tmpNormalizedScrollDependetValue, mSaldoTextSizeMax,
                mSaldoTextSizeMin);

        float textSize = ScrollMath.clamp(valoreNormalizzatoSaldo, mSaldoTextSizeMin, mSaldoTextSizeMax);
        valoreTVContabile.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);

        float valoreNormalizzatoH = normalize(tmpNormalizedScrollDependetValue, mSaldoContainerMaxHeight, mSaldoContainerMinHeight);

        float h = ScrollMath.clamp(valoreNormalizzatoH, mSaldoContainerMinHeight, mSaldoContainerMaxHeight);

        mSaldoContainer.getLayoutParams().height = (int) h;

        // The divider hides only when amounts are visible and the list has not passed the link
        // point.
        int dividerVisibility = View.VISIBLE;
        if (!mIsHomeObfuscated && scrollY <= mLinkPoint) {
            dividerVisibility = View.GONE;
        }
        mSelectorDivider.setVisibility(dividerVisibility);

        // The placeholder scrolls one-to-one with the list.
        ViewHelper.setTranslationY(mObfuscationPlaceholderContainer, -scrollY);
    }

    @Override
    public void onStopScrolling(int scrollY, ScrollState scrollState) {
    }

    /**
     * Snapping waits 50 ms after the gesture ends. UP snaps forward to the link point and DOWN
     * back to the top; a null or other state does nothing.
     */
    @Override
    public void onUpOrCancelMotionEvent(final ScrollState scrollState) {
        if (scrollState != null) {
            mHandler.postDelayed(() -> {
                switch (scrollState) {
                    case UP:
                        caseUp();
                        break;
                    case DOWN:
                        caseDown();
                        break;
                }

            }, 50);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Resource dimensions are stored before any layout-dependent work; the error argument is
        // shown once the view exists.
        storeStaticDimens();

        mSelectorDivider = level2Selector.findViewById(R.id.selector_divider);
        progressView = view.findViewById(R.id.progressView);

        final String errorMessage = getArguments() != null
                ? getArguments().getString(KEY_BUNDLE_ERROR_MESSAGE, null) : null;
        if (Utils.isNotEmpty(errorMessage)) {
            showErrorMessage(errorMessage);
        }
    }

    public void refreshRapporti() {
        controllareViewModel.refreshRapporti(this);
    }

    public void resetLevel2SelectorPosition() {
        ViewHelper.setTranslationY(level2Selector, 0.0f);
    }

    /**
     * Null-checked because it is called from delayed handler posts.
     */
    public void scrollToTotali() {
        if (mRecycler != null) {
            mRecycler.smoothScrollToPosition(0);
        }
    }

    public void scrollToTotaliAsync() {
        mHandler.postDelayed(this::scrollToTotali, 50);
    }

    /**
     * Runs the scroll handler as if at offset 0 to reset every scroll-dependent visual, without
     * moving the recycler itself.
     */
    public void scrollToTotaliImmediate() {
        onScrollChanged(0, true, false, ScrollState.UP);
    }

    public void setElencoDisposizioniActive(boolean elencoDisposizioniActive) {
        mElencoDisposizioniActive = elencoDisposizioniActive;
    }

    public void setup() {
        initRecyclerView();
        initRecyclerTransparentHeader();
        initRecyclerButtonsView();
        initRecyclerMessageView();

        placeSlidingBackgroundLayout();
        initObfuscationPlaceholderContainer();
        setupAnimMeasures();

        setupLevel2SelectorSelectionCallback();
    }

    /**
     * Neither card type shown: account or debit. Debit uses the card label, hides disponibilità,
     * totals and the list, and shows the box. The account case shows disponibilità and hides the
     * box. Both card types show the box and hide disponibilità.
     */
    public void showSaldoTotaliContainer() {
        if (!mIsHomeObfuscated) {
            mSaldoContainer.setVisibility(View.VISIBLE);
        }

        if (!controllareViewModel.getItemScelto().getTipo().getDescription()
                .equals(SelectorLevel2ItemType.CARTA.getDescription())
                && !controllareViewModel.getItemScelto().getTipo().getDescription()
                .equals(SelectorLevel2ItemType.CARTA_PREPAGATA.getDescription())) {
            mDettaglioButton.setText(R.string.saldo_dettaglioconto_btn);
            mDisponibilitaButton.setVisibility(View.VISIBLE);

            // The static type of getLayoutParams selects the constructor that copies only width
            // and height, so the button's margins and weight are reset.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(mDettaglioButton.getLayoutParams());
            mDettaglioButton.setLayoutParams(params);

            mBoxSospesi.setVisibility(View.GONE);
            mRecyclerButtonsView.setVisibility(View.VISIBLE);
            mRecycler.setVisibility(View.VISIBLE);
            if (controllareViewModel.getItemScelto().getTipo().getDescription()
                    .equals(SelectorLevel2ItemType.CARTA_DEBITO.getDescription())) {
                mDettaglioButton.setText(R.string.saldo_dettagliocarta_btn);
                mDisponibilitaButton.setVisibility(View.GONE);
                containerTotali.setVisibility(View.GONE);
                mBoxSospesi.setVisibility(View.VISIBLE);
                mRecycler.setVisibility(View.GONE);

            } else {
                mDettaglioButton.setText(R.string.saldo_dettaglioconto_btn);
                mDisponibilitaButton.setVisibility(View.VISIBLE);
                mBoxSospesi.setVisibility(View.GONE);
            }
        } else {
            mDettaglioButton.setText(R.string.saldo_dettagliocarta_btn);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(mDettaglioButton.getLayoutParams());
            mDettaglioButton.setLayoutParams(params);

            mDisponibilitaButton.setVisibility(View.GONE);
            mBoxSospesi.setVisibility(View.VISIBLE);
        }
    }

    public void showWhiteBackGround(boolean i) {
        layoutWhiteCalling
                .setVisibility(i ? View.VISIBLE : View.GONE);
    }

    /**
     * Scrolling to the top is scheduled even when the fragment is hidden; only showing it runs
     * inizializza.
     */
    @Override
    public void willShow(boolean show) {
        scrollToTotaliAsync();
        if (!show)
            return;

        inizializza();
    }

    public float getDisplayHeight() {
        return mContainerMovimenti.getMeasuredHeight();
    }

    public Level2Selector getLevel2Selector() {
        return level2Selector;
    }

    public int getLevel2SelectorHeight() {
        return (int) mLevel2SelectorHeight;
    }

    public int getListaRapportiSize() {
        return controllareViewModel.getListaRapportiSize();
    }

    public float getTabHeight() {
        return mTabHeight;
    }

    @Override
    public String getTagText() {
        return null;
    }

    /**
     * Restores placeholder texts and zero progress, empties the current adapter and closes any
     * open function fragment; every updateUI method calls it first.
     */
    public void clearView() {
        dataSaldoContabile.setText(getResources().getString(R.string.saldo_al, Utils.getDataCorrenteFormattata()));
        valoreTVContabile.setText(getResources().getString(R.string.saldo_valore));
        dataSaldoDisponibile.setText(getResources().getString(R.string.saldo_al, Utils.getDataCorrenteFormattata()));
        valoreTVDisponibile.setText(getResources().getString(R.string.saldo_valore));
        totaleEntrate.setText("-");
        totaleUscite.setText("-");
        progressBarEntrate.settaProgress(0);
        progressBarUscite.settaProgress(0);
        totPreautorizzati.setText(getResources().getString(R.string.saldo_valore));
        totSospesi.setText(getResources().getString(R.string.saldo_valore));
        clearViewMovimenti();
        chiudiFragment();
    }

    public void clearViewMovimenti() {
        final ControllareRecyclerAdapter<?> adapter =  (ControllareRecyclerAdapter<?>) mRecycler.getAdapter();
        if (adapter != null) {
            adapter.clear();
        }
    }

    /**
     * Opens the availability screen for the selected account through the activity.
     */
    public void gotoDisponibilita() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("dati_disponibilita",
                controllareViewModel.getContofromItem(
                        controllareViewModel.getItemScelto()));
        ((LandingPageActivity) getActivity()).showDettagliFragment(DisponibilitaContoFragment.newInstance(bundle));
    }

    public void initRecyclerMessageView() {
        if (mRecyclerMessageView == null) {
            mRecyclerMessageView = mInflater.inflate(R.layout.fragment_controllare_no_movimenti,
                    mRecycler,
                    false);
        }

        int buttonsTopY = calculateButtonsBottom();

        if (mBoxSospesi.getVisibility() == View.GONE) {
            buttonsTopY -= mBoxSospesiHeight;
        }

        int height = mIsHomeObfuscated ? (int) (getDisplayHeight() - mLevel2SelectorHeight) : (int) (getDisplayHeight() - buttonsTopY);

        mRecyclerMessageView.setVisibility(View.VISIBLE);
        ViewGroup.LayoutParams params = mRecyclerMessageView.getLayoutParams();
        params.height = height;
        mRecyclerMessageView.setLayoutParams(params);
    }

    public LandingPageActivity getHostActivity() {
        return (LandingPageActivity) getActivity();
    }

    /**
     * The view model receives both containers before inizializzaConto. Success and error both wait
     * for the next layout of the balance box, run setupMeasures once and remove their listener;
     * only success then selects the emitted item. Error messages are suppressed.
     */
    public void inizializza() {

        BPSSubscriber<SelectorLevel2Item> inizializzaFragment = new BPSSubscriber<SelectorLevel2Item>(
                this, true, true) {
            @Override
            public void onError(Throwable o) {
                super.onError(o);
                mSaldoContainer.getViewTreeObserver()
                        .addOnGlobalLayoutListener(
                                new ViewTreeObserver.OnGlobalLayoutListener() {
                                    @Override
                                    public void onGlobalLayout() {
                                        setupMeasures();

                                        mSaldoContainer
                                                .getViewTreeObserver()
                                                .removeOnGlobalLayoutListener(
                                                        this);
                                    }
                                });
            }

            @Override
            public void onNext(final SelectorLevel2Item output) {

                mSaldoContainer.getViewTreeObserver()
                        .addOnGlobalLayoutListener(
                                new ViewTreeObserver.OnGlobalLayoutListener() {

                                    @Override
                                    public void onGlobalLayout() {
                                        setupMeasures();

                                        mSaldoContainer
                                                .getViewTreeObserver()
                                                .removeOnGlobalLayoutListener(
                                                        this);
                                        itemSelected(output);
                                    }
                                });
            }
        };
        inizializzaFragment.setShowMessageOnError(false);

        if (controllareViewModel != null) {
            controllareViewModel
                    .setSlidingBackgroundContainer(mSlidingBackgroundContainer);
            controllareViewModel
                    .setContainerMovimenti(mContainerMovimenti);
            controllareViewModel
                    .inizializzaConto().subscribe(
                    inizializzaFragment);
        }
    }

    public boolean isElencoDisposizioniActive() {
        return mElencoDisposizioniActive;
    }

    /**
     * The white layer stays until an updateUI method hides it. The buttons block is re-inflated
     * before dispatch so the per-type methods bind the new buttons. Unknown types only clear the
     * disposizioni flag.
     */
    public void itemSelected(SelectorLevel2Item item) {
        showWhiteBackGround(true);
        controllareViewModel.selezionaItem(item).subscribe(
                new Action1<SelectorLevel2Item>() {

                    @Override
                    public void call(final SelectorLevel2Item k) {
                        level2Selector.updateDescription(k);
                        initRecyclerButtonsView();
                        if (k.getTipo().getDescription()
                                .equals(SelectorLevel2ItemType.CONTO.getDescription())) {
                            setElencoDisposizioniActive(false);
                            itemSelectedConto(k);
                        } else if (k.getTipo().getDescription()
                                .equals(SelectorLevel2ItemType.CARTA.getDescription())) {
                            setElencoDisposizioniActive(false);
                            itemSelectedCarta(k);
                        } else if (k.getTipo().getDescription()
                                .equals(SelectorLevel2ItemType.CARTA_DEBITO.getDescription())) {
                            setElencoDisposizioniActive(false);
                            itemSelectedCartaDebito(k);
                        } else if (k.getTipo().getDescription()
                                .equals(SelectorLevel2ItemType.CARTA_PREPAGATA.getDescription())) {
                            setElencoDisposizioniActive(false);
                            itemSelectedCartaPrepagata(k);
                        } else if (k.getTipo().getDescription()
                                .equals(SelectorLevel2ItemType.DISPOSIZIONE.getDescription())) {
                            setElencoDisposizioniActive(true);
                            itemSelectedDisposizione();
                        } else {
                            setElencoDisposizioniActive(false);
                        }
                    }
                });

        // Resets the scroll visuals and hides the tooltip groups as part of every selection.
        onScrollChanged(0, true, false, ScrollState.UP);
        tooltipBarWidget.hideGroups();
    }

    /**
     * Footer spacing is computed from the rows: 5 rows of 64 px with 8 px gaps give 320 + 32 =
     * 352. This total and the buttons bottom go to a posted runnable that sets the last item's
     * margin.
     */
    public void manageFooter(final ControllareRecyclerAdapter adapter, int numberOfElements) {
        int spaceBottom = calculateButtonsBottom();
        int elementsHeight = (int) (numberOfElements * getResources().getDimension(R.dimen.controllare_list_item_height));
        int spaceBet = (numberOfElements - 1) * (int) getResources().getDimension(R.dimen.interspace_vertical_elements);
        int cumulativeHeight = elementsHeight + spaceBet;

        mHandler.post(new LastItemMarginRunnable(this, cumulativeHeight, spaceBottom, adapter));
    }
}
