/*
 * Shows the step where the user chooses how to supply identity documents: by photographing them or
 * by uploading files. newInstance records the paper-or-electronic choice both in the arguments
 * bundle and in a static field. The photograph path reads that choice back, preferring the
 * arguments, and passes it to ProfiloShootsDocuments. The upload path opens ProfiloUploadDocuments
 * with no category. Both paths push onto the activity's back stack with the same animations, and
 * back() removes this screen by the tag under which ProfiloSelectDocumentCategory added it.
 */
package it.bps.scrigno.features.profilo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.di.DaggerAppComponent;
import app.di.ManagerModule;
import app.di.ViewModelModule;
import app.core.util.TextSpanFormatter;

import it.bps.scrigno.features.landing.LandingPageActivity;
import it.bps.scrigno.helpers.features.BaseDialogFragment;
import it.bps.scrigno.helpers.ui.BPSTextView;
import it.bps.scrigno.helpers.ui.tooltip.ToolTipLayout;
import it.popso.SCRIGNOapp.R;

import java.util.ArrayList;
import java.util.Objects;

import app.obtemex.presenter.SpanUtils;

public class ProfiloSelectUpdateDocuments extends BaseDialogFragment {
    /**
     * Shared by every instance and overwritten by each newInstance call; used only as the fallback
     * when the arguments are missing or lack the key.
     */
    private static boolean isCartacea = false;
    @BindView(R.id.dettaglio_back_button)
    public ImageView backBtn;
    @BindView(R.id.tooltip_container)
    public ToolTipLayout tooltipContainer;
    @BindView(R.id.documenti_text_view)
    public BPSTextView documenti_text_view;
    @BindView(R.id.tv_scatta)
    public BPSTextView tv_scatta;
    @BindView(R.id.tv_upload)
    public BPSTextView tv_upload;
    @BindView(R.id.iv_scatta)
    public ImageView iv_scatta;
    @BindView(R.id.iv_upload)
    public ImageView iv_upload;
    /**
     * For example, newInstance(true) stores true under "isCartacea" in the new fragment's
     * arguments and also sets the static field to true.
     */
    public static ProfiloSelectUpdateDocuments newInstance(boolean isCartaceaSel) {
        ProfiloSelectUpdateDocuments profiloSelectUpdateDocuments =  new ProfiloSelectUpdateDocuments();
        Bundle args = new Bundle();
        args.putBoolean("isCartacea", isCartaceaSel);
        profiloSelectUpdateDocuments.setArguments(args);
        isCartacea = isCartaceaSel;
        return profiloSelectUpdateDocuments;
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DaggerAppComponent.Builder builder = DaggerAppComponent.builder();
        builder.viewModelModule = new ViewModelModule(this);
        builder.managerModule = new ManagerModule();
        builder.build();
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_profilo_select_update_fragment, container, false);
        // Binding comes before initView, which writes into the bound text views.
        ButterKnife.bind(this, rootView);
        initView();
        rootView.setOnClickListener(this::handleTooltipClick);
        // Photograph option: opens the capture screen with the stored category.
        iv_scatta.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LandingPageActivity c = Objects.requireNonNull((LandingPageActivity.class.cast(getActivity())));
                Bundle args = getArguments();
                // The argument is read first and the static field second; with no arguments, or
                // with arguments that lack the key, the value from the latest newInstance call is
                // used.
                ProfiloShootsDocuments profiloShootsDocuments =    ProfiloShootsDocuments.newInstance(args != null ? args.getBoolean("isCartacea", isCartacea) : isCartacea);
                FragmentManager fm = c.getSupportFragmentManager();
                FragmentTransaction ft = fm.beginTransaction();
                // Same animations as the previous step: slide in from the right, then slide out to
                // the right on pop.
                ft.setCustomAnimations(R.anim.slide_in_right, R.anim.stay_activity,R.anim.stay_activity, R.anim.slide_out_right);
                // The same tag also names the back-stack entry for the capture screen.
                ft.add(R.id.container_sub_fragment, profiloShootsDocuments, "tag_profilo_shoot_document") ;
                ft.addToBackStack("tag_profilo_shoot_document");
                ft.commit();
            }
        });
        // Upload option: opens the upload screen, which receives no category.
        iv_upload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LandingPageActivity c = Objects.requireNonNull((LandingPageActivity.class.cast(getActivity())));
                ProfiloUploadDocuments profiloUploadDocuments =    ProfiloUploadDocuments.newInstance();
                FragmentManager fm = c.getSupportFragmentManager();
                FragmentTransaction ft = fm.beginTransaction();
                ft.setCustomAnimations(R.anim.slide_in_right, R.anim.stay_activity,R.anim.stay_activity, R.anim.slide_out_right);
                ft.add(R.id.container_sub_fragment, profiloUploadDocuments, "tag_profilo_upload_document") ;
                ft.addToBackStack("tag_profilo_upload_document");
                ft.commit();
            }
        });

        return rootView;
    }

    /**
     * The description is built from six strings formatted as a cycle of alternating fonts; each
     * option label is built from two strings with alternating fonts.
     */
    private void gestisciIniziale() {
        ArrayList<String> testi = new ArrayList<>();
        testi.add(getResources().getString(R.string.profilo_documenti_testo_uno_a));
        testi.add(getResources().getString(R.string.profilo_documenti_testo_uno_b));
        testi.add(getResources().getString(R.string.profilo_documenti_testo_uno_c));
        testi.add(getResources().getString(R.string.profilo_documenti_testo_uno_d));
        testi.add(getResources().getString(R.string.profilo_documenti_testo_uno_e));
        testi.add(getResources().getString(R.string.profilo_documenti_testo_uno_f));
        TextSpanFormatter.applyAlternatingFontsCycle(documenti_text_view,testi);
        ArrayList<String> scatta_testi = new ArrayList<>();
        scatta_testi.add(getResources().getString(R.string.profilo_documenti_scatta_a));
        scatta_testi.add(getResources().getString(R.string.profilo_documenti_scatta_b));
        TextSpanFormatter.applyAlternateFontsTwo(tv_scatta,scatta_testi);
        ArrayList<String> upload_testi = new ArrayList<>();
        upload_testi.add(getResources().getString(R.string.profilo_documenti_upload_a));
        upload_testi.add(getResources().getString(R.string.profilo_documenti_upload_b));
        TextSpanFormatter.applyAlternateFontsTwo(tv_upload,upload_testi);
    }

    private void initView() {
        gestisciIniziale();
    }
    /**
     * Hides tooltips only when the container has children, so a click with none open does nothing.
     */
    private void handleTooltipClick(View v) {
        if(tooltipContainer.getChildCount() != 0){
            tooltipContainer.hideTooltips();
        }
    }

    @Override
    public String getTagText() {
        return null;
    }

    @Override
    public boolean onBackPressed() {
        back();
        return true;
    }
    @OnClick(R.id.dettaglio_back_button)
    public void back() {
        // Looks up this step by the tag ProfiloSelectDocumentCategory used when adding it; if no
        // fragment has that tag, nothing is changed.
        LandingPageActivity landingPageActivity = LandingPageActivity.class.cast(getActivity());
        Fragment frag =  SpanUtils.findFragmentByTag(landingPageActivity,
                "tag_profilo_select_update_documents");
        if (frag!=null){
            FragmentManager fm = landingPageActivity.getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ft.remove(frag);
            ft.commit();
            // Pops the top back-stack entry in addition to removing the fragment.
            landingPageActivity.getSupportFragmentManager().popBackStack();

        }

    }
}
