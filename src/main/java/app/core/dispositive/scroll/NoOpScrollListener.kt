/*
 * Gives empty bodies for the four ScrollEventListener callbacks; because the class is open,
 * subclasses override only the events they need.
 */
package app.core.dispositive.scroll

import it.bps.scrigno.helpers.ui.aosv.ScrollState

open class NoOpScrollListener: ScrollEventListener {
    override fun onScrollChanged(scrollY: Int, firstScroll: Boolean, dragging: Boolean, scrollState: ScrollState?) {
        // no-op
    }

    override fun onUpOrCancelMotionEvent(scrollState: ScrollState?) {
        // no-op
    }

    override fun onDownMotionEvent() {
        // no-op
    }

    override fun onStopScrolling(scrollY: Int, state: ScrollState?) {
        // no-op
    }
}
