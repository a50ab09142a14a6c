package components

/** Firebase's component factory: builds one component's instance from the container. */
typealias InstanceFactory<T> = com.google.firebase.components.ComponentFactory<T>
