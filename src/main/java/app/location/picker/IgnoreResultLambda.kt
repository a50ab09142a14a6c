/*
 * Single shared ResultArgument handler that discards its argument.
 */
package app.location.picker

import x1.ResultArgument

internal object IgnoreResultLambda : Function1<ResultArgument, Unit> {
    override fun invoke(it: ResultArgument) {
    }
}
