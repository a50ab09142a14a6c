/*
 * Provides a no-op email callback to use as a default parameter value.
 */
package app.ui.testorder

object DefaultOnEmail : () -> Unit { override fun invoke() {} }
