package session

/** The token store (app.token.TokenStore), under the name the files of this package import. */
typealias TokenStore = app.token.TokenStore
