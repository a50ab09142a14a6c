package app.health.google

/**
 * The Google Fit client the object graph provides (id 19). Health data is read through Health
 * Connect, Fitbit and Whoop; nothing reads Google Fit through this client yet, so it declares no
 * members.
 */
interface FitnessClient
