/*
 * Observable row model for one deposit account, bound to list item layouts. It picks the date
 * label and value by account status, builds the key/value detail rows on first request and keeps
 * the last, selected, showButton and showHeader flags. getDateValue also sets showButton, so
 * button visibility follows the status once the date has been read. Taps go either to the
 * navigator's goToDetail or to the parent view model's selection.
 */
package it.bps.scrigno.features.jalvelix.contodideposito;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import app.jalvelix.presenter.contodeposito.ContoDepositoDetailNavigator;

import it.bps.scrigno.entities.jalvelix.contodeposito.ContoDiDeposito;
import it.bps.scrigno.entities.jalvelix.contodeposito.ContoDiDepositoStatus;
import it.bps.scrigno.features.ricarichericorrenti.riepilogo.KeyValueItemViewModel;
import it.bps.scrigno.helpers.features.LabelResolver;
import it.bps.scrigno.helpers.utils.Utils;
import it.popso.SCRIGNOapp.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import it.popso.SCRIGNOapp.BR;

public class ContoDepositoItemViewModel extends BaseObservable {
    private final ContoDiDeposito conto;
    private final String idRapporto;
    /**
     * Set by the owner through the setters below, which notify data binding.
     */
    private boolean last;
    private boolean selected;
    private ContoDepositoDetailNavigator contoDiDepositoNavigator;
    private boolean showHeader;
    /**
     * Stays true until getDateValue reads a FUTURO account.
     */
    private boolean showButton = true;
    private LabelResolver resourceProvider;

    private List<KeyValueItemViewModel> labelViewModels;
    /**
     * May be null, in which case onContoSelectedFromList does nothing.
     */
    private ContoDiDepositoViewModel contoDiDepositoViewModel;

    public ContoDepositoItemViewModel(ContoDiDepositoViewModel contoDiDepositoViewModel, ContoDiDeposito conto,
                                      String idRapporto,
                                      ContoDepositoDetailNavigator contoDiDepositoNavigator,
                                      boolean showHeader,
                                      LabelResolver resourceProvider) {

        this.contoDiDepositoViewModel = contoDiDepositoViewModel;
        this.conto = conto;
        this.idRapporto = idRapporto;
        this.contoDiDepositoNavigator = contoDiDepositoNavigator;
        this.showHeader = showHeader;
        this.resourceProvider = resourceProvider;
    }

    public ContoDiDeposito getConto() {
        return conto;
    }

    public String getDateLabel() {
        // Any status other than the three listed gives a null label.
        switch (conto.getStato()) {
            case ATTIVO:
                return resourceProvider.getStringResource(R.string.garsavex_e_proteggere_conti_deposito_detail_data_scadenza);//Data scadenza
            case FUTURO:
                return resourceProvider.getStringResource(R.string.garsavex_e_proteggere_conti_deposito_detail_data_apertura); //Data apertura
            case ESTINTO:
                return resourceProvider.getStringResource(R.string.garsavex_e_proteggere_conti_deposito_detail_data_estinzione); //Data estinzione
            default:
                return null;
        }
    }

    /**
     * Side effect: FUTURO reads dataApertura and hides the button, while ATTIVO and ESTINTO show
     * it; each call notifies BR.showButton. Any other status passes null to Utils.v.
     */
    public String getDateValue() {
        Date value = null;
        switch (conto.getStato()) {
            case ATTIVO:
                value = conto.getDataScadenza();
                setShowButton(true);
                break;
            case FUTURO:
                value = conto.getDataApertura();
                setShowButton(false);
                break;
            case ESTINTO:
                value = conto.getDataEstinzione();
                setShowButton(true);
                break;
            default:
                break;
        }
        return Utils.v(value);
    }

    public void onContoSelectedFromList(){
        if(contoDiDepositoViewModel != null){
            contoDiDepositoViewModel.setContoDiDepositoSelezionato(this);
        }
    }

    public String getIdRapporto() {
        return idRapporto;
    }

    /**
     * ATTIVO and FUTURO rows are amount, duration in months, status date, nominal rate and note;
     * ESTINTO rows are amount, opening date, extinction date, applied rate and accrued interest.
     * The third argument alternates true, false, true, false, true. Any other status leaves the
     * list empty.
     */
    private void generateLabels() {

        labelViewModels = new ArrayList<>();

        switch (conto.getStato()) {
            case ATTIVO:
            case FUTURO:

                labelViewModels.add(new KeyValueItemViewModel(
                        resourceProvider.getStringResource(R.string.garsavex_e_proteggere_conti_deposito_detail_importo),
                        Utils.p(conto.getImporto().getImporto(), conto.getImporto().getDivisa()), true));

                labelViewModels.add(new KeyValueItemViewModel(
                        resourceProvider.getStringResource(R.string.garsavex_e_proteggere_conti_deposito_detail_durata),
                        conto.getDurataMesi()+" " + resourceProvider.getStringResource(R.string.garsavex_e_proteggere_conti_deposito_detail_mesi),
                        false));

                // Calling getDateValue here also sets showButton for this row.
                labelViewModels.add(new KeyValueItemViewModel(
                        getDateLabel(), getDateValue(), true));

                labelViewModels.add(new KeyValueItemViewModel(
                        resourceProvider.getStringResource(R.string.garsavex_e_proteggere_conti_deposito_detail_tasso_nominale),
                        Utils.H(conto.getTassoNominale()) + "%", false));

                labelViewModels.add(new KeyValueItemViewModel(
                        resourceProvider.getStringResource(R.string.garsavex_e_proteggere_conti_deposito_detail_note),
                        conto.getNote(), true));
                break;
            case ESTINTO:
                labelViewModels.add(new KeyValueItemViewModel(
                        resourceProvider.getStringResource(R.string.garsavex_e_proteggere_conti_deposito_detail_importo),
                        Utils.p(conto.getImporto().getImporto(), conto.getImporto().getDivisa()), true));

                labelViewModels.add(new KeyValueItemViewModel(
                        resourceProvider.getStringResource(R.string.garsavex_e_proteggere_conti_deposito_detail_data_apertura),
                        Utils.v(conto.getDataApertura()), false));

                labelViewModels.add(new KeyValueItemViewModel(
                        getDateLabel(), getDateValue(), true));

                labelViewModels.add(new KeyValueItemViewModel(
                        resourceProvider.getStringResource(R.string.garsavex_e_proteggere_conti_deposito_detail_tasso_applicato_estinto),
                        Utils.H(conto.getTassoApplicato()) + " %", false));

                labelViewModels.add(new KeyValueItemViewModel(
                        resourceProvider.getStringResource( R.string.garsavex_e_proteggere_conti_deposito_detail_interessi_accreditati),
                        Utils.Q(conto.getInteressiAccreditati().getImporto(), conto.getInteressiAccreditati().getDivisa()), true));


                break;

        }
    }


    private void goToDetail() {
        contoDiDepositoNavigator.goToDetail(idRapporto, conto.getNumeroPartita(), conto);
    }

    @Bindable
    public List<KeyValueItemViewModel> getLabelViewModels() {
        // Built once and cached, so later changes to the account object are not reflected in the
        // rows.
        if (labelViewModels == null) {
            generateLabels();
        }
        return labelViewModels;
    }

    @Bindable
    public boolean isLast() {
        return last;
    }

    @Bindable
    public boolean isSelected() {
        return selected;
    }

    @Bindable
    public boolean isShowButton() {
        return showButton;
    }

    public boolean isShowHeader() {
        return showHeader;
    }

    public void goToDetailIfButtonEnabled() {
        if (showButton) {
            goToDetail();
        }
    }

    public void goToDetailIfHeaderEnabled() {
        // Opens the detail only when the button is hidden and the account is not FUTURO; since
        // getDateValue hides it only for FUTURO, this path needs setShowButton(false) called from
        // outside on an ATTIVO or ESTINTO row.
        if (!showButton && conto.getStato() != ContoDiDepositoStatus.FUTURO) {
            goToDetail();
        }
    }

    public void setLast(boolean last) {
        this.last = last;
        // data binding id of "last"
        notifyPropertyChanged(BR.last);
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
        // data binding id of "selected"
        notifyPropertyChanged(BR.selected);
    }

    public void setShowButton(boolean showButton) {
        this.showButton = showButton;
        // data binding id of "showButton"
        notifyPropertyChanged(BR.showButton);
    }


    public void setShowHeader(boolean showHeader) {
        // Sends no change notification, unlike the other setters; isShowHeader is not @Bindable
        // either.
        this.showHeader = showHeader;
    }

}
