package app.di.internal

import dagger.internal.DoubleCheck

/**
 * Scoping of AppComponent's providers: the first get() builds the object, every later get()
 * returns that same object. Dagger's DoubleCheck does the locking.
 */
object Memo {
    @JvmStatic
    fun <T> memoize(provider: InstanceProvider<T>): InstanceProvider<T> {
        val checked = DoubleCheck.provider(provider as javax.inject.Provider<T>)
        return InstanceProvider { checked.get() }
    }
}
