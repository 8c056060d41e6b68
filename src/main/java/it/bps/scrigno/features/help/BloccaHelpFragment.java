/*
 * Shows the card-blocking form (card selector, reason selector, description, confirmation
 * checkbox) and acts as the BloccaHelpView that BloccaHelpViewModel drives. onCreate builds the
 * view model, onCreateView binds the views and lets the view model fill them, and onViewCreated
 * installs the form listeners. The view model must therefore exist before any view work. It calls
 * back to open OTP dialogs, fill the selectors and report success or failure. Many of these
 * callbacks post tasks through runOnUiThread, so they can be called from background threads. After
 * a successful block the form is cleared, and the next user edit hides the confirmation again.
 */
package it.bps.scrigno.features.help;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import it.bps.scrigno.entities.CartaBlocco;
import it.bps.scrigno.entities.enumeration.MotivoBloccoCarta;
import it.bps.scrigno.features.landing.LandingPageActivity;
import it.bps.scrigno.helpers.application.AndroidApplication;
import it.bps.scrigno.helpers.features.BPSSubscriber;
import it.bps.scrigno.helpers.features.BaseDialogFragment;
import it.bps.scrigno.helpers.features.FeatureView;
import it.bps.scrigno.helpers.ui.BPSDispositiveEditText;
import it.bps.scrigno.helpers.ui.BPSTextButton;
import it.bps.scrigno.helpers.ui.BPSTextView;
import it.bps.scrigno.helpers.ui.SelectorCartaBlocco;
import it.bps.scrigno.helpers.ui.SelectorMotivoBloccoCarta;
import it.bps.scrigno.helpers.ui.SelectorRapporti;
import it.bps.scrigno.services.bloccocarte.BloccoCarteAPIService;
import it.bps.scrigno.services.bloccocarte.BloccoCarteManager;
import it.bps.scrigno.services.dispositive.DispositiveManager;
import it.bps.scrigno.services.dispositive.TipoAutenticazioneResponse;
import it.bps.scrigno.services.utente.UtenteManager;
import it.popso.SCRIGNOapp.R;

import java.util.List;

import javax.inject.Inject;

import app.cardblock.BloccaHelpView;
import app.cardblock.CompleteCheckCallback;
import app.cardblock.CompleteToggleCallback;
import app.cardblock.CreateDialogTask;
import app.cardblock.DismissDialogTask;
import app.cardblock.EffettuaIdentitelCallback;
import app.cardblock.EffettuaVascoCallback;
import app.cardblock.ExceptionTask;
import app.cardblock.GeneraIdentitelCallback;
import app.cardblock.GeneraVascoCallback;
import app.cardblock.RiceviSmsCallback;
import app.cardblock.SecurityErrorTask;
import app.cardblock.SetListaRapportiTask;
import app.cardblock.SetRapportoNoCallbackTask;
import app.cardblock.SetRapportoTask;
import app.cardblock.ShowErrorTask;
import app.cardblock.ShowNoCarteTask;
import app.auth.flow.AuthFlowLauncher;
import app.data.UserSession;
import app.di.DaggerAppComponent;
import app.di.ManagerModule;
import app.di.ViewModelModule;
import app.auth.dialog.OtpActionSheetDialog;
import app.auth.dialog.OtpDialogView;
import app.auth.dialog.SmsOtpDialog;
import app.core.beneficiario.detail.ValidationException;
import app.log.Logger;
import app.obtemex.presenter.SpanUtils;

public class BloccaHelpFragment extends BaseDialogFragment implements BloccaHelpView, SelectorRapporti.OnRapportoSelectedListener {

    public static final int DEFAULT_VALUE = 0;

    @Inject
    public UserSession dataManager;

    @BindView(R.id.descrizione_notes)
    public BPSDispositiveEditText descrizione;

    @BindView(R.id.selector_carta)
    public SelectorCartaBlocco selectorRapportoDispositiva;
    @BindView(R.id.selector_motivo)
    public SelectorMotivoBloccoCarta selectorMotivoBloccoCarta;

    @BindView(R.id.check_box_blocco)
    public CheckBox checkBoxBlocco;

    @BindView(R.id.container_no_text)
    public ViewGroup containerNoCarte;

    @BindView(R.id.layout_help_feedback)
    public ViewGroup containerFeedback;
    @BindView(R.id.layout_help_feedback_negativo)
    public ViewGroup containerFeedbackNegativo;
    @BindView(R.id.riepilogo_help_text_feedback)
    public BPSTextView feedbackText;
    @BindView(R.id.riepilogo_help_text_feedback_negativo)
    public BPSTextView feedbackTextNegativo;
    @BindView(R.id.container_main)
    public ViewGroup containerMain;

    @BindView(R.id.check_box_blocco_error)
    public FrameLayout checkBoxBloccoError;

    @BindView(R.id.button_esegui_blocco)
    public BPSTextButton bottoneEsegui;

    @Inject
    public DispositiveManager dispositiveManager;

    @Inject
    public BloccoCarteManager bloccoCarteManager;

    @Inject
    public UtenteManager utenteManager;

    /**
     * Created in onCreate. Everything from onCreateView onward assumes it is set.
     */
    public BloccaHelpViewModel bloccaHelpViewModel;

    public ColorStateList unchecked;

    /**
     * Built without a Looper argument, so it posts to the looper of the thread that constructs the
     * fragment. It is used to dismiss the OTP dialog after a delay.
     */
    private Handler mHandler = new Handler();

    /**
     * Set to true the first time the execute button is pressed with the checkbox unchecked, and
     * never reset here. The checkbox listener restores the grey tint only once this is true.
     */
    private Boolean isShowedError = false;

    /**
     * True only when card, reason and description are all empty, so filling any one field makes
     * the form count as started. For example, choosing a card while the text is still empty
     * returns false.
     */
    @Override
    public boolean checkNotComplete() {

        return selectorRapportoDispositiva.selectedCarta == null && selectorMotivoBloccoCarta.selectedMotivo == null && SpanUtils.isTextEmpty(descrizione);
    }

    /**
     * Expects throwable to be a ValidationException, because the cast fails for anything else. The
     * view model is told first, then the message is shown inside the OTP dialog.
     */
    @Override
    public void gestioneErrorWrongCodeActionsheet(OtpDialogView otpDialogView, Throwable throwable) {

        bloccaHelpViewModel.gestisciErroreWrongCode();
        ValidationException e = (ValidationException) throwable;
        showErrorMessageSicurezza(otpDialogView, e.message);
    }
    /**
     * Validation failures go into the OTP dialog through ExceptionTask, and any other error goes
     * through ShowErrorTask on the given view. Both run on the UI thread of view's activity. The
     * progress dialog and the keyboard are hidden in every case.
     */
    @Override
    public void gestioneKOBlocco(OtpDialogView dialogView, Throwable throwable, FeatureView view) {
        if(throwable instanceof ValidationException) {
            view.getActivity().runOnUiThread(new ExceptionTask(this, dialogView, throwable));
        } else {
            view.getActivity().runOnUiThread(new ShowErrorTask(this, view));
        }
        Logger.errorWithTrace("ERRORE", throwable, BPSSubscriber.class);
        hideProgressDialogThreadUI();
        hideKeyboard();
    }

    /**
     * Builds the two-number SMS dialog and sets RiceviSmsCallback as its primaryHelper.
     */
    @Override
    public void mostraPopupIdentitelDueNumeri(String number1, String number2, int phoneIdentitel) {

        SmsOtpDialog smsOtpDialog =new SmsOtpDialog(getActivity(), number1, number2, phoneIdentitel, 1, null);
        smsOtpDialog.primaryHelper = new RiceviSmsCallback(this, smsOtpDialog);

    }

    /**
     * The single-number action sheet sends resend to EffettuaIdentitelCallback and clear to
     * GeneraIdentitelCallback, which also gets the number. Its third constructor argument is fixed
     * to false here, whereas mostraPopupVasco computes it.
     */
    @Override
    public void mostraPopupIdentitelSingoloNumero(String num, String rawMessage, TipoAutenticazioneResponse tipo) {

        OtpActionSheetDialog otpActionSheetDialog = new OtpActionSheetDialog(getActivity(), rawMessage, false);
        otpActionSheetDialog.resendListener = new EffettuaIdentitelCallback(this, otpActionSheetDialog);
        otpActionSheetDialog.clearListener = new GeneraIdentitelCallback(this, otpActionSheetDialog, num);
        otpActionSheetDialog.show();
    }

    /**
     * Uses the same action sheet as the single-number case. The third argument comes from
     * AuthFlowLauncher.requiresVascoAuth for this view model, and the Vasco callbacks are
     * attached.
     */
    @Override
    public void mostraPopupVasco(String rawMessage, TipoAutenticazioneResponse tipo) {

        OtpActionSheetDialog otpActionSheetDialog = new OtpActionSheetDialog(getActivity(), rawMessage, AuthFlowLauncher.requiresVascoAuth(bloccaHelpViewModel));
        otpActionSheetDialog.resendListener = new EffettuaVascoCallback(this, otpActionSheetDialog);
        otpActionSheetDialog.clearListener = new GeneraVascoCallback(this, otpActionSheetDialog);
        otpActionSheetDialog.show();
    }

    /**
     * Dependencies are wired by hand. A Dagger component is built with a ViewModelModule bound to
     * this fragment, and its providers fill the injected fields. BloccoCarteManager is built
     * directly on the component's rest adapter. The view model is created last because it takes
     * those four fields; the fragment is passed as both of the last two arguments.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DaggerAppComponent.Builder builder = DaggerAppComponent.builder();
        builder.viewModelModule = new ViewModelModule(this);
        builder.managerModule = new ManagerModule();
        DaggerAppComponent appComponent = builder.build();
        BloccaHelpFragment_MembersInjector.injectDataManager(this, appComponent.dataManager.get());
        BloccaHelpFragment_MembersInjector.injectDispositiveManager(this, appComponent.dispositiveManager.get());
        BloccaHelpFragment_MembersInjector.injectUtenteManager(this, appComponent.utenteManager.get());
        BloccaHelpFragment_MembersInjector.injectBloccoCarteManager(this, new BloccoCarteManager(new BloccoCarteAPIService(appComponent.restAdapter.get())));
        bloccaHelpViewModel = new BloccaHelpViewModel(bloccoCarteManager, dispositiveManager, utenteManager, dataManager, this, this);

    }

    /**
     * Returns true unconditionally, whatever state the form is in.
     */
    @Override
    public boolean onBackPressed() {
        return true;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_blocca_help, container, false);
        // Binding comes first so the fields are set before the view model initializes the view.
        ButterKnife.bind(this, view);

        bloccaHelpViewModel.inizializzaView();

        checkBoxBlocco.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // When the box becomes checked, the error frame is hidden. The box then reports
                // checked, so the else branch clears the activated state and returns, because the
                // frame is now gone. When the box becomes unchecked, the listener returns unless
                // the frame is hidden and an error was shown earlier; in that case the grey tint
                // is put back.
                if (isChecked) {
                    checkBoxBloccoError.setVisibility(View.GONE);
                    if (!checkBoxBlocco.isChecked()) {
                        checkBoxBlocco.setActivated(true);
                    } else {
                        checkBoxBlocco.setActivated(false);
                        if (checkBoxBloccoError.getVisibility() == View.GONE) {
                            return;
                        }
                    }
                } else if (checkBoxBloccoError.getVisibility() != View.GONE || !isShowedError) {
                    return;
                }
                changeCheckBoxColor(false);
            }
        });

        // CompoundButton calls its listener only on a real change, so this runs the listener only
        // if the layout started the box checked.
        checkBoxBlocco.setChecked(false);
        checkBoxBlocco.setActivated(false);
        // Limits the description to 85 characters; typed or pasted text beyond that is cut off by
        // the filter.
        descrizione.setFilters(new InputFilter[] { new InputFilter.LengthFilter(85) });
        return view;
    }

    /**
     * Expects a CartaBlocco from the selector. It is stored in the view model before the selection
     * is shown.
     */
    @Override
    public void onRapportoSelected(Object rapporto) {
        bloccaHelpViewModel.setSelectedCarta((CartaBlocco) rapporto);
        scegliRapporto((CartaBlocco) rapporto);
    }

    @Override
    public void onResume() {
        super.onResume();

        bloccaHelpViewModel.onResume();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView, so the selectors and the description field are already bound
        // when the listeners are added.
        enableForm();
    }

    @Override
    public String recuperaCodiceConferma(OtpDialogView otpDialogView) {
        return otpDialogView.getOtpCode();
    }

    @Override
    public void scegliMotivo(MotivoBloccoCarta motivoBloccoCarta) {
        selectorMotivoBloccoCarta.setRapportoSelected(motivoBloccoCarta);
    }

    /**
     * Posting to the UI thread lets the view model call this from a background thread, as long as
     * the fragment is still attached to an activity.
     */
    @Override
    public void scegliRapporto(CartaBlocco carta) {
        getActivity().runOnUiThread(new SetRapportoTask(this, carta));

    }

    @Override
    public void scegliRapportoNoCallBack(CartaBlocco carta) {
        getActivity().runOnUiThread(new SetRapportoNoCallbackTask(this, carta));
    }

    @Override
    public void setHintSelectorMotivo() {
        selectorMotivoBloccoCarta.setHintText(getResources().getString(R.string.help_blocco_carta_motivo_hint));
    }

    @Override
    public void settaListaMotivi(List<MotivoBloccoCarta> list) {
        selectorMotivoBloccoCarta.setListaRapporti(list, this, bloccaHelpViewModel, getFragmentManager());
    }

    /**
     * An empty list switches to the no-cards message instead of filling the selector. Either way
     * the work runs on the UI thread.
     */
    @Override
    public void settaListaRapporti(List<CartaBlocco> list) {
        if (list.isEmpty()) {
            getActivity().runOnUiThread(new ShowNoCarteTask(this));
        } else {
            getActivity().runOnUiThread(new SetListaRapportiTask(this, list));
        }
    }

    @Override
    public void showErrorMessageSicurezza(OtpDialogView otpDialogView, String message) {
        otpDialogView.showErrorMessage(message);
    }

    @Override
    public String getDescrizioneText() {
        return descrizione.getText().toString();
    }

    @Override
    public String getTagText() {
        return null;
    }

    @Override
    public void willShow(boolean willShow) {

    }

    /**
     * The two states are matched in order. Checked uses the bg_button colour; any other state uses
     * the fixed RGB colour when an error is flagged and grey otherwise. Button tint lists need API
     * 21, so older devices keep their default tint.
     */
    private void changeCheckBoxColor(Boolean isShowedError) {
        int[][] states = new int[][] {
                new int[] {android.R.attr.state_checked}, // checked
                new int[] {}, // any other state
        };
        if (isShowedError) {
            int[] colors = new int[] {
                    ContextCompat.getColor(((AndroidApplication) AndroidApplication.instance).getApplicationContext(), R.color.bg_button),
                    Color.rgb(255, 99, 71),
            };
            ColorStateList checked = new ColorStateList(states, colors);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                checkBoxBlocco.setButtonTintList(checked);
            }
        } else {
            int[] colors = new int[] {
                    ContextCompat.getColor(((AndroidApplication) AndroidApplication.instance).getApplicationContext(), R.color.bg_button),
                    Color.GRAY,
            };
            ColorStateList checked = new ColorStateList(states, colors);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                checkBoxBlocco.setButtonTintList(checked);
            }
        }
    }

    @Override
    public void clearErrorMessageSicurezza(OtpDialogView dialogView) {
        dialogView.clearErrors();
    }

    /**
     * The view model is called whatever the checkbox state. If the box is unchecked, this also
     * records the error, applies the error tint, shows the error frame and marks the box
     * activated.
     */
    @OnClick(R.id.button_esegui_blocco)
    public void eseguiPagamento() {
        bloccaHelpViewModel.eseguiPagamento();

        if (!checkBoxBlocco.isChecked()) {
            changeCheckBoxColor(isShowedError = true);
            checkBoxBloccoError.setVisibility(View.VISIBLE);
            checkBoxBlocco.setActivated(true);
        }
    }
    @Override
    public void gestioneErrorWrongCodeIdentitel(OtpDialogView dialogView, Throwable throwable) {

        getActivity().runOnUiThread(new SecurityErrorTask(this, dialogView, throwable));
    }

    /**
     * Steps run in order: dismiss the OTP dialog if there is one, hide keyboards, reload the cards
     * with false, clear the form and install the one-shot reset listeners, then show the positive
     * feedback, which also hides the execute button.
     */
    @Override
    public void gestioneOKBlocco(OtpDialogView dialogView) {
        if (dialogView != null) {
            dialogView.dismiss();
        }
        hideKeyboards();
        bloccaHelpViewModel.richiamaCarte(false);

        disableForm();
        mostraFeedbackPositivo(true);
    }

    /**
     * Only SMS dialogs move to step two. The old dialog is dismissed 600 ms later through
     * mHandler, while CreateDialogTask is posted at once. Other dialog types are ignored.
     */
    @Override
    public void mostraPopupIdentitelStep2(OtpDialogView otpDialogView) {

        if (otpDialogView instanceof SmsOtpDialog) {
            mHandler.postDelayed(new DismissDialogTask(otpDialogView), 600);
            getActivity().runOnUiThread(new CreateDialogTask(this, otpDialogView));

        }
    }

    /**
     * Resets the form after a successful block. The first change of any kind (card, reason or
     * typed text) then hides the feedback and restores the enableForm selector listeners.
     */
    private void disableForm() {
        final TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                mostraFeedbackPositivo(false);
                selectorRapportoDispositiva.setRapportoSelectedListener(new CompleteToggleCallback(BloccaHelpFragment.this));
                selectorMotivoBloccoCarta.setMotivoSelectedListener(new CompleteCheckCallback(BloccaHelpFragment.this));
                // Removes itself so the reset runs only once.
                descrizione.removeTextChangedListener(this);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        };

        // The fields are cleared before the watcher is added at the end, so clearing the text here
        // does not count as a user edit.
        selectorRapportoDispositiva.setRapportoSelected(null);
        selectorMotivoBloccoCarta.setRapportoSelected(null);
        descrizione.setText("");

        // These replace the listeners set in enableForm(). Once one fires, both selectors get the
        // enableForm() listeners back.
        selectorRapportoDispositiva.setRapportoSelectedListener(rapporto -> {
            mostraFeedbackPositivo(false);
            selectorRapportoDispositiva.setRapportoSelectedListener(new CompleteToggleCallback(BloccaHelpFragment.this));
            selectorMotivoBloccoCarta.setMotivoSelectedListener(new CompleteCheckCallback(BloccaHelpFragment.this));
            // Removing the watcher stops a later text change from repeating the reset.
            descrizione.removeTextChangedListener(watcher);
        });

        selectorMotivoBloccoCarta.setMotivoSelectedListener(motivoBloccoCarta -> {
            mostraFeedbackPositivo(false);
            selectorRapportoDispositiva.setRapportoSelectedListener(new CompleteToggleCallback(BloccaHelpFragment.this));
            selectorMotivoBloccoCarta.setMotivoSelectedListener(new CompleteCheckCallback(BloccaHelpFragment.this));
            descrizione.removeTextChangedListener(watcher);
        });

        descrizione.addTextChangedListener(watcher);
    }

    /**
     * Installs the normal listeners. Selector changes go to CompleteToggleCallback and
     * CompleteCheckCallback, and each text change updates the activity's isPagareFlowActive flag
     * from checkNotComplete.
     */
    private void enableForm() {

        final TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }
            // Assumes the host activity is a LandingPageActivity. The flag turns true once any
            // field is filled; for example, typing one character with nothing selected sets it to
            // true.
            @Override
            public void afterTextChanged(Editable editable) {
                ((LandingPageActivity) getActivity()).isPagareFlowActive = !checkNotComplete();
            }
        };

        selectorRapportoDispositiva.setRapportoSelectedListener(new CompleteToggleCallback(this));
        selectorMotivoBloccoCarta.setMotivoSelectedListener(new CompleteCheckCallback(this));
        descrizione.addTextChangedListener(textWatcher);
    }

    /**
     * setPaddingRelative takes pixels, so this spacing varies with screen density.
     */
    private TextView generaTextViewSEC305(String s) {
        TextView textView = new TextView(getContext());
        textView.setText(s);
        textView.setGravity(Gravity.CENTER_HORIZONTAL);
        textView.setPaddingRelative(10, 100, 10, 50);
        return textView;
    }

    /**
     * Shows exactly one of the two: the main form or the no-cards message.
     */
    public void showMsgNoCarte(boolean showMessage) {
        containerMain.setVisibility(showMessage ? View.GONE : View.VISIBLE);
        containerNoCarte.setVisibility(showMessage ? View.VISIBLE : View.GONE);
    }

    public void showCheckBoxError(){
        checkBoxBloccoError.setVisibility(View.VISIBLE);
    }
    
    /**
     * The negative feedback is hidden in both cases. The execute button is visible only while the
     * positive feedback is hidden.
     */
    private void mostraFeedbackPositivo(boolean isPositivo) {
        containerFeedback.setVisibility(isPositivo ? View.VISIBLE : View.GONE);
        containerFeedbackNegativo.setVisibility(View.GONE);
        bottoneEsegui.setVisibility(isPositivo ? View.GONE : View.VISIBLE);
    }
}
