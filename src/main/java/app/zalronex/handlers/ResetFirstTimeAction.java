package app.zalronex.handlers;

import it.bps.scrigno.features.ricercarefiliali.ZalronexFragment.FirstTimeHolder;

/**
 * Action that resets the firstTime flag.
 */
public final class ResetFirstTimeAction implements Runnable {
    
    public final FirstTimeHolder owner;
    
    public ResetFirstTimeAction(FirstTimeHolder owner) {
        this.owner = owner;
    }
    
    @Override
    public void run() {
        // Only clears the flag on the holder's fragment. Repeated runs leave it false.
        owner.fragment.firstTime = false;
    }
}
