/*
 * Hosts one LandingHelpFragment in the shared details layout and lets that fragment decide whether
 * session checks apply. Each lifecycle override except onRequestPermissionsResult notifies the
 * monitoring Callback before calling super. onCreate adds the fragment only on a fresh start, so
 * after recreation isSessionCheckingAllowed finds the instance the manager restored, using its
 * simple-name tag.
 */
package it.bps.scrigno.features.help;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDelegate;

import butterknife.ButterKnife;

import com.dynatrace.android.callback.Callback;

import it.bps.scrigno.helpers.features.BaseActivity;
import it.popso.SCRIGNOapp.R;

public class LandingHelpActivity extends BaseActivity
{

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		Callback.onCreate(this);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_dettagli);
		ButterKnife.bind(this);
		setTitle("");

		LandingHelpFragment landingHelpFragment = new LandingHelpFragment();
		
		// On recreation savedInstanceState is non-null and the manager restores the earlier
		// fragment, so adding again would put a second copy under the same tag.
		if(savedInstanceState == null)
		getSupportFragmentManager().beginTransaction()
		                           .add(R.id.fragment_container,
		                                   landingHelpFragment,
		                                   LandingHelpFragment.class.getSimpleName())
		                           .commit();

		AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
	}

	@Override
	public boolean isSessionCheckingAllowed()
	{
		// The tag must match the one used in onCreate; when no fragment is found under it the
		// lookup gives null and session checking stays off.
		LandingHelpFragment landingHelpFragment = (LandingHelpFragment) getSupportFragmentManager().findFragmentByTag(LandingHelpFragment.class.getSimpleName());
		if(landingHelpFragment != null)
			return landingHelpFragment.isPostLogin();

		return false;
	}

	@Override
	public void onBackPressed()
	{
		// Finishes the activity directly instead of popping the fragment back stack, then applies
		// the stay_activity and slide_out_right animations.
		finish();
		overridePendingTransition(R.anim.stay_activity, R.anim.slide_out_right);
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
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults)
	{
		// Only delegates to super; unlike the lifecycle overrides, it makes no Callback call.
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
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
