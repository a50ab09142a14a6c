package m0

/** The pharmacy payment repository under the name the pharmacy ViewModels import; one interface with [repository.PaymentRepository]. */
typealias PaymentRepository = repository.PaymentRepository
