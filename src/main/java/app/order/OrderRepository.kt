package app.order

/** The pharmacy order repository under the name the object graph gives it; one interface with [repository.OrderRepository]. */
typealias OrderRepository = repository.OrderRepository
