/*
 * Compound selector view inflated from widget_chooser; it shows a chosen value and lets callers
 * switch between an enabled and a disabled look. Callers use it to show a validation error and to
 * react to taps on the field or the reset image. All methods look up their child views by id on
 * every call, so they hold no state of their own. The view hierarchy is the only state. Calling
 * setSelected clears any error set before it.
 */
package it.bps.scrigno.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView

import androidx.constraintlayout.widget.Group

import it.bps.scrigno.helpers.ui.BPSTextView
import it.popso.SCRIGNOapp.R
import app.net.callbacks.DebouncedClickListener

class ChooserWidget : FrameLayout {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        View.inflate(context, R.layout.widget_chooser, this)
        attrs?.apply {
            // Only runs when XML attributes are present; a view created in code with null attrs
            // keeps the reset image visibility set in the layout.
            val styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.ChooserWidget)
            try {
                // 0: reset image gone, 1: reset image invisible, 2: reset image visible
                when (styledAttributes.getInt(0, 0)) {
                    0 -> setResetImageGone(true)
                    1 -> setResetImageInvisible(true)
                    2 -> setResetImageInvisible(false)
                }
            } finally {
                styledAttributes.recycle()
            }
        }
    }

    fun setResetImageGone(value: Boolean) {
        findViewById<ImageView>(R.id.resetImage).visibility = if (value) View.GONE else View.VISIBLE
    }

    fun setResetImageInvisible(value: Boolean) {
        findViewById<ImageView>(R.id.resetImage).visibility = if (value) View.INVISIBLE else View.VISIBLE
    }

    /**
     * When disabled, the group is INVISIBLE rather than GONE, so it still takes its space while
     * noSelectorText shows over it.
     */
    fun setSelectorEnabled(value: Boolean) {
        if (value) {
            findViewById<BPSTextView>(R.id.noSelectorText).visibility = View.GONE
            findViewById<Group>(R.id.enabledGroup).visibility = View.VISIBLE
        } else {
            findViewById<Group>(R.id.enabledGroup).visibility = View.INVISIBLE
            findViewById<BPSTextView>(R.id.noSelectorText).visibility = View.VISIBLE
        }
    }

    fun setErrorEnabled(value: Boolean) {
        findViewById<View>(R.id.errorView).visibility = if (value) View.VISIBLE else View.GONE
    }

    /**
     * Overload taking a Kotlin function; it attaches nothing to the widget itself, but gives
     * fieldText and arrowImage each their own debounced wrapper around the same callback.
     */
    fun setOnClickListener(listener: () -> Unit) {
        findViewById<BPSTextView>(R.id.fieldText).setOnClickListener(DebouncedClickListener { listener() })
        findViewById<ImageButton>(R.id.arrowImage).setOnClickListener(DebouncedClickListener { listener() })
    }

    fun setOnResetClickListener(listener: () -> Unit) {
        findViewById<ImageView>(R.id.resetImage).setOnClickListener(ResetClickListener(listener))
    }

    /**
     * Writes the value to both text views so it shows whichever one is visible; a null value
     * clears both texts.
     */
    fun setSelected(value: String?) {
        findViewById<BPSTextView>(R.id.fieldText).text = value
        findViewById<BPSTextView>(R.id.noSelectorText).text = value
        setErrorEnabled(false)
    }
}
