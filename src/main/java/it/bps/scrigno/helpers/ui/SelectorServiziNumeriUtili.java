/*
 * A form row that shows the code of a useful-number service (ServizioNumeriUtili). The
 * constructors inflate the shared row layout and apply the title and preset value from XML.
 * setListaRapporti stores the services and attaches a ServiziNumeriUtiliListener. It also hides
 * the arrow when fewer than two services exist. setRapportoSelected then writes a chosen service's
 * code into the value text.
 */
package it.bps.scrigno.helpers.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import it.bps.scrigno.entities.enumeration.ServizioNumeriUtili;
import it.bps.scrigno.helpers.features.BaseDialogFragment;
import it.popso.SCRIGNOapp.R;

import java.util.List;

import app.auth.dialog.ServiziNumeriUtiliListener;

public class SelectorServiziNumeriUtili extends LinearLayout {

    public Context context;
    public LinearLayout container;
    public TextView rapporto;
    public BPSTextView title;
    public LayoutInflater inflater;
    public List<ServizioNumeriUtili> servizi;

    public static final int DEFAULT_POSITION = 0;

    public SelectorServiziNumeriUtili(Context context) {
        super(context);
        this.context = context;

        initViews();
        readAttributes(null);
    }

    public SelectorServiziNumeriUtili(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        initViews();
        readAttributes(attrs);
    }

    public SelectorServiziNumeriUtili(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        initViews();
        readAttributes(attrs);
    }

    public final void readAttributes(AttributeSet attrs) {
        if (attrs != null) {
            // Only index 5 (title) and index 6 (preset value) are read here; this row has no hint
            // view.
            TypedArray attributes = getContext().obtainStyledAttributes(attrs, R.styleable.SelectorOperatoreTelefonico);

            String titleText = attributes.getString(5);
            String rapportoText = attributes.getString(6);

            if (titleText != null) {
                title.setText(titleText);
            }

            if (rapportoText != null) {
                rapporto.setText(rapportoText);
            }

            attributes.recycle();
        }
    }

    public final void initViews() {
        inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.text_button_row, this);
        title = (BPSTextView) findViewById(R.id.label_title_rapporto);
        ImageView arrow = (ImageView) findViewById(R.id.img_scelta_rapporti);
        rapporto = (TextView) findViewById(R.id.tv_rapporto);
        container = (LinearLayout) findViewById(R.id.container_rap);
    }

    /**
     * num must be non-null; the row shows its code, not a description.
     */
    public void setRapportoSelected(ServizioNumeriUtili num) {
        rapporto.setText(num.getCode());
    }

    public void setText(String numero) {
        this.rapporto.setText(numero);
    }

    public void setTitle(String text) {
        this.title.setText(text);
    }

    public void setListaRapporti(List<ServizioNumeriUtili> servizi, BaseDialogFragment targetFragment, FragmentManager supportFragmentManager) {
        this.servizi = servizi;

        // The listener receives this selector along with the target fragment and fragment manager.
        container.setOnClickListener(new ServiziNumeriUtiliListener(this, targetFragment, supportFragmentManager));

        // The click listener stays attached even when the arrow is hidden for a single service.
        if (this.servizi.size() < 2)
            findViewById(R.id.img_scelta_rapporti).setVisibility(View.GONE);
        else
            findViewById(R.id.img_scelta_rapporti).setVisibility(View.VISIBLE);
    }
}
