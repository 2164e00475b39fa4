/*
 * Keeps the pager state in one view model so the container and its pages see the same values, and
 * turns their view events into effects and actions. Page changes are stored and, when asked,
 * scrolled to smoothly; on resume the stored page is restored without animation. Add-on kg add up
 * across AddKgForCompensate events until takeAddedKg drains them.
 */
package app.sustainability

import addons2.RecycleAddon
import app.sustainability.event.AddKgForCompensate
import app.sustainability.event.ChangeBuyAddonsScreenAvailability
import app.sustainability.event.ScreenResumed
import app.sustainability.event.UpdateAddons
import app.sustainability.event.UpdatePagePosition
import app.ui.base.BaseViewModel
import events.EmissionDetailsClicked
import events.PortfolioDetailsClicked
import navigation.BackClicked
import passcode.CreatePasscodeEffect
import passcode.ShowDisableDialog
import app.sustainability.event.UpdateStatusBarColor as StatusBarColorRequested
import app.sustainability.event.UpdateSwipePagesAvailability as SwipePagesAvailabilityRequested

/**
 * State of the sustainability pager, shared through the activity by the container and its pages:
 * the page shown, the add-ons still to connect, and the kg bought through add-ons that the
 * dashboard has not taken yet.
 */
class SustainabilityContainerViewModel : BaseViewModel() {

    /**
     * Replaced as a whole by each UpdateAddons event; other code can read it but not set it.
     */
    var addons: List<RecycleAddon> = emptyList()
        private set

    /**
     * Null until the first UpdatePagePosition, so a resume before that restores nothing.
     */
    private var pagePosition: Int? = null

    /**
     * Kg of add-ons bought on the add-ons page, handed to the dashboard once through
     * [takeAddedKg].
     */
    private var addedKg = 0.0

    /**
     * Returns the sum and resets it to zero. After AddKgForCompensate events of 2.5 and 1.5 it
     * gives 4.0, and a second call gives 0.0.
     */
    fun takeAddedKg(): Double = addedKg.also { addedKg = 0.0 }

    override fun handleEvent(viewEvent: BaseViewModel.ViewEvent) {
        when (viewEvent) {
            is UpdatePagePosition -> {
                // Stored even when no scroll is asked for, so a later ScreenResumed returns to the
                // page the user swiped to.
                pagePosition = viewEvent.pagePosition
                if (viewEvent.needScrollToPosition) {
                    emitViewEffect(SetPagePosition(viewEvent.pagePosition, smoothScroll = true))
                }
            }

            // No smooth scroll here, so coming back to the screen jumps straight to the stored
            // page.
            ScreenResumed -> pagePosition?.let { emitViewEffect(SetPagePosition(it, smoothScroll = false)) }

            is SwipePagesAvailabilityRequested -> postAction(UpdateSwipePagesAvailability(viewEvent.isAvailable))

            is ChangeBuyAddonsScreenAvailability ->
                emitViewEffect(UpdateBuyAddonsScreenAvailability(viewEvent.isVisible))

            is UpdateAddons -> addons = viewEvent.addons

            is AddKgForCompensate -> addedKg += viewEvent.kg

            is StatusBarColorRequested ->
                emitViewEffect(UpdateStatusBarColor(viewEvent.color, viewEvent.fragmentClassName))

            EmissionDetailsClicked -> emitViewEffect(CreatePasscodeEffect.secondInstance)

            PortfolioDetailsClicked -> emitViewEffect(SimpleNavigationEffect.backward)

            BackClicked -> emitViewEffect(ShowDisableDialog.secondInstance)
        }
    }
}
