/*
 * Callback that does nothing when invoked; usable as an empty action.
 */
package app.contact

import kotlin.jvm.functions.Function0

internal object NoOpAction3 : Function0<Unit> {
    override fun invoke() {
    }
}
