/*
 * Edits an existing address-book contact, or creates a new one, as a scrolling form: a main data
 * block followed by rows of phones, bank beneficiaries, cards and plates (Targa), each row a view
 * holder driven by its own view model. The contact passed in the arguments is deep-copied into
 * mRawData. Rows edit that copy, rows the user adds are appended to its lists tagged INSERT, and
 * deleted rows stay in their lists tagged DELETE, so a row's position keeps matching its list
 * index and its key in the model maps. The form is built only when the view model delivers phone
 * providers through fillView. Confirm validates every model and then asks the view model to insert
 * or update; the callbacks near the end of the class handle success, errors and the authentication
 * dialogs.
 */
package it.bps.scrigno.features.rubrica;

import androidx.appcompat.app.AlertDialog;
import android.Manifest;
import android.animation.LayoutTransition;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.ContactsContract;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;

import it.bps.scrigno.entities.ModalitaAutenticazione;
import it.bps.scrigno.entities.rubrica.BaseDetailData;
import it.bps.scrigno.entities.rubrica.Beneficiario;
import it.bps.scrigno.entities.rubrica.Carta;
import it.bps.scrigno.entities.rubrica.DettagliModificabili;
import it.bps.scrigno.entities.rubrica.DettaglioContattoResponse;
import it.bps.scrigno.entities.rubrica.MassimaliFidatiResponse;
import it.bps.scrigno.entities.rubrica.Targa;
import it.bps.scrigno.entities.rubrica.Telefono;
import it.bps.scrigno.features.dratetia.TipiVeicoloResponse;
import it.bps.scrigno.features.contatto.DettaglioContattoFragment;
import it.bps.scrigno.helpers.features.BPSSubscriber;
import it.bps.scrigno.helpers.features.BaseDialogFragment;
import it.bps.scrigno.helpers.features.FeatureView;
import it.bps.scrigno.helpers.ui.BPSRubricaEditText;
import it.bps.scrigno.helpers.ui.BPSTextButton;
import it.bps.scrigno.helpers.ui.tooltip.ToolTipLayout;
import it.bps.scrigno.helpers.utils.UIUtils;
import it.bps.scrigno.helpers.utils.Utils;
import it.bps.scrigno.services.dratetia.DrateTiaManager;
import it.bps.scrigno.services.dispositive.DispositiveManager;
import it.bps.scrigno.services.dispositive.TipoAutenticazioneResponse;
import it.bps.scrigno.services.telsalia.OperatoriTelsaLiaResponse;
import it.bps.scrigno.services.telsalia.TelsaLiaManager;
import it.bps.scrigno.services.rubrica.RubricaManager;
import it.popso.SCRIGNOapp.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.inject.Inject;

import app.rubrica.contactdetail.SwActionSheetClickListener;
import app.rubrica.contactdetail.ShowErrorRunnable;
import app.rubrica.contactdetail.HwActionSheetListener;
import app.rubrica.contactdetail.ShowDialogRunnable;
import app.rubrica.contactdetail.HwActionSheetDialogListener;
import app.rubrica.contactdetail.SwActionSheetListener;
import app.rubrica.contactdetail.SecurityErrorRunnable;
import app.rubrica.contactdetail.ShowErrorAlternateRunnable;
import app.rubrica.contactdetail.ModeInsertCheckRunnable;
import app.rubrica.contactdetail.BackPressedRunnable;
import app.rubrica.contactdetail.ShowErrorSecondRunnable;
import app.rubrica.contactdetail.ContactDetailTypeDialogFragment;
import app.rubrica.contactdetail.TooltipTouchListener;
import app.rubrica.contactdetail.ValidationMessages;
import app.rubrica.contactdetail.ShowConfirmDialogRunnable;
import app.rubrica.contactdetail.ContactItemViewHolder;
import app.data.UserSession;
import app.di.CoreModule;
import app.di.ManagerModule;
import app.di.ViewModelModule;
import app.di.DaggerAppComponent;
import app.di.HelperComponentImpl;
import app.core.beneficiario.detail.ValidationException;
import app.auth.dialog.OtpDialog;
import app.auth.dialog.OtpActionSheetDialog;
import app.auth.dialog.HardwareOtpDialog;
import app.auth.dialog.OtpDialogView;
import app.auth.dialog.SmsOtpDialog;
import app.auth.flow.AuthFlowLauncher;
import app.beneficiario.model.BeneficiarioState;
import app.beneficiario.model.BeneficiarioFidatoPresenter;
import app.core.tooltip.TooltipShower;
import app.core.tooltip.ToolTipContainer;
import app.log.Logger;
import app.obtemex.presenter.SpanUtils;

/**
 * Serves as the view for RubricaModifyDetailViewModel, as the listener of the homonym screen's
 * overwrite action, and as the tooltip shower that each row's BeneficiarioFidatoPresenter
 * receives.
 */
public class RubricaModifyDetailFragment extends BaseDialogFragment implements ValidationMessages, RubricaHomonymousFragment.OnActionEventListener, TooltipShower {

    /**
     * Request code for the phone-number picker. onActivityResult matches it and writes the split
     * number into mCurrentRequestHolder.
     */
    public static final int REQUEST_CODE_NUMBER = 1000;
    /**
     * Request code for the email picker. Its result goes into the main block's email field.
     */
    public static final int REQUEST_CODE_EMAIL = 2000;
    /**
     * Passed with the READ_CONTACTS request that checkContactPermission starts when the permission
     * is missing.
     */
    public static final int PERMISSION_CONTACTS = 99;
    /**
     * Insert mode hides the delete button, seeds empty rows in setupListContainer, makes
     * executeOperations call insertContact, and skips the needValidation rule in validateDetail.
     */
    public static final int MODE_INSERT = 0;
    /**
     * Update mode is the default when the argument is absent. onOverwriteButtonPressed also
     * switches to it after an overwrite is confirmed.
     */
    public static final int MODE_UPDATE = 1;

    /**
     * Bundle keys that the two newInstance factories write and onCreateView reads back.
     */
    public static String KEY_BUNDLE_CONTATTO = "KEY_BUNDLE_CONTATTO";
    public static String KEY_BUNDLE_MODE = "KEY_BUNDLE_MODE";
    public static String KEY_BUNDLE_MY_CONTACT = "KEY_BUNDLE_MY_CONTACT";

    /**
     * Passed unchanged as the third constructor argument of every row view model and of the main
     * view model.
     */
    private final int DUMMY_DATA_NUMBER_TO_CHANGE = 100;

    /**
     * The scroll view that scrollTo moves to a new row or to the first invalid field. The delayed
     * runnables reset it to the top.
     */
    @BindView(R.id.scroller)
    public ScrollView mScroller;
    @BindView(R.id.scroller_child)
    public FrameLayout mScrollerChild;
    @BindView(R.id.list_button_container)
    public LinearLayout mListButtonContainer;
    /**
     * Holds the main block at child index 0, followed by phone, bank, card and bollo auto rows in
     * that order. The insertion indices computed in the add methods depend on this layout.
     */
    @BindView(R.id.contact_list_container)
    public LinearLayout mContactListContainer;
    /**
     * A separate container for the add-detail button, so the button never counts toward the row
     * indices of mContactListContainer.
     */
    @BindView(R.id.add_button_container)
    public FrameLayout mAddButtonContainer;
    /**
     * The injected managers are filled by the Dagger inject call in onCreate and handed to
     * RubricaModifyDetailViewModel in onCreateView, so onCreate must run first.
     */
    @Inject
    public RubricaManager mRubricaManager;
    @Inject
    public TelsaLiaManager mRicaricaManager;
    @Inject
    public DrateTiaManager drateTiaManager;
    @Inject
    public DispositiveManager mDispositiveManager;
    @Inject
    public UserSession mDataManager;
    /**
     * Its visibility doubles as the gate in deleteContact. A tap only deletes when the button is
     * VISIBLE.
     */
    @BindView(R.id.delete_contact_button)
    public BPSTextButton mDeleteButton;
    @BindView(R.id.rubrica_header)
    public AppBarLayout rubricaHeader;
    /**
     * Most click and touch handlers in this class hide its tooltips whenever it has children, so a
     * tooltip never outlives the next interaction.
     */
    @BindView(R.id.tooltip_container)
    public ToolTipLayout tooltipContainer;

    private View mRootView;
    private RubricaActivity mRubricaActivity;

    /**
     * Read by validateDetail, executeOperations and isInInsertMode. It is set from the arguments
     * and changed only by onOverwriteButtonPressed.
     */
    private int mMode = MODE_UPDATE;
    /**
     * The working copy that rows edit and that the view model sends. onOverwriteButtonPressed
     * replaces it with the chosen homonym.
     */
    private DettaglioContattoResponse mRawData;
    private ContactDetailMainDataViewModel mMainModel;
    private RubricaModifyDetailHolders$MainViewHolder mMainHolder;
    private FrameLayout mMainContainer;
    private LayoutInflater mInflater;
    private RubricaModifyDetailViewModel mViewModel;
    /**
     * The contact exactly as it came from the arguments. Only the copy in mRawData is edited.
     */
    private DettaglioContattoResponse mOriginalData;
    private boolean mItsMe;
    /**
     * Stays null until fillView stores it, which happens just before rows are built, so each phone
     * view model receives the loaded providers.
     */
    private OperatoriTelsaLiaResponse mPhoneProviders;
    /**
     * The phone row whose picker is open. It is overwritten by every launch, and the result is
     * written to whichever row launched last.
     */
    private RubricaModifyDetailHolders$PhoneViewHolder mCurrentRequestHolder;
    /**
     * Collects the first error view of each invalid model, in validation order. It is cleared at
     * the start of every validate call.
     */
    private List<View> mInErrorViewList = new ArrayList<>();
    /**
     * Swipe state shared by all rows: the x of the last ACTION_DOWN, and whether the current
     * gesture has passed the swipe threshold.
     */
    private int mDownX;
    private boolean mIsScrolling;
    /**
     * Bound to the looper of the thread that creates the fragment. Used for the delayed scroll
     * resets, the posted list refresh and the posted alert dialog.
     */
    private Handler mHandler = new Handler();
    /**
     * The key is the row's position, which is also its index in the matching mRawData list.
     * removeDetail deletes keys, so the keys can have gaps while the lists keep their size.
     */
    private Map<Integer, ContactDetailPhoneViewModel> mPhoneModelMap = new HashMap<>();
    private FrameLayout phoneContainer;
    private Map<Integer, ContactDetailBankViewModel> mBankModelMap = new HashMap<>();
    private Map<Integer, ContactDetailCardViewModel> mCardModelMap = new HashMap<>();
    /**
     * Each of these holds the last layout inflated for its row type, not every row. A non-null
     * value only means at least one such row has been built.
     */
    private FrameLayout bankContainer;
    private FrameLayout cardContainer;
    private FrameLayout drateTiaContainer;
    private Map<Integer, ContactDetailDrateTiaViewModel> mDrateTiaModelMap = new HashMap<>();
    private BPSRubricaEditText detailNome;
    private BPSRubricaEditText detailCognome;
    private BPSRubricaEditText detailRagioneSociale;
    private ImageView btnInfo;
    /**
     * Set to true around the programmatic back presses in onContactDeleted and while the contact
     * list refreshes, then set back to false.
     */
    private boolean mBypassBackCheck = false;
    /**
     * Obtained from HelperComponentImpl in onCreate, separately from the injected mDataManager. It
     * supplies the massimali given to every row and the authentication modes read by the auth
     * popups.
     */
    private UserSession dataManager;
    /**
     * Stays null until fillViewDrateTia stores it. A bollo auto row built before then receives
     * null.
     */
    private TipiVeicoloResponse tipiVeicoloResponse;

    public RubricaModifyDetailFragment() {
    }

    /**
     * Factory for editing an existing contact. The contact travels as a Serializable argument, and
     * the mode is fixed to update.
     */
    public static RubricaModifyDetailFragment newInstance(DettaglioContattoResponse contatto, boolean isMyContact) {
        RubricaModifyDetailFragment modifyDetailFragment = new RubricaModifyDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_BUNDLE_CONTATTO, contatto);
        bundle.putInt(KEY_BUNDLE_MODE, MODE_UPDATE);
        bundle.putBoolean(KEY_BUNDLE_MY_CONTACT, isMyContact);
        modifyDetailFragment.setArguments(bundle);
        return modifyDetailFragment;
    }

    /**
     * Factory for a new contact. It starts from an empty DettaglioContattoResponse in insert mode,
     * so every row comes from the seeding in setupListContainer.
     */
    public static RubricaModifyDetailFragment newInstance(boolean isMyContact) {
        DettaglioContattoResponse contatto = new DettaglioContattoResponse();
        RubricaModifyDetailFragment modifyDetailFragment = new RubricaModifyDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_BUNDLE_CONTATTO, contatto);
        bundle.putInt(KEY_BUNDLE_MODE, MODE_INSERT);
        bundle.putBoolean(KEY_BUNDLE_MY_CONTACT, isMyContact);
        modifyDetailFragment.setArguments(bundle);
        return modifyDetailFragment;
    }

    /**
     * Injection happens here, before onCreateView, because onCreateView passes the injected
     * managers straight into the view model.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DaggerAppComponent.builder()
                .viewModelModule(new ViewModelModule(this))
                .managerModule(new ManagerModule())
                .build()
                .inject(this);
        dataManager = HelperComponentImpl.builder()
                .coreModule(new CoreModule())
                .build()
                .dataManager();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_rubrica_modify_detail, container, false);
        mInflater = inflater;
        ButterKnife.bind(this, mRootView);
        // Arguments are read on every view creation, so a missing bundle would fail here. Both
        // factories always set all three keys.
        mMode = getArguments().getInt(KEY_BUNDLE_MODE, MODE_UPDATE);
        mItsMe = getArguments().getBoolean(KEY_BUNDLE_MY_CONTACT, false);
        mOriginalData = (DettaglioContattoResponse) getArguments().getSerializable(KEY_BUNDLE_CONTATTO);
        // The copy is what every row binds to, so edits leave mOriginalData as it was passed.
        mRawData = copyOriginalData(mOriginalData);
        mViewModel = new RubricaModifyDetailViewModel(this, mRubricaManager, mRicaricaManager, mDispositiveManager, mDataManager, mRawData, this, drateTiaManager);
        // The results arrive through fillViewDrateTia and fillView. Only fillView builds the
        // list, and each bollo auto view model receives whatever tipiVeicoloResponse holds at the
        // moment it is built.
        mViewModel.getTipiVeicolo();
        // Its result reaches fillView, which is where the whole form is built. Until then the list
        // container is empty.
        mViewModel.loadPhoneProviders();
        // Hidden for new contacts and for the user's own contact. fillView makes it visible again
        // only for someone else's existing contact.
        if (mMode == MODE_INSERT || mItsMe) {
            mDeleteButton.setVisibility(View.GONE);
        }
        if (mItsMe) {
            TextView title = mRootView.findViewById(R.id.bar_title);
            String text = getString(R.string.my_contact_upper_case);
            SpannableStringBuilder ssb = new SpannableStringBuilder(text);
            // Bolds the last nine characters of the title. For a 20-character string the span
            // covers indices 11 to 20, so the text must have at least nine characters.
            if (Utils.shouldHighlightTitle(getContext(), getResources())) {
                ssb.setSpan(new StyleSpan(Typeface.BOLD), (ssb.length() - 9), ssb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            title.setText(ssb);
        }
        return mRootView;
    }

    private DettaglioContattoResponse copyOriginalData(DettaglioContattoResponse originalData) {
        return DettaglioContattoResponse.deepCopy(originalData);
    }

    /**
     * Building order fixes the container layout. The main block is added first, then the rows of
     * each enabled service, then bollo autos, which are not gated by a service. The add button
     * goes to its own container.
     */
    private void setupListContainer() {
        mScrollerChild.getLayoutTransition().enableTransitionType(LayoutTransition.CHANGING);
        mListButtonContainer.getLayoutTransition().enableTransitionType(LayoutTransition.CHANGING);
        // Unlike the two containers above, this one is given a new LayoutTransition before
        // CHANGING is enabled on it.
        mContactListContainer.setLayoutTransition(new LayoutTransition());
        mContactListContainer.getLayoutTransition().enableTransitionType(LayoutTransition.CHANGING);
        setupMainDetail();
        if (Utils.isServiceEnabled("RICARICA_TELEFONICA")) {
            setupPhoneDetails();
        }
        if (Utils.isServiceEnabled("BONIFICO")) {
            setupBankDetails();
        }
        if (Utils.isServiceEnabled("RICARICA_CARTE")) {
            setupCardDetails();
        }
        setupDrateTiaDetail();
        setupAddDetailButton();
        // Seeds empty, non-editable phone, bank and card rows for a new contact. Because of the
        // fall-through in addDetail, the card seed also adds a bollo auto row, so with
        // cartaContoOnly set neither the card nor the bollo auto row is seeded.
        if (mMode == MODE_INSERT) {
            addDetail(0, false, false, "");
            addDetail(1, false, false, "");
            if (!UserSession.current.cartaContoOnly) {
                addDetail(2, false, false, "");
            }
        }
    }

    /**
     * Chooses the row type from detailType when tipoAggiunta is empty, otherwise from the string,
     * which must not be null. An unknown number or string adds nothing. The bank, phone and card
     * branches are dropped when their service is disabled, but the bollo auto branch never is.
     */
    private void addDetail(int detailType, boolean editable, boolean isNew, String tipoAggiunta) {
        if (tipoAggiunta.equals("")) {
            switch (detailType) {
                case 0:
                    if (Utils.isServiceEnabled("RICARICA_TELEFONICA")) {
                        addPhoneDetail(editable, isNew);
                    }
                    return;
                case 1:
                    if (Utils.isServiceEnabled("BONIFICO")) {
                        addBankDetail(editable, isNew);
                    }
                    return;
                case 2:
                    if (Utils.isServiceEnabled("RICARICA_CARTE")) {
                        addCardDetail(editable, isNew);
                    }
                    // a card entry is always followed by a bollo auto entry
                case 3:
                    addDrateTiaDetail(editable, isNew);
                    return;
                default:
                    return;
            }
        } else {
            switch (tipoAggiunta) {
                case "ricaricaCellulare":
                    if (Utils.isServiceEnabled("RICARICA_TELEFONICA")) {
                        addPhoneDetail(editable, isNew);
                    }
                    break;
                case "bonifico":
                    if (Utils.isServiceEnabled("BONIFICO")) {
                        addBankDetail(editable, isNew);
                    }
                    break;
                case "ricaricaCarta":
                    if (Utils.isServiceEnabled("RICARICA_CARTE")) {
                        addCardDetail(editable, isNew);
                    }
                    // a card entry is always followed by a bollo auto entry
                case "drateTia":
                    addDrateTiaDetail(editable, isNew);
                    break;
            }
        }
    }

    public void addDrateTiaDetail(boolean editable, boolean isNew) {
        Targa drateTia = new Targa();
        // Only rows added from the add dialog are tagged INSERT. Seeded rows keep a null
        // operation, like rows loaded from the server.
        drateTia.setTipoOperazione(isNew ? "INSERT" : null);
        // The detail container and the targhe list are created on demand, so the first row added
        // to an empty contact does not fail.
        if (!mRawData.isDettagliModificabiliValid()) {
            mRawData.setDettagliModificabili(new DettagliModificabili());
        }
        if (mRawData.getDettagliModificabili().getTarghe() == null) {
            ArrayList<Targa> targhe = new ArrayList<>();
            mRawData.getDettagliModificabili().setTarghe(targhe);
        }
        drateTiaContainer = (FrameLayout) mInflater.inflate(R.layout.fragment_rubrica_modify_bollo_auto_data, mContactListContainer, false);
        drateTiaContainer.getLayoutTransition().enableTransitionType(LayoutTransition.CHANGING);
        RubricaModifyDetailHolders$DrateTiaViewHolder viewHolder = new RubricaModifyDetailHolders$DrateTiaViewHolder(drateTiaContainer);
        ContactDetailDrateTiaViewModel drateTiaViewModel = new ContactDetailDrateTiaViewModel(viewHolder, drateTia, DUMMY_DATA_NUMBER_TO_CHANGE, editable, tipiVeicoloResponse, dataManager);
        // A new row starts with a default BeneficiarioState, unlike loaded rows, whose state is
        // filled from the data.
        drateTiaViewModel.setBeneficiarioFidatoViewModel(new BeneficiarioFidatoPresenter(drateTiaContainer.findViewById(R.id.beneficiario_fidato_view), new BeneficiarioState(), this));

        drateTiaViewModel.updateMassimaliFidati(dataManager.getMassimaliFidati(), dataManager.getMassimaliOperativi());

        // The position and the map key are both the number of entries in targhe at this moment,
        // deleted ones included, so they match the index the data object gets below.
        drateTiaViewModel.setPosition(mRawData.getDettagliModificabili().getTarghe().size());
        // Insertion index is 1 for the main block, plus phones, banks, cards once a card layout
        // exists, plus bollo autos. drateTiaContainer was assigned above, so its check always
        // passes. With 2 phones, 1 bank, no card layout and 1 bollo auto, the new row goes to
        // index 1+2+1+1 = 5, after the existing bollo auto.
        int newPosition = 1;
        if (mPhoneModelMap != null) {
            newPosition += mPhoneModelMap.values().size();
        }
        if (mBankModelMap != null) {
            newPosition += mBankModelMap.values().size();
        }
        if (cardContainer != null) {
            newPosition += mCardModelMap.values().size();
        }
        if (drateTiaContainer != null) {
            newPosition += mDrateTiaModelMap.values().size();
        }
        mDrateTiaModelMap.put(drateTiaViewModel.getPosition(), drateTiaViewModel);
        mContactListContainer.addView(drateTiaContainer, newPosition);
        // The row is bound after it is in the container. Gestures and the delete button are wired
        // after binding.
        drateTiaViewModel.bind();
        setupGestures(viewHolder);
        setupDeleteButton(viewHolder);
        // The data object is appended after the row is built, so its index in targhe equals the
        // position given to the view model.
        mRawData.getDettagliModificabili().getTarghe().add(drateTia);
        scrollTo(drateTiaContainer);
    }

    private void scrollTo(View view) {
        UIUtils.scrollToView(mScroller, view);
    }

    /**
     * Same pattern as addDrateTiaDetail. The row's position is the current size of telefoni, so a
     * contact with 2 phones gets position 2, matching the index the phone receives when it is
     * appended below.
     */
    public void addPhoneDetail(boolean editable, boolean isNew) {
        Telefono payee = new Telefono();
        payee.setTipoOperazione(isNew ? "INSERT" : null);
        if (!mRawData.isDettagliModificabiliValid()) {
            mRawData.setDettagliModificabili(new DettagliModificabili());
        }
        if (mRawData.getDettagliModificabili().getTelefoni() == null) {
            ArrayList<Telefono> telefoni = new ArrayList<>();
            mRawData.getDettagliModificabili().setTelefoni(telefoni);
        }
        FrameLayout phoneLayout = (FrameLayout) mInflater.inflate(R.layout.fragment_rubrica_modify_phone_data, mContactListContainer, false);
        phoneLayout.getLayoutTransition().enableTransitionType(LayoutTransition.CHANGING);
        RubricaModifyDetailHolders$PhoneViewHolder viewHolder = new RubricaModifyDetailHolders$PhoneViewHolder(phoneLayout);
        ContactDetailPhoneViewModel phoneViewModel = new ContactDetailPhoneViewModel(viewHolder, payee, mPhoneProviders, DUMMY_DATA_NUMBER_TO_CHANGE, editable);

        phoneViewModel.setBeneficiarioFidatoViewModel(new BeneficiarioFidatoPresenter(phoneLayout.findViewById(R.id.beneficiario_fidato_view), new BeneficiarioState(), this));

        phoneViewModel.updateMassimaliFidati(dataManager.getMassimaliFidati(), dataManager.getMassimaliOperativi());

        phoneViewModel.setPosition(mRawData.getDettagliModificabili().getTelefoni().size());

        // Phone rows directly follow the main block. With 2 phone models the new row is inserted
        // at child index 3, right after the last phone and before any bank row.
        int newPosition = 1;
        if (mPhoneModelMap != null) {
            newPosition += mPhoneModelMap.values().size();
        }
        mPhoneModelMap.put(phoneViewModel.getPosition(), phoneViewModel);
        mContactListContainer.addView(phoneLayout, newPosition);
        phoneViewModel.bind();
        // Tapping the address-book icon opens the phone picker for this row only. That sets
        // mCurrentRequestHolder, so the picked number lands in this row.
        viewHolder.rubrica.setOnClickListener(v -> {
            launchNumberPickIntent(viewHolder);
            if (tooltipContainer.getChildCount() != 0) {
                tooltipContainer.hideTooltips();
            }
        });
        setupGestures(viewHolder);
        setupDeleteButton(viewHolder);
        mRawData.getDettagliModificabili().getTelefoni().add(payee);
        scrollTo(phoneLayout);
    }

    /**
     * Same pattern for a beneficiary. The position equals the size of beneficiari before the
     * append.
     */
    public void addBankDetail(boolean editable, boolean isNew) {
        Beneficiario payee = new Beneficiario();
        payee.setTipoOperazione(isNew ? "INSERT" : null);
        if (!mRawData.isDettagliModificabiliValid()) {
            mRawData.setDettagliModificabili(new DettagliModificabili());
        }
        if (mRawData.getDettagliModificabili().getBeneficiari() == null) {
            ArrayList<Beneficiario> beneficiari = new ArrayList<>();
            mRawData.getDettagliModificabili().setBeneficiari(beneficiari);
        }
        FrameLayout bankLayout = (FrameLayout) mInflater.inflate(R.layout.fragment_rubrica_modify_bank_data, mContactListContainer, false);
        bankLayout.getLayoutTransition().enableTransitionType(LayoutTransition.CHANGING);
        RubricaModifyDetailHolders$BankViewHolder viewHolder = new RubricaModifyDetailHolders$BankViewHolder(bankLayout);
        ContactDetailBankViewModel bankViewModel = new ContactDetailBankViewModel(viewHolder, payee, DUMMY_DATA_NUMBER_TO_CHANGE, editable);

        bankViewModel.setBeneficiarioFidatoViewModel(new BeneficiarioFidatoPresenter(bankLayout.findViewById(R.id.beneficiario_fidato_view), new BeneficiarioState(), this));

        bankViewModel.updateMassimaliFidati(dataManager.getMassimaliFidati(), dataManager.getMassimaliOperativi());

        bankViewModel.setPosition(mRawData.getDettagliModificabili().getBeneficiari().size());
        // Counts the main block, phones, banks and, once a bollo auto layout exists, bollo autos,
        // while cards are not counted. With 1 phone, 1 bank, 1 card and 1 bollo auto, the index is
        // 1+1+1+1 = 4.
        int newPosition = 1;
        if (mPhoneModelMap != null) {
            newPosition += mPhoneModelMap.values().size();
        }
        if (mBankModelMap != null) {
            newPosition += mBankModelMap.values().size();
        }
        if (drateTiaContainer != null) {
            newPosition += mDrateTiaModelMap.values().size();
        }
        mBankModelMap.put(bankViewModel.getPosition(), bankViewModel);
        mContactListContainer.addView(bankLayout, newPosition);
        bankViewModel.bind();
        setupGestures(viewHolder);
        setupDeleteButton(viewHolder);
        mRawData.getDettagliModificabili().getBeneficiari().add(payee);
        scrollTo(bankLayout);
    }

    /**
     * Same pattern for a card. cardContainer is reassigned here, so later insertions always count
     * the card models.
     */
    public void addCardDetail(boolean editable, boolean isNew) {
        Carta payee = new Carta();
        payee.setTipoOperazione(isNew ? "INSERT" : null);
        if (!mRawData.isDettagliModificabiliValid()) {
            mRawData.setDettagliModificabili(new DettagliModificabili());
        }
        if (mRawData.getDettagliModificabili().getCarte() == null) {
            ArrayList<Carta> carte = new ArrayList<>();
            mRawData.getDettagliModificabili().setCarte(carte);
        }
        cardContainer = (FrameLayout) mInflater.inflate(R.layout.fragment_rubrica_modify_card_data, mContactListContainer, false);
        cardContainer.getLayoutTransition().enableTransitionType(LayoutTransition.CHANGING);
        RubricaModifyDetailHolders$CardViewHolder viewHolder = new RubricaModifyDetailHolders$CardViewHolder(cardContainer);
        ContactDetailCardViewModel cardViewModel = new ContactDetailCardViewModel(viewHolder, payee, DUMMY_DATA_NUMBER_TO_CHANGE, editable);

        cardViewModel.setBeneficiarioFidatoViewModel(new BeneficiarioFidatoPresenter(cardContainer.findViewById(R.id.beneficiario_fidato_view), new BeneficiarioState(), this));

        cardViewModel.updateMassimaliFidati(dataManager.getMassimaliFidati(), dataManager.getMassimaliOperativi());

        cardViewModel.setPosition(mRawData.getDettagliModificabili().getCarte().size());
        // With 2 phones, 1 bank, 1 card and no bollo auto layout, the index is 1+2+1+1 = 5, right
        // after the existing card.
        int newPosition = 1;
        if (mPhoneModelMap != null) {
            newPosition += mPhoneModelMap.values().size();
        }
        if (mBankModelMap != null) {
            newPosition += mBankModelMap.values().size();
        }
        if (cardContainer != null) {
            newPosition += mCardModelMap.values().size();
        }
        if (drateTiaContainer != null) {
            newPosition += mDrateTiaModelMap.values().size();
        }
        mCardModelMap.put(cardViewModel.getPosition(), cardViewModel);
        mContactListContainer.addView(cardContainer, newPosition);

        cardViewModel.bind();
        setupGestures(viewHolder);
        setupDeleteButton(viewHolder);

        mRawData.getDettagliModificabili().getCarte().add(payee);
        scrollTo(cardContainer);
    }

    /**
     * The cartaContoOnly flag travels to the dialog in its arguments. The dialog's OK listener
     * routes the chosen option to onAddDetailSelected.
     */
    private void showAddDetailDialog() {
        boolean isDisabledDueToFlag = UserSession.current.cartaContoOnly;
        ContactDetailTypeDialogFragment addDetailDialog = new ContactDetailTypeDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("it.bps.scrigno.features.rubrica.KEY_BUNDLE_CARTA_CONTO_ONLY", isDisabledDueToFlag);
        addDetailDialog.setArguments(bundle);
        addDetailDialog.okListener = (dialog, which) -> onAddDetailSelected(addDetailDialog, dialog, which);
        addDetailDialog.show(getActivity().getSupportFragmentManager(), getDefaultTag());
    }

    public void onAddDetailSelected(ContactDetailTypeDialogFragment dialogFragment, DialogInterface dialog, int which) {
        // selectedType and selectedOption read the same field. The number is used only when no
        // string matches.
        int selectedType = ContactDetailTypeDialogFragment.class.cast(dialogFragment).selectedOption;
        ContactDetailTypeDialogFragment castedDialogFragment = ContactDetailTypeDialogFragment.class.cast(dialogFragment);
        int selectedOption = castedDialogFragment.selectedOption;

        // Translates the option into a type string by comparing it with the dialog's own index
        // fields, checking the transfer index first and then the literal 0. For example, if
        // transferIndex is 1 and the user picks 1, the result is "bonifico". Any other option
        // gives "", which sends addDetail down the numeric switch.
        String tipoAggiunta = selectedOption == castedDialogFragment.transferIndex ? "bonifico"
                : selectedOption == 0 ? "ricaricaCellulare"
                : selectedOption == castedDialogFragment.drateTiaIndex ? "drateTia"
                : selectedOption == castedDialogFragment.cardTopUpIndex ? "ricaricaCarta"
                : "";
        addDetail(selectedType, true, true, tipoAggiunta);
    }

    /**
     * Builds one non-editable row per loaded phone and appends it to the end of the container, so
     * this call must come after setupMainDetail and before the bank setup. Loop index i is the
     * position, the map key and the list index.
     */
    private void setupPhoneDetails() {
        if (mRawData.isListaTelefoniValid()) {
            for (int i = 0; i < mRawData.getDettagliModificabili().getTelefoni().size(); i++) {
                phoneContainer = (FrameLayout) mInflater.inflate(R.layout.fragment_rubrica_modify_phone_data, mContactListContainer, false);
                phoneContainer.getLayoutTransition().enableTransitionType(LayoutTransition.CHANGING);
                RubricaModifyDetailHolders$PhoneViewHolder viewHolder = new RubricaModifyDetailHolders$PhoneViewHolder(phoneContainer);
                ContactDetailPhoneViewModel phoneViewModel = new ContactDetailPhoneViewModel(viewHolder, mRawData.getDettagliModificabili().getTelefoni().get(i), mPhoneProviders, DUMMY_DATA_NUMBER_TO_CHANGE, false);

                BeneficiarioState beneficiarioState;

                // The trust toggle starts from the phone's stored trusted flag and operating
                // limit.
                beneficiarioState = new BeneficiarioState();
                beneficiarioState.enabled = mRawData.getDettagliModificabili().getTelefoni().get(i).isTrusted();
                beneficiarioState.amount = mRawData.getDettagliModificabili().getTelefoni().get(i).getImportoLimiteOperativo();
                phoneViewModel.setBeneficiarioFidatoViewModel(new BeneficiarioFidatoPresenter(phoneContainer.findViewById(R.id.beneficiario_fidato_view), beneficiarioState, this));

                phoneViewModel.updateMassimaliFidati(dataManager.getMassimaliFidati(), dataManager.getMassimaliOperativi());

                phoneViewModel.setPosition(i);

                mPhoneModelMap.put(i, phoneViewModel);
                // The service check repeats the one in setupListContainer, and the model is put in
                // the map before it.
                if (Utils.isServiceEnabled("RICARICA_TELEFONICA")) {
                    mContactListContainer.addView(phoneContainer);
                }

                phoneViewModel.bind();
                viewHolder.rubrica.setOnClickListener(v -> {
                    launchNumberPickIntent(viewHolder);
                    if (tooltipContainer.getChildCount() != 0) {
                        tooltipContainer.hideTooltips();
                    }
                });
                setupGestures(viewHolder);
                setupDeleteButton(viewHolder);
            }
        }
    }

    /**
     * Same construction for loaded beneficiaries, appended after the phone rows. The trust state
     * comes from each beneficiary's data.
     */
    private void setupBankDetails() {
        if (mRawData.isListaBeneficiariValid()) {
            for (int i = 0; i < mRawData.getDettagliModificabili().getBeneficiari().size(); i++) {
                bankContainer = (FrameLayout) mInflater.inflate(R.layout.fragment_rubrica_modify_bank_data, mContactListContainer, false);
                bankContainer.getLayoutTransition().enableTransitionType(LayoutTransition.CHANGING);
                RubricaModifyDetailHolders$BankViewHolder viewHolder = new RubricaModifyDetailHolders$BankViewHolder(bankContainer);
                ContactDetailBankViewModel bankViewModel = new ContactDetailBankViewModel(viewHolder, mRawData.getDettagliModificabili().getBeneficiari().get(i), DUMMY_DATA_NUMBER_TO_CHANGE, false);

                BeneficiarioState beneficiarioState;

                beneficiarioState = new BeneficiarioState();
                beneficiarioState.enabled = mRawData.getDettagliModificabili().getBeneficiari().get(i).isTrusted();
                beneficiarioState.amount = mRawData.getDettagliModificabili().getBeneficiari().get(i).getImportoLimiteOperativo();
                bankViewModel.setBeneficiarioFidatoViewModel(new BeneficiarioFidatoPresenter(bankContainer.findViewById(R.id.beneficiario_fidato_view), beneficiarioState, this));

                bankViewModel.updateMassimaliFidati(dataManager.getMassimaliFidati(), dataManager.getMassimaliOperativi());

                bankViewModel.setPosition(i);
                mBankModelMap.put(i, bankViewModel);
                if (Utils.isServiceEnabled("BONIFICO")) {
                    mContactListContainer.addView(bankContainer);
                }
                bankViewModel.bind();
                setupGestures(viewHolder);
                setupDeleteButton(viewHolder);
            }
        }
    }

    /**
     * Same construction for loaded cards, appended after the bank rows.
     */
    private void setupCardDetails() {
        if (mRawData.isListaCarteValid()) {
            for (int i = 0; i < mRawData.getDettagliModificabili().getCarte().size(); i++) {
                cardContainer = (FrameLayout) mInflater.inflate(R.layout.fragment_rubrica_modify_card_data, mContactListContainer, false);
                cardContainer.getLayoutTransition().enableTransitionType(LayoutTransition.CHANGING);
                RubricaModifyDetailHolders$CardViewHolder viewHolder = new RubricaModifyDetailHolders$CardViewHolder(cardContainer);
                ContactDetailCardViewModel cardViewModel = new ContactDetailCardViewModel(viewHolder, mRawData.getDettagliModificabili().getCarte().get(i), DUMMY_DATA_NUMBER_TO_CHANGE, false);

                BeneficiarioState beneficiarioState;

                beneficiarioState = new BeneficiarioState();
                beneficiarioState.enabled = mRawData.getDettagliModificabili().getCarte().get(i).isTrusted();
                beneficiarioState.amount = mRawData.getDettagliModificabili().getCarte().get(i).getImportoLimiteOperativo();
                cardViewModel.setBeneficiarioFidatoViewModel( new BeneficiarioFidatoPresenter(cardContainer.findViewById(R.id.beneficiario_fidato_view), beneficiarioState, this));

                cardViewModel.updateMassimaliFidati(dataManager.getMassimaliFidati(), dataManager.getMassimaliOperativi());


                cardViewModel.setPosition(i);
                mCardModelMap.put(i, cardViewModel);
                if (Utils.isServiceEnabled("RICARICA_CARTE")) {
                    mContactListContainer.addView(cardContainer);
                }
                cardViewModel.bind();
                setupGestures(viewHolder);
                setupDeleteButton(viewHolder);
            }
        }
    }

    /**
     * Loaded bollo auto rows come last. Their trust toggle always starts disabled, though the
     * limit is still copied from the data.
     */
    private void setupDrateTiaDetail() {
        if (mRawData.isListaTargheValid()) {
            for (int i = 0; i < mRawData.getDettagliModificabili().getTarghe().size(); i++) {
                drateTiaContainer = (FrameLayout) mInflater.inflate(R.layout.fragment_rubrica_modify_bollo_auto_data, mContactListContainer, false);
                drateTiaContainer.getLayoutTransition().enableTransitionType(LayoutTransition.CHANGING);
                RubricaModifyDetailHolders$DrateTiaViewHolder viewHolder = new RubricaModifyDetailHolders$DrateTiaViewHolder(drateTiaContainer);
                // Receives whatever tipiVeicoloResponse holds when the list is built.
                ContactDetailDrateTiaViewModel drateTiaViewModel = new ContactDetailDrateTiaViewModel(viewHolder, mRawData.getDettagliModificabili().getTarghe().get(i), DUMMY_DATA_NUMBER_TO_CHANGE, false, this.tipiVeicoloResponse, this.dataManager);

                BeneficiarioState beneficiarioState;


                    beneficiarioState = new BeneficiarioState();
                    beneficiarioState.enabled = false;
                    beneficiarioState.amount = mRawData.getDettagliModificabili().getTarghe().get(i).getImportoLimiteOperativo();
                drateTiaViewModel.setBeneficiarioFidatoViewModel(new BeneficiarioFidatoPresenter(drateTiaContainer.findViewById(R.id.beneficiario_fidato_view), beneficiarioState, this));

                drateTiaViewModel.updateMassimaliFidati(dataManager.getMassimaliFidati(), dataManager.getMassimaliOperativi());


                drateTiaViewModel.setPosition(i);
                mDrateTiaModelMap.put(i, drateTiaViewModel);
                    mContactListContainer.addView(drateTiaContainer);
                drateTiaViewModel.bind();
                setupGestures(viewHolder);
                setupDeleteButton(viewHolder);
            }
        }
    }

    /**
     * The button lives in mAddButtonContainer, not in the row list. Each tap opens the type dialog
     * and hides open tooltips.
     */
    private void setupAddDetailButton() {
        FrameLayout buttonContainer = (FrameLayout) mInflater.inflate(R.layout.fragment_rubrica_modify_add_detail_button, mContactListContainer, false);
        RubricaModifyDetailHolders$ButtonViewHolder buttonViewHolder = new RubricaModifyDetailHolders$ButtonViewHolder(buttonContainer);
        buttonViewHolder.button.setOnClickListener(v -> {
            showAddDetailDialog();
            if (tooltipContainer.getChildCount() != 0) {
                tooltipContainer.hideTooltips();
            }
        });
        mAddButtonContainer.addView(buttonContainer);
    }

    /**
     * The tag is "DELETE" followed by the holder type. A click deletes only while the row is
     * swiped open (selected), so a plain tap on the bin area of a closed row does nothing.
     */
    private void setupDeleteButton(ContactItemViewHolder holder) {
        holder.deleteButton.setTag(SpanUtils.builderOf("DELETE").append(holder.type).toString());
        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                if (holder.selected) {

                    Logger.printDebug("DELETE: holder pos = " + holder.type, this);
                    if (tooltipContainer.getChildCount() != 0) {
                        tooltipContainer.hideTooltips();
                    }
                    removeDetail(holder);
                }
            }
        });
    }

    /**
     * One listener per row handles taps and horizontal swipes and consumes every event.
     * ACTION_DOWN records the x. A move of more than 40 starts a swipe. Later moves slide the row
     * left by the bin width to open it, or back right to close it. ACTION_UP and ACTION_CANCEL end
     * the swipe.
     */
    private void setupGestures(ContactItemViewHolder holder) {
        holder.gesturesContainer.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Logger.printDebug(SpanUtils.builderOf("DELETE onInterceptTouchEvent ").append(v.getTag()).toString(), "");

                // Outside a swipe the event is forwarded to the form, so its fields still get
                // taps. A touch to the right of width minus the bin width also clicks the delete
                // button. For example, with a 400 px wide view and an 80 px bin, any x above 320
                // triggers it.
                if (!mIsScrolling) {
                    holder.formContainer.dispatchTouchEvent(event);
                    float x = event.getX();
                    int width = v.getMeasuredWidth() - (int)getResources().getDimension(R.dimen.contact_detail_form_delete_bin_width);
                    if (x > width) {
                        holder.deleteButton.performClick();
                    }
                }
                if (tooltipContainer.getChildCount() != 0) {
                    tooltipContainer.hideTooltips();
                }

                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        Logger.printDebug("onInterceptTouchEvent.ACTION_DOWN", "");

                        mDownX = (int) getEventX(event);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        int movementX = (int) calculateDistanceX(event);
                        Logger.printDebug("onInterceptTouchEvent.ACTION_MOVE", "");
                        Logger.printDebug("diff = " + movementX, "");
                        if (mIsScrolling) {
                            // A positive distance means the finger is now right of where it went
                            // down. That closes an open row, while a move left opens a closed one.
                            // The selected check makes each direction animate only once per state
                            // change.
                            if (movementX > 0) {
                                if (holder.selected) {
                                    if (tooltipContainer.getChildCount() != 0) {
                                        tooltipContainer.hideTooltips();
                                    }
                                    int hiddenAreaWidth = (int) holder.itemView.getContext().getResources().getDimension(R.dimen.contact_detail_form_delete_bin_width);
                                    TranslateAnimation leftToCenter = new TranslateAnimation(-hiddenAreaWidth, 0.0f, 0.0f, 0.0f);
                                    leftToCenter.setDuration(300);
                                    // fillAfter keeps the row at its translated offset after the
                                    // 300 ms animation, so an open row stays slid left.
                                    leftToCenter.setFillAfter(true);
                                    holder.formContainer.startAnimation(leftToCenter);
                                    holder.gesturesContainer.startAnimation(leftToCenter);
                                    // selected is what the delete button checks, so only a row
                                    // left open by this branch can be deleted.
                                    holder.selected = false;
                                    holder.setExpanded(true);
                                }
                            } else {
                                if (!holder.selected) {
                                    if (tooltipContainer.getChildCount() != 0) {
                                        tooltipContainer.hideTooltips();
                                    }
                                    int hiddenAreaWidth = (int) holder.itemView.getContext().getResources().getDimension(R.dimen.contact_detail_form_delete_bin_width);
                                    TranslateAnimation centerToLeft = new TranslateAnimation(0.0f, -hiddenAreaWidth, 0.0f, 0.0f);
                                    centerToLeft.setDuration(300);
                                    centerToLeft.setFillAfter(true);
                                    holder.formContainer.startAnimation(centerToLeft);
                                    holder.gesturesContainer.startAnimation(centerToLeft);
                                    holder.selected = true;
                                    holder.setExpanded(false);
                                }
                            }
                        } else if (Math.abs(movementX) > 40) {
                            // the horizontal movement since ACTION_DOWN must exceed 40 to start the swipe
                            mIsScrolling = true;
                            return true;
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        Logger.printDebug("onInterceptTouchEvent.ACTION_UP", "");

                        // Resetting here means the next gesture on any row must pass the 40
                        // threshold again.
                        mIsScrolling = false;
                        break;
                }
                return true;
            }
        });
    }

    /**
     * Uses the x of the first pointer in the event minus the truncated down position. For a down
     * at 120.7 (stored as 120) and a move to 60.2, the result is -59.8, which is an open-swipe.
     */
    private float calculateDistanceX(MotionEvent event) {
        return getEventX(event) - mDownX;
    }

    private float getEventX(MotionEvent event) {
        // Looks up the index of the pointer whose id is at index 0. That is always the first
        // pointer, so multi-touch gestures follow the first finger.
        int mActivePointerId = event.getPointerId(0);
        int pointerIndex = event.findPointerIndex(mActivePointerId);
        return event.getX(pointerIndex);
    }

    private int getRelativeTop(View view) {
        return view.getTop();
    }

    /**
     * holder.type is used both as the model map key and as the index into the matching
     * mRawData list, so the two must stay aligned. The view is removed before any of the early
     * returns below.
     */
    public void removeDetail(ContactItemViewHolder holder) {
        mContactListContainer.removeView(holder.itemView);
        if (mRawData.isDettagliModificabiliValid()) {
            BaseDetailData baseDetailData;
            if (holder instanceof RubricaModifyDetailHolders$PhoneViewHolder) {
                // Each branch first drops the model, so later validation and change checks skip
                // the row. It then tags the list entry at the same index. For example, deleting
                // the second phone (type 1) tags telefoni[1] and leaves telefoni[0] and
                // telefoni[2] where they were.
                mPhoneModelMap.remove(holder.type);
                if (Utils.isNotEmpty(mRawData.getDettagliModificabili().getTelefoni())) {
                    baseDetailData = mRawData.getDettagliModificabili().getTelefoni().get(holder.type);
                } else {
                    return;
                }
            } else if (holder instanceof RubricaModifyDetailHolders$BankViewHolder) {
                mBankModelMap.remove(holder.type);
                if (Utils.isNotEmpty(mRawData.getDettagliModificabili().getBeneficiari())) {
                    baseDetailData = mRawData.getDettagliModificabili().getBeneficiari().get(holder.type);
                } else {
                    return;
                }
            } else if (holder instanceof RubricaModifyDetailHolders$CardViewHolder) {
                mCardModelMap.remove(holder.type);
                if (Utils.isNotEmpty(mRawData.getDettagliModificabili().getCarte())) {
                    baseDetailData = mRawData.getDettagliModificabili().getCarte().get(holder.type);
                } else {
                    return;
                }
            } else if (holder instanceof RubricaModifyDetailHolders$DrateTiaViewHolder) {
                mDrateTiaModelMap.remove(holder.type);
                if (Utils.isNotEmpty(mRawData.getDettagliModificabili().getTarghe())) {
                    baseDetailData = mRawData.getDettagliModificabili().getTarghe().get(holder.type);
                } else {
                    return;
                }
            } else {
                return;
            }
            // A row added as INSERT and then deleted ends up tagged DELETE as well. Its list entry
            // is not removed.
            baseDetailData.setTipoOperazione("DELETE");
        }
    }

    /**
     * The main block is added before any row, which makes it child 0, the index every insertion
     * count starts from.
     */
    private void setupMainDetail() {
        mMainContainer = (FrameLayout) mInflater.inflate(R.layout.fragment_rubrica_modify_main_data, mContactListContainer, false);
        mMainHolder = new RubricaModifyDetailHolders$MainViewHolder(mMainContainer);

        // The email field's address-book button opens the email picker, and the result is written
        // into mMainHolder.emailEdit.
        mMainHolder.rubricaButton.setOnClickListener(v -> {
            launchEmailPickIntent();
            if (tooltipContainer.getChildCount() != 0) {
                tooltipContainer.hideTooltips();
            }
        });

        btnInfo = mMainContainer.findViewById(R.id.btn_info);

        detailNome = mMainContainer.findViewById(R.id.contact_name_text);
        detailCognome = mMainContainer.findViewById(R.id.contact_surname_text);
        detailRagioneSociale = mMainContainer.findViewById(R.id.contact_ragione_sociale_text);

        // The click listeners read mMainModel when they fire, so creating the model further down
        // is enough.
        detailNome.setOnClickListener(v -> mMainModel.clearValidation());
        detailCognome.setOnClickListener(v -> mMainModel.clearValidation());
        detailRagioneSociale.setOnClickListener(v -> mMainModel.clearValidation());

        // The info button shows only for the user's own contact while the email section is
        // visible. Both sides of & are evaluated.
        if(mItsMe & mMainHolder.emailEditContainer.getVisibility() == View.VISIBLE) btnInfo.setVisibility(View.VISIBLE);

        mMainModel = new ContactDetailMainDataViewModel(mMainHolder, mRawData, DUMMY_DATA_NUMBER_TO_CHANGE);

        mContactListContainer.addView(mMainContainer);
        mMainModel.setItsMe(mItsMe);
        mMainModel.setNewContact((mMode == MODE_INSERT ? true : false));
        mMainModel.bind();
        // Must follow addView, because gestisciTooltip finds btn_info through
        // mContactListContainer.
        gestisciTooltip();
        // Touches on the main block go to TooltipTouchListener.
        mMainContainer.setOnTouchListener(new TooltipTouchListener(this));
    }

    /**
     * Inflates a fresh info view on each tap and shows it as a tooltip anchored to btnInfo.
     */
    private void gestisciTooltip() {
        mContactListContainer.findViewById(R.id.btn_info).setOnClickListener(v -> {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.custom_alert_view_info_email_rubrica, null, false);
            TextView description = view.findViewById(R.id.descrizione_operation);
            description.setText(R.string.tooltip_info_email);
            showTooltip(btnInfo, view, R.color.level2_separator);
        });
    }

    @Override
    public void willShow(boolean willBeShown) {

    }

    /**
     * Stores the providers first, then builds the entire form. So the form appears only after the
     * providers call returns, and each phone row gets these providers.
     */
    @Override
    public void fillView(OperatoriTelsaLiaResponse operatoriTelsaLiaResponse) {
        setupToolbar();

        mPhoneProviders = operatoriTelsaLiaResponse;
        setupListContainer();
        // Reverses the hiding done in onCreateView for someone else's existing contact.
        if (!mItsMe && mMode != MODE_INSERT) {
            mDeleteButton.setVisibility(View.VISIBLE);
        }
        // Resets the scroll to the top 100 ms later, after the scrollTo calls made while seeded
        // rows were being added.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mScroller.scrollTo(0, 0);
            }
        }, 100);
    }

    //  BOLLO AUTO
    @Override
    public void fillViewDrateTia(TipiVeicoloResponse tipiVeicoloResponse) {
        setupToolbar();
        this.tipiVeicoloResponse = tipiVeicoloResponse;

        if (!mItsMe && mMode != MODE_INSERT) {
            mDeleteButton.setVisibility(View.VISIBLE);
        }
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mScroller.scrollTo(0, 0);
            }
        }, 100);
    }

    /**
     * Wires the toolbar buttons. setupToolbar runs from both fill callbacks, and each run replaces
     * the previous listeners.
     */
    private void setupToolbar() {
        Toolbar bar = mRootView.findViewById(R.id.toolbar);
        // Cancel hides the keyboard for the pressed view. It then shows the discard dialog if any
        // model reports a change, or goes straight back otherwise.
        bar.findViewById(R.id.cancel).setOnClickListener(v -> {
            if (v != null) {
                InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }
            if (isSomethingChanged()) {
                manageAbortALertPopupOnBack();
            } else {
                getActivity().onBackPressed();
            }
            if (tooltipContainer.getChildCount() != 0) {
                tooltipContainer.hideTooltips();
            }
        });
        // Confirm sends the request only when every model validates. Otherwise it scrolls to the
        // first error view collected during validation, which belongs to the earliest invalid
        // section (main, phones, banks, cards, bollo autos).
        bar.findViewById(R.id.confirm).setOnClickListener(v -> {
            View currentFocus = getActivity().getCurrentFocus();
            if (currentFocus != null) {
                InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
            }
            if (validate()) {
                executeOperations();
            } else {
                if (Utils.isNotEmpty(mInErrorViewList)) {
                    View viewToScroll = mInErrorViewList.get(0);
                    scrollTo(viewToScroll);
                }
            }
            if (tooltipContainer.getChildCount() != 0) {
                tooltipContainer.hideTooltips();
            }
        });
    }

    /**
     * Stops at the first model that reports a change, in the order banks, cards, phones, bollo
     * autos, then main.
     */
    private boolean isSomethingChanged() {
        return isSomethingChangedInDetail(mBankModelMap) ||
                isSomethingChangedInDetail(mCardModelMap) ||
                isSomethingChangedInDetail(mPhoneModelMap) ||
                isSomethingChangedInDetail(mDrateTiaModelMap) ||
                isSomethingChangedInMain();
    }

    private boolean isSomethingChangedInDetail(Map<Integer, ? extends ContactDetailViewModel> modelMap) {
        for (ContactDetailViewModel viewModel : modelMap.values()) {
            if (viewModel.isSomethingChanged()) {
                return true;
            }
        }
        return false;
    }

    private boolean isSomethingChangedInMain() {
        return mMainModel.isSomethingChanged();
    }

    /**
     * Delegates to the host activity with the runnables it may run. mRubricaActivity is set in
     * onAttach.
     */
    private void manageAbortALertPopupOnBack() {
        BackPressedRunnable backPressedRunnable = new BackPressedRunnable(this);
        ModeInsertCheckRunnable modeInsertCheckRunnable = ModeInsertCheckRunnable.INSTANCE;
        mRubricaActivity.showDiscardDialog(
                backPressedRunnable, modeInsertCheckRunnable
        );
    }

    /**
     * The main model's save step runs before the request starts, and the request type follows
     * mMode. For a homonym overwrite, that is update.
     */
    private void executeOperations() {
        mMainModel.onSaveData();
        if (mMode == MODE_UPDATE) {
            mViewModel.updateContact();
        } else if (mMode == MODE_INSERT) {
            mViewModel.insertContact();
        }
    }

    /**
     * All five validators run with no short-circuiting, so every invalid field shows its error and
     * mInErrorViewList is complete before the results are combined.
     */
    @Override
    public boolean validate() {
        mInErrorViewList.clear();
        boolean mainValid = validateMain();
        boolean phonesValid = validatePhones();
        boolean banksValid = validateBanks();
        boolean cardsValid = validateCards();
        boolean drateTiaValid = validateDrateTia();
        return mainValid && phonesValid && banksValid && cardsValid && drateTiaValid;
    }

    private boolean validateMain() {
        boolean valid = mMainModel.validate();
        // Only the first error view of the main block is kept.
        if (mMainModel.getFirstErrorView() != null) {
            mInErrorViewList.add(mMainModel.getFirstErrorView());
        }
        return valid;
    }

    private boolean validatePhones() {
        return validateDetail(mPhoneModelMap);
    }

    private boolean validateBanks() {
        return validateDetail(mBankModelMap);
    }

    private boolean validateCards() {
        return validateDetail(mCardModelMap);
    }

    private boolean validateDrateTia() {
        return validateDetail(mDrateTiaModelMap);
    }

    /**
     * A model is validated when it needs validation in update mode, has changes, or forces
     * validation. In insert mode an untouched seeded row with no forced validation is skipped, so
     * empty seeds do not block saving.
     */
    private boolean validateDetail(Map<Integer, ? extends ContactDetailViewModel> modelMap) {
        boolean valid = true;
        for (ContactDetailViewModel viewModel : modelMap.values()) {
            if ((viewModel.needValidation() && mMode == MODE_UPDATE) || viewModel.isSomethingChanged() ||viewModel.isForceValidation()) {
                if (!viewModel.validate()) {
                    valid = false;
                }
                if (viewModel.getFirstErrorView() != null) {
                    mInErrorViewList.add(viewModel.getFirstErrorView());
                }
            }
        }
        return valid;
    }

    @Override
    public void onContactInserted(DettaglioContattoResponse insertedContact) {
        hideKeyboard();
        updateContactListFragment();
        getActivity().onBackPressed();
        Bundle bundle = new Bundle();
        bundle.putSerializable("BUNDLE_DETTAGLIO_CONTATTO", insertedContact);
        ((RubricaActivity) getActivity()).showFragment(DettaglioContattoFragment.newInstance(bundle), true);
    }

    @Override
    public void onContactInserted(OtpDialogView dialog, DettaglioContattoResponse insertedContact) {
        if (dialog != null) {
            dialog.dismiss();
        }
        hideKeyboard();
        updateContactListFragment();
        getActivity().onBackPressed();
        Bundle bundle = new Bundle();
        bundle.putSerializable("BUNDLE_DETTAGLIO_CONTATTO", insertedContact);
        ((RubricaActivity) getActivity()).showFragment(DettaglioContattoFragment.newInstance(bundle), true);
    }

    @Override
    public void onContactUpdated(DettaglioContattoResponse updatedContact) {
        hideKeyboard();
        updateContactListFragment();
        getActivity().onBackPressed();
        Fragment rubricaFragment = getActivity().getSupportFragmentManager().findFragmentByTag(DettaglioContattoFragment.class.getSimpleName());
        if (rubricaFragment != null && rubricaFragment instanceof DettaglioContattoFragment) {
            ((DettaglioContattoFragment) rubricaFragment).refresh(updatedContact);
        } else {
            Bundle bundle = new Bundle();
            bundle.putSerializable("BUNDLE_DETTAGLIO_CONTATTO", updatedContact);
            ((RubricaActivity) getActivity()).showFragment(DettaglioContattoFragment.newInstance(bundle), true);
        }
    }

    @Override
    public void onContactUpdated(OtpDialogView dialog, DettaglioContattoResponse updatedContact) {
        if (dialog != null) {
            dialog.dismiss();
        }
        hideKeyboard();
        updateContactListFragment();
        getActivity().onBackPressed();
        Fragment rubricaFragment = getActivity().getSupportFragmentManager().findFragmentByTag(DettaglioContattoFragment.class.getSimpleName());
        if (rubricaFragment != null && rubricaFragment instanceof DettaglioContattoFragment) {
            ((DettaglioContattoFragment) rubricaFragment).refresh(updatedContact);
        } else {
            Bundle bundle = new Bundle();
            bundle.putSerializable("BUNDLE_DETTAGLIO_CONTATTO", updatedContact);
            ((RubricaActivity) getActivity()).showFragment(DettaglioContattoFragment.newInstance(bundle), true);
        }
    }

    @Override
    public boolean onBackPressed() {
        return false; // do not override standard behaviour
    }

    @OnClick(R.id.delete_contact_button)
    public void deleteContact() {
        if (mDeleteButton.getVisibility() == View.VISIBLE) {
            mViewModel.deleteContact();
        }
        if (tooltipContainer.getChildCount() != 0) {
            tooltipContainer.hideTooltips();
        }
    }

    @Override
    public void onContactDeleted() {
        hideKeyboard();
        setBypassBackCheck(true);
        Toast.makeText(getActivity(), R.string.contact_deleted, Toast.LENGTH_SHORT).show();
        updateContactListFragment();
        getActivity().onBackPressed();
        getActivity().onBackPressed();
        setBypassBackCheck(false);
        hideProgressDialog();
    }

    @Override
    public void onContactDeleted(OtpDialogView dialog) {
        if (dialog != null) {
            dialog.dismiss();
        }
        hideKeyboard();
        setBypassBackCheck(true);
        Toast.makeText(getActivity(), R.string.contact_deleted, Toast.LENGTH_SHORT).show();
        updateContactListFragment();
        getActivity().onBackPressed();
        getActivity().onBackPressed();
        setBypassBackCheck(false);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mRubricaActivity = (RubricaActivity) context;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    private void launchEmailPickIntent() {
        // When the permission is missing, the request starts and nothing is launched on this tap.
        if (checkContactPermission()) {
            Intent emailPickIntent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
            emailPickIntent.setType(ContactsContract.CommonDataKinds.Email.CONTENT_TYPE);
            startActivityForResult(emailPickIntent, REQUEST_CODE_EMAIL);
        }
    }

    private void launchNumberPickIntent(RubricaModifyDetailHolders$PhoneViewHolder holder) {
        if (checkContactPermission()) {
            // The holder is saved only when the picker actually launches, so a denied permission
            // leaves the previous target unchanged.
            mCurrentRequestHolder = holder;
            Intent numberPickIntent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
            numberPickIntent.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
            startActivityForResult(numberPickIntent, REQUEST_CODE_NUMBER);
        }
    }

    /**
     * Returns true only if READ_CONTACTS is already granted. Otherwise it starts the request and
     * returns false.
     */
    public boolean checkContactPermission() {
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.READ_CONTACTS}, PERMISSION_CONTACTS);
            return false;
        }
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_NUMBER:
                    String[] rawNumber = retrieveContactNumber(data);
                    if (rawNumber != null && rawNumber.length > 1) {
                        mCurrentRequestHolder.prefixEdit.setText(rawNumber[0]);
                        mCurrentRequestHolder.numberEdit.setText(rawNumber[1]);
                    }
                    break;
                case REQUEST_CODE_EMAIL:
                    String rawEmail = retrieveEmail(data);
                    if (rawEmail != null) {
                        mMainHolder.emailEdit.setText(rawEmail);
                    }
                    break;
            }
        }
    }

    /**
     * Reads the email column of the first row of the picked URI. If the cursor is empty, it
     * returns an empty string, which onActivityResult still writes into the field. A missing
     * column throws from getColumnIndexOrThrow.
     */
    private String retrieveEmail(Intent data) {
        Uri uri = data.getData();
        Cursor cursor = getActivity().managedQuery(uri, null, null, null, null);
        String emailAddress = "";
        if (cursor.moveToFirst()) {
            emailAddress = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Email.DATA));
        }
        return emailAddress;
    }

    private String[] retrieveContactNumber(Intent data) {
        // Starts from an empty string, so a picked contact with no row falls through to the
        // short-number case below.
        String phoneNumber = "";
        Uri uri = data.getData();
        Cursor cursor = getActivity().managedQuery(uri, null, null, null, null);
        if (cursor.moveToFirst()) {
            phoneNumber = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.NUMBER));
        }
        // Both slots start null. onActivityResult only checks the array length, which is always 2.
        String[] formedNumber = new String[2];
        if (phoneNumber != null) {
            // drop the international prefix, then split into the 3-digit prefix and the rest
            phoneNumber = phoneNumber.trim().replaceAll(" ", "");
            // Strips a fixed number of leading characters. For example, "+39 333 123 4567" becomes
            // "+393331234567" once spaces are removed, then "3331234567" once three characters are
            // dropped. A number starting with "00" loses four characters.
            if (phoneNumber.startsWith("+") && phoneNumber.length() >= 3) {
                phoneNumber = phoneNumber.substring(3, phoneNumber.length());
            } else if (phoneNumber.startsWith("00") && phoneNumber.length() >= 4) {
                phoneNumber = phoneNumber.substring(4, phoneNumber.length());
            }
            // Splits "3331234567" into "333" and "1234567". With fewer than three characters left
            // (no number row, or a short number) both slots stay null, as for a null value.
            if (phoneNumber.length() >= 3) {
                formedNumber[0] = phoneNumber.substring(0, 3);
                formedNumber[1] = phoneNumber.substring(3, phoneNumber.length());
            }
        }
        return formedNumber;
    }

    public void setBypassBackCheck(boolean bypassBackCheck) {
        mBypassBackCheck = bypassBackCheck;
    }

    @Override
    public String getTagText() {
        return null;
    }

    @Override
    public void showHomonymousDialogFragment(DettaglioContattoResponse contatto) {
        ((RubricaActivity)getActivity()).showHomonymousFragment(contatto, this);
    }

    @Override
    public void onOverwriteButtonPressed(DettaglioContattoResponse contatto) {
        mMode = MODE_UPDATE;
        RubricaHomonymousFragment homonymousFragment = (RubricaHomonymousFragment) getActivity().getSupportFragmentManager().findFragmentByTag(RubricaHomonymousFragment.class.getSimpleName());
        if (homonymousFragment != null) {
            mRawData = contatto;
            // The view model is given the chosen contact, which mRawData now also holds.
            mViewModel.updateData(contatto);
            clearFragment();
            setupListContainer();
            mDeleteButton.setVisibility(View.VISIBLE);
            // When the chosen contact has no beneficiaries, phones or cards, empty rows are
            // seeded. The card seed also brings a bollo auto row through the fall-through, and
            // these seeds do not check cartaContoOnly.
            if (Utils.isEmpty(mRawData.getDettagliModificabili().getBeneficiari()) && Utils.isEmpty(mRawData.getDettagliModificabili().getTelefoni()) && Utils.isEmpty(mRawData.getDettagliModificabili().getCarte())) {
                addDetail(0, false, false, "");
                addDetail(1, false, false, "");
                addDetail(2, false, false, "");
            }
            homonymousFragment.onBackPressed();
        }
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mScroller.scrollTo(0, 0);
            }
        }, 100);
    }

    @Override
    public void showTooltip(View anchor, View customView, int preferredColorId) {
        tooltipContainer.hideTooltips();
        int offset = 15;

        int screenHeight = getScreenHeight(getContext());

        int[] location = new int[]{0, 0};
        anchor.getLocationOnScreen(location);
        int anchorHeight = location[1];

        // A tooltip anchored in the lower half of the screen opens above its anchor, otherwise
        // below. On a 2000 px screen, an anchor whose top is at 1200 gets Gravity.TOP.
        int preferredGravity = anchorHeight > (screenHeight / 2) ? Gravity.TOP : Gravity.BOTTOM;

        ToolTipContainer.ToolTipBuilder builder = new ToolTipContainer.ToolTipBuilder(getContext());

        builder.anchor = anchor;
        builder.gravity = preferredGravity;
        // The color resolved from preferredColorId is assigned to pointerSize, and the offset of
        // 15 to size.
        builder.pointerSize = ContextCompat.getColor(getContext(), preferredColorId);
        builder.size = offset;
        builder.target = customView;
        builder.animated = true;
        ToolTipContainer toolTipContainer = builder.build();
        tooltipContainer.addTooltip(toolTipContainer);
    }

    /**
     * Removes the main block and every row, and clears all four maps. Positions and insertion
     * indices therefore restart from zero when setupListContainer rebuilds.
     */
    private void clearFragment() {
        mContactListContainer.removeAllViews();
        mBankModelMap.clear();
        mPhoneModelMap.clear();
        mCardModelMap.clear();
        mDrateTiaModelMap.clear();
        mInErrorViewList.clear();
    }

    private void updateContactListFragment() {
        // The list refresh is posted to the handler. The bypass flag stays true until the refresh
        // calls back.
        RubricaListFragment rubricaListFragment = (RubricaListFragment) getActivity().getSupportFragmentManager().findFragmentByTag(RubricaListFragment.class.getSimpleName());
        if (rubricaListFragment != null) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    setBypassBackCheck(true);
                    rubricaListFragment.refresh(new Runnable() {
                        @Override
                        public void run() {
                            setBypassBackCheck(false);
                        }
                    });
                }
            });
        }
    }

    @Override
    public void manageErrorWrongCodeIdentitel(OtpDialogView dialog, Throwable throwable){
        getActivity().runOnUiThread(
                new SecurityErrorRunnable(this, dialog, throwable)
        );
    }

    @Override
    public void manageErrorWrongCodeActionsheet(OtpDialogView activeDialog, Throwable throwable) {
        mViewModel.manageWrongCodeError();
        showErrorMessageSecurity(activeDialog, ((ValidationException) throwable).message);
    }

    /**
     * Bridges dialog actions to the view model. The trailing parameter is ignored.
     */
    public void confirmIdentitelSw(SmsOtpDialog smsOtpDialog, Object ignored) {
        mViewModel.performIdentitel(smsOtpDialog);
    }

    public void confirmIdentitelHw(OtpActionSheetDialog dialog, Object ignored) {
        mViewModel.performIdentitel(dialog);
    }

    public void requestSmsCode(SmsOtpDialog firstDialog, Object ignored) {
        mViewModel.askForSMS(firstDialog, firstDialog.selectedNumber);
    }

    public void generateIdentitelCode(OtpActionSheetDialog dialog, String uncipheredPin, Object ignored) {
        mViewModel.generateIdentitel(dialog, uncipheredPin);
    }

    @Override
    public void showTwoDigitIdentitelPopup(String login, String user, int numeroCampi) {
        SmsOtpDialog smsDialog = new SmsOtpDialog(getActivity(), login, user, numeroCampi, 1, null);
        smsDialog.primaryHelper = value -> requestSmsCode(smsDialog, value);
    }

    @Override
    public void showVascoPopup(String pin, TipoAutenticazioneResponse vascoAuthType) {
        ModalitaAutenticazione modalita[] = dataManager.authTypeResponse.getModalitaAutenticazione();
        if (modalita[0].getStatoAuth().equals("ASSENTE") && modalita[1].getStatoAuth().equals("ATTIVO")) {
            Context context = getContext();
            Objects.requireNonNull(context);
            if (AuthFlowLauncher.isAppInstalled(context)) {
                apriIdentitel();
            } else {
                mostraActionSheetSw();
            }
        }
        if (modalita[0].getStatoAuth().equals("ATTIVO") && modalita[1].getStatoAuth().equals("ASSENTE")) {
            mostraActionSheetHw();
        }
        if ((!modalita[0].getStatoAuth().equals("ASSENTE")) && (!modalita[1].getStatoAuth().equals("ASSENTE"))) {
            if (modalita[1].getStatoAuth().equals("ATTIVO")) {
                Context context = getContext();
                Objects.requireNonNull(context);
                if (AuthFlowLauncher.isAppInstalled(context)) {
                    apriIdentitel();
                } else {
                    mostraPopupAppToApp(false);
                }
            } else {
                mostraActionSheetHw();
            }
        }
    }

    /**
     * Both sheets are shown through runOnUiThread, so they can be requested from any thread.
     */
    public void mostraActionSheetHw() {
        getActivity().runOnUiThread(this::showHardwareAuthSheet);
    }

    public void mostraActionSheetSw() {
        getActivity().runOnUiThread(this::showSoftwareAuthSheet);
    }

    public void mostraPopupAppToApp(boolean isModAuthValid) {
        // With a valid mode and [0] absent plus [1] active, the software sheet opens directly.
        // Otherwise a non-cancelable hardware-or-software choice is shown at once and stored as
        // the session's active dialog.
        if (isModAuthValid) {
            ModalitaAutenticazione modalita[] = dataManager.authTypeResponse.getModalitaAutenticazione();
            if ((modalita[0].getStatoAuth().equals("ASSENTE")) && (modalita[1].getStatoAuth().equals("ATTIVO")))
                mostraActionSheetSw();
            else {
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                builder.setMessage(R.string.titolo_popup_appToApp_sw_hw_2);
                builder.setNegativeButton(R.string.titolo_popup_appToApp_sw_hw_utilizza_hardware, new HwActionSheetDialogListener(this));
                builder.setPositiveButton(R.string.titolo_popup_appToApp_sw_hw_utilizza_software, new SwActionSheetListener(this));
                AlertDialog dialog = builder.create();
                dialog.setCancelable(false);
                dialog.show();
                UserSession.current.activeDialog = dialog;
            }
        } else {
            // The variant for a missing app uses different listeners and message, and its dialog
            // is posted to the handler instead of shown at once.
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            builder.setMessage(R.string.titolo_popup_appToApp_sw_hw_senzaIdentitel);
            builder.setNegativeButton(R.string.titolo_popup_appToApp_sw_hw_utilizza_hardware, new HwActionSheetListener(this));
            builder.setPositiveButton(R.string.titolo_popup_appToApp_sw_hw_utilizza_software, new SwActionSheetClickListener(this));
            mHandler.post(
                    () -> showAlertDialog(builder)
            );

        }
    }

    /**
     * Non-cancelable, so the user must pick a button. It is stored as the session's active dialog.
     */
    public void showAlertDialog(AlertDialog.Builder builder) {
        AlertDialog dialog = builder.create();
        dialog.setCancelable(false);
        dialog.show();
        UserSession.current.activeDialog = dialog;
    }

    private void apriIdentitel() {
        mViewModel.apriIdentitel(getActivity());
    }

    public void updateMassimaliFidati(MassimaliFidatiResponse massimaliFidatiResponse) {

    }

    public void showHardwareAuthSheet() {
        FragmentActivity activity = getActivity();
        dataManager.authTypeResponse.getModAuth().toString();
        AuthFlowLauncher.requiresVascoAuth(mViewModel);
        dataManager.authTypeResponse.getModalitaAutenticazione();
        HardwareOtpDialog dialog = new HardwareOtpDialog(activity);
        // On the hardware dialog, resend runs performVasco and clear runs generateVasco.
        dialog.resendListener = v -> mViewModel.performVasco(dialog);
        dialog.clearListener = v -> mViewModel.generateVasco(dialog);
        dialog.show();
    }

    public void showSoftwareAuthSheet() {
        FragmentActivity activity = getActivity();
        dataManager.authTypeResponse.getModAuth().toString();
        AuthFlowLauncher.requiresVascoAuth(mViewModel);
        dataManager.authTypeResponse.getModalitaAutenticazione();
        OtpDialog dialog = new OtpDialog(activity);
        // On the software dialog, confirm runs performVasco and cancel runs generateVasco. The
        // dialog is also stored as the session's transferState.
        dialog.onConfirm = v -> mViewModel.performVasco(dialog);
        dialog.onCancel = v -> mViewModel.generateVasco(dialog);
        dialog.show();
        UserSession.current.transferState = dialog;
    }


    /**
     * @param otpDialog:        Popup attualmente visualizzato
     * @param throwable         l'eccezione sollevata
     * @param progressDialogWrapper
     */
    @Override
    public void onCOntactInsertError(OtpDialogView otpDialog, Throwable throwable, FeatureView progressDialogWrapper) {
        // A ValidationException goes to the view model on the UI thread together with the open
        // dialog. Any other failure shows ShowErrorRunnable. Logging and hiding the progress
        // dialog and keyboard follow in both cases.
        if (throwable instanceof ValidationException) {
            progressDialogWrapper.getActivity().runOnUiThread(() -> mViewModel.manageException(otpDialog, throwable));
        } else {
            progressDialogWrapper.getActivity().runOnUiThread(new ShowErrorRunnable(this, progressDialogWrapper));
        }
        Logger.errorWithTrace("ERRORE", throwable, BPSSubscriber.class);
        hideProgressDialogThreadUI();
        hideKeyboard();
    }

    /**
     * @param otpDialog:        Popup attualmente visualizzato
     * @param throwable         l'eccezione sollevata
     * @param progressDialogWrapper
     */
    @Override
    public void onCOntactUpdateError(OtpDialogView otpDialog, Throwable throwable, FeatureView progressDialogWrapper) {
        // Same split as for insert errors, with ShowErrorAlternateRunnable for failures that are
        // not validation errors.
        if (throwable instanceof ValidationException) {
            progressDialogWrapper.getActivity().runOnUiThread(() -> mViewModel.manageException(otpDialog, throwable));
        } else {
            progressDialogWrapper.getActivity().runOnUiThread(new ShowErrorAlternateRunnable(this, progressDialogWrapper));
        }
        Logger.errorWithTrace("ERRORE", throwable, BPSSubscriber.class);
        hideProgressDialogThreadUI();
        hideKeyboard();
    }

    /**
     * @param otpDialog:        Popup attualmente visualizzato
     * @param throwable         l'eccezione sollevata
     * @param progressDialogWrapper
     */
    @Override
    public void onContactDeleteError(OtpDialogView otpDialog, Throwable throwable, FeatureView progressDialogWrapper) {
        // Same split again, with ShowErrorSecondRunnable for failures that are not validation
        // errors.
        if (throwable instanceof ValidationException) {
            progressDialogWrapper.getActivity().runOnUiThread(() -> mViewModel.manageException(otpDialog, throwable));
        } else {
            progressDialogWrapper.getActivity().runOnUiThread(new ShowErrorSecondRunnable(this, progressDialogWrapper));
        }
        Logger.errorWithTrace("ERRORE", throwable, BPSSubscriber.class);
        hideProgressDialogThreadUI();
        hideKeyboard();
    }

    @Override
    public void clearErrorMessageSecurity(OtpDialogView dialog) {
        dialog.clearErrors();
    }

    @Override
    public void showErrorMessageSecurity(OtpDialogView dialog, String description) {
        dialog.showErrorMessage(description);
    }

    @Override
    public void showPopupIdentitelStep2(OtpDialogView bpsAlertDialog) {
        // Only SMS dialogs move on. The next dialog is shown on the UI thread right away, and the
        // current one is dismissed 600 ms later.
        if (bpsAlertDialog instanceof SmsOtpDialog) {
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ((SmsOtpDialog) bpsAlertDialog).dismiss();
                }
            }, 600);
            getActivity().runOnUiThread(new ShowDialogRunnable(RubricaModifyDetailFragment.this, bpsAlertDialog));
        }
    }

    @Override
    public void showSingleDigitIdentitelPopup(String login, String user, TipoAutenticazioneResponse type) {
        // The single-digit popup is shown by ShowConfirmDialogRunnable on the UI thread.
        getActivity().runOnUiThread(new ShowConfirmDialogRunnable(this, user, login));
    }

    @Override
    public boolean isInInsertMode() {
        return mMode == MODE_INSERT;
    }
}
