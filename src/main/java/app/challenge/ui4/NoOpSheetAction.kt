/*
 * Do-nothing default for ChallengesContent's onSheetAction parameter; takes no arguments.
 */
package app.challenge.ui4

val NoOpSheetAction = {}
