/*
 * Shows a dialog fragment listing five support phone numbers, each tappable. onCreate injects the
 * view model through a fresh Dagger component and reads the prelogin flag from the arguments.
 * onCreateView inflates the layout, binds its views with ButterKnife and then calls initView.
 * initView fills each text view with a number and attaches a listener that passes that number, the
 * fragment and its activity to Utils.c. The header message appears only in the prelogin case.
 */
package it.bps.scrigno.features.help;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.di.DaggerAppComponent;
import app.di.ManagerModule;
import app.di.ViewModelModule;
import it.bps.scrigno.helpers.features.BaseDialogFragment;
import it.bps.scrigno.helpers.ui.BPSTextView;
import it.bps.scrigno.helpers.utils.Utils;
import it.popso.SCRIGNOapp.R;

import javax.inject.Inject;

public class ChiamaHelpFragment extends BaseDialogFragment {
	@Inject
	public ChiamaHelpViewModel chiamaHelpViewModel;

	/**
	 * Argument key written by newInstance and read in onCreate. Both sides use this constant, so
	 * its value only has to be unique within the arguments bundle.
	 */
	public final static String KEY_BUNDLE_IS_PRELOGIN = "it.bps.scrigno.features.help.KEY_BUNDLE_DISPOSIZIONE_BONIFICO";

	public static final String BANCOMAT_NUMERO = "800-82.20.56";
	public static final String BANCOMAT_NUMERO_ESTERO = "+39 02 60.84.37.68";
	public static final String CARTA_SI_NUMERO = "800-15.16.16";
	public static final String CARTA_SI_NUMERO_USA = "18004736896";
	public static final String CARTA_SI_NUMERO_ESTERO = "+39 02 34.98.00.20";

	@BindView(R.id.numero_cartasi_txt)
	public BPSTextView numeroCartasiTxt;
	@BindView(R.id.numero_cartasi_estero_txt)
	public BPSTextView numeroCartasiEsteroTxt;
	@BindView(R.id.numero_cartasi_usa_txt)
	public BPSTextView numeroCartasiUsaTxt;
	@BindView(R.id.numero_bancomat_txt)
	public BPSTextView numeroBancomatTxt;
	@BindView(R.id.numero_bancomat_estero_txt)
	public BPSTextView numeroBancomatEsteroTxt;
	@BindView(R.id.header_info_message_text)
	public BPSTextView headerInfoMessage;

	/**
	 * Set once in onCreate, before onCreateView runs, and read only by initView.
	 */
	private boolean isPrelogin;

	@Override
	public void willShow(boolean willShow) { }

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		DaggerAppComponent
				.builder()
				.viewModelModule(new ViewModelModule(this))
				.managerModule(new ManagerModule())
				.build()
				.injectChiamaHelpFragment(this);
		// getArguments() is used without a null check, so the fragment must be created through
		// newInstance or otherwise given an arguments bundle. A bundle lacking the key yields
		// false.
		this.isPrelogin = getArguments().getBoolean(KEY_BUNDLE_IS_PRELOGIN, false);
	}

	@Override
	public String getTagText() {
		return null;
	}

	@Override
	public View onCreateView(LayoutInflater inflater,
							 ViewGroup container,
							 Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_chiama_help, container, false);
		ButterKnife.bind(this, v);

		// Must follow ButterKnife.bind, since the bound text views are null until then.
		initView();
		return v;
	}

	private void initView() {
		// GONE rather than INVISIBLE, so the header takes no space outside the prelogin case.
		headerInfoMessage.setVisibility(isPrelogin ? View.VISIBLE : View.GONE);

		numeroCartasiTxt.setText(CARTA_SI_NUMERO);
		numeroCartasiTxt.setOnClickListener(this::dialCartaSi);
		numeroCartasiEsteroTxt.setText(CARTA_SI_NUMERO_ESTERO);
		numeroCartasiEsteroTxt.setOnClickListener(this::dialCartaSiEstero);
		numeroCartasiUsaTxt.setText(CARTA_SI_NUMERO_USA);
		numeroCartasiUsaTxt.setOnClickListener(this::dialCartaSiUsa);
		numeroBancomatTxt.setText(BANCOMAT_NUMERO);
		numeroBancomatTxt.setOnClickListener(this::dialBancomat);
		numeroBancomatEsteroTxt.setText(BANCOMAT_NUMERO_ESTERO);
		numeroBancomatEsteroTxt.setOnClickListener(this::dialBancomatEstero);
	}

	@Override
	public boolean onBackPressed() {
		return true;
	}

	private void dialCartaSi(View v) {
		Utils.c(this,CARTA_SI_NUMERO,getActivity());
	}

	private void dialCartaSiEstero(View v) {
		Utils.c(this,CARTA_SI_NUMERO_ESTERO,getActivity());
	}

	private void dialCartaSiUsa(View v) {
		Utils.c(this,CARTA_SI_NUMERO_USA,getActivity());
	}

	private void dialBancomat(View v) {
		Utils.c(this,BANCOMAT_NUMERO,getActivity());
	}

	private void dialBancomatEstero(View v) {
		Utils.c(this,BANCOMAT_NUMERO_ESTERO,getActivity());
	}

	public static ChiamaHelpFragment newInstance(boolean isHeaderMessagePrelogin) {
		ChiamaHelpFragment fragment = new ChiamaHelpFragment();
		Bundle args = new Bundle();
		args.putBoolean(KEY_BUNDLE_IS_PRELOGIN, isHeaderMessagePrelogin);
		fragment.setArguments(args);
		return fragment;
	}

}
