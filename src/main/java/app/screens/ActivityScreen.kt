/*
 * Screen launched as an activity, supplying its Intent and a start-options Bundle.
 */
package app.screens

import android.content.Intent
import android.os.Bundle
import app.navigation.Screen

interface ActivityScreen : Screen {
    fun createIntent(): Intent

    fun startOptions(): Bundle
}
