/*
 * Do-nothing default for onJoinToggle; ignores the Boolean it receives.
 */
package app.challenge.ui4

val NoOpToggleCallback = { _: Boolean -> }
