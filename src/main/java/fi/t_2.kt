/*
 * Declares a six-parameter function type returning R, with no methods.
 */
package fi

interface t_2<P1, P2, P3, P4, P5, P6, R> : Function<R>
