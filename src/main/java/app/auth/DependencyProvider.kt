package app.auth

/**
 * The app-wide preferences the session screens share (BoardingRepositoryImpl: the "settings"
 * store and the application scope). Its users read the implementation's store directly, so this
 * type declares no members.
 */
interface DependencyProvider
