/*
 * Error banner inflated from widget_giroconto_error with a container, an image and a message view.
 * It is set up from four optional XML attributes or through its setters. Text can be set as plain
 * text or passed through the setHtmlText extension; both write to gcErrorText, so the last call
 * wins.
 */
package it.bps.scrigno.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

import it.bps.scrigno.helpers.ui.BPSTextView
import it.popso.SCRIGNOapp.R

import it.bps.scrigno.helpers.extensions.setHtmlText


class GirocontoErrorWidget : FrameLayout {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        View.inflate(context, R.layout.widget_giroconto_error, this)
        attrs?.apply {
            val styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.GirocontoErrorWidget)
            try {
                // Styleable indices: 0 error color, 1 html text, 2 plain text, 3 image
                styledAttributes.getColor(0, -1)
                    .takeIf { it != -1 }
                    ?.let {
                        setErrorColor(it)
                    }

                styledAttributes.getResourceId(3, -1)
                    .takeIf { it != -1 }
                    ?.let {
                        findViewById<ImageView>(R.id.gcErrorImage).setImageResource(it)
                    }

                // Plain text is applied before HTML, so if both attributes are set the HTML text
                // replaces the plain text.
                styledAttributes.getResourceId(2, -1)
                    .takeIf { it != -1 }
                    ?.let {
                        setErrorText(it)
                    }

                styledAttributes.getResourceId(1, -1)
                    .takeIf { it != -1 }
                    ?.let {
                        setErrorHtml(it)
                    }

            } finally {
                styledAttributes.recycle()
            }
        }
    }

    /**
     * Colors only the inner gcErrorContainer, unlike setBackgroundColorRes, which colors the whole
     * widget.
     */
    fun setErrorColor(@ColorInt color: Int) {
        findViewById<View>(R.id.gcErrorContainer).setBackgroundColor(color)
    }

    /**
     * Resolves the color resource through ContextCompat against the widget's context and applies
     * it to this FrameLayout itself.
     */
    fun setBackgroundColorRes(@ColorRes color: Int) {
        setBackgroundColor(ContextCompat.getColor(context, color))
    }

    fun setErrorText(@StringRes text: Int) {
        findViewById<BPSTextView>(R.id.gcErrorText).text = context.getString(text)
    }

    fun setErrorHtml(@StringRes text: Int) {
        findViewById<BPSTextView>(R.id.gcErrorText).setHtmlText(context.getString(text))
    }
}
