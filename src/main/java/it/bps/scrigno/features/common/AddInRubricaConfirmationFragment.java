/*
 * Base fragment for a screen that offers to add or update a contact in the rubrica and then shows
 * the outcome. Subclasses supply a layout that must contain
 * add_in_rubrica_confirmation_text_container. They also decide, through evaluateTrusted and
 * getBeneficiarioFidatoInfoText, whether a trusted-payee note appears. onCreateView reads the
 * arguments and creates an AddInRubricaConfirmationViewModel with this fragment as its
 * RubricaContactCallback. The id accessors and executeAddInRubrica delegate to that view model, so
 * they need onCreateView to have run. The callback methods switch between the positive, negative
 * and contact-data panels found in onViewCreated.
 */
package it.bps.scrigno.features.common;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.dynatrace.android.callback.Callback;

import app.core.beneficiario.detail.ValidationException;
import app.di.DaggerAppComponent;
import app.di.ManagerModule;
import app.di.ViewModelModule;
import app.features.dispositiva.RubricaContactCallback;
import it.bps.scrigno.entities.RiepilogoKeyValues;
import it.bps.scrigno.entities.rubrica.Contatto;
import it.bps.scrigno.entities.rubrica.DettaglioContattoResponse;
import it.bps.scrigno.features.rubrica.RubricaActivity;
import it.bps.scrigno.helpers.ui.BPSTextButton;
import it.bps.scrigno.helpers.validator.ErrorCode;
import it.bps.scrigno.services.rubrica.RubricaManager;
import it.popso.SCRIGNOapp.R;

import javax.inject.Inject;

public abstract class AddInRubricaConfirmationFragment extends ScrollingNestedChildFragment implements RubricaContactCallback {

    /**
     * Argument keys read in onCreateView: the Serializable DettaglioContattoResponse, the
     * AddInRubricaConfirmationViewModel.Action, the transaction id for the rubrica call, the off
     * flag and its ValidationException.
     */
    public static final String KEY_BUNDLE_ADD_IN_RUBRICA_DATA = "it.bps.scrigno.features.bonifico.KEY_BUNDLE_ADD_IN_RUBRICA_DATA";
    public static final String KEY_BUNDLE_ADD_IN_RUBRICA_ACTION = "it.bps.scrigno.features.bonifico.KEY_BUNDLE_ADD_IN_RUBRICA_ACTION";
    public static final String KEY_BUNDLE_ADD_IN_RUBRICA_TRANSACTION_ID = "it.bps.scrigno.features.bonifico.KEY_BUNDLE_ADD_IN_RUBRICA_TRANSACTION_ID";
    public static final String KEY_BUNDLE_ADD_IN_RUBRICA_OFF = "it.bps.scrigno.features.bonifico.KEY_BUNDLE_ADD_IN_RUBRICA_OFF";
    public static final String KEY_BUNDLE_ADD_IN_RUBRICA_OFF_MESSAGE_ERROR = "it.bps.scrigno.features.bonifico.KEY_BUNDLE_ADD_IN_RUBRICA_OFF_MESSAGE_ERROR";

    /**
     * Contact taken from the arguments. When it is null, the action and transaction id are not
     * read and the pre-confirmation texts come back empty or null.
     */
    public DettaglioContattoResponse mContactToAdd;
    private AddInRubricaConfirmationViewModel.Action mAddContactAction;
    private ViewGroup mAddContactConfirmationPositiveContainer;
    private TextView mAddContactConfirmationPositiveText;
    private ViewGroup mAddContactConfirmationNegativeeContainer;
    private TextView mAddContactConfirmationNegativeText;
    private BPSTextButton mAddContactRubricaButton;
    private TextView mAddContactRubricaFidatiNotes;
    private View mAddContactRubricaFidatiNotesContainer;
    private LinearLayout mAddContactConfirmationDataContainer;
    private TextView mAddContactConfirmationDataNameText;
    /**
     * mBfe and isRubricaOff are both overwritten from the arguments in onCreateView, so values set
     * earlier through setBfe or setRubricaOff do not survive view creation.
     */
    private ValidationException mBfe;
    private boolean isRubricaOff;
    public LinearLayout mConfirmationTextContainer;

    private AddInRubricaConfirmationViewModel mViewModel;
    /**
     * Set in onCreate through the members injector, before onCreateView hands it to the view
     * model.
     */
    @Inject
    public RubricaManager mRubricaManager;

    public AddInRubricaConfirmationFragment() {
    }

    /**
     * Treats throwable as a ValidationException, and any other type fails the cast. Error code
     * SDF_001, compared case-insensitively, shows the server's message; any other code shows the
     * generic insert-failure string. The button listener is cleared along with hiding the data
     * panel. The views must already exist, so onViewCreated must have run.
     */
    @Override
    public void onContactInsertError(DettaglioContattoResponse dettaglioContattoResponse, Throwable throwable) {
        ValidationException bfe = (ValidationException)throwable;
        String errorMessage = bfe.code.equalsIgnoreCase(ErrorCode.SDF_001.getErrorCode())?bfe.message:this.getString(R.string.insert_in_rubrica_ko);
        this.mAddContactConfirmationDataContainer.setVisibility(View.GONE);
        this.mAddContactRubricaButton.setOnClickListener(null);
        this.mAddContactConfirmationNegativeeContainer.setVisibility(View.VISIBLE);
        this.mAddContactConfirmationNegativeText.setText(errorMessage);
        this.mAddContactConfirmationPositiveContainer.setVisibility(View.GONE);
    }

    /**
     * Same panel switch as onContactInsertError, with the update-failure string as the fallback.
     */
    @Override
    public void onContactUpdateError(DettaglioContattoResponse dettaglioContattoResponse, Throwable throwable) {
        ValidationException bfe = (ValidationException)throwable;
        String errorMessage = bfe.code.equalsIgnoreCase(ErrorCode.SDF_001.getErrorCode())?bfe.message:this.getString(R.string.update_in_rubrica_ko);
        this.mAddContactConfirmationDataContainer.setVisibility(View.GONE);
        this.mAddContactRubricaButton.setOnClickListener(null);
        this.mAddContactConfirmationNegativeeContainer.setVisibility(View.VISIBLE);
        this.mAddContactConfirmationNegativeText.setText(errorMessage);
        this.mAddContactConfirmationPositiveContainer.setVisibility(View.GONE);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Builds an app component by setting the builder's module fields directly, with a
        // ViewModelModule created with this fragment, and takes only its RubricaManager. This must
        // happen here because onCreateView reads the field.
        DaggerAppComponent.Builder builder = DaggerAppComponent.builder();
        builder.applicationModule = new ViewModelModule(this);
        builder.managerModule = new ManagerModule();
        AddInRubricaConfirmationFragment_MembersInjector.injectMRubricaManager(this, builder.build().getRubricaManager());
    }

    @Override
    public void onRubricaOff(boolean isRubricaOff, ValidationException bfe) {
        String message = bfe.message;
        this.mAddContactConfirmationDataContainer.setVisibility(View.GONE);
        this.mAddContactRubricaButton.setOnClickListener(null);
        this.mAddContactConfirmationNegativeeContainer.setVisibility(View.VISIBLE);
        this.mAddContactConfirmationNegativeText.setText(message);
        this.mAddContactConfirmationPositiveContainer.setVisibility(View.GONE);
    }

    public void setRubricaOff(boolean rubricaOff) {
        isRubricaOff = rubricaOff;
    }

    public void setBfe(ValidationException bfe) {
        this.mBfe = bfe;
    }

    /**
     * Wires the button to open the contact in RubricaActivity. The trusted note and its container
     * show only when evaluateTrusted accepts mContactToAdd, the contact from the arguments rather
     * than the one passed in.
     */
    private void setupContactDataContainerListener(DettaglioContattoResponse contact, @Nullable String base64Photo) {
        this.mAddContactRubricaButton.setOnClickListener((view) -> {
            this.openRubricaContact(Contatto.fromDettaglioContattoResponse(contact));
        });
        if(this.evaluateTrusted(this.mContactToAdd)) {
            this.mAddContactRubricaFidatiNotes.setText(this.getBeneficiarioFidatoInfoText());
            this.mAddContactRubricaFidatiNotes.setVisibility(View.VISIBLE);
            this.mAddContactRubricaFidatiNotesContainer.setVisibility(View.VISIBLE);
        } else {
            this.mAddContactRubricaFidatiNotes.setVisibility(View.GONE);
            this.mAddContactRubricaFidatiNotesContainer.setVisibility(View.GONE);
        }

    }

    /**
     * Subclass hook deciding whether the trusted-payee note is shown.
     */
    public abstract boolean evaluateTrusted(DettaglioContattoResponse contact);

    /**
     * Text for that note, requested only when evaluateTrusted returns true.
     */
    public abstract SpannableStringBuilder getBeneficiarioFidatoInfoText();

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view model must exist before setIdTransazioneRubrica below, which delegates to it;
        // getArguments() is assumed non-null.
        this.mViewModel = new AddInRubricaConfirmationViewModel(this.mRubricaManager, this);
        this.isRubricaOff = this.getArguments().getBoolean(KEY_BUNDLE_ADD_IN_RUBRICA_OFF);
        this.mBfe = (ValidationException)this.getArguments().getSerializable(KEY_BUNDLE_ADD_IN_RUBRICA_OFF_MESSAGE_ERROR);
        this.mContactToAdd = (DettaglioContattoResponse)this.getArguments().getSerializable(KEY_BUNDLE_ADD_IN_RUBRICA_DATA);
        if(this.mContactToAdd != null) {
            this.mAddContactAction = (AddInRubricaConfirmationViewModel.Action)this.getArguments().get(KEY_BUNDLE_ADD_IN_RUBRICA_ACTION);
            // A missing transaction id becomes an empty string rather than null.
            this.setIdTransazioneRubrica(this.getArguments().getString(KEY_BUNDLE_ADD_IN_RUBRICA_TRANSACTION_ID, ""));
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.mConfirmationTextContainer = (LinearLayout)view.findViewById(R.id.add_in_rubrica_confirmation_text_container);
        this.mAddContactConfirmationPositiveContainer = (ViewGroup)view.findViewById(R.id.add_in_rubrica_positive_feedback_layout);
        this.mAddContactConfirmationPositiveText = (TextView)view.findViewById(R.id.add_in_rubrica_positive_feedback_text);
        this.mAddContactConfirmationNegativeeContainer = (ViewGroup)view.findViewById(R.id.add_in_rubrica_negative_feedback_layout);
        this.mAddContactConfirmationNegativeText = (TextView)view.findViewById(R.id.add_in_rubrica_negative_feedback_text);
        this.mAddContactConfirmationDataContainer = (LinearLayout)view.findViewById(R.id.add_in_rubrica_contact_data_container);
        this.mAddContactConfirmationDataNameText = (TextView)view.findViewById(R.id.add_in_rubrica_contact_name_text);
        this.mAddContactRubricaButton = (BPSTextButton)view.findViewById(R.id.add_in_rubrica_contact_button);
        this.mAddContactRubricaFidatiNotes = (TextView)view.findViewById(R.id.riepilogo_item_note_esito);
        this.mAddContactRubricaFidatiNotesContainer = view.findViewById(R.id.riepilogo_item_note_esito_container);
        // Layout contract: without this container the fragment throws InstantiationException,
        // using the same text for the message and the cause.
        if(this.mConfirmationTextContainer == null) {
            throw new Fragment.InstantiationException(this.getClass().getSimpleName() + ": your layout does not contains a ViewGroup with id add_in_rubrica_confirmation_text_container",
                    new Exception(this.getClass().getSimpleName() + ": your layout does not contains a ViewGroup with id add_in_rubrica_confirmation_text_container"));
        } else {
            // getPreConfirmationText is never empty when a contact exists, since it always holds
            // at least the space separator, so the container shows whenever a contact was passed.
            // Example: with no contact and rubrica on it is GONE; with no contact, the off flag
            // and an error, the next check makes it VISIBLE.
            if(this.getPreConfirmationText() != null && !this.getPreConfirmationText().isEmpty()) {
                this.mConfirmationTextContainer.setVisibility(View.VISIBLE);
            } else {
                this.mConfirmationTextContainer.setVisibility(View.GONE);
            }

            // Overrides the GONE case so that the off message has a visible container.
            if(this.isRubricaOff && this.mBfe != null) {
                this.mConfirmationTextContainer.setVisibility(View.VISIBLE);
            }

        }
    }

    /**
     * Builds action label, a space, then denominazione. Action ordinal 0 picks add_in_rubrica and
     * 1 picks update_in_rubrica; any other ordinal leaves the label empty. Example: ordinal 1 with
     * name N gives the update string, a space, then N; ordinal 2 would give a space followed by N.
     */
    public String getPreConfirmationText() {
        String result = "";
        if(this.mContactToAdd != null) {
            String contactName = this.mContactToAdd.getDenominazione();

            // Relies on mAddContactAction, which onCreateView reads only when a contact is
            // present.
            switch(this.mAddContactAction.ordinal()) {
                case 0:
                    result = this.getString(R.string.add_in_rubrica);
                    break;
                case 1:
                    result = this.getString(R.string.update_in_rubrica);
            }

            return result + " " + contactName;
        }

        return "";
    }

    @Nullable
    public RiepilogoKeyValues getPreConfirmationTextKeyValuesForm() {
        String contactName = "";
        if(this.mContactToAdd != null) {
            contactName = this.mContactToAdd.getDenominazione();
        } else {
            return null;
        }

        String operation = "";
        switch(this.mAddContactAction.ordinal()) {
            case 0:
                operation = this.getString(R.string.add_in_rubrica_maiuscolo);
                break;
            case 1:
                operation = this.getString(R.string.update_in_rubrica_maiuscolo);
        }

        return new RiepilogoKeyValues(operation, contactName);
    }

    @Override
    public void onContactInsertSuccess(DettaglioContattoResponse pContact) {
        String successMessage = this.getString(R.string.insert_in_rubrica_ok);
        this.mAddContactConfirmationPositiveContainer.setVisibility(View.VISIBLE);
        this.mAddContactConfirmationPositiveText.setText(successMessage);
        this.mAddContactConfirmationNegativeeContainer.setVisibility(View.GONE);
        this.mAddContactConfirmationDataContainer.setVisibility(View.VISIBLE);
        this.setupContactDataContainerListener(pContact, (String)null);
        this.mAddContactConfirmationDataNameText.setText(pContact.getDenominazione());
    }

    @Override
    public void onContactUpdateSuccess(DettaglioContattoResponse pContact) {
        String successMessage = this.getString(R.string.update_in_rubrica_ok);
        this.mAddContactConfirmationPositiveContainer.setVisibility(View.VISIBLE);
        this.mAddContactConfirmationPositiveText.setText(successMessage);
        this.mAddContactConfirmationNegativeeContainer.setVisibility(View.GONE);
        this.mAddContactConfirmationDataContainer.setVisibility(View.VISIBLE);
        this.setupContactDataContainerListener(pContact, (String)null);
        this.mAddContactConfirmationDataNameText.setText(pContact.getDenominazione());
    }

    public void showOnRubricaOff() {
        // Passes the off flag and error read from the arguments to the view model.
        this.mViewModel.insertRubricaOff(this.isRubricaOff, this.mBfe);
    }

    public void openRubricaContact(Contatto pContact) {
        // Passes the contact as an Intent extra under the key string shown; putExtra accepts it
        // only because Contatto is Parcelable or Serializable.
        Intent openRubricaIntent = new Intent(this.getActivity(), RubricaActivity.class);
        openRubricaIntent.putExtra("it.bps.scrigno.features.rubrica.INTENT_EXTRA_CONTACT_DETAIL", pContact);
        this.startActivity(openRubricaIntent);
    }

    public void executeAddInRubrica() {
        // Uses the contact and action captured in onCreateView, so it must be called after that.
        this.mViewModel.executeAddInRubrica(mContactToAdd, mAddContactAction);
    }

    public AddInRubricaConfirmationViewModel.Action getAddContactAction() {
        return mAddContactAction;
    }

    public ValidationException getBfe() {
        return mBfe;
    }

    public DettaglioContattoResponse getContactToAdd() {
        return mContactToAdd;
    }

    public boolean isRubricaOff() {
        return isRubricaOff;
    }

    public boolean contactToAddExists(){
        return mContactToAdd != null;
    }

    public AddInRubricaConfirmationViewModel getAddInRubricaViewModel(){
        return this.mViewModel;
    }

    /**
     * This accessor and the three below delegate to mViewModel, so they are valid only after
     * onCreateView has created it.
     */
    public String getIdTransazione() {
        return this.mViewModel.getIdTransazione();
    }

    public void setIdTransazione(String pIdTransazione) {
        this.mViewModel.setIdTransazione(pIdTransazione);
    }

    public String getIdTransazioneRubrica() {
        return this.mViewModel.getIdTransazioneRubrica();
    }

    public void setIdTransazioneRubrica(String pIdTransazioneRubrica) {
        this.mViewModel.setIdTransazioneRubrica(pIdTransazioneRubrica);
    }
}
