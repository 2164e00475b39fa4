/*
 * View-model definition that creates a PersonalDataViewModel with an AnalyticsDataHelper resolved
 * without a qualifier. The call's parameters are not read.
 */
package app.di

import app.personaldata.PersonalDataViewModel
import app.analytics.AnalyticsDataHelper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val ProviderViewModelDefinition = object : Function2<Scope, ParametersHolder, PersonalDataViewModel> {
    override operator fun invoke(viewModel: Scope, params: ParametersHolder): PersonalDataViewModel {
        val analyticsDataHelper = viewModel.get<AnalyticsDataHelper>(null, null)
        return PersonalDataViewModel(analyticsDataHelper)
    }
}
