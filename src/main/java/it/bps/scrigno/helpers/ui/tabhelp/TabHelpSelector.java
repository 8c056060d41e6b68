/*
 * A horizontally scrolling row of help tabs without scroll bars, filled by setListaCategorie with
 * one BoxTabHelp per tab. Each box's click listener holds this selector and the box. selectTab
 * marks the box whose category description matches, ignoring case, then passes the chosen TabHelp
 * to selectionCallback. setListaCategorie has to run before selectTab, since selection only acts
 * on boxes already added to layout_scroll.
 */
package it.bps.scrigno.helpers.ui.tabhelp;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import it.bps.scrigno.entities.enumeration.TabHelp;
import it.popso.SCRIGNOapp.R;

import java.util.ArrayList;
import java.util.List;

import app.ui.tabhelp.TabHelpClickListener;
import app.core.util.ResultCallback;

/**
 * Lista scorrevole di tab categorie help
 */
public class TabHelpSelector extends HorizontalScrollView {
	public final static int DEFAULT_INDEX = 0;
	public Context context;

	// Parametri settati
	public List<TabHelp> tabs;
	/**
	 * Receives the selected TabHelp after the boxes have been updated.
	 */
	public ResultCallback selectionCallback;
	public TabHelp selectedTab;

	// Utility
	public LayoutInflater inflater;

	public TabHelpSelector(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initView();
	}

	public TabHelpSelector(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		initView();
	}

	/**
	 * Every child of layout_scroll is cast to BoxTabHelp, so that container may hold only such
	 * boxes.
	 */
	public final void clearSelection() {
		LinearLayout linearLayoutScroll = findViewById(R.id.layout_scroll);
		for (int i = 0; i < linearLayoutScroll.getChildCount(); i++) {
			((BoxTabHelp) linearLayoutScroll.getChildAt(i)).applySelection(false);
		}
	}

	/**
	 * Inflates tab_home_selector, the layout that provides layout_scroll; both constructors call
	 * it before any other method can run.
	 */
	public final void initView() {
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.tab_home_selector, this);
		setVerticalScrollBarEnabled(false);
		setHorizontalScrollBarEnabled(false);
	}

	/**
	 * A null tab is ignored, keeping the previous selection and skipping the callback. Otherwise
	 * the callback runs on every call, also when the same tab is chosen again.
	 */
	public void selectTab(TabHelp tab) {
		if (tab == null) return;
		selectedTab = tab;
		clearSelection();

		LinearLayout linearLayoutScroll = findViewById(R.id.layout_scroll);
		// Applica selezione
		for (int i = 0; i < linearLayoutScroll.getChildCount(); i++) {
			BoxTabHelp box = (BoxTabHelp) linearLayoutScroll.getChildAt(i);
			// Boxes are matched by description text, not by identity, so two categories with equal
			// descriptions would both be highlighted.
			box.applySelection(box.categoria.getDescription().equalsIgnoreCase(selectedTab.getDescription()));
		}
		// Comunica al callback la scelta
		if (selectionCallback != null) {
			selectionCallback.onResult(selectedTab);
		}
	}

	public void setCallBackOnChangeSelection(ResultCallback callback) {
		this.selectionCallback = callback;
	}

	public void setListaCategorie(List<TabHelp> lista) {
		// Le tab mostrate sono fisse: la lista passata non viene usata
		this.tabs = new ArrayList<TabHelp>();
		this.tabs.add(TabHelp.BLOCCA_ORA);
		this.tabs.add(TabHelp.CHIAMA);

		// Boxes are appended, not replaced, so a second call shows each tab twice; with two tabs
		// each half-width box fills the row exactly.
		LinearLayout linearLayoutScroll = findViewById(R.id.layout_scroll);
		for (int i = 0; i < tabs.size(); i++) {
			BoxTabHelp boxCat = new BoxTabHelp(context, tabs.get(i));
			boxCat.setListener(new TabHelpClickListener(this, boxCat));
			linearLayoutScroll.addView(boxCat);
		}
	}
}
