/*
 * A dialog fragment showing a fixed example layout with one back button, which removes the
 * fragment tagged "tag_esempio_documento_pdf" from the hosting LandingPageActivity. onCreate fills
 * dataManager with a UserSession and turns on compat vector resources. Views are bound through
 * ButterKnife in onCreateView, which also wires the back button.
 */
package it.bps.scrigno.features.profilo;

import androidx.fragment.app.FragmentTransaction;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import it.bps.scrigno.features.landing.LandingPageActivity;
import it.bps.scrigno.helpers.features.BaseDialogFragment;
import it.popso.SCRIGNOapp.R;

import javax.inject.Inject;

import app.data.UserSession;
import app.di.CoreModule;
import app.di.DaggerAppComponent;
import app.di.HelperComponentImpl;
import app.di.ManagerModule;
import app.di.ViewModelModule;
import app.obtemex.presenter.SpanUtils;

public class EsempioDocumentoPdf extends BaseDialogFragment {
    @Inject public UserSession dataManager;

    /**
     * Requires a LandingPageActivity host, since each cast throws ClassCastException otherwise. If
     * no fragment has the tag, nothing happens.
     */
    @OnClick(R.id.back_button_esempio_pdf)
    public void back() {
        FragmentManager fm;
        Fragment fragment = SpanUtils.findFragmentByTag(
                LandingPageActivity.class.cast(getActivity()),
                "tag_esempio_documento_pdf");
        if (fragment != null){
            fm = LandingPageActivity.class.cast(getActivity()).getSupportFragmentManager();
            FragmentTransaction transaction = fm.beginTransaction();
            transaction.remove(fragment);
            // commitAllowingStateLoss still removes the fragment after the activity has saved its
            // state, and executePendingTransactions applies the removal before back returns.
            transaction.commitAllowingStateLoss();
            LandingPageActivity.class.cast(getActivity()).getSupportFragmentManager().executePendingTransactions();
        }
    }

    @Override
    public String getTagText() {
        // Returns null, unlike PdfPreviewFragment, which returns its class name.
        return null;
    }

    @Override
    public boolean onBackPressed() {
        back();
        // Reports true after back, whereas PdfPreviewFragment reports false.
        return true;
    }

    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // dataManager is assigned twice. It first comes from DaggerAppComponent through the
        // members injector, then is overwritten by HelperComponentImpl below. The second value
        // is the one kept.
        DaggerAppComponent.Builder appComponentBuilder = DaggerAppComponent.builder();
        // The modules are assigned straight into the builder's fields; ViewModelModule receives
        // this fragment.
        appComponentBuilder.viewModelModule = new ViewModelModule(this);
        appComponentBuilder.managerModule = new ManagerModule();
        EsempioDocumentoPdf_MembersInjector.injectDataManager(this,
                appComponentBuilder.build().dataManagerProvider.get());
        HelperComponentImpl.Builder helperComponentBuilder = HelperComponentImpl.builder();
        helperComponentBuilder.coreModule = new CoreModule();
        dataManager = helperComponentBuilder.build().dataManager();
        // A process-wide static switch, so it affects vector drawable loading for the whole app
        // from this point on.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view;
        view = inflater.inflate(R.layout.fragment_esempio_documento_pdf, container, false);
        ButterKnife.bind(this, view);
        return view;

    }
    public static EsempioDocumentoPdf newInstance() {
        return new EsempioDocumentoPdf();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }
    @Override
    public void onDetach() {
        super.onDetach();
    }
}
