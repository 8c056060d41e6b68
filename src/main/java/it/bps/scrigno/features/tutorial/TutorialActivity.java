/*
 * Hosts the tutorial flow in R.id.content. On first creation it reads the "fromMenu" extra into a
 * public field and adds TutorialWelcomePageFragment under that fragment's default tag. The welcome
 * page later casts its activity to this class to read fromMenu, and it adds further fragments to
 * the same container. Back presses go to the base activity's manageBack. Each lifecycle override
 * reports to the Dynatrace Callback before it calls the superclass.
 */
package it.bps.scrigno.features.tutorial;

import android.os.Bundle;
import android.view.Window;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dynatrace.android.callback.Callback;

import it.bps.scrigno.helpers.features.BaseActivity;
import it.popso.SCRIGNOapp.R;

public class TutorialActivity extends BaseActivity {

    /**
     * Public so the welcome page can read it through its host activity. It is false until onCreate
     * overwrites it with the intent extra.
     */
    public boolean fromMenu = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Callback.onCreate(this);
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because Android rejects window feature requests once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // Precondition: the launching intent must carry an extras bundle, since getExtras()
        // returns null when it has none. A bundle that lacks the "fromMenu" key reads as false.
        fromMenu = getIntent().getExtras().getBoolean("fromMenu");

        setContentView(R.layout.activity_tutorial);

        // The fragment is built on every creation, but the check below uses it only on a fresh
        // start.
        TutorialFragment fragment = TutorialWelcomePageFragment.newInstance();

        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();

        // On recreation the fragment manager restores the pages itself.
        if (savedInstanceState == null) {
            transaction.add(R.id.content, fragment, fragment.getDefaultTag());
            transaction.commit();
        }
    }

    @Override
    public void onBackPressed() {
        // Skips super.onBackPressed, so whether the activity closes is decided by manageBack.
        manageBack();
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
