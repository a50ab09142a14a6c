/*
 * Wraps a Facility-taking callback in a class that forwards each call unchanged.
 */
package app.doctor.ui

import app.model4.Facility

internal class SelectionCallback(
    private val callback: (Facility) -> Unit,
) : (Facility) -> Unit {

    override fun invoke(facility: Facility) {
        callback(facility)
    }
}
