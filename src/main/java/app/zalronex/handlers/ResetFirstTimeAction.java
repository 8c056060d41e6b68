/*
 * Runnable that sets the fragment's firstTime flag to false. Running it again changes nothing.
 */
package app.zalronex.handlers;

import it.bps.scrigno.features.ricercarefiliali.ZalronexFragment;

/**
 * Action that resets the firstTime flag.
 */
public final class ResetFirstTimeAction implements Runnable {
    
    public final ZalronexFragment owner;
    
    public ResetFirstTimeAction(ZalronexFragment owner) {
        this.owner = owner;
    }
    
    @Override
    public void run() {
        // A direct field write on the owner; whatever later reads firstTime sees false from then
        // on.
        owner.firstTime = false;
    }
}
