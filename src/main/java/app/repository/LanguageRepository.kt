package app.repository

/** The language repository under the name the activities and language screens use. */
typealias LanguageRepository = LanguageRepositoryImpl
