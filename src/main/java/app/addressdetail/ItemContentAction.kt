/*
 * Binds an item and its index to a click handler as a no-argument action.
 */
package app.addressdetail

import app.model2.AddressType

internal typealias ItemContentAction = () -> Unit

internal fun ((AddressType, Int) -> Unit).createOnClickCallback(
    item: AddressType,
    index: Int,
): ItemContentAction = { invoke(item, index) }
