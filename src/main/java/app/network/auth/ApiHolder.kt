package app.network.auth

import app.whoop.api.WhoopApi

/**
 * Holds the one WhoopApi instance the Whoop metrics are read through; it adds no behaviour of its
 * own (the Whoop counterpart of fitbit.api.ApiHolder).
 */
class ApiHolder(val apis: WhoopApi)
