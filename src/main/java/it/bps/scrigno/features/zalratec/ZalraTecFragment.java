/*
 * A delivery-choice screen for a card request. On creation it generates a 7-character random code
 * and reads the card number, card type, carta-chiara flag and branch address from its arguments
 * into a ZalraTecViewModel. The user picks SMS, postal address or branch through three radio
 * buttons, or, when the carta-chiara flag is set, gets the postal address with no choice.
 * Confirming stores the code as the request password and asks the view model to send the request.
 * The view model calls back through PinIdentitelView methods to show OTP dialogs and, on the
 * outcome, the fragment hands the code and chosen delivery data to
 * LandingPageActivity.showZalraTecConferma.
 */
package it.bps.scrigno.features.zalratec;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import it.bps.scrigno.entities.IndirizzoFiliale;
import it.bps.scrigno.entities.enumeration.TipoCartaZalraTec;
import it.bps.scrigno.entities.enumeration.TipoInvioZalraTec;
import it.bps.scrigno.features.landing.LandingPageActivity;
import it.bps.scrigno.helpers.application.AndroidApplication;
import it.bps.scrigno.helpers.features.BaseDialogFragment;
import it.bps.scrigno.helpers.ui.BPSTextView;
import it.bps.scrigno.helpers.ui.SelectorNumeriZalraTec;
import it.bps.scrigno.helpers.utils.CustomTypefaceSpan;
import it.bps.scrigno.helpers.utils.Utils;
import it.bps.scrigno.services.dispositive.TipoAutenticazioneResponse;
import it.bps.scrigno.services.profilo.BaseRecapiti;
import it.bps.scrigno.services.profilo.ProfiloManager;
import it.bps.scrigno.services.zalratec.ZalraTecManager;
import it.popso.SCRIGNOapp.R;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import javax.inject.Inject;

import app.zalratec.support.AuthDialogRunnable;
import app.zalratec.support.HideKeyboardErrorRunnable;
import app.zalratec.support.IdentitelDialogRunnable;
import app.zalratec.support.NumeriFilterRunnable;
import app.zalratec.support.PinIdentitelView;
import app.zalratec.support.RecapitoIdValidator;
import app.zalratec.support.SecurityErrorRunnable;
import app.zalratec.support.TwoDigitDialogRunnable;
import app.auth.flow.AuthFlowLauncher;
import app.data.UserSession;
import app.di.DaggerAppComponent;
import app.di.ManagerModule;
import app.auth.dialog.OtpActionSheetDialog;
import app.auth.dialog.OtpDialogView;
import app.auth.dialog.SmsOtpDialog;
import app.core.rubrica.listeners.NumeroSelectorDialog;
import app.core.validation.ErrorIndicator;
import app.core.validation.FormValidator;

public class ZalraTecFragment extends BaseDialogFragment implements PinIdentitelView, NumeroSelectorDialog.OnNumeroSelectedListener {

    /**
     * Argument keys written by newIstance and read back in onCreate; both sides must use the same
     * constants or onCreate reads defaults.
     */
    private static final String KEY_BUNDLE_CARD_NUMBER = "it.bps.scrigno.features.zalratec.KEY_BUNDLE_CARD_NUMBER";
    private static final String KEY_BUNDLE_CARD_TYPE = "it.bps.scrigno.features.zalratec.KEY_BUNDLE_CARD_TYPE";
    private static final String KEY_BUNDLE_INDIRIZZO = "it.bps.scrigno.features.zalratec.KEY_BUNDLE_INDIRIZZO";
    private static final String KEY_BUNDLE_IS_CARTA_CHIARA = "it.bps.scrigno.features.zalratec.KEY_BUNDLE_IS_CARTA_CHIARA";


    @BindView(R.id.sms_radio_button)
    public RadioButton smsRadioButton;

    @BindView(R.id.posta_radio_button)
    public RadioButton postaRadioButton;

    @BindView(R.id.filiale_radio_button)
    public RadioButton filialeRadioButton;

    @BindView(R.id.container_carta_chiara)
    public LinearLayout containerConfermaCartaChiara;

    @BindView(R.id.container_scelta)
    public LinearLayout containerScelte;

    @BindView(R.id.container_scelta_filiale)
    public LinearLayout containerSceltaFiliale;

    @BindView(R.id.container_scelta_sms)
    public LinearLayout containerSceltaSms;

    @BindView(R.id.container_scelta_posta)
    public LinearLayout containerSceltaPosta;

    @BindView(R.id.selector_numero)
    public SelectorNumeriZalraTec selectorNumeroTelefono;

    @BindView(R.id.indirizzo_filiale_scelta)
    public BPSTextView indirizzoFilialeScelta;

    @BindView(R.id.indirizzo_posta_scelta)
    public BPSTextView indirizzoPostaScelta;

    @BindView(R.id.pin_scelta_lbl)
    public BPSTextView pinSceltaLbl;

    @BindView(R.id.recapito_posta)
    public BPSTextView lblRecapitoPosta;

    @BindView(R.id.lbl_esito_posta)
    public BPSTextView lblEsitoPosta;

    @BindView(R.id.lbl_scelta_sms)
    public BPSTextView lblSceltaSms;

    @BindView(R.id.lbl_choise_sms)
    public BPSTextView lbl_choise_sms;

    @BindView(R.id.lbl_choise_posta)
    public BPSTextView lbl_choise_posta;

    @BindView(R.id.lbl_choise_filiale)
    public BPSTextView lbl_choise_filiale;

    @BindView(R.id.lbl_scelta_posta)
    public BPSTextView msg_scelta_posta;

    @BindView(R.id.lbl_istruzioni)
    public BPSTextView lbl_info;

    @BindView(R.id.testoInizialeFiliale)
    public TextView testoInizialeFiliale;

    @BindView(R.id.rp_radio_error_container)
    public View mRadioErrorContainer;

    public static final int INITIAL_INDEX = 0;

    /**
     * Empty only until onCreate replaces it with the random code; the same value is shown for the
     * SMS choice, sent as the request password and passed to the confirmation screen.
     */
    public String codeSms = "";

    /**
     * Assigned in onAttach, which rejects any other host, so the result callbacks can call it
     * without a cast.
     */
    private LandingPageActivity landingPageActivity;

    @Inject
    public UserSession dataManager;

    /**
     * Built in onCreate with this fragment passed in two parameter positions, so the view model
     * reports back through both interfaces.
     */
    private ZalraTecViewModel mZalraTecVievModel;

    /**
     * Created in onViewCreated; manageRadioButtonChecked, conferma and onNumeroSelected all
     * dereference it, so they must not run before the view is created.
     */
    public FormValidator validationHandler;

    /**
     * A no-argument Handler binds to the looper of the thread that constructs the fragment, and
     * every mHandler.post below runs on that thread.
     */
    private Handler mHandler =new Handler();

    @Inject
    public ProfiloManager profiloManager;

    @Inject
    public ZalraTecManager zalraTecManager;


    public ZalraTecFragment() {
        // Required empty public constructor
    }

    @Override
    public void willShow(boolean willShow) {

    }


    /**
     * Both the radio buttons and their labels route here, so tapping a label selects the same
     * option as tapping its button.
     */
    @OnClick({R.id.filiale_radio_button, R.id.posta_radio_button, R.id.sms_radio_button,
            R.id.lbl_choise_sms, R.id.lbl_choise_posta, R.id.lbl_choise_filiale})
    public void manageRadioButtonChecked(View view) {
        // Any new choice clears the "nothing selected" error first.
        resetRadioErrorViews();
        if (view.getId() == R.id.sms_radio_button || view.getId() == R.id.lbl_choise_sms) {
            mZalraTecVievModel.setTipoInvio(TipoInvioZalraTec.SMS);

            containerSceltaSms.setVisibility(VISIBLE);
            containerSceltaFiliale.setVisibility(GONE);
            containerSceltaPosta.setVisibility(GONE);
            smsRadioButton.setChecked(true);
            pinSceltaLbl.setText(codeSms);
            filialeRadioButton.setChecked(false);
            postaRadioButton.setChecked(false);
            // The selected button is disabled and the other two re-enabled, so the current choice
            // cannot be clicked again until another is made.
            smsRadioButton.setEnabled(false);
            postaRadioButton.setEnabled(true);
            filialeRadioButton.setEnabled(true);
        } else if (view.getId() == R.id.posta_radio_button || view.getId() == R.id.lbl_choise_posta) {
            // Clears number-validation errors, which apply only to the SMS choice.
            validationHandler.reset();

            mZalraTecVievModel.setTipoInvio(TipoInvioZalraTec.INDIRIZZO);

            // The delivery date shown is whatever the view model returns for 8, formatted with
            // Utils.formatDate and inserted into R.string.container_esito_posta.
            this.msg_scelta_posta.setText(getResources().getString(R.string.container_esito_posta, Utils.formatDate(mZalraTecVievModel.getFutureWorkingDateFromNow(8))));

            containerSceltaSms.setVisibility(GONE);
            containerSceltaFiliale.setVisibility(GONE);
            containerSceltaPosta.setVisibility(VISIBLE);
            postaRadioButton.setChecked(true);
            smsRadioButton.setChecked(false);
            filialeRadioButton.setChecked(false);
            smsRadioButton.setEnabled(true);
            postaRadioButton.setEnabled(false);
            filialeRadioButton.setEnabled(true);
        } else if (view.getId() == R.id.filiale_radio_button || view.getId() == R.id.lbl_choise_filiale) {
            validationHandler.reset();

            mZalraTecVievModel.setTipoInvio(TipoInvioZalraTec.FILIALE);
            containerSceltaSms.setVisibility(GONE);
            containerSceltaFiliale.setVisibility(VISIBLE);
            containerSceltaPosta.setVisibility(GONE);
            filialeRadioButton.setChecked(true);
            smsRadioButton.setChecked(false);
            postaRadioButton.setChecked(false);
            smsRadioButton.setEnabled(true);
            postaRadioButton.setEnabled(true);
            filialeRadioButton.setEnabled(false);
        }
    }

    /**
     * Because && binds tighter than ||, the SMS case passes when the selector is visible and
     * validate() succeeds, or when the selector is hidden; postal, branch or carta chiara pass
     * with no check. Example: SMS checked, selector visible, validate() false, carta chiara off:
     * the first branch fails and, since SMS is checked, the else-if does not fire either, so this
     * method shows nothing itself.
     */
    @OnClick(R.id.conferma)
    public void conferma() {
        if ((smsRadioButton.isChecked() && (selectorNumeroTelefono.getVisibility() == VISIBLE && validationHandler.validate() || selectorNumeroTelefono.getVisibility() == GONE))
                    || postaRadioButton.isChecked() || filialeRadioButton.isChecked() || mZalraTecVievModel.isCartaChiara()) {
            // The password must be set before sendNewRequest, which builds the request from the
            // view model's state.
            mZalraTecVievModel.setPassword(codeSms);
            mZalraTecVievModel.sendNewRequest();
        } else if (!smsRadioButton.isChecked() && !filialeRadioButton.isChecked() && !postaRadioButton.isChecked()) {
            showUnselectedRadioError();
        }
    }

    public void showErrorMessage(@StringRes final int errorMessage) {
        // Posted so the String overload runs on the handler's thread, whatever thread the caller
        // is on.
        mHandler.post(() -> showErrorMessage(getString(errorMessage)));
    }


    /**
     * With show true every choice is reset to unchecked, the detail containers are hidden and both
     * addresses are pre-filled; with false only the choice block is hidden.
     */
    public void showChoice(boolean show) {
        if (show) {
            containerScelte.setVisibility(VISIBLE);
            containerSceltaPosta.setVisibility(GONE);
            containerSceltaSms.setVisibility(GONE);
            containerSceltaFiliale.setVisibility(GONE);
            filialeRadioButton.setChecked(false);
            postaRadioButton.setChecked(false);
            smsRadioButton.setChecked(false);
            setLblScelta(false);

            // Builds four lines (heading, branch, address, locality) from the branch address
            // argument, which must therefore be non-null on this path.
            this.indirizzoFilialeScelta.setText(mZalraTecVievModel.getIndirizzoFiliale().getIntestazione() + "\n" +
                    mZalraTecVievModel.getIndirizzoFiliale().getFiliale() + "\n" + mZalraTecVievModel.getIndirizzoFiliale().getIndirizzo() + "\n" +
                    mZalraTecVievModel.getIndirizzoFiliale().getLocalita());
            this.indirizzoPostaScelta.setText(mZalraTecVievModel.generaIndirizzoPosta());

        } else {
            containerScelte.setVisibility(GONE);
        }
    }

    /**
     * Carta-chiara path: shows the postal address and estimated date as a fixed outcome instead of
     * a choice.
     */
    public void showContainerCartaChiara() {
        lblEsitoPosta.setText(getResources().getString(R.string.container_esito_posta, Utils.formatDate(mZalraTecVievModel.getFutureWorkingDateFromNow(8))));
        lblRecapitoPosta.setText(mZalraTecVievModel.generaIndirizzoPosta());
        containerConfermaCartaChiara.setVisibility(VISIBLE);
    }


    @OnClick({R.id.ind_back})
    public void manageBack() {
        onBackPressed();

    }


    @Override
    public String getTagText() {
        return this.getClass().getSimpleName();
    }

    /**
     * Everything goes into the arguments Bundle so it is available again in onCreate when the
     * fragment is recreated.
     */
    public static ZalraTecFragment newIstance(String numeroCarta, TipoCartaZalraTec cardType, boolean isCartaChiara, IndirizzoFiliale indirizzoFiliale) {
        ZalraTecFragment fragment = new ZalraTecFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_BUNDLE_CARD_NUMBER, numeroCarta);
        bundle.putSerializable(KEY_BUNDLE_CARD_TYPE, cardType);
        bundle.putSerializable(KEY_BUNDLE_INDIRIZZO, indirizzoFiliale);
        bundle.putBoolean(KEY_BUNDLE_IS_CARTA_CHIARA, isCartaChiara);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must happen before the view model is built, because it receives the injected
        // managers and session.
        DaggerAppComponent.Builder appComponent = DaggerAppComponent.builder();
        appComponent.managerModule(new ManagerModule());
        appComponent.build().inject(this);

        this.mZalraTecVievModel = new ZalraTecViewModel(this, zalraTecManager, profiloManager, this, dataManager);
        // A missing card number defaults to an empty string.
        this.mZalraTecVievModel.setCardNumber(getArguments().getString(KEY_BUNDLE_CARD_NUMBER, ""));
        this.mZalraTecVievModel.setCardType((TipoCartaZalraTec) getArguments().getSerializable(KEY_BUNDLE_CARD_TYPE));
        this.mZalraTecVievModel.setCartaChiara(getArguments().getBoolean(KEY_BUNDLE_IS_CARTA_CHIARA));
        // Carta chiara forces postal delivery; onViewCreated sets it again before showing the
        // carta-chiara container.
        if (getArguments().getBoolean(KEY_BUNDLE_IS_CARTA_CHIARA)) {
            this.mZalraTecVievModel.setTipoInvio(TipoInvioZalraTec.INDIRIZZO);
        }
        this.mZalraTecVievModel.setIndirizzoFiliale((IndirizzoFiliale) getArguments().getSerializable(KEY_BUNDLE_INDIRIZZO));

        // GENERA CODICE RANDOM
        Random rnd = new SecureRandom();
        // Each of the 7 characters is drawn independently from Utils.ALLOWED_CHARS with
        // SecureRandom; for an array of n entries each pick is nextInt(n). Since onCreate runs
        // again on recreation and the code is not saved, a recreated fragment gets a new code.
        StringBuilder sb = new StringBuilder(7);
        for (int i = 0; i < 7; i++)
            sb.append(Utils.ALLOWED_CHARS[rnd.nextInt(Utils.ALLOWED_CHARS.length)]);
        codeSms = sb.toString();
    }

    @Override
    public void riempiNumeri(List<BaseRecapiti> listaNumeriIdentitel) {
        // The numbers are handed to a NumeriFilterRunnable on the UI thread, and the selector's
        // current selection is cleared.
        if (getActivity() != null) {
            getActivity().runOnUiThread(new NumeriFilterRunnable(ZalraTecFragment.this, listaNumeriIdentitel));
            selectorNumeroTelefono.setNumeroSelected(null);
        }
    }

    /**
     * Stores the chosen number in the view model and the selector, then empties the validator's
     * entries, so later validate() calls no longer check the number selector.
     */
    @Override
    public void onNumeroSelected(BaseRecapiti numero) {
        this.mZalraTecVievModel.setNumeroIdentitelScelto(numero);
        selectorNumeroTelefono.setNumeroSelected(numero);
        validationHandler.reset();
        validationHandler.entries.clear();

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The validator has one entry: selector_numero checked by RecapitoIdValidator, with its
        // message shown in container_errore_numero.
        validationHandler = new FormValidator(getActivity());
        validationHandler.entries.clear();

        validationHandler.entries.add(new ErrorIndicator(getActivity(),
                R.id.selector_numero, RecapitoIdValidator.INSTANCE, R.id.container_errore_numero, getResources().getString(R.string.dispositive_validation_dati_assenti)));

        // Carta chiara skips the choice block and the phone-number lookup; otherwise the choices
        // are shown and the view model is asked for the numbers.
        if (mZalraTecVievModel.isCartaChiara()) {
            mZalraTecVievModel.setTipoInvio(TipoInvioZalraTec.INDIRIZZO);
            showContainerCartaChiara();
            setLblScelta(true);
            showChoice(false);
        } else {
            showChoice(true);
            mZalraTecVievModel.getListaNumeriIdetitel();
        }
        gestisciTestoInizialeFiliale();
        gestisciTestoInizialeSms();
    }


    /**
     * With the selector GONE, conferma accepts the SMS choice without running validation.
     */
    @Override
    public void hideSelectorNumeri() {
        selectorNumeroTelefono.setVisibility(GONE);
    }

    @Override
    public void setLblSceltaSms (String numeroTel){
        // Replaces the multi-number SMS text with one naming the single number.
        gestisciTestoInizialeSmsUnSoloNumero(numeroTel);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_ristampa_pin, container, false);
        // Binding here makes the @BindView fields usable from onViewCreated on.
        ButterKnife.bind(this, view);


        return view;
    }


    @Override
    public boolean onBackPressed() {
        // The cast holds because onAttach only accepts a LandingPageActivity; returning true marks
        // the back press as handled.
        LandingPageActivity activity = LandingPageActivity.class.cast(getActivity());
        activity.popBackStack();
        return true;
    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Any other host throws IllegalArgumentException at attach time.
        if(!(context instanceof LandingPageActivity)) {
            throw new IllegalArgumentException();
        }
        this.landingPageActivity = (LandingPageActivity)context;
    }

    public void createVascoPopup(String idTransazionePartenza, TipoAutenticazioneResponse tipoAutenticazioneResponse){
        // Builds the OTP action sheet; resendListener triggers confirmVasco and clearListener
        // triggers generateVasco on the view model with this dialog.
        OtpActionSheetDialog dialog = new OtpActionSheetDialog(getActivity(), idTransazionePartenza, AuthFlowLauncher.requiresVascoAuth(mZalraTecVievModel));
        dialog.resendListener = (o) -> mZalraTecVievModel.confirmVasco(dialog,tipoAutenticazioneResponse);
        dialog.clearListener = (o) -> mZalraTecVievModel.generateVasco(dialog);
        dialog.show();

    }

    @Override
    public void showVascoPopup(String idTransazionePartenza, TipoAutenticazioneResponse tipoAutenticazioneResponse) {
        // Posted because the view model may call from a non-UI thread.
        mHandler.post(() -> createVascoPopup(idTransazionePartenza, tipoAutenticazioneResponse));

    }

    @Override
    public void onTransactionExecutionKO(OtpDialogView dialogView, String transactionId) {
        // On failure the dialog is dismissed and the confirmation screen opens with success false
        // and the transaction id.
        mHandler.post(() ->
        {
            dialogView.dismiss();
            this.landingPageActivity.showZalraTecConferma(codeSms, mZalraTecVievModel.getDataFutura(), mZalraTecVievModel.getIndirizzoFiliale(),
                    mZalraTecVievModel.getNumeroIdentitelScelto(), mZalraTecVievModel.getTipoInvio(), false, transactionId);
        });

    }

    @Override
    public void onTransactionExecutionOK(OtpDialogView dialogView) {
        // Delegates with a null id; the success path always passes true and an empty id.
        this.onTransactionExecutionOK (dialogView, null);
    }

    public void onTransactionExecutionOK(OtpDialogView dialogView, String transactionId) {
        mHandler.post(() ->
        {
            dialogView.dismiss();
            this.landingPageActivity.showZalraTecConferma(codeSms, mZalraTecVievModel.getDataFutura(), mZalraTecVievModel.getIndirizzoFiliale(),
                    mZalraTecVievModel.getNumeroIdentitelScelto(), mZalraTecVievModel.getTipoInvio(), true, "");
        });
    }

    public void hideDialog(OtpDialogView dialogView) {
        // A null dialog is ignored instead of posting a dismiss that would fail.
        if(dialogView != null){
            mHandler.post(() -> dialogView.dismiss());
        }
    }

    /**
     * Chooses the instruction text: prepaid wording for carta chiara, the general message
     * otherwise.
     */
    public void setLblScelta(boolean cartaPrepagataChiara) {
        if (cartaPrepagataChiara) {
            this.lbl_info.setText(R.string.ristampa_pin_prepagata);
        } else {
            this.lbl_info.setText(R.string.ristampa_pin_messaggio);
        }
    }

    /**
     * Three parts, styled light, bold, light by formatAlternateTypefaces; the list always has
     * three items, so the size check passes.
     */
    public void gestisciTestoInizialeFiliale(){
        List<String> textLabel = new ArrayList<>();

        textLabel.add(getResources().getString(R.string.filialeBodyText_a));
        textLabel.add(getResources().getString(R.string.filialeBodyText_b));
        textLabel.add(getResources().getString(R.string.filialeBodyText_c));

        if (textLabel.size() > 1) {
            testoInizialeFiliale.setText(formatAlternateTypefaces(textLabel), TextView.BufferType.SPANNABLE);
        }

    }

    /**
     * Five parts styled light, bold, light, bold, light.
     */
    public void gestisciTestoInizialeSms(){
        List<String> textLabel = new ArrayList<>();

        textLabel.add(getResources().getString(R.string.smsBodyTextmultipleNumber_a));
        textLabel.add(getResources().getString(R.string.smsBodyTextmultipleNumber_b));
        textLabel.add(getResources().getString(R.string.smsBodyTextmultipleNumber_c));
        textLabel.add(getResources().getString(R.string.smsBodyTextmultipleNumber_d));
        textLabel.add(getResources().getString(R.string.smsBodyTextmultipleNumber_e));

        if (textLabel.size() > 1) {
            lblSceltaSms.setText(formatAlternateTypefaces(textLabel), TextView.BufferType.SPANNABLE);
        }

    }

    /**
     * Seven parts; the phone number sits at index 3, so it is bold, including the leading space
     * added before it.
     */
    public void gestisciTestoInizialeSmsUnSoloNumero(String numeroCellulareSelezionato){
        List<String> textLabel = new ArrayList<>();

        textLabel.add(getResources().getString(R.string.smsBodyTextsingleNumber_a));
        textLabel.add(getResources().getString(R.string.smsBodyTextsingleNumber_b));
        textLabel.add(getResources().getString(R.string.smsBodyTextsingleNumber_c));
        textLabel.add(" "+numeroCellulareSelezionato);
        textLabel.add(getResources().getString(R.string.smsBodyTextsingleNumber_e));
        textLabel.add(getResources().getString(R.string.smsBodyTextsingleNumber_f));
        textLabel.add(getResources().getString(R.string.smsBodyTextsingleNumber_g));

        if (textLabel.size() > 1) {
            lblSceltaSms.setText(formatAlternateTypefaces(textLabel), TextView.BufferType.SPANNABLE);
        }

    }

    // Joins the parts; even parts get the light typeface, odd parts the bold one
    private static SpannableString formatAlternateTypefaces(List<String> textLabel) {
        StringBuilder builder = new StringBuilder();
        for (String text : textLabel) {
            builder.append(text);
        }
        // Spans are laid over the joined string, so each part's offsets come from summing the
        // lengths of the parts before it.
        SpannableString spannable = new SpannableString(builder.toString());
        int start = 0;
        for (int i = 0; i < textLabel.size(); i++) {
            String text = textLabel.get(i);
            // StringBuilder.append writes "null" for a null String, so using length 4 here keeps
            // later offsets aligned with the joined text.
            if (text == null) {
                text = "null";
            }
            // Example: parts "ab" and "c" give a light span over 0 to 2 and a bold span over 2 to
            // 3; exclusive bounds keep text inserted at either edge out of the span.
            spannable.setSpan(new CustomTypefaceSpan("", i % 2 == 0 ? AndroidApplication.getLightTypeface() : AndroidApplication.getBoldTypeface()),
                    start, start + text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            start += text.length();
        }
        return spannable;
    }


    /**
     * The activated state on all three buttons marks the unmade choice; resetRadioErrorViews
     * clears it on the next radio or label click.
     */
    public void showUnselectedRadioError() {
        mRadioErrorContainer.setVisibility(VISIBLE);
        postaRadioButton.setActivated(true);
        filialeRadioButton.setActivated(true);
        smsRadioButton.setActivated(true);
    }

    public void resetRadioErrorViews() {
        mRadioErrorContainer.setVisibility(GONE);
        postaRadioButton.setActivated(false);
        filialeRadioButton.setActivated(false);
        smsRadioButton.setActivated(false);
    }

    /**
     * ACTION SHEET -- POPUP RISPOSTA VASCO
     */
    @Override
    public void manageErrorWrongCodeActionsheet(OtpDialogView view,Throwable throwable) {
        // Posts the error handling to the handler's thread with the dialog and the failure.
        mHandler.post(new SecurityErrorRunnable(this, view, throwable));
    }

    public void showErrorMessageSecurity(OtpDialogView dialog,String message) {
        dialog.showErrorMessage(message);
    }

    @Override
    public void showErrorMessageSecurity(OtpDialogView dialog, @StringRes int message) {
        // Resolves the resource id and shows the text inside the OTP dialog.
        dialog.showErrorMessage(getString(message));
    }

    /**
     * IDENTITEL -- POPUP SMS RISPOSTA IDENTITEL
     */
    @Override
    public void showSingleDigitIdentitelPopup(String idTransazione,TipoAutenticazioneResponse tipoAutenticazioneResponse) {
        // The dialog is built by AuthDialogRunnable on the handler's thread from the auth type and
        // transaction id.
        mHandler.post(new AuthDialogRunnable(this, tipoAutenticazioneResponse, idTransazione));
    }

    public void askForSmsPopup(SmsOtpDialog dialog,TipoAutenticazioneResponse tipoAutenticazioneResponse, Object idTransazione){
        // Forwards the dialog, its selectedNumber and the auth type to the view model to request
        // the SMS.
        mZalraTecVievModel.askForSMS(dialog,dialog.selectedNumber,tipoAutenticazioneResponse);
    }

    public void confirmIdentitelSmsPopup(SmsOtpDialog dialog,TipoAutenticazioneResponse tipoAutenticazioneResponse, Object idTransazione){
        mZalraTecVievModel.confirmIdentitel(dialog,tipoAutenticazioneResponse);
    }

    public void generateIdentitelVascoPopup(OtpActionSheetDialog dialog,String idTransazioneGenerazione ,TipoAutenticazioneResponse tipoAutenticazioneResponse, Object requestCall){
        // Forwards the dialog, the generation transaction id and the auth type to the view model.
        mZalraTecVievModel.generateIdentitel(dialog, idTransazioneGenerazione, tipoAutenticazioneResponse);
    }
    public void confirmIdentitelVascoPopup(OtpActionSheetDialog dialog, TipoAutenticazioneResponse tipoAutenticazioneResponse, Object requestCall) {
        mZalraTecVievModel.confirmIdentitel(dialog, tipoAutenticazioneResponse);
    }




    @Override
    public void manageErrorWrongCodeIdentitel(OtpDialogView view, Throwable error) {
        // Needs an attached activity: getActivity() is dereferenced directly.
        getActivity().runOnUiThread(new HideKeyboardErrorRunnable(ZalraTecFragment.this,view, error));
    }

    @Override
    public void showPopupIdentitelStep2(OtpDialogView view, TipoAutenticazioneResponse tipoAutenticazioneResponse) {
        // Only SmsOtpDialog views are handled; the next dialog is started on the UI thread now,
        // while the current one is dismissed 600 ms later.
        if(view instanceof SmsOtpDialog) {
            mHandler.postDelayed(((SmsOtpDialog)view)::dismiss, 600);
            getActivity().runOnUiThread(new IdentitelDialogRunnable(ZalraTecFragment.this, view, tipoAutenticazioneResponse));
        }
    }

     /**
     * IDENTITEL -- POPUP CODICI IDENTITEL ACCESSO ALL'APP
     */
    @Override
    public void showTwoDigitIdentitelPopup(String trans_id, String identitel_code,int identitel_digit, TipoAutenticazioneResponse tipoAutenticazioneResponse){
        // Posts a TwoDigitDialogRunnable with the transaction id, code, digit and auth type so the
        // popup is built on the handler's thread.
        mHandler.post(new TwoDigitDialogRunnable(this, trans_id, identitel_code, identitel_digit, tipoAutenticazioneResponse));
    }
}
