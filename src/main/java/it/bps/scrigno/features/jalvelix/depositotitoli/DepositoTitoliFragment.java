/*
 * Shows the securities deposit summary: a pie chart, a horizontal strip of investment labels and a
 * portfolio list. Both lists are fed from the same label list once it arrives. onCreate injects
 * the view model, built with this fragment as both view and navigator. onCreateView binds the
 * layout and prepares the chart and lists, and onResume/onPause drive the view model's load.
 */
package it.bps.scrigno.features.jalvelix.depositotitoli;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.DepositoTitoliBinding;
import jalvelix.depositotitoli.view.DepositoTitoliView;
import jalvelix.depositotitoli.view.DettaglioTitoloNavigator;
import app.di.DaggerAppComponent;
import app.di.ViewModelModule;
import app.core.beneficiario.detail.ValidationException;
import app.core.util.DialogUtils;
import it.bps.scrigno.entities.jalvelix.InvestmentLabel;
import it.bps.scrigno.entities.jalvelix.depositotitoli.TitoloDeposito;
import it.bps.scrigno.features.jalvelix.JalveLixFragment;
import it.bps.scrigno.features.jalvelix.JalveLixFullScreenActivity;
import it.bps.scrigno.features.jalvelix.adapters.InvestmentsAdapter;
import it.bps.scrigno.features.jalvelix.adapters.PortafoglioDepositoTitoliAdapter;
import it.bps.scrigno.features.ricarichericorrenti.riepilogo.KeyValueAdapter;
import it.bps.scrigno.features.ricarichericorrenti.riepilogo.KeyValueItemViewModel;
import it.bps.scrigno.helpers.dependency.ViewModelModule_ProvideDepositoTitoliViewModelFactory;
import it.bps.scrigno.helpers.features.BaseDialogFragment;
import it.bps.scrigno.helpers.ui.recyclerview.NonScrollingLinearLayoutManager;
import it.popso.SCRIGNOapp.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * This fragment is both the view and its own detail navigator. Every navigation opens
 * JalveLixFullScreenActivity with the section to load as an extra.
 */
public class DepositoTitoliFragment extends BaseDialogFragment implements DepositoTitoliView, DettaglioTitoloNavigator {

    /**
     * Injected in onCreate and also handed to the portfolio adapter in initRecyclerViews, so it
     * must exist before the view is created.
     */
    @Inject public DepositoTitoliViewModel viewModel;

    private DepositoTitoliBinding mBinding;
    private PortafoglioDepositoTitoliAdapter mPortafoglioAdapter;
    private InvestmentsAdapter mInvestmentsAdapter;
    private KeyValueAdapter mFigureAdapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        DaggerAppComponent.Builder builder = DaggerAppComponent.builder();
        // The fragment passes itself twice, once as DepositoTitoliView and once as
        // DettaglioTitoloNavigator.
        builder.viewModelModule = new ViewModelModule(this, this);
        DaggerAppComponent component = builder.build();

        DepositoTitoliFragment_MembersInjector.injectViewModel(this,
                ViewModelModule_ProvideDepositoTitoliViewModelFactory.provideDepositoTitoliViewModel(component.viewModelModule,
                        component.depositoTitoliManagersProvider.get(), component.labelResolverProvider.get()));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_deposito_titoli, container, false);

        setupGui();
        mBinding.setViewModel(viewModel);
        return mBinding.getRoot();
    }

    private void initRecyclerViews(RecyclerView ordiniList, RecyclerView portafolgioList, RecyclerView movimentiRecycler) {
        // A one-row horizontal grid, so the investment labels scroll sideways.
        ordiniList.setLayoutManager(new GridLayoutManager(getActivity(), 1, GridLayoutManager.HORIZONTAL, false));
        // A single empty label keeps both adapters non-empty until onInvestmentLabelListReceived
        // replaces the data; both adapters are given this same list object.
        ArrayList<InvestmentLabel> tempList = new ArrayList<>(1);
        tempList.add(new InvestmentLabel("", "", ""));
        mInvestmentsAdapter = new InvestmentsAdapter(tempList, getContext());
        // Item animations are turned off for both lists, so data swaps redraw without animating.
        ordiniList.setItemAnimator(null);
        ordiniList.setAdapter(mInvestmentsAdapter);

        // The portfolio list uses a non-scrolling layout manager, and its adapter also receives
        // the view model.
        portafolgioList.setLayoutManager(new NonScrollingLinearLayoutManager(getContext()));
        mPortafoglioAdapter = new PortafoglioDepositoTitoliAdapter(tempList, getContext(), viewModel);
        portafolgioList.setAdapter(mPortafoglioAdapter);
        portafolgioList.setItemAnimator(null);
    }

    /**
     * Sets the calling JalveLixFragment as target with request code 1 and stores no arguments.
     */
    public static DepositoTitoliFragment newInstance(JalveLixFragment target) {
        DepositoTitoliFragment fragment = new DepositoTitoliFragment();
        fragment.setTargetFragment(target, 1);

        return fragment;
    }

    private void setupGui() {
        // The chart is configured by JalveLixFragment's shared helper before the lists.
        // ordersList, historyList and positionsList fill initRecyclerViews' ordiniList,
        // portafolgioList and movimentiRecycler parameters in that order.
        JalveLixFragment.initChart(getContext(), mBinding.pieChart);
        initRecyclerViews(mBinding.ordersList, mBinding.historyList, mBinding.positionsList);
    }

    @Override
    public String getTagText() {
        return null;
    }

    @Override
    public void goToDettaglioDepositoTitoli(String depositoTitoli) {
        Intent intent = new Intent(getContext(), JalveLixFullScreenActivity.class);
        intent.putExtra("SESTION_TO_LOAD", JalveLixFullScreenActivity.Section.DEPOSITO_TITOLI_DETTAGLIO);
        intent.putExtra("PARAMS", depositoTitoli);
        startActivity(intent);
    }

    @Override
    public void goToDettaglioTitolo(String titolo, String codiceIsin, TitoloDeposito detail) {
        // Besides the title, sends the ISIN code and the whole TitoloDeposito, which putExtra
        // accepts only as a Serializable or Parcelable type. The slide-right transition is applied
        // after startActivity.
        Intent intent = new Intent(getContext(), JalveLixFullScreenActivity.class);
        intent.putExtra("SESTION_TO_LOAD", JalveLixFullScreenActivity.Section.DEPOSITO_TITOLI_DETTAGLIO_TITOLO);
        intent.putExtra("PARAMS", titolo);
        intent.putExtra("CODICE_TITOLO", codiceIsin);
        intent.putExtra("TITOLO_DEPOSITO", detail);
        startActivity(intent);
        DialogUtils.applySlideRightTransition(getActivity());
    }

    @Override
    public void goToMovimenti(String movimenti) {
        Intent intent = new Intent(getContext(), JalveLixFullScreenActivity.class);
        intent.putExtra("SESTION_TO_LOAD", JalveLixFullScreenActivity.Section.DEPOSITO_TITOLI_MOVIMENTI);
        intent.putExtra("PARAMS", movimenti);
        startActivity(intent);
    }

    @Override
    public void goToOrdiniInEssere(String ordini) {
        Intent intent = new Intent(getContext(), JalveLixFullScreenActivity.class);
        intent.putExtra("SESTION_TO_LOAD", JalveLixFullScreenActivity.Section.DEPOSITO_TITOLI_ORDINI_IN_ESSERE);
        intent.putExtra("PARAMS", ordini);
        startActivity(intent);
    }

    @Override
    public void goToPortafoglioList(InvestmentLabel itemType, String raporto, int positionsNumber, TitoloDeposito deposito) {
        // The grouping label and colour come from the tapped InvestmentLabel. The security code
        // and the deposit are added only when deposito is non-null, so a null deposito sends
        // neither extra.
        String label = itemType.getTitle();
        String hex = itemType.getColorHex();
        Intent intent = new Intent(getContext(), JalveLixFullScreenActivity.class);
        intent.putExtra("SESTION_TO_LOAD", JalveLixFullScreenActivity.Section.PORTAFOGLIO_DEPOSITO_LIST);
        intent.putExtra("RAGRUPPAMENTO_DEPOSITO_PORTAFOLGIO", label);
        intent.putExtra("PARAMS", raporto);
        intent.putExtra("TITOLI_NUMBER", positionsNumber);
        intent.putExtra("HEX_COLOR", hex);
        if (deposito != null) {
            intent.putExtra("CODICE_TITOLO", deposito.getCodiceTitolo());
            intent.putExtra("TITOLO_DEPOSITO", deposito);
        }
        startActivity(intent);
        DialogUtils.applySlideRightTransition(getActivity());
    }

    @Override
    public void hideProgressDialog() {
        // Progress calls are ignored while the fragment has no view, for example before
        // onCreateView or after the view is destroyed.
        if (getView() != null)
            super.hideProgressDialog();
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onDetailReceived(List<KeyValueItemViewModel> detail) {

    }

    @Override
    public void onInvestmentLabelListReceived(List<InvestmentLabel> labels) {
        // The same label list replaces the placeholder in both the portfolio list and the
        // horizontal strip.
        mPortafoglioAdapter.setPortafoglioList(labels);
        mInvestmentsAdapter.setInvestmentLabelList(labels);

    }

    @Override
    public void onPortafoglioTitoliRecieved(List<TitoloDepositoViewModel> portafoglio) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Loading starts on every resume and stops in onPause.
        viewModel.onViewCreated();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onPause() {
        super.onPause();
        viewModel.onViewDestroyed();
    }

    @Override
    public void operationFailed(ValidationException e) {

    }

    @Override
    public void showProgressDialog() {
        // Uses the same view check as hideProgressDialog, so showing and hiding are skipped under
        // the same conditions.
        if (getView() != null)
            super.showProgressDialog();
    }

    @Override
    public void willShow(boolean isBackNavigation) {

    }

}
