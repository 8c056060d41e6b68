/*
 * Drives the trusted-beneficiary block of a BeneficiarioFidatoView. It wires the toggle, the two
 * amount radios, the amount field and the info buttons, records each choice in a shared
 * BeneficiarioState and forwards it to the view's AmountListeners. bindListeners runs before
 * bindState, and bindState assigns the state before it touches any widget, because the field and
 * radio listeners write into that state as soon as text or checks change. setupValidators must run
 * before isValid checks anything, and the limit rule can pass only after setAmountLimits. Several
 * layout and text methods act only when DEMO_MODE is on and UserSession reports isRubricaTrusted.
 */
package app.beneficiario.model;

import android.graphics.Point;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.dynatrace.android.callback.Callback;

import app.data.UserSession;
import app.core.util.AppConstants;
import app.core.util.TextSpanFormatter;
import app.core.validation.ErrorIndicator;
import app.core.validation.FormValidator;
import app.core.validation.ValidationRule;
import app.core.tooltip.TooltipShower;

import it.bps.scrigno.helpers.ui.CheckBoxImageInterrutoreView;
import it.bps.scrigno.helpers.ui.beneficiariofidato.BeneficiarioFidatoView;
import it.bps.scrigno.helpers.utils.Utils;
import it.bps.scrigno.services.utente.ServiziResponse;
import it.popso.SCRIGNOapp.R;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public class BeneficiarioFidatoPresenter implements CheckBoxImageInterrutoreView.OnCheckStateChangeListener {
    /**
     * Gates onStateChanged. When false, onBlockContainer stays hidden. setEnabledState is its
     * setter.
     */
    public boolean enabled = true;
    /**
     * Upper bound for the limit rule built in setupValidators. It stays null until setAmountLimits
     * runs.
     */
    public BigDecimal maxAmount;
    public BigDecimal minAmount;
    /**
     * The same object the caller passed to bindState. The listeners change its fields in place
     * rather than replacing it.
     */
    public BeneficiarioState state;
    public boolean showSimple = true;
    /**
     * When false, turning the toggle on still records enabled in state but leaves the block
     * hidden.
     */
    public boolean showToggle = true;
    public BeneficiarioFidatoView view;
    /**
     * Null when the two-argument constructor is used, which makes both info buttons do nothing.
     */
    public TooltipShower tooltipEnabler;
    /**
     * Null until setupValidators runs. isValid treats null as valid.
     */
    public FormValidator validationGroup;

    /**
     * Ignored while disabled. The block shows only when toggled on and showToggle is set.
     */
    @Override
    public void onStateChanged(boolean state) {
        if (this.enabled) {
            int i;
            View view = this.view.onBlockContainer;
            // Example: toggling on with showToggle true shows the block. Toggling off, or
            // showToggle false, removes it from layout with GONE.
            if (state && this.showToggle) {
                i = View.VISIBLE;
            } else {
                i = View.GONE;
            }
            view.setVisibility(i);
            // Ensures one amount option is selected whenever the toggle changes. Checking maxRadio
            // fires its listener, which clears state.amount.
            if (!this.view.maxRadio.isChecked() && !this.view.customRadio.isChecked()) {
                this.view.maxRadio.setChecked(true);
            }
            // Recorded even when the block stays hidden, so state follows the toggle itself.
            this.state.enabled = state;
            // Listeners are notified only after state.enabled has been written.
            Iterator it = this.view.listeners.iterator();
            while (it.hasNext()) {
                ((BeneficiarioFidatoView.AmountListener) it.next()).onToggled(state);
            }
        }
    }

    /**
     * Without a tooltip shower, clicks on infoButton and infoToggle do nothing.
     */
    public BeneficiarioFidatoPresenter(BeneficiarioFidatoView view, BeneficiarioState initialState) {
        this.view = view;
        bindListeners();
        bindState(initialState);
    }

    /**
     * tooltipEnabler is assigned after binding. Binding only registers click handlers, so no
     * tooltip can be requested before this assignment.
     */
    public BeneficiarioFidatoPresenter(BeneficiarioFidatoView view, BeneficiarioState initialState, TooltipShower tooltipEnabler) {
        this.view = view;
        bindListeners();
        bindState(initialState);
        this.tooltipEnabler = tooltipEnabler;
    }

    /**
     * Builds a new FormValidator on each call and replaces any earlier one. Its two rules on the
     * amount field report to the same error view: the field must not be empty, then the amount
     * must be at or below maxAmount.
     */
    public void setupValidators() {
        this.validationGroup = new FormValidator(this.view.getContext());
        FormValidator formValidator = this.validationGroup;
        BeneficiarioFidatoView beneficiarioFidatoView = this.view;
        ValidationRule notEmptyRule = new ValidationRule() {
            @Override
            public List<Boolean> validate(List<Object> input) {
                boolean z;
                // Each rule receives the field's text as its single input and returns one result.
                String text = (String) input.get(0);
                List<Boolean> outputs = new ArrayList();
                if (Utils.isNotEmpty(text)) {
                    z = true;
                } else {
                    z = false;
                }
                outputs.add(Boolean.valueOf(z));
                return outputs;
            }
        };
        // One array for both rules: once the amount is found empty, the validator skips the limit rule on it.
        int[] i = new int[]{R.id.ben_fid_importo_max_edit};
        formValidator.entries.add(new ErrorIndicator(beneficiarioFidatoView, i, notEmptyRule, R.id.ben_fid_importo_max_edit_error, beneficiarioFidatoView.getContext().getString(R.string.dispositive_validation_dati_assenti)));
        formValidator = this.validationGroup;
        beneficiarioFidatoView = this.view;
        ValidationRule maxAmountRule = new ValidationRule() {
            @Override
            public List<Boolean> validate(List<Object> input) {
                boolean z = false;
                BigDecimal amount = Utils.toBigDecimal((String) input.get(0));
                try {
                    // Example: with maxAmount 1000, an input of 1000 passes (compareTo gives 0)
                    // and 1500 fails. If maxAmount is still null, compareTo throws
                    // NullPointerException, which is caught, so the rule reports false.
                    if (amount.compareTo(BeneficiarioFidatoPresenter.this.maxAmount) <= 0) {
                        z = true;
                    }
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
                List<Boolean> outputs = new ArrayList();
                outputs.add(Boolean.valueOf(z));
                return outputs;
            }
        };
        formValidator.entries.add(new ErrorIndicator(beneficiarioFidatoView, i, maxAmountRule, R.id.ben_fid_importo_max_edit_error, beneficiarioFidatoView.getContext().getString(R.string.dispositive_validation_dati_nonvalidi_regex)));
    }

    /**
     * In simple mode no listeners are attached, and the method returns after showSimpleMode.
     * Otherwise initViews runs before any widget is wired.
     */
    public final void bindListeners() {
        if (this.view.simpleMode) {
            this.view.showSimpleMode();
            return;
        }
        this.view.initViews();
        this.view.toggle.setOnCheckStateChangeListenerListener(this);
        // maxRadio and customRadio are kept mutually exclusive by hand: when either is checked, it
        // unchecks the other. When either is unchecked, its own listener does nothing.
        this.view.maxRadio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                BeneficiarioFidatoView fidatoView = BeneficiarioFidatoPresenter.this.view;
                Objects.requireNonNull(fidatoView);
                if (isChecked) {
                    fidatoView.specificAmountBlock.setVisibility(View.GONE);
                    fidatoView.customRadio.setChecked(false);
                }
                if (isChecked) {
                    // Choosing the maximum clears the specific amount, and listeners receive
                    // onCustomAmountChanged(null).
                    BeneficiarioFidatoPresenter.this.state.amount = null;
                    Iterator it = BeneficiarioFidatoPresenter.this.view.listeners.iterator();
                    while (it.hasNext()) {
                        ((BeneficiarioFidatoView.AmountListener) it.next()).onCustomAmountChanged(null);
                    }
                }
            }
        });
        this.view.customRadio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                BeneficiarioFidatoView fidatoView = BeneficiarioFidatoPresenter.this.view;
                Objects.requireNonNull(fidatoView);
                if (isChecked) {
                    fidatoView.specificAmountBlock.setVisibility(View.VISIBLE);
                    fidatoView.maxRadio.setChecked(false);
                }
                if (isChecked) {
                    String amount;
                    // The comma separator is converted, so 12,50 becomes 12.50 before parsing. An
                    // empty field passes an empty string to toBigDecimal.
                    if (Utils.hasText(BeneficiarioFidatoPresenter.this.view.maxAmountEdit.getText())) {
                        amount = BeneficiarioFidatoPresenter.this.view.maxAmountEdit.getText().toString().replace(',', '.');
                    } else {
                        amount = "";
                    }
                    BeneficiarioFidatoPresenter.this.state.amount = Utils.toBigDecimal(amount);
                    BeneficiarioFidatoView view = BeneficiarioFidatoPresenter.this.view;
                    // The same text is parsed a second time for the value passed to
                    // onAmountChanged.
                    BigDecimal parsed = Utils.toBigDecimal(amount);
                    Iterator it = view.listeners.iterator();
                    while (it.hasNext()) {
                        ((BeneficiarioFidatoView.AmountListener) it.next()).onAmountChanged(parsed);
                    }
                }
            }
        });
        this.view.maxAmountEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (Utils.hasText(s)) {
                    s.toString().replace(',', '.');
                }
                // Every edit rewrites state.amount from the field's text as typed, or null when
                // there is no text, whichever radio is checked. The result is reported through
                // onMaxAmountChanged.
                BeneficiarioFidatoPresenter.this.state.amount = Utils.hasText(s) ? Utils.toBigDecimal(s.toString()) : null;
                BeneficiarioFidatoView view = BeneficiarioFidatoPresenter.this.view;
                BigDecimal parsed = Utils.hasText(s) ? Utils.toBigDecimal(s.toString()) : null;
                Iterator it = view.listeners.iterator();
                while (it.hasNext()) {
                    ((BeneficiarioFidatoView.AmountListener) it.next()).onMaxAmountChanged(parsed);
                }
            }
        });
        this.view.infoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dynatrace's onClick_ENTER and onClick_EXIT bracket the handler. The finally
                // block makes EXIT run even if showing the tooltip throws.
                Callback.onClick_ENTER(view);
                try {
                    BeneficiarioFidatoPresenter.this.showAmountTooltip();
                } finally {
                    Callback.onClick_EXIT();
                }
            }
        });
        this.view.infoToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Callback.onClick_ENTER(view);
                try {
                    BeneficiarioFidatoPresenter.this.showToggleTooltip();
                } finally {
                    Callback.onClick_EXIT();
                }
            }
        });
        // Hides the block if bindListeners runs while the presenter is disabled.
        if (!this.enabled) {
            this.view.onBlockContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Does nothing without a tooltipEnabler. Each click inflates a new content view and anchors it
     * on infoButton.
     */
    public void showAmountTooltip() {
        if (this.tooltipEnabler != null) {
            View tooltipContainer = LayoutInflater.from(this.view.getContext()).inflate(R.layout.layout_beneficiario_fidato_tooltip_content, null, false);
            ImageView dash1 = (ImageView) tooltipContainer.findViewById(R.id.top_dashed);
            ImageView dash2 = (ImageView) tooltipContainer.findViewById(R.id.middle_dashed);
            ImageView dash3 = (ImageView) tooltipContainer.findViewById(R.id.bottom_dashed);
            Utils.prepareDashedImage(dash1);
            Utils.prepareDashedImage(dash2);
            Utils.prepareDashedImage(dash3);
            FrameLayout layout = this.view;
            Objects.requireNonNull(layout);
            View histogram = tooltipContainer.findViewById(R.id.histogram_image);
            View histogramBack = tooltipContainer.findViewById(R.id.histogram_image_back);
            ViewGroup.LayoutParams histParams = histogram.getLayoutParams();
            ViewGroup.LayoutParams histParams2 = histogramBack.getLayoutParams();
            // The front histogram bar gets 39dp and the back bar 78dp, so the front bar is half
            // the back bar's height.
            float fullHeight = Utils.dpToPx(layout.getContext(), 78.0f);
            histParams.height = Utils.dpToPx(layout.getContext(), 39.0f);
            histParams2.height = (int) fullHeight;
            this.tooltipEnabler.showTooltip(this.view.infoButton, tooltipContainer, R.color.very_light_grey_background);
        }
    }

    public void showToggleTooltip() {
        if (this.tooltipEnabler != null) {
            // Follows the same pattern as showAmountTooltip but anchors on infoToggle. The message
            // string is styled by TextSpanFormatter with two fixed Point pairs before it is shown.
            View tooltipContainer = LayoutInflater.from(this.view.getContext()).inflate(R.layout.layout_beneficiario_fidato_toogle_tooltip_content, null, false);
            ((TextView) tooltipContainer.findViewById(R.id.message_text)).setText(TextSpanFormatter.buildStyledString(this.view.getContext(), R.string.ben_fid_toogle_info_text, new Point[]{new Point(24, 43), new Point(77, 113)}));
            this.tooltipEnabler.showTooltip(this.view.infoToggle, tooltipContainer, R.color.very_light_grey_background);
        }
    }

    /**
     * maxAmount becomes the bound for the limit rule. minAmount goes through Double, so a minimum
     * of 10 shows as 10.0, while maxAmount keeps BigDecimal's own text, for example 5000. A null
     * minAmount throws.
     */
    public void setAmountLimits(BigDecimal minAmount, BigDecimal maxAmount) {
        this.minAmount = minAmount;
        this.maxAmount = maxAmount;
        BeneficiarioFidatoView view = this.view;
        Objects.requireNonNull(view);
        Double min = minAmount.doubleValue();
        view.massimaliText.setText(view.getContext().getString(R.string.importo_min_max_help_label, min.toString(), maxAmount.toString()));
    }

    /**
     * Disabling hides the block at once. Enabling does not show it again; that waits for the next
     * toggle change through onStateChanged.
     */
    public void setEnabledState(boolean enabled) {
        this.enabled = enabled;
        if (!enabled) {
            this.view.onBlockContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Each text is set only when DEMO_MODE is on and the services report isRubricaTrusted. With no
     * services loaded, both texts stay unchanged. requireNonNull fails fast if the view has no
     * presenter.
     */
    public void setCheckboxTexts(SpannableStringBuilder rubricaString, SpannableStringBuilder rubricaDescription) {
        boolean trusted = false;
        Objects.requireNonNull(this.view.presenter);
        ServiziResponse services = UserSession.instance.services;
        if (services != null) {
            Objects.requireNonNull(this.view.presenter);
            trusted = UserSession.instance.services.isRubricaTrusted();
        }
        if (AppConstants.DEMO_MODE && trusted) {
            ((TextView) this.view.contentView.findViewById(R.id.ben_fid_checkbox_text)).setText(rubricaString);
        }
        trusted = false;
        Objects.requireNonNull(this.view.presenter);
        if (UserSession.instance.services != null) {
            Objects.requireNonNull(this.view.presenter);
            trusted = UserSession.instance.services.isRubricaTrusted();
        }
        if (AppConstants.DEMO_MODE && trusted) {
            ((TextView) this.view.contentView.findViewById(R.id.ben_fid_description_text)).setText(rubricaDescription);
        }
    }

    /**
     * Selects customRadio when the state has an amount and maxRadio otherwise. setText fires the
     * field watcher. setChecked fires the radio listener only if that radio was not already
     * checked. Either can rewrite state.amount and notify listeners during binding.
     */
    public void bindState(BeneficiarioState initialState) {
        this.state = initialState;
        BeneficiarioFidatoView view = this.view;
        Objects.requireNonNull(view);
        RadioButton radio;
        if (Utils.hasValue(initialState.amount)) {
            BigDecimal amount = initialState.amount;
            view.maxAmountEdit.setText(amount.toString());
            radio = view.customRadio;
        } else {
            view.maxAmountEdit.setText("");
            radio = view.maxRadio;
        }
        radio.setChecked(true);
        view.toggle.setState(initialState.enabled);
    }

    /**
     * Switches the view between the simple and full layouts. The description is applied only in
     * simple mode, and only if it has text.
     */
    public void setSimpleMode(boolean simple, SpannableStringBuilder rubricaDescription) {
        if (simple) {
            this.view.showSimpleMode();
        } else {
            this.view.initViews();
        }
        if (simple && Utils.hasText(rubricaDescription)) {
            ((TextView) this.view.contentView.findViewById(R.id.ben_fid_description__simple_mode_text)).setText(rubricaDescription);
        }
    }

    /**
     * Copies the config's margins, widths, gravities and background onto the existing layout
     * params in place. This happens only when DEMO_MODE is on and the services report
     * isRubricaTrusted; otherwise the layout is left as it is.
     */
    public void applyLayout(BeneficiarioFidatoView.ViewConfig config) {
        BeneficiarioFidatoView view = this.view;
        boolean trusted = false;
        Objects.requireNonNull(view.presenter);
        if (UserSession.instance.services != null) {
            Objects.requireNonNull(view.presenter);
            trusted = UserSession.instance.services.isRubricaTrusted();
        }
        if (AppConstants.DEMO_MODE && trusted) {
            FrameLayout.LayoutParams indentedParams = (FrameLayout.LayoutParams) view.checkContainer.getLayoutParams();
            FrameLayout.LayoutParams alignedParams = (FrameLayout.LayoutParams) view.coccardaImage.getLayoutParams();
            indentedParams.leftMargin = (int) config.extraSpacing;
            indentedParams.width = config.minHeight;
            alignedParams.gravity = config.textGravity;
            FrameLayout.LayoutParams boxParams = (FrameLayout.LayoutParams) view.coccardaContainer.getLayoutParams();
            boxParams.width = config.width;
            boxParams.leftMargin = (int) config.horizontalMargin;
            boxParams.topMargin = boxParams.rightMargin = 0;
            boxParams.bottomMargin = (int) config.verticalMargin;
            boxParams.gravity = config.gravity;
            view.contentView.getLayoutParams().width = config.layoutWidth;
            view.contentView.setBackgroundResource(config.backgroundColor);
            view.formContainer.getLayoutParams().width = config.maxWidth;
        }
    }

    /**
     * The view is VISIBLE only when all four hold: visible is true, showSimple is set, the
     * services report isRubricaTrusted, and DEMO_MODE is on. For example, visible true with no
     * services loaded gives GONE.
     */
    public void updateVisibility(boolean visible) {
        boolean trusted = false;
        Objects.requireNonNull(this.view.presenter);
        ServiziResponse services = UserSession.instance.services;
        if (services != null) {
            Objects.requireNonNull(this.view.presenter);
            trusted = UserSession.instance.services.isRubricaTrusted();
        }
        int visibility = !visible || !this.showSimple || !trusted || !AppConstants.DEMO_MODE ? View.GONE : View.VISIBLE;
        this.view.setVisibility(visibility);
    }

    /**
     * Only the custom-amount choice is validated. With no validator, or with maxRadio chosen, the
     * form counts as valid. With customRadio checked, validationGroup.validate() decides.
     */
    public boolean isValid() {
        boolean z = true;
        if (this.validationGroup == null) {
            return true;
        }
        if (!this.view.customRadio.isChecked()) {
            z = false;
        }
        if (z) {
            return this.validationGroup.validate();
        }
        return true;
    }
}
