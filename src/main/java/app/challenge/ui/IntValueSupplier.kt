/*
 * Wraps a fixed Int as a no-argument function that returns it.
 */
package app.challenge.ui

class IntValueSupplier(private val value: Int): () -> Int {
  override fun invoke(): Int {
    return value
  }

}
