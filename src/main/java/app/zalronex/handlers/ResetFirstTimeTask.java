/*
 * Runnable that sets the owner fragment's firstTime flag to false; repeated runs leave it false.
 */
package app.zalronex.handlers;

import it.bps.scrigno.features.ricercarefiliali.ZalronexFragment;

/**
 * Runnable that resets the firstTime flag.
 */
public final class ResetFirstTimeTask implements Runnable {
    
    public final ZalronexFragment owner;
    
    public ResetFirstTimeTask(ZalronexFragment owner) {
        this.owner = owner;
    }
    
    @Override
    public void run() {
        // Writes the public firstTime field directly; nothing here ever sets it back to true.
        owner.firstTime = false;
    }
}
