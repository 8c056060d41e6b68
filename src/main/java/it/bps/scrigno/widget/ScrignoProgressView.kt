/*
 * Wraps a rotating progress image that spins while shown and stops when hidden or detached. show
 * and hide pair visibility with starting and clearing the rotation. onAttachedToWindow restarts
 * the rotation only when animateOnAttach is set and the view is visible, and onDetachedFromWindow
 * clears it whenever the view leaves the window.
 */
package it.bps.scrigno.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import it.popso.SCRIGNOapp.R

class ScrignoProgressView : FrameLayout {

    /**
     * Set from index 0 of the ScrignoProgressView styleable, falling back to true when the
     * attribute is absent or no attrs are passed.
     */
    var animateOnAttach = true

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        View.inflate(context, R.layout.dialog_scrigno_progress, this)
        attrs?.let {
            context.obtainStyledAttributes(attrs, R.styleable.ScrignoProgressView).run {
                try {
                    animateOnAttach = getBoolean(0, true)
                } finally {
                    recycle()
                }
            }
        }
    }

    fun show() {
        visibility = View.VISIBLE
        startSpinner()
    }

    fun hide() {
        visibility = View.GONE
        findViewById<ImageView>(R.id.scrignoProgress)?.clearAnimation()
    }

    /**
     * Loads a new animation on each call and starts it on the image, replacing any rotation
     * already running; the ?. makes this a no-op if the layout has no scrignoProgress view.
     */
    fun startSpinner() {
        findViewById<ImageView>(R.id.scrignoProgress)?.let {
            val spinner = AnimationUtils.loadAnimation(context, R.anim.rotate_indefinitely)
            it.startAnimation(spinner)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // A view that is already visible when attached starts spinning without an explicit show
        // call; a GONE view waits for show.
        if (animateOnAttach && visibility == View.VISIBLE) {
            startSpinner()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        findViewById<ImageView>(R.id.scrignoProgress)?.clearAnimation()
    }
}
