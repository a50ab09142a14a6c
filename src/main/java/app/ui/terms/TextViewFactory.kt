/*
 * Builds a plain TextView with no attributes for AndroidView's factory.
 */
package app.ui.terms

import android.content.Context
import android.widget.TextView as HtmlTextView

object TextViewFactory : (Context) -> HtmlTextView {
    override fun invoke(context: Context): HtmlTextView = HtmlTextView(context, null)
}
