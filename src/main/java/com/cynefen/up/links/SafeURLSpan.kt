/*
 * Parses HTML into a Spannable, optionally runs Linkify over it with the given mask, then replaces
 * each URLSpan so that clicks reach this class's onClick. onClick sends links that start with
 * "http" to UrlIntentFactory and all other links to a plain ACTION_VIEW intent, logging any
 * throwable instead of letting it propagate.
 */
package com.cynefen.up.links

import android.content.Intent
import android.net.Uri
import android.text.Spannable
import android.text.TextUtils
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.text.util.Linkify
import android.view.View
import com.cynefen.up.util.UrlIntentFactory
import com.cynefen.up.util2.HtmlTextHelper
import timber.log.Timber

class SafeURLSpan(private val url: String) : ClickableSpan() {

    companion object {
        fun linkifyText(source: String, mask: Int): CharSequence {
            val spannable = HtmlTextHelper.fromHtml(source) as Spannable
            // A mask of 0 skips Linkify, so only links already present in the HTML are replaced.
            if (mask != 0) {
                Linkify.addLinks(spannable, mask)
            }
            return replaceUrlSpans(spannable)
        }

        // Swaps every URLSpan for a SafeURLSpan with the same range and flags, last span first.
        fun replaceUrlSpans(text: CharSequence): CharSequence {
            // Text that is not a Spannable cannot hold replaced spans and is returned unchanged.
            if (text is Spannable) {
                val spans = text.getSpans(0, text.length, URLSpan::class.java)
                if (spans == null || spans.isEmpty()) return text
                for (i in spans.indices.reversed()) {
                    val span = spans[i]
                    // Start, end and flags are read before removeSpan, because a detached span
                    // reports -1 for its range.
                    val start = text.getSpanStart(span)
                    val end = text.getSpanEnd(span)
                    val flags = text.getSpanFlags(span)
                    text.removeSpan(span)
                    text.setSpan(SafeURLSpan(span.url), start, end, flags)
                }
            }
            return text
        }
    }

    override fun onClick(widget: View) {
        try {
            if (widget.context == null || TextUtils.isEmpty(url)) {
                return
            }
            if (url.toLowerCase().startsWith("http")) {
                val intent = UrlIntentFactory.createIntent(widget.context, url)
                // A null intent from the factory means the click does nothing.
                if (intent != null) {
                    widget.context.startActivity(intent)
                }
                return
            }
            val uri = Uri.parse(url)
            val intent = Intent(Intent.ACTION_VIEW, uri)
            widget.context.startActivity(intent)
        } catch (e: Throwable) {
            Timber.d(e, "SafeURLSpan onClick error")
        }
    }
}
