/*
 * Event sent when the refurbished dialog closes.
 */
package com.ralrolix.undo.ui.sustainability.main

import app.ui.base.BaseViewModel

data class RefurbishedDialogClosed(val refurbished: Boolean, val dialogType: SustainabilityMainViewModel.DialogType) : BaseViewModel.ViewEvent
