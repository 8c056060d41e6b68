package app.auth.dialog;

import it.bps.scrigno.helpers.ui.SelectorDataWithDelete;

/**
 * Only holds the selector it was given; it adds no members of its own.
 */
public class SelectorDataHolder implements p.o.a.d.c {
    public final SelectorDataWithDelete selector;

    public SelectorDataHolder(SelectorDataWithDelete bPSSelectorDataWithDelete) {
        this.selector = bPSSelectorDataWithDelete;
    }
}
