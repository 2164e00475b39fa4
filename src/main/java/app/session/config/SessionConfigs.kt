/*
 * Session settings as returned by SettingsFetcher; a null field means no value was given.
 */
package app.session.config

internal data class SessionConfigs(
    val sessionEnabled: Boolean?,
    val sessionSamplingRate: Double?,
    val sessionRestartTimeout: Int?,
    val cacheDuration: Int?,
    val cacheUpdatedTime: Long?,
)
