package m0

/** The pharmacy address repository under the name the pharmacy ViewModels import; one interface with [repository.AddressRepository]. */
typealias AddressRepository = repository.AddressRepository
