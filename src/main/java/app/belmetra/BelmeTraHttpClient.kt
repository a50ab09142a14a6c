/*
 * Subclass passing the base address straight to SDGAbstractHttpClient; it adds no members.
 */
package app.belmetra

import ae.belvatro.libraryuaepass.network.SDGAbstractHttpClient

class BelmeTraHttpClient(baseUrl: String?) : SDGAbstractHttpClient(baseUrl)
