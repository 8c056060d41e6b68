/*
 * Error balloon view inflated from widget_error_baloon; its message comes from a string resource.
 * The resource can be given as an XML attribute at inflation or later through setBaloonText. Both
 * paths write to the same errorText view.
 */
package it.bps.scrigno.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import androidx.annotation.StringRes

import it.bps.scrigno.helpers.ui.BPSTextView
import it.popso.SCRIGNOapp.R


class ErrorBaloonWidget : FrameLayout {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        View.inflate(context, R.layout.widget_error_baloon, this)
        attrs?.apply {
            val styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.ErrorBaloonWidget)
            try {
                // -1 marks the attribute as absent; in that case the text from the layout is kept
                // instead of calling getString with an invalid id.
                styledAttributes.getResourceId(0, -1)
                    .takeIf { it != -1 }
                    ?.let {
                        setBaloonText(it)
                    }
            } finally {
                styledAttributes.recycle()
            }
        }
    }

    fun setBaloonText(@StringRes res: Int) {
        findViewById<BPSTextView>(R.id.errorText).text = context.getString(res)
    }
}
