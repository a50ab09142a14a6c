/*
 * Immutable value holding one question and its answer, keyed by a numeric id.
 */
package faq2

data class FAQItem(
    val id: Long,
    val question: String,
    val answer: String,
)
