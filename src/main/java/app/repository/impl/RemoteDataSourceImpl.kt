package app.repository.impl

/** The user repository under the name the number update's code step casts its data source to. */
typealias RemoteDataSourceImpl = UserRepositoryImpl
