/*
 * FrameLayout that hosts an inflated trusted-beneficiary form. init gets a UserSession from the
 * dependency-injection component and inflates the layout without attaching it. It then reads the
 * simple-mode flag and hides the whole view unless a static app flag and the session's trusted
 * address-book service are both on. A caller later picks showSimpleMode or initViews, and each of
 * these attaches the same contentView. setEnabled depends on the fields that initViews looks up,
 * so it needs initViews to have run first. ViewConfig is a separate holder of layout dimensions
 * with a preset default.
 */
package it.bps.scrigno.helpers.ui.beneficiariofidato;

import android.animation.LayoutTransition;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.bps.scrigno.helpers.ui.CheckBoxImageInterrutoreView;
import it.bps.scrigno.helpers.utils.Utils;
import it.popso.SCRIGNOapp.R;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.data.UserSession;
import app.di.HelperComponentImpl;
import app.di.CoreModule;
import app.di.ManagerModule;
import app.di.DaggerAppComponent;
import app.di.ViewModelModule;
import it.bps.scrigno.helpers.application.AppConfig;

public class BeneficiarioFidatoView extends FrameLayout {
    public View contentView;

    public RadioButton customRadio;
    public View infoButton;
    public View infoToggle;
    public LinearLayout checkContainer;

    public ViewGroup onBlockContainer;
    public UserSession presenter;
    public EditText maxAmountEdit;
    public RadioButton maxRadio;
    public View specificAmountBlock;
    public ImageView coccardaImage;
    public FrameLayout coccardaContainer;
    public CheckBoxImageInterrutoreView toggle;
    public boolean simpleMode;
    public LinearLayout formContainer;
    public List<AmountListener> listeners = new ArrayList<>();
    public TextView massimaliText;

    public interface AmountListener {
        void onAmountChanged(BigDecimal bigDecimal);

        void onCustomAmountChanged(BigDecimal bigDecimal);

        void onMaxAmountChanged(BigDecimal bigDecimal);

        void onToggled(boolean z);
    }

    /**
     * Called from every constructor. A null AttributeSet leaves simpleMode at its default of
     * false.
     */
    public final void init(@Nullable AttributeSet attrs) {
        DaggerAppComponent.Builder builder = DaggerAppComponent.builder();
        builder.viewModelModule = new ViewModelModule(this);
        builder.serviceManagerModule = new ManagerModule();
        // The built app component is not kept. Only the second builder below supplies the
        // UserSession stored in presenter.
        builder.build();
        HelperComponentImpl.Builder appBuilder = HelperComponentImpl.builder();
        appBuilder.helperModule = new CoreModule();
        this.presenter = appBuilder.build().dataManager();
        // attachToRoot is false, so the view gets no parent here. showSimpleMode or initViews adds
        // it later.
        this.contentView = LayoutInflater.from(getContext()).inflate(R.layout.layout_beneficiario_fidato, this, false);
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.BeneficiarioFidatoView);
        this.simpleMode = typedArray.getBoolean(0, false);
        typedArray.recycle();
        boolean rubricaEnabled = false;
        // Throws if the injector gave no DataManager, although the user info is read from the
        // static UserSession.instance.
        Objects.requireNonNull(this.presenter);
        // With no user info, rubricaEnabled stays false and the view is hidden below.
        if (UserSession.instance.userInfo != null) {
            Objects.requireNonNull(this.presenter);
            if (UserSession.instance.services.isRubricaTrusted()) {
                rubricaEnabled = true;
            }
        }
        // Both the app flag and the session service must be on. If either is off, the view becomes
        // GONE but stays fully built.
        if (!AppConfig.beneficiariFidatiEnabled || !rubricaEnabled) {
            setVisibility(GONE);
        }
    }

    public void showSimpleMode() {
        // This detaches contentView before re-adding it. Adding a view that still has a parent
        // throws IllegalStateException, so the two show methods can be called in any order or more
        // than once.
        removeAllViews();
        ((FrameLayout) this.contentView.findViewById(R.id.ben_fid_main_container)).setVisibility(GONE);
        ((TextView) this.contentView.findViewById(R.id.ben_fid_description__simple_mode_text)).setVisibility(VISIBLE);
        addView(this.contentView);
    }

    public void initViews() {
        removeAllViews();
        this.formContainer = (LinearLayout) this.contentView.findViewById(R.id.ben_fid_form_container);
        // Requires the form container to have a LayoutTransition set in the layout, because
        // getLayoutTransition returns null otherwise.
        this.formContainer.getLayoutTransition().enableTransitionType(LayoutTransition.CHANGING);
        FrameLayout mainContainer = (FrameLayout) this.contentView.findViewById(R.id.ben_fid_main_container);
        mainContainer.getLayoutTransition().enableTransitionType(LayoutTransition.CHANGING);
        mainContainer.setVisibility(VISIBLE);
        TextView descriptionSimpleModeTextView = (TextView) this.contentView.findViewById(R.id.ben_fid_description__simple_mode_text);
        descriptionSimpleModeTextView.setVisibility(VISIBLE);
        // The two calls leave the simple-mode text hidden. Only the final GONE takes effect.
        descriptionSimpleModeTextView.setVisibility(GONE);
        ((FrameLayout) this.contentView).getLayoutTransition().enableTransitionType(LayoutTransition.CHANGING);
        this.coccardaImage = (ImageView) this.contentView.findViewById(R.id.ben_fid_coccarda_image);
        this.checkContainer = (LinearLayout) this.contentView.findViewById(R.id.ben_fid_check_container);
        this.coccardaContainer = (FrameLayout) this.contentView.findViewById(R.id.ben_fid_coccarda_container);
        this.toggle = (CheckBoxImageInterrutoreView) this.contentView.findViewById(R.id.ben_fid_toggle);
        this.onBlockContainer = (ViewGroup) this.contentView.findViewById(R.id.ben_fid_on_block_container);
        this.specificAmountBlock = this.contentView.findViewById(R.id.ben_fid_importo_specifico_block_container);
        this.maxRadio = (RadioButton) this.contentView.findViewById(R.id.ben_fid_importo_max_radio);
        this.customRadio = (RadioButton) this.contentView.findViewById(R.id.ben_fid_importo_custom_radio);
        this.maxAmountEdit = (EditText) this.contentView.findViewById(R.id.ben_fid_importo_max_edit);
        LinearLayout ventiCentesimiWarning = (LinearLayout) this.contentView.findViewById(R.id.ben_fid_importo_max_edit_error);
        this.infoButton = this.contentView.findViewById(R.id.ben_fid_info_button);
        this.infoToggle = this.contentView.findViewById(R.id.ben_fid_info_toggle);
        this.massimaliText = (TextView) this.contentView.findViewById(R.id.ben_fid_massimali_text);
        addView(this.contentView);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // The toggle takes a disabled flag, so the value is inverted. If initViews has not run,
        // these fields are null and the calls throw.
        this.toggle.setDisabilitato(!enabled);
        this.maxAmountEdit.setEnabled(enabled);
        this.customRadio.setEnabled(enabled);
        this.maxRadio.setEnabled(enabled);
    }

    /**
     * Plain holder of layout settings. Margins and spacing are floats, and sizes and gravity are
     * ints.
     */
    public static class ViewConfig {
        /**
         * backgroundColor holds a color resource id, not an ARGB value, both here and in
         * createDefault.
         */
        public int backgroundColor = android.R.color.transparent;
        public float extraSpacing;
        public float horizontalMargin;
        public int layoutWidth;
        public int minHeight;
        public float verticalMargin;
        public int width;
        public int maxWidth;
        public int gravity = Gravity.CENTER;
        public int textGravity = Gravity.START | Gravity.TOP;


        public static ViewConfig createDefault(Context context) {
            ViewConfig vc = new ViewConfig(context);
            // Margins and minimum height are given in dp and converted with Utils.dpToPx, so they
            // follow screen density.
            vc.horizontalMargin = Utils.dpToPx(context, 10.0f);
            vc.minHeight = Utils.dpToPx(context, 40.0f);
            vc.gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
            // getDimension returns pixels, which the int cast truncates. width and maxWidth come
            // from the same dimension resource, so they are equal.
            vc.maxWidth = (int) context.getResources().getDimension(R.dimen.contact_detail_form_item_width);
            vc.layoutWidth = ViewGroup.LayoutParams.MATCH_PARENT;
            vc.verticalMargin = Utils.dpToPx(context, 24.0f);
            vc.width = (int) context.getResources().getDimension(R.dimen.contact_detail_form_item_width);
            vc.backgroundColor = R.color.selector_dispositiva_disabled;
            vc.textGravity = Gravity.CENTER_HORIZONTAL;
            return vc;
        }

        /**
         * The context is not used. Every field keeps its declared default until createDefault or a
         * caller sets it.
         */
        public ViewConfig(Context context) {
        }
    }

    public BeneficiarioFidatoView(@NonNull Context context) {
        super(context);
        init(null);
    }

    public BeneficiarioFidatoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public BeneficiarioFidatoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }
}
