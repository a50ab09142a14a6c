/*
 * Process-wide holder for one replaceable suspend callback that takes a string; by default it does
 * nothing.
 */
package notifiers

object FitbitAuthNotifier {
    var listener: suspend (String) -> Unit = {}
}
