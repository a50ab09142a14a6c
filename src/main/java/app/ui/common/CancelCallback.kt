/*
 * Callback with separate hooks for a dialog's action and cancel buttons.
 */
package app.ui.common

interface CancelCallback {
    fun onAction()
    fun cancel()
}
