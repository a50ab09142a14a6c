package domain.repository

/** The pharmacy address repository under the name AddressRepoImp implements; one interface with [repository.AddressRepository]. */
typealias AddressRepo = repository.AddressRepository
