/*
 * Generic adapter that holds a copy of the item list for a BPSSelectorView, tracks the selected
 * item and position, and turns items into labels through the abstract extractLabel. The
 * constructors attach the adapter to the view before setting items, because setItems reads the
 * list back through the view's adapter field to decide on the arrow and border. select turns any
 * invalid choice into item 0, updates the view's text and notifies each listener registered on the
 * view. manageSelectorClick opens a SelectorDialogFragment listing the labels, with a
 * SelectionHandler that holds this adapter.
 */
package it.bps.scrigno.helpers.ui;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import it.popso.SCRIGNOapp.R;

import java.util.ArrayList;
import java.util.List;

import app.auth.dialog.SelectorDialogFragment;

public abstract class BPSSelectorAdapter<T> {

	private BPSSelectorView mSelector;
	public ArrayList<T> mItemsArrayList;
	private T mSelectedItem;
	private int mSelectedPosition;
	/**
	 * When item zero is a hint, mItemZeroIsAvailableForSelecton decides whether it is listed in
	 * the dialog; the one-argument setter always sets it true.
	 */
	public boolean mItemZeroIsHint;
	public boolean mItemZeroIsAvailableForSelecton;

	public BPSSelectorAdapter(BPSSelectorView selector, List<T> itemsArrayList) {
		mSelector = selector;
		// Must come before setItems, which reads the list back through mSelector.adapter.
		mSelector.adapter = this;
		setItems(itemsArrayList);
	}

	public BPSSelectorAdapter(BPSSelectorView selector,List<T> itemsArrayList, int selectedIndex) {
		mSelector = selector;
		mSelector.adapter = this;
		setItems(itemsArrayList, selectedIndex);
	}

	public List<T> getItems()
		{
			return mItemsArrayList;
		}


	public void setItems(List<T> items)
		{
			// The list is copied, so later changes to the caller's list do not reach the adapter.
			mItemsArrayList = new ArrayList<>(items);
			// mostra o nasconde la freccia del selettore
			// e il bordo esterno
			if (mSelector.adapter
					.getItems()
					.size() < 2)
				{
					mSelector.arrowImage
							.setVisibility(View.GONE);
					mSelector.container
							.setBackground(mSelector.getResources()
									.getDrawable(R.color.transparent));
				}
			else
				{
					mSelector.arrowImage
							.setVisibility(View.VISIBLE);
					mSelector.container
							.setBackground(mSelector.getResources()
									.getDrawable(R.drawable.selector_edittext_selector_dispositiva));
				}
		}


	public void selectItem(T item)
		{
			// A null item goes to select with -1, which falls back to item 0 and so needs a
			// non-empty list.
			if (item == null)
				{
					select(item, -1);
					return;
				}
			// Matches with equals; with duplicates the first match wins, and an item not in the
			// list leaves the current selection unchanged.
			int index = 0;
			for (T object : mItemsArrayList)
				{
					if (object != null && object.equals(item))
						{
							select(object, index);
							break;
						}
					index++;
				}
		}


	public void selectItemByPosition(int index)
		{
			// An index outside the list throws IndexOutOfBoundsException here; unlike
			// setItems(items, index) there is no fallback.
			T item = mItemsArrayList.get(index);
			select(item, index);
		}


	public int getPositionSelected()
		{
			return mSelectedPosition;
		}


	public final void select(T item, int index)
		{
			mSelectedPosition = index;
			// A null item or an out-of-range index, such as -1 or the list size, is replaced by
			// item 0 at position 0, which needs a non-empty list.
			if (item == null || (index < 0 || index >= mItemsArrayList.size()))
				{
					item = mItemsArrayList.get(0);
					mSelectedPosition = 0;
				}
			mSelectedItem = item;
			String label = extractLabel(mSelectedItem);
			// The view picks hint or normal text display from this position and its itemZeroIsHint
			// flag.
			mSelector.updateText(label, mSelectedPosition);
			if (!mSelector.listeners
					.isEmpty())
				{
					for (BPSSelectorView.OnItemSelectedListener listener : mSelector.listeners)
						{
							// After the fallback above the position is never negative, so
							// onNothingSelected is called only when extractLabel returns null.
							if (label != null && mSelectedPosition >= 0)
								{
									listener.onItemSelected(label, mSelectedPosition);
								}
							else
								{
									listener.onNothingSelected();
								}
						}
				}
		}


	public T getItemSelected()
		{
			return mSelectedItem;
		}


	public String getItemLabelSelected()
		{
			return extractLabel(getItemSelected());
		}


	public void manageSelectorClick()
		{
			if (!mItemsArrayList.isEmpty())
				{
					// The selector's Context must be an AppCompatActivity to supply the
					// FragmentManager; an empty list opens no dialog at all.
					FragmentManager fragmentManager = ((AppCompatActivity) mSelector.getContext())
							.getSupportFragmentManager();
					String[] itemsArrayLabel = extractLabels();
					SelectorDialogFragment dialog = new SelectorDialogFragment();
					Bundle bundle = new Bundle();
					bundle.putStringArray("KEY_BUNDLELABEL_LIST", itemsArrayLabel);
					dialog.setArguments(bundle);
					// The handler keeps a reference to this adapter so the row chosen in the
					// dialog can reach it.
					SelectorDialogFragment.SelectionListener detailListener = new SelectionHandler(this);
					dialog.listener = detailListener;
					dialog.show(fragmentManager, "listRapporti");
				}
		}


	private String[] extractLabels()
		{
			ArrayList<T> items = new ArrayList<>(mItemsArrayList);
			// A hint item that cannot be chosen is dropped from this copy only, so dialog row 0
			// corresponds to adapter item 1 while mItemsArrayList is unchanged.
			if (mItemZeroIsHint && !mItemZeroIsAvailableForSelecton)
				{
					items.remove(0);
				}
			String[] labels = new String[items.size()];
			int index = 0;
			for (T it : items)
				{
					labels[index++] = extractLabel(it);
				}
			return labels;
		}


	public abstract String extractLabel(T item);


	public void setItemZeroIsHint(boolean flagItemZeroIsHint)
		{
			this.mItemZeroIsHint = flagItemZeroIsHint;
			// Unlike the two-argument form, this neither sets mSelector.itemZeroIsHint nor
			// refreshes the shown text.
			this.mItemZeroIsAvailableForSelecton = true;
		}


	public void setItemZeroIsHint(boolean flagItemZeroIsHint, boolean flagItemZeroIsAvailableForSelecton)
		{
			this.mItemZeroIsHint = flagItemZeroIsHint;
			this.mItemZeroIsAvailableForSelecton = flagItemZeroIsAvailableForSelecton;
			mSelector.itemZeroIsHint = flagItemZeroIsHint;
			// The text is redrawn only when position 0 is selected, because updateText treats only
			// position 0 as a possible hint.
			if (mSelector.adapter
					.getPositionSelected() == 0)
				{
					mSelector.updateText(mSelector.adapter
							.getItemLabelSelected(),
					        mSelector.adapter
									.getPositionSelected());
				}
		}


	public void setItems(List<T> items, int selectedIndex)
		{
			this.setItems(items);
			T item = null;
			// An out-of-range index becomes -1 with a null item, which select then turns into item
			// 0.
			if (selectedIndex < 0 || selectedIndex >= mItemsArrayList.size())
				{
					selectedIndex = -1;
				}
			else
				{
					item = mItemsArrayList.get(selectedIndex);
				}
			this.select(item, selectedIndex);
		}


	/**
	 * Receives the row chosen in the selector dialog for this adapter.
	 */
	public static class SelectionHandler implements SelectorDialogFragment.SelectionListener
		{
			public final BPSSelectorAdapter selector;

			public SelectionHandler(BPSSelectorAdapter selector)
				{
					this.selector = selector;
				}
		}


	public boolean isEmpy()
		{
			return this.mItemsArrayList.isEmpty();
		}
}
