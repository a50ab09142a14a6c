/*
 * Shared zero-argument callback that does nothing when invoked and returns Unit.
 */
package app.form

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

object EmptyUnitLambda : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
    }
}
