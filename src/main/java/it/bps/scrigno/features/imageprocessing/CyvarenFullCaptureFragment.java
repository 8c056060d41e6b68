/*
 * Drives the camera capture and image review screen for a bill or document scan and hands the work
 * to CyvarenFullCaptureViewModel. It passes itself to the view model in setup and exposes public
 * show/hide methods. The order matters: onAttach binds it to CyvarenCaptureActivity2, onCreate
 * injects the view model, onCreateView reads the scan settings from the arguments, and
 * onViewCreated finds the views, wires the buttons and calls setup. Results leave through
 * closeActivity, which posts SetCaptureResult onto the activity's handler. The document settings
 * are static fields shared by all instances.
 */
package it.bps.scrigno.features.imageprocessing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import app.cyvaren.actions.SetCaptureResult;
import app.data.UserSession;
import app.di.DaggerAppComponent;
import app.di.ManagerModule;
import app.di.ViewModelModule;

import com.dynatrace.android.callback.Callback;
import com.cyvaren.kmc.ken.engines.data.Image;
import com.cyvaren.kmc.kui.uicontrols.ImageCaptureView;
import com.cyvaren.kmc.kui.uicontrols.ImgReviewEditCntrl;
import com.cyvaren.kmc.kut.utilities.error.KmcException;

import it.bps.scrigno.helpers.features.BaseDialogFragment;
import it.popso.SCRIGNOapp.R;

import javax.inject.Inject;

public class CyvarenFullCaptureFragment extends BaseDialogFragment {

    @Inject
    public UserSession dataManager;
    /**
     * Filled in onCreate, so it is still null in onAttach but set by the time onViewCreated calls
     * setup.
     */
    @Inject
    public CyvarenFullCaptureViewModel mViewModel;

    /**
     * Set in onAttach; getMainThreadHandler and setup rely on it being non-null.
     */
    public CyvarenCaptureActivity2 mActivity;

    public static final String KEY_TYPE_BOLLETTINO = "it.bps.scrigno.features.imageprocessing.KEY_INTENT_EXTRA_SCAN_TYPE_BOLLETTINO";
    private static final String KEY_LATO_DOCUMENTO = "it.bps.scrigno.features.imageprocessing.KEY_LATO_DOCUMENTO";
    private static final String KEY_IS_DOCUMENTO = "it.bps.scrigno.features.imageprocessing.KEY_IS_DOCUMENTO";
    private static final String KEY_IS_CARTACEA = "it.bps.scrigno.features.imageprocessing.KEY_IS_CARTACEA";

    private ImageCaptureView mImageCaptureView;
    private View mExitButton;
    private ImgReviewEditCntrl mImgReviewEditCntrl;
    private View mSendButton;
    private View mTakeAgainButton;
    private View mTakeImageView;
    private View mPreviewView;
    private ImageView mascheraBollettino;

    /**
     * Read only from the arguments in onCreateView; it is null if the key is absent or there are
     * no arguments.
     */
    private String typeBollettino;
    /**
     * These are static and set by newInstance. They are shared by every instance, are also
     * kept in the arguments Bundle, and are restored from it in onCreateView.
     */
    private static String latoDocumento = "";
    private static boolean isDocumento;
    private static boolean isCartacea;

    @Override
    public String getTagText() {
        return getClass().getSimpleName();
    }

    @Override
    public void willShow(boolean show) {
        // Not used in this case
    }

    /**
     * Work posted to this handler runs on the main thread, because the activity creates the
     * handler there.
     */
    public Handler getMainThreadHandler() {
       return mActivity.handler;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before onCreateView and onViewCreated, so mViewModel is ready when setup needs it;
        // ViewModelModule receives this fragment.
        DaggerAppComponent.builder()
                .applicationModule(new ViewModelModule(this))
                .managerModule(new ManagerModule())
                .build().inject(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mImgReviewEditCntrl = view.findViewById(R.id.cp_imageView);
        mImageCaptureView = view.findViewById(R.id.view_capture);

        mSendButton = view.findViewById(R.id.button_send);
        mTakeImageView = view.findViewById(R.id.view_take_image);

        mPreviewView = view.findViewById(R.id.view_review_image);

        mExitButton = view.findViewById(R.id.exit_button);
        mTakeAgainButton = view.findViewById(R.id.button_again);
        mascheraBollettino = view.findViewById(R.id.maschera_bollettino_nuova);

        // Assign the "send" button onClick listener
        mSendButton.setOnClickListener(v -> {
            // ENTER and EXIT bracket each click, and the finally block makes EXIT run even if the
            // handler throws.
            Callback.onClick_ENTER(v);
            try {
                onSendClick(v);
            } finally {
                Callback.onClick_EXIT();
            }
        });

        // Assign the "exit" button onClick listener
        mExitButton = view.findViewById(R.id.exit_button);
        mExitButton.setOnClickListener(v -> {
            Callback.onClick_ENTER(v);
            try {
                onExitClick(v);
            } finally {
                Callback.onClick_EXIT();
            }
        });

        // Assign the "take again" button onClick listener
        mTakeAgainButton = view.findViewById(R.id.button_again);
        mTakeAgainButton.setOnClickListener(v -> {
            Callback.onClick_ENTER(v);
            try {
                onTakeAgainClick(v);
            } finally {
                Callback.onClick_EXIT();
            }
        });

        setup();
    }

    /**
     * Initialize the View Model with the views references
     */
    private void setup() {
        // Called on first view creation and again after each take-again, handing the view model
        // the current views and the document settings held in the static fields.
        mViewModel.setup(mActivity, this, mImageCaptureView, isDocumento, latoDocumento, isCartacea);
    }

    // EVENTS FROM UI
    // ====================

    private void onSendClick(View v) {
        // Uses typeBollettino from this instance but takes the document flags from the static
        // fields.
        mViewModel.sendImage(typeBollettino, isDocumento, latoDocumento);
    }

    private void onExitClick(View v) {
        // RESULT_CANCELED with no data Intent marks the capture as abandoned.
        mViewModel.closeAll(Activity.RESULT_CANCELED, null);
    }

    private void onTakeAgainClick(View v) {
        // Ends the current review first, then calls setup again so the view model is handed the
        // capture view afresh.
        mViewModel.finishReview();
        setup();
    }

    // ====================

    // EVENTS FROM OTHER SOURCES
    // ====================

    @Override
    public boolean onBackPressed() {
        // The result is inverted before it is returned: when finishReview reports true, this
        // method returns false.
        boolean consumed = mViewModel.finishReview();
        // When user pressed back, we call finishReview.
        return !consumed;
    }

    // ====================

    /****************** Parent Activity interaction ************************/

    public void closeActivity(int resultCode, Intent data) {
        // May be called from any thread; SetCaptureResult runs later on the activity's main-thread
        // handler, not during this call.
        getMainThreadHandler().post(new SetCaptureResult(this, resultCode, data));
    }


    public void setImgReviewEditCntrlImage(Image image) throws KmcException {
        // The old image is cleared before the new one is set, and a KmcException from either call
        // reaches the caller.
        mImgReviewEditCntrl.clearImage();
        mImgReviewEditCntrl.setImage(image);
    }

    // STATE CHANGES
    // ====================

    public void showPreviewView(boolean show) {
        // GONE also removes the view from the layout, unlike INVISIBLE.
        mPreviewView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void showSendImageButton(boolean show) {
        mSendButton.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void showTakeImageView(boolean show) {
        mTakeImageView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    // ACCESSORS
    // ====================

    public boolean isPreviewViewVisible() {
        // A view left INVISIBLE counts as not visible here; only VISIBLE returns true.
        return mPreviewView.getVisibility() == View.VISIBLE;
    }

    // ====================

    // CLASS METHODS
    // ====================

    public static CyvarenFullCaptureFragment newInstance(String scanTypeBol, boolean isDocumento, String lato, boolean isCartacea) {
        CyvarenFullCaptureFragment res = new CyvarenFullCaptureFragment();
        // Setup Bundle
        Bundle args = new Bundle();

        // These values go into static fields and into args, together with the bollettino type.
        latoDocumento = lato;
        // The statics are overwritten on each call, so a second newInstance changes what an
        // earlier instance sees until its own onCreateView reads its arguments back.
        CyvarenFullCaptureFragment.isDocumento = isDocumento;
        CyvarenFullCaptureFragment.isCartacea = isCartacea;
        args.putString(KEY_TYPE_BOLLETTINO, scanTypeBol);
        args.putString(KEY_LATO_DOCUMENTO, lato);
        args.putBoolean(KEY_IS_DOCUMENTO, isDocumento);
        args.putBoolean(KEY_IS_CARTACEA, isCartacea);

        res.setArguments(args);
        return res;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        Bundle bundle = getArguments();
        // Without arguments the static fields keep whatever the last newInstance call stored, and
        // typeBollettino stays null.
        if (bundle != null){
            typeBollettino = bundle.getString(KEY_TYPE_BOLLETTINO);
            // getString returns null if the key is absent, which overwrites the static "" default;
            // a Bundle built by newInstance always has the key.
            latoDocumento = bundle.getString(KEY_LATO_DOCUMENTO);
            isDocumento = bundle.getBoolean(KEY_IS_DOCUMENTO);
            isCartacea = bundle.getBoolean(KEY_IS_CARTACEA);}

        return inflater.inflate(R.layout.fragment_cyvaren_full_capture, container, false);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Any host other than CyvarenCaptureActivity2 is rejected with IllegalArgumentException.
        if (context instanceof CyvarenCaptureActivity2) {
            // onAttach runs before onCreate, so mActivity is set before injection and before
            // setup.
            mActivity = (CyvarenCaptureActivity2) context;
        } else {
            throw new IllegalArgumentException("Parent activty must be a CyvarenCaptureActivity instance!");
        }
    }

    @Override
    public void onLowMemory() {
        // Called by Activity LifeCycle.
        // We simply notify the ViewModel.
        mViewModel.manageOnLowMemory();
        super.onLowMemory();
    }

    @Override
    public void onDestroy() {
        // Called by Activity LifeCycle.
        // We simply notify the ViewModel.
        mViewModel.manageOnLowMemory();
        // The view model's manageOnLowMemory runs before super here, the same call onLowMemory
        // makes.
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    // ====================

    public void showMacheraBollettino(boolean flag) {
        // mascheraBollettino is assigned in onViewCreated; calling this before then throws
        // NullPointerException.
        mascheraBollettino.setVisibility((flag) ? View.VISIBLE : View.GONE);
    }
}
