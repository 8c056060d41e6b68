/*
 * Each lifecycle override calls the matching Callback hook first and then the superclass. Only
 * onCreate, onResume, onPause and onDestroy also touch AndroidApplication.currentActivity, a field
 * that other activities write as well.
 */
package it.bps.scrigno.helpers.features;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.dynatrace.android.callback.Callback;

import it.bps.scrigno.helpers.application.AndroidApplication;

/**
 * Base activity that keeps the application's currentActivity pointing at itself from creation or
 * resume until it pauses or is destroyed.
 */
public class AppReferenceActivity extends AppCompatActivity {

    /**
     * Set in onCreate from the application context and null before then, so clearReferences and
     * onResume depend on onCreate having run first.
     */
    public AndroidApplication mAndroidApplication;

    private void clearReferences() {
        // Clears the slot only while it still holds this instance. If another activity has already
        // resumed and written itself there, equals fails and that newer reference is kept.
        if (this.equals(mAndroidApplication.currentActivity)) {
            mAndroidApplication.currentActivity = null;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Callback.onCreate(this);
        super.onCreate(savedInstanceState);
        // The cast requires the app's application class to be AndroidApplication; any other class
        // throws ClassCastException here.
        mAndroidApplication = (AndroidApplication) getApplicationContext();
        // Set here, after super.onCreate. Pausing clears it and resuming sets it
        // again, so a resumed activity is registered.
        mAndroidApplication.currentActivity = this;
    }

    @Override
    public void onDestroy() {
        Callback.onDestroy(this);
        clearReferences();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        Callback.onPause(this);
        clearReferences();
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
        mAndroidApplication.currentActivity = this;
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
