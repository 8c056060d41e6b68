/*
 * Shows an asset-management screen made of a pie chart, a horizontal row of investment labels, a
 * list of securities and a bulleted list of other securities, with an info tooltip and links to
 * detail screens. The injected view model drives it through the GestionePatrimonialeView
 * callbacks, which hand each list to its adapter. onCreate must inject the view model before
 * onCreateView binds it to the layout. The adapters exist only after onCreateView, so callbacks
 * need the view to be built. Each onStart passes the optional rapporto id to the view model and
 * calls onViewCreated, and each onStop calls onViewDestroyed.
 */
package it.bps.scrigno.features.jalvelix.gestionepatrimoniale;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.beneficiario.detail.ValidationException;
import app.core.tooltip.ToolTipContainer;
import app.core.util.DialogUtils;
import app.core.util.TextSpanFormatter;
import app.databinding.FragmentGestionePatrimonialeBinding;
import app.di.DaggerAppComponent;
import app.di.ViewModelModule;
import app.garsavex.gestionepatrimoniale.GestionePatrimonialeView;

import it.bps.scrigno.entities.jalvelix.ComposizioneGeneraleViewModel;
import it.bps.scrigno.entities.jalvelix.InvestmentLabel;
import it.bps.scrigno.entities.jalvelix.TitoloInvestimento;
import it.bps.scrigno.entities.jalvelix.TitoloInvestimentoViewModel;
import it.bps.scrigno.features.jalvelix.JalveLixFragment;
import it.bps.scrigno.features.jalvelix.JalveLixFullScreenActivity;
import it.bps.scrigno.features.jalvelix.adapters.BullettedStringAdapter;
import it.bps.scrigno.features.jalvelix.adapters.InvestmentsAdapter;
import it.bps.scrigno.features.jalvelix.adapters.TitoliAdapter;
import it.bps.scrigno.helpers.features.BaseDialogFragment;
import it.bps.scrigno.helpers.ui.recyclerview.NonScrollingLinearLayoutManager;
import it.popso.SCRIGNOapp.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import androidx.databinding.DataBindingUtil;

public class GestionePatrimonialeFragment extends BaseDialogFragment implements GestionePatrimonialeView {
    /**
     * Argument keys written by the newInstance factories and read back in onStart.
     */
    private static final String KEY_BUNDLE_ID_RAPPORTO = "it.bps.scrigno.KEY_BUNDLE_ID_RAPPORTO";
    private static final String KEY_BUNDLE_IS_FIGLIA = "it.bps.scrigno.KEY_BUNDLE_IS_FIGLIA";
    private FragmentGestionePatrimonialeBinding mBinding;
    private BullettedStringAdapter mBullettedStringAdapter;
    private InvestmentsAdapter mInvestmentsAdapter;
    private TitoliAdapter mTitoliAdapter;
    /**
     * Public so the injector can assign it; it stays null until onCreate runs.
     */
    @Inject
    public GestionePatrimonialeViewModel mViewModel;
    private boolean loadCruscotto = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A new component is built for every fragment instance, with a ViewModelModule tied to
        // this fragment so the created view model can call back into it.
        DaggerAppComponent.Builder builder = DaggerAppComponent.builder();
        builder.applicationModule = new ViewModelModule(this);
        GestionePatrimonialeFragment_MembersInjector.injectMViewModel(this, builder.build().createGestionePatrimonialeViewModel());
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates without attaching; the fragment manager adds the returned root to the
        // container.
        this.mBinding = (FragmentGestionePatrimonialeBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_gestione_patrimoniale, container, false);
        // Creates the adapters here, before any view model callback can push data into them.
        initGui();
        // Tapping the chart area dismisses an open tooltip; with no tooltip shown, the tap does
        // nothing.
        this.mBinding.chartContainer.setOnClickListener(view -> {
            if (mBinding.toolTipLayout.getChildCount() != 0) {
                mBinding.toolTipLayout.hideTooltips();
            }
        });
        // Binding the injected view model lets layout expressions read from it and call into it.
        this.mBinding.setViewModel(this.mViewModel);
        return this.mBinding.getRoot();
    }

    @Override
    public void willShow(boolean isParent) {
        this.loadCruscotto = true;
    }

    // Shows the info tooltip above the icon when it sits in the lower half of the screen, below it otherwise.
    @Override
    public void toolpit() {
        // Any tooltip already shown is dismissed first, and a new one is added only if the
        // container is then empty.
        this.mBinding.toolTipLayout.hideTooltips();
        if (this.mBinding.toolTipLayout.getChildCount() == 0) {
            // Worked case: a 2000 px tall screen gives halfScreen 1000. An icon whose top is at y
            // = 1200 gets Gravity.TOP, and one at y = 400 gets Gravity.BOTTOM.
            int halfScreen = getScreenHeight(getContext()) / 2;
            int[] coord = {0, 0};
            this.mBinding.icon.getLocationOnScreen(coord);
            int gravity;
            if (coord[1] > halfScreen) {
                gravity = Gravity.TOP;
            } else {
                gravity = Gravity.BOTTOM;
            }
            View toolTipView = LayoutInflater.from(getContext()).inflate(R.layout.custom_alert_view_info_disposizioni, null, false);
            toolTipView.setOnClickListener(view -> {
                if (mBinding.toolTipLayout.getChildCount() != 0) {
                    mBinding.toolTipLayout.hideTooltips();
                }
            });
            // The separator and status line of this layout are hidden, leaving only the
            // description text visible.
            View separator = toolTipView.findViewById(R.id.separator);
            TextView statoOperation = (TextView) toolTipView.findViewById(R.id.stato_operation);
            separator.setVisibility(View.GONE);
            statoOperation.setVisibility(View.GONE);
            TextView descrizioneOperation = (TextView) toolTipView.findViewById(R.id.descrizione_operation);
            // The informational text and an empty second entry are passed together to
            // applyThreeFontCycle, which styles them into the description view.
            ArrayList<String> strings = new ArrayList<>();
            strings.add(getResources().getString(R.string.garsavex_e_proteggere_gestione_patrimoniale_informativa_controvalore_titoli));
            strings.add("");
            TextSpanFormatter.applyThreeFontCycle(descrizioneOperation, strings);
            ToolTipContainer.ToolTipBuilder toolTipBuilder = new ToolTipContainer.ToolTipBuilder(getContext());
            toolTipBuilder.anchor = this.mBinding.icon;
            toolTipBuilder.gravity = gravity;
            toolTipBuilder.pointerSize = ContextCompat.getColor(getContext(), R.color.level2_separator);
            toolTipBuilder.size = 15;
            toolTipBuilder.target = toolTipView;
            toolTipBuilder.animated = true;
            this.mBinding.toolTipLayout.addTooltip(toolTipBuilder.build());
        }
    }

    private void initGui() {
        JalveLixFragment.initChart(getContext(), this.mBinding.pieChart);
        initRecyclerViews(this.mBinding.detailRecycler, this.mBinding.transactionRecycler, this.mBinding.legendRecycler);
    }

    private void initRecyclerViews(RecyclerView detailRecycler, RecyclerView transactionRecycler, RecyclerView legendRecycler) {
        // One span with orientation 0 (horizontal) lays the investment labels out as a single row.
        detailRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 1, 0, false));
        ArrayList<InvestmentLabel> investmentLabels = new ArrayList<>(1);
        // A single placeholder label with empty strings fills the row until
        // onInvestmentLabelListReceived replaces the list.
        investmentLabels.add(new InvestmentLabel("", "", ""));
        this.mInvestmentsAdapter = new InvestmentsAdapter(investmentLabels, getContext());
        // Item animators are removed on all three lists, so replacing a dataset redraws without
        // change animations.
        detailRecycler.setItemAnimator(null);
        detailRecycler.setAdapter(this.mInvestmentsAdapter);
        transactionRecycler.setLayoutManager(new NonScrollingLinearLayoutManager(getContext()));
        this.mTitoliAdapter = new TitoliAdapter();
        transactionRecycler.setItemAnimator(null);
        transactionRecycler.setAdapter(this.mTitoliAdapter);
        legendRecycler.setLayoutManager(new NonScrollingLinearLayoutManager(getContext()));
        this.mBullettedStringAdapter = new BullettedStringAdapter();
        legendRecycler.setItemAnimator(null);
        legendRecycler.setAdapter(this.mBullettedStringAdapter);
    }

    @Override
    public void goToGestionePatrimonialeClassica(String idRapporto, String idConto) {

    }

    @Override
    public void goToDettaglioGestionePatrimoniale(String params) {
        Intent intent = new Intent(getContext(), JalveLixFullScreenActivity.class);
        // The extra keys are string literals, so they must match the ones
        // JalveLixFullScreenActivity reads. The section value selects which screen it
        // opens.
        intent.putExtra("SESTION_TO_LOAD", JalveLixFullScreenActivity.Section.GESTIONE_PATRIMONIALE_DETTAGLIO);
        intent.putExtra("PARAMS", params);
        startActivity(intent);
    }

    @Override
    public void goToDettaglioTitoloGestionePatrimoniale(TitoloInvestimento investimento, String sezioneInvestimento) {
        Intent intent = new Intent(getContext(), JalveLixFullScreenActivity.class);
        // The TitoloInvestimento goes in as an extra, so it must be Parcelable or Serializable;
        // the section name travels under PARAMS.
        intent.putExtra("SESTION_TO_LOAD", JalveLixFullScreenActivity.Section.GESTIONE_PATRIMONIALE_DETTAGLIO_TITOLO);
        intent.putExtra("TITOLO_INVESTIMENTO", investimento);
        intent.putExtra("PARAMS", sezioneInvestimento);
        startActivity(intent);
        // Unlike goToDettaglioGestionePatrimoniale, this path also applies a slide transition once
        // the activity is started.
        DialogUtils.applySlideRightTransition(getActivity());
    }

    @Override
    public void toggleAltriTitoliVisibility() {
        // Flips the expandable section between open and closed.
        this.mBinding.expandableLayout.toggle();
    }

    /**
     * Stores no rapporto id. isFiglia is stored as false, but onStart ignores it because no id is
     * present.
     */
    public static GestionePatrimonialeFragment newInstance(JalveLixFragment targetFragment) {
        GestionePatrimonialeFragment fragment = new GestionePatrimonialeFragment();
        Bundle args = new Bundle();
        args.putBoolean(KEY_BUNDLE_IS_FIGLIA, false);
        fragment.setArguments(args);
        // Keeps the caller as target fragment with request code 0.
        fragment.setTargetFragment(targetFragment, 0);
        return fragment;
    }

    public static GestionePatrimonialeFragment newInstance(JalveLixFragment targetFragment, @Nullable String rapportoId) {
        GestionePatrimonialeFragment fragment = new GestionePatrimonialeFragment();
        // A null or empty id leaves the fragment with no arguments at all, which onStart treats
        // the same as the one-argument factory.
        if (!TextUtils.isEmpty(rapportoId)) {
            Bundle args = new Bundle();
            args.putString(KEY_BUNDLE_ID_RAPPORTO, rapportoId);
            args.putBoolean(KEY_BUNDLE_IS_FIGLIA, true);
            fragment.setArguments(args);
        }
        fragment.setTargetFragment(targetFragment, 0);
        return fragment;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Despite its name, this holds the fragment arguments rather than saved state, so the
        // values are re-read on every start.
        Bundle savedInstanceState = getArguments();
        if (savedInstanceState != null) {
            String rapportoId = savedInstanceState.getString(KEY_BUNDLE_ID_RAPPORTO);
            boolean isFiglia = savedInstanceState.getBoolean(KEY_BUNDLE_IS_FIGLIA);
            // The figlia flag is applied only together with an id. For example,
            // newInstance(target) stores false but sets neither.
            if (!TextUtils.isEmpty(rapportoId)) {
                this.mViewModel.setExternalIdRapporto(rapportoId);
                this.mViewModel.setFiglia(isFiglia);
            }
        }
        // Runs after the optional setters, so the view model sees the external rapporto when
        // onViewCreated runs. It is paired with onViewDestroyed in onStop, so it can run several
        // times per fragment.
        this.mViewModel.onViewCreated();
    }

    @Override
    public void onStop() {
        super.onStop();
        this.mViewModel.onViewDestroyed();
    }

    @Override
    public void onCruscottoRecieved(List<ComposizioneGeneraleViewModel> cruscotto) {
    }

    @Override
    public void onInvestmentLabelListReceived(List<InvestmentLabel> cruscottoPreview) {
        // Replaces the placeholder label set in initRecyclerViews.
        this.mInvestmentsAdapter.setInvestmentLabelList(cruscottoPreview);
    }

    @Override
    public void onAltriTitoliRecieved(List<String> altriTitoli) {
        this.mBullettedStringAdapter.setDataset(altriTitoli);
    }

    @Override
    public void onPortafoglioTitoliRecieved(List<TitoloInvestimentoViewModel> titoli) {
        this.mTitoliAdapter.setDataset(titoli);
    }

    @Override
    public String getTagText() {
        return null;
    }

    @Override
    public boolean onBackPressed() {
        // Returning false leaves back handling to the caller.
        return false;
    }

    @Override
    public void hideProgressDialog() {
        // The parent's hide runs only while this fragment has a view; later calls do nothing.
        if (getView() != null) {
            super.hideProgressDialog();
        }
    }

    @Override
    public void operationFailed(ValidationException validationException) {
    }
}
