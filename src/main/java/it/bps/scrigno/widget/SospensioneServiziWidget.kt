/*
 * Shows a service-suspension message with an error image. The message comes from index 0 of the
 * SospensioneServiziWidget styleable or from setMessage. Setting the message reveals both the text
 * and the image.
 */
package it.bps.scrigno.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import it.bps.scrigno.helpers.ui.BPSTextView
import it.popso.SCRIGNOapp.R

class SospensioneServiziWidget : FrameLayout {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        inflate(context, R.layout.widget_sospensione_servizi, this)

        attrs?.let {
            context.obtainStyledAttributes(attrs, R.styleable.SospensioneServiziWidget).run {
                try {
                    setMessage(getString(0))
                } finally {
                    recycle()
                }
            }
        }
    }

    /**
     * Text and image are made visible even when message is null. So XML that passes attributes but
     * not this one still shows the image, with empty text.
     */
    fun setMessage(message: String?) {
        findViewById<BPSTextView>(R.id.errMessageText).apply{
            text = message
            visibility = View.VISIBLE
        }
        findViewById<ImageView>(R.id.errMessageImage).visibility = View.VISIBLE
    }
}
