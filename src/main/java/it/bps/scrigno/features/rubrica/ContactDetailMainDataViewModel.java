/*
 * Binds a contact's main data (person or legal-entity kind, name, surname, company name, fiscal
 * code, email) into a row holder, keeps edits in per-kind buffers and validates them. The
 * constructor seeds the buffer for the model's kind, then bind() runs bindMainDetail and only
 * afterwards attaches the field watchers. Toggling the switcher calls manageMainSwitcherToggle,
 * which resets validation, stores the new kind on the model, refills the fields from that kind's
 * buffer and notifies observers. Watchers report each edit, mark the data as changed and write the
 * text into the buffers, except email, which goes straight to the model. onSaveData copies the
 * current kind's buffer back into the model.
 */
package it.bps.scrigno.features.rubrica;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import app.core.validation.ErrorIndicator;
import app.rubrica.contactdetail.CompanyNameValidator;
import app.rubrica.contactdetail.AlwaysValidValidator;
import app.rubrica.contactdetail.NotEmptyCodeValidator;
import app.rubrica.contactdetail.NoDigitsValidator;
import app.rubrica.contactdetail.SurnameValidator;
import app.rubrica.contactdetail.NameValidator;
import app.rubrica.contactdetail.EmailValidator;
import it.bps.scrigno.entities.rubrica.DettaglioContattoResponse;
import it.bps.scrigno.helpers.ui.BPSSwitcherView;
import it.popso.SCRIGNOapp.R;

public class ContactDetailMainDataViewModel extends ContactDetailViewModel<RubricaModifyDetailHolders$MainViewHolder, DettaglioContattoResponse> {

    /**
     * Separate buffers per kind mean that text typed for a person survives a switch to legal
     * entity and back, because setTextFields refills the fields from whichever buffer matches the
     * chosen kind.
     */
    public FisicaTempData    mFisicaTempData    = new FisicaTempData();
    public GiuridicaTempData mGiuridicaTempData = new GiuridicaTempData();

    /**
     * Both flags are read by bindMainDetail, so their setters must be called before bind();
     * isNewContact chooses the placeholder image over the initials avatar, and itsMe locks the
     * fields and hides the switcher.
     */
    private boolean isNewContact;
    private boolean itsMe;

    public class FisicaTempData {
        public String nome;
        public String cognome;
        public String cf;
    }

    public class GiuridicaTempData {
        public String ragioneSociale;
        public String cf;
    }

    public ContactDetailMainDataViewModel(RubricaModifyDetailHolders$MainViewHolder holder, DettaglioContattoResponse model, int position) {
        super(holder, model, position, false);

        //valorizziamo i tempData, usati da setTextFields per popolare i campi
        if ("PERSONA_FISICA".equals(model.getNaturaGiuridica())) {
            mFisicaTempData.nome = model.getNome();
            mFisicaTempData.cognome = model.getCognome();
            mFisicaTempData.cf = model.getIdentificativoFiscale();
        } else {
            mGiuridicaTempData.ragioneSociale = model.getRagioneSociale();
            mGiuridicaTempData.cf = model.getIdentificativoFiscale();
        }
    }

    private void bindMainDetail(RubricaModifyDetailHolders$MainViewHolder holder) {
        // A null kind is replaced before setTextFields, addValidations and onSaveData run, since
        // each of them calls a method on the kind string and would throw on null.
        if (model.getNaturaGiuridica() == null)
            model.setNaturaGiuridica("PERSONA_FISICA");

        // Unchecked maps to PERSONA_FISICA and checked to PERSONA_GIURIDICA, so the initial state
        // below is checked only for a legal entity.
        BPSSwitcherView.Payload<String> payloadFalse = new BPSSwitcherView.Payload<>("PERSONA_FISICA");
        holder.switcher.setUncheckedPayload(payloadFalse);
        BPSSwitcherView.Payload<String> payloadTrue = new BPSSwitcherView.Payload<>("PERSONA_GIURIDICA");
        holder.switcher.setCheckedPayload(payloadTrue);
        holder.avatar.setText(model.getInitials());

        holder.nameEdit.setHint(R.string.nome);
        holder.ragioneSocialeEdit.setHint(R.string.ragione_sociale);
        holder.surNameEdit.setHint(R.string.cognome);
        holder.fiscalEdit.setHint(R.string.codice_fiscale);
        holder.emailEdit.setHint(R.string.email);

        holder.switcher.setInitialState("PERSONA_GIURIDICA".equals(model.getNaturaGiuridica()));

        if ("PERSONA_FISICA".equals(model.getNaturaGiuridica())) {
            holder.fiscalEdit.setHint(R.string.codice_fiscale);
        } else {
            holder.fiscalEdit.setHint(R.string.codice_fiscale_o_piva);
        }

        setTextFields(model.getNaturaGiuridica());

        // The fields stay clickable but cannot take focus, so their text shows yet cannot be typed
        // into; the kind switcher and the contact-book button are hidden.
        if (isItsMe()) {
            holder.nameEdit.setFocusable(false);
            holder.nameEdit.setFocusableInTouchMode(false);
            holder.nameEdit.setClickable(true);
            holder.surNameEdit.setFocusable(false);
            holder.surNameEdit.setClickable(true);
            holder.surNameEdit.setFocusableInTouchMode(false);
            holder.fiscalEdit.setFocusable(false);
            holder.fiscalEdit.setClickable(true);
            holder.fiscalEdit.setFocusableInTouchMode(false);
            holder.emailEdit.setFocusable(false);
            holder.emailEdit.setClickable(true);
            holder.emailEdit.setFocusableInTouchMode(false);
            holder.ragioneSocialeEdit.setFocusable(false);
            holder.ragioneSocialeEdit.setClickable(true);
            holder.ragioneSocialeEdit.setFocusableInTouchMode(false);

            holder.switcher.setVisibility(View.GONE);

            holder.rubricaButton.setVisibility(View.GONE);

            holder.nameEdit.setHint("");
            holder.surNameEdit.setHint("");
            holder.fiscalEdit.setHint("");
            holder.emailEdit.setHint("");
        } else {
            // firstTime=true skips clearValidation on the initial bind, but the kind is still
            // stored, the fields are refilled and observers are notified.
            manageMainSwitcherToggle(model.getNaturaGiuridica(), true);
            holder.switcher.setOnToggleListener(new BPSSwitcherView.OnToggleListener<String>() {
                @Override
                public void onToggle(BPSSwitcherView.Payload<String> p, boolean checked) {
                    // A toggle with a null payload is ignored, leaving the kind and fields as they
                    // were.
                    if (p != null)
                        manageMainSwitcherToggle(p.getPayload(), false);
                }
            });
            holder.switcher.setVisibility(View.VISIBLE);

            holder.rubricaButton.setVisibility(View.VISIBLE);
        }

        if (isNewContact()) {
            holder.avatar.setVisibility(View.GONE);
            holder.imageNewProfilo.setVisibility(View.VISIBLE);
        } else {
            //nel caso della modifica
            holder.avatar.setVisibility(View.VISIBLE);
            holder.imageNewProfilo.setVisibility(View.GONE);
        }
    }

    private void manageMainSwitcherToggle(String p, boolean firstTime) {
        // clearValidation runs before the kind changes, so it resets the indicators built for the
        // kind being left. Any IllegalStateException from these steps is printed, and the steps
        // after it are skipped.
        try {
            if (!firstTime)
                clearValidation();
            model.setNaturaGiuridica(p);
            // Watchers are attached by now, so refilling the fields fires them: observers see the
            // new text, the data is marked changed, and fiscalWatcher writes the code into the
            // buffer of the kind just stored.
            setTextFields(p);
            notifyObservers(p, R.id.switcher);
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    private void setFieldObservers() {
        holder.nameEdit.addTextChangedListener(nameWatcher);
        holder.surNameEdit.addTextChangedListener(surnameWatcher);
        holder.fiscalEdit.addTextChangedListener(fiscalWatcher);
        holder.emailEdit.addTextChangedListener(emailWatcher);
        holder.ragioneSocialeEdit.addTextChangedListener(ragioneSocialeWatcher);
    }

    /**
     * Precondition: naturaGiuridica is non-null. Fields of the other kind are only hidden, not
     * cleared. Example: surname "Rossi" typed as a person, switch to entity, switch back, and
     * "Rossi" reappears from mFisicaTempData. Email comes from the model for both kinds.
     */
    private void setTextFields(String naturaGiuridica) {
        if (naturaGiuridica.equals("PERSONA_FISICA")) {
            holder.nameEditContainer.setVisibility(View.VISIBLE);
            holder.surNameEditContainer.setVisibility(View.VISIBLE);
            holder.ragioneSocialeEditContainer.setVisibility(View.GONE);
            holder.nameEdit.setText(mFisicaTempData.nome);
            holder.surNameEdit.setText(mFisicaTempData.cognome);
            holder.fiscalEdit.setText(mFisicaTempData.cf);
            holder.emailEdit.setText(model.getEmail());
            holder.fiscalEdit.setHint(R.string.codice_fiscale);
        } else {
            holder.nameEditContainer.setVisibility(View.GONE);
            holder.surNameEditContainer.setVisibility(View.GONE);
            holder.ragioneSocialeEditContainer.setVisibility(View.VISIBLE);
            holder.fiscalEdit.setText(mGiuridicaTempData.cf);
            holder.emailEdit.setText(model.getEmail());
            holder.ragioneSocialeEdit.setText(mGiuridicaTempData.ragioneSociale);
            holder.fiscalEdit.setHint(R.string.codice_fiscale_o_piva);
        }
    }

    @Override
    public void bind() {
        bindMainDetail(holder);
        setFieldObservers();
    }

    public TextWatcher ragioneSocialeWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // count>0 means characters were inserted and before>0 that characters were removed;
            // typing one letter gives count=1, before=0. A change with both at zero neither
            // notifies nor marks the data changed.
            if (count > 0 || before > 0) {
                notifyObservers(s.toString(), R.id.contact_ragione_sociale_text);
                setSomethingChanged(true);
            }

        }

        @Override
        public void afterTextChanged(Editable s) {
            // The buffer always receives the full field text after each change, not just the
            // changed span.
            mGiuridicaTempData.ragioneSociale = s.toString();
        }
    };

    public TextWatcher nameWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (count > 0 || before > 0) {
                notifyObservers(s.toString(), R.id.contact_name_text);
                setSomethingChanged(true);
            }

        }

        @Override
        public void afterTextChanged(Editable s) {
            mFisicaTempData.nome = s.toString();
        }
    };

    public TextWatcher surnameWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (count > 0 || before > 0) {
                notifyObservers(s.toString(), R.id.contact_surname_text);
                setSomethingChanged(true);
            }

        }

        @Override
        public void afterTextChanged(Editable s) {
            mFisicaTempData.cognome = s.toString();
        }
    };

    public TextWatcher fiscalWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (count > 0 || before > 0) {
                notifyObservers(s.toString(), R.id.contact_fiscal_code_text);
                setSomethingChanged(true);
            }

        }

        @Override
        public void afterTextChanged(Editable s) {
            // The fiscal-code field is shared by both kinds, so its text goes to the buffer of
            // whichever kind the model holds at that moment.
            if ("PERSONA_FISICA".equals(model.getNaturaGiuridica())) {
                mFisicaTempData.cf = s.toString();
            } else {
                mGiuridicaTempData.cf = s.toString();
            }
        }
    };

    public TextWatcher emailWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (count > 0 || before > 0) {
                notifyObservers(s.toString(), R.id.contact_email_text);
                setSomethingChanged(true);
            }

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Email is one value for both kinds, so it skips the buffers and is written to the
            // model at once.
            model.setEmail(s.toString());
        }
    };

    @Override
    public boolean needValidation() {
        return true;
    }

    @Override
    public void clearValidation() {
        addValidations();
        getValidationHandler().reset();
    }

    @Override
    public boolean validate() {
        // Entries are cleared first so that repeated validate() calls do not pile up duplicate
        // checks; the list is then rebuilt for the current kind only.
        getValidationHandler().entries.clear();
        addValidations();
        return getValidationHandler().validate();
    }

    private void addValidations() {
        // A person gets two checks on the surname (AlwaysValidValidator, SurnameValidator) and two
        // on the name (NameValidator, NoDigitsValidator); a legal entity gets CompanyNameValidator
        // and NotEmptyCodeValidator on the company name. Entries for one field share its error
        // view id. The kind comparison here ignores case, unlike the other comparisons in this
        // class.
        if (model.getNaturaGiuridica().equalsIgnoreCase("PERSONA_FISICA")) {

            ErrorIndicator ei9 = new ErrorIndicator(holder.itemView, R.id.contact_surname_text, AlwaysValidValidator.INSTANCE, R.id.contact_surname_text_error, getActivity().getResources().getString(R.string.dispositive_validation_dati_assenti));
            getValidationHandler().entries.add(ei9);

            ErrorIndicator ei10 = new ErrorIndicator(holder.itemView, R.id.contact_name_text, new NameValidator(this), R.id.contact_name_text_error, getActivity().getResources().getString(R.string.dispositive_validation_charset_dati));
            getValidationHandler().entries.add(ei10);

            ErrorIndicator ei11 = new ErrorIndicator(holder.itemView, R.id.contact_surname_text, new SurnameValidator(this), R.id.contact_surname_text_error, getActivity().getResources().getString(R.string.dispositive_validation_charset_dati));
            getValidationHandler().entries.add(ei11);

            ErrorIndicator ei12 = new ErrorIndicator(holder.itemView, R.id.contact_name_text, NoDigitsValidator.INSTANCE, R.id.contact_name_text_error, getActivity().getResources().getString(R.string.dispositive_validation_dati_assenti));
            getValidationHandler().entries.add(ei12);
        } else {

            ErrorIndicator ei13 = new ErrorIndicator(holder.itemView, R.id.contact_ragione_sociale_text, new CompanyNameValidator(this), R.id.contact_ragione_sociale_text_error, getActivity().getResources().getString(R.string.dispositive_validation_charset_dati));
            getValidationHandler().entries.add(ei13);

            ErrorIndicator ei14 = new ErrorIndicator(holder.itemView, R.id.contact_ragione_sociale_text, NotEmptyCodeValidator.INSTANCE, R.id.contact_ragione_sociale_text_error, getActivity().getResources().getString(R.string.dispositive_validation_dati_assenti));
            getValidationHandler().entries.add(ei14);
        }
        // Email is checked for both kinds, with the not-valid message rather than the missing-data
        // one.
        ErrorIndicator ei14 = new ErrorIndicator(holder.itemView, R.id.contact_email_text, EmailValidator.INSTANCE, R.id.contact_email_text_error, getActivity().getResources().getString(R.string.dispositive_validation_dati_nonvalidi));
        getValidationHandler().entries.add(ei14);

    }

    @Override
    public String getDescription() {
        String description;

        try {
            // The name field's text is returned even for a legal entity, where the field is hidden
            // but keeps its text.
            description = holder.nameEdit.getText().toString();
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure while reading the field falls back to the row position as text, for
            // example "3".
            description = "" + position;
        }

        return description;
    }

    public void onSaveData() {
        // Only the buffer of the current kind is copied; for a legal entity name and surname are
        // set to null, while for a person the model's company name is left untouched.
        if (model.getNaturaGiuridica().equals("PERSONA_FISICA")) {
            model.setNome(mFisicaTempData.nome);
            model.setCognome(mFisicaTempData.cognome);
            model.setIdentificativoFiscale(mFisicaTempData.cf);
        } else {
            model.setNome(null);
            model.setCognome(null);
            model.setRagioneSociale(mGiuridicaTempData.ragioneSociale);
            model.setIdentificativoFiscale(mGiuridicaTempData.cf);
        }
        // Email needs no copy from a buffer, because emailWatcher already writes every edit to the
        // model.
        model.setEmail(model.getEmail());
    }

    public void setNewContact(boolean newContact) {
        isNewContact = newContact;
    }

    public boolean isNewContact() {
        return isNewContact;
    }

    public boolean isItsMe() {
        return itsMe;
    }

    public void setItsMe(boolean itsMe) {
        this.itsMe = itsMe;
    }
}
