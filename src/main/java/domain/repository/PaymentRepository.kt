package domain.repository

/** The pharmacy payment repository under the name PaymentRepoImp implements; one interface with [repository.PaymentRepository]. */
typealias PaymentRepository = repository.PaymentRepository
