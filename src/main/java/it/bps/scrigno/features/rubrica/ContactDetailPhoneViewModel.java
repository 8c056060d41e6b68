/*
 * Binds one phone entry of a contact detail form (alias, prefix, number and phone provider) to its
 * view holder and keeps the Telefono model in step with it. Each text field gets a watcher that
 * reports edits to observers under a view id, marks the entry as changed and copies the text into
 * the model. bind() fills the fields first and attaches the watchers last, so the initial fill
 * neither notifies observers nor marks the entry as changed. Validation splits its rules between
 * two handlers: the provider check goes on the primary one and the number checks on the secondary
 * one, and validate() rebuilds both rule lists on each call.
 */
package it.bps.scrigno.features.rubrica;

import android.text.Editable;
import android.text.TextWatcher;

import app.rubrica.contactdetail.CarrierNonNullValidator;
import app.rubrica.contactdetail.SixOrSevenCharValidator;
import app.rubrica.contactdetail.ThreeCharValidator;
import app.core.rubrica.listeners.GestoreTelefonicoDialog;
import app.core.validation.ErrorIndicator;
import app.core.validation.ValidationRule;
import it.bps.scrigno.entities.telsalia.GestoreTelefonico;
import it.bps.scrigno.entities.rubrica.Telefono;
import it.bps.scrigno.helpers.features.BaseDialogFragment;
import it.bps.scrigno.helpers.utils.Utils;
import it.bps.scrigno.services.telsalia.OperatoriTelsaLiaResponse;
import it.popso.SCRIGNOapp.R;

import java.util.ArrayList;
import java.util.List;

public class ContactDetailPhoneViewModel extends ContactDetailViewModel<RubricaModifyDetailHolders$PhoneViewHolder, Telefono> {

    /**
     * Handed to the provider selector in bind(), so setTargetFragment must be called before bind()
     * or the selector receives null.
     */
    private BaseDialogFragment targetFragment;
    /**
     * Source of the operator list; bind() dereferences it directly, so it must not be null by
     * then.
     */
    public OperatoriTelsaLiaResponse phoneProviders;

    public TextWatcher phoneNameWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Reacts only when characters were inserted (count) or removed (before); typing one
            // character gives before=0, count=1 and passes.
            if (count > 0 || before > 0) {
                String nameText = s.toString();
                // The alias field reports under the contact_name_text id, not an id of its own.
                notifyObservers(nameText, R.id.contact_name_text);
                setSomethingChanged(true);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            String aliasText = s.toString();
            // Runs on every edit, so the model always tracks the field text.
            model.setAlias(aliasText);
        }
    };

    public TextWatcher prefixWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Same guard as the alias watcher: at least one character inserted or removed.
            if (count > 0 || before > 0) {
                String nameText = s.toString();
                // Reports under the prefix field's own id.
                notifyObservers(nameText, R.id.contact_phone_prefix);
                setSomethingChanged(true);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            String prefissoText = s.toString();
            // Runs on every edit without the guard, so the model prefix always matches the field
            // text.
            model.setPrefisso(prefissoText);


        }
    };

    public TextWatcher numberWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Same guard as the other watchers; pasting "123" into an empty field gives before=0,
            // count=3.
            if (count > 0 || before > 0) {
                String nameText = s.toString();
                notifyObservers(nameText, R.id.contact_phone_number);
                setSomethingChanged(true);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            String numberText = s.toString();
            // Like the other fields, the model is updated after the text has already changed.
            model.setNumero(numberText);
        }
    };
    /**
     * Given to the provider selector in bind(); it is the only path that writes the operator code
     * into the model after binding.
     */
    public GestoreTelefonicoDialog.GestoreSelectedListener providersWatcher = new GestoreTelefonicoDialog.GestoreSelectedListener() {

        @Override
        public void onGestoreSelected(GestoreTelefonico gestoreSelected) {

            holder.selectorPhoneProvider.setGestoreSelected(gestoreSelected);
            // Clears a previous missing-provider error, because a provider has just been picked.
            getValidationHandler().resetField(R.id.contact_phone_provider_selector_error);
            // The model stores the operator id, while observers receive the operator name.
            model.setCodiceOperatore(gestoreSelected.getIdOperatore());
            notifyObservers(gestoreSelected.getNomeOperatore(), R.id.contact_phone_provider_selector);
            setSomethingChanged(true);
        }
    };
    public ContactDetailPhoneViewModel(RubricaModifyDetailHolders$PhoneViewHolder holder, Telefono model, OperatoriTelsaLiaResponse phoneProviders, int dataSetSize, boolean mForceValidation) {
        super(holder, model, dataSetSize, mForceValidation);
        this.phoneProviders = phoneProviders;
    }

    @Override
    public boolean needValidation() {
        // The entry is validated only if at least one of the four inputs has content or validation
        // is forced; for example, a prefix of "02" alone is enough to trigger validation.
        return  holder.phoneNameEdit.getText().length() > 0 ||
                holder.prefixEdit.getText().length() > 0 ||
                holder.numberEdit.getText().length() > 0 ||
                !Utils.isNullOrEmpty(holder.selectorPhoneProvider.textRapporto.getText()) ||
                isForceValidation();
    }

    @Override
    public boolean validate() {
        // addValidations appends rules, so both lists are emptied first; without this each call
        // would stack another copy of every rule.
        getValidationHandler().entries.clear();
        getSecondaryValidationHandler().entries.clear();
        addValidations(false);
        // Both handlers run before their results are combined, so the secondary rules are
        // evaluated even when the provider check fails.
        boolean result =  getValidationHandler().validate();
        boolean secondaryResult = getSecondaryValidationHandler().validate();
        return result && secondaryResult;
    }

    @Override
    public void bind() {
        holder.selectorPhoneProvider.setHintText("Selezioni l'operatore");
        // Text is set before setFieldObservers(), so these assignments do not fire the watchers.
        holder.phoneNameEdit.setText(model.getAlias());
        holder.prefixEdit.setText(model.getPrefisso());
        holder.numberEdit.setText(model.getNumero());
        holder.selectorPhoneProvider.setListaOperatori(phoneProviders.getOperatoriTelefonici(), targetFragment, providersWatcher, getActivity().getSupportFragmentManager());
        // Looks up the saved operator code in the provider list; when no match comes back, the
        // selector keeps showing its hint.
        GestoreTelefonico gestore = GestoreTelefonico.extractGestoreFromId(phoneProviders.getOperatoriTelefonici(), model.getCodiceOperatore());
        if(gestore != null) {
            holder.selectorPhoneProvider.setGestoreSelected(gestore);
        }
        bindDivider(holder);
        // Attached last so that only user edits made after binding reach observers and the changed
        // flag.
        setFieldObservers();
    }

    @Override
    public void clearValidation() {
        // Rules are registered before both handlers are reset.
        addValidations(false);
        getValidationHandler().reset();
        getSecondaryValidationHandler().reset();
    }

    @Override
    public String getDescription() {
        // Returns the alias text; if reading it throws, the entry position is used instead, so
        // position 3 gives "3".
        String alias;
        try {
            alias = holder.phoneNameEdit.getText().toString();
        } catch (Exception e) {
            e.printStackTrace();
            alias = position+"";
        }
        return alias;
    }

    private void setFieldObservers() {
        holder.phoneNameEdit.addTextChangedListener(phoneNameWatcher);
        holder.prefixEdit.addTextChangedListener(prefixWatcher);
        holder.numberEdit.addTextChangedListener(numberWatcher);
    }

    /**
     * With true no rules are added; the only calls here pass false.
     */
    private void addValidations(boolean resetNumber) {
        if (resetNumber)
            return;

        // The provider rule goes on the primary handler, so getFirstErrorView reports it ahead of
        // any number error.
        addPhoneProviderValidation();
        // The order matters: the empty-number rule reads index 0 as the prefix and index 1 as the
        // number.
        int[] fields = new int[]{R.id.contact_phone_prefix, R.id.contact_phone_number};
        addNumberEmptyValidation(fields);
        addNumberTypeValidation(fields);
    }

    private void addPhoneProviderValidation() {
        ErrorIndicator errorIndicator = new ErrorIndicator(holder.itemView, R.id.contact_phone_provider_selector,
                CarrierNonNullValidator.INSTANCE, R.id.contact_phone_provider_selector_error,
                getActivity().getString(R.string.dispositive_validation_dati_assenti));
        getValidationHandler().entries.add(errorIndicator);
    }

    private void addNumberEmptyValidation(int[] controlIds) {
        ErrorIndicator errorIndicator = new ErrorIndicator(holder.itemView, controlIds,
                new ValidationRule() {
                    @Override
                    public List<Boolean> validate(List<Object> values) {
                        // The values arrive as Strings in the order of controlIds.
                        String prefix = (String) values.get(0);
                        String number = (String) values.get(1);

                        ArrayList<Boolean> results = new ArrayList<>();
                        // Fails only when prefix and number are both empty; prefix "" with number
                        // "123" passes.
                        results.add(!(prefix.isEmpty() && number.isEmpty()));
                        return results;
                    }
                }, R.id.contact_phone_number_error, getActivity().getString(R.string.dispositive_validation_dati_assenti));

        getSecondaryValidationHandler().entries.add(errorIndicator);
    }

    private void addNumberTypeValidation(int[] controlIds) {
        // Two separate length rules on the same prefix and number fields, both reporting into the
        // number's error slot with the same message.
        ErrorIndicator errorIndicator1 = new ErrorIndicator(holder.itemView, controlIds,
                ThreeCharValidator.INSTANCE, R.id.contact_phone_number_error,
                getActivity().getString(R.string.rubrica_length_error));

        getSecondaryValidationHandler().entries.add(errorIndicator1);

        ErrorIndicator errorIndicator2 = new ErrorIndicator(holder.itemView, controlIds,
                SixOrSevenCharValidator.INSTANCE, R.id.contact_phone_number_error,
                getActivity().getString(R.string.rubrica_length_error));

        getSecondaryValidationHandler().entries.add(errorIndicator2);

    }

    /**
     * Must be called before bind() so the selector gets a non-null fragment.
     */
    public void setTargetFragment(BaseDialogFragment parent) {
        this.targetFragment = parent;
    }
}
