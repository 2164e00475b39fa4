/*
 * Gives three existing event values the names that the compatibility sheet's view model uses.
 */
package app.esim.compatibility

/**
 * The clicks of the eSIM compatibility sheet under the names its view model reads them by: the
 * brand field, the model field and the continue button.
 */
object Event {
    val ContinueClicked = common.ContinueClicked.BrandName
    val SelectionConfirmed = core.ModelNameClicked.ModelName
    val NextClicked = core.PagerState.Continue
}
