/*
 * Inflates the history title binding by delegating to its generated inflate.
 */
package app.payments

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.HistoryTitleBinding

object HistoryTitleInflater : (LayoutInflater, ViewGroup, Boolean) -> HistoryTitleBinding by HistoryTitleBinding::inflate
