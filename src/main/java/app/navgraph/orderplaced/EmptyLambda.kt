/*
 * A shared no-argument callback that does nothing when invoked.
 */
package app.navgraph.orderplaced

object EmptyLambda : () -> Unit {
    override fun invoke() {
    }
}
