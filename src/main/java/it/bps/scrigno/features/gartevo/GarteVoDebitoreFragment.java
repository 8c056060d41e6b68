/*
 * Shows an editable form for a debtor's name, tax code, address parts and country, and returns the
 * edited values to the calling activity. onCreate builds the session and the view model.
 * onViewCreated then hands the view model the wrapper passed as argument, fills the views from it
 * and attaches text watchers, so every edit is copied into the view model's wrapper. The country
 * selector writes its code into the same wrapper through onItemSelected. Confirm runs the form
 * check and, when it passes, the view model sets the result and finishes the activity; cancel goes
 * back.
 */
package it.bps.scrigno.features.gartevo;

import android.content.Context;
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

import it.bps.scrigno.entities.bonifico.Nazione;
import it.bps.scrigno.helpers.features.BaseDialogFragment;
import it.bps.scrigno.helpers.ui.BPSNazioniAdapter;
import it.bps.scrigno.helpers.ui.BPSSelectorView;
import it.popso.SCRIGNOapp.R;

import java.util.List;

import app.dratetia.validation.TargaStringValidator;
import app.data.UserSession;
import app.di.CoreModule;
import app.di.HelperComponentImpl;
import app.core.validation.ErrorIndicator;
import app.core.validation.FormValidator;

/**
 * Acts as the listener of its own country selector, registered in initView, so selections in that
 * view reach onItemSelected.
 */
public class GarteVoDebitoreFragment extends BaseDialogFragment implements BPSSelectorView.OnItemSelectedListener
{
    public static final int DEFAULT_CODE2 = 0;
    /**
     * Created in onCreate; its wrapper is the one the text watchers and the country selector write
     * into, so it must exist before onViewCreated runs.
     */
    private GarteVoDebitoreViewModel mViewModel;
    
    /**
     * Filled by the generated binding class when onCreateView calls ButterKnife.bind; the ids here
     * must match the ones that class looks up.
     */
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
     * Session taken from the component built in onCreate; its countries list feeds both the
     * selector adapter and the lookup in onItemSelected.
     */
    private UserSession dataManager;
    public List<Nazione> nazioni;
    public BPSNazioniAdapter mNazioniAdapter;
    /**
     * Rebuilt by validate on every confirm, so it holds only the checks of the latest attempt.
     */
    public FormValidator validationHandler;

    @Override
    public void willShow( boolean isKeyboardShowing )
    {

    }

    @Override
    public void onItemSelected( String description, int mainPosition )
    {
        // Matches the chosen description against the session countries and stores that country's
        // code. Example: the wrapper holds code X and the user picks the country described as D
        // with code Y; the loop reaches D, sees Y differs from X, writes Y and stops. Picking the
        // country already stored leaves the code untouched.
        for (Nazione paese : dataManager.countries)
        {
            if (paese.getDescrizione().equals( description ) && !paese.getCodice().equals( mViewModel.data.nazioneCodice ))
            {
                mViewModel.getData().nazioneCodice = paese.getCodice();
                break;
            }
        }
    }

    @Override
    public void onNothingSelected()
    {

    }

    @Override
    public String getTagText()
    {
        // Uses the runtime class name, so a subclass gets its own tag.
        return getClass().getSimpleName();
    }

    @Override
    public void onViewCreated( View view, @Nullable Bundle savedInstanceState )
    {
        super.onViewCreated( view, savedInstanceState );
        // Wires the toolbar buttons first; the layout must hold a toolbar containing cancel and
        // confirm views.
        setupToolbar( view );
        // start must run before initView, which reads every field of the view model's wrapper; a
        // null argument makes start build the wrapper from the session's user data instead.
        mViewModel.start((PADebitoreDataWrapper)getArguments().getParcelable( KEY_PARCELLABLE_DEBITORE_DATA));
        initView();
    }

    private void initView()
    {
        // Builds the adapter over the session countries before the selector is configured below.
        riempiNazioni();
        // From here on, later selections in the selector call onItemSelected.
        nazioneSelector.listeners.add( this );
        debitoreText.setText(mViewModel.getData().debitore);
        indirizzoText.setText(mViewModel.getData().indirizzo);
        numeroCivicoText.setText(mViewModel.getData().numeroCivico);
        localitaText.setText(mViewModel.getData().localita);
        comuneText.setText(mViewModel.getData().comune);
        provinciaText.setText(mViewModel.getData().provincia);
        capText.setText(mViewModel.getData().cap);
        cfText.setText(mViewModel.getData().cf);

        // Runs only when the selector already has an adapter; that adapter then gets the countries
        // of the static session instance and preselects the entry whose code matches the wrapper's
        // nazioneCodice.
        if( nazioneSelector.adapter != null )
        {
            nazioneSelector.adapter.setItems( UserSession.instance.countries );
            ((BPSNazioniAdapter)nazioneSelector.adapter).setNazioneSelectedByCodice( mViewModel.getData().nazioneCodice );
        }

        // Watchers are attached only after the views hold their starting text, so filling the form
        // does not trigger them.
        bindForm();
    }

    private boolean validate()
    {
        // A new validator on each call keeps entries from piling up when confirm is pressed again
        // after a failure.
        validationHandler = new FormValidator( getActivity() );

        // Only the debitore view is checked, with TargaStringValidator, the debitore error
        // container and the missing-data message.
        ErrorIndicator emailValidation = new ErrorIndicator( getActivity(), R.id.gartevo_debitore_debitore_text,
                TargaStringValidator.INSTANCE,
                R.id.gartevo_debitore_error_container_debitore,
                getResources().getString(R.string.dispositive_validation_dati_assenti) );
        validationHandler.entries.add( emailValidation );

        // The result decides whether onConfirmClick saves and closes.
        return validationHandler.validate();
    }

    @Override
    public View onCreateView( @NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState )
    {
        View view = inflater.inflate( R.layout.fragment_gartevo_debitore, container, false );
        // Assigns the annotated view fields from this layout; the views are usable only after this
        // call.
        ButterKnife.bind( this, view );
        return view;
    }

    @Override
    public void onCreate( @Nullable Bundle savedInstanceState )
    {
        super.onCreate( savedInstanceState );

        // The component is built with a CoreModule and supplies the session shared by this
        // fragment and its view model.
        HelperComponentImpl.Builder builder = HelperComponentImpl.builder();
        builder.helperModule = new CoreModule();

        dataManager = builder.build().dataManager();
        // Created before any view exists, so onViewCreated can call start on it.
        mViewModel = new GarteVoDebitoreViewModel( this, dataManager );
    }

    public void riempiNazioni()
    {
        // A null countries list ends the setup early and leaves mNazioniAdapter unset.
        nazioni = dataManager.countries;
        if( nazioni == null )
            return;
        // The adapter is built around the selector view itself.
        mNazioniAdapter = new BPSNazioniAdapter( nazioneSelector, nazioni, -1 );
        mNazioniAdapter.setItemZeroIsHint(true, false);
    }

    private void setupToolbar(View view) {
        Toolbar toolbar = view.findViewById(R.id.toolbar);
        // Method references route the two toolbar buttons to the private handlers below.
        toolbar.findViewById(R.id.cancel).setOnClickListener(this::onCancelClick);
        toolbar.findViewById(R.id.confirm).setOnClickListener(this::onConfirmClick);
    }

    private boolean isSomethingChanged() {
        return false;
    }

    private void onCancelClick(View view) {
        if (view != null) {
            // Hides the keyboard with the clicked view's window token before leaving.
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }

        // isSomethingChanged returns false, so cancel always goes back, and no result is set from
        // here.
        if (!isSomethingChanged()) {
            getActivity().onBackPressed();
        }
    }

    private void onConfirmClick(View v) {
        // Uses the focused view, if any, to hide the keyboard; with nothing focused that step is
        // skipped.
        View view = getActivity().getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }

        // When validation fails the form stays open; on success the view model sets the result and
        // closes the activity.
        if (validate())
        {
            mViewModel.saveDataAndShutDown();
        }


    }

    @Override
    public boolean onBackPressed()
    {
        return false;
    }

    @Override
    public void onActivityCreated( @Nullable Bundle savedInstanceState )
    {
        super.onActivityCreated( savedInstanceState );
    }

    /**
     * Key shared by newInstance, which stores the wrapper, and onViewCreated, which reads it back.
     */
    public static final String KEY_PARCELLABLE_DEBITORE_DATA = "KEY_PARCELLABLE_DEBITORE_DATA";

    /**
     * A null data is stored as is and later makes the view model start from the session's user
     * data.
     */
    public static GarteVoDebitoreFragment newInstance(PADebitoreDataWrapper data)
    {
        GarteVoDebitoreFragment fragment = new GarteVoDebitoreFragment();

        Bundle args = new Bundle();

        args.putParcelable( KEY_PARCELLABLE_DEBITORE_DATA, data);
        fragment.setArguments(args);

        return fragment;
    }
    private void bindForm()
    {
        // Each watcher copies its view's full text into the matching wrapper field after every
        // change, so the wrapper mirrors the form when confirm sends it; the country code comes
        // from onItemSelected instead.
        debitoreText.addTextChangedListener( new TextWatcher()
        {
            @Override
            public void beforeTextChanged( CharSequence s, int start, int count, int after )
            {
            }

            @Override
            public void onTextChanged( CharSequence s, int start, int before, int count )
            {

            }

            @Override
            public void afterTextChanged( Editable s )
            {
                mViewModel.getData().debitore = s.toString();
            }
        } );
        cfText.addTextChangedListener( new TextWatcher()
        {
            @Override
            public void beforeTextChanged( CharSequence s, int start, int count, int after )
            {
            }

            @Override
            public void onTextChanged( CharSequence s, int start, int before, int count )
            {

            }

            @Override
            public void afterTextChanged( Editable s )
            {
                mViewModel.getData().cf = s.toString();
            }
        } );
        indirizzoText.addTextChangedListener( new TextWatcher()
        {
            @Override
            public void beforeTextChanged( CharSequence s, int start, int count, int after )
            {
            }

            @Override
            public void onTextChanged( CharSequence s, int start, int before, int count )
            {

            }

            @Override
            public void afterTextChanged( Editable s )
            {
                mViewModel.getData().indirizzo = s.toString();
            }
        } );
        numeroCivicoText.addTextChangedListener( new TextWatcher()
        {
            @Override
            public void beforeTextChanged( CharSequence s, int start, int count, int after )
            {
            }

            @Override
            public void onTextChanged( CharSequence s, int start, int before, int count )
            {

            }

            @Override
            public void afterTextChanged( Editable s )
            {
                mViewModel.getData().numeroCivico = s.toString();
            }
        } );
        localitaText.addTextChangedListener( new TextWatcher()
        {
            @Override
            public void beforeTextChanged( CharSequence s, int start, int count, int after )
            {
            }

            @Override
            public void onTextChanged( CharSequence s, int start, int before, int count )
            {

            }

            @Override
            public void afterTextChanged( Editable s )
            {
                mViewModel.getData().localita = s.toString();
            }
        } );
        comuneText.addTextChangedListener( new TextWatcher()
        {
            @Override
            public void beforeTextChanged( CharSequence s, int start, int count, int after )
            {
            }

            @Override
            public void onTextChanged( CharSequence s, int start, int before, int count )
            {

            }

            @Override
            public void afterTextChanged( Editable s )
            {
                mViewModel.getData().comune = s.toString();
            }
        } );

        provinciaText.addTextChangedListener( new TextWatcher()
        {
            @Override
            public void beforeTextChanged( CharSequence s, int start, int count, int after )
            {
            }

            @Override
            public void onTextChanged( CharSequence s, int start, int before, int count )
            {

            }

            @Override
            public void afterTextChanged( Editable s )
            {
                mViewModel.getData().provincia = s.toString();
            }
        } );
        capText.addTextChangedListener( new TextWatcher()
        {
            @Override
            public void beforeTextChanged( CharSequence s, int start, int count, int after )
            {
            }

            @Override
            public void onTextChanged( CharSequence s, int start, int before, int count )
            {

            }

            @Override
            public void afterTextChanged( Editable s )
            {
                mViewModel.getData().cap = s.toString();
            }
        } );
    }

    /**
     * Carries the debtor fields into this screen through the fragment arguments and out through
     * the result intent; all fields are strings and any of them may be null.
     */
    public static class PADebitoreDataWrapper implements Parcelable
    {
        public String debitore;
        public String indirizzo;
        public String numeroCivico;
        public String localita;
        public String comune;
        public String cap;
        public String provincia;
        public String cf;
        public String nazioneCodice;

        /**
         * Leaves every field null; start fills them when no wrapper was passed.
         */
        public PADebitoreDataWrapper(){}

        /**
         * Reads in the same order writeToParcel writes, which is not the declaration order:
         * debitore, cf, indirizzo, numeroCivico, localita, comune, provincia, cap, nazioneCodice.
         * A new field must go at the same position in both methods, or the values shift into the
         * wrong fields.
         */
        public PADebitoreDataWrapper( Parcel in )
        {

            this.debitore = in.readString();
            this.cf = in.readString();
            this.indirizzo = in.readString();
            this.numeroCivico = in.readString();
            this.localita = in.readString();
            this.comune = in.readString();
            this.provincia = in.readString();
            this.cap = in.readString();
            this.nazioneCodice = in.readString();
        }

        /**
         * Used by the platform to rebuild the wrapper, for example when onViewCreated reads it
         * from the arguments.
         */
        public static final Creator<PADebitoreDataWrapper> CREATOR = new Creator<PADebitoreDataWrapper>()
        {


            @Override
            public PADebitoreDataWrapper createFromParcel( Parcel in )
            {
                return new PADebitoreDataWrapper( in );
            }

            @Override
            public PADebitoreDataWrapper[] newArray( int size )
            {
                return new PADebitoreDataWrapper[ size ];
            }
        };

        @Override
        public int describeContents()
        {
            // Zero because the wrapper holds only strings and no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel( Parcel dest, int flags )
        {

            // Order must match the Parcel constructor.
            dest.writeString( this.debitore );
            dest.writeString( this.cf );
            dest.writeString( this.indirizzo );
            dest.writeString( this.numeroCivico );
            dest.writeString( this.localita );
            dest.writeString( this.comune );
            dest.writeString( this.provincia );
            dest.writeString( this.cap );
            dest.writeString( this.nazioneCodice );
        }
    }
}
