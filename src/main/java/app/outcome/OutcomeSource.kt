/*
 * Holds an outcome's direct and indirect bodies, both nullable and reassignable, and prints them
 * for debugging.
 */
package app.outcome

class OutcomeSource(var directBody: OutcomeSourceBody?, var indirectBody: OutcomeSourceBody?) {
    override fun toString(): String {
        return "OSOutcomeSource{directBody=$directBody, indirectBody=$indirectBody}"
    }
}
