/*
 * Displays a labelled row for picking a phone contact (BaseRecapiti), titled from a fixed string
 * and showing a hint until a number is chosen. Each constructor inflates the shared row layout,
 * sets the non-error border, then applies any XML attributes. setListaNumeri loads the list and
 * preselects the first entry. It then either collapses the row into compact mode for a single
 * entry or attaches a tap listener for several. setNumeroSelected records a later choice, first
 * notifying the optional extra listener.
 */
package it.bps.scrigno.helpers.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import app.auth.dialog.DispositiveListClickListener;
import app.core.util.ResultCallback;
import it.bps.scrigno.helpers.features.BaseDialogFragment;
import it.bps.scrigno.services.profilo.BaseRecapiti;
import it.popso.SCRIGNOapp.R;

import java.util.List;

public class SelectorNumeriZalraTec extends LinearLayout {

    public static final int DEFAULT_VALUE = 0;

    public LayoutInflater inflater;
    public BPSTextView titleLabel;
    public TextView valueText;
    public LinearLayout containerLayout;
    public TextView hintText;
    public List<BaseRecapiti> recapiti;
    public BaseRecapiti selectedRecapito;
    /**
     * Optional. When set, setNumeroSelected calls onResult(null) on it before every selection
     * change, including a change to null.
     */
    public ResultCallback extraSelectedListener;
    public Context context;

    public SelectorNumeriZalraTec(Context context) {
        super(context);
        // Set before initViews, which needs it to obtain the inflater.
        this.context = context;
        initViews();
        setErrore(false);
        applyAttributes(null);
    }

    public SelectorNumeriZalraTec(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
        setErrore(false);
        applyAttributes(attrs);
    }

    public SelectorNumeriZalraTec(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
        setErrore(false);
        applyAttributes(attrs);
    }

    public final void applyAttributes(@Nullable AttributeSet attrs) {

        if (null != attrs) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.SelectorOperatoreTelefonico);

            /**
             * Get the desired label.
             */
            String labelText = a.getString(5);

            /**
             * Get the desired value.
             */
            String valueString = a.getString(6);

            // The hint comes from a fixed string resource, not from an attribute, so every
            // instance built with attrs shows it unless a value attribute hides it again below.
            String hinttext = this.getResources().getString(R.string.hint_selector_numeri);

            if (null != labelText) {
                titleLabel.setText(labelText);
            }
            if (null != hinttext) {
                hintText.setText(hinttext);
                this.hintText.setVisibility(VISIBLE);
            }

            if (null != valueString) {
                valueText.setText(valueString);
                // sposto la perdita ufficiale dell'hint quando la valueText viene impostata
                this.hintText.setVisibility(GONE);
            }
            a.recycle();
        }

    }

    public final void initViews() {

        inflater =
                (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        inflater.inflate(R.layout.text_button_row, this);

        titleLabel = (BPSTextView) findViewById(R.id.label_title_rapporto);
        // Unlike the title in the country selector, this title keeps the layout's visibility and
        // gets a fixed text that setTitle can overwrite.
        titleLabel.setText(this.getResources().getString(R.string.lbl_recapito_telefonico));

        ImageView imageView = (ImageView) findViewById(R.id.img_scelta_rapporti);

        valueText = (TextView) findViewById(R.id.tv_rapporto);

        containerLayout = (LinearLayout) findViewById(R.id.container_rap);

        hintText = (TextView) findViewById(R.id.tv_hint);
    }

    public final void setCompactMode(boolean value) {
        ViewGroup vg = (ViewGroup) findViewById(R.id.frame_button);
        ViewGroup containerLayout = (ViewGroup) findViewById(R.id.container_rap);
        // Compact mode hides the arrow, makes both backgrounds transparent and removes padding.
        // Leaving it restores the selector drawable and a left padding from margin_left. In both
        // cases any error background set by setErrore is replaced.
        if (value) {
            findViewById(R.id.img_scelta_rapporti).setVisibility(GONE);
            vg.setBackgroundResource(android.R.color.transparent);
            containerLayout.setBackgroundResource(android.R.color.transparent);
            vg.setPadding(0, 0, 0, 0);
        } else {
            findViewById(R.id.img_scelta_rapporti).setVisibility(VISIBLE);
            vg.setBackgroundResource(R.drawable.layout_edittext_selector);
            containerLayout.setBackgroundResource(R.drawable.layout_edittext_selector);
            vg.setPadding((int) getResources().getDimension(R.dimen.margin_left), 0, 0, 0);
        }
    }

    public void setErrore(final boolean errore) {
        ViewGroup vg = (ViewGroup) findViewById(R.id.frame_button);
        // false keeps the normal selector drawable and true swaps in the error variant, on
        // frame_button only.
        int backgroundId = !errore ? R.drawable.layout_edittext_selector : R.drawable.layout_edittext_selector_error;
        vg.setBackgroundResource(backgroundId);
    }

    public void setExtraSelectedListener(final ResultCallback extraSelectedListener) {
        this.extraSelectedListener = extraSelectedListener;
    }

    public void setHintText(final String hinttext) {
        hintText.setText(hinttext);
        hintText.setVisibility(VISIBLE);
    }


    public void setListaNumeri(List<BaseRecapiti> recapiti, BaseDialogFragment callingFragment, FragmentManager fragmentManager) {
        // Keeps the caller's list itself, not a copy, and passes the same list to the tap
        // listener; the list must not be null, since isEmpty is called on it.
        this.recapiti = recapiti;
        // Preselects only when index 0 is non-null; a null first entry leaves the text and the
        // selection unchanged.
        if (!recapiti.isEmpty() && recapiti.get(0) != null) {
            this.setText(recapiti.get(0).getAlias());
            selectedRecapito = recapiti.get(0);
        }
        // Exactly one entry keeps that preselection and goes compact with no tap listener.
        // Otherwise, including an empty list, the selection is cleared while the first alias stays
        // on screen. For example, three entries show entry 0's alias with selectedRecapito null,
        // and a tap goes to the listener.
        if (recapiti.size() == 1) {
            setCompactMode(true);
        } else {
            selectedRecapito = null;
            setCompactMode(false);
            containerLayout.setOnClickListener(new DispositiveListClickListener(recapiti, callingFragment, fragmentManager));
        }
    }

    public void setNumeroSelected(final BaseRecapiti recapito) {

        if (this.extraSelectedListener != null) {
            // Runs before the new value is applied and always passes null, so the callback learns
            // only that a change happened.
            this.extraSelectedListener.onResult(null);
        }

        if (recapito != null) {
            // Shows the alias only when the detail is non-null; otherwise the value view is made
            // visible but blank.
            valueText.setText(recapito.getDettaglioRecapito() != null ? recapito.getAlias() : "");
            valueText.setVisibility(VISIBLE);
            hintText.setVisibility(GONE);
            selectedRecapito = recapito;
        } else {
            // Null clears the selection and switches the display back to the hint.
            selectedRecapito = null;
            hintText.setVisibility(VISIBLE);
            valueText.setVisibility(GONE);
        }

    }

    public void setText(String value) {
        // Changes only the displayed text; visibility and selectedRecapito are untouched.
        valueText.setText(value);
    }

    public void setTitle(String title) {
        titleLabel.setText(title);
    }
}
