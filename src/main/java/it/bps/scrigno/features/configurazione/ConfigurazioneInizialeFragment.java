/*
 * Shows the welcome dialog that greets the signed-in user with a gendered message, their first
 * name and their initials, and offers to configure now or later. onCreate copies three flags from
 * the arguments. When the user picks configure now, the flags go unchanged to LoginActivity, which
 * shows the pager fragment. Picking later records the choice through the view model and opens the
 * landing screen. The view model is injected in onCreate, before onCreateView reads it to fill the
 * views, so injection must stay ahead of view creation.
 */
package it.bps.scrigno.features.configurazione;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import it.bps.scrigno.entities.enumeration.Sesso;
import it.bps.scrigno.features.login.LoginActivity;
import it.bps.scrigno.helpers.features.BaseActivity;
import it.bps.scrigno.helpers.features.BaseDialogFragment;
import it.bps.scrigno.helpers.ui.BPSTextView;
import it.bps.scrigno.helpers.ui.ButtonCircleText;
import it.popso.SCRIGNOapp.R;

import javax.inject.Inject;

import com.github.ajalt.reprint.core.Reprint;

import app.di.DaggerAppComponent;
import app.di.ManagerModule;
import app.di.ViewModelModule;

public class ConfigurazioneInizialeFragment extends BaseDialogFragment {
public static final String BUNDLE_CONFIGURATION_ALREDY_SKIPPED = "BUNDLE_CONFIGURATION_ALREDY_SKIPPED";
public static final String BUNDLE_FINGER_ALREDY_STORED = "BUNDLE_FINGER_ALREDY_STORED";
public static final String BUNDLE_USER_ALREDY_STORED = "BUNDLE_USER_ALREDY_STORED";
/**
 * These flags are filled from the arguments in onCreate and passed as they are to showSubFragment.
 */
public boolean isFingerprintANewFeature;
public boolean isUSerStored;
public boolean isConfigurationAlreadySkipped;
@Inject
public ConfigurazioneInizialeViewModel configurazioneInizialeViewModel;
@BindView(R.id.configura_messaggio_benvenuto)
public BPSTextView messaggioBenvenuto;
@BindView(R.id.configura_nomeutente)
public BPSTextView messaggioBenvenutoNome;
@BindView(R.id.configura_image_profilo)
public ButtonCircleText imageProfilo;
@BindView(R.id.image_fingerprint)
public ImageView fingerprintimage;
@BindView(R.id.image_esito_salva_username)
public ImageView salvaUseernameImage;

@Override
public void willShow(boolean becomeVisible) {
}

@Override
public boolean onBackPressed() {
    return true;
}

@Override
public String getTagText() {
    return null;
}

/**
 * The host is cast to LoginActivity, so any other host throws ClassCastException when this button
 * is tapped.
 */
@OnClick(R.id.button_configura_ora)
public void onConfiguraClick() {
    ((LoginActivity) getActivity()).showSubFragment(ConfigurazionePagerFragment.newInstance(), isUSerStored, isFingerprintANewFeature, isConfigurationAlreadySkipped);
}

@OnClick(R.id.button_configura_dopo)
public void onConfiguraDopoClick() {
    // saveChoice stores a true flag keyed by the username, so putting off the configuration is
    // remembered per user before the landing screen opens.
    showProgressDialog();
    configurazioneInizialeViewModel.saveChoice();
    ((BaseActivity) getActivity()).getNavigator().openLanding(getActivity(), true, null);
}

@Override
public void onCreate(Bundle savedInstanceState) {
    // The arguments are read before super.onCreate, and Bundle.getBoolean gives false for any
    // missing key.
    isUSerStored = getArguments().getBoolean(BUNDLE_USER_ALREDY_STORED);
    isFingerprintANewFeature = getArguments().getBoolean(BUNDLE_FINGER_ALREDY_STORED);
    isConfigurationAlreadySkipped = getArguments().getBoolean(BUNDLE_CONFIGURATION_ALREDY_SKIPPED);
    super.onCreate(savedInstanceState);
    // A fresh component is built on each creation to inject the view model, so the field is set
    // before onCreateView calls inizializzaUsername.
    DaggerAppComponent.builder().viewModelModule(new ViewModelModule(this)).managerModule(new ManagerModule()).build().injectConfigurazioneInizialeFragment(this);
}

@Override
public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_configurazione_iniziale, container, false);
    ButterKnife.bind(this, view);
    inizializzaUsername();
    // With fingerprint hardware present, a true flag is stored under the key FINGERPRINT each time
    // the view is created. Without it, the fingerprint icon is hidden instead.
    if (Reprint.isHardwarePresent()) {
        configurazioneInizialeViewModel.setCryptedChoise("FINGERPRINT");
    }
    if (!Reprint.isHardwarePresent()) {
        fingerprintimage.setVisibility(View.GONE);
    }
    // When a user is already stored, the save-username icon is hidden.
    if (isUSerStored) {
        salvaUseernameImage.setVisibility(View.GONE);
    }
    return view;
}

private void inizializzaUsername() {
    // getSesso returns either the sex code or the welcome label as a fallback. Anything not equal
    // to the male code, ignoring case, selects the feminine message, and that includes the
    // fallback.
    messaggioBenvenuto.setText(getResources().getString(configurazioneInizialeViewModel.getSesso().equalsIgnoreCase(Sesso.M.getCode()) ? R.string.configura_messaggio_benvenuto : R.string.configura_messaggio_benvenuta));
    messaggioBenvenutoNome.setText(getResources().getString(R.string.menu_messaggio_benvenuto_nome, configurazioneInizialeViewModel.getNome()));
    // The initials are the first letters of the name and surname, so Mario Rossi gives MR. The np
    // label is used when either part is missing.
    imageProfilo.setText(configurazioneInizialeViewModel.getInitial());
}

public static ConfigurazioneInizialeFragment newInstance() {
    return new ConfigurazioneInizialeFragment();
}
}
