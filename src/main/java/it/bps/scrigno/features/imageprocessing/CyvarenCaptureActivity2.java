/*
 * Opens a fullscreen, title-less capture screen and reads the scan settings from the Intent. It
 * then shows a progress dialog and posts a ShowCaptureFragment action on its own handler to run
 * 750 ms later. CyvarenFullCaptureFragment uses the same public handler to post its capture result
 * back.
 */
package it.bps.scrigno.features.imageprocessing;

import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;

import app.cyvaren.actions.ShowCaptureFragment;

import com.dynatrace.android.callback.Callback;

import it.bps.scrigno.helpers.features.BaseActivity;
import it.popso.SCRIGNOapp.R;

/**
 * Fullscreen host for the capture fragment. CyvarenFullCaptureFragment refuses to attach to any
 * other activity.
 */
public class CyvarenCaptureActivity2 extends BaseActivity {

    /**
     * Created together with the activity on the main thread, so runnables posted here, including
     * the fragment's capture result, run on the main thread.
     */
    public Handler handler = new Handler();
    /**
     * Stays "" and isCartacea stays false unless the Intent's "documento" extra is true.
     */
    public String latoDocumento = "";
    public boolean isCartacea;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Callback.onCreate(this);
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because requesting a window feature after content is
        // added throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_capture_cyvaren2);
        // Defaults to 0 when the extra is missing.
        int scanType = getIntent().getIntExtra("it.bps.scrigno.features.imageprocessing.KEY_INTENT_EXTRA_SCAN_TYPE", 0);
        boolean isDocumento = getIntent().getBooleanExtra("documento", false);

        if(isDocumento){
            // getStringExtra yields null when the extra is absent, which replaces the "" default.
            latoDocumento = getIntent().getStringExtra("latoDocumento");
            isCartacea= getIntent().getBooleanExtra("isCartacea",false);
        }
        String scanTypeBollettino = getIntent().getStringExtra("it.bps.scrigno.features.imageprocessing.KEY_INTENT_EXTRA_SCAN_TYPE_BOLLETTINO");

        // Show the progress dialog while the capture fragment is prepared
        showProgressDialog();

        // Delay the attach operation
        handler.postDelayed(new ShowCaptureFragment(this, scanType, scanTypeBollettino,isDocumento), 750);
    }

    @Override
    public void onDestroy(){
        Callback.onDestroy(this);
        super.onDestroy();
        // Clears the keep-screen-on window flag as the capture screen goes away.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public void onPause() {
        Callback.onPause(this);
        super.onPause();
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
    public void onResume() {
        Callback.onResume(this);
        super.onResume();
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
}
