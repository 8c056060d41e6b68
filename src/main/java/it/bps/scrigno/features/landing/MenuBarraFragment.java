/*
 * Menu bar of the landing screen: image buttons whose clicks open other activities or drive
 * LandingPageActivity, which must be the host because several handlers cast getActivity() to it.
 * On view creation it checks the session and restarts the app from its launch intent when
 * pendingPayload is missing. It then shows voce2 and voceArchivio only when the session's services
 * allow them. clickEnabled gates every handler. menuOpen tracks the hamburger state that
 * toggleHamburgerMenu flips and forwards to the host.
 */
package it.bps.scrigno.features.landing;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.data.UserSession;
import app.di.CoreModule;
import app.di.HelperComponentImpl;
import app.landing.tasks.LandingPostRunnable;
import app.landing.tasks.NoopRunnable;
import app.landing.tasks.ReadLandingFlagRunnable;
import app.landing.tasks.SwitchResetTask;
import it.bps.scrigno.entities.enumeration.TabHome;
import it.bps.scrigno.features.brararen.BraraRenActivity;
import it.bps.scrigno.features.zenlerel.OperazioniVelociActivity;
import it.bps.scrigno.helpers.features.BaseFragment;
import it.bps.scrigno.helpers.utils.Utils;
import it.bps.scrigno.services.utente.ServiziResponse;
import it.popso.SCRIGNOapp.R;

public class MenuBarraFragment
	extends BaseFragment {
	/**
	 * Starts false and is inverted on each toggleHamburgerMenu call, so its value depends only on
	 * the number of calls: after three calls it is true.
	 */
	public boolean menuOpen = false;
	/**
	 * Checked by all four click handlers; while it is false, taps on the bar do nothing.
	 */
	public boolean clickEnabled = true;

	/**
	 * Visibility chosen for voce2 in onViewCreated; onClickVoce2 reuses it and ignores clicks
	 * unless it is View.VISIBLE.
	 */
	public int rubricaVisibility;

	@BindView(R.id.voce1)
	public ImageView voce1;

	@BindView(R.id.voceArchivio)
	public ImageView archivioDocuemntiBtn;

	@BindView(R.id.hamburger_menu)
	public ImageView hamburgermenu;

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// pendingPayload is read from the session of a newly built helper component, while
		// services are read from the static UserSession.instance.
		UserSession userSession = HelperComponentImpl
				.builder()
				.coreModule(new CoreModule())
				.build()
				.userSession();

		ServiziResponse servizi = UserSession.instance.services;
		// The archive button is visible only when services exist and isBraraRen() is true; null
		// services hide it.
		int docVisible = servizi != null && servizi.isBraraRen() ? View.VISIBLE : View.GONE;

		// Session data missing: clear the back stack and relaunch the app from its launcher activity
		if (userSession.pendingPayload == null) {
			FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
			// popBackStack only enqueues a pop, so the count does not drop inside the loop: with 3
			// entries, three pops are queued.
			for (int i = 0; i < fragmentManager.getBackStackEntryCount(); i++) {
				fragmentManager.popBackStack();
			}
			Intent launchIntent = getActivity().getBaseContext().getPackageManager()
					.getLaunchIntentForPackage(getActivity().getBaseContext().getPackageName());
			launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			// The current activity is finished before the launcher activity is started again.
			getActivity().finish();
			startActivity(launchIntent);
		}

		servizi = UserSession.instance.services;
		// Same rule as the archive button but using isRubrica(). voce2 has no field, so it is
		// looked up by id.
		rubricaVisibility = servizi != null && servizi.isRubrica() ? View.VISIBLE : View.GONE;
		view.findViewById(R.id.voce2).setVisibility(rubricaVisibility);

		archivioDocuemntiBtn.setVisibility(docVisible);
	}

	@SuppressLint("NonConstantResourceId")
	@OnClick({R.id.hamburger_menu})
	public void onClickMenu() {

		if (clickEnabled) {
			((LandingPageActivity) getActivity()).toggleSuggestContainer(false);
			// The suggest container is closed first. The host then receives notificationVisible
			// false, no selected tab, every section flag false and acceptClick true.
			toggleHamburgerMenu(false, null, false, false, false, false, true, false);
			Utils.hideKeyboard(getActivity());
		}
	}

	@SuppressLint("NonConstantResourceId")
	@OnClick({R.id.voce1})
	public void onClickVoce1() {
		Activity activity = getActivity();
		if (activity != null && clickEnabled) {
			Intent pagamentiIntent = new Intent(activity, OperazioniVelociActivity.class);
			activity.startActivity(pagamentiIntent);

		}
	}

	@SuppressLint("NonConstantResourceId")
	@OnClick({R.id.voce2})
	public void onClickVoce2() {
		if (rubricaVisibility == View.VISIBLE && clickEnabled) {
			LandingPageActivity activity = (LandingPageActivity) getActivity();

			// With an active pagare flow a discard dialog is shown, and with an active sub flow an
			// exit dialog; each gets the two runnables as its actions. The rubrica opens at once
			// only when neither flow is active.
			if (activity.isPagareFlowActive) {
				activity.showDiscardDialog(new LandingPostRunnable(activity), NoopRunnable.INSTANCE);
			} else if (activity.isSubFlowActive) {
				activity.showExitConfirmDialog(new SwitchResetTask(activity), ReadLandingFlagRunnable.INSTANCE);
			} else
				activity.showRubrica();
		}
	}

	@SuppressLint("NonConstantResourceId")
	@OnClick({R.id.voceArchivio})
	public void onClickArchivioBtn() {
		Activity activity = getActivity();
		if (activity != null && clickEnabled) {
			Intent pagamentiIntent =
					new Intent(((LandingPageActivity) getActivity()), BraraRenActivity.class);
			activity.startActivity(pagamentiIntent);
		}
	}

	public void toggleHamburgerMenu(boolean notificationVisible,
									TabHome selectedTag,
									boolean serviziTabVisible,
									boolean richiesteSospesePerCassaVisible,
									boolean statoRichiestaVisible,
									boolean limiteContanteVisible,
									boolean acceptClick,
									boolean scorciatoiaVisible) {
		// The flip happens first, so the colour and the host call below both act on the new state.
		menuOpen = !menuOpen;

		if (menuOpen) {
			hamburgermenu.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.bg_hamburger_opened));
		} else {
			hamburgermenu.setBackgroundColor(Color.TRANSPARENT);
		}

		LandingPageActivity host = (LandingPageActivity) getActivity();
		// Every argument is passed through unchanged; the host decides what the flags show.
		host.handleMenuToggle(notificationVisible,
				selectedTag,
				serviziTabVisible,
				richiesteSospesePerCassaVisible,
				statoRichiestaVisible,
				limiteContanteVisible,
				acceptClick,
				scorciatoiaVisible);
	}

	@Override
	public void onActivityResult(int pRequestCode, int pResultCode, Intent pData) {
		super.onActivityResult(pRequestCode, pResultCode, pData);
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_menu_barra, container, false);
		// Binding here lets onViewCreated use archivioDocuemntiBtn, since onViewCreated runs after
		// onCreateView returns.
		ButterKnife.bind(this, view);
		return view;
	}

}
