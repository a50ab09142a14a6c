package app.order.repository

/** The order repository under the name its continuation classes give it; one class with [OrderRepositoryImp]. */
typealias OrderRepoImp = OrderRepositoryImp
