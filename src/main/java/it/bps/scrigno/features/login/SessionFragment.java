/*
 * Checks whether the session is still valid when the fragment resumes. In onCreate it builds a
 * DaggerAppComponent with a ViewModelModule bound to itself and injects a LoginViewModel. mStartup
 * is set in onCreate and cleared at the end of every onResume, so the resume right after creation
 * skips the check. Later resumes subscribe to verificaSessione, log success, and call
 * SessionHooks.onSessionError before the default error handling.
 */
package it.bps.scrigno.features.login;

import android.os.Bundle;

import androidx.annotation.Nullable;

import app.di.DaggerAppComponent;
import app.di.ViewModelModule;
import app.log.Logger;
import hooks.SessionHooks;
import it.bps.scrigno.helpers.features.BPSSubscriber;
import it.bps.scrigno.helpers.features.BaseDialogFragment;

import javax.inject.Inject;

public class SessionFragment extends BaseDialogFragment {

	@Inject
	public LoginViewModel loginViewModel;

	public boolean mStartup = false;

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		DaggerAppComponent.Builder builder = DaggerAppComponent.builder();
		builder.viewModelModule = new ViewModelModule(this);
		DaggerAppComponent component = builder.build();
		// Injection is done by hand here, so loginViewModel is set only once onCreate has run.
		SessionFragment_MembersInjector.injectLoginViewModel(this, component.createLoginViewModel());

		mStartup = true;
	}

	public static SessionFragment newInstance() {
		return new SessionFragment();
	}


	@Override
	public String getTagText() {
		return null;
	}

	public boolean isStartUp() {
		return mStartup;
	}

	@Override
	public boolean onBackPressed() {
		return false;
	}

	@Override
	public void willShow(boolean seen) {

	}

	@Override
	public void onResume() {
		super.onResume();

		// Trace: onCreate sets true, the first onResume skips and clears it, and after a pause the
		// next onResume verifies. A recreated fragment runs onCreate again and skips once more.
		if (!mStartup) {
			// Verifica sessione
			loginViewModel.verificaSessione().subscribe(new BPSSubscriber(this, true, true, true) {
				@Override
				public void onNext(Object obj) {
					Logger.debug("Session: valid", this);
				}

				@Override
				public void onError(Throwable t) {
					// The hook runs before super.onError, so its effects come before the
					// subscriber's default handling.
					SessionHooks.onSessionError();
					super.onError(t);
				}

			});
		}
		mStartup = false;
	}
}
