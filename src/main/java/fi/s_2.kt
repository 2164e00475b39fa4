/*
 * Declares a five-parameter function type returning R, with no methods.
 */
package fi

interface s_2<P1, P2, P3, P4, P5, R> : Function<R>
