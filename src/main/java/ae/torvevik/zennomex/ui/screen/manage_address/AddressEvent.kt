package ae.torvevik.zennomex.ui.screen.manage_address

/**
 * What ManageAddressViewModel sends on its event channel: the result of making an address primary
 * or deleting it (a success carries the server's message).
 */
typealias AddressEvent = result.Result<*>
