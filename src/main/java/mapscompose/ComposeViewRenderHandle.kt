package mapscompose

import android.view.View
import android.view.ViewGroup
import java.io.Closeable

/** Keeps [view] in its no-draw [container] while it renders; closing it takes the view out again. */
class ComposeViewRenderHandle(private val container: ViewGroup, private val view: View) : Closeable {

    override fun close() {
        container.removeView(view)
    }
}
