package app.order

/** The pharmacy address repository under the name the object graph gives it; one interface with [repository.AddressRepository]. */
typealias AddressRepo = repository.AddressRepository
