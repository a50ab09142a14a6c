package app.repository

/**
 * The linked-device repository under the name the object graph gives it (id 44); one interface
 * with [app.auth.ProfileSource], the type the ViewModels hold it as (DevicesRepoImpl serves it).
 */
typealias DevicesRepository = app.auth.ProfileSource
