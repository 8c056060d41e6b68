/*
 * Shows a feedback banner for an operation. showFeedback sets free text, and showFeedbackResult
 * picks one of two string resources by outcome. Both make the view visible, and both set the
 * activated state through setFeedbackActivated, which flags the container and the image together.
 * No method here sets the widget back to hidden.
 */
package it.bps.scrigno.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import it.bps.scrigno.helpers.ui.BPSTextView
import it.popso.SCRIGNOapp.R

class GirocontoFeedbackWidget : FrameLayout {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
            context,
            attrs,
            defStyleAttr) {
        // Inflates the layout into this frame itself, so every findViewById below resolves against
        // its children; all three constructors end up here.
        inflate(context, R.layout.widget_giroconto_feedback, this)
    }

    /**
     * Container and image are always set together here, so any state-dependent drawable or colour
     * on either of them shows the same state.
     */
    fun setFeedbackActivated(isActivated: Boolean) {
        findViewById<View>(R.id.feedbackContainer).isActivated = isActivated
        findViewById<ImageView>(R.id.feedbackImage).isActivated = isActivated
    }

    fun showFeedback(text: String){
        setFeedbackActivated(true)
        findViewById<BPSTextView>(R.id.feedbackText).text = text
        visibility = View.VISIBLE
    }

    /**
     * Success clears the activated flag and failure sets it, so activated marks the negative case.
     * showFeedback also sets it, which gives free text the same look as a failure.
     */
    fun showFeedbackResult(success: Boolean) {
        if (success) {
            setFeedbackActivated(false)
            findViewById<BPSTextView>(R.id.feedbackText).text =
                    context.getString(R.string.dispositive_feedback_positive_invio)


        } else {
            setFeedbackActivated(true)

            findViewById<BPSTextView>(R.id.feedbackText).text =
                    context.getString(R.string.dispositive_feedback_negative)

        }
        visibility = View.VISIBLE
    }
}
