/*
 * Shows an account's balances: available funds, book balance, and a list of key/value rows that
 * can show tooltips. onCreateView stores the Conto from the arguments in the view model and starts
 * an asynchronous load, with a progress dialog shown until the first result or error. A result is
 * turned by the view model into a list subscribed by a DisponibilitaContoCallback holding this
 * fragment. initView is the public method that fills the two balances and the rows from such a
 * list. The Unbinder from ButterKnife is released in onDestroyView.
 */
package it.bps.scrigno.features.dettaglio;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import it.bps.scrigno.entities.Conto;
import it.bps.scrigno.entities.disponibilita.DisponibilitaKeyValues;
import it.bps.scrigno.features.landing.LandingPageActivity;
import it.bps.scrigno.helpers.dependency.ViewModelModule_DisponibilitaContoViewModelFactory;
import it.bps.scrigno.helpers.features.BPSSubscriber;
import it.bps.scrigno.helpers.features.BaseDialogFragment;
import it.bps.scrigno.helpers.ui.BPSTextView;
import it.bps.scrigno.helpers.ui.DisponibilitaContoItemRow;
import it.bps.scrigno.helpers.ui.tooltip.ToolTipLayout;
import it.bps.scrigno.services.conto.DettaglioDisponibilita;
import it.popso.SCRIGNOapp.R;

import java.util.List;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;

import app.dettaglio.listener.DisponibilitaContoCallback;
import app.di.DaggerAppComponent;
import app.di.ManagerModule;
import app.di.ViewModelModule;
import app.core.util.CurrencyFormatter;
import app.log.Logger;

public class DisponibilitaContoFragment extends BaseDialogFragment {

    @Inject
    public DisponibilitaContoViewModel disponibilitaContoViewModel;

    @BindView(R.id.container_disponibilita)
    public ViewGroup containerDisponibilita;
    @BindView(R.id.container_saldo_contabile)
    public ViewGroup containerSaldoContabile;
    @BindView(R.id.container_kv_disponibilita_conto)
    public ViewGroup containerKeyValue;
    @BindView(R.id.container_default)
    public ViewGroup containerDefault;
    @BindView(R.id.disponibilita_value)
    public BPSTextView disponibilita;
    @BindView(R.id.disp_saldo_contabile)
    public BPSTextView saldoContabile;

    @BindView(R.id.disponibilita_tooltip_container)
    public ToolTipLayout tooltipContainer;

    /**
     * Key under which the bundle given to newInstance must carry the Conto read in onCreateView.
     */
    public static final String DISPONIBILITA_CONTO_BUNDLE = "dati_disponibilita";

    /**
     * Kept from ButterKnife.bind so onDestroyView can clear the bound fields; set to null
     * afterwards.
     */
    private Unbinder unbinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The component is built and the view model is set through the injector's static method,
        // so the field is ready before onCreateView uses it.
        DaggerAppComponent.Builder builder = DaggerAppComponent.builder();
        builder.viewModelModule = new ViewModelModule(this);
        builder.managerModule = new ManagerModule();
        DaggerAppComponent component = builder.build();
        DisponibilitaContoFragment_MembersInjector.injectDisponibilitaContoViewModel(this,
                ViewModelModule_DisponibilitaContoViewModelFactory.disponibilitaContoViewModel(component.viewModelModule, component.contoManagerProvider.get()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_disponibilita_conto, container, false);
        unbinder = ButterKnife.bind(this, v);
        // Requires a Conto in the arguments. Because this runs in onCreateView, the load restarts
        // each time the view is recreated.
        disponibilitaContoViewModel.setContoSelected((Conto) getArguments().get(DISPONIBILITA_CONTO_BUNDLE));
        ottieniDisponibilita(disponibilitaContoViewModel.getContoSelected());
        return v;
    }

    @Override
    public void onViewCreated(final View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Tapping the scroll area hides any open tooltip. tooltipContainer is set to null by
        // unbind, so the check covers a click after the view is torn down.
        view.findViewById(R.id.scroller).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (tooltipContainer != null) {
                            tooltipContainer.hideTooltips();
                        }
                    }
                }
        );
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check and reset let onDestroyView run again safely, since a ButterKnife unbind
        // called twice throws.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    /**
     * Each balance is filled inside its own try, so a failure, such as a null anywhere in the
     * getter chain, hides only that block. A failed book balance hides its container and shows
     * containerDefault instead. A failed available balance only hides its own container. Rows are
     * added afterwards either way.
     */
    public final void initView(List<DisponibilitaKeyValues> listaValori) {
        try {
            // The amount is formatted by CurrencyFormatter and inserted into the
            // disponibilita_valoreprefix string resource.
            saldoContabile.setText(getResources().getString(R.string.disponibilita_valoreprefix, CurrencyFormatter.format(disponibilitaContoViewModel.getDettaglioDisponibilita().getSaldoContabile().getSaldo().getImporto())));
        } catch (Exception e) {
            Logger.errorWithTrace("ERRORE", e, DisponibilitaContoFragment.class);
            containerSaldoContabile.setVisibility(View.GONE);
            containerDefault.setVisibility(View.VISIBLE);
        }
        try {
            disponibilita.setText(getResources().getString(R.string.disponibilita_valoreprefix, CurrencyFormatter.format(disponibilitaContoViewModel.getDettaglioDisponibilita().getDisponibilita().getImporto())));
        } catch (Exception e) {
            Logger.errorWithTrace("ERRORE", e, DisponibilitaContoFragment.class);
            containerDisponibilita.setVisibility(View.GONE);
        }
        // listaValori must not be null; an empty list adds no rows. Odd indexes get true for
        // alternating rows, and every row shares tooltipContainer so its tooltips open in that
        // layout.
        for (int i = 0; i < listaValori.size(); i++) {
            DisponibilitaContoItemRow customRowView = new DisponibilitaContoItemRow(getActivity(), listaValori.get(i), (i % 2 == 1), tooltipContainer);
            containerKeyValue.addView(customRowView);
        }
    }


    public static DisponibilitaContoFragment newInstance(Bundle params) {
        DisponibilitaContoFragment fragment = new DisponibilitaContoFragment();
        fragment.setArguments(params);
        return fragment;
    }

    @OnClick(R.id.dettaglio_back_button)
    public void back() {
        getActivity().getSupportFragmentManager().popBackStack();
        ((LandingPageActivity) getActivity()).hideDettagliContainer();
    }

    private void ottieniDisponibilita(Conto conto){
        // Shown before subscribing. Both onNext and onError hide it, so either outcome removes the
        // dialog.
        showProgressDialog();
        disponibilitaContoViewModel.getDisponibilita(conto)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BPSSubscriber(this,false) {
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // After printing the trace, the error is passed to BPSSubscriber's own
                        // handling, and only then is the progress dialog hidden.
                        super.onError(e);
                        DisponibilitaContoFragment.this.hideProgressDialogThreadUI();

                    }

                    @Override
                    public void onNext(Object object) {
                        // The dialog is hidden before the list is built, so it is already gone
                        // when the rows arrive.
                        DisponibilitaContoFragment.this.hideProgressDialog();
                       // The result is cast to DettaglioDisponibilita; any other type throws
                       // ClassCastException inside onNext.
                       disponibilitaContoViewModel.getLista((DettaglioDisponibilita)object)
                               .subscribe(new DisponibilitaContoCallback(DisponibilitaContoFragment.this));
                    }
                });
    }
    @Override
    public void willShow(boolean show) {

    }

    @Override
    public String getTagText() {
        return null;
    }

    @Override
    public boolean onBackPressed() {
        // Returning true reports the back press as handled once back() has popped the stack.
        back();
        return true;
    }



}
