/*
 * Immutable value describing an FAQ type by a numeric id, a name and a code string.
 */
package faq2

data class FaqType(
   val id: Long,
   val name: String,
   val code: String,
)
