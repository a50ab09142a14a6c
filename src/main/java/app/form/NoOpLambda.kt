/*
 * Stateless zero-argument callback that has no effect and returns Unit.
 */
package app.form

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

object NoOpLambda : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
    }
}
