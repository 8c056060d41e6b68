/*
 * Full-screen barcode scanning screen built on zxing-android-embedded's BarcodeView. onCreate
 * reads the decode formats, hints, camera id, prompt, title and character set from the launching
 * intent and configures the view. decodeSingle registers barcodeCallback for a single result. On a
 * result the activity marks the capture rectangle as selected, returns RESULT_OK with the text
 * under "SCAN_RESULT" and finishes after 600 ms. The camera preview follows resume and pause, and
 * each lifecycle override first reports to the Dynatrace Callback before calling super.
 */
package it.bps.scrigno.features.common;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;

import app.features.dispositiva.CaptureBackClickListener;

import com.dynatrace.android.callback.Callback;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.journeyapps.barcodescanner.BarcodeView;
import com.journeyapps.barcodescanner.camera.CameraSettings;

import it.popso.SCRIGNOapp.R;

import java.util.List;
import java.util.Map;
import java.util.Set;

import com.google.zxing.MultiFormatReader;
import com.google.zxing.ResultPoint;
import com.google.zxing.client.android.DecodeFormatManager;
import com.google.zxing.client.android.DecodeHintManager;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.DefaultDecoderFactory;

public class CaptureActivity extends Activity {

    /**
     * Has the same value, 0, as Activity.RESULT_CANCELED.
     */
    public static final int RESULT_NONE = 0;

    public View captureRectangleView;
    public BarcodeView barcodeView;
    public TextView statusText;
    public TextView titleText;
    public TextView backText;
    /**
     * Created while the activity is constructed, so delayed tasks run on the main thread.
     */
    public Handler handler = new Handler();

    public BarcodeCallback barcodeCallback = new BarcodeCallback() {
        @Override
        public void barcodeResult(BarcodeResult result) {
            captureRectangleView.setSelected(true);
            Intent intent = new Intent();
            intent.putExtra("SCAN_RESULT", result.getText());

            setResult(RESULT_OK, intent);

            // close the screen shortly after a successful scan
            handler.postDelayed(() -> finish(), 600);
        }

        @Override
        public void possibleResultPoints(List<ResultPoint> resultPoints) {
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Callback.onCreate(this);
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_capture);

        captureRectangleView = findViewById(R.id.capture_rectangle);
        // Starts unselected; barcodeResult switches it to the selected state.
        captureRectangleView.setSelected(false);

        barcodeView = (BarcodeView) findViewById(R.id.barcode_scanner);
        // decode a single barcode and report it to the callback
        barcodeView.decodeSingle(barcodeCallback);
        statusText = (TextView) findViewById(R.id.status_text);
        titleText = (TextView) findViewById(R.id.title_text);

        backText = (TextView) findViewById(R.id.back_text);
        // The back label's click is handled by CaptureBackClickListener, which receives this
        // activity.
        backText.setOnClickListener(new CaptureBackClickListener(this));


        Intent intent = getIntent();
        Set<BarcodeFormat> formats = DecodeFormatManager.parseDecodeFormats(intent);


        Map<DecodeHintType, Object> hints = DecodeHintManager.parseDecodeHints(intent);

        // Custom camera settings
        {

            CameraSettings cameraSettings = new CameraSettings();

            // The camera id is applied only when the extra is present and not negative. For
            // example, 1 selects camera 1, while -1 or a missing extra keeps the default camera.
            if (intent.hasExtra("SCAN_CAMERA_ID")) {
                int cameraId = intent.getIntExtra("SCAN_CAMERA_ID", -1);
                if (cameraId >= 0) {
                    cameraSettings.setRequestedCameraId(cameraId);
                }
            }

            { // Text Instructions
                String prompt = intent.getStringExtra("PROMPT_MESSAGE");
                // The prompt and title replace the layout text only when the extra is non-null and
                // the view was found.
                if (prompt != null) {
                    if (statusText != null) {
                        statusText.setText(prompt);
                    }
                }
            } // Text Instructions


            { // Text Instructions
                String title = intent.getStringExtra("TITLE_MESSAGE");
                if (title != null) {
                    if (titleText != null) {
                        titleText.setText(title);
                    }
                }
            } // Text Instructions



            String characterSet = intent.getStringExtra("CHARACTER_SET");
            new MultiFormatReader().setHints(hints);

            barcodeView.setCameraSettings(cameraSettings);
            // The decoder factory combines the parsed formats and hints with the character set,
            // which is null when the intent has no CHARACTER_SET extra.
            barcodeView.setDecoderFactory(new DefaultDecoderFactory(formats, hints, characterSet, false));
        } // Custom camera settings

        // This is a static, process-wide AppCompat setting, not one limited to this activity.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    } //onCreate


    @Override
    public void onResume() {
        Callback.onResume(this);
        super.onResume();
        // Opens the camera preview each time the activity resumes; onPause releases it again with
        // barcodeView.pause.
        barcodeView.resume();
    }

    @Override
    public void onPause() {
        Callback.onPause(this);
        super.onPause();
        barcodeView.pause();
    }


    @Override
    public void onDestroy() {
        Callback.onDestroy(this);
        super.onDestroy();
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        Callback.onPostCreate(this);
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public void onPostResume() {
        Callback.onPostResume(this);
        super.onPostResume();
    }

    @Override
    public void onRestart() {
        Callback.onRestart(this);
        super.onRestart();
    }

    @Override
    public void onStart() {
        Callback.onStart(this);
        super.onStart();
    }

    @Override
    public void onStop() {
        Callback.onStop(this);
        super.onStop();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) { //Activity
        // The barcode view gets the key first; only if it returns false does the default Activity
        // handling run.
        return barcodeView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }
} //Activity
