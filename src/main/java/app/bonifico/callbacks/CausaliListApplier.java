/*
 * Hands a list of causali to the fragment's causale selector, passing the fragment itself and its
 * FragmentManager along with the list.
 */
package app.bonifico.callbacks;

import it.bps.scrigno.features.bonifico.BonificoFragment;

import java.util.List;

// Applies a list of causali to the causale selector
public final class CausaliListApplier implements Runnable {

    public final BonificoFragment parent;
    /**
     * A raw List, so nothing here checks the element types before they reach the selector.
     */
    public final List causali;

    public CausaliListApplier(final BonificoFragment parent, final List causali) {
        this.parent = parent;
        this.causali = causali;
    }

    @Override
    public void run() {
        BonificoFragment fragment = parent;
        fragment.selectorCausale.setListaCausali(causali, fragment, fragment.getFragmentManager());
    }
}
