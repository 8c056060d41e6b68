/*
 * Runnable that builds the fragment's Google API client and then attaches the branch adapter to
 * the branch list.
 */
package app.zalronex.handlers;

import it.bps.scrigno.features.ricercarefiliali.ZalronexFragment;

/**
 * Runnable that sets up the branch list.
 */
public final class BranchListSetupRunnable implements Runnable {
    
    public final ZalronexFragment fragment;
    
    public BranchListSetupRunnable(ZalronexFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void run() {
        ZalronexFragment fragment = this.fragment;
        // Runs before the adapter is attached; both steps act on the same fragment in this fixed
        // order.
        fragment.buildGoogleApiClient();
        fragment.listBranches.setAdapter(fragment.adapter);
    }
}
