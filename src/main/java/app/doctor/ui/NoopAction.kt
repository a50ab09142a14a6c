/*
 * A singleton no-argument action whose invocation does nothing and returns Unit.
 */
package app.doctor.ui

import kotlin.jvm.internal.Lambda

object NoopAction : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
    }
}
