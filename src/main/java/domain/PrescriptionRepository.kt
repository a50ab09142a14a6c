package domain

/** The pharmacy prescription repository under the name PrescriptionsRepoImp implements; one interface with [repository.PrescriptionRepository]. */
typealias PrescriptionRepository = repository.PrescriptionRepository
