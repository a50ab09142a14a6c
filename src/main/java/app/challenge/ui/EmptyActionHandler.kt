/*
 * A shared no-argument callback that does nothing when invoked.
 */
package app.challenge.ui

val EmptyActionHandler: () -> Unit = {

}
