/*
 * Runs one camera capture of a document or a full scan, processes the picture and hands the result
 * back to the calling activity. setup stores the activity, fragment and view, builds an
 * ImageProcessor and a DocumentCaptureExperience with a guide overlay and instruction messages,
 * then starts taking a picture. The captured image goes through mImageCapturedListener to
 * processImage, which picks a processing profile from the two flags; imageOut receives the
 * processed image and shows it for review. The public sendImage then posts it as Base64 PNG to the
 * scan service or stores it in the UserSession, and closeAll returns the result and frees bitmaps.
 * setup must run before the capture, review and send methods, which use the fragment, context and
 * processor it stores.
 */
package it.bps.scrigno.features.imageprocessing;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.Base64;
import android.view.Display;
import android.widget.ImageView;
import android.widget.Toast;

import com.cyvaren.kmc.ken.engines.ImageProcessor;
import com.cyvaren.kmc.ken.engines.data.Image;
import com.cyvaren.kmc.ken.engines.processing.ImageProcessorConfiguration;
import com.cyvaren.kmc.kui.uicontrols.ImageCaptureView;
import com.cyvaren.kmc.kui.uicontrols.ImageCapturedEvent;
import com.cyvaren.kmc.kui.uicontrols.ImageCapturedListener;
import com.cyvaren.kmc.kui.uicontrols.captureanimations.CaptureMessage;
import com.cyvaren.kmc.kui.uicontrols.captureanimations.DocumentCaptureExperience;
import com.cyvaren.kmc.kui.uicontrols.captureanimations.DocumentCaptureExperienceCriteriaHolder;
import com.cyvaren.kmc.kut.utilities.error.KmcException;

import app.core.beneficiario.detail.ValidationException;
import app.data.UserSession;
import app.image.ImageExporter;

import it.bps.scrigno.entities.symerix.ScansioneSymerixRequest;
import it.bps.scrigno.entities.symerix.ScansioneFullCyvarenResponse;
import it.bps.scrigno.helpers.features.BPSSubscriber;
import it.bps.scrigno.services.symerix.SymerixManager;
import it.popso.SCRIGNOapp.R;

import javax.inject.Inject;

/**
 * Registered as the ImageProcessor's output listener in processImage, so imageOut is the second
 * half of the processing started there.
 */
public class CyvarenFullCaptureViewModel implements ImageProcessor.ImageOutListener {

	/**
	 * Set by field injection after the constructor has run, as the generated factory shows, so it
	 * is null inside the constructor; saveFronte and saveRetro write the encoded image into it.
	 */
	@Inject
	public UserSession dataManager;

	private CyvarenFullCaptureFragment mFragment;
	private Activity mContext;
	private ImageCaptureView mImageCaptureView;
	// Capture Experience
	private DocumentCaptureExperience mExperience;
	// The ImageProcessor object performs the image processing.
	private ImageProcessor mImageProcessor;
	/**
	 * Raw camera image set by the capture listener and read by processImage; its bitmap is
	 * recycled in imageOut once the processed result exists, and also by clear.
	 */
	private Image mUnprocessedImage;
	/**
	 * Processor output set in imageOut; sendImage reads it and clear recycles its bitmap.
	 */
	private Image mProcessedImage;

	private final SymerixManager mSymerixManager;

	private static final String ERRORWRONGCODE = "SEC306";

	/**
	 * Set by setup; false selects the full-scan path (full_scan_tip text, the maschera overlay and
	 * the first processing profile), true selects the document path.
	 */
	private boolean acquisizioneDocumento;

	/**
	 * Read only when acquisizioneDocumento is true: it chooses between the doc_carta and
	 * doc_elettronico overlays and between the two document processing profiles.
	 */
	private boolean acquisizioneDocumentoCartaceo;

	/**
	 * Handles one capture per experience: it detaches itself and destroys the experience before
	 * touching the image, so no further capture reaches it until setup builds a new experience.
	 */
	private final ImageCapturedListener mImageCapturedListener = new ImageCapturedListener() {

		@Override
		public void onImageCaptured(final ImageCapturedEvent event) {


			mExperience.stopCapture();
			mExperience.removeOnImageCapturedListener(mImageCapturedListener);
			mExperience.destroy();
			mUnprocessedImage = event.getImage();
			mFragment.showPreviewView(true);
			mFragment.showTakeImageView(false);
			mFragment.showMacheraBollettino(false);
			// Processing uses the flags stored by setup; the result arrives later in imageOut.
			processImage();
		}
	};

	/** Creates a new {@link CyvarenFullCaptureViewModel} instance. */
	@Inject
	public CyvarenFullCaptureViewModel(SymerixManager mSymerixManager) {
		this.mSymerixManager = mSymerixManager;
	}

	/**
	 * Close the current content section and notify the parent activity.
	 * @param resultCode the result code of the operation.
	 * @param data the intent to send in response.
	 */
	public void closeAll(final int resultCode, final Intent data) {

		// Set the result for the activity to return as a response to the caller
		// then close us
		mFragment.closeActivity(resultCode, data);
		// Bitmaps and the capture experience are released only after the result Intent has been
		// handed to the fragment.
		clear();

		System.gc();
	}

	/**
	 * Handle the back key action.
	 *
	 * @return true if the key press has been handled here, false otherwise and the default should be used.
	 */
	public boolean finishReview () {
		// Returning false leaves the back key to the default handling when no preview is shown,
		// for example while the camera is still capturing.
		if (!mFragment.isPreviewViewVisible())
			return false;

		mFragment.showPreviewView(false);
		mFragment.showTakeImageView(true);

		// Recycles both images and destroys the capture experience; the review control is then
		// emptied so it holds no image.
		clear();
		try {
			mFragment.setImgReviewEditCntrlImage(null);
		} catch (KmcException e) {
			// A failure here is only logged; the key is still reported as handled.
			e.printStackTrace();
		}


		return true;
	}

	/**
	 * Releases in a fixed order: processor, then both bitmaps, then the capture experience. Each
	 * step is skipped when its object is null, so manageOnLowMemory may call this before setup.
	 */
	private void clear() {
		if (mImageProcessor != null) {
			mImageProcessor.doCleanup();
		}

		cleanupImageObj(mProcessedImage);
		cleanupImageObj(mUnprocessedImage);

		if (mExperience != null) {
			mExperience.stopCapture();

			try {
				// Failures are caught and logged, so a failing destroy does not propagate out of
				// closeAll, finishReview or manageOnLowMemory.
				mExperience.destroy();
			} catch (final Exception e) {
				e.printStackTrace();
			}

		}
	}

	/**
	 * Only the Bitmap inside the Image is recycled; the field that passed the Image in keeps its
	 * reference.
	 */
	private void cleanupImageObj(final Image imageObj) {
		if (imageObj != null) {
			final Bitmap b = imageObj.getImageBitmap();

			if (b != null) {
				b.recycle();
				System.gc();
			}
		}
	}

	/**
	 * Implementation of ImageOutListener. When the image processor finishes processing the image, this listener receives
	 * the image and assigns it to the Review/Edit control for the user to review and edit the image if appropriate.
	 *
	 * @param event -the image processing output event
	 */
	@Override
	public void imageOut(final ImageProcessor.ImageOutEvent event) {

		// The raw image is not needed once the processor has delivered its output.
		cleanupImageObj(mUnprocessedImage);

		mProcessedImage = event.getImage();

		// If the review control rejects the image, a toast is shown and the capture closes with
		// RESULT_FIRST_USER, carrying the error message in a ValidationException under the
		// full-scan result extra.
		try {
			mFragment.setImgReviewEditCntrlImage (mProcessedImage);
		} catch (KmcException e) {
			Toast.makeText(mContext, R.string.unable_to_proces_image, Toast.LENGTH_LONG).show();
			ValidationException validationException = new ValidationException(e.getLocalizedMessage());
			final Intent data = new Intent();
			data.putExtra("it.bps.scrigno.features.imageprocessing.INTENT_EXTRA_RESULT_DATA_FULL_SCAN", validationException);
			closeAll(Activity.RESULT_FIRST_USER, data);
		}
		// Dismisses the progress dialog opened in processImage, then offers the send button and
		// shows the preview.
		mFragment.hideProgressDialog();
		// Add the ability for the user to accept the returned image.
		mFragment.showSendImageButton(true);
		mFragment.showPreviewView(true);
	}

	/** See {@link android.app.Activity#onLowMemory()} */
	public void manageOnLowMemory() {
		clear();
	}

	/**
	 * Opens the progress dialog, subscribes this object to processor output and starts processing
	 * mUnprocessedImage; the result arrives in imageOut.
	 */
	private void processImage() {

		mFragment.showProgressDialog();

		mImageProcessor.addImageOutEventListener(this);

		try {

			ImageProcessorConfiguration processingConfiguration;
			// acquisizioneDocumento false picks the profile with DoBinarization and
			// DoScaleBWImageToDPI_300; true with cartaceo true picks DocDimSmall 4.33 /
			// DocDimLarge 5.91, and true with cartaceo false picks 2.16 / 3.38. The two document
			// profiles differ only in these dimensions.
			if (!acquisizioneDocumento) {
				processingConfiguration = new ImageProcessorConfiguration("_DoBackgroundSmoothing__DoCropCorrection__DoDespeck_10_Do90DegreeRotation_4_DocDimLarge_11.6142_DoSkewCorrectionAlt__DoBinarization__DoScaleBWImageToDPI_300_LoadInlineSetting_[EdgeCleanup.enable=0]_DoIlluminationCorrection_");
			} else if (acquisizioneDocumentoCartaceo) {
				processingConfiguration = new ImageProcessorConfiguration(
						"_DocDimSmall_4.33_DocDimLarge_5.91_DoSkewCorrectionPage_DoCropCorrection_Do_Edge_Cleanup_DoScaleCGImageToDPI_300_DoSharpen_3_DoIlluminationCorrection_");
			} else {
				processingConfiguration = new ImageProcessorConfiguration(
						"_DocDimSmall_2.16_DocDimLarge_3.38_DoSkewCorrectionPage_DoCropCorrection_Do_Edge_Cleanup_DoScaleCGImageToDPI_300_DoSharpen_3_DoIlluminationCorrection_");

			}

            /* Invoke the image processor and pass it the original image to be processed,
               and the criteria string, as a ImageProcessorConfiguration object */
			mImageProcessor.processImage(mUnprocessedImage, processingConfiguration);

		} catch (final KmcException e) {
			// Report the failure and close with an error result.
			Toast.makeText(mContext, R.string.unable_to_proces_image, Toast.LENGTH_LONG).show();
			// Same error result as imageOut uses: the message travels in a ValidationException
			// under the full-scan extra with RESULT_FIRST_USER.
			ValidationException validationException = new ValidationException(e.getLocalizedMessage());
			final Intent data = new Intent();
			data.putExtra("it.bps.scrigno.features.imageprocessing.INTENT_EXTRA_RESULT_DATA_FULL_SCAN", validationException);
			closeAll(Activity.RESULT_FIRST_USER, data);
		}
	}

	/**
	 * The image as Base64 PNG with NO_WRAP (one request value, no line breaks), or null when it can't
	 * be encoded: that was shown as a toast, and the capture closes as if the user went back.
	 */
	private String pngBase64(Image image) {
		byte[] png = ImageExporter.toPngBytes(mContext, image);
		// The activity close has already been requested here, so each caller must return at once
		// when it gets null.
		if (png == null) {
			closeAll(Activity.RESULT_CANCELED, new Intent());
			return null;
		}
		return Base64.encodeToString(png, Base64.NO_WRAP);
	}

	/**
	 * Send an image to the symerix scan service.
	 *
	 * @param imageIn -the image to send
	 */

	private void sendImage(final Image imageIn, final String imageType) {

		String imageBase64 = pngBase64(imageIn);
		if (imageBase64 == null) {
			return;
		}

		// The request carries the Base64 PNG text and the caller's imageType unchanged.
		ScansioneSymerixRequest scansioneRequest = new ScansioneSymerixRequest(imageBase64, imageType);

		// Both callbacks end the capture: an error is returned as a ValidationException with
		// RESULT_FIRST_USER, and a value is cast to ScansioneFullCyvarenResponse and returned with
		// RESULT_OK under the same extra key.
		mSymerixManager.sendImmagineBollettino(scansioneRequest)
				.subscribe(new BPSSubscriber(mFragment, true, true, true) {
					@Override
					public void onError(Throwable e) {
						super.onError(e);
						final Intent data = new Intent();
						ValidationException validationException = (ValidationException) e;
						data.putExtra("it.bps.scrigno.features.imageprocessing.INTENT_EXTRA_RESULT_DATA_FULL_SCAN", validationException);
						closeAll(Activity.RESULT_FIRST_USER, data);
					}

					@Override
					public void onNext(Object value) {

						ScansioneFullCyvarenResponse scansioneFullDto =(ScansioneFullCyvarenResponse)value;

						final Intent data = new Intent();
						data.putExtra("it.bps.scrigno.features.imageprocessing.INTENT_EXTRA_RESULT_DATA_FULL_SCAN", scansioneFullDto);
						closeAll(Activity.RESULT_OK, data);
					}
				});

	}

	/**
	 * Store the front side image as Base64 and close.
	 */
	public void saveFronte(final Image img) {

		String imageBase64 = pngBase64(img);
		if (imageBase64 == null) {
			return;
		}

		// The front side goes into currentSection and the close Intent is empty, so the caller
		// reads the image from the UserSession, not from the result.
		dataManager.currentSection = imageBase64;

		closeAll(Activity.RESULT_OK, new Intent());

	}

	public void saveRetro(final Image img) {

		String imageBase64 = pngBase64(img);
		if (imageBase64 == null) {
			return;
		}

		// The back side goes into pendingAuthCode; like saveFronte, it closes with RESULT_OK and
		// an empty Intent.
		dataManager.pendingAuthCode = imageBase64;

		closeAll(Activity.RESULT_OK, new Intent());

	}

	/**
	 * Builds a bar as wide as the screen and DEFAULT_HEIGHT tall, anchored to the bottom edge: on
	 * a 1080×1920 display with a 200 px dimension it sits at (0, 1720), 1080 wide and 200 high. In
	 * the document path only "fronte" and "retro" set a text; any other tipoDocumento leaves the
	 * message without one.
	 */
	private CaptureMessage buildCaptureInstrucionMessage(boolean acquisizioneDocumento, String tipoDocumento) {

		Display display = mContext.getWindowManager().getDefaultDisplay();
		Point size = new Point();
		display.getSize(size);

		int MESSAGE_WIDTH = size.x;
		int MESSAGE_HEIGHT = size.y;
		int DEFAULT_HEIGHT = (int) mContext.getResources().getDimension(R.dimen.cyvaren_intro_message_background_height);
		int DEFAULT_Y_POS = MESSAGE_HEIGHT - DEFAULT_HEIGHT;
		int DEFAULT_X_POS = 0;

		final CaptureMessage captureInstructionMessage = new CaptureMessage();

		if (acquisizioneDocumento) {
			if (tipoDocumento.equals("fronte")) {
				captureInstructionMessage.setMessage(mContext.getString(R.string.documenti_identita_cyvaren_capture_fronte));
			}
			if (tipoDocumento.equals("retro")) {
				captureInstructionMessage.setMessage(mContext.getString(R.string.documenti_identita_cyvaren_capture_retro));
			}

		} else {
			captureInstructionMessage.setMessage(mContext.getString(R.string.full_scan_tip));
		}

		captureInstructionMessage.setPosX(DEFAULT_X_POS);
		captureInstructionMessage.setPosY(DEFAULT_Y_POS);
		captureInstructionMessage.setBackground(
				mContext.getResources().getDrawable(R.drawable.shape_semi_transparent_rectangle_cyvaren));
		captureInstructionMessage.setWidth(MESSAGE_WIDTH);
		captureInstructionMessage.setHeight(DEFAULT_HEIGHT);
		captureInstructionMessage.setTextColor(Color.WHITE);
		captureInstructionMessage.setTypeface(Typeface.DEFAULT_BOLD);
		return captureInstructionMessage;
	}

	/**
	 * Gives a guidance message its text, the shared semi-transparent background, white text and a
	 * single icon decoded from imageId.
	 */
	private void configureCaptureMessage(CaptureMessage guideCaptureMessage, int messageId, int imageId) {
		guideCaptureMessage.setMessage(mContext.getString(messageId));
		guideCaptureMessage.setBackground(
				mContext.getResources().getDrawable(R.drawable.shape_semi_transparent_rectangle_cyvaren));
		guideCaptureMessage.setTextColor(Color.WHITE);
		final Bitmap guideCaptureImage = BitmapFactory
				.decodeResource(mContext.getResources(), imageId);
		guideCaptureMessage.setMessageIcons(new Bitmap[]{guideCaptureImage});
	}

	/**
	 * The processor, flags, view, fragment and context are stored before any resource lookup, and
	 * the capture listener is registered before takePicture starts the capture.
	 */
	public void setup(final Activity context, final CyvarenFullCaptureFragment fragment, final ImageCaptureView imageCaptureView, boolean isAcquisizioneDocumento, String tipoDocumento, boolean isAcquisizioneDocumentoCartaceo) {

		mImageProcessor = new ImageProcessor();
		this.acquisizioneDocumento = isAcquisizioneDocumento;
		this.acquisizioneDocumentoCartaceo = isAcquisizioneDocumentoCartaceo;
		mImageCaptureView = imageCaptureView;
		mFragment = fragment;
		mContext = context;

		float density = mContext.getResources().getDisplayMetrics().density;
		ImageView v = new ImageView(mContext);
		Rect mExclusionRect = null;
		// The exclusion rectangle becomes the overlay's padding: 100/100/100/180 px for documents,
		// 100 px left and right only for the full scan. A document whose tipoDocumento is neither
		// "fronte" nor "retro" gets no overlay image.
		if (isAcquisizioneDocumento) {
			mExclusionRect = new Rect(100, 100, 100, 180);
			if (tipoDocumento.equals("fronte") && isAcquisizioneDocumentoCartaceo) {
				v.setImageResource(R.drawable.doc_carta_fronte);
			} else if (tipoDocumento.equals("retro") && isAcquisizioneDocumentoCartaceo) {
				v.setImageResource(R.drawable.doc_carta_retro);
			} else if (tipoDocumento.equals("fronte") && !isAcquisizioneDocumentoCartaceo) {
				v.setImageResource(R.drawable.doc_elettronico_fronte);
			} else if (tipoDocumento.equals("retro") && !isAcquisizioneDocumentoCartaceo) {
				v.setImageResource(R.drawable.doc_elettronico_retro);
			}

		} else {
			mExclusionRect = new Rect(100, 0, 100, 0);
			v.setImageResource(R.drawable.maschera_bollettino_contornata);
		}


		DocumentCaptureExperienceCriteriaHolder settings = new DocumentCaptureExperienceCriteriaHolder();

		// The same target aspect ratio is used for symerix and for documents.
		settings.getDetectionSettings().setTargetFrameAspectRatio(2.9);

		mExperience = new DocumentCaptureExperience(mImageCaptureView, settings);
		// The guidance frame, steady frame and outer viewfinder are all transparent, so the
		// overlay image added below is the only visible frame.
		mExperience.setGuidanceFrameColor(mContext.getResources().getColor(android.R.color.transparent));

		mExperience.setSteadyGuidanceFrameColor(mContext.getResources().getColor(android.R.color.transparent));

		mExperience.setOuterViewFinderColor(mContext.
				getResources().getColor(android.R.color.transparent));

		mExperience.setUserInstructionMessage(buildCaptureInstrucionMessage(isAcquisizioneDocumento, tipoDocumento));
		// Each message is fetched from the experience, restyled by configureCaptureMessage and set
		// back.
		CaptureMessage holdParallelMessage = mExperience.getHoldParallelMessage();
		configureCaptureMessage(holdParallelMessage, R.string.hold_parallel_tip, R.drawable.inpiano_10);
		mExperience.setHoldParallelMessage(holdParallelMessage);
		CaptureMessage holdSteadyMessage = mExperience.getHoldSteadyMessage();
		configureCaptureMessage(holdSteadyMessage, R.string.dont_move_tip, R.drawable.ferma_10);
		mExperience.setHoldSteadyMessage(holdSteadyMessage);
		CaptureMessage rotateMessage = mExperience.getRotateMessage();
		configureCaptureMessage(rotateMessage, R.string.rotate_tip, R.drawable.ruota_10);
		mExperience.setRotateMessage(rotateMessage);
		CaptureMessage centerMessage = mExperience.getCenterMessage();
		configureCaptureMessage(centerMessage, !isAcquisizioneDocumento ? R.string.center_tip : R.string.center_tip_documento, R.drawable.centra_10);
		mExperience.setCenterMessage(centerMessage);
		CaptureMessage zoomInMessage = mExperience.getZoomInMessage();
		configureCaptureMessage(zoomInMessage, !isAcquisizioneDocumento ? R.string.zoom_in_tip : R.string.zoom_in_tip_documento, R.drawable.avvicinati_10);
		mExperience.setZoomInMessage(zoomInMessage);

		// Both branches configure the zoom-out message with the same icon; only the text resource
		// differs between full scan and document.
		if (!isAcquisizioneDocumento) {
			CaptureMessage zoomOutMessage = mExperience.getZoomOutMessage();
			configureCaptureMessage(zoomOutMessage, R.string.zoom_out_tip, R.drawable.allontanati_10);
			mExperience.setZoomOutMessage(zoomOutMessage);
		} else {
			CaptureMessage zoomOutMessage = mExperience.getZoomOutMessage();
			configureCaptureMessage(zoomOutMessage, R.string.zoom_out_tip_documento, R.drawable.allontanati_10);
			mExperience.setZoomOutMessage(zoomOutMessage);
		}
		CaptureMessage capturedMesssage = mExperience.getCapturedMessage();
		configureCaptureMessage(capturedMesssage, R.string.done_tip, R.drawable.fatto_10);
		mExperience.setCapturedMessage(capturedMesssage);

		// Overlay the guide image on the camera view
		v.setPadding(mExclusionRect.left, mExclusionRect.top, mExclusionRect.right, mExclusionRect.bottom);
		// Added as the last child of the capture view's ViewGroup, so it draws above the children
		// already there.
		this.mImageCaptureView.getViewGroup().addView(v);

		// Register the onImageCapturedListener listener
		mExperience.addOnImageCapturedListener(mImageCapturedListener);

		mExperience.takePicture();
	}

	/**
	 * notesOnly false posts the processed image to the scan service with imageType; true stores it
	 * in the session, "fronte" through saveFronte and any other value through saveRetro. Every
	 * branch reads mProcessedImage, so imageOut must have run first.
	 */
	public void sendImage(String imageType, boolean notesOnly, String tipoDocumento) {
		if (!notesOnly) {
			sendImage(mProcessedImage, imageType);
		} else {
			if (tipoDocumento.equals("fronte")) {
				saveFronte(mProcessedImage);
			} else {
				saveRetro(mProcessedImage);
			}
		}
	}

}
