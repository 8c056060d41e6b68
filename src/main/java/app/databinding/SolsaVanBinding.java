/*
 * Base binding for a form screen with amount, card number and PIN inputs, confirm and cancel
 * buttons, a list, two selectors, a suspension widget, a tooltip layout and an info text, plus the
 * bound view model. The concrete binding implements setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import it.bps.scrigno.features.solsavan.SolsaVanViewModel;
import it.bps.scrigno.helpers.ui.BPSDispositiveEditText;
import it.bps.scrigno.helpers.ui.BPSTextView;
import it.bps.scrigno.helpers.ui.Selector;
import it.bps.scrigno.helpers.ui.SelectorRapportiCarte;
import it.bps.scrigno.helpers.ui.tooltip.ToolTipLayout;
import it.bps.scrigno.widget.SospensioneServiziWidget;

public abstract class SolsaVanBinding extends ViewDataBinding {

    @NonNull
    public final Button confirmButton;

    @NonNull
    public final BPSDispositiveEditText amountInput;

    @NonNull
    public final Button cancelButton;

    /**
     * The amount, card number and PIN inputs share the BPSDispositiveEditText type, so they are
     * told apart only by their constructor position.
     */
    @NonNull
    public final BPSDispositiveEditText cardNumberInput;

    @NonNull
    public final BPSDispositiveEditText pinInput;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ImageView imageView;

    /**
     * The two selectors have different types, SelectorRapportiCarte and Selector, unlike the three
     * inputs.
     */
    @NonNull
    public final SelectorRapportiCarte cardSelector;

    @NonNull
    public final Selector selector;

    @NonNull
    public final SospensioneServiziWidget suspensionWidget;

    @NonNull
    public final ToolTipLayout tooltipLayout;

    @NonNull
    public final BPSTextView infoText;

    /**
     * Set through setViewModel, which the concrete binding implements.
     */
    @Bindable
    public SolsaVanViewModel mViewModel;

    /**
     * Each kept view is stored exactly as passed. The two Buttons and the three
     * BPSDispositiveEditText parameters share types, so reordering arguments still compiles but
     * puts views into the wrong fields.
     */
    public SolsaVanBinding(Object _bindingComponent, View _root, int _localFieldCount, Button confirmButton, BPSDispositiveEditText amountInput, Button cancelButton, LinearLayout buttonsLayout, BPSDispositiveEditText cardNumberInput, BPSDispositiveEditText pinInput, LinearLayout contiDaLayout, ImageView firstIcon, RecyclerView recyclerView, ImageView imageView, SelectorRapportiCarte cardSelector, Selector selector, SospensioneServiziWidget suspensionWidget, it.bps.scrigno.helpers.ui.tooltip.ToolTipLayout tooltipLayout, BPSTextView infoText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmButton = confirmButton;
        this.amountInput = amountInput;
        this.cancelButton = cancelButton;
        this.cardNumberInput = cardNumberInput;
        this.pinInput = pinInput;
        this.recyclerView = recyclerView;
        this.imageView = imageView;
        this.cardSelector = cardSelector;
        this.selector = selector;
        this.suspensionWidget = suspensionWidget;
        this.tooltipLayout = tooltipLayout;
        this.infoText = infoText;
    }

    public abstract void setViewModel(@Nullable SolsaVanViewModel viewModel);
}
