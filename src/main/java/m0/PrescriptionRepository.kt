package m0

/** The pharmacy prescription repository under the name the pharmacy ViewModels import; one interface with [repository.PrescriptionRepository]. */
typealias PrescriptionRepository = repository.PrescriptionRepository
