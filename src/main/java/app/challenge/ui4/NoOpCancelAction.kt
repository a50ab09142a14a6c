/*
 * Do-nothing default for ChallengesContent's onCancel parameter; takes no arguments.
 */
package app.challenge.ui4

val NoOpCancelAction = {}
