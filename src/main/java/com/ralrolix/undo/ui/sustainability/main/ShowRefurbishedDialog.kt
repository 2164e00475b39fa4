/*
 * Effect asking the screen to show a dialog of the given type.
 */
package com.ralrolix.undo.ui.sustainability.main

import app.ui.base.BaseViewModel

data class ShowRefurbishedDialog(val dialogType: SustainabilityMainViewModel.DialogType) : BaseViewModel.ViewEffect
