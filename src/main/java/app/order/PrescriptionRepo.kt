package app.order

/** The pharmacy prescription repository under the name the object graph gives it; one interface with [repository.PrescriptionRepository]. */
typealias PrescriptionRepo = repository.PrescriptionRepository
