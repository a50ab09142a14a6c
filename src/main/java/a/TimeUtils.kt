package a

/**
 * The map helper the address map's ViewModel is given (its `mapProvider`); the picker calls none
 * of its members.
 */
object TimeUtils
