package m0

/** The pharmacy order repository under the name the pharmacy ViewModels import; one interface with [repository.OrderRepository]. */
typealias OrderRepository = repository.OrderRepository
