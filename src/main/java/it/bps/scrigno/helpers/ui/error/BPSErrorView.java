/*
 * Shows an error message in an inflated layout and renders the text as HTML, so that literal
 * backslash-n sequences become line breaks. Every constructor inflates the layout into this view
 * before any text is set, because the text view is looked up among the inflated children.
 */
package it.bps.scrigno.helpers.ui.error;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import it.bps.scrigno.helpers.ui.BPSTextView;
import it.popso.SCRIGNOapp.R;

public class BPSErrorView extends LinearLayout {

    public Context context;
    public String errorMessage;

    public BPSErrorView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public BPSErrorView(Context context, AttributeSet attrs) {
        super(context,attrs);
        this.context = context;
        initView();
    }

    public BPSErrorView(Context context, AttributeSet attrs, int defStyle) {
        super(context,attrs,defStyle);
        this.context = context;
        initView();
    }

    /**
     * The message must be non-null, since replace is called on it; the HTML form set last is the
     * one displayed.
     */
    public BPSErrorView(Context context, String error) {
        super(context);
        this.context = context;
        errorMessage=error;
        initView();
        BPSTextView errorTextView = (BPSTextView) findViewById(R.id.errore);
        errorTextView.setText(errorMessage);
        errorTextView.setText(Html.fromHtml(errorMessage.replace("\\n","<br/>")));
    }


    public final void initView(){
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.layout_error_view, this);
    }

    public void setErrorText(String errorMsg)
    {
        if (errorMsg == null) {
            return;
        }
        BPSTextView errorTextView = (BPSTextView) findViewById(R.id.errore);
        // The pattern is the two characters backslash and n, not a newline character: text typed
        // as A\nB becomes A<br/>B and shows on two lines. A null message is ignored by the check
        // above.
        errorTextView.setText(Html.fromHtml(errorMsg.replace("\\n","<br/>")));
    }

}
