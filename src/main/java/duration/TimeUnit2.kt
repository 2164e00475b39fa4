/*
 * Lets callers name kotlin.time.DurationUnit as TimeUnit2, as DurationUtils.toUnit does.
 */
package duration

typealias TimeUnit2 = kotlin.time.DurationUnit
