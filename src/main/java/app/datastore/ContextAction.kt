/*
 * A singleton function object taking a Context; invoking it does nothing.
 */
package app.datastore

import android.content.Context

object ContextAction : (Context) -> Unit {
    override fun invoke(context: Context) {
        Unit
    }
}
