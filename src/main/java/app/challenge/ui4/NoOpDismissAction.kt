/*
 * Do-nothing default for ChallengesScreen's onHideDetails parameter; takes no arguments.
 */
package app.challenge.ui4

val NoOpDismissAction = {}
