package it.bps.scrigno.features.imageprocessing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.cyvaren.kmc.kui.uicontrols.BarCodeCaptureView;

import app.di.DaggerAppComponent;
import app.di.ManagerModule;
import app.di.ViewModelModule;

import it.bps.scrigno.helpers.features.BaseDialogFragment;
import it.popso.SCRIGNOapp.R;

import javax.inject.Inject;

/**
 * QR Code / DataMatrix Code scanner.
 */
public class CyvarenQrCodeCaptureFragment extends BaseDialogFragment {

    /**
     * Set in onAttach and null before that, so getMainThreadHandler and closeActivity must not run
     * earlier.
     */
    public CyvarenCaptureActivity2 mActivity;
    private BarCodeCaptureView mImageCaptureView;

    private View mExitButton;


    @Inject
    public CyvarenQrCodeCaptureViewModel mViewModel;

    public CyvarenQrCodeCaptureFragment() {
    }


    public Handler getMainThreadHandler() {
        return mActivity.handler;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The view model is created directly and set through the members injector, not taken from
        // the built component.
        DaggerAppComponent.Builder builder = DaggerAppComponent.builder();
        builder.viewModelModule = new ViewModelModule(CyvarenQrCodeCaptureFragment.this);
        builder.managerModule = new ManagerModule();
        builder.build();
        CyvarenQrCodeCaptureFragment_MembersInjector.injectMViewModel(this, new CyvarenQrCodeCaptureViewModel());
    }


    /**
     * Convenience helper to quickly build a new instance of this fragment.
     *
     * @return a new instance of {@link CyvarenQrCodeCaptureFragment}
     */


    public static CyvarenQrCodeCaptureFragment newInstance() {

        final CyvarenQrCodeCaptureFragment result = new CyvarenQrCodeCaptureFragment();
        final Bundle args = new Bundle();
        result.setArguments(args);

        return result;
    }

    /**
     * Requires onViewCreated to have looked up the capture view first.
     */
    private void setup() {
        mViewModel.setup(mActivity, this, mImageCaptureView);
    }


    /**
     * Close this section and notify the activity.
     *
     * @param result the result of the action.
     * @param data   the data to send back, if any.
     */
    public void closeActivity(final int result, final Intent data) {


        // Send the notification back to the main thread to shut down the content section activity
        getMainThreadHandler().post(new Runnable() {
            @Override
            public void run() {
                // Set the result for the activity to return as a response to the caller
                // then close us
                mActivity.setResult(result, data);
                mActivity.finish();
            }
        });
    }

    @Override
    public String getTagText() {
        return this.getClass().getSimpleName();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Any other host activity is rejected at attach time.
        if (!(context instanceof CyvarenCaptureActivity2)) {
            throw new IllegalArgumentException("Parent activty must be a CyvarenCaptureActivity instance!");
        }
        this.mActivity = (CyvarenCaptureActivity2) context;
    }

    @Override
    public boolean onBackPressed() {
        // Back is always reported as handled, so the default back handling never dismisses this
        // dialog.
        return true;
    }


    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_cyvaren_qr_code_capture, container, false);
    }


    @Override
    public void onViewCreated(final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mImageCaptureView = view.findViewById(R.id.view_capture);
        mExitButton = view.findViewById(R.id.exit_button);
        mExitButton = view.findViewById(R.id.exit_button);
        // Exit cancels with RESULT_CANCELED and no data.
        mExitButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(final View v) {
                mViewModel.closeAll(Activity.RESULT_CANCELED, null);
            }
        });
        // setup runs only after the capture view has been looked up.
        setup();
    }

    @Override
    public void willShow(boolean override) {

    }

}
