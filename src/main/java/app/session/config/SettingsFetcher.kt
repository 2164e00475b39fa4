/*
 * Fetches SessionConfigs for a region using the given headers, with logError passed in for errors.
 */
package app.session.config

internal interface SettingsFetcher {
    suspend fun fetch(
        headers: Map<String, String>,
        region: Region,
        logError: SettingsErrorLogger,
    ): SessionConfigs
}
