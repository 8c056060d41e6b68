/*
 * A horizontally scrolling row of home tabs without scroll bars, filled by setListaCategorie with
 * one BoxTabHome per category in the given list. Each box gets a click listener holding this
 * selector and the box. selectTab highlights the box whose description matches the chosen tab,
 * ignoring case, and then reports the TabHome to selectionCallback. Boxes must exist before
 * selectTab has anything to mark.
 */
package it.bps.scrigno.helpers.ui.tabhome;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import it.bps.scrigno.entities.enumeration.TabHome;
import it.popso.SCRIGNOapp.R;

import java.util.List;

import app.ui.tabhome.TabHomeClickListener;
import app.core.util.ResultCallback;

/**
 * Lista scorrevole di tab categorie home
 */
public class TabHomeSelector extends HorizontalScrollView {
	public final static int DEFAULT_INDEX = 0;
	public Context context;

	// Parametri settati
	public List<TabHome> tabs;
	public ResultCallback selectionCallback;
	public TabHome selectedTab;

	// Utility
	public LayoutInflater inflater;

	public TabHomeSelector(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		this.context = context;
		initView();
	}

	public TabHomeSelector(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		this.context = context;
		initView();
	}

	/**
	 * Every child of layout_scroll is cast to BoxTabHome, so that container may hold only such
	 * boxes.
	 */
	public final void clearSelection(){
		LinearLayout linearLayoutScroll = (LinearLayout) findViewById(R.id.layout_scroll);
		for(int i = 0; i < linearLayoutScroll.getChildCount(); i++){
			((BoxTabHome) linearLayoutScroll.getChildAt(i)).applySelection(false);
		}
	}

	public final void initView(){
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.tab_home_selector, this);
		setVerticalScrollBarEnabled(false);
		setHorizontalScrollBarEnabled(false);
	}

	/**
	 * A null tab is ignored, keeping the old selection and skipping the callback; otherwise the
	 * callback fires on every call, even for the tab already selected.
	 */
	public void selectTab(TabHome tab){
		if(tab == null) return;
		selectedTab = tab;
		clearSelection();

		LinearLayout linearLayoutScroll = (LinearLayout) findViewById(R.id.layout_scroll);
		// Applica selezione
		for(int i = 0; i < linearLayoutScroll.getChildCount(); i++){
			BoxTabHome box = (BoxTabHome) linearLayoutScroll.getChildAt(i);
			// Both descriptions are resolved with this view's resources, so equal text, not
			// identity, decides which box is highlighted.
			box.applySelection(box.tab.getDescription(getResources()).equalsIgnoreCase(
					selectedTab.getDescription(getResources())));
		}
		// Comunica al callback la scelta
		if(selectionCallback != null){
			selectionCallback.onResult(selectedTab);
		}
	}

	public void setCallBackOnChangeSelection(ResultCallback callback){
		this.selectionCallback = callback;
	}

	public void setListaCategorie(List<TabHome> lista)
	{
		// Keeps the caller's list reference. Each box gets the list size, so all share the screen
		// width equally, e.g. 4 tabs each take a quarter; boxes are appended, so repeated calls
		// add duplicates.
		this.tabs = lista;

		LinearLayout linearLayoutScroll = (LinearLayout) findViewById(R.id.layout_scroll);
		for(int i = 0; i < tabs.size(); i++){
			BoxTabHome boxCat = new BoxTabHome(context, tabs.get(i), tabs.size());
			boxCat.setListener(new TabHomeClickListener(this, boxCat));
			linearLayoutScroll.addView(boxCat);
		}
	}
}
