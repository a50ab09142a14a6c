package app.order

/** The pharmacy payment repository under the name the object graph gives it; one interface with [repository.PaymentRepository]. */
typealias OrderPaymentRepo = repository.PaymentRepository
