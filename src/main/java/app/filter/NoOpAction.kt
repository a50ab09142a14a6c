/*
 * Zero-argument action that does nothing, used as FilterItem's default onClick.
 */
package app.filter

object NoOpAction : Function0<Unit> {
    override fun invoke() {
    }
}
