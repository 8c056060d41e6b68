/*
 * Displays a labelled, tappable row holding one country (Nazione) chosen from a list, with a hint
 * shown until a value is set. Each constructor inflates the shared row layout, applies any XML
 * attributes, then resets the border to its non-error state. setListaNazioni must run before
 * either lookup method, because it fills the list and attaches the tap listener. Selection goes
 * through setNazioneSelected, which updates the text, stores the choice and notifies each
 * registered OnNazioneSelectedListener; both lookup methods route their matches through it, while
 * setSelected only stores the value.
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

import androidx.fragment.app.FragmentManager;

import app.core.rubrica.listeners.NazioneDialog;
import app.auth.dialog.NazioneListClickListener;
import it.bps.scrigno.entities.bonifico.Nazione;
import it.bps.scrigno.helpers.features.BaseDialogFragment;
import it.bps.scrigno.helpers.utils.Utils;
import it.popso.SCRIGNOapp.R;

import java.util.ArrayList;
import java.util.List;

public class SelectorNazione extends LinearLayout implements NazioneDialog.NazioneSelectedListener {

    public static final int DEFAULT_VALUE = 0;

    public LayoutInflater inflater;
    public BPSTextView titleLabel;
    public TextView valueText;
    public LinearLayout containerLayout;
    public TextView hintText;
    public ArrayList<Nazione> nazioni;
    /**
     * Callers register by adding to this public list directly, and setNazioneSelected notifies the
     * entries in insertion order.
     */
    public ArrayList<OnNazioneSelectedListener> listeners = new ArrayList<>();
    public Nazione selectedNazione;
    public Context context;

    public SelectorNazione(Context context) {
        super(context);
        // Assigned before initViews because that method reads context to get the inflater; with
        // the order reversed, context would still be null there.
        this.context = context;
        initViews();
        applyAttributes(null);
        setErrore(false);
    }

    public SelectorNazione(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
        applyAttributes(attrs);
        setErrore(false);
    }

    public SelectorNazione(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
        applyAttributes(attrs);
        setErrore(false);
    }

    public final void applyAttributes(AttributeSet attrs) {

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

            /**
             * Get the desired hint text.
             */

            String hinttext = a.getString(1);


            if (null != labelText) {
                titleLabel.setText(labelText);
            }
            if (null != hinttext) {
                hintText.setText(hinttext);
                this.hintText.setVisibility(VISIBLE);
            }

            // When both a hint and a value are given, the value wins: the hint made visible just
            // above is hidden again.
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
        // Inflating with this as the root attaches the row's children to this layout, so the
        // findViewById calls below find them.
        inflater.inflate(R.layout.text_button_row, this);
        titleLabel = (BPSTextView) findViewById(R.id.label_title_rapporto);
        // The title starts hidden, and neither setTitle nor the label attribute makes it visible
        // again; they only change its text.
        titleLabel.setVisibility(GONE);

        ImageView imageView = (ImageView) findViewById(R.id.img_scelta_rapporti);

        valueText = (TextView) findViewById(R.id.tv_rapporto);

        hintText = (TextView) findViewById(R.id.tv_hint);

        containerLayout = (LinearLayout) findViewById(R.id.container_rap);
    }

    public void setErrore(final boolean errore) {
        ViewGroup vg = (ViewGroup) findViewById(R.id.frame_button);
        // false keeps the normal selector drawable and true swaps in the error variant; only the
        // frame_button background changes.
        int backgroundId = !errore ? R.drawable.layout_edittext_selector : R.drawable.layout_edittext_selector_error;
        vg.setBackgroundResource(backgroundId);
    }

    public void setHintText(final String hinttext) {
        hintText.setText(hinttext);
        hintText.setVisibility(VISIBLE);
    }

    public void setListaNazioni(List<Nazione> nazioni, BaseDialogFragment callingFragment, FragmentManager fragmentManager) {
        // Copies the list, so later changes to the caller's list do not affect the lookups here.
        this.nazioni = new ArrayList<>(nazioni);
        containerLayout.setOnClickListener(new NazioneListClickListener(this, fragmentManager));
        // Fewer than two countries hides the arrow image (for example, a one-item list), while two
        // or more show it; the tap listener is attached in both cases.
        if (this.nazioni.size() < 2) {
            findViewById(R.id.img_scelta_rapporti).setVisibility(GONE);
        } else {
            findViewById(R.id.img_scelta_rapporti).setVisibility(VISIBLE);
        }
    }

    public void setNazioneSelected(final Nazione nazione) {
        hintText.setVisibility(GONE);
        // A null country shows the bonifico_tutti_cointestatari string instead of a description,
        // and is still stored and passed to the listeners.
        valueText.setText(nazione != null ? nazione.getDescrizione() : context.getResources().getString(R.string.bonifico_tutti_cointestatari));
        selectedNazione = nazione;

        //Chiamo gli eventuali listener
        if (!this.listeners.isEmpty()) {
            for (OnNazioneSelectedListener listener : listeners) {
                listener.onNazioneSelected(nazione);
            }
        }
    }

    public void setNazioneSelectedByIbanCode(final String ibanCode) {
        // A null code, or one shorter than two characters, is ignored; any other code needs
        // nazioni already set by setListaNazioni.
        if (ibanCode == null || ibanCode.length() < 2) {
            return;
        }
        // The country prefix is compared without regard to case: a code starting "IT12" gives
        // "it", which matches an ISO code stored as "IT".
        final String ibanPartCC = ibanCode.substring(0, 2).toLowerCase();
        for (Nazione n : this.nazioni) {
            if (Utils.isNotEmpty(n.getcodNazioneIso()) && ibanPartCC.equals(n.getcodNazioneIso().toLowerCase())) {
                // The loop does not stop at the first match, so each matching entry that differs
                // from the current selection is selected in turn. With duplicate codes the last
                // match ends up selected and listeners fire once per switch; an entry equal to the
                // current selection triggers nothing.
                if (!n.equals(selectedNazione)) {
                    setNazioneSelected(n);
                }
            }
        }
    }

    public void setNazioneSelectedByDescription(final String nazioneDescription) {
        if (Utils.isEmpty(nazioneDescription)) {
            return;
        }

        for (Nazione n : this.nazioni) {
            // Uses the same matching as the IBAN lookup, but on the whole description, lowercased
            // on both sides; an entry with an empty description never matches.
            if (Utils.isNotEmpty(n.getDescrizione()) && nazioneDescription.toLowerCase().equals(n.getDescrizione().toLowerCase())) {
                if (!n.equals(selectedNazione)) {
                    setNazioneSelected(n);
                }
            }
        }
    }

    public void setSelected(final Nazione nazione) {
        // Stores the choice only: the displayed text, the hint and the listeners are left
        // untouched.
        selectedNazione = nazione;
    }

    public void setText(String value) {
        // Leaves the hint visibility and selectedNazione as they are, so the shown text can differ
        // from the stored selection.
        valueText.setText(value);
    }

    public void setTitle(String title) {
        titleLabel.setText(title);
    }

    public interface OnNazioneSelectedListener {
        void onNazioneSelected(Nazione nazione);
    }

}
