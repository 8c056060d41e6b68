/*
 * Hosts a screen of investment reports: a pie chart, a horizontal strip of investment labels, a
 * collapsible list for picking a report, and a container whose child fragment is swapped for the
 * chosen report type. onCreate builds the view model through the DI component and passes this
 * fragment as both the selection view and the loader, so the view model calls back into the load,
 * toggle and list-received methods here. onCreateView binds the layout, and it must run before any
 * callback touches mBinding. The selector and child-label views are looked up only in
 * onViewCreated. A broadcast receiver registered in onStart and removed in onStop refreshes the
 * placeholder view.
 */
package it.bps.scrigno.features.jalvelix;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.google.android.material.appbar.AppBarLayout;

import it.bps.scrigno.entities.jalvelix.FondiRapportiSelectViewModel;
import it.bps.scrigno.entities.jalvelix.InvestmentLabel;
import it.bps.scrigno.features.jalvelix.adapters.FondiRapportiAdapter;
import it.bps.scrigno.features.jalvelix.adapters.InvestmentsAdapter;
import it.bps.scrigno.features.jalvelix.contodideposito.ContiDepositoFragment;
import it.bps.scrigno.features.jalvelix.depositotitoli.DepositoTitoliFragment;
import it.bps.scrigno.features.jalvelix.gestionepatrimoniale.GestionePatrimonialeFragment;
import it.bps.scrigno.features.jalvelix.gestionepatrimoniale.titolodetail.GestionePatrimonialeMultilineaFragment;
import it.bps.scrigno.helpers.features.BaseDialogFragment;
import it.bps.scrigno.helpers.ui.tooltip.ToolTipLayout;
import it.bps.scrigno.helpers.utils.Utils;
import it.popso.SCRIGNOapp.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import app.databinding.AbstractJalveLixBinding;
import app.jalvelix.presenter.JalveLixLoader;
import app.jalvelix.presenter.RapportoSelectionView;
import app.data.UserPreferences;
import app.data.UserSession;
import app.di.CoreModule;
import app.di.DaggerAppComponent;
import it.bps.scrigno.helpers.dependency.ViewModelModule_ProvideJalveLixViewModelFactory;
import app.di.HelperComponentImpl;
import app.di.ViewModelModule;
import app.core.beneficiario.detail.ValidationException;
import app.core.dispositive.scroll.ScrollEventListener;
import app.core.tooltip.ToolTipContainer;
import app.core.util.TextSpanFormatter;
import app.ui.text.FontCache;

public class JalveLixFragment extends BaseDialogFragment implements RapportoSelectionView, JalveLixLoader {

    /**
     * Arguments key for an error message; newInstance(String) stores it and onViewCreated shows it
     * when it is non-empty.
     */
    public final static String KEY_BUNDLE_ERROR_MESSAGE =
            "it.bps.scrigno.features.jalvelix.KEY_BUNDLE_ERROR_MESSAGE";

    /**
     * Created anew in each onStart and unregistered in onStop, so one registration is live per
     * started period.
     */
    private BroadcastReceiver broadcastReceiver;

    /**
     * Session obtained in onCreate; its state holds the busy flag set by loadGestionePatrimoniale
     * and the userMessage read by the placeholder check.
     */
    public UserSession dataManager;

    public boolean willShow;

    private AbstractJalveLixBinding mBinding;

    /**
     * Assigned in onCreate through JalveLixFragment_MembersInjector, with a view model built from
     * the component's providers.
     */
    @Inject
    public JalveLixViewModel mViewModel;

    private InvestmentsAdapter mInvestmentsAdapter;
    private FondiRapportiAdapter mFondiRapportiAdapter;

    private ImageView mArrow;

    /**
     * Created with no Looper argument, so it posts to the looper of the thread that constructs the
     * fragment; onInvestmentLabelListReceived uses it to update the adapter there.
     */
    private Handler mHandler = new Handler();

    /**
     * These four views are null until onViewCreated runs, and the load methods that show or hide
     * them depend on that order.
     */
    private FrameLayout selectorRapportiJalveLix;
    private FrameLayout labelRapportoFiglia;
    private ImageView iconBackMultilinea;
    private TextView labelRapportoFigliaText;

    /**
     * Configures a donut chart with values shown as percentages and a 58% transparent hole. A
     * white circle at 61% with alpha 110 leaves a 3% translucent band around the hole. Rotation,
     * tap highlighting and the legend are off. The Y axis animates in over 1400 ms, and the labels
     * are white, size 12, in the cached Montserrat-Regular typeface.
     */
    public static void initChart(Context context, PieChart chart) {


        chart.setUsePercentValues(true);
        chart.getDescription().setEnabled(false);
        chart.setExtraOffsets(5.f, 5.f, 5.f, 5.f);

        chart.setHoleRadius(58f);
        chart.setHoleColor(Color.TRANSPARENT);
        chart.setDrawHoleEnabled(true);
        chart.setTransparentCircleColor(Color.WHITE);
        chart.setTransparentCircleAlpha(110);
        chart.setTransparentCircleRadius(61f);
        chart.setRotationAngle(0);
        chart.setRotationEnabled(false);
        chart.setHighlightPerTapEnabled(false);
        chart.getLegend().setEnabled(false);
        chart.animateY(1400, Easing.EasingOption.EaseInOutQuad);
        chart.setEntryLabelColor(Color.WHITE);
        chart.setEntryLabelTextSize(12f);
        FontCache fontCache = FontCache.getInstance(context);
        Typeface tf = fontCache.getTypeface("Montserrat-Regular");
        chart.setEntryLabelTypeface(tf);

    }


    /**
     * Shows the placeholder image inside fondoSelector when UserPreferences reports the flag for
     * the session's userMessage, and hides the container otherwise. Any exception during the check
     * or the view setup falls back to hiding it. It is called from initGui and again from the
     * broadcast receiver, so it runs repeatedly on the same views.
     */
    private void initObfuscationPlaceholderContainer() {
        try {

            if (UserPreferences.getInstance().isObfuscation(dataManager.state.userMessage)){
                mBinding.fondoSelector.setVisibility(View.VISIBLE);
                ImageView imageView =
                        mBinding.fondoSelector.findViewById(R.id.placeholder_image);
                imageView.setImageResource(R.drawable.ic_garsavex_obf_ph);
                ViewGroup.MarginLayoutParams layoutParams =
                        (ViewGroup.MarginLayoutParams) imageView.getLayoutParams();
                // MarginLayoutParams margins are in pixels, so this is 160 px whatever the screen
                // density.
                layoutParams.bottomMargin = 160;
            }else {
                mBinding.fondoSelector.setVisibility(View.GONE);
            }
        }catch (Exception e){
            e.printStackTrace();
            mBinding.fondoSelector.setVisibility(View.GONE);
        }

    }

    /**
     * Replaces whatever sits in the sub-fragment container with the given fragment. The
     * transaction is not added to the back stack, so Back does not return to the previous report
     * type. It uses getFragmentManager, the manager this fragment belongs to, not its child
     * manager.
     */
    private void loadFragment(Fragment fragment) {
        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        fragmentTransaction.replace(R.id.frameLayout_jalveLixSubFragmentContainer, fragment, null);
        fragmentTransaction.commit();
    }

    /**
     * With b true the flags become 0, so the toolbar stops scrolling away with the content; with b
     * false it gets SCROLL_FLAG_SCROLL and collapses on scroll again.
     */
    @Override
    public void disabledNestedScrollView(boolean b) {
        int flag;
        if (!b)
            flag = AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL;
        else
            flag = 0;

        // This cast requires toolbarLayout to be a direct child of an AppBarLayout.
        AppBarLayout.LayoutParams p = (AppBarLayout.LayoutParams) mBinding.toolbarLayout.getLayoutParams();
        p.setScrollFlags(flag);
    }

    /**
     * A non-empty idRapporto must parse as a decimal int. It is recorded in the view model, the
     * session is marked busy, and the report selector is replaced by a label naming the product.
     * The back icon then returns to the multiline view and restores the selector. A null or empty
     * id only clears the busy flag. In both cases GestionePatrimonialeFragment is loaded with the
     * same id, null included.
     */
    @Override
    public void loadGestionePatrimoniale(@Nullable String idRapporto, String nomeProdotto) {

        if (!TextUtils.isEmpty(idRapporto) && mViewModel != null) {
            mViewModel.setIdRapportoToLoad(Integer.parseInt(idRapporto));
            dataManager.state.isBusy = true;
            selectorRapportiJalveLix.setVisibility(View.GONE);
            labelRapportoFiglia.setVisibility(View.VISIBLE);

            labelRapportoFigliaText.setText(nomeProdotto);
            iconBackMultilinea.setOnClickListener(v -> {
                loadGestionePatrimonialeMultilinea();
                labelRapportoFiglia.setVisibility(View.GONE);
                selectorRapportiJalveLix.setVisibility(View.VISIBLE);
            });
        } else {
            dataManager.state.isBusy = false;
        }
        loadFragment(GestionePatrimonialeFragment.newInstance(this, idRapporto));
    }

    /**
     * Builds the DI component with a ViewModelModule that receives this fragment twice, as
     * selection view and as loader. It then injects the view model from the component's providers
     * and fetches the user session from a separate helper component. Both must exist before
     * onCreateView binds mViewModel.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        DaggerAppComponent component = DaggerAppComponent.builder().
                applicationModule(new ViewModelModule(this, this)).
                build();
        JalveLixFragment_MembersInjector.injectMViewModel(this,
                ViewModelModule_ProvideJalveLixViewModelFactory.provideJalveLixViewModel(
                        component.viewModelModule, component.jalveLixModelProvider.get(), component.resourceProvider.get()));
        dataManager = HelperComponentImpl.builder().helperModule(new CoreModule()).build().userSession();

    }

    /**
     * Inflates the layout, binds the view model, then wires the scroll fade, the chart and the
     * lists. mBinding must be assigned first because both setup steps read it. A tap on the
     * tooltip layout dismisses any tooltip that is shown.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_garsavex_e_proteggere, container, false);

        mBinding.tooltipLayout.setOnClickListener(view -> {
            if (mBinding.tooltipLayout.getChildCount() != 0) {
                mBinding.tooltipLayout.hideTooltips();
            }

        });

        mBinding.setViewModel(mViewModel);

        setupScrollFade();

        initGui();

        return mBinding.getRoot();
    }

    /**
     * Mirrors the last value passed to setUserVisibleHint.
     */
    private boolean visible = false;

    /**
     * Hides any existing tooltips, then builds the info tooltip anchored on totaleInfo only if
     * hiding emptied the layout. Gravity is BOTTOM by default and switches to TOP when the
     * anchor's top lies past half the screen height. On a 2000 px screen, an anchor at y 1200 gets
     * TOP and one at y 600 keeps BOTTOM. Tapping the tooltip hides it.
     */
    @Override
    public void tooltip() {

        mBinding.tooltipLayout.hideTooltips();
        if (mBinding.tooltipLayout.getChildCount() == 0) {
            int screenHeight = getScreenHeight(getContext());
            int gravity = Gravity.BOTTOM;
            int[] location = new int[]{0, 0};
            this.mBinding.totaleInfo.getLocationOnScreen(location);

            if (location[1] > (screenHeight / 2)) {
                gravity = Gravity.TOP;
            }
            View currentTargetView = LayoutInflater.from(getContext()).inflate(R.layout.custom_alert_view_info_disposizioni, null, false);
            currentTargetView.setOnClickListener(v -> {
                if (mBinding.tooltipLayout.getChildCount() != 0) {
                    mBinding.tooltipLayout.hideTooltips();
                }
            });

            View separator = currentTargetView.findViewById(R.id.separator);
            TextView statoOperation = currentTargetView.findViewById(R.id.stato_operation);
            separator.setVisibility(View.GONE);

            statoOperation.setVisibility(View.GONE);
            TextView descrizioneOperation = currentTargetView.findViewById(R.id.descrizione_operation);

            ArrayList<String> text = new ArrayList<>();
            text.add(getResources().getString(R.string.invesitere_e_proteggere_totale_tooltip));
            text.add("");
            TextSpanFormatter.applyThreeFontCycle(descrizioneOperation, text);


            ToolTipContainer.ToolTipBuilder use033Builder = new ToolTipContainer.ToolTipBuilder(getContext());
            use033Builder.anchor = this.mBinding.totaleInfo;
            use033Builder.gravity = gravity;
            use033Builder.pointerSize = ContextCompat.getColor(getContext(), R.color.level2_separator);
            use033Builder.size = 15;
            use033Builder.target = currentTargetView;
            use033Builder.animated = true;
            ToolTipContainer use033Tooltip = use033Builder.build();
            // Visible only while a tooltip is shown; the dismiss listener below hides it again.
            this.mBinding.tooltipLayout.setVisibility(View.VISIBLE);

            this.mBinding.tooltipLayout.setOnDismissListener(new ToolTipLayout.DismissListener() {
                @Override
                public void onDismiss() {
                    mBinding.tooltipLayout.setVisibility(View.GONE);
                }
            });
            this.mBinding.tooltipLayout.addTooltip(use033Tooltip);
        }
    }

    /**
     * Runs from onCreateView, so the bound views exist but the views looked up in onViewCreated do
     * not yet.
     */
    private void initGui() {
        initChart(getContext(), mBinding.pieChart);
        initRecyclerView(mBinding.fondiGrid);
        initRapportoSelectionRecyclerView(mBinding.selectRapportoFondo);
        initObfuscationPlaceholderContainer();
    }

    /**
     * Vertical list for picking a report; its dataset arrives later through
     * onFondiRapportiRecieved.
     */
    private void initRapportoSelectionRecyclerView(RecyclerView rv) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        rv.setLayoutManager(linearLayoutManager);
        mFondiRapportiAdapter = new FondiRapportiAdapter();
        rv.setAdapter(mFondiRapportiAdapter);
    }

    /**
     * A grid with one span laid out horizontally gives a single scrolling row of labels. The item
     * animator is removed so that replacing the list in onInvestmentLabelListReceived does not
     * animate item changes.
     */
    private void initRecyclerView(RecyclerView rv) {

        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 1, RecyclerView.HORIZONTAL, false);

        // One empty placeholder label until the real list arrives
        int value = 1;
        ArrayList<InvestmentLabel> investmentItems = new ArrayList<>(value);
        for (int i = 0; i < value; i++) {
            InvestmentLabel item = new InvestmentLabel("", "", "");
            investmentItems.add(item);

        }

        mInvestmentsAdapter = new InvestmentsAdapter(investmentItems, getContext());
        rv.setLayoutManager(gridLayoutManager);
        rv.setItemAnimator(null);

        rv.setAdapter(mInvestmentsAdapter);


    }

    /**
     * Creates the fragment with no arguments, so onViewCreated shows no error.
     */
    public static JalveLixFragment newInstance() {

        return new JalveLixFragment();
    }

    /**
     * Stores the message in the arguments so it is kept across fragment recreation and shown by
     * onViewCreated.
     */
    public static JalveLixFragment newInstance(String errorMessage) {

        JalveLixFragment fragment = new JalveLixFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_BUNDLE_ERROR_MESSAGE, errorMessage);
        fragment.setArguments(bundle);

        return fragment;
    }

    /**
     * Ties three overlay views to the app bar's offset, which is 0 when fully expanded and grows
     * negative as it scrolls up. The alpha is (offset + height) / height. For a 400 px app bar at
     * offset -100, the alpha is 0.75 for the content and type overlays and 0.25 for the app bar
     * overlay. The starting alphas match the expanded state.
     */
    private void setupScrollFade() {

        AppBarLayout appBarLayout = mBinding.appBarLayout;
        View appBarForeground = mBinding.appBarForeground;
        appBarForeground.setAlpha(0);
        View nestedScrollViewForeground = mBinding.nestedScrollViewForeground;
        View fondoTypeForeground = mBinding.fondoTypeForeground;
        nestedScrollViewForeground.setAlpha(1);
        fondoTypeForeground.setAlpha(1);

        appBarLayout.addOnOffsetChangedListener((appBarLayout1, offset) -> {
            // Forwards the scroll distance as a positive value, only while an activity listener is
            // attached and the fragment is reported visible.
            if ((mScrollChangedListener != null) && getUserVisibleHint()) {
                mScrollChangedListener.onScrollChanged(-offset, false, false, null);
            }
            float alphaRange = appBarLayout1.getMeasuredHeight();
            float alphaValue = (offset + alphaRange) / alphaRange;

            nestedScrollViewForeground.setAlpha(alphaValue);
            fondoTypeForeground.setAlpha(alphaValue);

            appBarForeground.setAlpha(1 - alphaValue);
        });
        // Fires only when the app bar has moved up by exactly the toolbar layout's height.
        mBinding.appBarLayout.addOnOffsetChangedListener((appBarLayout12, verticalOffset) -> {
            if (verticalOffset == -mBinding.toolbarLayout.getHeight()) {
                mViewModel.getSelectedTipoFondoRapportoPair();
            }
        });
    }

    /**
     * Shows any error message from the arguments, then looks up the arrow, the report selector and
     * the child-label views that the load and toggle methods need.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Bundle arguments = getArguments();
        String errorMessage = arguments != null ? arguments.getString(KEY_BUNDLE_ERROR_MESSAGE, null) : null;
        if(Utils.isNotEmpty(errorMessage)){
            showErrorMessage(errorMessage);
        }

        mArrow = view.findViewById(R.id.selector_arrow);
        selectorRapportiJalveLix =
                view.findViewById(R.id.selector_rapporti_garsavex_proteggere);
        labelRapportoFiglia = view.findViewById(R.id.label_rapporto_figlia);
        iconBackMultilinea = view.findViewById(R.id.icon_back_multilinea);
        labelRapportoFigliaText = view.findViewById(R.id.label_rapporto_figlia_text);

    }

    /**
     * Keeps the host activity as the scroll listener only when the attached context implements
     * ScrollEventListener; onDetach clears it.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if (context instanceof ScrollEventListener)
            mScrollChangedListener = (ScrollEventListener) getActivity();
    }

    /**
     * Rotates the selector arrow about its centre over 250 ms: deflate turns it from 90 to 0
     * degrees, otherwise from 0 to 90. setFillAfter keeps the end angle once the animation
     * finishes, because the view's own rotation is never changed.
     */
    private void toggleArrow(boolean deflate) {
        RotateAnimation anim;

        if (deflate)
            anim = new RotateAnimation(90f, 0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        else
            anim = new RotateAnimation(0f, 90f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);

        anim.setDuration(250);
        anim.setFillAfter(true);
        anim.setInterpolator(new LinearInterpolator());

        mArrow.startAnimation(anim);

    }

    /**
     * Collapses the report list and clears the view model's expanded flag.
     */
    @Override
    public void closeRapportoSelection() {
        mBinding.expandableLayout.collapse();
        mViewModel.setExandableLayout(false);
        if (mBinding.expandableLayout.isExpanded()) {
            toggleArrow(mBinding.expandableLayout.isExpanded());
        }
    }


    @Override
    public void operationFailed(ValidationException exception) {

    }


    /**
     * Returns the hosting activity, so every caller here receives null before attach and after
     * detach.
     */
    @Override
    public Context getContext() {
        return super.getActivity();
    }

    @Override
    public String getTagText() {
        return null;
    }

    public JalveLixViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * This and the next two loaders each replace the contents of the sub-fragment container.
     */
    @Override
    public void loadContiDeposito() {
        loadFragment(ContiDepositoFragment.newInstance());
    }

    @Override
    public void loadDepositoTitoli() {
        loadFragment(DepositoTitoliFragment.newInstance(this));
    }

    /**
     * Also restores the report selector and hides the child-report label, the reverse of what
     * loadGestionePatrimoniale shows.
     */
    @Override
    public void loadGestionePatrimonialeMultilinea() {
        loadFragment(GestionePatrimonialeMultilineaFragment.newInstance(this));
        labelRapportoFiglia.setVisibility(View.GONE);
        selectorRapportiJalveLix.setVisibility(View.VISIBLE);
    }

    /**
     * Resets the view model's expanded and scroll state, then runs its view-created and visible
     * hooks against the activity; the argument b is not read.
     */
    @Override
    public void willShow(boolean b) {
        mViewModel.setExandableLayout(false);
        mViewModel.setScrollDisabled();
        mViewModel.onViewCreated(getActivity());
        mViewModel.onFragmentVisible(getActivity());
    }


    /**
     * Dropping the activity reference stops the scroll callback from firing after detach.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        mScrollChangedListener = null;
    }

    /**
     * Set in onAttach, cleared in onDetach, and read by the app bar offset listener.
     */
    private ScrollEventListener mScrollChangedListener;

    /**
     * Returns false, never consuming the Back press.
     */
    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * The arrow's direction comes from the state before toggling, so an expanded list rotates the
     * arrow back to 0 degrees as it collapses. The view model's flag is flipped to match.
     */
    @Override
    public void toggleRapportoSelection() {
        toggleArrow(mBinding.expandableLayout.isExpanded());
        mBinding.expandableLayout.toggle();
        mViewModel.setExandableLayout(!mViewModel.isExandableLayout());

    }

    /**
     * Hands the report choices to the selection list adapter on the calling thread.
     */
    @Override
    public void onFondiRapportiRecieved(List<FondiRapportiSelectViewModel> fondiRapportiSelectViewModels) {
        mFondiRapportiAdapter.setDataset(fondiRapportiSelectViewModels);
    }

    /**
     * Defers the update through mHandler, so the adapter changes on the handler's thread even when
     * the list arrives from another thread.
     */
    @Override
    public void onInvestmentLabelListReceived(List<InvestmentLabel> investmentLabels) {

        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mInvestmentsAdapter.setInvestmentLabelList(investmentLabels);
            }
        });
    }

    /**
     * Records visibility in the field before passing the hint to the superclass.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        visible = isVisibleToUser;
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Registers a receiver on the activity for a named broadcast; each broadcast re-runs the
     * placeholder setup, and onStop unregisters the receiver.
     */
    @Override
    public void onStart() {
        super.onStart();

        IntentFilter intentFilter = new IntentFilter("INTENT_OBFUSCATE");

        // Refresh the placeholder whenever the obfuscation state changes
        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                initObfuscationPlaceholderContainer();
            }
        };
        getActivity().registerReceiver(broadcastReceiver, intentFilter);
    }

    /**
     * Unregisters before the superclass stops. Any failure, such as a receiver that was not
     * registered, is printed and ignored.
     */
    @Override
    public void onStop() {
        try {
            getActivity().unregisterReceiver(broadcastReceiver);
        }catch (Exception e){
            e.printStackTrace();
        }
        super.onStop();
    }
}
