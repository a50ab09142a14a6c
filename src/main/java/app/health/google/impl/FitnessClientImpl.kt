package app.health.google.impl

import android.app.Application
import app.health.google.FitnessClient

/**
 * The Google Fit client over the application (the SDK's clients are built from a context).
 */
class FitnessClientImpl(val application: Application) : FitnessClient
