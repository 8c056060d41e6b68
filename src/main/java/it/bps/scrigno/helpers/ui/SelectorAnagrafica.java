/*
 * Reuses text_button_row to pick one co-holder. A null entry stands for all of them and is shown
 * with the bonifico_tutti_cointestatari string. setListaCointestatari copies the list, puts null
 * first and passes taps to AnagraficaSelectionListener. setCointestatarioSelected updates the text
 * and the field and then notifies the ResultCallback. The title is hidden at inflation, and each
 * constructor starts the frame in the non-error background.
 */
package it.bps.scrigno.helpers.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import it.bps.scrigno.entities.AnagraficaCointestatari;
import it.bps.scrigno.helpers.features.BaseDialogFragment;
import it.popso.SCRIGNOapp.R;

import java.util.ArrayList;
import java.util.List;

import app.auth.dialog.AnagraficaSelectionListener;
import app.core.util.ResultCallback;

public class SelectorAnagrafica extends LinearLayout {

	public static final int ROW_TYPE_NONE = 0;
	public ResultCallback anagraficaSelectedListener;
	public Context context;
	public LayoutInflater inflater;
	public BPSTextView titleText;
	public TextView valueText;
	public TextView hintText;
	public LinearLayout valueContainer;
	public List<AnagraficaCointestatari> cointestatari;
	public AnagraficaCointestatari selectedCointestatario;

	public SelectorAnagrafica(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;

		initViews();
		initAttributes(attrs);
		// initViews must come first, because both the attribute step and setErrore use the views
		// it looks up.
		setErrore(false);
	}


	public SelectorAnagrafica(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;

		initViews();
		initAttributes(attrs);
		setErrore(false);

	}

	public SelectorAnagrafica(Context context) {
		super(context);
		this.context = context;
		initViews();
		initAttributes(null);
		setErrore(false);
	}

	public final void initAttributes(AttributeSet attrs) {
		if (attrs != null) {
			// Reads the same SelectorOperatoreTelefonico indices as Selector: 5 for the title, 1
			// for the hint, 6 for the value. A value hides the hint.
			TypedArray arr = getContext().obtainStyledAttributes(attrs, R.styleable.SelectorOperatoreTelefonico);
			String title = arr.getString(5);
			String needForInitialSelectLabel = arr.getString(1);
			String value = arr.getString(6);

			if (title != null)
				titleText.setText(title);

			if (needForInitialSelectLabel != null) {
				hintText.setText(needForInitialSelectLabel);
				hintText.setVisibility(View.VISIBLE);
			}

			if (value != null) {
				valueText.setText(value);
				hintText.setVisibility(View.GONE);
			}
			arr.recycle();
		}
	}

	public final void initViews() {
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.text_button_row, this);
		titleText = findViewById(R.id.label_title_rapporto);
		titleText.setVisibility(View.GONE);
		ImageView arrow = findViewById(R.id.img_scelta_rapporti);
		valueText = findViewById(R.id.tv_rapporto);
		hintText = findViewById(R.id.tv_hint);
		valueContainer = findViewById(R.id.container_rap);
	}

	public void setAnagraficaSelectedListener(ResultCallback onselectAnagraficaListener) {
		this.anagraficaSelectedListener = onselectAnagraficaListener;
	}

	public void setCointestatarioSelected(AnagraficaCointestatari selection) {
		// The hint is hidden for any selection, including null.
		hintText.setVisibility(View.GONE);

		valueText.setText(selection != null ? selection.getAnagrafica() : context.getResources().getString(R.string.bonifico_tutti_cointestatari));
		selectedCointestatario = selection;
		if (anagraficaSelectedListener != null) {
			// The listener receives the selection once the text and the field show it.
			anagraficaSelectedListener.onResult(selection);
		}
	}

	public void setErrore(boolean error) {
		ViewGroup buttonLayout = findViewById(R.id.frame_button);
		buttonLayout.setBackgroundResource(!error ? R.drawable.layout_edittext_selector : R.drawable.layout_edittext_selector_error);
	}

	@SuppressWarnings("unused")
	public void setHintText(String hint) {
		hintText.setText(hint);
		hintText.setVisibility(View.VISIBLE);
	}

	public void setListaCointestatari(List<AnagraficaCointestatari> listItem, BaseDialogFragment dialog, FragmentManager fm) {

		// The copy leaves the caller's list unchanged. Null at index 0 is the "all co-holders"
		// entry, so two co-holders give three entries and a visible arrow, while an empty list
		// gives one entry and hides the arrow.
		this.cointestatari = new ArrayList<>(listItem);
		cointestatari.add(0, null);

		valueContainer.setOnClickListener(new AnagraficaSelectionListener(this, dialog, fm));

		if (cointestatari.size() < 2)
			findViewById(R.id.img_scelta_rapporti).setVisibility(GONE);
		else
			findViewById(R.id.img_scelta_rapporti).setVisibility(VISIBLE);
	}

	/**
	 * Stores the field only, with no text change and no listener call, unlike
	 * setCointestatarioSelected.
	 */
	public void setSelected(AnagraficaCointestatari selected) {
		selectedCointestatario = selected;
	}

	public void setText(String label) {
		valueText.setText(label);
	}

	public void setTitle(String label) {
		titleText.setText(label);
	}

}
