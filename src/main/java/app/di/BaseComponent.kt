package app.di

import ae.torvevik.pura.PuraApplication
import ae.torvevik.pura.ui.activity.AuthActivity
import ae.torvevik.pura.ui.activity.MainActivity
import app.repository.LanguageRepository
import app.repository.LanguageRepositoryImpl
import dagger.hilt.internal.GeneratedComponent

/**
 * What the application sees of its object graph, as Hilt's generated singleton component shows
 * it: the injector for PuraApplication and the builders of the narrower parts. It is a Hilt
 * GeneratedComponent, so EntryPoints hands it out as the application's component, and it serves
 * the activities' EntryPoint interfaces, as the singleton component Hilt generates does.
 */
abstract class BaseComponent : GeneratedComponent, AuthActivity.EntryPoint, MainActivity.EntryPoint {
    abstract val healthRepository: LanguageRepositoryImpl
    abstract val viewModelFactory: UserData
    abstract val serviceRegistry: InsuranceDetails

    abstract fun injectApplication(application: PuraApplication)

    override fun getLanguageUseCase(): LanguageRepository = healthRepository
}
