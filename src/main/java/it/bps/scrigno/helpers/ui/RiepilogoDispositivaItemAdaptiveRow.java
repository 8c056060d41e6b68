/*
 * Builds one label/value row of a summary list by inflating one of three layouts: the default
 * adaptive row, a notes layout, or a dedicated layout for the bollo auto amount. In the
 * dettaglioGartevo path the choice comes from measuring the label and value text against the
 * screen width. Otherwise it comes from matching the label against a fixed set of string
 * resources. bindViews runs again after each extra inflation, so the view fields point at the
 * layout that is finally added. When drateTia is set and the label is the bollo auto amount, an
 * info icon present in that layout opens a tooltip in the supplied ToolTipLayout.
 */
package it.bps.scrigno.helpers.ui;

import app.obtemex.presenter.SpanUtils;
import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import it.bps.scrigno.entities.RiepilogoKeyValues;
import it.bps.scrigno.helpers.ui.tooltip.ToolTipLayout;
import it.bps.scrigno.helpers.utils.UIUtils;
import it.popso.SCRIGNOapp.R;



import app.core.tooltip.ToolTipContainer;
import app.auth.dialog.TooltipClickListener;
import app.log.Logger;

public class RiepilogoDispositivaItemAdaptiveRow extends LinearLayout {

	/**
	 * Row layout choices: NONE keeps the default adaptive layout, NOTES swaps in
	 * riepilogo_dispositiva_item_note, and BOLLO swaps in the bollo auto amount layout.
	 */
	public static final int ROW_TYPE_NONE = 0;
	private static final int ROW_TYPE_NOTES = 1;
	private static final int ROW_TYPE_BOLLO = 2;
	/**
	 * Returned by the getTag override in place of the tag that View keeps itself.
	 */
	public String tag;

	public boolean evidenziato;
	public ViewGroup rowContainer;
	public LayoutInflater inflater;
	public TextView labelText;
	public TextView valueText;
	public ImageView infoIcon;

	public RiepilogoDispositivaItemAdaptiveRow(Context context) {
		super(context);
		initInflater();
	}

	public RiepilogoDispositivaItemAdaptiveRow(Context context, AttributeSet attrs) {
		super(context, attrs);
		initInflater();
	}

	public RiepilogoDispositivaItemAdaptiveRow(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initInflater();

	}

	/**
	 * Main constructor, and the only one that fills the row. The others only prepare the inflater,
	 * so their callers must inflate and bind the views themselves.
	 */
	public RiepilogoDispositivaItemAdaptiveRow(Context context, RiepilogoKeyValues keyValues, boolean evidenziato, boolean dettaglioGartevo,
											   ToolTipLayout mToolTipLayout, boolean drateTia) {
		super(context);

		initInflater();

		// The default layout is inflated and bound first so that labelText and valueText exist for
		// the text measurements below, even if a different layout replaces it later.
		View view = inflater.inflate(R.layout.dispositiva_styled_adaptive_row, this, false);
		int rowType = ROW_TYPE_NONE;
		bindViews(view);

		if (dettaglioGartevo) { //DettaglioGarteVo
			String labelDataScadenza = getContext().getString(R.string.dettaglio_carta_dataScadenza);
			String expirationDate = keyValues.getValore();
			/*
			 * Safe Check for Date format
			 * */
			if (labelDataScadenza.equalsIgnoreCase(keyValues.getLabel())) {
				// Only the expiry-date row is converted, for example "12-25" becomes "12/25", so
				// that its width is measured on the text that will be shown.
				expirationDate = expirationDate.replace("-", "/");
			}
			/*
			 * Get the right view type (1-2)
			 * */
			TextView dispositivaLabel = labelText;

			String keyLabel = keyValues.getLabel();

			TextView dispositivaValue = valueText;

			// Measurement applies unless drateTia is set and the label exactly equals the bollo
			// auto amount string; that one case goes straight to the bollo layout.
			if (!drateTia || !keyLabel.equals(getResources().getString(R.string.bollo_auto_riepilogo_importo))) { //se non è bollo auto
				final int rightLeftMargins = (int) (2 * getResources().getDimension(R.dimen.riepilogo_dispo_right_left_margins));
				final int allowedWidth = UIUtils.getScreenWidth(getContext()) - rightLeftMargins;
				final int labelWidth = UIUtils.measureTextWidth(dispositivaLabel, keyLabel);
				final int valueWidth = UIUtils.measureTextWidth(dispositivaValue, expirationDate);
				final int labelValueGap = (int) getResources().getDimension(R.dimen.riepilogo_dispo_label_value_gap);
				final double availableWidth = allowedWidth - labelValueGap;

				// Worked example: a 1080 px screen with 16 px side margins gives allowedWidth
				// 1048, and a 20 px gap gives availableWidth 1028. A label wider than 668.2 px or
				// a value wider than 514 px then switches the row to the notes layout.
				if (labelWidth > (0.65 * availableWidth) || valueWidth > (0.5 * availableWidth)) {
					rowType = ROW_TYPE_NOTES;
				}
			} else {
				//Caso particolare di Bollo Auto
				rowType = ROW_TYPE_BOLLO;
			}

		} else {
			/*
			 * Get the right view type (1-2)
			 * */

			if (drateTia && getResources().getString(R.string.bollo_auto_riepilogo_importo).equalsIgnoreCase(keyValues.getLabel())) {
				// Outside the GarteVo detail, the type depends only on the label and nothing is
				// measured.
				rowType = ROW_TYPE_BOLLO;
			} else if (getResources().getString(R.string.dispositiva_riepilogo_conto).equalsIgnoreCase(keyValues.getLabel())
					|| getResources().getString(R.string.mav_riepilogo_note).equalsIgnoreCase(keyValues.getLabel())
					|| getResources().getString(R.string.dettaglio_carta_iban).equalsIgnoreCase(keyValues.getLabel())
					|| getResources().getString(R.string.commissioni_base).equalsIgnoreCase(keyValues.getLabel())
					|| getResources().getString(R.string.commissioni_aggiuntive_instant).equalsIgnoreCase(keyValues.getLabel())
					|| getResources().getString(R.string.commissioni_extra_ue).equalsIgnoreCase(keyValues.getLabel())
					|| getResources().getString(R.string.bonifico_riepilogo_iban).equalsIgnoreCase(keyValues.getLabel())
					|| getResources().getString(R.string.mav_riepilogo_codice).equalsIgnoreCase(keyValues.getLabel())
					|| getResources().getString(R.string.bonifico_riepilogo_motivo).equalsIgnoreCase(keyValues.getLabel())
					|| getResources().getString(R.string.modalita_pagamento).equalsIgnoreCase(keyValues.getLabel())
					|| getResources().getString(R.string.gartevo_codice_avviso_riepilogo).equalsIgnoreCase(keyValues.getLabel())
					|| getResources().getString(R.string.gartevo_causale_riepilogo).equalsIgnoreCase(keyValues.getLabel())
					|| getResources().getString(R.string.bonifico_riepilogo_trncro).equalsIgnoreCase(keyValues.getLabel())
					|| getResources().getString(R.string.bonifico_riepilogo_beneficiario).equalsIgnoreCase(keyValues.getLabel())) {
				rowType = ROW_TYPE_NOTES;
			}
		}
		/*
		 * Setup on the view
		 * */
		if (rowType == ROW_TYPE_NOTES) {
			// The replacement view is bound again so that the later setText calls and the
			// background change reach the view that addView attaches. The first inflated view is
			// dropped.
			view = inflater.inflate(R.layout.riepilogo_dispositiva_item_note, this, false);
			bindViews(view);
		}

		if (rowType == ROW_TYPE_BOLLO) {
			view = inflater.inflate(R.layout.riepiogo_dispositiva_item_bollo_auto_importo, this, false);
			bindViews(view);
		}

		// gestione visibilità icona info
		if (drateTia && infoIcon != null && getResources().getString(R.string.bollo_auto_riepilogo_importo).equalsIgnoreCase(keyValues.getLabel())) {
			// The icon is handled only when the chosen layout contains info_bollo_auto; otherwise
			// infoIcon is null and the tooltip is never wired.
			infoIcon.setVisibility(View.VISIBLE);
			RiepilogoDispositivaItemAdaptiveRow me = this;
			infoIcon.setOnClickListener(v -> me.showInfoTooltip(mToolTipLayout));
		}

		// setting contents
		labelText.setText(keyValues.getLabel());

		// This is recomputed here because the GarteVo block's copy is local to it, and both paths
		// need the converted date.
		String labelDataScadenza = getContext().getString(R.string.dettaglio_carta_dataScadenza);
		// The value shown is the raw value except on the expiry-date row, where dashes become
		// slashes exactly as in the measured text.
		String expirationDate = keyValues.getValore();
		if (labelDataScadenza.equalsIgnoreCase(keyValues.getLabel())) {
			expirationDate = expirationDate.replace("-", "/");
		}


		valueText.setText(expirationDate);
		// The evidenziato flag both sets the field and picks the highlighted or white background
		// of rowContainer.
		setEvidenzia(evidenziato);
		if (evidenziato) {
			rowContainer.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.background_tab_mav_unselected));
		} else rowContainer.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.text_white));

		// Only the single chosen view is attached to this LinearLayout.
		addView(view);
		Logger.printDebug("ITEM RIEPILOGO: " + keyValues.toString(), "ITEM RIEPILOGO");
	}

	/**
	 * Opens the bollo auto explanation anchored to infoIcon. It hides existing tooltips first and
	 * adds a new one only when the layout then has no children.
	 */
	private void showInfoTooltip(ToolTipLayout toolTipLayout) {
		Context context = getContext();
		toolTipLayout.hideTooltips();

		if (toolTipLayout.getChildCount() == 0) {
			Display display = ((WindowManager) context.getSystemService(Context
					.WINDOW_SERVICE)).getDefaultDisplay();
			DisplayMetrics displayMetrics = new DisplayMetrics();
			display.getMetrics(displayMetrics);
			int totalHeight = displayMetrics.heightPixels;

			int[] location = new int[]{0, 0};
			infoIcon.getLocationOnScreen(location);

			//Viene calcolata la gravity che indicato dove verrà posizionato il tooltip
			int gravity = (location[1] > (totalHeight / 2))
					? Gravity.TOP
					: Gravity.BOTTOM;

			//Viene inflatato il layout per il tooltip
			View viewtoolTip = LayoutInflater.from(getContext()).inflate(R.layout.custom_alert_view_info_disposizioni, null, false);
			// Taps on the tooltip body are handled by TooltipClickListener, which receives the
			// same layout.
			View.OnClickListener handler = new TooltipClickListener(toolTipLayout);
			viewtoolTip.setOnClickListener(handler);

			TextView stato = viewtoolTip.findViewById(R.id.stato_operation);
			View separator = viewtoolTip.findViewById(R.id.separator);
			//Vengono nascosti elementi dal tooltip
			stato.setVisibility(View.GONE);
			separator.setVisibility(View.GONE);

			TextView descrizione = viewtoolTip.findViewById(R.id.descrizione_operation);
			descrizione.setText(getResources().getString(R.string.dettaglio_disposizioni_bollo_auto_importo_tooltip));

			ToolTipContainer.ToolTipBuilder toolTipBuilder = new ToolTipContainer.ToolTipBuilder(context);
			toolTipBuilder.anchor = infoIcon;
			toolTipBuilder.gravity = gravity;
			toolTipBuilder.pointerSize = ContextCompat.getColor(context, R.color.level2_separator);
			toolTipBuilder.size = 15;
			toolTipBuilder.target = viewtoolTip;
			toolTipBuilder.animated = true;
			toolTipLayout.addTooltip(toolTipBuilder.build());
		}
	}

	/**
	 * Returns the String field and not View's own tag. A value stored through View.setTag(Object)
	 * is therefore not what this method returns.
	 */
	@Override
	public Object getTag() {
		return tag;
	}

	public final void initInflater() {
		inflater = LayoutInflater.from(getContext());
	}

	/**
	 * Looks the ids up in the given view. An id that the layout lacks leaves its field null, which
	 * is why infoIcon is null-checked before use.
	 */
	public final void bindViews(View view) {
		labelText = view.findViewById(R.id.riepilogo_item_label);
		valueText = view.findViewById(R.id.riepilogo_item_valore);
		rowContainer = view.findViewById(R.id.riepilogo_item_layout);
		infoIcon = view.findViewById(R.id.info_bollo_auto);
	}

	public void setPosition(int position) {
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

	public void setEvidenzia(boolean seleziona) {
		this.evidenziato = seleziona;
	}

}
