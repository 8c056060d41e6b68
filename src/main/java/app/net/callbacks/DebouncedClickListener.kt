/*
 * Ignores clicks that come within delayMillis of the last accepted click, timed with
 * elapsedRealtime so wall-clock changes have no effect.
 */
package app.net.callbacks

import android.os.SystemClock
import android.view.View

class DebouncedClickListener(
    private var delayMillis: Int = 1500,
    val doOnClick: (v: View) -> Unit
) : View.OnClickListener {

    private var lastClickTime: Long = 0

    override fun onClick(v: View) {
        if (SystemClock.elapsedRealtime() - lastClickTime < delayMillis) {
            return
        }
        lastClickTime = SystemClock.elapsedRealtime()

        doOnClick(v)
    }

}
