/*
 * Does exactly what CausaliListApplier does: it passes the causali list, the fragment and its
 * FragmentManager to the causale selector.
 */
package app.bonifico.callbacks;

import it.bps.scrigno.features.bonifico.BonificoFragment;

import java.util.List;

// Applies the list of causali to the causale selector
public final class CausaliLoader implements Runnable {

    public final BonificoFragment parent;
    /**
     * A raw List, so element types are not checked here.
     */
    public final List causali;

    public CausaliLoader(final BonificoFragment parent, final List causali) {
        this.parent = parent;
        this.causali = causali;
    }

    @Override
    public void run() {
        BonificoFragment fragment = parent;
        fragment.selectorCausale.setListaCausali(causali, fragment, fragment.getFragmentManager());
    }
}
