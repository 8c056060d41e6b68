/*
 * Bottom sheet for the zalronex/bancomat filter and the open-now switch. setupDialog gets a
 * UserSession from the helper component's data manager, then inflates and binds the sheet layout.
 * It fills a three-item radio group, preselects it from the session flags and ties the switch to
 * the session. A sheet callback dismisses the fragment once the sheet is hidden, and onDismiss
 * then reports to presenter. Any exception during setup is printed and skips the remaining steps.
 */
package it.bps.scrigno.helpers.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import it.popso.SCRIGNOapp.R;

import java.util.ArrayList;

import app.auth.dialog.ZalronexSelectionListener;
import app.core.util.ResultCallback;
import app.data.UserSession;
import app.di.CoreModule;
import app.di.HelperComponentImpl;

public class ModalBottomSheetZalronex extends BottomSheetDialogFragment {

    @BindView(R.id.box_mostra_aperti)
    public LinearLayout apertiOraContainer;

    @BindView(R.id.squared_radio_group)
    public BPSRadioSquares mRadioGroup;

    @BindView(R.id.switch_now)
    public CheckBoxImageInterrutoreView switchNow;

    public UserSession settings;
    public ResultCallback presenter;

    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);

        try {
            HelperComponentImpl.Builder builder = HelperComponentImpl.builder();
            builder.helperModule = new CoreModule();
            settings = builder.build().dataManager();

            View contentView = View.inflate(getContext(), R.layout.layout_bottom_sheet, null);
            // Views are bound from contentView before it is set on the dialog, so the fields are
            // ready for the steps below.
            ButterKnife.bind(this, contentView);
            dialog.setContentView(contentView);

            // Item order sets the positions used below: 0 all, 1 zalronex, 2 bancomat.
            ArrayList<BPSRadioSquares.Item> items = new ArrayList<>();
            items.add(new BPSRadioSquares.Item(R.string.all, R.drawable.selector_squared_radio_item));
            items.add(new BPSRadioSquares.Item(R.string.zalronex_zalronex, R.drawable.selector_squared_radio_item_zalronex));
            items.add(new BPSRadioSquares.Item(R.string.bancomat, R.drawable.selector_squared_radio_item_atm));

            mRadioGroup.setItems(items);

            mRadioGroup.setOnItemSelectedListener(new ZalronexSelectionListener(this));

            // Both flags set, or neither, selects 0 (all); only zalronex selects 1; only bancomat
            // selects 2. The zalronex flag comes from settings and the bancomat flag from
            // UserSession.current.
            if (settings.zalronexSelected && UserSession.current.bancomatSelected) {
                mRadioGroup.setSelectedItemPosition(0);
            } else {
                if (settings.zalronexSelected) {
                    mRadioGroup.setSelectedItemPosition(1);
                } else {
                    if (UserSession.current.bancomatSelected) {
                        mRadioGroup.setSelectedItemPosition(2);
                    } else {
                        mRadioGroup.setSelectedItemPosition(0);
                    }
                }
            }

            // An unset apertiOra shows the switch on; a set value is unboxed and shown as stored.
            if (UserSession.current.apertiOra == null) {
                switchNow.setState(true);
            } else {
                switchNow.setState(UserSession.current.apertiOra);
            }
            // The user's choice is the session's: the branch search shows only what is open now while it is on.
            switchNow.setOnCheckStateChangeListenerListener(isChecked -> {
                UserSession.current.apertiOra = isChecked;
                settings.openNowOnly = isChecked;
            });

            // BOTTOM SHEET BEHAVIOR
            final View parent = (View) contentView.getParent();
            final CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) parent.getLayoutParams();
            final CoordinatorLayout.Behavior behavior = params.getBehavior();
            if (behavior != null && behavior instanceof BottomSheetBehavior) {
                ((BottomSheetBehavior) behavior).setBottomSheetCallback(bottomSheetCallback);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public BottomSheetBehavior.BottomSheetCallback bottomSheetCallback = new BottomSheetBehavior.BottomSheetCallback() {

        @Override
        public void onSlide(@NonNull View bottomSheet, float slideOffset) {

        }

        @Override
        public void onStateChanged(@NonNull View bottomSheet, int newState) {
            // Dragging the sheet fully away hides it, and dismiss then closes the fragment as
            // well.
            if (newState == BottomSheetBehavior.STATE_HIDDEN){
                dismiss();
            }
        }
    };

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // presenter is optional; when it is set, it receives a null result on every dismissal.
        if (presenter != null) {
            presenter.onResult(null);
        }
    }
}
