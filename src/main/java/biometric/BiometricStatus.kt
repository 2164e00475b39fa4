/*
 * Three states the biometric feature can be reported in.
 */
package biometric

enum class BiometricStatus { ENABLED, UNAVAILABLE, DISABLED }
