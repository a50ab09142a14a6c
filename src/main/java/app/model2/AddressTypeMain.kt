/*
 * Splits address type items into a custom list and a default list.
 */
package app.model2

data class AddressTypeMain(
    val customAddressData: List<AddressTypeItem>,
    val defaultAddressData: List<AddressTypeItem>
)
