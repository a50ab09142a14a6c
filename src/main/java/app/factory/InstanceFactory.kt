package app.factory

/**
 * A type the merged helper class ([app.flow.FlowHelper]) is, besides its other roles; nothing is
 * called through it, so it declares no members.
 */
interface InstanceFactory
