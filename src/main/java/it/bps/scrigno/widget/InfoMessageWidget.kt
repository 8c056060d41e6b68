/*
 * Shows a single message text, taken either from the InfoMessageWidget styleable when inflated
 * from XML or later from setMessage.
 */
package it.bps.scrigno.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import it.bps.scrigno.helpers.ui.BPSTextView
import it.popso.SCRIGNOapp.R

class InfoMessageWidget: FrameLayout {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        inflate(context, R.layout.widget_info_message, this)

        // Only inflation with attributes passes non-null attrs. Index 0 of the styleable is read
        // as the message, and an absent value gives null, which clears the text. The typed array
        // is recycled in finally, so it is released even if setMessage throws.
        attrs?.let {
            context.obtainStyledAttributes(attrs, R.styleable.InfoMessageWidget).run {
                try {
                    setMessage(getString(0))
                } finally {
                    recycle()
                }
            }
        }
    }

    fun setMessage(message: String?) {
        findViewById<BPSTextView>(R.id.messageText).text = message
    }
}
