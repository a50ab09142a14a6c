package app.repository

/** The session preferences (the "settings" store) under the name the navigation view model takes. */
typealias RepositoryDependencies = BoardingRepositoryImpl
