/*
 * Receives a link whose data URI carries a one-time code, hands the code to IdentitelService and
 * closes without showing UI. Every lifecycle override reports to the monitoring Callback before
 * calling super.
 */
package it.bps.scrigno.features.dispositive;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dynatrace.android.callback.Callback;

import it.bps.scrigno.helpers.service.IdentitelService;

public class OTPHandlerActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        Callback.onCreate(this);
        super.onCreate(savedInstanceState);
        // Without intent data no service starts and finish() is not called, so the activity stays
        // open.
        if (getIntent() != null && getIntent().getData() != null) {
            Intent serviceIntent = new Intent(this, IdentitelService.class);
            // The URI's otp query parameter becomes the codiceSms extra; if the parameter is
            // absent, getQueryParameter gives null and that null is passed on.
            serviceIntent.putExtra("codiceSms", getIntent().getData().getQueryParameter("otp"));
            startService(serviceIntent);
            finish();
        }
    }

    @Override
    public void onDestroy() {
        Callback.onDestroy(this);
        super.onDestroy();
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
