/*
 * Declares a nine-parameter function type returning R, with no methods.
 */
package fi

interface w_2<P1, P2, P3, P4, P5, P6, P7, P8, P9, R> : Function<R>
