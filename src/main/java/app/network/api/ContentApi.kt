package app.network.api

/**
 * The content API of the main backend. The object graph provides it (id 55), but no code of the
 * app calls it yet, so it declares no endpoint.
 */
interface ContentApi
