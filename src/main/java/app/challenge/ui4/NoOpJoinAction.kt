/*
 * Do-nothing default for ChallengesScreen's onJoinAction parameter; takes no arguments.
 */
package app.challenge.ui4

val NoOpJoinAction = {}
