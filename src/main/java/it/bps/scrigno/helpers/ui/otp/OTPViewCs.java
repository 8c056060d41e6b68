/*
 * Inflates a single code-entry row into this LinearLayout, sets its prompt to the insert-code text
 * in white, and makes the keyboard show a Done action. The layout has two containers: one for
 * entering the code and one for an error. The hide-error button clears the typed code and switches
 * from the error container back to the entry container. The proceed action is attached later
 * through setListener. That works at any point after construction, because every constructor
 * inflates the views first.
 */
package it.bps.scrigno.helpers.ui.otp;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dynatrace.android.callback.Callback;

import it.bps.scrigno.helpers.ui.BPSTextButton;
import it.bps.scrigno.helpers.ui.BPSTextView;
import it.popso.SCRIGNOapp.R;

public class OTPViewCs extends LinearLayout {

    /**
     * Read by initViews for the inflater, colors and resources, so every constructor assigns it
     * before calling initViews.
     */
    public Context context;

    public static final int DEFAULT_VALUE = 0;

    public OTPViewCs(Context context){
        super(context);
        this.context = context;
        initViews();
    }

    public OTPViewCs(Context context, AttributeSet attrs){
        super(context, attrs);
        this.context = context;
        initViews();
    }

    public OTPViewCs(Context context, AttributeSet attrs, int defStyle){
        super(context, attrs, defStyle);
        this.context = context;
        initViews();
    }

    /**
     * Inflating with attachToRoot true adds the row's views as children of this layout, which is
     * why the findViewById calls below find them on this view. Calling this again would inflate a
     * second copy.
     */
    public void initViews() {
        LayoutInflater mInflater = (LayoutInflater)  context.getSystemService( Context.LAYOUT_INFLATER_SERVICE ) ;
        mInflater.inflate(R.layout.otp_row,  this ,  true ) ;

        BPSTextView descr = findViewById(R.id.text_description);
        descr.setTextColor(ContextCompat.getColor(context, R.color.text_white));
        descr.setText(R.string.insert_code);

        EditText editText = findViewById(R.id.otp);
        editText.setImeOptions(EditorInfo.IME_ACTION_DONE);

        BPSTextButton hideButton = findViewById(R.id.otp_hide_error_button);
        hideButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Callback.onClick_ENTER(view);
                // The try/finally pairs onClick_EXIT with onClick_ENTER even if a lookup or
                // setText throws.
                try {
                    // Same view as the EditText above, emptied so a retry starts blank.
                    TextView resetTime = findViewById(R.id.otp);
                    resetTime.setText("");

                    findViewById(R.id.otp_container_codice).setVisibility(View.VISIBLE);
                    findViewById(R.id.otp_container_error).setVisibility(View.GONE);
                } finally {
                    Callback.onClick_EXIT();
                }
            }
        });
    }

    /**
     * A null listener is ignored, so any listener already on the proceed button stays in place.
     */
    public void setListener(OnClickListener listener) {
        if(listener != null){
            BPSTextButton prosegui_button = findViewById(R.id.otp_prosegui_button);
            prosegui_button.setOnClickListener(listener);
        }

    }
}
