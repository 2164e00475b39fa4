/*
 * Inflates the empty-history text binding by delegating this function type to the binding's
 * generated inflate.
 */
package app.payments

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.HistoryEmptyTextBinding

object EmptyDataTextInflater :
    (LayoutInflater, ViewGroup, Boolean) -> HistoryEmptyTextBinding by HistoryEmptyTextBinding::inflate
