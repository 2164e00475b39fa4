package usecase

/**
 * Marker for the input of a use case.
 */
interface Params
