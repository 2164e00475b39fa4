package app.device

/** Play Core's update information under the name the update result lambda imports. */
typealias DeviceDataStore = com.google.android.play.core.appupdate.AppUpdateInfo
