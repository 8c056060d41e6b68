/*
 * State-change listener for a Level2Selector that holds a reference to a scrolling parent
 * fragment; it declares no handler methods of its own.
 */
package app.features.dispositiva;

import it.bps.scrigno.features.common.ScrollingNestedParentFragment;
import it.bps.scrigno.helpers.ui.menulevel2.Level2Selector;

public final class Level2SelectorListener implements Level2Selector.OnStateChangeListener {
	public final ScrollingNestedParentFragment fragment;

	public Level2SelectorListener(ScrollingNestedParentFragment fragment) {
		this.fragment = fragment;
	}
}
