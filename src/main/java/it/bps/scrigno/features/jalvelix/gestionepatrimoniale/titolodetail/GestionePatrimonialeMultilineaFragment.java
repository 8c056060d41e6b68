/*
 * Shows the multi-line managed-portfolio summary: a pie chart, four lists fed by the view model's
 * callbacks, an expandable section and an info tooltip. onCreate builds the view model from a new
 * component bound to this fragment and injects it. onCreateView inflates the layout, sets up the
 * chart and the adapters, and binds the view model. Loading starts in onStart and stops in onStop.
 * Navigation either opens the full-screen host activity with a section and its parameters, or
 * hands control back to the JalveLixFragment set as target in newInstance.
 */
package it.bps.scrigno.features.jalvelix.gestionepatrimoniale.titolodetail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.FragmentGestionePatrimonialeMultilineaBinding;
import app.garsavex.gestionepatrimoniale.GestionePatrimonialeView;
import app.di.DaggerAppComponent;
import app.di.ViewModelModule;
import app.core.beneficiario.detail.ValidationException;
import app.core.tooltip.ToolTipContainer;
import app.core.util.DialogUtils;
import app.core.util.TextSpanFormatter;

import it.bps.scrigno.entities.jalvelix.ComposizioneGeneraleViewModel;
import it.bps.scrigno.entities.jalvelix.InvestmentLabel;
import it.bps.scrigno.entities.jalvelix.TitoloInvestimento;
import it.bps.scrigno.entities.jalvelix.TitoloInvestimentoViewModel;
import it.bps.scrigno.features.jalvelix.JalveLixFragment;
import it.bps.scrigno.features.jalvelix.JalveLixFullScreenActivity;
import it.bps.scrigno.features.jalvelix.adapters.BullettedStringAdapter;
import it.bps.scrigno.features.jalvelix.adapters.ComposizioneGeneraleAdapter;
import it.bps.scrigno.features.jalvelix.adapters.InvestmentsAdapter;
import it.bps.scrigno.features.jalvelix.adapters.TitoliAdapter;
import it.bps.scrigno.features.jalvelix.gestionepatrimoniale.GestionePatrimonialeViewModel;
import it.bps.scrigno.helpers.features.BaseDialogFragment;
import it.bps.scrigno.helpers.ui.recyclerview.NonScrollingLinearLayoutManager;
import it.popso.SCRIGNOapp.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class GestionePatrimonialeMultilineaFragment extends BaseDialogFragment implements GestionePatrimonialeView {

    private static final String KEY_BUNDLE_ID_RAPPORTO = "it.bps.scrigno.KEY_BUNDLE_ID_RAPPORTO";


    /**
     * Injected in onCreate, before onCreateView binds it to the layout.
     */
    @Inject
    public GestionePatrimonialeViewModel mViewModel;
    private FragmentGestionePatrimonialeMultilineaBinding mBinding;
    private InvestmentsAdapter mInvestmentsAdapter;
    private TitoliAdapter mTitoliAdapter;
    private ComposizioneGeneraleAdapter composizioneGeneraleAdapter;
    private BullettedStringAdapter mBullettedStringAdapter;
    private boolean loadCruscotto = false;

    @Override
    public void goToDettaglioTitoloGestionePatrimoniale(final TitoloInvestimento titoloInvestimento, final String numeroRapporto) {
        Intent intent = new Intent(getContext(), JalveLixFullScreenActivity.class);
        intent.putExtra("SESTION_TO_LOAD", JalveLixFullScreenActivity.Section.GESTIONE_PATRIMONIALE_DETTAGLIO_TITOLO);
        intent.putExtra("TITOLO_INVESTIMENTO", titoloInvestimento);
        intent.putExtra("PARAMS", numeroRapporto);
        startActivity(intent);
        DialogUtils.applySlideRightTransition(getActivity());
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public String getTagText() {
        return null;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The component gets a ViewModelModule wrapping this fragment as the view; the injector's
        // static helper then assigns the field.
        DaggerAppComponent.Builder builder = DaggerAppComponent.builder();
        builder.viewModelModule = new ViewModelModule(this);
        GestionePatrimonialeViewModel model = builder.build().createGestionePatrimonialeViewModel();
        GestionePatrimonialeMultilineaFragment_MembersInjector.injectMViewModel(this, model);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_gestione_patrimoniale_multilinea, container, false);
        initGui();
        // Tapping the frame hides the tooltips only when one is showing.
        mBinding.tooltipFrame.setOnClickListener(v -> {
            if (mBinding.tooltipContainer.getChildCount() != 0)
                mBinding.tooltipContainer.hideTooltips();
        });
        mBinding.setGestioneViewModel(mViewModel);
        return mBinding.getRoot();
    }

    @Override
    public void toolpit() {
        mBinding.tooltipContainer.hideTooltips();
        if (mBinding.tooltipContainer.getChildCount() == 0) {
            final int screenH = getScreenHeight(getContext());
            int[] location = {0, 0};
            // location receives the anchor's on-screen x and y; only y is used.
            mBinding.expandIcon.getLocationOnScreen(location);
            int gravity;
            // The anchor's vertical screen position picks the side. For example, with screenH 2000
            // and anchor y 1200, 1200 > 1000 gives TOP; at y 600 it gives BOTTOM.
            if (location[1] > screenH / 2)
                gravity = Gravity.TOP;
            else
                gravity = Gravity.BOTTOM;
            // Inflated with no parent, since the tooltip container will host it. Tapping it hides
            // the tooltip.
            View view = LayoutInflater.from(getContext()).inflate(R.layout.custom_alert_view_info_disposizioni, null, false);
            view.setOnClickListener(x -> {
                if (mBinding.tooltipContainer.getChildCount() != 0)
                    mBinding.tooltipContainer.hideTooltips();
            });
            View separator = view.findViewById(R.id.separator);
            TextView statoOperation = view.findViewById(R.id.stato_operation);
            // Hides the status line and the separator of the shared layout, leaving only the
            // description.
            separator.setVisibility(View.GONE);
            statoOperation.setVisibility(View.GONE);
            TextView descrizioneOperation = view.findViewById(R.id.descrizione_operation);
            // The text list holds the informational string followed by an empty entry, and the
            // three-font helper formats them.
            ArrayList<String> strings = new ArrayList<>();
            strings.add(getResources().getString(R.string.garsavex_e_proteggere_gestione_patrimoniale_informativa_controvalore_titoli));
            strings.add("");
            TextSpanFormatter.applyThreeFontCycle(descrizioneOperation, strings);
            // Anchored on expandIcon with the gravity chosen above, animated, with the inflated
            // view as its content.
            ToolTipContainer.ToolTipBuilder builder = new ToolTipContainer.ToolTipBuilder(getContext());
            builder.anchor = mBinding.expandIcon;
            builder.gravity = gravity;
            builder.pointerSize = ContextCompat.getColor(getContext(), R.color.level2_separator);
            builder.size = 15;
            builder.target = view;
            builder.animated = true;
            ToolTipContainer build = builder.build();
            mBinding.tooltipContainer.addTooltip(build);
        }
    }

    private void initGui() {
        // Chart setup reuses JalveLixFragment's static helper.
        JalveLixFragment.initChart(getContext(), mBinding.pieChart);
        initRecyclerViews(mBinding.altriTitoliRecycler, mBinding.riepilogoRecycler, mBinding.fondiGridRecycler, mBinding.titoliRecycler);
    }

    /**
     * The arguments arrive as altriTitoliRecycler, riepilogoRecycler, fondiGridRecycler and
     * titoliRecycler, in that order. So the investment labels go to altriTitoliRecycler, the
     * securities to riepilogoRecycler, the bulleted strings to fondiGridRecycler and the general
     * composition to titoliRecycler.
     */
    private void initRecyclerViews(RecyclerView recyclerView, RecyclerView titoliRecycler, RecyclerView fondiRecycler, RecyclerView itemsRecycler) {
        // A span count of 1 with horizontal orientation gives a single row that scrolls sideways.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 1, GridLayoutManager.HORIZONTAL, false));
        // One placeholder label with empty texts fills the row until onInvestmentLabelListReceived
        // supplies a list.
        ArrayList<InvestmentLabel> labels = new ArrayList<>(1);
        labels.add(new InvestmentLabel("", "", ""));
        mInvestmentsAdapter = new InvestmentsAdapter(labels, getContext());
        // Item animators are turned off on all four lists.
        recyclerView.setItemAnimator(null);
        recyclerView.setAdapter(mInvestmentsAdapter);

        titoliRecycler.setLayoutManager(new NonScrollingLinearLayoutManager(getContext()));
        mTitoliAdapter = new TitoliAdapter();
        titoliRecycler.setItemAnimator(null);
        titoliRecycler.setAdapter(mTitoliAdapter);


        fondiRecycler.setLayoutManager(new NonScrollingLinearLayoutManager(getContext()));
        mBullettedStringAdapter = new BullettedStringAdapter();
        fondiRecycler.setItemAnimator(null);
        fondiRecycler.setAdapter(mBullettedStringAdapter);

        itemsRecycler.setLayoutManager(new NonScrollingLinearLayoutManager(getContext()));
        composizioneGeneraleAdapter = new ComposizioneGeneraleAdapter();
        itemsRecycler.setItemAnimator(null);
        itemsRecycler.setAdapter(composizioneGeneraleAdapter);
    }




    /**
     * The caller becomes the target fragment, with request code 0, so
     * goToGestionePatrimonialeClassica can call back into it.
     */
    public static GestionePatrimonialeMultilineaFragment newInstance(final JalveLixFragment jalveLixFragment){
        GestionePatrimonialeMultilineaFragment gestionePatrimonialeFragment = new GestionePatrimonialeMultilineaFragment();
        gestionePatrimonialeFragment.setTargetFragment(jalveLixFragment, 0);
        return gestionePatrimonialeFragment;
    }


    @Override
    public void onCruscottoRecieved(List<ComposizioneGeneraleViewModel> cruscotto) {
        // Each data callback passes its list straight to the matching adapter, which exists once
        // onCreateView has run.
        composizioneGeneraleAdapter.setComposizionGenerale(cruscotto);
    }

    @Override
    public void onAltriTitoliRecieved(List<String> stringDataset) {
        mBullettedStringAdapter.setDataset(stringDataset);
    }

    @Override
    public void goToDettaglioGestionePatrimoniale(String numeroRapporto) {
        // Unlike the security detail navigation, this applies no slide transition.
        Intent intent = new Intent(getContext(), JalveLixFullScreenActivity.class);
        intent.putExtra("SESTION_TO_LOAD", JalveLixFullScreenActivity.Section.GESTIONE_PATRIMONIALE_DETTAGLIO);
        intent.putExtra("PARAMS", numeroRapporto);
        startActivity(intent);
    }

    @Override
    public void toggleAltriTitoliVisibility() {
        // Expands or collapses the other-securities section.
        mBinding.expandableLayout.toggle();
    }

    @Override
    public void onInvestmentLabelListReceived(final List<InvestmentLabel> investmentLabelList) {
        mInvestmentsAdapter.setInvestmentLabelList(investmentLabelList);
    }

    @Override
    public void onPortafoglioTitoliRecieved(List<TitoloInvestimentoViewModel> datasetTitoli) {
        mTitoliAdapter.setDataset(datasetTitoli);
    }

    @Override
    public void goToGestionePatrimonialeClassica(final String listinoDispRapporto, final String cruscotto) {
        // The target is null when the fragment was created without newInstance. The cast fails if
        // the target is not an JalveLixFragment.
        JalveLixFragment fragment = ((JalveLixFragment) getTargetFragment());
        if (fragment != null)
            fragment.loadGestionePatrimoniale(listinoDispRapporto, cruscotto);
    }

    @Override
    public void operationFailed(ValidationException validationException) {
    }

    @Override
    public void onStart() {
        super.onStart();
        // Each onStart starts a load and each onStop the matching teardown, so loading spans only
        // the time the fragment is started.
        mViewModel.onViewCreated();
    }

    @Override
    public void onStop() {
        super.onStop();
        mViewModel.onViewDestroyed();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

    }

    @Override
    public void onDetach() {
        super.onDetach();

    }
}
