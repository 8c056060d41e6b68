package app.zalronex.handlers;

import it.bps.scrigno.features.ricercarefiliali.ZalronexFragment.FirstTimeHolder;

/**
 * Runnable that resets the firstTime flag.
 */
public final class ResetFirstTimeTask implements Runnable {
    
    public final FirstTimeHolder owner;
    
    public ResetFirstTimeTask(FirstTimeHolder owner) {
        this.owner = owner;
    }
    
    @Override
    public void run() {
        // Clears the flag on the holder's fragment. Running it again has no further effect.
        owner.fragment.firstTime = false;
    }
}
