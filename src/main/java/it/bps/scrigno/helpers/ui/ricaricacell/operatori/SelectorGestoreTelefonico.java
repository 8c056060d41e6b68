/*
 * Form field for choosing a phone operator. It inflates a titled row with a value text, a hint and
 * a chooser arrow, and applies title, preset text and hint from XML attributes. setListaOperatori
 * stores the choices and makes a tap on the container open a GestoreTelefonicoDialog. A chosen
 * operator is displayed through setGestoreSelected, which also notifies a listener, or through
 * setGestoreSelectedNoCallBack. The enabled flag, changed by setAbilitato, decides whether taps
 * open the dialog and whether selections apply. setErrore switches the field between its normal
 * and error backgrounds.
 */
package it.bps.scrigno.helpers.ui.ricaricacell.operatori;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.dynatrace.android.callback.Callback;

import it.bps.scrigno.entities.telsalia.GestoreTelefonico;
import it.bps.scrigno.helpers.application.AndroidApplication;
import it.bps.scrigno.helpers.features.BaseDialogFragment;
import it.bps.scrigno.helpers.ui.BPSTextView;
import it.popso.SCRIGNOapp.R;

import java.util.ArrayList;
import java.util.List;

import app.core.rubrica.listeners.GestoreTelefonicoDialog;
import app.core.util.ResultCallback;

public class SelectorGestoreTelefonico extends LinearLayout {

	public ResultCallback gestoreSelectedListener;

	public GestoreTelefonico gestoreSelected;

	public List<GestoreTelefonico> listaOperatori;

	public Context context;

	public BPSTextView titleLabel;

	public LayoutInflater inflater;

	public TextView rapportoText;

	public TextView hintText;

	public LinearLayout container;

	/**
	 * Set by setListaOperatori. setEnabledState reads it so the arrow stays hidden when there is
	 * nothing to choose.
	 */
	public boolean isListEmpty = false;

	/**
	 * Kept apart from View.isEnabled and changed only by setAbilitato. It gates showListDialog and
	 * both selection setters.
	 */
	public boolean enabled = true;

	/**
	 * Every constructor calls initViews before readAttributes, because readAttributes writes into
	 * the views that initViews looks up.
	 */
	public SelectorGestoreTelefonico(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;

		initViews();
		readAttributes(attrs);

		setErrore(false);
	}

	public SelectorGestoreTelefonico(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;

		initViews();
		readAttributes(attrs);

		setErrore(false);
	}

	public SelectorGestoreTelefonico(Context context) {
		super(context);
		this.context = context;

		initViews();
		readAttributes(null);

		setErrore(false);
	}

	public void setEnabledState(boolean state) {
		// The arrow is visible only when state is false and the list is non-empty. The value text
		// gets the opposite of state.
		findViewById(R.id.img_scelta_rapporti).setVisibility(state || isListEmpty ? View.GONE : View.VISIBLE);
		rapportoText.setEnabled(!state);
	}

	public final void readAttributes(AttributeSet attrs) {
		if(attrs != null) {
			TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.SelectorOperatoreTelefonico);
			// Indexes into R.styleable.SelectorOperatoreTelefonico: 5 is the title, 6 the
			// preset text, 1 the hint.
			CharSequence label = a.getString(5);
			CharSequence rapporto = a.getString(6);
			CharSequence hint = a.getString(1);

			if (label != null)
				titleLabel.setText(label);

			if (hint != null){
				hintText.setText(hint);
				hintText.setVisibility(VISIBLE);
			}



			// This block runs after the hint block, so a preset text hides the hint even when a
			// hint attribute is also set.
			if (rapporto != null){
				rapportoText.setText(rapporto);
				hintText.setVisibility(GONE);
			}

			a.recycle();
		}
	}

	public final void initViews() {
		inflater = ( LayoutInflater ) context.getSystemService( Context.LAYOUT_INFLATER_SERVICE ) ;

		inflater.inflate(R.layout.text_button_row, this, true) ;

		titleLabel = (BPSTextView) findViewById(R.id.label_title_rapporto);
		ImageView btnRapporto = (ImageView) findViewById(R.id.img_scelta_rapporti);

		rapportoText = (TextView) findViewById(R.id.tv_rapporto);
		hintText = (TextView) findViewById(R.id.tv_hint);

		container = (LinearLayout) findViewById(R.id.container_rap);

		// The size and font are set here, and readAttributes changes only the text, so the title
		// always uses 14sp light.
		titleLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
		titleLabel.setTypeface(AndroidApplication.getFontLight());
	}

	public void setAbilitato(boolean abilitato) {
		this.enabled = abilitato;
		container.setEnabled(abilitato);
		rapportoText.setEnabled(abilitato);
	}

	public void setErrore(boolean error) {
		ViewGroup field = ((ViewGroup) findViewById( R.id.frame_button ));

		field.setBackgroundResource(
				!error?
						R.drawable.layout_edittext_selector:
						R.drawable.layout_edittext_selector_error
		);
	}


	/**
	 * overrideEnable lets a value be applied while the field is disabled. The listener is called
	 * with null before the fields change, so during that call gestoreSelected still holds the
	 * previous operator.
	 */
	public void setGestoreSelected(GestoreTelefonico value, boolean overrideEnable) {

		if (enabled || overrideEnable) {

			if(gestoreSelectedListener != null)
				gestoreSelectedListener.onResult(null);

			if(value != null){
				hintText.setVisibility(GONE);
				rapportoText.setText(value.getNomeOperatore());
			} else {
				hintText.setVisibility(VISIBLE);
				rapportoText.setText("");
			}

			gestoreSelected = value;
		}
	}

	/**
	 * Updates the display like setGestoreSelected but without notifying the listener and without
	 * an override, so a disabled field ignores the call.
	 */
	public void setGestoreSelectedNoCallBack(GestoreTelefonico value) {

		if (enabled) {

			if(value != null){
				hintText.setVisibility(GONE);
				rapportoText.setText(value.getNomeOperatore());
			} else {
				hintText.setVisibility(VISIBLE);
				rapportoText.setText("");
			}

			gestoreSelected = value;
		}
	}

	public void setGestoreSelectedListener(ResultCallback listener) {
		gestoreSelectedListener = listener;
	}

	/**
	 * Changes only the shown text. gestoreSelected and the hint's visibility stay as they are.
	 */
	public void setText(String text) {
		rapportoText.setText(text);
	}

	/**
	 * Makes the hint visible even when a value is already displayed.
	 */
	public void setHintText(String hint) {
		hintText.setText(hint);
		hintText.setVisibility(VISIBLE);
	}

	public void setTitle(String title) {
		titleLabel.setText(title);
	}

	/**
	 * Reached only through the container's click listener, which exists only after
	 * setListaOperatori has stored a list. The cast requires that list to be an ArrayList,
	 * otherwise it throws ClassCastException.
	 */
	private void showListDialog(BaseDialogFragment targetFragment, GestoreTelefonicoDialog.GestoreSelectedListener listener, FragmentManager fragmentManager){
		if (enabled && listaOperatori.size()>0  ) {

			GestoreTelefonicoDialog dialog = new GestoreTelefonicoDialog();
			Bundle bundle = new Bundle();
			bundle.putParcelableArrayList("dispositiveList", (ArrayList) listaOperatori);
			dialog.setArguments(bundle);
			dialog.setTargetFragment(targetFragment, 300);
			dialog.listener = listener;
			dialog.show(fragmentManager, "listRapporti");
		}
	}

	/**
	 * Each call replaces the container's click listener. An empty list hides the arrow and marks
	 * isListEmpty, and a null list throws at the size check.
	 */
	public void setListaOperatori(List<GestoreTelefonico> listaOperatori, BaseDialogFragment targetFragment, GestoreTelefonicoDialog.GestoreSelectedListener listener, FragmentManager fragmentManager){
		this.listaOperatori = listaOperatori;

		container.setOnClickListener(view -> {
			Callback.onClick_ENTER(view);
			try {
				showListDialog(targetFragment, listener, fragmentManager);
			} finally {
				Callback.onClick_EXIT();
			}
		});

		if (this.listaOperatori.size() < 1){
			findViewById(R.id.img_scelta_rapporti).setVisibility(View.GONE);
			isListEmpty = true;
		} else {
			findViewById(R.id.img_scelta_rapporti).setVisibility(View.VISIBLE);
			isListEmpty = false;
		}
	}

}
