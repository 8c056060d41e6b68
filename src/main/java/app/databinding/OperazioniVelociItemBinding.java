/*
 * Holds direct references to the views of an item layout with inputs, buttons, icons, rows and
 * sections, plus the bound view model, so code driving the item reaches each view without
 * searching for it. Most views arrive as constructor arguments. Twelve more are looked up by id in
 * the root when the binding is built. The concrete binding implements setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import it.bps.scrigno.features.zenlerel.OperazioniVelociItemViewModel;
import it.bps.scrigno.helpers.ui.BPSDispositiveEditText;
import it.bps.scrigno.helpers.ui.BPSDispositiveEditTextOTP;
import it.bps.scrigno.helpers.ui.BPSTextButton;
import it.bps.scrigno.helpers.ui.BPSTextView;
import it.bps.scrigno.helpers.ui.tooltip.ToolTipLayout;

public abstract class OperazioniVelociItemBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * This is one of seven BPSTextButton fields, with the confirm, back, next, close, primary and
     * secondary buttons. Since they share a type, only the constructor's argument order decides
     * which view each one holds.
     */
    @NonNull
    public final BPSTextButton cancelButton;

    @NonNull
    public final BPSTextButton confirmButton;

    @NonNull
    public final BPSTextButton backButton;

    @NonNull
    public final BPSTextButton nextButton;

    @NonNull
    public final BPSTextButton closeButton;

    @NonNull
    public final BPSTextView titleText;

    @NonNull
    public final BPSDispositiveEditText amountInput;

    @NonNull
    public final ImageView firstIcon;

    @NonNull
    public final ImageView secondIcon;

    @NonNull
    public final ImageView thirdIcon;

    @NonNull
    public final ImageView fourthIcon;

    /**
     * The seven rows are all LinearLayouts, like several other constructor parameters, so each is
     * identified only by its argument position.
     */
    @NonNull
    public final LinearLayout firstRow;

    @NonNull
    public final LinearLayout secondRow;

    @NonNull
    public final LinearLayout thirdRow;

    @NonNull
    public final LinearLayout fourthRow;

    @NonNull
    public final LinearLayout fifthRow;

    @NonNull
    public final LinearLayout sixthRow;

    @NonNull
    public final LinearLayout seventhRow;

    @NonNull
    public final BPSTextView descriptionText;

    @NonNull
    public final RelativeLayout buttonContainer;

    /**
     * The OTP input has its own type, distinct from amountInput's BPSDispositiveEditText.
     */
    @NonNull
    public final BPSDispositiveEditTextOTP otpInput;

    @NonNull
    public final BPSTextButton primaryButton;

    @NonNull
    public final BPSTextButton secondaryButton;

    @NonNull
    public final ConstraintLayout topSection;

    @NonNull
    public final ConstraintLayout middleSection;

    @NonNull
    public final ConstraintLayout bottomSection;

    @NonNull
    public final BPSTextView headerText;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final ToolTipLayout tooltipLayout;

    @NonNull
    public final BPSTextView footerText;

    /** The message box (ll_container_message). */
    @NonNull
    public final LinearLayout messageView;

    /** The giroconto info label the info tooltip points at (infoGirocontoLabel). */
    @NonNull
    public final BPSTextView tooltipAnchor;

    /** Card sections and hints the view holder shows and hides; found by id, bound to nothing. */
    public final View nonGirocontoHeader;
    public final View nonGirocontoDetails;
    public final View mainDetails;
    public final View extraDetails;
    public final View alternateHeader;
    public final View alternateContent;
    public final View secondaryDetails;
    public final View footerSection;
    public final View delayedHint;
    public final View textHint;
    public final View extraHint;
    public final View overlayView;

    /**
     * Set through setViewModel, which the concrete binding implements.
     */
    @Bindable
    public OperazioniVelociItemViewModel mViewModel;

    /**
     * Views are matched to parameters purely by position. Many parameters share a type, so
     * reordering them still compiles but stores the wrong views.
     */
    public OperazioniVelociItemBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout buttonsLayout, ConstraintLayout rootLayout, BPSTextButton cancelButton, RelativeLayout contiDaLayout, RelativeLayout beneficiarioLayout, RelativeLayout importoLayout, BPSTextButton confirmButton, BPSTextButton backButton, BPSTextButton nextButton, BPSTextButton closeButton, BPSTextView titleText, BPSDispositiveEditText amountInput, Guideline term1Guideline, Guideline term2Guideline, Guideline term3Guideline, ImageView eyeIcon, ImageView firstIcon, ImageView secondIcon, ImageView thirdIcon, ImageView fourthIcon, BPSTextView bpsTextView2, LinearLayout firstRow, LinearLayout otpLayout, LinearLayout dispositiveLayout, LinearLayout causaleLayout, LinearLayout secondRow, LinearLayout thirdRow, LinearLayout checkLayout, LinearLayout fourthRow, LinearLayout fifthRow, LinearLayout sixthRow, LinearLayout seventhRow, BPSTextView descriptionText, RelativeLayout buttonContainer, BPSDispositiveEditTextOTP otpInput, BPSTextButton primaryButton, BPSTextButton secondaryButton, ConstraintLayout topSection, ConstraintLayout middleSection, ConstraintLayout bottomSection, BPSTextView headerText, BPSTextView bpsTextView10, RelativeLayout bpslayout, ScrollView scrollView, BPSTextView textView11, BPSTextView textView13, BPSTextView textView14, ToolTipLayout tooltipLayout, BPSTextView footerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.backButton = backButton;
        this.nextButton = nextButton;
        this.closeButton = closeButton;
        this.titleText = titleText;
        this.amountInput = amountInput;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.fourthIcon = fourthIcon;
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.thirdRow = thirdRow;
        this.fourthRow = fourthRow;
        this.fifthRow = fifthRow;
        this.sixthRow = sixthRow;
        this.seventhRow = seventhRow;
        this.descriptionText = descriptionText;
        this.buttonContainer = buttonContainer;
        this.otpInput = otpInput;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.topSection = topSection;
        this.middleSection = middleSection;
        this.bottomSection = bottomSection;
        this.headerText = headerText;
        this.scrollView = scrollView;
        this.tooltipLayout = tooltipLayout;
        this.footerText = footerText;
        // These two fields take their views from the checkLayout and bpsTextView2 parameters, not
        // from parameters with matching names.
        this.messageView = checkLayout;
        this.tooltipAnchor = bpsTextView2;
        // Unlike the constructor-supplied fields, each of these is null when the root's tree holds
        // no view with that id, because findViewById returns null then. Callers must check before
        // use.
        this.nonGirocontoHeader = _root.findViewById(it.popso.SCRIGNOapp.R.id.nonGirocontoHeader);
        this.nonGirocontoDetails = _root.findViewById(it.popso.SCRIGNOapp.R.id.nonGirocontoDetails);
        this.mainDetails = _root.findViewById(it.popso.SCRIGNOapp.R.id.mainDetails);
        this.extraDetails = _root.findViewById(it.popso.SCRIGNOapp.R.id.extraDetails);
        this.alternateHeader = _root.findViewById(it.popso.SCRIGNOapp.R.id.alternateHeader);
        this.alternateContent = _root.findViewById(it.popso.SCRIGNOapp.R.id.alternateContent);
        this.secondaryDetails = _root.findViewById(it.popso.SCRIGNOapp.R.id.secondaryDetails);
        this.footerSection = _root.findViewById(it.popso.SCRIGNOapp.R.id.footerSection);
        this.delayedHint = _root.findViewById(it.popso.SCRIGNOapp.R.id.delayedHint);
        this.textHint = _root.findViewById(it.popso.SCRIGNOapp.R.id.textHint);
        this.extraHint = _root.findViewById(it.popso.SCRIGNOapp.R.id.extraHint);
        this.overlayView = _root.findViewById(it.popso.SCRIGNOapp.R.id.overlayView);
    }

    public abstract void setViewModel(@Nullable OperazioniVelociItemViewModel viewModel);
}
