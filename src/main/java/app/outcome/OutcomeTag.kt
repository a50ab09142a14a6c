/*
 * Pairs a nullable key with an integer channel; neither can change after construction.
 */
package app.outcome

class OutcomeTag(val key: String?, val channel: Int)
