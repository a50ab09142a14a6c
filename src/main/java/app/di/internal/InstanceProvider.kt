package app.di.internal

import javax.inject.Provider

/**
 * A provider field of AppComponent, in the shape Dagger generates: get() hands out the object the
 * provider stands for. It is a javax.inject.Provider, so Dagger's DoubleCheck can wrap it.
 */
fun interface InstanceProvider<T> : Provider<T> {
    override fun get(): T
}
