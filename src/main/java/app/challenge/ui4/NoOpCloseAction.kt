/*
 * Do-nothing default for ChallengesContent's onEmptyAction parameter; takes no arguments.
 */
package app.challenge.ui4

val NoOpCloseAction = {}
