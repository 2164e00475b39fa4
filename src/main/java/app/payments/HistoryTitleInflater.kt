package app.payments

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.ItemHistoryTitleBinding

/**
 * Inflate factory for the history title row.
 */
object HistoryTitleInflater : (LayoutInflater, ViewGroup, Boolean) -> ItemHistoryTitleBinding by ItemHistoryTitleBinding::inflate
