/*
 * Lets the user switch three restrictions (e-commerce, contactless, gambling) on or off for one
 * card and confirm them, while a view model does the fetching and authentication and calls back
 * here to update the screen. The card number goes into the arguments bundle in newInstance and is
 * read back in onCreate, where dependencies are built and the view model is created with this
 * fragment as its callback. onViewCreated then starts fetchData and connects the checkboxes and
 * buttons to the view model. The LimitazioniView callbacks show OTP dialogs and positive or
 * negative feedback by posting their work to mHandler instead of touching views directly. The host
 * must be a LandingPageActivity, or onAttach throws.
 */
package it.bps.scrigno.features.profilo;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;

import butterknife.BindView;
import butterknife.ButterKnife;

import it.bps.scrigno.entities.limitioperativi.GetLimitiOperativiResponse;
import it.bps.scrigno.features.landing.LandingPageActivity;
import it.bps.scrigno.helpers.features.BaseDialogFragment;
import it.bps.scrigno.services.dispositive.TipoAutenticazioneResponse;
import it.bps.scrigno.services.profilo.ProtezioneCarteAPIService;
import it.bps.scrigno.services.profilo.ProtezioneCarteManager;
import it.popso.SCRIGNOapp.R;

import javax.inject.Inject;

import app.auth.flow.AuthFlowLauncher;
import app.data.UserSession;
import app.di.DaggerAppComponent;
import app.di.ManagerModule;
import app.di.ViewModelModule;
import app.auth.dialog.OtpActionSheetDialog;
import app.auth.dialog.OtpDialogView;
import app.auth.dialog.SmsOtpDialog;
import app.profile.callbacks.LimitazioneAskSmsListener;
import app.profile.callbacks.LimitazioneAuthDialogTask;
import app.profile.callbacks.LimitazioneDialogDismisser;
import app.profile.callbacks.LimitazioneErrorTask;
import app.profile.callbacks.LimitazioneSecurityErrorTask;
import app.profile.callbacks.LimitazioneFeedbackHider;
import app.profile.callbacks.LimitazioneFeedbackRunnable;
import app.profile.callbacks.LimitazioneOperativitaDismissTask;
import app.profile.callbacks.LimitazioneOperativitaFeedbackTask;
import app.profile.callbacks.LimitazioneOtpDialogTask;
import app.profile.callbacks.LimitiOperativiTask;
import app.profile.callbacks.LimitazioniView;

/**
 * Fragment per la limitazione di operativita' delle carte.
 */
public class LimitazioneOperativitaFragment extends BaseDialogFragment implements LimitazioniView {

    /**
     * Key under which newInstance stores the card number and onCreate reads it back.
     */
    public static final String KEY_BUNDLE_CARD_NUMBER = "it.bps.scrigno.features.profilo.KEY_BUNDLE_CARD_NUMBER";

    /**
     * Filled by ButterKnife.bind in onCreateView and null before it; each checkbox's change
     * listener pushes its state into the view model.
     */
    @BindView(R.id.ecommerce_checkbox) public CheckBox mEcommerceCheckbox;
    @BindView(R.id.contactless_checkbox) public CheckBox mContactLessCheckbox;
    @BindView(R.id.gambling_checkbox) public CheckBox mGamblingCheckbox;
    @BindView(R.id.conferma_button) public View mConfermaButton;
    @BindView(R.id.back_button) public View mBackButton;
    @BindView(R.id.positive_feedback_container) public View mPositiveFeedbackContainer;
    @BindView(R.id.negative_feedback_container) public View mNegativeFeedbackContainer;
    @BindView(R.id.positive_feedback_tv) public TextView mPositiveFeedbackTv;
    @BindView(R.id.negative_feedback_tv) public TextView mNegativeFeedbackTv;
    @BindView(R.id.scroller) public ScrollView mScroller;


    /**
     * Marked for injection, but onCreate replaces both with instances it builds itself before
     * creating the view model.
     */
    @Inject public ProtezioneCarteManager mProtezioneCarteManager;
    @Inject public UserSession dataManager;


    /**
     * Created with the fragment, so it is bound to the looper of the constructing thread; the
     * callbacks below queue their UI work here in order.
     */
    private Handler mHandler = new Handler();
    /**
     * Set only in onAttach, which rejects any host of another type.
     */
    private LandingPageActivity mActivity;
    private View mRootView;
    public LimitazioneOperativitaViewModel mLimitazioneOperativitaViewModel;

    /**
     * Creazione di una nuova istanza di questo fragment.
     *
     * @param cardNumber numero della carta di cui limitare l'operativita'.
     */
    public static LimitazioneOperativitaFragment newInstance(String cardNumber) {
        // Passing the number through arguments rather than a field lets onCreate read it again
        // when the system recreates the fragment.
        LimitazioneOperativitaFragment fragment = new LimitazioneOperativitaFragment();
        Bundle args = new Bundle();
        args.putString(KEY_BUNDLE_CARD_NUMBER, cardNumber);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The component is assembled by hand: both modules must be set on the builder before
        // build(), and ViewModelModule receives this fragment.
        DaggerAppComponent.Builder builder = DaggerAppComponent.builder();
        builder.viewModelModule = new ViewModelModule(this);
        builder.managerModule = new ManagerModule();
        DaggerAppComponent appComponent = builder.build();
        // The manager wraps an API service built on the component's rest adapter.
        mProtezioneCarteManager = new ProtezioneCarteManager(new ProtezioneCarteAPIService(appComponent.restAdapterProvider.get()));
        dataManager = appComponent.dataManagerProvider.get();
        // getArguments() is null unless arguments were set, so the fragment must be created
        // through newInstance or given a bundle first.
        String cardNumber = getArguments().getString(KEY_BUNDLE_CARD_NUMBER, "");
        // The view model must exist before onViewCreated, because fetchData and every listener
        // call into it.
        this.mLimitazioneOperativitaViewModel = new LimitazioneOperativitaViewModel(mProtezioneCarteManager, this, cardNumber, this, dataManager);
        // A global AppCompat switch that enables vector drawables from resources; it is not
        // limited to this fragment.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        mRootView = inflater.inflate(R.layout.fragment_limitazione_operativita, container, false);
        ButterKnife.bind(this, mRootView);
        return mRootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mLimitazioneOperativitaViewModel.fetchData();
        mBackButton.setOnClickListener(v -> back());
        // Old feedback is cleared before confirming, so only the result of this confirmation stays
        // on screen.
        mConfermaButton.setOnClickListener(v -> {
            resetFeedbackView();
            mLimitazioneOperativitaViewModel.manageConfirm();
        });
        // Any change in a choice hides the previous feedback, since it no longer matches the
        // current selection.
        mEcommerceCheckbox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            mLimitazioneOperativitaViewModel.setECommerceValue(isChecked);
            resetFeedbackView();
        });
        // Lets a tap anywhere on the row toggle the checkbox, which in turn runs the listener
        // above.
        makeRowClickable(mEcommerceCheckbox);
        mContactLessCheckbox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            mLimitazioneOperativitaViewModel.setContactlessValue(isChecked);
            resetFeedbackView();
        });
        makeRowClickable(mContactLessCheckbox);
        mGamblingCheckbox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            mLimitazioneOperativitaViewModel.setGamblingValue(isChecked);
            resetFeedbackView();
        });
        makeRowClickable(mGamblingCheckbox);
    }

    /**
     * The token is ignored; this method and confirmIdentitelTwoDigit both end in performIdentitel,
     * one with the action-sheet dialog and one with the SMS dialog.
     */
    public void confirmIdentitel(OtpActionSheetDialog dialog, TipoAutenticazioneResponse tipoAutenticazioneResponse, Object token) {
        mLimitazioneOperativitaViewModel.performIdentitel(dialog, tipoAutenticazioneResponse);
    }

    /**
     * Forwards the operation code so the view model can generate the code for the same dialog.
     */
    public void generateIdentitelCode(OtpActionSheetDialog dialog, String codiceOperazione, TipoAutenticazioneResponse tipoAutenticazioneResponse, Object token) {
        mLimitazioneOperativitaViewModel.generateIdentitel(dialog, codiceOperazione, tipoAutenticazioneResponse);
    }

    public void confirmIdentitelTwoDigit(SmsOtpDialog action, TipoAutenticazioneResponse tipoAutenticazioneResponse, Object token) {
        mLimitazioneOperativitaViewModel.performIdentitel(action, tipoAutenticazioneResponse);
    }


    /**
     * Mostra il popup di autenticazione Vasco.
     */
    public void showVascoDialog(String cardNumber, TipoAutenticazioneResponse tipoAutenticazioneResponse) {
        // Whether the dialog needs this kind of authentication is decided by AuthFlowLauncher from
        // the view model.
        OtpActionSheetDialog dialog = new OtpActionSheetDialog(getActivity(), cardNumber, AuthFlowLauncher.requiresVascoAuth(mLimitazioneOperativitaViewModel));
        // Resend calls performVasco and clear calls generateVasco; the token each listener
        // receives is not used.
        dialog.resendListener = (token) -> {
            mLimitazioneOperativitaViewModel.performVasco(dialog, tipoAutenticazioneResponse);
        };
        dialog.clearListener = (token) -> {
            mLimitazioneOperativitaViewModel.generateVasco(dialog, tipoAutenticazioneResponse);
        };
        dialog.show();
    }




    @Override
    public void showPopupIdentitelStep2(OtpDialogView dialog, TipoAutenticazioneResponse tipoAutenticazioneResponse) {
        // Other dialog types are ignored. The next step runs at once through runOnUiThread when
        // called on the main thread, while the old dialog is dismissed 600 ms later, so the new
        // step appears before the old one closes.
        if (dialog instanceof SmsOtpDialog) {
            mHandler.postDelayed(new LimitazioneDialogDismisser(dialog), 600);
            getActivity().runOnUiThread(new LimitazioneOtpDialogTask(this, dialog, tipoAutenticazioneResponse));
        }
    }

    @Override
    public void showSingleDigitIdentitelPopup(String tipoAutenticazioneResponse, TipoAutenticazioneResponse tipoAutenticazioneResponse1) {
        // The task takes the response object first and the string second, the reverse of this
        // method's parameter order.
        mHandler.post(new LimitazioneAuthDialogTask(this, tipoAutenticazioneResponse1, tipoAutenticazioneResponse));

    }

    @Override
    public void showTwoDigitIdentitelPopup(String identitelOptionOne, String identitelOptionTwo, int wrongCodeAttempts, TipoAutenticazioneResponse identitelMessage) {
        mHandler.post(new Runnable() {

                @Override
                public void run() {
                    // The constant 1 and the null are passed to SmsOtpDialog as they stand; the
                    // listener then gets the same dialog and the response for the SMS request.
                    SmsOtpDialog smsDialog = new SmsOtpDialog(getActivity(), identitelOptionOne, identitelOptionTwo, wrongCodeAttempts, 1, null);
                    smsDialog.primaryHelper = new LimitazioneAskSmsListener(LimitazioneOperativitaFragment.this, smsDialog, identitelMessage);
                }
            }
        );
    }

    @Override
    public void showVascoPopup(String tipoAutenticazioneResponse, TipoAutenticazioneResponse identitelMessage) {
        // The dialog is built on the main looper through the handler instead of on the calling
        // thread.
        mHandler.post(() -> showVascoDialog(tipoAutenticazioneResponse, identitelMessage));
    }

    @Override
    public void hideDialog(OtpDialogView actionSheetDialog) {
        // A null dialog is skipped; otherwise the dismissal is queued behind any UI work already
        // posted.
        if (actionSheetDialog != null) {
            mHandler.post(new LimitazioneOperativitaDismissTask(actionSheetDialog));
        }
    }

    @Override
    public void onTransactionExecutionOK(OtpDialogView dialog) {
        // The success path with no message passes null to the two-argument overload.
        onTransactionExecutionOK(dialog, null);
    }

    public void onTransactionExecutionOK(OtpDialogView dialog, String message) {
        mHandler.post(new LimitazioneOperativitaFeedbackTask(this, dialog, message));
    }

    @Override
    public void onTransactionExecutionKO(OtpDialogView dialog, String message) {
        // The failure message goes to its own task on the same handler, so it keeps its order
        // relative to the resets posted by resetFeedbackView.
        mHandler.post(new LimitazioneFeedbackRunnable(this, dialog, message));
    }

    @Override
    public void manageErrorWrongCodeIdentitel(OtpDialogView dialog, Throwable throwable) {
        // Unlike manageErrorWrongCodeActionsheet, runOnUiThread runs the task immediately when
        // already on the main thread instead of queuing it.
        getActivity().runOnUiThread(new LimitazioneErrorTask(this, dialog, throwable));
    }

    @Override
    public void manageErrorWrongCodeActionsheet(OtpDialogView dialog, Throwable throwable) {
        mHandler.post(new LimitazioneSecurityErrorTask(this, dialog, throwable));
    }

    @Override
    public boolean isGamblingChecked() {
        // Reads the view directly, so it is only valid while the views are bound.
        return mGamblingCheckbox.isChecked();
    }

    @Override
    public void onDataAvailable(GetLimitiOperativiResponse response) {
        mHandler.post(new LimitiOperativiTask(this, response));
    }

    /**
     * text is a string resource id; setText(int) resolves it when the posted block runs.
     */
    public void showErrorMessage(int text) {
        mHandler.post(() -> {
            mNegativeFeedbackTv.setText(text);
            mNegativeFeedbackContainer.setVisibility(View.VISIBLE);
        });
    }

    @Override
    public void showErrorMessageSecurity(OtpDialogView validationDialog, int text) {
        // Resolves the resource id and shows it in the dialog on the calling thread, without going
        // through the handler.
        validationDialog.showErrorMessage(getString(text));
    }

    public void showErrorMessageSecurity(OtpDialogView validationDialog, String error) {
        validationDialog.showErrorMessage(error);
    }

    @Override
    public String getTagText() {
        // The tag is the simple class name.
        return this.getClass().getSimpleName();
    }

    @Override
    public void willShow(boolean show) {
    }

    private void resetFeedbackView() {
        // Posting keeps the order: after a confirm click the reset is queued first and the result
        // feedback posted later, so the reset cannot hide the new message.
        mHandler.post(new LimitazioneFeedbackHider(this));
    }


    private void back() {
        // The cast would fail for another host, but onAttach has already required a
        // LandingPageActivity.
        LandingPageActivity.class.cast(getActivity()).popBackStack();
    }

    @Override
    public boolean onBackPressed() {
        back();
        // Every back press goes through back(), and the method then returns true.
        return true;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Any other host type throws IllegalArgumentException as soon as the fragment is attached.
        if (context instanceof LandingPageActivity) {
            this.mActivity = (LandingPageActivity) context;
        } else {
            throw new IllegalArgumentException();
        }
    }


    private void makeRowClickable(CheckBox checkBox) {
        // Assumes the checkbox's direct parent is the row; toggle() fires the checkbox's change
        // listener, so a row tap updates the view model the same way a checkbox tap does.
        View row = (View) checkBox.getParent();
        row.setOnClickListener(v -> {
            checkBox.toggle();
        });
    }
}
