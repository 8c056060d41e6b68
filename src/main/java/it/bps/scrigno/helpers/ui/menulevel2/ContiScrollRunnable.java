/*
 * Holds a ScrollView and a target y offset, both fixed at construction, so the scroll can wait
 * until something runs this.
 */
package it.bps.scrigno.helpers.ui.menulevel2;

import android.widget.ScrollView;

/**
 * Scrolls to an absolute vertical offset, resetting horizontal scroll to 0.
 */
public final class ContiScrollRunnable implements Runnable {
    public final ScrollView scrollView;
    public final int position;

    public ContiScrollRunnable(ScrollView scrollView, int position) {
        this.scrollView = scrollView;
        this.position = position;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ScrollView scrollView = this.scrollView;
        int position = this.position;
        // Absolute, not relative: position 300 lands at y=300 from any current offset, so repeated
        // runs agree.
        scrollView.scrollTo(0, position);
    }
}
