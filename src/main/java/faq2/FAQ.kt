/*
 * Pairs one FaqType with its list of FAQItem entries as an immutable value.
 */
package faq2

data class FAQ(
    val type: FaqType,
    val list: List<FAQItem>,
)
