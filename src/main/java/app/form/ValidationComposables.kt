/*
 * Exposes the single empty lambda instance as a composable lambda under a fixed key, with tracking
 * turned off.
 */
package app.form

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

val ValidationComposables: ComposableLambda =
    composableLambdaInstance(526196841, false, ValidationComposableLambda.INSTANCE)
