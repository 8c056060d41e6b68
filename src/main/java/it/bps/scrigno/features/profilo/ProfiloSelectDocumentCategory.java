/*
 * Shows a screen where the user picks one of two identity card categories, paper or electronic,
 * before moving on to the document step. onCreateView inflates the layout, binds the views,
 * formats the two labels and attaches the click listeners. The option listeners keep the two
 * radios mutually exclusive by unchecking one and checking the other, and each row container
 * shares its radio's listener. The proceed button either shows an error state when neither option
 * is checked or pushes ProfiloSelectUpdateDocuments with the paper flag. Both the back button and
 * the back path call back(), which removes the fragment registered under the category tag and pops
 * the back stack.
 */
package it.bps.scrigno.features.profilo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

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
import it.bps.scrigno.helpers.ui.BPSTextButton;
import it.bps.scrigno.helpers.ui.BPSTextView;
import it.bps.scrigno.helpers.ui.tooltip.ToolTipLayout;
import it.popso.SCRIGNOapp.R;

import java.util.ArrayList;
import java.util.Objects;

import app.obtemex.presenter.SpanUtils;

public class ProfiloSelectDocumentCategory extends BaseDialogFragment{

    @BindView(R.id.dettaglio_back_button)
    public ImageView backBtn;
    @BindView(R.id.procedi_button_category)
    public BPSTextButton procedi_button_category;
    @BindView(R.id.radio_cartacea)
    public RadioButton radio_cartacea;
    @BindView(R.id.radio_elettronica)
    public RadioButton radio_elettronica;
    @BindView(R.id.tv_carta_cartacea)
    public BPSTextView tv_carta_cartacea;
    @BindView(R.id.tv_carta_elettronica)
    public BPSTextView tv_carta_elettronica;
    /**
     * Error banner shown by the proceed button when nothing is chosen, and hidden again by either
     * option's listener.
     */
    @BindView(R.id.item_error)
    public FrameLayout errorItem;
    /**
     * Holds any open tooltips; handleTooltipClick hides them when the root view is clicked.
     */
    @BindView(R.id.tooltip_container)
    public ToolTipLayout tooltipContainer;
    @BindView(R.id.container_radio_cartacea)
    public LinearLayout container_radio_cartacea;
    @BindView(R.id.container_radio_elettronica)
    public LinearLayout container_radio_elettronica;
    /**
     * Takes no arguments; the chosen category is only handed on to the next screen.
     */
    public static ProfiloSelectDocumentCategory newInstance() {
        return new ProfiloSelectDocumentCategory();
    }

    /**
     * Returns null, so no tag text is supplied for this screen.
     */
    @Override
    public String getTagText() {
        return null;
    }

    /**
     * Delegates to back() and always reports true, whether or not a fragment was found to remove.
     */
    @Override
    public boolean onBackPressed() {
        back();
        return true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DaggerAppComponent.Builder builder = DaggerAppComponent.builder();
        builder.viewModelModule = new ViewModelModule(this);
        builder.managerModule = new ManagerModule();
        builder.build();
        // Turns on AppCompat's process-wide setting for loading vector drawables from resources.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_profilo_select_document_category,container,false);
        // Binding must come before initView and the listener setup below, since both use the bound
        // fields, which are still null until this call.
        ButterKnife.bind(this,rootView);
        initView();
        // Any click that reaches the root view dismisses open tooltips.
        rootView.setOnClickListener(this::handleTooltipClick);
        procedi_button_category.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Neither option is chosen: show the error and set both radios activated as the
                // error state, with no navigation; either option listener clears this again.
                if (!radio_cartacea.isChecked() && !radio_elettronica.isChecked()){
                    errorItem.setVisibility(View.VISIBLE);
                    radio_elettronica.setActivated(true);
                    radio_cartacea.setActivated(true);
                }
                else {
                    // Throws a ClassCastException if the host is not a LandingPageActivity, and a
                    // NullPointerException if the fragment is detached and getActivity() is null.
                    LandingPageActivity c = Objects.requireNonNull((LandingPageActivity.class.cast(getActivity())));
                    // Only the paper flag is passed; false here means electronic, because this
                    // branch is reached only when one of the two radios is checked.
                    ProfiloSelectUpdateDocuments selectUpdateDocuments = ProfiloSelectUpdateDocuments.newInstance(radio_cartacea.isChecked());
                    FragmentManager fm = c.getSupportFragmentManager();
                    FragmentTransaction ft = fm.beginTransaction();
                    // Enter slides in from the right and the screen below stays; on pop, the new
                    // screen slides out to the right while this one stays.
                    ft.setCustomAnimations(R.anim.slide_in_right, R.anim.stay_activity,R.anim.stay_activity, R.anim.slide_out_right);
                    // Added rather than replaced, so this screen stays underneath;
                    // ProfiloSelectUpdateDocuments.back() looks up this same tag to remove the new
                    // screen.
                    ft.add(R.id.container_sub_fragment, selectUpdateDocuments, "tag_profilo_select_update_documents") ;
                    ft.addToBackStack("tag_profilo_select_update_documents");
                    ft.commit();
                }
            }
        });
        // The radio and its whole row behave the same way: both select their option and clear the
        // error state set by the proceed button.
        View.OnClickListener sceltaCartacea = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                errorItem.setVisibility(View.GONE);
                radio_cartacea.setActivated(false);
                radio_elettronica.setActivated(false);
                // The other radio is unchecked first and this one is then checked, which keeps at
                // most one of the two checked.
                radio_elettronica.setChecked(false);
                radio_cartacea.setChecked(true);
            }
        };
        radio_cartacea.setOnClickListener(sceltaCartacea);
        container_radio_cartacea.setOnClickListener(sceltaCartacea);
        View.OnClickListener sceltaElettronica = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                errorItem.setVisibility(View.GONE);
                radio_cartacea.setActivated(false);
                radio_elettronica.setActivated(false);
                radio_cartacea.setChecked(false);
                radio_elettronica.setChecked(true);
            }
        };
        radio_elettronica.setOnClickListener(sceltaElettronica);
        container_radio_elettronica.setOnClickListener(sceltaElettronica);
        return rootView;
    }

    /**
     * Each label is built from two strings, the shared identity card text followed by the category
     * text, and styled by TextSpanFormatter as alternating spans.
     */
    private void gestisciIniziale() {
        ArrayList<String> testi = new ArrayList<>();
        testi.add(getResources().getString(R.string.profilo_documenti_select_category_cartaidentita));
        testi.add(getResources().getString(R.string.profilo_documenti_select_category_cartaidentita_cartacea));
        TextSpanFormatter.applyAlternatingSpans(tv_carta_cartacea,testi);
        ArrayList<String> testi1 = new ArrayList<>();
        testi1.add(getResources().getString(R.string.profilo_documenti_select_category_cartaidentita));
        testi1.add(getResources().getString(R.string.profilo_documenti_select_category_cartaidentita_elettronica));
        TextSpanFormatter.applyAlternatingSpans(tv_carta_elettronica,testi1);

    }

    /**
     * Only sets the label texts; the listeners are attached afterwards in onCreateView.
     */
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

    /**
     * Also invoked by onBackPressed and by the binding's listener on the back button.
     */
    @OnClick(R.id.dettaglio_back_button)
    public void back() {
        LandingPageActivity landingPageActivity = LandingPageActivity.class.cast(getActivity());
        // Looks up the fragment registered under the category tag; if it is absent, nothing is
        // changed.
        Fragment frag =  SpanUtils.findFragmentByTag(landingPageActivity,
                "tag_profilo_select_category_document");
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
