/*
 * Deprecated row that only stores a String tag and a position; getTag returns that String, and
 * setContactToAddRow and setEvidenzia do nothing.
 */
package it.bps.scrigno.helpers.ui;

import android.widget.LinearLayout;

@Deprecated
public class RiepilogoDispositivaItemRow extends LinearLayout {

	public String tag;
	public int position;

	protected RiepilogoDispositivaItemRow() {
		super(null);
	}

	public void setContactToAddRow() {
	}

	@Override
	public Object getTag() {
		return this.tag;
	}

	public void setPosition(int position) {
		this.position = position;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

	public void setEvidenzia(boolean seleziona) {
	}

}
