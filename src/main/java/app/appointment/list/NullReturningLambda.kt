/*
 * A shared mapper that ignores its argument and always returns null.
 */
package app.appointment.list

object NullReturningLambda: (Any?) -> Any? {
    override fun invoke(p1: Any?) = null
}
