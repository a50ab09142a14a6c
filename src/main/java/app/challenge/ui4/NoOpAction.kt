/*
 * Do-nothing default for ChallengesScreen's onDismiss parameter; takes no arguments.
 */
package app.challenge.ui4

val NoOpAction = {}
