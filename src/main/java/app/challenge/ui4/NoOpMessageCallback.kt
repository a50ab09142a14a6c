/*
 * Do-nothing default for onMessage; ignores the String it receives.
 */
package app.challenge.ui4

val NoOpMessageCallback = { _: String -> }
