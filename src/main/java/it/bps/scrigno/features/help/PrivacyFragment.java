/*
 * Shows the privacy page in a WebView and handles its back button, whose outcome depends on the
 * saved-session state and on which activity hosts the fragment. Flags arrive in the arguments
 * Bundle, from newInstance or from PrivacyActivity, and are read in onCreateView before initView
 * loads the page. backPress records the post-login state in mIsPostLogin, which PrivacyActivity
 * reads through isPostLogin.
 */
package it.bps.scrigno.features.help;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import app.data.UserSession;
import app.di.CoreModule;
import app.di.HelperComponentImpl;
import app.di.HelperComponent;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import it.bps.scrigno.features.landing.LandingPageActivity;
import it.bps.scrigno.helpers.features.BaseDialogFragment;
import it.popso.SCRIGNOapp.R;

import java.util.Objects;

public class PrivacyFragment extends BaseDialogFragment {

	private boolean isStandAlone;
	private boolean mIsPostLogin;

	/**
	 * Only newInstance writes this key; PrivacyActivity's Bundle carries just the "FROM_DOWM"
	 * flag, so isStandAlone reads false there.
	 */
	public static final String KEY_BUNDLE_IS_STAND_ALONE = "it.bps.scrigno.features.help.KEY_BUNDLE_IS_STAND_ALONE";

	@Override
	public String getTagText() {
		return null;
	}

	@BindView(R.id.webViewPrivacy)
	public WebView webViewPrivacy;

	/**
	 * Returns false until backPress has run at least once, since nothing else assigns
	 * mIsPostLogin.
	 */
	public boolean isPostLogin() {
		return mIsPostLogin;
	}

	@BindView(R.id.dettaglio_back_button)
	public ImageView dettaglioBackButton;

	/**
	 * Uses the same "FROM_DOWM" key as PrivacyActivity; onCreateView sets it from the arguments.
	 */
	public boolean fromDown = false;

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
	}

	@Override
	public boolean onBackPressed() {
		return false;
	}

	@OnClick(R.id.dettaglio_back_button)
	public void back() {
		backPress();
	}

	private void backPress(){
		// A new component is built on every back press; only its UserSession is used, for the null
		// check below.
		HelperComponent component =  HelperComponentImpl.builder()
				.coreModule(new CoreModule())
				.build();
		UserSession dataManager = component.dataManager();
		Objects.requireNonNull(dataManager);
		// Post-login state comes from the static session, not from the injected UserSession. The
		// UserSession is only checked for null, and requireNonNull throws NullPointerException if
		// it is null.
		mIsPostLogin = UserSession.session.isSaved;

		//se sono loggato torno alla landing come al solito
		if (mIsPostLogin && getActivity() instanceof LandingPageActivity) {
			// With fromDown false the landing page pops its own back stack; with it true the
			// support fragment manager pops and hideNumeriUtiliContainer is called as well.
			if (!fromDown){
				((LandingPageActivity)getActivity()).popBackStack();
			}
			else {
				getActivity().getSupportFragmentManager().popBackStack();
				((LandingPageActivity)getActivity()).hideNumeriUtiliContainer();
			}
		} else {
			// When not logged in, or not hosted by the landing page, the host activity is finished and slides out to the right.
			getActivity().getSupportFragmentManager().popBackStack();
			getActivity().finish();
			// This is the same exit animation PrivacyActivity uses when fromDown is false.
			getActivity().overridePendingTransition(R.anim.stay_activity, R.anim.slide_out_right);
		}
	}

	/**
	 * isDown is stored under the same "FROM_DOWM" key that onCreateView reads back into fromDown.
	 */
	public static PrivacyFragment newInstance(boolean isDown, boolean isStandAlone) {
		PrivacyFragment fragment = new PrivacyFragment();
		Bundle args = new Bundle();
		args.putBoolean("FROM_DOWM", isDown);
		args.putBoolean(KEY_BUNDLE_IS_STAND_ALONE, isStandAlone);
		fragment.setArguments(args);
		return fragment;
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_privacy, container, false);
		ButterKnife.bind(this, v);

		// Without arguments both flags fall back to false, matching the field default for
		// fromDown.
		if (this.getArguments() != null) {
			fromDown = this.getArguments().getBoolean("FROM_DOWM", false);
			isStandAlone = this.getArguments().getBoolean(KEY_BUNDLE_IS_STAND_ALONE, false);
		}
		else {
			fromDown = false;
			isStandAlone = false;
		}

		// Must follow ButterKnife.bind above, which assigns webViewPrivacy; before binding the
		// field is null.
		initView();

		return v;
	}

	@Override
	public void onDetach() {
		super.onDetach();
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	public void initView(){
		// Loads a fixed address each time the view is created, so a recreated view starts the page
		// over.
		webViewPrivacy.loadUrl("http://www.bank.example/privacy-app?UT=telaioIframeApp");
	}
}
