package app.payments

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.ItemHistoryDateBinding

/**
 * Inflate factory for the history date header row.
 */
object HistoryDateInflater : (LayoutInflater, ViewGroup, Boolean) -> ItemHistoryDateBinding by ItemHistoryDateBinding::inflate
