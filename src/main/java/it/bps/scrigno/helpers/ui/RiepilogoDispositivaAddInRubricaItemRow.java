/*
 * Builds one summary row for a key/value pair by choosing a one-line or two-line layout, inflating
 * it into itself, and then filling in the label, the value and an optional note before setting the
 * background and separator visibility. When force is set, the choice is made by measuring text
 * widths against the screen width; otherwise a fixed list of labels always gets two lines. The tag
 * returned by getTag is a separate string field set through setTag(String).
 */
package it.bps.scrigno.helpers.ui;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import it.bps.scrigno.entities.RiepilogoKeyValues;
import it.bps.scrigno.helpers.utils.UIUtils;
import it.bps.scrigno.helpers.utils.Utils;
import it.popso.SCRIGNOapp.R;

import app.log.Logger;

public class RiepilogoDispositivaAddInRubricaItemRow extends LinearLayout {

	public String tag;

	public RiepilogoDispositivaAddInRubricaItemRow(Context context, RiepilogoKeyValues keyValues, boolean evidenzia, boolean hideSeparator,SpannableStringBuilder note, boolean force) {
		super(context);

		int layout = R.layout.riepilogo_dispositiva_item_note_add_in_rubrica;
		String LOG_TAG = "ITEM RIEPILOGO";

		LayoutInflater li = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// This first inflation is only for measuring the label and value TextViews; it is never
		// added, and a second inflation of the chosen layout follows.
		View view = li.inflate(layout,this,false);
		Logger.printDebug(LOG_TAG+": "+keyValues.toString(),LOG_TAG);

		// Decide se label e valore vanno su due righe
		boolean labelToTwoLines;
		if(force)	{
			String contentToCalc = keyValues.getValore();
			String ddmmyyyyPattern = context.getString(R.string.dettaglio_carta_dataScadenza);
			// When the label equals the card expiry-date label, dashes in the value are replaced
			// by slashes before measuring; the value displayed later is left unchanged.
			if(ddmmyyyyPattern.equalsIgnoreCase(keyValues.getLabel())) {
				contentToCalc = contentToCalc.replace("-","/");
			}
			TextView tv1 = (TextView) view.findViewById(R.id.riepilogo_item_label);
			String textLabel = keyValues.getLabel();
			TextView tv = (TextView) view.findViewById(R.id.riepilogo_item_valore);
			float percentageRightLeftMargins = 2;
			// The margin dimension is doubled to cover both sides. Example: margins of 16px give
			// 32, so a 1080px screen leaves 1048; a value of 600 plus a label of 400 plus a gap of
			// 60 gives 1060, which exceeds 1048, so two lines are used.
			int marginsRightLeftToSubtract = (int) (getResources().getDimension(R.dimen.riepilogo_dispo_right_left_margins) * percentageRightLeftMargins);
			int screenWidth = UIUtils.getScreenWidth(getContext()) - marginsRightLeftToSubtract;
			int widthValue = UIUtils.measureTextWidth(tv, contentToCalc);
			int widthLabel = UIUtils.measureTextWidth(tv1, textLabel);
			int widthGapLabelValue = (int) getResources().getDimension(R.dimen.riepilogo_dispo_label_value_gap);
			int totalWidth = widthValue + widthLabel + widthGapLabelValue;
			labelToTwoLines = totalWidth > screenWidth;
		}
		else {
			// Labels are compared case-insensitively with localized string resources; any match
			// selects the two-line layout.
			labelToTwoLines = 	getContext().getString(R.string.dispositiva_riepilogo_conto).equalsIgnoreCase(keyValues.getLabel())
								|| getContext().getString(R.string.mav_riepilogo_note).equalsIgnoreCase(keyValues.getLabel())
								|| getContext().getString(R.string.dettaglio_carta_iban).equalsIgnoreCase(keyValues.getLabel())
								|| getContext().getString(R.string.commissioni_base).equalsIgnoreCase(keyValues.getLabel())
								|| getContext().getString(R.string.commissioni_aggiuntive_instant).equalsIgnoreCase(keyValues.getLabel())
								|| getContext().getString(R.string.commissioni_extra_ue).equalsIgnoreCase(keyValues.getLabel())
								|| getContext().getString(R.string.bonifico_riepilogo_iban).equalsIgnoreCase(keyValues.getLabel())
								|| getContext().getString(R.string.mav_riepilogo_codice).equalsIgnoreCase(keyValues.getLabel())
								|| getContext().getString(R.string.bonifico_riepilogo_motivo).equalsIgnoreCase(keyValues.getLabel())
								|| getContext().getString(R.string.modalita_pagamento).equalsIgnoreCase(keyValues.getLabel())
								|| getContext().getString(R.string.bonifico_riepilogo_trncro).equalsIgnoreCase(keyValues.getLabel())
								|| getContext().getString(R.string.bonifico_riepilogo_beneficiario).equalsIgnoreCase(keyValues.getLabel())
								;
		}

		if(labelToTwoLines) {
			layout = R.layout.riepilogo_dispositiva_item_note_two_lines_add_in_rubrica;
		}

		view = li.inflate(layout,this,false);
		addView(view);

		// Imposto le eventuali note di riga
		if(Utils.isNotEmpty(note)) {
			TextView tv = (TextView) findViewById(R.id.riepilogo_item_note);
			tv.setText(note);
			findViewById(R.id.riepilogo_item_note).setVisibility(View.VISIBLE);
			findViewById(R.id.riepilogo_item_note_container).setVisibility(View.VISIBLE);
		}
		else {
			findViewById(R.id.riepilogo_item_note).setVisibility(View.GONE);
			findViewById(R.id.riepilogo_item_note_container).setVisibility(View.GONE);
		}

		// These lookups search the view added above, so they read the ids of the chosen layout.
		TextView tv = (TextView) findViewById(R.id.riepilogo_item_label);

		tv.setText(keyValues.getLabel());
		tv = (TextView) findViewById(R.id.riepilogo_item_valore);
		tv.setText(keyValues.getValore());

		ViewGroup layoutRigaRiepilogo = (ViewGroup) findViewById(R.id.riepilogo_item_layout);
		this.setEvidenzia(evidenzia);
		// Highlighted rows get the tab-unselected background colour; all other rows get the white
		// colour resource.
		layoutRigaRiepilogo.setBackgroundColor(ContextCompat.getColor(context,evidenzia ?
			R.color.background_tab_mav_unselected :
		 	R.color.text_white));
		View separator=findViewById(R.id.separatorView);
		if(hideSeparator) {
			separator.setVisibility(View.GONE);
		}
		else {
			separator.setVisibility(View.VISIBLE);
		}

	}


	public void setEvidenzia(boolean b)
	{
	}

	public void setPosition(int i) {
	}

	/**
	 * Returns the string set through setTag(String), not a value stored by View.setTag(Object).
	 */
	@Override
	public Object getTag() {
		return this.tag;
	}

	public void setTag(String string) {
		this.tag = string;
	}

	public void setContactToAddRow() {
	}
}
