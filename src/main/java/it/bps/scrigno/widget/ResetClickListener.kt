/*
 * Click listener used for ChooserWidget's reset image. It runs the given function between
 * Dynatrace's onClick_ENTER and onClick_EXIT calls, and the exit call runs even when the function
 * throws.
 */
package it.bps.scrigno.widget

import android.view.View

import com.dynatrace.android.callback.Callback

class ResetClickListener(private val listener: () -> Unit) : View.OnClickListener {
    override fun onClick(v: View?) {
        Callback.onClick_ENTER(v)
        try {
            listener.invoke()
        } finally {
            Callback.onClick_EXIT()
        }
    }
}
