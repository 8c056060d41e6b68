package it.bps.scrigno.features.configurazione;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import it.bps.scrigno.helpers.features.BaseActivity;
import it.bps.scrigno.helpers.features.BaseDialogFragment;
import it.bps.scrigno.helpers.ui.CheckBoxImageInterrutoreView;
import it.popso.SCRIGNOapp.R;

import app.data.UserPreferences;
import app.data.UserSession;
import app.di.CoreModule;
import app.di.HelperComponentImpl;

/**
 * Last page of the first-run configuration: remember the username on this device, then go home.
 */
public class SalvaUsernameFragment extends BaseDialogFragment {

    public SalvaUsernameViewModel mSalvaUsernameViewModel;
    public CheckBoxImageInterrutoreView switchSalvaUsername;

    public static SalvaUsernameFragment newInstance() {
        return new SalvaUsernameFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HelperComponentImpl.Builder helperBuilder = HelperComponentImpl.builder();
        helperBuilder.helperModule = new CoreModule();
        UserSession u = helperBuilder.build().dataManager();
        mSalvaUsernameViewModel = new SalvaUsernameViewModel(u, UserPreferences.getInstance());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_salva_username, container, false);
        switchSalvaUsername = view.findViewById(R.id.switch_salva_username);
        switchSalvaUsername.setState(true);
        view.findViewById(R.id.salva_username_prosegui_button).setOnClickListener(v -> prosegui());
        return view;
    }

    public void prosegui() {
        if (switchSalvaUsername.checked) {
            mSalvaUsernameViewModel.storeUsername();
        } else {
            mSalvaUsernameViewModel.clearUsername();
        }
        ((BaseActivity) getActivity()).getNavigator().openLanding(getActivity(), true, null);
    }

    /**
     * As the other configuration pages, the screen is left through its button only.
     */
    @Override
    public boolean onBackPressed() {
        return true;
    }

    @Override
    public String getTagText() {
        return null;
    }
}
