/*
 * Edit form for a debtor's name, tax code, address, civic number, locality, municipality,
 * province, postal code and country. newInstance puts the wrapper in the arguments; onCreate
 * builds the UserSession and the view model, onCreateView inflates and binds the views, and
 * onViewCreated sets up the toolbar, starts the view model with the argument wrapper and calls
 * initView. initView fills the fields and the country selector, then bindForm attaches watchers
 * that copy every edit back into the view model's wrapper. Confirm validates the debtor name and
 * has the view model return the wrapper as the activity result; cancel goes through the activity's
 * back handling.
 */
package it.bps.scrigno.features.dratetia;

import android.app.Activity;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dynatrace.android.callback.Callback;

import it.bps.scrigno.entities.bonifico.Nazione;
import it.bps.scrigno.helpers.features.BaseDialogFragment;
import it.bps.scrigno.helpers.ui.BPSNazioniAdapter;
import it.bps.scrigno.helpers.ui.BPSSelectorAdapter;
import it.bps.scrigno.helpers.ui.BPSSelectorView;
import it.popso.SCRIGNOapp.R;

import java.util.List;

import app.dratetia.validation.TargaStringValidator;
import app.data.UserSession;
import app.di.CoreModule;
import app.di.HelperComponentImpl;
import app.core.validation.ErrorIndicator;
import app.core.validation.FormValidator;

public class DrateTiaDebitoreFragment extends BaseDialogFragment implements
        BPSSelectorView.OnItemSelectedListener {

    public static final int DEFAULT_FLAG = 0;

    @BindView(R.id.gartevo_debitore_debitore_text)
    public TextView debitoreText;
    @BindView(R.id.gartevo_debitore_cf_text)
    public TextView cfText;
    @BindView(R.id.gartevo_debitore_indirizzo_text)
    public TextView indirizzoText;
    @BindView(R.id.gartevo_debitore_numero_civico_text)
    public TextView numeroCivicoText;
    @BindView(R.id.gartevo_debitore_localita_text)
    public TextView localitaText;
    @BindView(R.id.gartevo_debitore_comune_text)
    public TextView comuneText;
    @BindView(R.id.gartevo_debitore_provincia_text)
    public TextView provinciaText;
    @BindView(R.id.gartevo_debitore_cap_text)
    public TextView capText;

    @BindView(R.id.gartevo_debitore_nazione_selector)
    public BPSSelectorView nazioneSelector;

    /**
     * Obtained in onCreate from a freshly built component; its countries list feeds the selector
     * and onItemSelected.
     */
    private UserSession dataManager;
    /**
     * Owns the wrapper being edited; its getData() stays null until onViewCreated calls start.
     */
    private DrateTiaDebitoreViewModel mViewModel;
    /**
     * Rebuilt by every validate() call.
     */
    public FormValidator validationHandler;

    public List<Nazione> nazioni;
    public BPSNazioniAdapter mNazioniAdapter;


    /**
     * Storing the wrapper in the arguments bundle lets it survive fragment recreation;
     * onViewCreated reads it back under the same key. A null wrapper is accepted.
     */
    public static DrateTiaDebitoreFragment newInstance(DrateTiaDebitoreDataWrapper debitoreDataWrapper) {
        DrateTiaDebitoreFragment fragment = new DrateTiaDebitoreFragment();
        Bundle arguments = new Bundle();

        arguments.putParcelable("KEY_PARCELLABLE_DEBITORE_DATA", debitoreDataWrapper);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public String getTagText() {
        return getClass().getSimpleName();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A new component is built for each fragment instance; dataManager must be set before the
        // view model is created, since its constructor receives it.
        HelperComponentImpl.Builder componentBuilder = HelperComponentImpl.builder();
        componentBuilder.helperModule = new CoreModule();
        HelperComponentImpl component = componentBuilder.build();
        this.dataManager = component.dataManager();
        this.mViewModel = new DrateTiaDebitoreViewModel(this, this.dataManager);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public boolean onBackPressed() {
        // Returning true would stop the activity's manageBack before it finishes; because
        // isSomethingChanged returns false, the press always falls through to the default
        // handling.
        if (this.isSomethingChanged()) {
            return true;
        }
        return false;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_gartevo_debitore, container, false);
        // Fills the @BindView fields through DrateTiaDebitoreFragment_ViewBinding; they stay null
        // until this runs, so initView has to come later.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    private void initView() {
        // Either address or civicNumber may be null here.
        String civicNumber = this.mViewModel.getData().civicNumber;
        String address = this.mViewModel.getData().address;
        // il numero civico viene mostrato in un campo a parte
        if (address != null && civicNumber != null && !civicNumber.isEmpty()) {
            // Cuts the last occurrence of the civic number out of the address. Example: address
            // "Via Roma 12" with civic number "12" gives index 9, leaving "Via Roma " with its
            // trailing space. Nothing is cut when the civic number is not found.
            int civicIndex = address.lastIndexOf(civicNumber);
            if (civicIndex >= 0) {
                address = address.substring(0, civicIndex) + address.substring(civicIndex + civicNumber.length());
            }
        }
        // Written back so the wrapper already matches the address field, and this stripped value
        // is what gets saved unless the user edits it.
        this.mViewModel.getData().address = address;

        this.riempiNazioni();
        // Registers this fragment so selector choices reach onItemSelected.
        this.nazioneSelector.listeners.add(this);

        debitoreText.setText(this.mViewModel.getData().debitoreName);
        indirizzoText.setText(address);
        numeroCivicoText.setText(this.mViewModel.getData().civicNumber);
        localitaText.setText(this.mViewModel.getData().locality);
        comuneText.setText(this.mViewModel.getData().municipality);
        provinciaText.setText(this.mViewModel.getData().province);
        capText.setText(this.mViewModel.getData().postalCode);
        cfText.setText(this.mViewModel.getData().codiceFiscale);

        BPSSelectorAdapter adapter = nazioneSelector.adapter;
        // Skipped when the selector has no adapter; otherwise the items come from
        // UserSession.instance, and the cast requires that adapter to be a BPSNazioniAdapter,
        // which then preselects the wrapper's countryCode.
        if (adapter != null) {
            adapter.setItems(UserSession.instance.countries);
            ((BPSNazioniAdapter) nazioneSelector.adapter).setNazioneSelectedByCodice(this.mViewModel.getData().countryCode);
        }
        // Watchers are attached only after the fields are filled, so the setText calls above do
        // not pass through them.
        this.bindForm();
    }

    public void riempiNazioni() {
        // When dataManager has no country list, mNazioniAdapter is left unassigned.
        this.nazioni = this.dataManager.countries;
        if (this.nazioni != null) {
            this.mNazioniAdapter = new BPSNazioniAdapter(this.nazioneSelector, this.nazioni, -1);
            this.mNazioniAdapter.setItemZeroIsHint(true, false);
        }
    }

    @Override
    public void onItemSelected(String itemSelected, int position) {
        // Maps the chosen description back to a code by scanning dataManager.countries, which must
        // not be null. A country is taken only if its code differs from the current one, so
        // reselecting the stored country leaves countryCode unchanged. With duplicate descriptions
        // the first differing match wins.
        for (Nazione nazione : this.dataManager.countries) {
            if (nazione.getDescrizione().equals(itemSelected) && !nazione.getCodice().equals(this.mViewModel.data.countryCode)) {
                this.mViewModel.getData().countryCode = nazione.getCodice();
                break;
            }
        }
    }

    @Override
    public void onNothingSelected() {

    }

    @Override
    public void willShow(boolean mustShow) {
    }

    private boolean isSomethingChanged() {
        return false;
    }


    private void bindForm() {
        // Each watcher copies the full text into the matching wrapper field after every edit, so
        // the wrapper mirrors the form and is what saveDataAndShutDown returns.
        this.debitoreText.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                mViewModel.getData().debitoreName = s.toString();
            }
        });
        this.cfText.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                mViewModel.getData().codiceFiscale = s.toString();
            }
        });
        this.indirizzoText.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                mViewModel.getData().address = s.toString();
            }
        });
        this.numeroCivicoText.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                mViewModel.getData().civicNumber = s.toString();
            }
        });
        this.localitaText.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                mViewModel.getData().locality = s.toString();
            }
        });
        this.comuneText.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                mViewModel.getData().municipality = s.toString();
            }
        });
        this.provinciaText.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                mViewModel.getData().province = s.toString();
            }
        });
        this.capText.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                mViewModel.getData().postalCode = s.toString();
            }
        });
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.setupToolbar(view);
        // Must follow onCreate, which built the view model, and precede initView, which reads
        // getData(). A null argument makes start build the wrapper from the user's profile.
        this.mViewModel.start((DrateTiaDebitoreDataWrapper) this.getArguments().getParcelable("KEY_PARCELLABLE_DEBITORE_DATA"));
        this.initView();
    }

    private void setupToolbar(View view) {
        Toolbar toolbar = view.findViewById(R.id.toolbar);
        // Cancel hides the keyboard for the tapped view, then runs the activity's back handling;
        // no result is set on this path, so the caller receives the activity's default result.
        toolbar.findViewById(R.id.cancel).setOnClickListener(l -> {
            Callback.onClick_ENTER(l);
            // The try/finally pairs Callback.onClick_EXIT with onClick_ENTER even when the handler
            // throws.
            try {
                if (l != null) {
                    InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(
                            l.getWindowToken(), 0);
                }
                if (!this.isSomethingChanged()) {
                    getActivity().onBackPressed();
                }
            } finally {
                Callback.onClick_EXIT();
            }
        });
        toolbar.findViewById(R.id.confirm).setOnClickListener(l -> {
            Callback.onClick_ENTER(l);
            try {
                // getCurrentFocus() is null when no view has focus, so the keyboard is hidden only
                // for a focused view.
                View currentFocusedView = this.getActivity().getCurrentFocus();
                if (currentFocusedView != null) {
                    InputMethodManager imm = (InputMethodManager) this.getActivity()
                            .getSystemService(Activity.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(currentFocusedView.getWindowToken(), 0);
                }
                // Only a form that passes validation is saved; otherwise the activity stays open
                // showing the error.
                if (this.validate()) {
                    this.mViewModel.saveDataAndShutDown();
                }
            } finally {
                Callback.onClick_EXIT();
            }
        });
    }

    private boolean validate() {
        // A new FormValidator per call keeps entries from piling up across repeated confirm taps.
        this.validationHandler = new FormValidator(getActivity());
        // controllo solamente che il debitore sia compilato
        ErrorIndicator checkDebitore = new ErrorIndicator(
                getActivity(), R.id.gartevo_debitore_debitore_text, TargaStringValidator.INSTANCE, R.id.gartevo_debitore_error_container_debitore,
                this.getResources().getString(R.string.dispositive_validation_dati_assenti));
        // The single entry uses TargaStringValidator and shows the
        // dispositive_validation_dati_assenti string in the debtor error container; the result of
        // validate() decides whether confirm saves.
        this.validationHandler.entries.add(checkDebitore);
        return this.validationHandler.validate();
    }

    /**
     * Parcelable carrier for the nine form values, passed through intent extras, fragment
     * arguments and the activity result.
     */
    public static class DrateTiaDebitoreDataWrapper implements Parcelable {
        public String debitoreName;
        public String codiceFiscale;
        public String address;
        public String civicNumber;
        public String locality;
        public String municipality;
        public String province;
        public String postalCode;
        public String countryCode;

        public DrateTiaDebitoreDataWrapper() {
        }

        /**
         * Reads the strings in exactly the order writeToParcel writes them, so adding or moving a
         * field means changing both. Parcel's string methods keep nulls, so unset fields come back
         * null.
         */
        public DrateTiaDebitoreDataWrapper(Parcel in) {
            debitoreName = in.readString();
            codiceFiscale = in.readString();
            address = in.readString();
            civicNumber = in.readString();
            locality = in.readString();
            municipality = in.readString();
            province = in.readString();
            postalCode = in.readString();
            countryCode = in.readString();
        }

        public static final Creator<DrateTiaDebitoreDataWrapper> CREATOR = new Creator<DrateTiaDebitoreDataWrapper>() {
            @Override
            public DrateTiaDebitoreDataWrapper createFromParcel(Parcel in) {
                return new DrateTiaDebitoreDataWrapper(in);
            }

            @Override
            public DrateTiaDebitoreDataWrapper[] newArray(int size) {
                return new DrateTiaDebitoreDataWrapper[size];
            }
        };

        @Override
        public int describeContents() {
            // Holds no file descriptors, so no content flags are reported.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(debitoreName);
            dest.writeString(codiceFiscale);
            dest.writeString(address);
            dest.writeString(civicNumber);
            dest.writeString(locality);
            dest.writeString(municipality);
            dest.writeString(province);
            dest.writeString(postalCode);
            dest.writeString(countryCode);
        }
    }
}
