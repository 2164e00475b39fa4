/*
 * Request body for an email and password login that also reports device details; Gson writes the
 * annotated fields under snake_case keys, while unannotated fields use its field naming.
 */
package com.ralrolix.undo.core.models.requests

import app.ui.ext.DateFormatter
import com.google.gson.annotations.SerializedName as b_2

/**
 * To keep the default osType, hasPushEnabled and batteryCapacity must be passed by name; zone
 * comes from DateFormatter.currentUtcOffsetHours() at construction unless supplied.
 */
data class LoginRequest(

    //<editor-fold desc="Data">

    private val email: String,

    private val password: String,

    private val size: String,

    @b_2("device_model")
    private val deviceModel: String?,

    @b_2("device_uuid")
    private val deviceUuid: String?,

    @b_2("firebase_token")
    private val firebaseToken: String?,

    @b_2("os_type")
    private val osType: String = "android",

    @b_2("has_push_enabled")
    private val hasPushEnabled: Boolean,

    @b_2("battery")
    private val batteryCapacity: Long,

    private val zone: Int = DateFormatter.currentUtcOffsetHours()

    //</editor-fold>
)
