package app.cards.ui

class SpendingLimitsLoader(private val viewModel: SimCardsViewModel
):Function1<Result,Unit>
{
    override fun invoke(result: Result)
    {
        // Failures offer a retry, and successes replace the offers.
        result.fold(SpendingLimitsErrorHandler(viewModel), SpendingLimitsResultHandler(viewModel))
    }

}
