/*
 * Calls refresh() on the target BaseFragment when a BPSSelectorView item is selected, ignoring its
 * label and index; onNothingSelected triggers nothing.
 */
package app.core.validation;

import it.bps.scrigno.helpers.ui.BPSSelectorView;

public class SelectorItemListener implements BPSSelectorView.OnItemSelectedListener {
    public final BaseFragment target;

    public SelectorItemListener(BaseFragment baseFragment) {
        this.target = baseFragment;
    }

    @Override
    public void onItemSelected(String str, int i) {
        this.target.refresh();
    }

    @Override
    public void onNothingSelected() {
    }
}
