package app.network.api

/**
 * The devices API of the main backend. The object graph builds it for the devices repository
 * (id 44), which keeps its devices on the phone and calls no endpoint, so it declares none.
 */
interface DevicesApi
