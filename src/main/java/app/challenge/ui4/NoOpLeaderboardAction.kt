/*
 * Do-nothing default for ChallengesScreen's onBack parameter; takes no arguments.
 */
package app.challenge.ui4

val NoOpLeaderboardAction = {}
