/*
 * Runs a barcode scanning session on a camera capture view and turns the decoded value into an
 * activity result. setup stores the activity, fragment and view, configures the view and starts
 * reading. The view then calls the found-listener, which frees the captured image, vibrates and
 * hands a result intent to closeAll. closeAll detaches the listener and drops the view before
 * asking the fragment to close the activity, so setup must run before any scan, and closeAll ends
 * the session.
 */
package it.bps.scrigno.features.imageprocessing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;

import com.cyvaren.kmc.ken.engines.data.Image;
import com.cyvaren.kmc.kui.uicontrols.BarCodeCaptureView;
import com.cyvaren.kmc.kui.uicontrols.BarCodeFoundEvent;
import com.cyvaren.kmc.kui.uicontrols.BarCodeFoundListener;
import com.cyvaren.kmc.kui.uicontrols.LevelnessEvent;
import com.cyvaren.kmc.kui.uicontrols.LevelnessListener;
import com.cyvaren.kmc.kui.uicontrols.PreviewCallbackListener;
import com.cyvaren.kmc.kui.uicontrols.PreviewFrameEvent;
import com.cyvaren.kmc.kui.uicontrols.StabilityDelayEvent;
import com.cyvaren.kmc.kui.uicontrols.StabilityDelayListener;
import com.cyvaren.kmc.kui.uicontrols.data.GuidingLine;
import com.cyvaren.kmc.kui.uicontrols.data.SearchDirection;
import com.cyvaren.kmc.kui.uicontrols.data.Symbology;
import com.cyvaren.kmc.kut.utilities.error.KmcException;

import it.bps.scrigno.helpers.utils.Utils;
import it.popso.SCRIGNOapp.R;

import javax.inject.Inject;

import app.core.beneficiario.detail.ValidationException;

public class CyvarenQrCodeCaptureViewModel
{
	private static final String ERRORWRONGCODE = "SEC306";

	private CyvarenQrCodeCaptureFragment mFragment;

	private BarCodeCaptureView mBarcodeCaptureView;

	/**
	 * Used for the vibrator service and for the error message string, so setup must have set it
	 * before a code is found.
	 */
	private Activity mContext;

	@Inject
	public CyvarenQrCodeCaptureViewModel() { }

	// *** Callback ********************************************************************************
	private final BarCodeFoundListener mBarcodeCapturedListener = new BarCodeFoundListener()
	{
		@Override
		public void barCodeFound(BarCodeFoundEvent event)
		{
			if (event.getBarCode() != null)
				event.getBarCode().getValue();

			// The image is released before the result is built; only the decoded text goes into
			// the result.
			if (event.getImage() != null)
				cleanupImageObj(event.getImage());

			vibrate();

			Intent intentResponse = null;

			// Recupero il codice eventualmente scansionato dalla fotocamera
			if (event.getBarCode() != null && Utils.isNotEmpty(event.getBarCode().getValue()) )
			{
				// A non-empty value is returned as a String extra with RESULT_OK.
				intentResponse = new Intent();
				intentResponse.putExtra("it.bps.scrigno.features.imageprocessing.INTENT_EXTRA_RESULT_DATA_QRCODE_SCAN", event.getBarCode().getValue());
				closeAll(Activity.RESULT_OK, intentResponse);
			}
			else // se il codice è vuoto
			{
				// A missing or empty code goes back under the same extra key as a
				// ValidationException with RESULT_FIRST_USER, so callers tell the two cases apart
				// by result code, not by key.
				ValidationException exception = new ValidationException(mContext.getString(R.string.qr_image_error));

				intentResponse = new Intent();
				intentResponse.putExtra("it.bps.scrigno.features.imageprocessing.INTENT_EXTRA_RESULT_DATA_QRCODE_SCAN", exception);

				closeAll(Activity.RESULT_FIRST_USER, intentResponse);
			}
		}
	};

	// *** Private Methods *************************************************************************
	private void cleanupImageObj(Image scannedImage)
	{
		// The buffers are cleared only when a bitmap is present; a KmcException from clearing the
		// file buffer is printed and swallowed, so the scan result is still delivered.
		if (scannedImage != null)
		{
			if (scannedImage.getImageBitmap() != null)
			{
				scannedImage.imageClearBitmap();
				try
				{
					scannedImage.imageClearFileBuffer();
				}
				catch (KmcException e)
				{
					e.printStackTrace();
				}
			}
		}
	}

	private void clear()
	{
		deinitPreview();
	}

	private void deinitPreview()
	{
		// The listener is removed before the reference is dropped, so the view no longer holds it
		// once the session ends.
		if (mBarcodeCaptureView != null)
			mBarcodeCaptureView.removeBarCodeFoundEventListener(this.mBarcodeCapturedListener);

		mBarcodeCaptureView = null;
	}

	private void vibrate()
    {
        Vibrator vibrator = (Vibrator)mContext.getSystemService(Context.VIBRATOR_SERVICE);

        // On API 26 (O) and later a 500 ms one-shot effect at default amplitude is used; older
        // releases fall back to the plain 500 ms vibrate call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            vibrator.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE));
        else
            vibrator.vibrate(500);
    }

	// *** Public Ui Methods *********************************************************************
	public void closeAll(int activityResult, Intent intent)
	{
		// clear runs first so the capture view is released before the activity starts closing.
		clear();

		mFragment.closeActivity(activityResult, intent);
	}

	// *** Public Methods **************************************************************************
	public void setup(Activity context, CyvarenQrCodeCaptureFragment fragment, BarCodeCaptureView barcodeCaptureView)
	{
		this.mContext = context;
		this.mFragment = fragment;
		this.mBarcodeCaptureView = barcodeCaptureView;

		// Turns the guiding line off, accepts every symbology and searches only horizontally.
		mBarcodeCaptureView.setGuidingLine(GuidingLine.OFF);
		mBarcodeCaptureView.setSymbologies(Symbology.values());
		mBarcodeCaptureView.setSearchDirection(new SearchDirection[]{SearchDirection.HORIZONTAL});
		mBarcodeCaptureView.addBarCodeFoundEventListener(mBarcodeCapturedListener);
		mBarcodeCaptureView.addLevelnessListener(new LevelnessListener()
		{
			@Override
			public void onLevelness(LevelnessEvent levelnessEvent)
			{
			}
		});
		mBarcodeCaptureView.addPreviewCallbackListener(new PreviewCallbackListener()
		{
			@Override
			public void onPreviewFrame(PreviewFrameEvent previewFrameEvent)
			{
			}
		});
		mBarcodeCaptureView.addStabilityDelayListener(new StabilityDelayListener()
		{
			@Override
			public void onStabilityDelay(StabilityDelayEvent stabilityDelayEvent)
			{
			}
		});
		// Reading starts only after the listeners are registered.
		mBarcodeCaptureView.readBarcode();
	}

	private BarCodeFoundListener mBarCodeFoundListener = new BarCodeFoundListener()
	{
		@Override
		public void barCodeFound(BarCodeFoundEvent event)
		{
		}
	};
}
