/*
 * Provides a no-op click callback to use as a default parameter value.
 */
package app.ui.testorder

object DefaultOnClick : () -> Unit { override fun invoke() {} }
