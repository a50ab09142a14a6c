/*
 * Wraps any no-argument function in a new lambda that calls it.
 */
package app.addressdetail

internal typealias InvokeCallback = () -> Unit

internal fun (() -> Unit).createInvokeCallback(): InvokeCallback = { invoke() }
