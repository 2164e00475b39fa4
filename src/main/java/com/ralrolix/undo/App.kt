/*
 * Starts the app process: it loads the dependency-injection modules, listens for the charger being
 * plugged in or out, sets up Firebase messaging and a notification channel, schedules an hourly
 * battery check as unique periodic work and watches its results, then starts error reporting. All
 * of it runs once in onCreate, in the order shown.
 */
package com.ralrolix.undo

import android.app.Application
import android.content.Intent
import android.content.IntentFilter
import androidx.core.content.ContextCompat
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import di.appModule
import di.batteryModule
import di.databaseModule
import di.firebaseModule
import di.networkModule
import di.preferencesModule
import di.repositoryModule
import di.sustainabilityModule
import di.tariffModule
import di.useCaseModule
import di.viewModelModule
import io.sentry.android.core.AndroidLogger
import io.sentry.android.core.SentryAndroid
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import messaging.TokenListener
import app.firebase.createMainChannel
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import storage.PreferencesStore
import app.charging.ChargingTrackerReceiver as ChargingReceiver
import com.ralrolix.undo.workmanager.worker.CheckCurrentBatteryWorker

class App : Application() {

    private val koin: Lazy<PreferencesStore> = lazy { GlobalContext.get().get<PreferencesStore>() }

    override fun onCreate() {
        super.onCreate()
        // Koin starts first so that later code resolving dependencies from GlobalContext finds
        // these modules loaded.
        startKoin {
            androidContext(this@App)
            modules(
                listOf(
                    appModule,
                    networkModule,
                    databaseModule,
                    repositoryModule,
                    useCaseModule,
                    viewModelModule,
                    preferencesModule,
                    firebaseModule,
                    batteryModule,
                    tariffModule,
                    sustainabilityModule
                )
            )
        }

        val filter = IntentFilter()
        filter.addAction(Intent.ACTION_POWER_CONNECTED)
        filter.addAction(Intent.ACTION_POWER_DISCONNECTED)
        val receiver = ChargingReceiver()
        // Because the receiver is registered at runtime on the application context, it lasts as
        // long as the process; RECEIVER_NOT_EXPORTED keeps other apps from sending it broadcasts.
        ContextCompat.registerReceiver(
            applicationContext, receiver,
            filter,
            ContextCompat.RECEIVER_NOT_EXPORTED
        )

        // FirebaseApp is set up before FirebaseMessaging is used; the token listener runs only
        // when the token fetch succeeds.
        FirebaseApp.initializeApp(this)
        FirebaseMessaging.getInstance().token.addOnSuccessListener(TokenListener(this))
        createMainChannel()

        val workManager = WorkManager.getInstance(applicationContext)
        val workRequest = PeriodicWorkRequest.Builder(CheckCurrentBatteryWorker::class.java, 1, TimeUnit.HOURS).addTag("SEND_BATTERY_WORKER").build()
        // KEEP leaves any already scheduled work of this name alone, so a new launch does not
        // restart the hourly timer.
        workManager.enqueueUniquePeriodicWork("check status worker", ExistingPeriodicWorkPolicy.KEEP, workRequest)

        // Runs on the main thread because LiveData.observeForever, which observeResult calls, must
        // be called there.
        CoroutineScope(Dispatchers.Main).launch {
            PeriodicBatterySender(workManager, workRequest).observeResult()
        }

        val logger = AndroidLogger()
        SentryAndroid.init(this, logger)
    }

}
