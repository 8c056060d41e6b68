/*
 * An entry screen with no view of its own: on creation it asks the base activity's navigator to
 * open login, passing false, and then finishes at once. Each lifecycle override reports to the
 * Dynatrace Callback before it calls the superclass, and the back key does nothing.
 */
package it.bps.scrigno.features.splash;

import android.os.Bundle;

import com.dynatrace.android.callback.Callback;

import it.bps.scrigno.helpers.features.BaseActivity;

public class SplashActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Callback.onCreate(this);
        super.onCreate(savedInstanceState);

        getNavigator().openLogin(this, false);
        // Finishing right after the navigation call takes this activity off the back stack, so
        // pressing back on the login screen does not come back here.
        finish();
    }

    @Override
    public void onBackPressed() { }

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
