/*
 * Info dialog with no title and a transparent window background. It is sized to the full screen
 * width with wrap-content height, animated with DialogAnimation, and closed by back or a touch
 * outside.
 */
package it.bps.scrigno.helpers.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import it.popso.SCRIGNOapp.R;

/**
 * Custom Dialog for app info
 *
 */
public class InfoDialog extends Dialog {

    @BindView(R.id.checkBox)
    public CheckBoxImageView shoWDialog;

    public InfoDialog(Context context) {
        super(context);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        setContentView(R.layout.custom_alert_view_info);
        // Binding has to follow setContentView, because shoWDialog is looked up among the content
        // views.
        ButterKnife.bind(this);

        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        int screenWidth = displayMetrics.widthPixels;

        // The width is the display width in pixels, so the dialog spans the screen from edge to
        // edge.
        getWindow().setLayout(screenWidth, WindowManager.LayoutParams.WRAP_CONTENT);
        getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;

        setCancelable(true);
        setCanceledOnTouchOutside(true);

        boolean isChecked = shoWDialog.checked;
    }
}
