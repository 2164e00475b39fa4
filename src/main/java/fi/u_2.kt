/*
 * Declares a seven-parameter function type returning R, with no methods.
 */
package fi

interface u_2<P1, P2, P3, P4, P5, P6, P7, R> : Function<R>
