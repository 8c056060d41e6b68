/*
 * Shows a title, a value and a hint from text_button_row and lets the user pick one Describable
 * item from a list. setItemsWithSelected stores the list and callback and shows the initial choice
 * through setItemSelected. It also makes a tap on the value container open a
 * SelectableItemsListDialog, whose callback routes back into setItemSelected. With fewer than two
 * items the arrow and the field backgrounds are removed so the row looks static. setEnabled and
 * its two binding adapters switch the arrow, the text state and the background. initXml must run
 * before init, because init writes into the views that initXml looks up.
 */
package it.bps.scrigno.helpers.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.util.Pair;
import androidx.databinding.BindingAdapter;
import androidx.fragment.app.FragmentManager;

import it.bps.scrigno.entities.RapportoAddebito;
import it.bps.scrigno.helpers.features.BaseDialogFragment;
import it.bps.scrigno.helpers.ui.dialog.SelectableItemsListDialog;
import it.bps.scrigno.helpers.utils.Utils;
import it.popso.SCRIGNOapp.R;

import java.util.ArrayList;
import java.util.List;

import app.auth.dialog.Describable;

public class Selector<T extends Describable> extends LinearLayout {

	/**
	 * Left padding of frame_button captured at inflation. It is restored when a list of two or
	 * more items follows a smaller list that had zeroed it.
	 */
	public int defaultPaddingLeft;
	public List<T> items;
	public T selected;
	public FrameLayout boxContainer;
	private Context context;
	public SelectableItemsListDialog.Callback<T> callback;
	public LayoutInflater inflator;
	public ImageView arrow;
	public BPSTextView textTitle;
	public TextView textValue;
	public TextView hintText;
	public LinearLayout valueContainer;
	/**
	 * Read by the value container's click listener at tap time, so disabling the row blocks the
	 * dialog without removing the listener.
	 */
	public boolean enabled;

	public Selector(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;

		initXml();
		init(attrs);
	}


	public Selector(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;

		initXml();
		init(attrs);
	}

	public Selector(Context context) {
		super(context);
		this.context = context;

		initXml();
		init(null);

	}

	/**
	 * Extract the "hint" item from a list of all.
	 */
	private Pair<RapportoAddebito, List<RapportoAddebito>> extractHintItem(List<RapportoAddebito> items) {
		RapportoAddebito hint = null;
		List<RapportoAddebito> filtered = new ArrayList<>();
		// Each item with a non-empty id overwrites hint, so the last such item wins. Null items
		// and items without an id go into the filtered list in order.
		for (RapportoAddebito item : items) {
			if (item != null && !Utils.isNullOrEmpty(item.getId())) { //To check if the value is not null and if its id is set.
				hint = item;
			} else {
				filtered.add(item);
			}
		}

		return new Pair<>(hint, filtered);
	}

	/**
	 * Set the attribute. This is probably good to be extended in the future
	 * to support other attributes.
	 *
	 * @param attrs attributes from xml (maybe null for the default ones)
	 */
	private void init(AttributeSet attrs) {
		if (attrs != null) {
			TypedArray arr = getContext().obtainStyledAttributes(attrs, R.styleable.SelectorOperatoreTelefonico);
			// Indices are positions in R.styleable.SelectorOperatoreTelefonico and must follow
			// its order.
			String title = arr.getString(5);
			String needForInitialSelectLabel = arr.getString(1);
			String value = arr.getString(6);

			if (title != null) {
				textTitle.setText(title);
			}

			if (needForInitialSelectLabel != null) {
				hintText.setText(needForInitialSelectLabel);
				hintText.setVisibility(View.VISIBLE);
			}

			// A preset value hides the hint even when the hint attribute was also given just
			// above.
			if (value != null) {
				textValue.setText(value);
				hintText.setVisibility(View.GONE);
			}
			arr.recycle();
		}
	}

	private void initXml() {
		inflator = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflator.inflate(R.layout.text_button_row, this);
		textTitle = findViewById(R.id.label_title_rapporto);
		arrow = findViewById(R.id.img_scelta_rapporti);
		textValue = findViewById(R.id.tv_rapporto);
		hintText = findViewById(R.id.tv_hint);
		boxContainer = findViewById(R.id.frame_button);
		// Read before any setItems call can zero the padding.
		defaultPaddingLeft = findViewById(R.id.frame_button).getPaddingLeft();
		valueContainer = findViewById(R.id.container_rap);
		enabled = true;
	}

	@BindingAdapter("enabled")
	public static void setErrore(Selector row, boolean enabled) {
		// Passing false lets the arrow visibility and the value text's enabled state follow the
		// flag. The enabledWithSelection variant passes true and changes only the background.
		row.setEnabled(enabled, false);
	}

	@BindingAdapter("enabledWithSelection")
	public static void setErroreWithSelection(Selector row, boolean enabled) {
		row.setEnabled(enabled, true);
	}

	public FrameLayout getBoxContainer() {
		return boxContainer;
	}

	public T getSelected() {
		return selected;
	}

	public TextView getValueView() {
		return textValue;
	}

	public void setEnabled(boolean enabled, boolean maintainArrow) {
		this.enabled = enabled;
		if (!maintainArrow) {
			// The arrow shows only when the row is enabled and holds more than one item. For
			// example, 3 items enabled gives VISIBLE, while 3 items disabled or 1 item gives GONE.
			arrow.setVisibility(enabled && items != null && items.size() > 1 ? View.VISIBLE : View.GONE);
			textValue.setEnabled(enabled);
		}
		int resId;
		if (enabled) {
			resId = R.color.text_white;
		} else {
			resId = R.color.gray_dark;
		}
		valueContainer.setBackgroundResource(resId);

		// With exactly one item, the left paddings are zeroed and the box becomes transparent,
		// whatever the enabled flag is.
		if (items != null && items.size() == 1 && boxContainer != null) {
			boxContainer.setPadding(0, boxContainer.getPaddingTop(), boxContainer.getPaddingRight(), boxContainer.getPaddingBottom());
			textValue.setPadding(0, textValue.getPaddingTop(), textValue.getPaddingRight(), textValue.getPaddingBottom());
			boxContainer.setBackgroundResource(R.color.transparent); //background -> allo sfondo
		}
	}

	public void setHintText(String hint) {
		// The hint appears only while the value text compares equal to an empty string, so it
		// never covers a shown value.
		if (this.textValue.getText().equals("")) {
			this.hintText.setText(hint);
			this.hintText.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * This method sets the value of the selected item and call the callback if
	 * set.
	 *
	 * @param item: the item to set
	 */
	public void setItemSelected(T item) {
		// A null item shows empty text. The callback fires on every call, including the initial
		// selection made by setItemsWithSelected.
		this.textValue.setText(item != null ? item.describe() : "");
		this.selected = item;
		if (this.callback != null) {
			this.callback.onItemSelected(item);
		}
	}

	/**
	 * This method prepare the items to set and set and call the callback if
	 * set.
	 *
	 * @param listItem        the items to be listed
	 * @param title           the title of the list
	 * @param callback        the callback to be called when an item is selected
	 * @param fragmentManager an fragment manager needed to show the list of items
	 * @param fragment        the calling fragment
	 */
	public void setItems(List<T> listItem, String title, SelectableItemsListDialog.Callback<T> callback, FragmentManager fragmentManager, BaseDialogFragment fragment) {
		// listItem must hold at least one element, because get(0) runs here before the empty check
		// in setItemsWithSelected.
		T initialSelection = listItem.get(0);
		setItemsWithSelected(listItem, title, callback, fragmentManager, initialSelection, fragment);
	}


	public void setItems(List<T> listItem, String title, SelectableItemsListDialog.Callback<T> callback, FragmentManager fragmentManager, T selected, BaseDialogFragment fragment) {
		setItemsWithSelected(listItem, title, callback, fragmentManager, selected, fragment);
	}

	public void setItemsWithSelected(List<T> listItem, String title, SelectableItemsListDialog.Callback<T> callback, FragmentManager fragmentManager, T selected, BaseDialogFragment fragment) {
		// A null or empty list returns early and leaves the previous items, callback and click
		// listener untouched.
		if (listItem == null || listItem.isEmpty()) {
			return;
		}
		if (selected == null) {
			selected = listItem.get(0);
		}
		this.items = listItem;
		this.callback = callback;


		if (!listItem.isEmpty()) {
			// The caller's callback receives the initial selection immediately.
			setItemSelected(selected);
		}

		valueContainer.setOnClickListener(v -> {
			// The list size and the enabled flag are checked at tap time. The dialog's callback is
			// set right after show and feeds back into setItemSelected.
			if (listItem.size() > 1 && enabled) {
				SelectableItemsListDialog dialog = SelectableItemsListDialog.newInstance(listItem, title);
				dialog.show(fragmentManager, "tag");
				dialog.setCallback((SelectableItemsListDialog.Callback<T>) this::setItemSelected);
			}
		});

		View frameButton = findViewById(R.id.frame_button);
		View containerRapporto = findViewById(R.id.container_rap);

		if (items.size() < 2) {
			// For a single-item list, setItemSelected runs again here, so the callback receives
			// the same item a second time.
			setItemSelected(this.selected);
			findViewById(R.id.img_scelta_rapporti).setVisibility(View.GONE);

			frameButton.setBackgroundResource(android.R.color.transparent); //color
			frameButton.setPadding(0, frameButton.getPaddingTop(), frameButton.getPaddingRight(), frameButton.getPaddingBottom());
			containerRapporto.setBackgroundResource(android.R.color.transparent); //color
		} else {
			findViewById(R.id.img_scelta_rapporti).setVisibility(View.VISIBLE);

			frameButton.setBackgroundResource(R.drawable.layout_edittext_selector);
			// Restores the padding and the selector drawables that the single-item branch may have
			// cleared on an earlier call.
			frameButton.setPadding(defaultPaddingLeft, frameButton.getPaddingTop(), frameButton.getPaddingRight(), frameButton.getPaddingBottom());
			containerRapporto.setBackgroundResource(R.drawable.selector_edittext_selector_dispositiva); //color

		}

	}
}
