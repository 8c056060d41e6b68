/*
 * Shows and edits a card's geographic block setting (the card number comes from the arguments) as
 * a set of radio buttons, and passes confirmation and one-time-code authentication to a
 * GeobloccoViewModel that calls back through the GeobloccoView methods. Three primary radios (AA,
 * YY, XX) and six secondary ones (AB to AG) are kept mutually exclusive by hand through two
 * listeners, with secondaries only meaningful under YY. Data flows in via onDataAvailable, which
 * checks the matching radio; user changes flow out through setTipoGeoblocco and setDataScadenza,
 * and the confirm button triggers manageConfirm. Most UI work from callbacks is posted to a shared
 * Handler.
 */
package it.bps.scrigno.features.profilo;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.LayoutTransition;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import it.bps.scrigno.entities.geoblocco.GetGeobloccoResponse;
import it.bps.scrigno.features.landing.LandingPageActivity;
import it.bps.scrigno.helpers.features.BaseDialogFragment;
import it.bps.scrigno.helpers.ui.SelectorDataWithDelete;
import it.bps.scrigno.helpers.ui.tooltip.ToolTipLayout;
import it.bps.scrigno.helpers.utils.Utils;
import it.bps.scrigno.services.dispositive.TipoAutenticazioneResponse;
import it.bps.scrigno.services.profilo.ProtezioneCarteAPIService;
import it.bps.scrigno.services.profilo.ProtezioneCarteManager;
import it.popso.SCRIGNOapp.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import app.auth.dialog.OtpActionSheetDialog;
import app.auth.dialog.OtpDialogView;
import app.auth.dialog.SmsOtpDialog;
import app.core.tooltip.ToolTipContainer;
import app.auth.flow.AuthFlowLauncher;
import app.data.UserSession;
import app.di.DaggerAppComponent;
import app.di.ManagerModule;
import app.di.ViewModelModule;
import app.profile.callbacks.GeobloccoFeedbackHider;
import app.profile.callbacks.AuthDialogShowTask;
import app.profile.callbacks.DismissCardDialogTask;
import app.profile.callbacks.ShowSecurityErrorTask;
import app.profile.callbacks.ShowNegativeFeedbackTask;
import app.profile.callbacks.CreateGeobloccoDialogTask;
import app.profile.callbacks.GeobloccoFeedbackTask;
import app.profile.callbacks.GeobloccoView;
import app.profile.callbacks.CardDismissTask;
import app.profile.callbacks.GeobloccoShowPopupRunnable;
import app.profile.callbacks.GeobloccoErrorTask;
import app.profile.callbacks.GeobloccoTooltipDismissListener;

public class GeobloccoFragment extends BaseDialogFragment implements GeobloccoView {

    /**
     * Argument key under which newInstance stores the card number and onCreate reads it back,
     * defaulting to an empty string.
     */
    public static final String KEY_BUNDLE_CARD_NUMBER = "it.bps.scrigno.features.profilo.KEY_BUNDLE_CARD_NUMBER";
    /**
     * Static, set in onAttach and read by the static isRealVisible, so isRealVisible needs a
     * fragment to have been attached first.
     */
    private static LandingPageActivity mActivity;
    /**
     * Built with no looper argument, so it posts to the looper of the thread that constructs the
     * fragment; view-model callbacks use it to reach the UI.
     */
    private Handler mHandler = new Handler();

    @BindView(R.id.radios_main_container)
    public ViewGroup mRadiosMainContainer;

    @Inject
    public ProtezioneCarteManager mProtezioneCarteManager;

    @Inject
    public UserSession dataManager;

    @BindView(R.id.europe_only_radio)
    public RadioButton mAARadio;

    @BindView(R.id.conferma_button)
    public View mConfermaButton;

    @BindView(R.id.back_button)
    public View mBackButton;

    @BindView(R.id.second_group_container)
    public ViewGroup mSecondGroupContainer;

    @BindView(R.id.nord_america_radio)
    public RadioButton mABRadio;

    @BindView(R.id.sud_america_radio)
    public RadioButton mACRadio;

    @BindView(R.id.america_centrale_radio)
    public RadioButton mADRadio;

    @BindView(R.id.asia_radio)
    public RadioButton mAERadio;

    @BindView(R.id.africa_radio)
    public RadioButton mAFRadio;

    @BindView(R.id.oceania_radio)
    public RadioButton mAGRadio;

    @BindView(R.id.some_areas_radio)
    public RadioButton mSomeAreasRadio;

    @BindView(R.id.area_radios_container)
    public ViewGroup mAreaRadiosContainer;

    @BindView(R.id.globetrotter_radio)
    public RadioButton mXXRadio;

    @BindView(R.id.main_container)
    public ViewGroup mMainContainer;

    @BindView(R.id.scroller)
    public ScrollView mScroller;

    @BindView(R.id.positive_feedback_container)
    public View mPositiveFeedbackContainer;

    @BindView(R.id.radio_error_container)
    public View mRadioErrorContainer;

    @BindView(R.id.negative_feedback_container)
    public View mNegativeFeedbackContainer;

    @BindView(R.id.positive_feedback_tv)
    public TextView mPositiveFeedbackTv;

    @BindView(R.id.negative_feedback_tv)
    public TextView mNegativeFeedbackTv;

    @BindView(R.id.secondary_group_radio_container)
    public ViewGroup mSecondaryGroupRadioContainer;

    @BindView(R.id.tooltip_container)
    public ToolTipLayout mTooltipContainer;

    @BindView(R.id.info_xx_button)
    public ImageView mXXInfoButton;

    @BindView(R.id.fino_al_selector)
    public SelectorDataWithDelete mDateSelector;

    @BindView(R.id.date_error_container)
    public View mDateErrorContainer;

    @BindView(R.id.info_date_button)
    public ImageView mDateInfoButton;

    /**
     * Current choice in each group; the listeners use these to uncheck the previous radio, because
     * the radios sit in separate containers and are not exclusive by themselves.
     */
    private RadioButton mPrimaryGroupLastSelection;
    private RadioButton mSecondaryGroupLastSelection;

    private GeobloccoViewModel mGeobloccoViewModel;
    /**
     * Filled once by initRadio with nine entries, one per radio; onDataAvailable and the error
     * methods look radios up here, so it must be filled before data arrives.
     */
    private Map<GetGeobloccoResponse.Geoblocco, RadioButton> mRadioMap = new HashMap<>();

    /**
     * Handles AA, YY and XX. Each check re-enters this listener with isChecked false for the radio
     * it unchecks, which is how YY's area list gets hidden when another primary is picked.
     */
    private CompoundButton.OnCheckedChangeListener mPrimaryRadioListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
            if (isChecked) {
                if (mPrimaryGroupLastSelection != null) {
                    mPrimaryGroupLastSelection.setChecked(false);
                }

                mPrimaryGroupLastSelection = (RadioButton) compoundButton;

                // The radio's tag is the value the view model stores as the block type; tags come
                // from the layout.
                mGeobloccoViewModel.setTipoGeoblocco((String) compoundButton.getTag());

                // Picking a primary whose tag is not YY's label drops any secondary choice;
                // unchecking it re-enters mSecondaryRadioListener with false, which only resets
                // the feedback and error views.
                if (!((String) compoundButton.getTag()).equalsIgnoreCase(GetGeobloccoResponse.Geoblocco.YY.getLabel()) && mSecondaryGroupLastSelection != null) {
                    mSecondaryGroupLastSelection.setChecked(false);
                    mSecondaryGroupLastSelection = null;
                }

            }

            // YY shows or hides the area list; other primaries clear the expiry date, since the
            // date is only used with an area sub-choice.
            if (compoundButton.equals(mSomeAreasRadio)) {
                final int visibility = isChecked ? View.VISIBLE : View.GONE;
                long delay = 0;
                // When hiding while scrolled down, scroll to top first and hide 250 ms later, so
                // the list collapses after the scroll animation rather than under it.
                if (!isChecked && mScroller.getScrollY() > 0) {
                    mScroller.smoothScrollTo(0, 0);
                    delay = 250;
                }
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mAreaRadiosContainer.setVisibility(visibility);
                    }
                }, delay);
            } else {
                if (isChecked) {
                    mGeobloccoViewModel.setDataScadenza(null);
                    mDateSelector.setText("");
                }
            }

            // Any change clears old feedback and validation errors so they never describe a
            // previous selection.
            resetFeedbackView();
            resetErrorViews();

        }
    };

    /**
     * Handles AB to AG; choosing one also forces YY on.
     */
    private CompoundButton.OnCheckedChangeListener mSecondaryRadioListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
            if (isChecked) {
                if (mSecondaryGroupLastSelection != null) {
                    mSecondaryGroupLastSelection.setChecked(false);
                }

                mSecondaryGroupLastSelection = (RadioButton) compoundButton;
                // Must come before setTipoGeoblocco: checking YY fires the primary listener, which
                // sets the type to YY's tag, and the next line then overwrites it with the
                // sub-choice tag. If YY is already checked, setChecked(true) changes nothing and
                // fires no listener.
                mSomeAreasRadio.setChecked(true);
                mGeobloccoViewModel.setTipoGeoblocco((String) compoundButton.getTag());
            }
            resetFeedbackView();
            resetErrorViews();
        }
    };

    /**
     * Wires each radio to its group listener, records it in mRadioMap, and makes its whole parent
     * row toggle it.
     */
    private void initRadio() {
        mAARadio.setOnCheckedChangeListener(mPrimaryRadioListener);
        mRadioMap.put(GetGeobloccoResponse.Geoblocco.AA, mAARadio);
        mSomeAreasRadio.setOnCheckedChangeListener(mPrimaryRadioListener);
        mRadioMap.put(GetGeobloccoResponse.Geoblocco.YY, mSomeAreasRadio);
        mXXRadio.setOnCheckedChangeListener(mPrimaryRadioListener);
        mRadioMap.put(GetGeobloccoResponse.Geoblocco.XX, mXXRadio);

        mABRadio.setOnCheckedChangeListener(mSecondaryRadioListener);
        mRadioMap.put(GetGeobloccoResponse.Geoblocco.AB, mABRadio);
        mACRadio.setOnCheckedChangeListener(mSecondaryRadioListener);
        mRadioMap.put(GetGeobloccoResponse.Geoblocco.AC, mACRadio);
        mADRadio.setOnCheckedChangeListener(mSecondaryRadioListener);
        mRadioMap.put(GetGeobloccoResponse.Geoblocco.AD, mADRadio);
        mAERadio.setOnCheckedChangeListener(mSecondaryRadioListener);
        mRadioMap.put(GetGeobloccoResponse.Geoblocco.AE, mAERadio);
        mAFRadio.setOnCheckedChangeListener(mSecondaryRadioListener);
        mRadioMap.put(GetGeobloccoResponse.Geoblocco.AF, mAFRadio);
        mAGRadio.setOnCheckedChangeListener(mSecondaryRadioListener);
        mRadioMap.put(GetGeobloccoResponse.Geoblocco.AG, mAGRadio);

        makeRowClickable(mAARadio);
        makeRowClickable(mSomeAreasRadio);
        makeRowClickable(mXXRadio);

        makeRowClickable(mABRadio);
        makeRowClickable(mACRadio);
        makeRowClickable(mADRadio);
        makeRowClickable(mAERadio);
        makeRowClickable(mAFRadio);
        makeRowClickable(mAGRadio);

        makeRowClickable(mAARadio);
    }

    /**
     * Returns true only for a non-null, shown view whose given y (from getLocationOnScreen) is at
     * most the display height; e.g. with a 1920 px display, y 1800 gives true and y 2000 gives
     * false.
     */
    public static boolean isRealVisible(View view, int scrollY){
        boolean result = false;
        if (view == null) {
            return false;
        }
        if (!view.isShown()) {
            return false;
        }
        final DisplayMetrics metrics = new DisplayMetrics();
        mActivity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        if(scrollY <= metrics.heightPixels){
            result = true;
        }
        return result;
    }

    @Override
    public void willShow(boolean visible) {
    }

    /**
     * True only when the label equals one of the AB to AF and AG labels; null or any primary label
     * gives false.
     */
    private boolean isYYSubChoice(String geoblocco) {

        boolean result = false;

        if (GetGeobloccoResponse.Geoblocco.AB.getLabel().equals(geoblocco)
                || GetGeobloccoResponse.Geoblocco.AC.getLabel().equals(geoblocco)
                || GetGeobloccoResponse.Geoblocco.AD.getLabel().equals(geoblocco)
                || GetGeobloccoResponse.Geoblocco.AE.getLabel().equals(geoblocco)
                || GetGeobloccoResponse.Geoblocco.AF.getLabel().equals(geoblocco)
                || GetGeobloccoResponse.Geoblocco.AG.getLabel().equals(geoblocco))
            result = true;

        return result;

    }

    /**
     * The row is the radio's parent view; a click on it toggles the radio, which then runs the
     * radio's own change listener.
     */
    private void makeRowClickable(final RadioButton button) {
        ((View) button.getParent()).setOnClickListener(v -> {
            button.toggle();
        });
    }

    /**
     * Posted to the handler so view changes run on its thread. Null data hides the whole scroll
     * area.
     */
    @Override
    public void onDataAvailable(final GetGeobloccoResponse data) {
        mHandler.post(() -> {
            if (data != null) {
                mScroller.setVisibility(View.VISIBLE);
                // A type that has no radio in mRadioMap (such as UNKNOWN) falls back to checking
                // AA. Checking fires the group listeners, which also push the type back into the
                // view model.
                mRadioMap.get((mRadioMap.containsKey(data.getGeobloccoEnum())) ? data.getGeobloccoEnum() : GetGeobloccoResponse.Geoblocco.AA).setChecked(true);

                // The expiry date is shown only for an area sub-choice and is parsed with the same
                // yyyy-MM-dd pattern getDateSelected writes.
                if (isYYSubChoice(data.getTipoGeoBlocco())) {
                    if (data.getDataScadenza() != null) {
                        Date date = Utils.parseDate(data.getDataScadenza(), "yyyy-MM-dd");
                        mDateSelector.setDataSelected(date);
                    }
                }

            } else {
                mScroller.setVisibility(View.GONE);
            }
        });
    }

    public static GeobloccoFragment newInstance(String pan) {
        GeobloccoFragment fragment = new GeobloccoFragment();
        Bundle b = new Bundle();
        b.putString(KEY_BUNDLE_CARD_NUMBER, pan);
        fragment.setArguments(b);
        return fragment;
    }

    /**
     * The cast holds because onAttach rejects any other activity type.
     */
    private void back() {
        LandingPageActivity.class.cast(getActivity()).popBackStack();
    }

    /**
     * Posted rather than run directly, so it also works when called from a listener or a
     * background callback.
     */
    private void resetFeedbackView() {
        mHandler.post(new GeobloccoFeedbackHider(this));
    }

    @OnClick(R.id.back_button)
    public void manageBack() {
        back();
    }

    @OnClick(R.id.conferma_button)
    public void manageConfirm() {
        resetFeedbackView();
        mGeobloccoViewModel.manageConfirm();
    }

    @Override
    public RadioButton getSecondaryLastSelection() {
        return mSecondaryGroupLastSelection;
    }

    @Override
    public boolean isYYSelected() {
        return mSomeAreasRadio.isChecked();
    }

    /**
     * Marks the six secondary radios (everything in the map except AA, XX and YY) as activated so
     * they draw in their error state, plus shows the error banner.
     */
    @Override
    public void showUnselectedRadioError() {
        mRadioErrorContainer.setVisibility(View.VISIBLE);
        for (GetGeobloccoResponse.Geoblocco geoblocco : mRadioMap.keySet()) {
            if (geoblocco != GetGeobloccoResponse.Geoblocco.AA
                    && geoblocco != GetGeobloccoResponse.Geoblocco.XX
                    && geoblocco != GetGeobloccoResponse.Geoblocco.UNKNOWN
                    && geoblocco != GetGeobloccoResponse.Geoblocco.YY) {
                mRadioMap.get(geoblocco).setActivated(true);
            }
        }
    }

    @Override
    public void showNoDateError() {
        mDateErrorContainer.setVisibility(View.VISIBLE);
        mDateSelector.setErrore(true);
    }

    /**
     * Undoes both showUnselectedRadioError and showNoDateError; called on every radio or date
     * change.
     */
    @Override
    public void resetErrorViews() {
        mDateErrorContainer.setVisibility(View.GONE);
        mRadioErrorContainer.setVisibility(View.GONE);
        mDateSelector.setErrore(false);
        for (GetGeobloccoResponse.Geoblocco geoblocco : mRadioMap.keySet()) {
            if (geoblocco != GetGeobloccoResponse.Geoblocco.AA
                    && geoblocco != GetGeobloccoResponse.Geoblocco.XX
                    && geoblocco != GetGeobloccoResponse.Geoblocco.UNKNOWN
                    && geoblocco != GetGeobloccoResponse.Geoblocco.YY) {
                mRadioMap.get(geoblocco).setActivated(false);
            }
        }
    }

    @OnClick(R.id.info_xx_button)
    public void manageXXTooltip() {
        createTooltip(getString(R.string.tooltip_XX_message), mXXInfoButton);
    }

    @OnClick(R.id.info_date_button)
    public void manageDateTooltip() {
        createTooltip(getString(R.string.tooltip_date_message), mDateInfoButton);
    }


    /**
     * Builds a tooltip with the given message next to anchorView, replacing any tooltip already
     * shown.
     */
    public void createTooltip(String message, View anchorView) {

        mTooltipContainer.hideTooltips();
        ToolTipContainer.ToolTipBuilder builder;
        int screenHeight = getScreenHeight(getContext());
        int[] location = new int[]{0, 0};
        int gravity;
        anchorView.getLocationOnScreen(location);

        int[] confirmLocation = new int[]{0, 0};
        mConfermaButton.getLocationOnScreen(confirmLocation);

        final Rect confirmRect = new Rect();
        mConfermaButton.getGlobalVisibleRect(confirmRect);

        // The y passed is the confirm button's screen top, so this is true when that top lies
        // within the display height.
        boolean visible = isRealVisible(mConfermaButton, confirmLocation[1]);

        // A transparent overlay over the confirm button, so it stays clickable while the tooltip
        // is shown.
        if (visible) {
            // transparent overlay over the confirm button, so it stays clickable while the tooltip is shown
            View clickableOverlay = new View(getContext());
            Rect rectgle = new Rect();
            Window window = getActivity().getWindow();
            window.getDecorView().getWindowVisibleDisplayFrame(rectgle);
            // Top of the visible window frame, used to turn the button's global top into a
            // position inside the tooltip layout.
            int contentViewTop = rectgle.top;

            int top = fromDpToPx(62);
            // Example at density 2: button top 1500, frame top 72 and 62 dp = 124 px gives a top
            // margin of 1500 - 72 - 124 = 1304 px; the overlay is full width and 32 dp (64 px)
            // tall.
            int top1 = confirmRect.top - contentViewTop - top;
            int left = confirmRect.left;
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, fromDpToPx(32));
            layoutParams.setMargins(left, top1, 0, 0);

            mTooltipContainer.addView(clickableOverlay, layoutParams);

            clickableOverlay.setOnClickListener(v -> {
                mConfermaButton.performClick();
            });
        }

        // Tooltips for anchors in the lower half of the screen get TOP gravity, others BOTTOM;
        // e.g. with screen height 1920, an anchor at y 1200 is above 960 and gets TOP.
        if (location[1] > (screenHeight / 2)) {
            gravity = Gravity.TOP;
        } else {
            gravity = Gravity.BOTTOM;
        }

        View customInfo = null;
        LayoutInflater infalInflater = LayoutInflater.from(getContext());
        customInfo = infalInflater.inflate(R.layout.custom_alert_view_info_geoblocco, null, false);

        TextView descrizione2 = (TextView) customInfo.findViewById(R.id.descrizione_operation);
        descrizione2.setText(message);

        builder = new ToolTipContainer.ToolTipBuilder(getContext());
        builder.anchor = anchorView;
        builder.gravity = gravity;
        builder.pointerSize = ContextCompat.getColor(getContext(), R.color.level2_separator);
        builder.size = 15;
        builder.target = customInfo;
        builder.animated = true;

        ToolTipContainer bubbleView = builder.build();

        mTooltipContainer.addTooltip(bubbleView);
        // A tap anywhere on the tooltip layer closes the tooltips; the dismiss listener is given
        // this fragment.
        mTooltipContainer.setClickable(true);
        mTooltipContainer.setOnClickListener(v -> {
            mTooltipContainer.hideTooltips();
        });
        mTooltipContainer.setOnDismissListener(new GeobloccoTooltipDismissListener(this));
        mTooltipContainer.requestDisallowInterceptTouchEvent(false);

    }

    /**
     * Returns the selector's date as yyyy-MM-dd (e.g. a date in March 2030 gives "2030-03-15"
     * style text), or null when nothing is selected.
     */
    public String getDateSelected() {
        String selectedDate = null;
        Date date = mDateSelector.selectedDate;
        if (date != null) {
            selectedDate = new SimpleDateFormat("yyyy-MM-dd").format(date);
        }
        return selectedDate;
    }


    /**
     * Only SMS dialogs are handled; any other dialog type is ignored. The popup runnable runs now
     * on the UI thread, while CardDismissTask runs 600 ms later on the handler.
     */
    @Override
    public void showPopupIdentitelStep2(final OtpDialogView otpDialog, TipoAutenticazioneResponse tipoAutenticazioneResponse) {
        if (otpDialog instanceof SmsOtpDialog) {
            mHandler.postDelayed(new CardDismissTask(otpDialog), 600);
            getActivity().runOnUiThread(new GeobloccoShowPopupRunnable(this, otpDialog, tipoAutenticazioneResponse));

        }
    }

    @Override
    public void manageErrorWrongCodeIdentitel(OtpDialogView otpDialogView, Throwable throwable) {
        getActivity().runOnUiThread(new GeobloccoErrorTask(this, otpDialogView, throwable));
    }

    @Override
    public void manageErrorWrongCodeActionsheet(OtpDialogView otpDialogView, Throwable throwable) {
        mHandler.post(new ShowSecurityErrorTask(this, otpDialogView, throwable));
    }

    /**
     * Rejects any host other than LandingPageActivity, which both back() and isRealVisible rely
     * on.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof LandingPageActivity) {
            mActivity = (LandingPageActivity) context;
        } else {
            throw new IllegalArgumentException();
        }
    }

    @Override
    public boolean onBackPressed() {
        back();
        return true;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_geoblocco, container, false);
        ButterKnife.bind(this, v);
        return v;
    }

    /**
     * Builds the dependency graph by hand, creates the card protection manager over the
     * component's REST adapter and injects it and the session, then creates the view model.
     * getArguments() must be non-null, as newInstance ensures.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DaggerAppComponent.Builder componentBuilder = DaggerAppComponent.builder();
        componentBuilder.applicationModule = new ViewModelModule(this);
        componentBuilder.managerModule = new ManagerModule();
        DaggerAppComponent component = componentBuilder.build();
        ProtezioneCarteManager mProtezioneCarteManager = new ProtezioneCarteManager(new ProtezioneCarteAPIService(component.restAdapterProvider.get()));
        GeobloccoFragment_MembersInjector.injectMProtezioneCarteManager(this, mProtezioneCarteManager);
        GeobloccoFragment_MembersInjector.injectDataManager(this, component.dataManagerProvider.get());

        String pan = getArguments().getString(KEY_BUNDLE_CARD_NUMBER, "");

        // The view model receives the locally built manager, the same instance just injected into
        // the field.
        mGeobloccoViewModel = new GeobloccoViewModel(mProtezioneCarteManager, this, pan, this, dataManager);

    }

    /**
     * For each container, only CHANGING is animated and APPEARING/DISAPPEARING are off, so
     * siblings slide when a child is shown or hidden while the child itself appears at once.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        LayoutTransition layoutTransition = new LayoutTransition();
        mAreaRadiosContainer.setLayoutTransition(layoutTransition);
        mAreaRadiosContainer.getLayoutTransition().enableTransitionType(LayoutTransition.CHANGING);
        mAreaRadiosContainer.getLayoutTransition().disableTransitionType(LayoutTransition.APPEARING);
        mAreaRadiosContainer.getLayoutTransition().disableTransitionType(LayoutTransition.DISAPPEARING);

        LayoutTransition layoutTransition2 = new LayoutTransition();
        mSecondGroupContainer.setLayoutTransition(layoutTransition2);
        mSecondGroupContainer.getLayoutTransition().enableTransitionType(LayoutTransition.CHANGING);
        mSecondGroupContainer.getLayoutTransition().disableTransitionType(LayoutTransition.APPEARING);
        mSecondGroupContainer.getLayoutTransition().disableTransitionType(LayoutTransition.DISAPPEARING);

        LayoutTransition layoutTransition3 = new LayoutTransition();
        mRadiosMainContainer.setLayoutTransition(layoutTransition3);
        mRadiosMainContainer.getLayoutTransition().enableTransitionType(LayoutTransition.CHANGING);
        mRadiosMainContainer.getLayoutTransition().disableTransitionType(LayoutTransition.APPEARING);
        mRadiosMainContainer.getLayoutTransition().disableTransitionType(LayoutTransition.DISAPPEARING);

        LayoutTransition layoutTransition4 = new LayoutTransition();
        mMainContainer.setLayoutTransition(layoutTransition4);
        mMainContainer.getLayoutTransition().enableTransitionType(LayoutTransition.CHANGING);
        mMainContainer.getLayoutTransition().disableTransitionType(LayoutTransition.APPEARING);
        mMainContainer.getLayoutTransition().disableTransitionType(LayoutTransition.DISAPPEARING);

        // Radios and mRadioMap must be ready before fetchData, since onDataAvailable looks up the
        // map.
        initRadio();

        mGeobloccoViewModel.fetchData();

        // Hides tooltips before confirming, so a tooltip never stays over the result feedback.
        mConfermaButton.setOnClickListener(v -> {
            mTooltipContainer.hideTooltips();
            resetFeedbackView();
            mGeobloccoViewModel.manageConfirm();
        });

        // The selector delivers an untyped object that is cast to Date; choosing a date clears the
        // date error.
        mDateSelector.setDataSelectedListener(object -> {
            Date date = (Date) object;
            mGeobloccoViewModel.setDataScadenza(date);
            resetErrorViews();

        });

        // Posted so the container is laid out first; getHeight() read before layout would be 0 and
        // the slide would cover no distance.
        mSecondaryGroupRadioContainer.post(() -> setupSecondaryGroupTransition(mSecondaryGroupRadioContainer));

    }

    /**
     * Rows slide down by the container's height when appearing and back out by the same amount
     * when disappearing, over 200 ms with no delay; e.g. a 300 px container slides from 300 to 0.
     */
    private void setupSecondaryGroupTransition(ViewGroup secondaryGroup) {
        LayoutTransition transition = new LayoutTransition();
        Animator inAnimator = ObjectAnimator.ofFloat(null, "translationY", secondaryGroup.getHeight(), 0);
        inAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                ObjectAnimator anim = (ObjectAnimator) (animator);
                View animatedView = ((View) anim.getTarget());
                animatedView.setTranslationY(0);
            }
        });
        Animator outAnimator = ObjectAnimator.ofFloat(null, "translationY", 0, secondaryGroup.getHeight());
        outAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                ObjectAnimator anim = (ObjectAnimator) (animator);
                View animatedView = ((View) anim.getTarget());
                animatedView.setTranslationY(0);
            }
        });

        transition.setAnimator(LayoutTransition.CHANGE_APPEARING, inAnimator);
        transition.setDuration(LayoutTransition.CHANGE_APPEARING, 200);
        transition.setStartDelay(LayoutTransition.CHANGE_APPEARING, 0);

        transition.setAnimator(LayoutTransition.CHANGE_DISAPPEARING, outAnimator);
        transition.setDuration(LayoutTransition.CHANGE_DISAPPEARING, 200);
        transition.setStartDelay(LayoutTransition.CHANGE_DISAPPEARING, 0);

        transition.enableTransitionType(LayoutTransition.CHANGING);
        secondaryGroup.setLayoutTransition(transition);
    }

    @Override
    public String getTagText() {
        return getClass().getSimpleName();
    }

    @Override
    public void showVascoPopup(String idRichiesta, TipoAutenticazioneResponse tipoAutenticazioneResponse) {
        mHandler.post(() -> {
            showVascoAuthDialog(idRichiesta, tipoAutenticazioneResponse);
        });
    }

    /**
     * Same as the two-argument version with a null message.
     */
    @Override
    public void onTransactionExecutionOK(OtpDialogView otpDialog) {
        onTransactionExecutionOK(otpDialog, null);
    }

    public void onTransactionExecutionOK(OtpDialogView otpDialog, String message) {
        mHandler.post(new GeobloccoFeedbackTask(this, otpDialog, message));
    }

    @Override
    public void onTransactionExecutionKO(OtpDialogView otpDialog, String message) {
        mHandler.post(new ShowNegativeFeedbackTask(this, otpDialog, message));
    }

    /**
     * A null dialog is ignored; otherwise dismissal is posted to the handler.
     */
    @Override
    public void hideDialog(final OtpDialogView otpDialog) {
        if (otpDialog != null) {
            mHandler.post(new DismissCardDialogTask(otpDialog));
        }
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating; e.g. 62 dp at density 1.5 is 93
     * + 0.5 = 93.5, giving 93 px.
     */
    public int fromDpToPx(int dp) {
        float density = getContext().getResources().getDisplayMetrics().density;
        return (int) ((float) dp * density + 0.5F);
    }

    /**
     * Requests the SMS code for the number selected in the dialog.
     */
    public void requestSmsCode(SmsOtpDialog otpDialogView, TipoAutenticazioneResponse response, Object payload) {
        mGeobloccoViewModel.askForSMS(otpDialogView, otpDialogView.selectedNumber, response);
    }

    public void performIdentitelFromVasco(OtpActionSheetDialog otpDialogView, TipoAutenticazioneResponse verificaPinResponse, Object payload) {
        mGeobloccoViewModel.performIdentitel(otpDialogView, verificaPinResponse);
    }

    public void performIdentitelFromSelection(SmsOtpDialog otpDialogView, TipoAutenticazioneResponse verificaPinResponse, Object payload) {
        mGeobloccoViewModel.performIdentitel(otpDialogView, verificaPinResponse);
    }

    public void generateIdentitelCode(OtpActionSheetDialog otpDialogView, String accessCode, TipoAutenticazioneResponse verificaPinResponse, Object payload) {
        mGeobloccoViewModel.generateIdentitel(otpDialogView, accessCode, verificaPinResponse);
    }

    /**
     * Resend in the dialog calls performVasco with the original response; clear calls
     * generateVasco.
     */
    public void showVascoAuthDialog(String requestId, final TipoAutenticazioneResponse response) {
        final OtpActionSheetDialog otpActionSheetDialog = new OtpActionSheetDialog(getActivity(), requestId, AuthFlowLauncher.requiresVascoAuth(mGeobloccoViewModel));
        otpActionSheetDialog.resendListener = view -> mGeobloccoViewModel.performVasco(otpActionSheetDialog, response);
        otpActionSheetDialog.clearListener = view -> mGeobloccoViewModel.generateVasco(otpActionSheetDialog);
        otpActionSheetDialog.show();
    }

    @Override
    public void showTwoDigitIdentitelPopup(String idRichiesta, String nRichiesta, int tent, final TipoAutenticazioneResponse response) {
        mHandler.post(new CreateGeobloccoDialogTask(this, idRichiesta, nRichiesta, tent, response));
    }

    @Override
    public void showSingleDigitIdentitelPopup(String dict, final TipoAutenticazioneResponse response) {
        mHandler.post(new AuthDialogShowTask(this,response, dict));
    }

    @Override
    public void showErrorMessageSecurity(OtpDialogView otpDialog, int resourceMessage) {
        otpDialog.showErrorMessage(getString(resourceMessage));
    }

    public void showErrorMessageSecurity(OtpDialogView otpDialog, String message) {
        otpDialog.showErrorMessage(message);
    }

    /**
     * Posted so it can be called from a non-UI thread; the id is a string resource.
     */
    public void showErrorMessage(int resourceMessage) {
        mHandler.post(() -> {
            mNegativeFeedbackTv.setText(resourceMessage);
            mNegativeFeedbackContainer.setVisibility(View.VISIBLE);
        });
    }

}
