package model

/**
 * The patient's consent to the teleconsultation terms, as the terms repository sends it.
 */
data class TermsRequest(
    val teleConcent: String
)
