/*
 * Hosts a NumeriUtiliFragment in the shared details layout and passes it the FROM_DOWM intent
 * extra as a fragment argument. The same flag picks the exit animation on back. Session checking
 * is delegated to the fragment found under its simple-name tag, and each lifecycle override
 * notifies the monitoring Callback before calling super.
 */
package it.bps.scrigno.features.help;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.dynatrace.android.callback.Callback;

import it.bps.scrigno.helpers.features.BaseActivity;
import it.popso.SCRIGNOapp.R;

public class NumeriUtiliActivity extends BaseActivity
{


    /**
     * Stays false when the intent lacks the extra; it is set in onCreate before the fragment
     * arguments are built.
     */
    public boolean fromDowm = false;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        Callback.onCreate(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dettagli);
        ButterKnife.bind(this);
        setTitle("");

        if (getIntent() != null)
        {
            fromDowm = getIntent().getBooleanExtra("FROM_DOWM", false);
        }

        Fragment numeriUtiliFragment = new NumeriUtiliFragment();
        Bundle args = new Bundle();
        args.putBoolean("FROM_DOWM", fromDowm);
        numeriUtiliFragment.setArguments(args);
        // Adds the fragment only on a fresh start, since after recreation the restored fragment
        // keeps its saved arguments. fromDowm is still read from the intent on every onCreate, so
        // the back animation stays right after recreation.
        if (savedInstanceState == null)
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fragment_container, numeriUtiliFragment, NumeriUtiliFragment.class.getSimpleName())
                .commit();

        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    public boolean isSessionCheckingAllowed()
    {
        // Returns false while no fragment is found under the tag, for example before the first
        // transaction commits.
        NumeriUtiliFragment numeriUtiliFragment = (NumeriUtiliFragment) getSupportFragmentManager().findFragmentByTag(NumeriUtiliFragment.class.getSimpleName());
        if (numeriUtiliFragment != null)
            return numeriUtiliFragment.isPostLogin();

        return false;
    }
    @Override
    public void onBackPressed()
    {
        finish();
        // An intent with FROM_DOWM true closes with slide_up_activity; a false or missing extra
        // closes with slide_out_right.
        overridePendingTransition(R.anim.stay_activity, fromDowm == true ? R.anim.slide_up_activity : R.anim.slide_out_right);
    }

    @Override
    public void onDestroy()
    {
        Callback.onDestroy(this);
        super.onDestroy();
    }

    @Override
    public void onPause()
    {
        Callback.onPause(this);
        super.onPause();
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState)
    {
        Callback.onPostCreate(this);
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public void onPostResume()
    {
        Callback.onPostResume(this);
        super.onPostResume();
    }

    @Override
    public void onRestart()
    {
        Callback.onRestart(this);
        super.onRestart();
    }

    @Override
    public void onResume()
    {
        Callback.onResume(this);
        super.onResume();
    }

    @Override
    public void onStart()
    {
        Callback.onStart(this);
        super.onStart();
    }

    @Override
    public void onStop()
    {
        Callback.onStop(this);
        super.onStop();
    }
}
