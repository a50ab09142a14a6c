/*
 * Wraps a callback with one fixed ScreenTab so it runs without arguments.
 */
package app.navigation2

class ArgumentAction(
    private val callback: (ScreenTab) -> Unit,
    private val argument: ScreenTab
) : () -> Unit {
    override fun invoke() = callback.invoke(argument)
}
