/*
 * A full-width, titleless dialog on a transparent window background that shows a heading and a
 * body, both parsed as HTML, and closes on back or on a touch outside it.
 */
package it.bps.scrigno.helpers.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import it.popso.SCRIGNOapp.R;

public class CustomDialog  extends Dialog {

    @BindView(R.id.title_second_level)
    public TextView titoloSecondoLivello;
    @BindView(R.id.description)
    public TextView contenuto;

    public CustomDialog(final Context context,String titoloSecondoLivello,String contenuto) {
        super(context);
        // Must precede setContentView, since window features cannot be requested once content is
        // set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.custom_alert_view);

        // Binding needs the content view set above so both TextViews can be found.
        ButterKnife.bind(this);
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int width = metrics.widthPixels;
        // Width is the full screen width in pixels; height follows the content.
        getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.titoloSecondoLivello.setText(Html.fromHtml(titoloSecondoLivello));
        this.contenuto.setText(Html.fromHtml(contenuto));
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

}
