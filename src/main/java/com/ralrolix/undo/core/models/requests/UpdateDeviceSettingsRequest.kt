/*
 * Request body with one hasRefurbished value, sent under has_refurbished as an Int rather than a
 * Boolean.
 */
package com.ralrolix.undo.core.models.requests

import com.google.gson.annotations.SerializedName as b_2

data class UpdateDeviceSettingsRequest(

    //<editor-fold desc="Data">

    @b_2("has_refurbished")
    private val hasRefurbished: Int

    //</editor-fold>
)
