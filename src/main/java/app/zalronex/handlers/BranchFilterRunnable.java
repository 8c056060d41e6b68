/*
 * Runnable that applies the search box's current text as a filter on the fragment's branch
 * adapter.
 */
package app.zalronex.handlers;

import it.bps.scrigno.features.ricercarefiliali.ZalronexFragment;

/**
 * Runnable that filters branches.
 */
public final class BranchFilterRunnable implements Runnable {
    
    public final ZalronexFragment fragment;
    
    public BranchFilterRunnable(ZalronexFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void run() {
        ZalronexFragment fragment = this.fragment;
        // The text is read at run time, not when the runnable is built. Android's Filter.filter
        // works asynchronously, so the list updates after this returns.
        fragment.adapter.getFilter().filter(fragment.searchBranches.getText().toString());
    }
}
