/*
 * Shows the detail of a card, reading from the fragment arguments the card object, a numeric
 * origin code and a card type string. The card's key/value list is stored in the injected view
 * model, and the rows, the activation year, the card code and the share text are all read from
 * that list. Injection in onCreate must run before onCreateView, which uses the view model at
 * once. The balance for a chosen day and the average stock for a year are fetched through
 * view-model observables, with a progress dialog shown until onNext or the error handler hides it.
 * Share text is built by card type and kept in mLastShareContent until the storage permission is
 * held.
 */
package it.bps.scrigno.features.dettaglio;

import androidx.fragment.app.FragmentTransaction;
import android.Manifest;
import android.annotation.SuppressLint;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import it.bps.scrigno.entities.DettaglioCarta;
import it.bps.scrigno.entities.Giacenza;
import it.bps.scrigno.entities.RiepilogoKeyValues;
import it.bps.scrigno.entities.Saldo;
import it.bps.scrigno.entities.carte.TipologiaCartaConto;
import it.bps.scrigno.entities.carte.TipologiaCartaPrepagata;
import it.bps.scrigno.entities.enumeration.SelectorLevel2ItemType;
import it.bps.scrigno.features.landing.LandingPageActivity;
import it.bps.scrigno.helpers.features.BPSSubscriber;
import it.bps.scrigno.helpers.features.BaseDialogFragment;
import it.bps.scrigno.helpers.ui.BPSTextView;
import it.bps.scrigno.helpers.ui.DettaglioCartaItemRow;
import it.bps.scrigno.helpers.utils.Utils;
import it.popso.SCRIGNOapp.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;

import app.features.dispositiva.CondividiDialogFragment;
import app.dettaglio.listener.DettaglioCartaDateListener;
import app.di.DaggerAppComponent;
import app.di.ManagerModule;
import app.di.ViewModelModule;
import app.core.rubrica.listeners.YearPickerDialog;
import app.core.util.CurrencyFormatter;
import app.core.util.TextSpanFormatter;
import app.data.UserSession;
import app.log.Logger;

public class DettaglioCartaFragment extends BaseDialogFragment implements CondividiDialogFragment.CondividiDialogListener {

    //region FINALSTATIC
    public static final String KEY_BUNDLE_TYPE = "KEY_BUNDLE_TYPE";
    /**
     * Argument key for the DettaglioCarta object; onCreateView casts its value straight to that
     * type.
     */
    public static final String KEY_BUNDLE_DATA = "dati_dettaglio_carta";
    /**
     * Argument key for the origin code. The value is cast to int, so it is unboxed and must be
     * present in the arguments.
     */
    public static final String KEY_BUNDLE_SOURCE = "provenienza";
    /**
     * Request code passed to requestPermissions and matched again in onRequestPermissionsResult.
     */
    private static final int REQUEST_EXTERNAL_STORAGE = 1002;
    /**
     * Both storage permissions are requested together, but verifyStoragePermissions only checks
     * the write permission before asking.
     */
    private static String[] PERMISSIONS_STORAGE = { Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE };
    /**
     * Zero-pads the month to two digits: month index 2 becomes 2 + 1 = 3, formatted as "03".
     */
    private static final String FORMAT_MESE = "%02d";
    /**
     * Tag under which the year picker is shown in the fragment manager.
     */
    private static final String NAME_DIALOG = "MonthYearPickerDialog";
    //endregion FINALSTATIC

    //region FIELD
    public int provenienza = 0;
    /**
     * The title is set with two font parts: the prefix always, plus the prepaid suffix only when
     * the origin is 1.
     */
    @BindView(R.id.card_detail_level2_description1)
    public TextView titolo;
    @BindView(R.id.container_key_values_dettaglio)
    public ViewGroup containerKeyValuesDettaglio;
    /**
     * Activation date as dd/MM/yyyy text, taken from the value list. It is only set for
     * non-prepaid types and stays null otherwise.
     */
    private String dataAttivazione;
    /**
     * Date box that is hidden for prepaid cards from origin 1 when a card type is known.
     */
    @BindView(R.id.box_data)
    public ViewGroup boxData;
    @BindView(R.id.data_saldo_carta_conto)
    public BPSTextView dataSaldoCartaConto;
    @BindView(R.id.tv_importo_saldo)
    public BPSTextView tvImportoSaldo;
    @BindView(R.id.tv_importo_giacenza)
    public BPSTextView tvImportoGiacenza;
    @BindView(R.id.data_giacenza_carta_conto)
    public BPSTextView dataGiacenzaCartaConto;
    @BindView(R.id.iv_carta_conto)
    public ImageView ivCartaConto;
    public String tipoCarta;
    @Inject
    public DettaglioCartaViewModel dettaglioCartaViewModel;
    public DettaglioCarta dettaglioCarta;
    /**
     * Year parsed from dataAttivazione, or 0 when there is no date. It is used as the year
     * picker's lower bound and to decide whether the notice replaces the average block.
     */
    private int annoAttivazione;
    private int annoCorrente;
    @BindView(R.id.info_message_text_giacenza)
    public TextView messaggioInformativo;
    @BindView(R.id.layout_informativa)
    public RelativeLayout layoutInformativa;
    @BindView(R.id.linea_separazione)
    public View lineaSeparazione;
    @BindView(R.id.layout_giacenza_media)
    public RelativeLayout layoutGiacenzaMedia;
    /**
     * Text to share, kept in a field so it survives the asynchronous permission request and can be
     * sent from the result callback.
     */
    private String mLastShareContent;
    /**
     * Type description from the arguments. onCreateView compares it with "CARTA PREPAGATA"
     * ignoring case, while the share paths use exact matches against SelectorLevel2ItemType. If
     * neither matches, the share text is null.
     */
    private String mCardType;
    @Inject
    public UserSession dataManager;
    //endregion FIELD

    //region OVERRIDE
    @Override
    public void willShow(boolean visibility) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injects the view model and session; this must happen before onCreateView reads
        // dettaglioCartaViewModel.
        DaggerAppComponent.builder().viewModelModule(new ViewModelModule(this)).managerModule(new ManagerModule()).build().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_dettaglio_carte, container, false);
        // Binds the annotated views to this fragment before any of them is touched in initView.
        ButterKnife.bind(this, v);

        // All three argument keys are read here, so the bundle given to newInstance has to carry
        // the card, the origin and the type.
        dettaglioCarta = (DettaglioCarta) getArguments().get(KEY_BUNDLE_DATA);
        provenienza = (int) getArguments().get(KEY_BUNDLE_SOURCE);
        mCardType = (String) getArguments().get(KEY_BUNDLE_TYPE);
        // From here on the list is always read back through the view model, not from
        // dettaglioCarta.
        dettaglioCartaViewModel.setListaValori(dettaglioCarta.getLista());
        tipoCarta = dettaglioCarta.getTipoCarta();

        // Prepaid cards skip the activation lookup, leaving dataAttivazione null and
        // annoAttivazione at 0.
        if (!mCardType.equalsIgnoreCase("CARTA PREPAGATA")) {
            RiepilogoKeyValues dataAttivazioneObject;
            // The label to look up is in the language of the resources the list's labels were read
            // from: English only under an "en" locale, the Italian default under any other.
            if (!"en".equals(getResources().getConfiguration().locale.getLanguage())) {
                dataAttivazioneObject = RiepilogoKeyValues.extractByLabel("DATA ATTIVAZIONE", dettaglioCartaViewModel.getListaValori());
            }
            else {
                dataAttivazioneObject = RiepilogoKeyValues.extractByLabel("ACTIVATION DATE", dettaglioCartaViewModel.getListaValori());
            }
            // Calls getValore directly on the lookup result, so the labelled entry is expected to
            // exist for non-prepaid cards.
            dataAttivazione = dataAttivazioneObject.getValore();
        }

        // Runs after dataAttivazione is set, because initView derives the activation year from it.
        initView();
        return v;
    }

    @Override
    public boolean onBackPressed() {
        // Returns true so the back press counts as handled after the fragment's own back logic
        // runs.
        back();
        return true;
    }

    /**
     * Pops the top back-stack entry and then hides the landing activity's detail container. The
     * cast requires the host to be LandingPageActivity.
     */
    @OnClick(R.id.card_detail_level1_back)
    public void back() {
        getActivity().getSupportFragmentManager().popBackStack();
        ((LandingPageActivity) getActivity()).hideDettagliContainer();
    }

    @Override
    public String getTagText() {
        return null;
    }

    /**
     * Opens a year picker whose minimum year is the activation year, which is 0 when no activation
     * date was found. A DettaglioCartaDateListener built around this fragment is attached as its
     * date listener.
     */
    @SuppressLint("DefaultLocale")
    @OnClick(R.id.data_giacenza_carta_conto)
    public void openDatePickerGiacenza() {

        YearPickerDialog datePickerDialog = new YearPickerDialog();
        datePickerDialog.minYear = annoAttivazione;
        DettaglioCartaDateListener listener = new DettaglioCartaDateListener(this);
        datePickerDialog.dateSetListener = listener;
        datePickerDialog.setCancelable(true);
        datePickerDialog.show(getFragmentManager(), NAME_DIALOG);

    }

    /**
     * Opens a day picker for the balance. Its range runs from the later of 31/12/2014 and the
     * activation date up to yesterday, and it starts on yesterday. For example, activation
     * 15/03/2016 gives a minimum of 15/03/2016, while activation 10/06/2013 keeps 31/12/2014.
     */
    @SuppressLint("SimpleDateFormat")
    @OnClick(R.id.data_saldo_carta_conto)
    public void openDatePickerSaldo() {
        Calendar yesterday = Calendar.getInstance();
        // Calendar.add rolls across month and year boundaries, so on 1 March this yields the last
        // day of February.
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        int yearNow = yesterday.get(Calendar.YEAR);
        int monthNow = yesterday.get(Calendar.MONTH);
        int dayNow = yesterday.get(Calendar.DAY_OF_MONTH);
        //Format for input
        SimpleDateFormat dfInput = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat dfOutput = new SimpleDateFormat("dd/MM/yyyy");
        // Both dates start as now so they still hold a value if parsing below fails. On a
        // ParseException only a log entry is written.
        Date dataAttivazioneDate = new Date();
        Date dataAperturaContoDate = new Date();
        try {
            dataAttivazioneDate = dfOutput.parse(dataAttivazione);
        } catch (ParseException e) {
            Logger.errorWithTrace("ERRORE", e, DettaglioCartaFragment.class);
        }
        try {
            // Fixed lower bound for the picker, unless a later activation date replaces it.
            dataAperturaContoDate = dfOutput.parse("31/12/2014");
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // The floor is only raised when an activation date exists and falls after the fixed bound.
        if (dataAttivazione != null) {
            if (dataAttivazioneDate.after(dataAperturaContoDate)) {
                dataAperturaContoDate = dataAttivazioneDate;
            }
        }

        DatePickerDialog dpd = DatePickerDialog.newInstance(new DatePickerDialog.OnDateSetListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
                String dayString;
                dataSaldoCartaConto.setVisibility(View.VISIBLE);

                // The day is padded by hand and the month through FORMAT_MESE. With year 2023,
                // month index 0 and day 5, the label shows "05/01/2023".
                if (dayOfMonth < 10) {
                    dayString = "0" + dayOfMonth;
                } else {
                    dayString = "" + dayOfMonth;
                }

                String month = String.format(FORMAT_MESE, monthOfYear + 1);
                String date = dayString + "/" + month + "/" + year;
                dataSaldoCartaConto.setText(date);

                // The request date is year-month-day with the month padded and the day left as is,
                // so 5 January 2023 is sent as "2023-01-5".
                String dataSaldo = year + "-" + month + "-" + dayOfMonth;
                // The card code sent is the value of the first entry in the argument list, so that
                // list must not be empty here.
                ottieniSaldoCarta(dettaglioCarta.getLista().get(0).getValore(), dataSaldo);
            }
        }, yearNow, monthNow, dayNow);

        dpd.setAccentColor(ContextCompat.getColor(getActivity(), R.color.bg_page));

        Calendar dataAperturaCal = Calendar.getInstance();
        dataAperturaCal.setTime(dataAperturaContoDate);
        // Both bounds are Calendar objects: the minimum comes from the chosen floor date and the
        // maximum is yesterday.
        dpd.setMinDate(dataAperturaCal);
        dpd.setMaxDate(yesterday);
        dpd.setCancelable(true);
        dpd.show(getActivity().getSupportFragmentManager(), "tag_calendar");
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The share button builds the text for the current card type without notes, stores it, and
        // then goes through the permission check before sharing.
        view.findViewById(R.id.condividi_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String condividiText = null;
                if (SelectorLevel2ItemType.CARTA_PREPAGATA.getDescription().equals(mCardType)) {
                    condividiText = createCondividiContentCartaPrepagata();
                } else if (SelectorLevel2ItemType.CARTA.getDescription().equals(mCardType)) {
                    condividiText = createCondividiContentCarta();
                }
                mLastShareContent = condividiText;
                verifyStoragePermissions();
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case REQUEST_EXTERNAL_STORAGE: {
                // grantResults follows the order of PERMISSIONS_STORAGE, so index 0 is the read
                // permission. If it is denied or the array is empty, nothing is shared.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Utils.shareText(getActivity(), mLastShareContent);
                }
            }
        }
    }

    /**
     * Same flow as the share button, but the notes typed in the dialog are placed as the first
     * line of the shared text.
     */
    @Override
    public void onCondividiDetailDialogPositiveClick(CondividiDialogFragment dialog, String notes) {
        dialog.dismiss();
        String condividiText = null;
        if (SelectorLevel2ItemType.CARTA_PREPAGATA.getDescription().equals(mCardType)) {
            condividiText = createCondividiContentCartaPrepagata(notes);
        } else if (SelectorLevel2ItemType.CARTA.getDescription().equals(mCardType)) {
            condividiText = createCondividiContentCarta(notes);
        }
        mLastShareContent = condividiText;
        verifyStoragePermissions();
    }

    @Override
    public void onCondividiDetailDialogNegativeClick(CondividiDialogFragment dialog) {
        dialog.dismiss();
    }

    /**
     * Removes any dialog already shown under the same tag in this transaction, so only one is on
     * screen. It also adds the transaction to the back stack and sets this fragment as the
     * dialog's target before showing it.
     */
    public void showCondividiDialog() {
        FragmentManager fm = getFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        Fragment prev = getFragmentManager().findFragmentByTag(CondividiDialogFragment.class.getSimpleName());
        if (prev != null) {
            ft.remove(prev);
        }
        ft.addToBackStack(null);
        CondividiDialogFragment condividiFragment = new CondividiDialogFragment();
        condividiFragment.setTargetFragment(this, 0);
        condividiFragment.show(ft, CondividiDialogFragment.class.getSimpleName());
    }
    //endregion OVERRIDE

    //region PRIVATE
    private void addInformativa() {
        // Replaces the average-stock block and its separator with a notice. The notice text
        // contains 1 January of next year, so in 2024 it shows "01/01/2025".
        layoutGiacenzaMedia.setVisibility(View.GONE);
        lineaSeparazione.setVisibility(View.GONE);
        layoutInformativa.setVisibility(View.VISIBLE);
        Calendar cal = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        String dataLimite = "01/01/" + Integer.toString(cal.get(Calendar.YEAR) + 1);
        String mex = getResources().getString(R.string.dettaglio_carta_informativo, dataLimite);
        messaggioInformativo.setText(mex);
    }

    private String createCondividiContentCarta() {
        // Overload without notes; passing null leaves the comment prefix empty.
        return createCondividiContentCarta(null);
    }

    private String createCondividiContentCarta(String comment) {
        String commentPrefix = "";
        // A comment only becomes a prefix when it is not empty, and it is followed by a newline so
        // the template text starts on its own line.
        if (Utils.isNotEmpty(comment)) {
            commentPrefix = comment + "\n";
        }
        StringBuilder condividiText = new StringBuilder(commentPrefix);
        String template = getResources().getString(R.string.template_condividi_carta_conto);
        String iban = RiepilogoKeyValues.extractByLabel(getResources().getString(R.string.dettaglio_carta_iban), dettaglioCartaViewModel.getListaValori()).getValore();
        String numeroCarta = RiepilogoKeyValues.extractByLabel(getResources().getString(R.string.dettaglio_carta_numeroCarta), dettaglioCartaViewModel.getListaValori()).getValore();
        String titolare = RiepilogoKeyValues.extractByLabel(getResources().getString(R.string.dettaglio_carta_titolare), dettaglioCartaViewModel.getListaValori()).getValore();
        String dataAttivazione = RiepilogoKeyValues.extractByLabel(getResources().getString(R.string.dettaglio_carta_dataAttivazione), dettaglioCartaViewModel.getListaValori()).getValore();
        String dataScadenza = RiepilogoKeyValues.extractByLabel(getResources().getString(R.string.dettaglio_carta_dataScadenza), dettaglioCartaViewModel.getListaValori()).getValore();
        String stato = RiepilogoKeyValues.extractByLabel(getResources().getString(R.string.dettaglio_carta_stato), dettaglioCartaViewModel.getListaValori()).getValore();
        // The account-card template is filled with the IBAN first and the holder second.
        condividiText.append(String.format(template, iban, titolare));
        // Every "\n", whether from the prefix or the template, is replaced with the platform line
        // separator.
        return condividiText.toString().replaceAll("\n", System.getProperty("line.separator"));
    }

    private String createCondividiContentCartaPrepagata() {
        return createCondividiContentCartaPrepagata(null);
    }

    private String createCondividiContentCartaPrepagata(String comment) {
        String commentPrefix = "";
        if (Utils.isNotEmpty(comment)) {
            commentPrefix = comment + "\n";
        }
        StringBuilder condividiText = new StringBuilder(commentPrefix);
        String template = getResources().getString(R.string.template_condividi_carta_prepagata);
        String numeroCarta = RiepilogoKeyValues.extractByLabel(getResources().getString(R.string.dettaglio_carta_numeroCarta), dettaglioCartaViewModel.getListaValori()).getValore();
        String titolare = RiepilogoKeyValues.extractByLabel(getResources().getString(R.string.dettaglio_carta_titolare), dettaglioCartaViewModel.getListaValori()).getValore();
        String dataScadenza = RiepilogoKeyValues.extractByLabel(getResources().getString(R.string.dettaglio_carta_dataScadenza), dettaglioCartaViewModel.getListaValori()).getValore();
        String stato = RiepilogoKeyValues.extractByLabel(getResources().getString(R.string.dettaglio_carta_stato), dettaglioCartaViewModel.getListaValori()).getValore();
        // The prepaid template is filled with the holder first and the card number second.
        condividiText.append(String.format(template, titolare, numeroCarta));
        return condividiText.toString().replaceAll("\n", System.getProperty("line.separator"));
    }

    /**
     * Origin 0 maps account-card types to images, and origin 1 maps prepaid types and also changes
     * the title and hides the date box. Any other origin hides the card image.
     */
    private void gestioneImmagine() {

        if (provenienza == 0) {
            gestioneProvenienzaZero();
        } else if (provenienza == 1) {
            gestioneProvenienzaUno();
        } else {
            ivCartaConto.setVisibility(View.GONE);
        }
    }

    private void gestioneProvenienzaUno() {
        TextSpanFormatter.applyTwoPartFonts(titolo, getResources().getString(R.string.carta_prefisso_titolo), getResources().getString(R.string.carta_prepagata_titolo));
        // With no card type, the method returns before boxData is hidden, so the date box stays
        // visible in that case.
        if (tipoCarta == null) {
            ivCartaConto.setImageResource(R.drawable.bps_placeholder);
            return;
        } else if (tipoCarta.equals(TipologiaCartaPrepagata.CARTA_CHIARA_VISA_ATENEO.getDescription())) {
            ivCartaConto.setImageResource(R.drawable.bps_placeholder);
        } else if (tipoCarta.equals(TipologiaCartaPrepagata.CARTA_CHIARA_VISA_ELECTRON.getDescription())) {
            ivCartaConto.setImageResource(R.drawable.carta_prepagata_chiara_visa_electron);
        } else if (tipoCarta.equals(TipologiaCartaPrepagata.CARTA_PAGOBANCOMAT_PREPAGATO.getDescription())) {
            ivCartaConto.setImageResource(R.drawable.bps_pb_prep);
        } else if (tipoCarta.equals(TipologiaCartaPrepagata.CARTA_PAGOBANCOMAT_PREPAGATO_LAZIODISU.getDescription())) {
            ivCartaConto.setImageResource(R.drawable.bps_lz);
        } else {
            ivCartaConto.setImageResource(R.drawable.bps_placeholder);
        }
        boxData.setVisibility(View.GONE);
    }

    /**
     * Exact, case-sensitive match of the type text against each TipologiaCartaConto description. A
     * null type or one with no match gets the placeholder image.
     */
    private void gestioneProvenienzaZero() {
        if (tipoCarta == null) {
            ivCartaConto.setImageResource(R.drawable.bps_placeholder);
        } else if (tipoCarta.equals(TipologiaCartaConto.AT_CA.getDescription())) {
            ivCartaConto.setImageResource(R.drawable.at_ca);
        } else if (tipoCarta.equals(TipologiaCartaConto.AT_AO.getDescription())) {
            ivCartaConto.setImageResource(R.drawable.at_ao);
        } else if (tipoCarta.equals(TipologiaCartaConto.AT_BO.getDescription())) {
            ivCartaConto.setImageResource(R.drawable.at_bo);
        } else if (tipoCarta.equals(TipologiaCartaConto.AT_BS.getDescription())) {
            ivCartaConto.setImageResource(R.drawable.at_bs);
        } else if (tipoCarta.equals(TipologiaCartaConto.AT_IN.getDescription())) {
            ivCartaConto.setImageResource(R.drawable.at_in);
        } else if (tipoCarta.equals(TipologiaCartaConto.AT_IU.getDescription())) {
            ivCartaConto.setImageResource(R.drawable.at_iu);
        } else if (tipoCarta.equals(TipologiaCartaConto.AT_PO.getDescription())) {
            ivCartaConto.setImageResource(R.drawable.at_po);
        } else if (tipoCarta.equals(TipologiaCartaConto.AT_PR.getDescription())) {
            ivCartaConto.setImageResource(R.drawable.at_pr);
        } else if (tipoCarta.equals(TipologiaCartaConto.AT_LZ.getDescription())) {
            ivCartaConto.setImageResource(R.drawable.at_lz);
        } else if (tipoCarta.equals(TipologiaCartaConto.AT_BI.getDescription())) {
            ivCartaConto.setImageResource(R.drawable.at_bi);
        } else if (tipoCarta.equals(TipologiaCartaConto.AT_HU.getDescription())) {
            ivCartaConto.setImageResource(R.drawable.at_hu);
        } else if (tipoCarta.equals(TipologiaCartaConto.AT_GE.getDescription())) {
            ivCartaConto.setImageResource(R.drawable.at_ge);
        } else if (tipoCarta.equals(TipologiaCartaConto.AT_PV.getDescription())) {
            ivCartaConto.setImageResource(R.drawable.at_pv);
        } else if (tipoCarta.equals(TipologiaCartaConto.AT_PI.getDescription())) {
            ivCartaConto.setImageResource(R.drawable.at_pi);
        } else if (tipoCarta.equals(TipologiaCartaConto.ATENEO.getDescription())) {
            ivCartaConto.setImageResource(R.drawable.bps_placeholder);
        } else if (tipoCarta.equals(TipologiaCartaConto.AZIENDA.getDescription())) {
            ivCartaConto.setImageResource(R.drawable.bps_piuma_azienda);
        } else if (tipoCarta.equals(TipologiaCartaConto.PIUMA.getDescription())) {
            ivCartaConto.setImageResource(R.drawable.bpspiuma);
        } else if (tipoCarta.equals(TipologiaCartaConto.PROFESSIONE.getDescription())) {
            ivCartaConto.setImageResource(R.drawable.bps_pro_geom);
        } else {
            ivCartaConto.setImageResource(R.drawable.bps_placeholder);
        }
    }

    private void initView() {
        // Sets the title with an empty second part. For origin 1, gestioneImmagine below sets it
        // again with the prepaid suffix.
        TextSpanFormatter.applyTwoPartFonts(titolo, getResources().getString(R.string.carta_prefisso_titolo), "");
        if (Utils.isNotEmptyList(dettaglioCartaViewModel.getListaValori())) {
            for (int i = 0; i < dettaglioCartaViewModel.getListaValori().size(); i++) {
                int total = dettaglioCartaViewModel.getListaValori().size() - 1;
                // The flag is true for even indexes, so rows 0, 2, 4 get true and rows alternate
                // their styling.
                boolean dispari = (i % 2) == 0;
                DettaglioCartaItemRow row = new DettaglioCartaItemRow(getActivity(), dettaglioCartaViewModel.getListaValori().get(i), dispari);
                containerKeyValuesDettaglio.addView(row);
            }
        }

        // Runs after the rows are added. It may overwrite the title and hide the image or the date
        // box.
        gestioneImmagine();
        if (dataAttivazione != null) {
            // Takes the third "/" segment as the year, so "15/03/2016" gives 2016.
            String[] dataSplit = dataAttivazione.split("/");
            annoAttivazione = Integer.parseInt(dataSplit[2]);
        }
        annoCorrente = Calendar.getInstance().get(Calendar.YEAR);
        // If the activation year equals the current year, the notice is shown in place of the
        // average block. When there is no date the year stays 0 and never matches.
        if (annoAttivazione == annoCorrente) {
            addInformativa();
        }
    }

    /**
     * Factory that only attaches the bundle. The caller must fill KEY_BUNDLE_DATA,
     * KEY_BUNDLE_SOURCE and KEY_BUNDLE_TYPE, which onCreateView reads.
     */
    public static DettaglioCartaFragment newInstance(Bundle arguments) {
        DettaglioCartaFragment fragment = new DettaglioCartaFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * Shows the progress dialog and subscribes to the balance request with results delivered on
     * the main thread. On success the amount is formatted into the prefix string and the dialog is
     * hidden. On error, BPSSubscriber handles it first and then the balance fields are cleared.
     */
    private void ottieniSaldoCarta(String codiceCarta, String dataSaldo) {
        showProgressDialog();
        dettaglioCartaViewModel.getSaldoCarta(codiceCarta, dataSaldo).observeOn(AndroidSchedulers.mainThread()).subscribe(new BPSSubscriber<Saldo>(this, true) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                getActivity().runOnUiThread(() -> gestioneErroreSaldo());
            }

            @Override
            public void onNext(Saldo o) {

                tvImportoSaldo.setVisibility(View.VISIBLE);
                tvImportoSaldo.setText(getResources()
                        .getString(R.string.saldo_valoreprefix, CurrencyFormatter.format(o.getImporto())));
                hideProgressDialogThreadUI();
            }
        });
    }

    /**
     * Hides the progress dialog and clears and hides both the amount and the chosen date, so no
     * value from an earlier successful request stays on screen.
     */
    public void gestioneErroreSaldo() {
        this.hideProgressDialog();
        tvImportoSaldo.setVisibility(View.GONE);
        tvImportoSaldo.setText("");
        dataSaldoCartaConto.setVisibility(View.GONE);
        dataSaldoCartaConto.setText("");
    }

    /**
     * Follows the same flow as ottieniSaldoCarta, but shows the average stock from the Giacenza
     * result. It is public, unlike the balance method.
     */
    public void ottieniGiacenzaCarta(String codiceCarta, String dataGiacenza) {
        showProgressDialog();
        dettaglioCartaViewModel.getGiacenzaCarta(codiceCarta, dataGiacenza).observeOn(AndroidSchedulers.mainThread()).subscribe(new BPSSubscriber<Giacenza>(this, true) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                getActivity().runOnUiThread(() -> gestioneErroreGiacenza());
            }

            @Override
            public void onNext(Giacenza o) {
                tvImportoGiacenza.setVisibility(View.VISIBLE);
                tvImportoGiacenza.setText(getResources().getString(R.string.saldo_valoreprefix, CurrencyFormatter.format(o.getGiacenzaMedia())));
                hideProgressDialogThreadUI();
            }
        });
    }

    /**
     * Counterpart of gestioneErroreSaldo for the average stock: hides the dialog and clears and
     * hides the amount and the year date.
     */
    public void gestioneErroreGiacenza() {
        this.hideProgressDialog();
        tvImportoGiacenza.setVisibility(View.GONE);
        tvImportoGiacenza.setText("");
        dataGiacenzaCartaConto.setVisibility(View.GONE);
        dataGiacenzaCartaConto.setText("");
    }

    /**
     * Shares at once when the write permission is already granted. Otherwise it requests both
     * permissions, and sharing of mLastShareContent waits for onRequestPermissionsResult.
     */
    public void verifyStoragePermissions() {
        int permission = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (permission != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE);
        } else {
            Utils.shareText(getActivity(), mLastShareContent);
        }
    }
    //endregion PRIVATE
}
