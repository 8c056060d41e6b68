/*
 * Hosts PrivacyFragment on its own screen and carries a "came from below" flag into it; the same
 * flag later picks the exit animation. onCreate reads the flag from the launching Intent and adds
 * the fragment under its simple class name, but only on a fresh start. isSessionCheckingAllowed
 * finds the fragment again by that same tag. Every lifecycle override reports to Callback before
 * calling super.
 */
package it.bps.scrigno.features.help;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.dynatrace.android.callback.Callback;

import it.bps.scrigno.helpers.features.BaseActivity;
import it.popso.SCRIGNOapp.R;

public class PrivacyActivity extends BaseActivity {

	/**
	 * Default false, so a launch without the extra, or with no Intent, gets the slide-out-right
	 * exit.
	 */
	public boolean fromDown = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		Callback.onCreate(this);
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_dettagli);
		ButterKnife.bind(this);

		setTitle("");

		// The flag is read again on recreation too, so onBackPressed still picks the right
		// animation after a rotation.
		if (getIntent() != null){
			fromDown = getIntent().getBooleanExtra("FROM_DOWM",
					false);
		}

		// On recreation the fragment manager restores the earlier fragment itself; adding it again
		// here would put a second copy in the container under the same tag.
		if (savedInstanceState == null) {
			PrivacyFragment fragment = new PrivacyFragment();
			Bundle bundle = new Bundle();
			bundle.putBoolean("FROM_DOWM", fromDown);
			fragment.setArguments(bundle);
			FragmentManager fm = getSupportFragmentManager();
			FragmentTransaction fragmentTransaction = fm.beginTransaction();
			fragmentTransaction.add(R.id.fragment_container, fragment,
					PrivacyFragment.class.getSimpleName());
			fragmentTransaction.commit();
		}

		AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
	}

	@Override
	public boolean isSessionCheckingAllowed() {
		// The tag must match the one used in onCreate's add call; if the lookup finds nothing,
		// session checking is off.
		PrivacyFragment privacyFragment = (PrivacyFragment) getSupportFragmentManager().findFragmentByTag(PrivacyFragment.class.getSimpleName());
		if (privacyFragment != null){
			// mIsPostLogin is set only inside the fragment's backPress, so until that has run this
			// returns false.
			return privacyFragment.isPostLogin();
		}
		else return false;
	}

	@Override
	public void onBackPressed() {
		finish();
		// fromDown false gives slide_out_right and true gives slide_up_activity; the call comes
		// right after finish so it applies to this closing transition.
		overridePendingTransition(R.anim.stay_activity,
				(!fromDown ? R.anim.slide_out_right : R.anim.slide_up_activity));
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
