/*
 * Shows the languages returned by the settings service in a list and applies the one the user
 * picks to the running app. onCreateView builds a LinguaViewModel from the two injected fields, so
 * injection must happen before the view is created. onViewCreated then attaches a LinguaAdapter
 * over that model and starts fetchListaLingue. Fetched rows come back through onDataAvailable, and
 * a tapped row goes through the adapter to LinguaViewModel.save, which ends in updateUI switching
 * the resource locale and recreating the host activity.
 */
package it.bps.scrigno.features.impostazioni;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import it.bps.scrigno.features.landing.LandingPageActivity;
import it.bps.scrigno.helpers.features.BaseDialogFragment;
import it.bps.scrigno.services.impostazioni.ImpostazioniManager;
import it.popso.SCRIGNOapp.R;

import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import app.core.beneficiario.detail.ValidationException;
import app.auth.dialog.OtpDialogView;
import app.data.UserPreferences;
import app.settings.actions.LanguageErrorRunnable;
import app.settings.actions.LanguageListView;

@Deprecated
public class ImpostazioniLinguaFragment extends BaseDialogFragment implements LanguageListView {

    @Inject public ImpostazioniManager mImpostazioniManager;
    @Inject public UserPreferences mSharedPreferencesManager;
    public LinguaViewModel mModel;
    @BindView(R.id.recycler) public RecyclerView mRecycler;
    /**
     * Created together with the fragment, so it posts to the looper of the thread that constructed
     * it; onDataAvailable relies on it to hand rows to the adapter.
     */
    private Handler mHandler = new Handler();
    private LinguaAdapter mAdapter;

    public static ImpostazioniLinguaFragment newInstance() {
        return new ImpostazioniLinguaFragment();
    }

    @Override public String getTagText() {
        return null;
    }

    @OnClick(R.id.salva_back_button)
    public void onBackClick() {
        // The cast assumes the host is LandingPageActivity; any other host throws
        // ClassCastException here.
        LandingPageActivity landingPageActivity = (LandingPageActivity) getActivity();
        landingPageActivity.hideImpostazioniAccount();
    }

    @Override public boolean onBackPressed() {
        return true;
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_impostazioni_default_account, container, false);
        ButterKnife.bind(this, view);
        // Needs both injected fields already set; onViewCreated passes mModel to the adapter right
        // after this.
        mModel = new LinguaViewModel(this, mImpostazioniManager, mSharedPreferencesManager);
        return view;
    }

    @Override
    public void onDataAvailable(List<LinguaItemViewModel> items) {
        // Posting runs setData on the handler's looper instead of whichever thread the subscriber
        // delivers on.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mAdapter.setData(items);
            }
        });
    }

    public void onOperationFailed(OtpDialogView dialog, Throwable throwable) {
        if (dialog != null) {
            dialog.dismiss();
        }
        // A ValidationException only dismisses the dialog; every other failure also shows the
        // language error on the UI thread.
        if (!(throwable instanceof ValidationException)) {
            getActivity().runOnUiThread(new LanguageErrorRunnable(this));
        }
    }

    public void onOperationPerformed(OtpDialogView dialog) {

    }

    @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        // The adapter shares mModel, so row taps and this fragment work on the same selected
        // position.
        mAdapter = new LinguaAdapter(mModel);
        mRecycler.setLayoutManager(layoutManager);
        mRecycler.setAdapter(mAdapter);
        mModel.fetchListaLingue();
    }

    @Override public void updateUI(String language) {
        // Example: "en" becomes Locale("en"); updating the configuration in place makes later
        // lookups through these Resources use English strings.
        Locale myLocale = new Locale(language);
        Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        conf.setLocale(myLocale);
        res.updateConfiguration(conf, dm);

        FragmentManager fm = getActivity().getSupportFragmentManager();
        // Removes the top back-stack entry, then recreate rebuilds the activity so its views
        // reload with the new locale.
        fm.popBackStack();

        getActivity().recreate();
    }

    @Override public void willShow(boolean show) {
    }
}
