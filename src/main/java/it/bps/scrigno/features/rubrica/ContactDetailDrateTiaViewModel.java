package it.bps.scrigno.features.rubrica;

import app.core.rubrica.listeners.TipoVeicoloSelectorDialog;
import app.core.validation.ErrorIndicator;
import app.data.UserSession;
import app.rubrica.contactdetail.NonNullValidator;
import app.rubrica.contactdetail.NotEmptyValidator;
import app.rubrica.contactdetail.ShortCodeValidator;
import it.bps.scrigno.features.dratetia.TipoVeicolo;
import it.bps.scrigno.entities.rubrica.Targa;
import it.bps.scrigno.features.dratetia.TipiVeicoloResponse;
import it.popso.SCRIGNOapp.R;

/**
 * A vehicle-tax row of the contact edit screen: alias, vehicle type (from the server's list) and
 * plate (7 or 8 characters).
 */
public class ContactDetailDrateTiaViewModel extends ContactDetailRowViewModel<RubricaModifyDetailHolders$DrateTiaViewHolder, Targa> {

    public final TipiVeicoloResponse tipiVeicolo;
    public final UserSession dataManager;

    public ContactDetailDrateTiaViewModel(RubricaModifyDetailHolders$DrateTiaViewHolder holder, Targa model, int dataSetSize, boolean forceValidation, TipiVeicoloResponse tipiVeicolo, UserSession dataManager) {
        super(holder, model, dataSetSize, forceValidation);
        this.tipiVeicolo = tipiVeicolo;
        this.dataManager = dataManager;
    }

    @Override
    public void bind() {
        holder.dratetiaNameEdit.setText(model.getAlias());
        holder.targaVeicoloEdit.setText(model.getTarga());
        if (tipiVeicolo != null) {
            holder.selectorTipoVeicolo.setListaVeicoli(tipiVeicolo.getTipiVeicoloResponse(), null, getActivity().getSupportFragmentManager());
        }
        if (model.getTipoVeicolo() != null) {
            holder.selectorTipoVeicolo.setTipoVeicoloSelected(model.getTipoVeicolo());
        }
        bindDivider(holder);
        holder.selectorTipoVeicolo.setTipoVeicoloListener(new TipoVeicoloSelectorDialog.OnTipoVeicoloSelectedListener() {
            @Override
            public void onTipoVeicoloSelected(TipoVeicolo tipoVeicolo) {
                holder.selectorTipoVeicolo.setTipoVeicoloSelected(tipoVeicolo);
                getValidationHandler().resetField(R.id.contact_bollo_auto_tipo_veicolo_error);
                model.setTipoVeicolo(tipoVeicolo);
                notifyObservers(String.valueOf(tipoVeicolo), R.id.contact_bollo_auto_tipo_veicolo);
                setSomethingChanged(true);
            }
        });
        holder.dratetiaNameEdit.addTextChangedListener(new ContactFieldWatcher(this, R.id.contact_bollo_name) {
            @Override
            protected void store(String text) {
                model.setAlias(text);
            }
        });
        holder.targaVeicoloEdit.addTextChangedListener(new ContactFieldWatcher(this, R.id.contact_targa_veicolo) {
            @Override
            protected void store(String text) {
                model.setTarga(text);
            }
        });
    }

    @Override
    public String getDescription() {
        return holder.dratetiaNameEdit.getText().toString();
    }

    @Override
    public boolean needValidation() {
        return holder.dratetiaNameEdit.getText().length() > 0 || holder.targaVeicoloEdit.getText().length() > 0
                || holder.selectorTipoVeicolo.selectedTipo != null || isForceValidation();
    }

    @Override
    protected void addValidations() {
        String missing = getActivity().getString(R.string.dispositive_validation_dati_assenti);
        getValidationHandler().entries.add(new ErrorIndicator(holder.itemView, R.id.contact_bollo_name,
                NotEmptyValidator.INSTANCE, R.id.contact_bollo_name_error, missing));
        getValidationHandler().entries.add(new ErrorIndicator(holder.itemView, R.id.contact_bollo_auto_tipo_veicolo,
                NonNullValidator.INSTANCE, R.id.contact_bollo_auto_tipo_veicolo_error, missing));
        getSecondaryValidationHandler().entries.add(new ErrorIndicator(holder.itemView, R.id.contact_targa_veicolo,
                ShortCodeValidator.INSTANCE, R.id.contact_targa_veicolo_error,
                getActivity().getString(R.string.rubrica_length_error)));
    }
}
