/*
 * Data class keyed on channel type, optional name and kind, used as a retry action.
 */
package app.channel

import model.ChannelKind
import model.ChannelType

data class ChannelKey(val type: ChannelType, val name: String?, val kind: ChannelKind) :
    LoadProjectsRetryAction()
