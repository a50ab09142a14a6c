/*
 * Another do-nothing callback, usable wherever () -> Unit is required.
 */
package app.navigation

object EmptyLambdaTwo : () -> Unit {
    override fun invoke() {
    }
}
