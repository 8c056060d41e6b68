/*
 * Builds nested styled text: pushSpan records where a span starts, callers append to builder, and
 * popSpan closes the most recent open span. Pushes and pops must pair up, because popSpan on an
 * empty stack throws.
 */
package app.net.callbacks

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.MetricAffectingSpan
import java.util.ArrayDeque
import java.util.Deque

class SpanBuilder {
    val builder = SpannableStringBuilder() // This is the actual text that gets build
    val spanStack: Deque<SpanEntry> = ArrayDeque()

    fun pushSpan(span: MetricAffectingSpan): SpanBuilder {
        spanStack.addLast(SpanEntry(builder.length, span))
        return this
    }

    fun popSpan(): SpanBuilder {
        val entry = spanStack.removeLast()
        // For example, push at length 0, append "abc", then pop, and the span covers 0 to 3; later
        // text inserted at 0 joins the span, while text appended at 3 does not.
        builder.setSpan(entry.span, entry.start, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        return this
    }


    class SpanEntry(val start: Int, val span: MetricAffectingSpan)
}
