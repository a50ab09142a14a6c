/*
 * Contract for a suspending handle step that returns an untyped result.
 */
package app.storage

interface Processor {
    suspend fun handle(): Any
}
