package response

/** The reply to an address change (make primary, delete): the server's message; one class with [app.health2.MessageModel]. */
typealias AddressResponse = app.health2.MessageModel
