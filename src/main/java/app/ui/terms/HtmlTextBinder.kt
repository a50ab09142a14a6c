/*
 * Serves as an AndroidView update callback: it takes the HTML string from a Success state, parses
 * it with HtmlCompat and sets it on the TextView.
 */
package app.ui.terms

import androidx.core.text.HtmlCompat
import state.LoadState
import android.widget.TextView as HtmlTextView

class HtmlTextBinder(
    private val content: LoadState<String>
) : (HtmlTextView) -> Unit {
    override fun invoke(view: HtmlTextView) {
        val html = (content as LoadState.Success<String>).data
        // Null data yields null spanned text, which leaves the view empty.
        val spanned = html?.let { HtmlCompat.fromHtml(it, 0) }
        view.setText(spanned)
    }
}
