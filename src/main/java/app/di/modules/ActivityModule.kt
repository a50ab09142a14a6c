package app.di.modules

/**
 * The second module AppComponent is built with. Nothing in the graph reads from it; it stands in
 * the component's constructor as Hilt's generated components keep their modules.
 */
class ActivityModule
