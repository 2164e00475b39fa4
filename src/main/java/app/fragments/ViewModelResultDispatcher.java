/*
 * Turns a Cicerone screen result into an action chosen by type. Type 0 forwards an AddressParams
 * to an optional Function1. Type 1 sends ClearSelection to the payment view model. Type 2 wraps a
 * PasscodeResult into a SettingsViewModel event. Any other type updates PortfolioFragment's view
 * model with a project's carbon status. The target is cast to the class each branch expects, so
 * the listener must be built with a matching target.
 */
package app.fragments;

import app.actions.PortfolioFragment;
import app.actions.UpdateCarbonStatusAndClearProjectsKg;
import app.address.AddressParams;
import app.portfolio2.PortfolioProjectData;
import app.settings.SettingsFragment;
import app.settings.SettingsViewModel;
import iban.webview.ChangePaymentMethodFragment;
import iban.webview.ChangePaymentMethodViewModel;
import passcode.ClearSelection;
import passcode2.PasscodeResult;

public final class ViewModelResultDispatcher implements com.github.terrakok.cicerone.ResultListener {
    public final int type;
    public final Object target;

    public ViewModelResultDispatcher(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override // com.github.terrakok.cicerone.ResultListener
    public final void onResult(Object result) {
        int type = this.type;
        Object target = this.target;
        switch (type) {
            case 0:
                kotlin.jvm.functions.Function1 listener = (kotlin.jvm.functions.Function1) target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(result, "it");
                if (listener == null) {
                    return;
                }
                listener.invoke((AddressParams) result);
                return;
            case 1:
                ChangePaymentMethodFragment paymentFragment = (ChangePaymentMethodFragment) target;
                ChangePaymentMethodFragment.Companion companion = ChangePaymentMethodFragment.Companion;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(paymentFragment, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(result, "it");
                ((ChangePaymentMethodViewModel) paymentFragment.viewModel.getValue()).handleViewEvent(ClearSelection.INSTANCE);
                return;
            case 2:
                SettingsFragment settingsFragment = (SettingsFragment) target;
                kotlin.reflect.KProperty<Object>[] properties = SettingsFragment.PROPERTIES;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(result, "data");
                // A result that is not a PasscodeResult throws ClassCastException before any event
                // is sent.
                settingsFragment.getViewModel().handleViewEvent(new SettingsViewModel.SettingsEvent.PasscodeResultReceived((PasscodeResult) result));
                return;
            default:
                PortfolioFragment portfolioFragment = (PortfolioFragment) target;
                PortfolioFragment.Companion portfolioCompanion = PortfolioFragment.Companion;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(portfolioFragment, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(result, "it");
                PortfolioProjectData portfolioProjectData = (PortfolioProjectData) result;
                // The last argument is true when at least one project is selected, because
                // isEmpty() ^ true inverts the check. An empty selection gives false; a selection
                // with one item gives true.
                portfolioFragment.getViewModel().handleViewEvent(new UpdateCarbonStatusAndClearProjectsKg(portfolioProjectData.project, portfolioProjectData.carbonStatus, portfolioFragment.getSustainabilityContainerViewModel().selectedProjects.isEmpty() ^ true));
                return;
        }
    }
}
