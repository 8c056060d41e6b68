/*
 * Hosts CondizioniUtilizzoFragment in a container and sets the activity's exit animation. onCreate
 * copies two boolean intent extras into the fragment's arguments and adds the fragment under its
 * simple class name. isSessionCheckingAllowed finds the fragment again by that same tag, so the
 * two tags must match. It allows session checks only when the fragment is present and reports
 * post-login.
 */
package it.bps.scrigno.features.help;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import it.bps.scrigno.helpers.features.BaseActivity;
import it.popso.SCRIGNOapp.R;

public class CondizioniUtilizzoActivity extends BaseActivity {

	public boolean fromDown = false;
	public boolean isCondizioniUtilizzo;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_dettagli);
		ButterKnife.bind(this);
		setTitle("");

		if (getIntent() != null) {
			// The key FROM_DOWM is used in this read and in the fragment bundle, so senders must
			// use that exact spelling. With no intent, both flags stay false.
			fromDown = getIntent().getBooleanExtra("FROM_DOWM", false);
			isCondizioniUtilizzo = getIntent().getBooleanExtra("isCondizioniUtilizzo", false);
		}
		Fragment fragment = new CondizioniUtilizzoFragment();
		Bundle bundle = new Bundle();
		bundle.putBoolean("FROM_DOWM", fromDown);
		bundle.putBoolean("isCondizioniUtilizzo", isCondizioniUtilizzo);
		fragment.setArguments(bundle);
		// On recreation the fragment manager restores the fragment itself.
		if (savedInstanceState == null) {
			FragmentManager fm = getSupportFragmentManager();
			FragmentTransaction ft = fm.beginTransaction();
			ft.add(R.id.fragment_container, fragment, CondizioniUtilizzoFragment.class.getSimpleName());
			ft.commit();
		}

		AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
	}

	@Override
	public boolean isSessionCheckingAllowed() {
		CondizioniUtilizzoFragment dettaglioFragment = (CondizioniUtilizzoFragment) getSupportFragmentManager().findFragmentByTag(CondizioniUtilizzoFragment.class.getSimpleName());
		return (dettaglioFragment != null && dettaglioFragment.isPostLogin());
	}

	@Override
	public void onBackPressed() {
		finish();
		// Called after finish so the chosen exit animation applies. fromDown selects the slide-up
		// animation; otherwise the activity slides out to the right.
		overridePendingTransition(R.anim.stay_activity, fromDown ? R.anim.slide_up_activity : R.anim.slide_out_right);
	}
}
