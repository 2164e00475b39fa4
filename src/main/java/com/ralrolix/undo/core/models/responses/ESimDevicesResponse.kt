/*
 * Holds devices grouped under string keys; Device is Parcelable, so entries can travel in Android
 * bundles.
 */
package com.ralrolix.undo.core.models.responses

import android.os.Parcelable
import com.google.gson.annotations.SerializedName as JsonName
import kotlinx.parcelize.Parcelize

data class ESimDevicesResponse(
    private val status: Boolean,
    private val code: Int,
    val response: Map<String, List<Device>>
) {
    @Parcelize
    data class Device(
        private val id: Int,
        private val uuid: String,
        val name: String,
        private val brand: String,
        @JsonName("has_esim")
        val hasEsim: Int
    ):Parcelable
}
