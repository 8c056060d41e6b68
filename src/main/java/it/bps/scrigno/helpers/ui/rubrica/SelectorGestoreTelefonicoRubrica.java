/*
 * A selectable field that shows the chosen phone operator, or a hint when none is chosen, and
 * opens a list dialog to pick one. Each constructor inflates the row layout first, then reads XML
 * attributes and resets the error background, because those steps use the child views found by
 * initViews. setListaOperatori stores the operator list and wires the container click to
 * showRapportiDialog, which hands the list to the dialog in a Bundle together with the listener
 * passed in. The enabled flag gates both the dialog and the selection setters, so a disabled field
 * also ignores changes made from code.
 */
package it.bps.scrigno.helpers.ui.rubrica;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;

import it.bps.scrigno.entities.telsalia.GestoreTelefonico;
import it.bps.scrigno.helpers.features.BaseDialogFragment;
import it.bps.scrigno.helpers.ui.BPSTextView;
import it.popso.SCRIGNOapp.R;

import java.util.ArrayList;
import java.util.List;

import app.core.rubrica.listeners.GestoreTelefonicoDialog;
import app.core.util.ResultCallback;

/**
 * Layout per la selezione del gestore telefonico tramite dialog a lista
 */

public class SelectorGestoreTelefonicoRubrica extends LinearLayout {
	public Context context;

	// Parametri settati
	public List<GestoreTelefonico> gestori;

	// Utility
	public LayoutInflater inflater;
	/**
	 * Last operator passed to a setter while enabled; null means no selection and goes with a
	 * visible hint.
	 */
	public GestoreTelefonico gestoreSelected;
	/**
	 * Called with null on each enabled setGestoreSelected call, before the views change, so it
	 * signals that a change happened rather than carrying the new operator.
	 */
	public ResultCallback selectedListener;
	public BPSTextView textRapporto;
	public BPSTextView hintText;
	public LinearLayout containerRapporti;
	/**
	 * When false, setGestoreSelected, setGestoreSelectedNoCallBack and showRapportiDialog do
	 * nothing.
	 */
	public boolean enabled = true;

	public SelectorGestoreTelefonicoRubrica(Context context) {
		super(context);
		this.context = context;
		initViews();
		applyAttributes(null);
		setErrore(false);
	}

	public SelectorGestoreTelefonicoRubrica(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initViews();
		applyAttributes(attrs);
		setErrore(false);
	}

	public SelectorGestoreTelefonicoRubrica(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		this.context = context;
		initViews();
		applyAttributes(attrs);
		setErrore(false);
	}

	/**
	 * With attrs null, as in the code-only constructor, nothing is read. The text check runs after
	 * the hint check, so when both attributes are set only the text stays visible and the hint is
	 * hidden.
	 */
	public final void applyAttributes(AttributeSet attrs) {
		if (attrs != null) {
			final TypedArray arr = getContext().obtainStyledAttributes(attrs, R.styleable.SelectorOperatoreTelefonico);
			// Indici degli attributi testo e hint nello styleable SelectorOperatoreTelefonico
			String text = arr.getString(6);
			String hint = arr.getString(1);
			if (hint != null) {
				hintText.setText(hint);
				hintText.setVisibility(VISIBLE);
			}
			if (text != null) {
				textRapporto.setText(text);
				hintText.setVisibility(GONE);
			}
			// The TypedArray must be recycled once read so the framework can reuse it.
			arr.recycle();
		}
	}

	/**
	 * Must run before applyAttributes, setErrore and the setters, since they all use textRapporto,
	 * hintText or containerRapporti.
	 */
	public final void initViews() {
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.text_button_row_rubrica, this);

		ImageView imageRap = findViewById(R.id.img_scelta_rapporti);
		textRapporto = findViewById(R.id.tv_rapporto);
		hintText = findViewById(R.id.tv_hint);
		containerRapporti = findViewById(R.id.container_rap);
	}

	/**
	 * Stores the flag checked by the setters and the dialog, and mirrors it on the clickable
	 * container and the text view.
	 */
	public void setAbilitato(boolean abilitato) {
		this.enabled = abilitato;
		containerRapporti.setEnabled(abilitato);
		textRapporto.setEnabled(abilitato);
	}

	/**
	 * Swaps the background of the frame_button view between the normal and the error drawable; the
	 * constructors call it with false so the field starts in the normal state.
	 */
	public void setErrore(boolean erroneo) {
		((ViewGroup) findViewById(R.id.frame_button)).setBackgroundResource(!erroneo ? R.drawable.rubrica_edittext_white : R.drawable.rubrica_edittext_white_error);
	}

	/**
	 * Notifies selectedListener first, then shows the operator name and hides the hint, or for
	 * null clears the text and shows the hint. While disabled nothing happens, including the
	 * callback.
	 */
	public void setGestoreSelected(GestoreTelefonico gestoreTel) {
		if (enabled) {
			if (selectedListener != null) selectedListener.onResult(null);

			if (gestoreTel != null) {
				hintText.setVisibility(GONE);
				textRapporto.setText(gestoreTel.getNomeOperatore());
			} else {
				hintText.setVisibility(VISIBLE);
				textRapporto.setText("");
			}

			this.gestoreSelected = gestoreTel;
		}
	}

	public void setGestoreSelectedListener(ResultCallback listener) {
		this.selectedListener = listener;
	}

	/**
	 * Same view and field updates as setGestoreSelected but without calling selectedListener, so a
	 * selection can be set without the listener being told.
	 */
	public void setGestoreSelectedNoCallBack(GestoreTelefonico gestoreTel) {
		if (enabled) {
			if (gestoreTel != null) {
				hintText.setVisibility(GONE);
				textRapporto.setText(gestoreTel.getNomeOperatore());
			} else {
				hintText.setVisibility(VISIBLE);
				textRapporto.setText("");
			}

			this.gestoreSelected = gestoreTel;
		}
	}

	/**
	 * Shows the hint even if a text is already present; a later setGestoreSelected with a non-null
	 * operator hides it again.
	 */
	public void setHintText(String hints) {
		hintText.setText(hints);
		hintText.setVisibility(VISIBLE);
	}

	/**
	 * Each call replaces the click listener, so the dialog uses the latest fragment, listener and
	 * manager. An empty list hides the arrow icon, and a click then opens nothing because
	 * showRapportiDialog checks the size too.
	 */
	public void setListaOperatori(List<GestoreTelefonico> gestori, final BaseDialogFragment fragment, final GestoreTelefonicoDialog.GestoreSelectedListener listener, final FragmentManager fragmentManager) {
		this.gestori = gestori;
		containerRapporti.setOnClickListener(view -> showRapportiDialog(fragment, listener, fragmentManager));

		if (this.gestori.size() < 1) this.findViewById(R.id.img_scelta_rapporti).setVisibility(GONE);
		else this.findViewById(R.id.img_scelta_rapporti).setVisibility(VISIBLE);
	}

	/**
	 * Sets the text directly without touching the hint or gestoreSelected.
	 */
	public void setText(String text) {
		textRapporto.setText(text);
	}

	/**
	 * The list is put in the Bundle as a parcelable ArrayList under "dispositiveList"; the dialog
	 * gets this view's fragment as target with request code 300, the listener set straight on its
	 * field, and the tag "listRapporti".
	 */
	private void showRapportiDialog(BaseDialogFragment fragment, GestoreTelefonicoDialog.GestoreSelectedListener listener, FragmentManager fragmentManager) {
		if (enabled && gestori.size() > 0) {
			GestoreTelefonicoDialog rapportiDialog = new GestoreTelefonicoDialog();
			Bundle bundle = new Bundle();
			bundle.putParcelableArrayList("dispositiveList", (ArrayList<GestoreTelefonico>) gestori);
			rapportiDialog.setArguments(bundle);
			rapportiDialog.setTargetFragment(fragment, 300);
			rapportiDialog.listener = listener;
			rapportiDialog.show(fragmentManager, "listRapporti");
		}
	}

}
