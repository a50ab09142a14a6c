package datastore

/** The token store the blood-work screens read the request headers from: the stored user's tokens. */
typealias TokenStoreImpl = app.repository.impl.UserDataRepoAdapter
