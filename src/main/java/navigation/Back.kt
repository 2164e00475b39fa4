package navigation

import network.ApiService

/** Leaves the current screen. */
fun ApiService.back() = navigateBack()
