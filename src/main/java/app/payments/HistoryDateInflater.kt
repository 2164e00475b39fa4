/*
 * Inflates a history date row binding by delegating this function type to the binding's generated
 * inflate.
 */
package app.payments

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.HistoryDateItemBinding

object HistoryDateInflater : (LayoutInflater, ViewGroup, Boolean) -> HistoryDateItemBinding by HistoryDateItemBinding::inflate
