/*
 * Runs one card top-up form screen: it fills the form from the view model's results, sends the
 * user's choices back, and opens a summary step once the input is confirmed. The injected
 * SolsaVanViewModel calls back through the SolsaVanView methods: gotRapporti, gotRicorrenze and
 * gotTagli fill the bound widgets, operationFailed reports errors and navigateToRiepilogo hands
 * over the confirmed data. Saving to the address book goes through prosegui and the homonymy
 * callbacks. Each of those paths ends in viewModel.confirmCard, whose result comes back to
 * navigateToRiepilogo, which stores the card type, account, top-up and recurrence flag that
 * generateRiepilogo later reads to build the summary dialog. onCreate must inject dependencies
 * before any other lifecycle step touches viewModel. onViewCreated adds the suspension observer
 * and scroll listener, and onResume and onPause pair the registration of a broadcast receiver for
 * changed recurrences.
 */
package it.bps.scrigno.features.solsavan;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.ContextCompat;
import androidx.databinding.BindingAdapter;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import it.bps.scrigno.entities.AutenticazioneOtp;
import it.bps.scrigno.entities.RiepilogoKeyValues;
import it.bps.scrigno.entities.Risultato;
import it.bps.scrigno.entities.symerix.ConfirmationResult;
import it.bps.scrigno.entities.symerix.Rapporto;
import it.bps.scrigno.entities.solsavan.DettaglioRapportoRicarica;
import it.bps.scrigno.entities.solsavan.RicaricaCarta;
import it.bps.scrigno.entities.rubrica.BaseDetailData;
import it.bps.scrigno.entities.rubrica.Carta;
import it.bps.scrigno.entities.rubrica.ContattoRequest;
import it.bps.scrigno.entities.rubrica.DettagliModificabili;
import it.bps.scrigno.entities.rubrica.DettaglioContattoResponse;
import it.bps.scrigno.features.common.AddInRubricaFragment_MembersInjector;
import it.bps.scrigno.features.common.DispositivaFragment;
import it.bps.scrigno.features.common.DispositivaFragment_MembersInjector;
import it.bps.scrigno.features.landing.LandingPageActivity;
import it.bps.scrigno.features.pagare.PagareFragment;
import it.bps.scrigno.features.ricarichericorrenti.container.RicaricheRicorrentiActivity;
import it.bps.scrigno.features.rubrica.RubricaHomonymousFragment;
import it.bps.scrigno.helpers.dependency.ViewModelModule_ProvideSolsaVanViewModelFactory;
import it.bps.scrigno.helpers.features.BaseDialogFragment;
import it.bps.scrigno.helpers.features.FeatureView;
import it.bps.scrigno.helpers.tools.SingleEvent;
import it.bps.scrigno.helpers.ui.SelectorRapporti;
import it.bps.scrigno.helpers.ui.aosv.ScrollState;
import it.bps.scrigno.helpers.ui.dialog.SelectableItemsListDialog;
import it.bps.scrigno.helpers.utils.Utils;
import it.bps.scrigno.services.dispositive.TipoAutenticazioneResponse;
import it.bps.scrigno.services.dispositive.VerificaDispositivaChoiceResponse;
import it.bps.scrigno.services.utente.model.SospensioneServiziModel;
import it.popso.SCRIGNOapp.R;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import app.databinding.SolsaVanBinding;
import app.di.DaggerAppComponent;
import app.di.ManagerModule;
import app.di.ViewModelModule;
import it.bps.scrigno.helpers.contracts.DateSelectedListener;
import app.core.beneficiario.detail.ValidationException;
import app.core.dispositive.scroll.NoOpScrollListener;
import app.core.tooltip.ToolTipContainer;
import app.core.tooltip.TooltipShower;
import app.core.util.DialogUtils;
import app.core.util.StringMasker;
import app.core.util.TextSpanFormatter;
import jalvelix.depositotitoli.view.filter.FilterDateListener;
import solsavan.callbacks.SolsaVanView;
import solsavan.callbacks.ScrollDisposizioneRunnable;
import solsavan.callbacks.ShowErrorRunnable;
import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.PublishSubject;

/**
 * Implements TooltipShower so that the trusted-beneficiary view model can route its tooltip
 * requests here, as wired in onViewCreated.
 */
public class SolsaVanFragment extends DispositivaFragment implements
        SolsaVanView,
        RubricaHomonymousFragment.OnActionEventListener,
        SelectorRapporti.OnRapportoSelectedListener,
        TooltipShower{

    public static final String ACTION_RICORRENZE_MODIFIED = "ACTION_RICORRENZE_MODIFIED";
    public static final String RIPETI_RICARICA_CARTA = "RIPETI_RICARICA_CARTA";
    public static final String RICARICA_CARTA = "RICARICA_CARTA";
    public static final String ALIAS_CONTATTO = "ALIAS_CONTATTO";

    /**
     * Binding of the inflated layout, set in onCreateView; every method that reads widgets assumes
     * the view has been created.
     */
    private SolsaVanBinding binding;
    /**
     * Kept so that gotAltroTaglio can update the grid built by the latest gotTagli call.
     */
    private TagliGridAdapter tagliGridAdapter;
    /**
     * Captured in navigateToRiepilogo and read back by generateRiepilogo when the summary dialog
     * is built.
     */
    private SolsaVanModel.CardType mCardType;
    private int mIdRapporto;
    private RicaricaCarta mRicaricaCarta;
    private BroadcastReceiver mRicorrenzeReceiver;
    private boolean mIsRicorrente;

    /**
     * Each onViewResized call emits here, and the debounced subscription set up in onCreate turns
     * a burst of resizes into one re-measure.
     */
    public PublishSubject<Boolean> viewResizedSubject = PublishSubject.create();
    private Handler handler = new Handler();
    /**
     * Set by onVerificaSospensione, and keeps setViewModelModified from marking the pagare flow
     * active while the service is switched off.
     */
    private boolean isServizioSospeso = false;

    @Inject
    public SolsaVanViewModel viewModel;

    /**
     * Shows or hides the trusted-beneficiary section. Disabling always hides it. Enabling shows it
     * only when the add-to-address-book toggle is checked, a contact is being updated, or the
     * arguments carry a transfer beneficiary; in any other case the current visibility is left as
     * it is.
     */
    private void evaluateBeneficiariFidatiEnabled(boolean enabled) {
        if (mBeneficiarioFidatoViewModel != null) {
            mBeneficiarioFidatoViewModel.showSimple = enabled;

            if (!enabled)
                mBeneficiarioFidatoViewModel.updateVisibility(false);

            if (isAddInRubricaChecked() ||
                    mDettaglioContattoResponseToUpdate != null ||
                    (getArguments() != null &&
                            getArguments().getSerializable("it.bps.scrigno.features.bonifico.KEY_BUNDLE_BENEFICIARIO_BONIFICO") != null)) {
                mBeneficiarioFidatoViewModel.updateVisibility(enabled);
            }

        }
    }

    @Override
    public boolean addInRubricaIsChecked() {
        return mAddInRubricaToggle.checked;
    }

    @Override
    public void beginOperation() {
        if (isAddInRubricaEnabled() && mAddInRubricaToggle.checked) {

        }
    }

    @Override
    public void bindBeneficariFidatiData(ContattoRequest request) {

        // Only the first card of the request gets the operating limit typed in the
        // trusted-beneficiary section; requests without cards are left unchanged.
        if (Utils.isListNotEmpty(request.getListaCarte()))
            request.getListaCarte().get(0).setImportoLimiteOperativo(mBeneficiarioFidatoViewModel.state.amount);

    }

    @Override
    public boolean checkNotComplete() {
        return !viewModel.isPageModified();
    }

    @Override
    public void closeKeyboard() {
        Utils.hideKeyboard(getActivity());
    }

    @Override
    public void disableSwitch(boolean omonimia) {
        // getArguments is dereferenced directly, so this relies on the fragment being created
        // through one of the newInstance factories, each of which sets a bundle.
        Bundle data = getArguments();
        String alias = data.getString(ALIAS_CONTATTO, "");
        String denominazione = data.getString("it.bps.scrigno.features.telsalia.KEY_BUNDLE_DENOMINAZIONE", "");
        FragmentManager fragmentManager = getFragmentManager();

        RicaricaCarta ricaricaCarta = (RicaricaCarta) data.getSerializable(RICARICA_CARTA);
        // A top-up that came from the address book passes the trusted-beneficiary flag and amount
        // along, so the switch is re-shown with that contact's existing settings. Otherwise the
        // shorter overload is used and no trusted-beneficiary data is passed.
        if (ricaricaCarta != null && ricaricaCarta.isFromRubrica()) {
            boolean withBF = false;
            BigDecimal importoBF = null;

            if (ricaricaCarta.getBeneficiarioFidatoDataWrapper() != null) {
                withBF = ricaricaCarta.getBeneficiarioFidatoDataWrapper().enabled;
                importoBF = ricaricaCarta.getBeneficiarioFidatoDataWrapper().amount;
            }

            // Passes the negation of the current enabled state, so each call flips the
            // add-to-address-book switch.
            setAddInrubricaEnabled(!isAddInRubricaEnabled(), getOmonimia(), alias, denominazione, true, withBF, importoBF);
        } else {
            setAddInrubricaEnabled(!isAddInRubricaEnabled(), getOmonimia(), alias, denominazione, false);
        }
    }

    @Override
    public void launchDateChooser(DateSelectedListener dateSelectedCallback, Date calendarDate) {

        AppCompatActivity activity = (AppCompatActivity) getActivity();
        FilterDateListener listener = new FilterDateListener(dateSelectedCallback);
        // specifying the calendar limit
        Calendar tomorrowCalendar = Calendar.getInstance(Locale.ITALIAN);
        tomorrowCalendar.add(Calendar.DATE, 1);
        Date tomorrow = tomorrowCalendar.getTime();

        //limiti del calendario
        Date dataMinirma = (calendarDate == null) ? tomorrow : calendarDate;
        Calendar minCalendar = Calendar.getInstance(Locale.ITALIAN);
        minCalendar.setTime(tomorrow);

        // The upper limit starts from the current date and adds twelve months and one day; for
        // example, picking on the 10th of a month allows dates up to the 11th of the same month a
        // year later.
        Calendar maxCalendar = Calendar.getInstance(Locale.ITALIAN);
        minCalendar.setTime(tomorrow);
        maxCalendar.add(Calendar.MONTH, 12);
        maxCalendar.add(Calendar.DATE, 1);

        // Initial selection of the picker: the caller's date when given, otherwise tomorrow.
        Calendar dataMiniforma = Calendar.getInstance(Locale.ITALIAN);
        if (dataMinirma != null)
            dataMiniforma.setTime(dataMinirma);

        String dialogtag = "tag_calendar";
        DialogUtils.createDatePicker(activity, listener, minCalendar, maxCalendar, dataMiniforma)
                .show(activity.getSupportFragmentManager(), dialogtag);
    }

    @Override
    public void navigateToRiepilogo(String titolo,
                                    String componenteRiepilogo,
                                    List<RiepilogoKeyValues> riepilogoValues,
                                    SolsaVanModel.CardType cardType,
                                    int idRapportoSelezionato,
                                    RicaricaCarta ricaricaCarta,
                                    TipoAutenticazioneResponse tipoAutenticazioneResponse,
                                    boolean isRicorrente) {
        // These four fields are saved only so that generateRiepilogo, which runs later and has no
        // parameters, can pass them to the summary fragment.
        mCardType = cardType;
        mIdRapporto = idRapportoSelezionato;
        mRicaricaCarta = ricaricaCarta;
        mIsRicorrente = isRicorrente;

        ConfirmationResult result = viewModel.getRisultato();

        // A verification response is built only when the view model already holds a confirmation
        // result; it then carries that result's transaction id and an OTP object holding the
        // uriVasco. Without a result, null goes to the summary and the new OTP object is left
        // unattached.
        VerificaDispositivaChoiceResponse response = (result == null) ? null : new VerificaDispositivaChoiceResponse();
        AutenticazioneOtp otp = new AutenticazioneOtp();
        if (response != null) {
            response.setIdTransazione(result.getIdTransazione());
            otp.setUriVasco(result.getUriVasco());
            response.setAutenticazioneOtp(otp);
        }

        // The add-to-address-book toggle state is passed along so the summary step knows whether
        // the contact has to be saved too.
        goToRiepilogo(new Risultato(titolo, componenteRiepilogo, riepilogoValues, generaListaKeyValuesDub(), tipoAutenticazioneResponse, "", response, null), mAddInRubricaToggle.checked);

    }

    @Override
    public ArrayList<RiepilogoKeyValues> generaListaKeyValues() {
        // Rows are built in display order: debit account, its label after OTP, card number and
        // amount, then the optional fee, total and recurrence rows.
        ArrayList<RiepilogoKeyValues> list = new ArrayList<>();

        list.add(new RiepilogoKeyValues(getResources().getString(R.string.solsavan_riepilogo_conto_di_addebito)
                , viewModel.getSelectedRapporto().getContoAddebito()));

        list.add(new RiepilogoKeyValues(getResources().getString(R.string.solsavan_riepilogo_conto_di_addebito_post_otp)
                , viewModel.getSelectedRapporto().getLabel()));

        list.add(new RiepilogoKeyValues(getResources().getString(R.string.solsavan_riepilogo_numero_carta)
                , viewModel.getNumeroDiCartaLabel()));

        list.add(new RiepilogoKeyValues(getResources().getString(R.string.solsavan_riepilogo_importo)
                , Utils.formatCurrency(viewModel.getSelectedtaglio().getTaglio().getImporto())));

        // Fee and total rows appear only when the selected amount has a non-null fee; otherwise
        // the summary shows the bare amount alone.
        if (viewModel.getSelectedtaglio().getTaglio().getCommissione() != null) {
            list.add(new RiepilogoKeyValues(getResources().getString(R.string.solsavan_riepilogo_commissioni)
                    , Utils.formatCurrency(viewModel.getSelectedtaglio().getTaglio().getCommissione())));
            list.add(new RiepilogoKeyValues(getResources().getString(R.string.solsavan_riepilogo_importo_totale)
                    , Utils.formatCurrency(viewModel.getSelectedtaglio().getTaglio().getImportoTotale())));
        }

        // Description, frequency and first run date are listed only for CONTO cards whose chosen
        // recurrence is not the one-off option.
        if (viewModel.getCardType().equals(SolsaVanModel.CardType.CONTO)) {
            if (!viewModel.getSelectedRicorrenza().isNonRicorrente()) {
                list.add(new RiepilogoKeyValues(getResources().getString(R.string.solsavan_riepilogo_descrizione)
                        , viewModel.getDescrizione()));
                list.add(new RiepilogoKeyValues(getResources().getString(R.string.solsavan_riepilogo_caratteristica_ricarica)
                        , viewModel.getSelectedRicorrenza().getName()));
                list.add(new RiepilogoKeyValues(getResources().getString(R.string.solsavan_riepilogo_data_prima_esecuzione)
                        , Utils.formatDate(viewModel.getDataPrimaEsecuzione())));
            }
        }
        return list;
    }

    @Override
    public ArrayList<RiepilogoKeyValues> getListaKeyValues() {
        return generaListaKeyValues();
    }

    public Rapporto getRapportoSelected() {
        return binding.cardSelector.getSelected();
    }

    @Override
    public ArrayList<RiepilogoKeyValues> generaListaKeyValuesDub() {
        return null;
    }

    @Override
    public Serializable generaVerificaDispositivaRequest() {
        return null;
    }

    @Override
    public void enableAddInRubrica() {
        enableAddInrubrica();
    }

    public boolean addInRubricaEnabled() {
        return isAddInRubricaEnabled();
    }

    @Override
    public void operationFailed(ValidationException error) {

        // A fatal error replaces the form area with the suspension widget showing the error
        // message. A non-fatal one hides that widget and shows the error on the UI thread, and
        // nothing is shown if the fragment is no longer attached to an activity.
        if (error.fatal) {
            binding.suspensionWidget.setMessage(error.message);
            binding.suspensionWidget.setVisibility(View.VISIBLE);
        } else {
            binding.suspensionWidget.setVisibility(View.GONE);
            if (getActivity() != null)
                getActivity().runOnUiThread(new ShowErrorRunnable(this, error));
        }
    }

    @Override
    public void prosegui() {
        // When the contact is to be saved, a new contact is built from the homonymy fields with
        // one card holding the displayed card number, then sent to the homonymy check. Its outcome
        // comes back through onNoHomonymy, onOverwriteButtonPressed or onRubricaoffProsegui.
        if (isAddInRubricaEnabled() && mAddInRubricaToggle.checked) {
            DettaglioContattoResponse contatto = new DettaglioContattoResponse();
            contatto.setNome(getHomonymyNomeFieldText());
            contatto.setCognome(getHomonymyCognomeFieldText());
            contatto.setRagioneSociale(getHomonymyRagioneSocialeFieldText());
            contatto.setNaturaGiuridica(getHomonymyNaturaGiuridicaFieldText());
            DettagliModificabili modificabili = new DettagliModificabili();
            ArrayList<Carta> carte = new ArrayList<>();
            Carta carta = new Carta();
            carta.setNumeroCarta(viewModel.getNumeroDiCartaLabel());
            carte.add(carta);
            modificabili.setCarte(carte);
            contatto.setDettagliModificabili(modificabili);
            checkHomonymy(contatto);
        } else {
            // Without saving, an existing contact being updated is pushed through the homonymy
            // bypass only when the trusted-beneficiary option is on.
            DettaglioContattoResponse contattoToUpdate = mDettaglioContattoResponseToUpdate;
            if (contattoToUpdate != null && mBeneficiarioFidatoViewModel.state.enabled) {
                updateHomonymyBypass(contattoToUpdate);
            }
        }
    }

    @Override
    public boolean onBackPressed() {
        return true;
    }

    @Override
    public BaseDialogFragment generateRiepilogo() {
        String infoMessage = null;
        // Only CONTO cards get the pre-OTP info message; for other card types the summary is built
        // with a null message.
        if (mCardType == SolsaVanModel.CardType.CONTO) {
            infoMessage = getString(R.string.dispositive_ricarica_carte_info_message_pre_otp);
        }

        // mParentFragment is cast to PagareFragment, so this screen must be hosted in that parent;
        // the fields passed are the ones stored by navigateToRiepilogo.
        return RiepilogoSolsaVanFragment.newInstance((PagareFragment) mParentFragment, mCardType, mIdRapporto, mRicaricaCarta, infoMessage, mIsRicorrente);
    }

    @Override
    public void onViewResized() {
        viewResizedSubject.onNext(true);
    }

    @Override
    public String getTagText() {
        return null;
    }

    @Override
    public SpannableStringBuilder getBeneficiarioFidatoCheckboxText() {
        return TextSpanFormatter.buildStyledString(getActivity(), R.string.trusted_card,
                new Point[]{new Point(0, 12)});
    }

    @Override
    public SpannableStringBuilder getBeneficiarioFidatoInfoText() {
        Point[] points = {new Point(17, 26), new Point(60, 99)};
        return TextSpanFormatter.buildStyledString(getActivity(), R.string.ben_fid_description_card_label,
                points);
    }

    @Override
    public void verificaDispositiva() {

    }

    @Override
    public void switchCardNumberInRubricaMode() {
        // Returns the card number field to free entry: the trusted flag is cleared, the
        // address-book toggle can be used again and the layout is measured again.
        isContattoTrusted = false;
        mAddInRubricaToggle.setDisabilitato(false);
        setInEnabledMode();
        setupMeasures();
    }

    @Override
    public void willShow(boolean visible) {

    }

    @Override
    public void setViewModelModified(boolean modified) {
        // The pagare flow is marked active only when the page is modified and the service is not
        // suspended; other host activities are ignored.
        if (getActivity() instanceof LandingPageActivity) {
            LandingPageActivity.class.cast(getActivity()).isPagareFlowActive = modified && !isServizioSospeso;
        }
    }

    public void switchCardNumberInDeleteMode() {

    }

    @Override
    public void registerFieldsForEmptyCheck() {

    }

    @Override
    public void gestisciDisposizioneRipeti() {

    }

    @Override
    public void resetSwitch() {
        // Re-enables the address-book switch and clears the homonymy flag, alias and name.
        setAddInrubricaEnabled(true, false, null, null);
    }

    @Override
    public void resetToFirstStep() {
        // Like resetSwitch, but flips the switch's current enabled state instead of forcing it on.
        setAddInrubricaEnabled(!isAddInRubricaEnabled(), false, null, null);
    }

    @Override
    public boolean validazione() {
        return mBeneficiarioFidatoViewModel.isValid();
    }

    @Override
    public void onRubricaoffProsegui(ValidationException error, FeatureView view) {
        // The three homonymy outcomes (this one, onOverwriteVerificationCompleted and
        // onNoHomonymy) all end by asking the view model to confirm the card with the same
        // arguments. This path turns the address book off and keeps the error, while the others
        // turn it back on, clear the error and set the contact to add.
        setRubricaOff(true);
        setmBfe(error);
        viewModel.confirmCard(null, false, true);
    }

    @Override
    public void onOverwriteVerificationCompleted(DettaglioContattoResponse dettaglioContatto) {
        setRubricaOff(false);
        setmBfe(null);
        setContactToAdd(dettaglioContatto);
        viewModel.confirmCard(null, false, true);
    }

    @Override
    public void gotRapporti(List<Rapporto> rapportos, SelectableItemsListDialog.Callback<Rapporto> valueChangedCallback, Rapporto rapportoDaDefault) {
        binding.cardSelector.setItems(rapportos, getString(R.string.solsavan_dialog_seleziona_rapporto), valueChangedCallback, getFragmentManager(), rapportoDaDefault, this);

        // Without a default, the first account becomes the selection, or null when the list is
        // empty.
        if (rapportoDaDefault == null) {
            viewModel.setSelectedRapporto((rapportos.size() > 0) ? rapportos.get(0) : null);
        }
        // With exactly one account there is nothing to choose, so the selector control is hidden.
        if (rapportos.size() == 1) {
            binding.cardSelector.hideSelect();
        }
    }

    @Override
    public void gotRicorrenze(List<DettaglioRapportoRicarica.Ricorrenza> ricorrenzas, SelectableItemsListDialog.Callback<DettaglioRapportoRicarica.Ricorrenza> valueChangedCallback, DettaglioRapportoRicarica.Ricorrenza ricorrenzaDaDefault) {
        binding.selector.setItems(ricorrenzas, getString(R.string.solsavan_dialog_seleziona_ricorrenza), valueChangedCallback, getFragmentManager(), ricorrenzaDaDefault, this);
    }

    @Override
    public void gotTagli(List<TaglioItemViewModel> taglioItemViewModels, int columnCount) {
        RecyclerView recyclerView = binding.recyclerView;
        // Column count comes from the view model, and setAltroTaglioContainerBackground expects
        // the same count to pick its balloon shape.
        GridLayoutManager manager = new GridLayoutManager(getActivity(), columnCount);
        recyclerView.setLayoutManager(manager);
        // 2: separators in both directions
        recyclerView.addItemDecoration(new GridSeparatorDecoration(getActivity(), 2));

        tagliGridAdapter = new TagliGridAdapter(taglioItemViewModels, getActivity());
        recyclerView.setAdapter(tagliGridAdapter);
    }

    @Override
    public void gotAltroTaglio(DettaglioRapportoRicarica.Taglio taglio) {
        // Requires gotTagli to have run first, since the adapter is created there.
        tagliGridAdapter.setAltroTaglio(taglio);
    }

    @Override
    public void onRapportoSelected(Object rapporto) {
        // Updates both the visible selector and the view model so the two stay in step after a
        // manual choice.
        binding.cardSelector.setItemSelected(((Rapporto) rapporto));
        viewModel.setSelectedRapporto(((Rapporto) rapporto));
    }

    @BindingAdapter({"altroTaglioContainerBackground", "columnNumber", "itemCount"})
    public static void setAltroTaglioContainerBackground(View view, boolean hasSelected, int columnNumber, int itemCount) {

        if (hasSelected && columnNumber != 0) {

            int backgroundResource;

            // Column of the last item: with two columns and five items, (5 - 1) % 2 = 0 gives
            // left; with three columns and five items, (5 - 1) % 3 = 1 gives middle.
            int modulo = (itemCount - 1) % columnNumber;

            // Any column count other than two uses the three-column shapes.
            if (columnNumber == 2) {

                if (modulo == 0) {

                    // left
                    backgroundResource = R.drawable.baloon_altro_taglio_two_columns_left;
                } else {

                    // right
                    backgroundResource = R.drawable.baloon_altro_taglio_two_columns_right;
                }
            } else {

                if (modulo == 0) {
                    // left
                    backgroundResource = R.drawable.baloon_altro_taglio_three_columns_left;
                } else {

                    if (modulo == 1) {
                        backgroundResource = R.drawable.baloon_altro_taglio_three_columns_middle;
                    } else {
                        // right
                        backgroundResource = R.drawable.baloon_altro_taglio_three_columns_right;
                    }
                }
            }
            view.setBackgroundResource(backgroundResource);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The view model starts loading only when the enclosing scrolling parent fragment is
        // present and currently visible to the user.
        if (getScrollingNestedParentFragment() != null && getScrollingNestedParentFragment().getUserVisibleHint()) {
            viewModel.onViewCreated();
        }
        IntentFilter ricorrenzeFilter = new IntentFilter();
        ricorrenzeFilter.addAction(ACTION_RICORRENZE_MODIFIED);
        // A new receiver is created and registered on every resume, and onPause unregisters it. Any
        // future change to registration must keep this pairing.
        mRicorrenzeReceiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                // A broadcast of changed recurrences makes the view model check the recurring
                // top-up data again.
                viewModel.ricaricheRicorrentiAvailable();
            }
        };
        if (getActivity() != null) {
            getActivity().registerReceiver(mRicorrenzeReceiver, ricorrenzeFilter);
        }
    }

    @Override
    public void onPause() {
        // Unregistering throws when the receiver was never registered, for example when no
        // activity was attached in onResume. It also throws when the activity is already gone. The
        // catch keeps onPause from failing in both cases, and super.onPause still runs.
        try {
            getActivity().unregisterReceiver(mRicorrenzeReceiver);
        }catch (Exception e){
            e.printStackTrace();
        }
        super.onPause();
    }

    @Override
    public void explainCaratteristicaRicarica() {
        Toast.makeText(getContext(), R.string.chose_operation_frequency, Toast.LENGTH_LONG).show();
    }

    @Override
    public void navigateToRicorrenzeList() {
        startActivity(new Intent(getContext(), RicaricheRicorrentiActivity.class));
    }

    @Override
    public void openDetailedRubrica(String alias) {
        super.openDetailedRubrica(alias);
    }

    @Override
    public void onOverwriteButtonPressed(DettaglioContattoResponse dettaglioContattoResponse) {
        setRubricaOff(false);
        setmBfe(null);
        manageOverwriteVerification(dettaglioContattoResponse);
    }

    @Override
    public void onNoHomonymy(DettaglioContattoResponse contact) {
        setRubricaOff(false);
        setmBfe(null);
        setContactToAdd(contact);
        viewModel.confirmCard(null,false,true);
    }

    @Override
    public void onRubricaDetailSelected(@Nullable BaseDetailData detail, DettaglioContattoResponse contact) {
        super.onRubricaDetailSelected(detail, contact);
        if(detail!=null && detail instanceof Carta) {
            Carta dettaglio = (Carta)detail;
            viewModel.setNumeroDiCartaLabel(StringMasker.formatMaskedCard(dettaglio.getNumeroCarta()));
            viewModel.setCardSelectedFromRubrica(true);
            viewModel.setNumeroDiCartaValue(dettaglio.getNumeroCarta());
            mAddInRubricaToggle.setState(false);
            mAddInRubricaToggle.setDisabilitato(true);
            this.setInDisabledMode(contact.getDenominazione() + ": " + dettaglio.getAlias(), detail);
        }
    }

    //region usage

    public static SolsaVanFragment newInstance() {
        Bundle args = new Bundle();
        SolsaVanFragment fragment = new SolsaVanFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static SolsaVanFragment newInstance(RicaricaCarta ricaricaCarta, String alias, String denominazione) {
        Bundle args = new Bundle();
        args.putSerializable(RICARICA_CARTA, ricaricaCarta);
        args.putSerializable(ALIAS_CONTATTO, alias);
        args.putString("it.bps.scrigno.features.telsalia.KEY_BUNDLE_DENOMINAZIONE", denominazione);
        SolsaVanFragment fragment = new SolsaVanFragment();
        fragment.setArguments(args);
        return fragment;
    }


    public static SolsaVanFragment newInstance(RicaricaCarta ricaricaCarta, boolean ripeti) {
        Bundle args = new Bundle();
        args.putSerializable(RICARICA_CARTA, ricaricaCarta);
        args.putBoolean(RIPETI_RICARICA_CARTA, ripeti);
        SolsaVanFragment fragment = new SolsaVanFragment();
        fragment.setArguments(args);
        return fragment;
    }

    //endregion

    public boolean isRiepilogoOnTop() {
        FragmentManager fragmentManager = getFragmentManager();
        // The riepilogo is considered on top only when the fragment under that tag is a
        // RiepilogoSolsaVanFragment.
        return fragmentManager != null && fragmentManager.findFragmentByTag("tag_riepilogo") instanceof RiepilogoSolsaVanFragment;
    }

    //region internal members

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Suspension results arrive as single-use events tied to the view lifecycle, so an
        // observer from an earlier view cannot update this one.
        viewModel.getSospensioneLiveData().observe(getViewLifecycleOwner(), result -> onVerificaSospensione(result));

        //setup dell'omonimia
        setInEnabledMode();
        evaluateBeneficiariFidatiEnabled(false);
        mBeneficiarioFidatoViewModel.setCheckboxTexts(getBeneficiarioFidatoCheckboxText(), getBeneficiarioFidatoInfoText());
        mBeneficiarioFidatoViewModel.tooltipEnabler = this;
        mBeneficiarioFidatoViewModel.setupValidators();

        // A repeated top-up cannot be saved to the address book again, so the switch is disabled.
        if (getArguments().getBoolean(RIPETI_RICARICA_CARTA, false))
            enableAddInRubricaSwitch(false);

        ((PagareFragment) mParentFragment).registerStepsScrollListener(new NoOpScrollListener() {

            @Override
            public void onScrollChanged(int scrolly, boolean isVisible, boolean isDown, ScrollState state) {
                // Suspension is checked again only while this step is visible and scrolled to
                // within 200 pixels of the top, and only when scrolling down or when the state is
                // unknown.
                if (isAdded() && isVisible) {
                    if ((state == null || state == ScrollState.DOWN) && scrolly < 200) {
                        viewModel.verificaSospensione();
                    }
                }
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The Dagger component is built by hand with a ViewModelModule that holds this fragment as
        // its SolsaVanView, so the view model created from it calls back into this instance.
        DaggerAppComponent.Builder builder = DaggerAppComponent.builder();
        builder.viewModelModule = new ViewModelModule((SolsaVanView) this);
        builder.managerModule = new ManagerModule();
        DaggerAppComponent component = builder.build();
        // Fields declared in the superclasses are filled first, then this class's viewModel;
        // everything below and in later lifecycle methods assumes they are set.
        AddInRubricaFragment_MembersInjector.injectMDispositiveManager(this, component.dispositiveManagerProvider.get());
        AddInRubricaFragment_MembersInjector.injectMRubricaManager(this, component.rubricaManager());
        AddInRubricaFragment_MembersInjector.injectMDataManager(this, component.dataManagerProvider.get());
        DispositivaFragment_MembersInjector.injectDispositivaViewModel(this, component.dispositivaViewModel());
        SolsaVanFragment_MembersInjector.injectViewModel(this,
                ViewModelModule_ProvideSolsaVanViewModelFactory.provideSolsaVanViewModel(component.viewModelModule,
                        component.solsaVanModelProvider.get(), component.resourceProvider.get(),
                        component.utenteManagerProvider.get()));

        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);

        // The host activity must be a LandingPageActivity, since the cast throws for any other
        // activity.
        LandingPageActivity.class.cast(getActivity()).hasCustomFlow = true;

        // The top-up passed in the arguments may be null, as with the no-argument factory; it is
        // handed to the view model as the state to restore.
        RicaricaCarta ricaricaCarta = (RicaricaCarta) getArguments().getSerializable(RICARICA_CARTA);
        viewModel.setStateToRestore(ricaricaCarta);

        viewModel.setRipeti(getArguments().getBoolean(RIPETI_RICARICA_CARTA));

        // Waits until no resize has arrived for 600 ms, then re-measures and posts the scroll
        // runnable on the main thread, so the scroll runs after the current layout pass.
        viewResizedSubject.debounce(600, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(value -> {
                        setupMeasures();
                        handler.postDelayed(new ScrollDisposizioneRunnable(this), 0);
                    });
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // The view returned by super.onCreateView is not used; this layout is inflated and bound
        // instead, and the bound root is returned.
        View layout = inflater.inflate(R.layout.fragment_ricarica_carte, container, false);
        binding = DataBindingUtil.bind(layout);
        binding.setViewModel(viewModel);

        // reset delle estensioni
        dispositivaViewModel.setFromThirdStep(false);
        dispositivaViewModel.setRiepilogoStep(false);
        dispositivaViewModel.setIsAddInRubrica(true);

        return binding.getRoot();
    }

    /**
     * Draws one-pixel separators between the cells of the tagli grid.
     * Orientation 0 draws vertical lines, 1 horizontal lines, 2 both.
     */
    public class GridSeparatorDecoration extends RecyclerView.ItemDecoration {

        public Drawable divider;
        public int orientation;

        public GridSeparatorDecoration(Context context, int orientation) {
            // A single drawable is reused for every separator, and its bounds are reset before
            // each draw.
            this.divider = ContextCompat.getDrawable(context, R.drawable.drawable_grid_tagli_separator);

            if (orientation != 0 && orientation != 1 && orientation != 2) {
                throw new IllegalArgumentException("invalid orientation");
            } else {
                this.orientation = orientation;
            }
        }

        public void drawVertical(Canvas c, RecyclerView parent) {
            // Draws a one-pixel vertical line just right of each visible child, past its right
            // margin and as tall as that child.
            int childCount = parent.getChildCount();

            for (int i = 0; i < childCount; ++i) {
                View child = parent.getChildAt(i);
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                int left = child.getRight() + params.rightMargin;
                int right = left + 1;
                int top = child.getTop();
                int bottom = child.getBottom();
                this.divider.setBounds(left, top, right, bottom);
                this.divider.draw(c);
            }

        }

        /**
         * Rows are assumed to have the same height as the first child. Lines are drawn one row
         * apart from the bottom of the first row until the padded bottom edge is reached.
         */
        public void drawHorizontal(Canvas c, RecyclerView parent) {
            int childCount = parent.getChildCount();

            if (childCount == 0) {
                return;
            }

            int left = parent.getPaddingLeft();
            int right = parent.getWidth() - parent.getPaddingRight();
            View child = parent.getChildAt(0);

            // A zero-height first child is skipped because, with zero margins, top would never
            // advance and the loop below would not end.
            if (child.getHeight() == 0) {
                return;
            }

            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int top = child.getBottom() + params.bottomMargin;
            int bottomLimit = parent.getHeight() - parent.getPaddingBottom();
            int bottom = top + 1;

            while (bottom < bottomLimit) {
                this.divider.setBounds(left, top, right, bottom);
                this.divider.draw(c);
                // Example: with 100 px rows and no margins, lines start at y = 100, 200, 300 and
                // so on while bottom stays under bottomLimit.
                top += child.getHeight() + params.topMargin + params.bottomMargin;
                bottom = top + 1;
            }

        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // No offsets are added, so the separators are drawn over the cells without moving or
            // shrinking them.
            outRect.set(0, 0, 0, 0);
        }

        @Override
        public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
            // Orientation 0 draws vertical lines only and 1 horizontal lines only; any other
            // value, which the constructor limits to 2, draws both.
            if (this.orientation == 0) {
                this.drawVertical(c, parent);
            } else if (this.orientation != 1) {
                this.drawHorizontal(c, parent);
                this.drawVertical(c, parent);
            } else  {
                this.drawHorizontal(c, parent);
            }
        }

    }

    private void onVerificaSospensione(SingleEvent<SospensioneServiziModel> event) {
        // An event whose content was already taken yields null and is ignored, so a redelivered
        // result does not run twice.
        SospensioneServiziModel sospensione = event.getContentIfNotHandled();
        if (sospensione != null) {
            // When the service state is SPENTO, the suspension message covers the form and the
            // flag is set. For any other state the widget is hidden, the accounts are loaded and
            // the flag is cleared.
            if (sospensione.getStatoServizio().equals("SPENTO")) {
                binding.suspensionWidget.setMessage(getResources().getString(R.string.bonifico_non_disponibile));
                binding.suspensionWidget.setVisibility(View.VISIBLE);
                isServizioSospeso = true;


            } else {
                binding.suspensionWidget.setVisibility(View.GONE);
                viewModel.setRapporti();
                isServizioSospeso = false;

            }
        }
    }

    @Override
    public void showTooltip(View view, View target, int color) {
        // Any open tooltips are hidden first, and a new one is added only if the layout is then
        // empty, so at most one tooltip is shown at a time.
        binding.tooltipLayout.hideTooltips();
        if (binding.tooltipLayout.getChildCount() == 0) {

            int height = getScreenHeight(getContext());

            int[] location = {0, 0};
            view.getLocationOnScreen(location);

            int gravity;
            // An anchor in the lower half of the screen gets a tooltip above it, otherwise below;
            // for example, with a screen height of 2000 px, an anchor at y = 1200 is past 1000 and
            // so gets Gravity.TOP.
            if (location[1] > height / 2) {
                gravity = Gravity.TOP;
            } else {
                gravity = Gravity.BOTTOM;
            }
            ToolTipContainer.ToolTipBuilder builder = new ToolTipContainer.ToolTipBuilder(getContext());
            builder.anchor = view;
            builder.gravity = gravity;
            builder.pointerSize = ContextCompat.getColor(getContext(), color);
            builder.size = 15;
            builder.target = target;
            builder.animated = true;
            ToolTipContainer tooltip = builder.build();
            binding.tooltipLayout.addTooltip(tooltip);
        }
    }


    //endregion

}
