/*
 * Routes a navigation result to the screen that asked for it. The kind given at construction picks
 * one of three handlers, and owner must be the fragment type that handler casts to, or the cast
 * throws ClassCastException. Kind 0 turns BrineLorEvent, ChangedAddons,
 * ActivateSimFragmentParameters and EditNetworkServicesParams results into SimCardsViewModel view
 * events on a MainFragment. Kind 1 treats the result as an email string for SettingsViewModel.
 * Every other kind passes the raw result to SustainabilityMainFragment.reloadSustainabilityData.
 */
package app.cards.ui;

import addons2.ChangedAddons;
import app.networkservices.EditNetworkServicesParams;
import app.settings.SettingsFragment;
import app.settings.SettingsViewModel;
import app.sim2.BrineLorEvent;
import app.ui.base.BaseFragment;
import zenberix.ActivateSimFragmentParameters;
import com.ralrolix.undo.ui.sustainability.main.SustainabilityMainFragment;
import navigation.ResultCallback;

public final class MainResultListener implements ResultCallback {
  // Selects which screen's result handling applies.
  public final int kind;
  public final BaseFragment owner;

  public MainResultListener(BaseFragment baseFragment, int i) {
    this.kind = i;
    this.owner = baseFragment;
  }

  @Override
  public final void onResult(Object obj) {
    // Kind values other than 0 and 1, negative ones included, fall to the default branch.
    switch (this.kind) {
      case 0: {
        MainFragment fragment = (MainFragment) this.owner;
        MainFragment.Companion companion = MainFragment.companion;
        // The instanceof tests run in order and the first match wins; a result of none of these
        // types sends no view event.
        if (obj instanceof BrineLorEvent.SimNameChanged) {
          SimCardsViewModel viewModel = fragment.getViewModel();
          BrineLorEvent.SimNameChanged simNameChanged = (BrineLorEvent.SimNameChanged) obj;
          String uuid = simNameChanged.uuid;
          String simCardName = simNameChanged.simCardName;
          viewModel.handleViewEvent(new SimCardsViewModel.ViewEvent.SimCardNameChanged(uuid, simCardName));
        } else if (obj instanceof ActivateSimFragmentParameters) {
          fragment.getViewModel().handleViewEvent(SimCardsViewModel.ViewEvent.ReloadSimCards.INSTANCE);
          // Activation, and a sustainability update with needToUpdate true, both reload the cards
          // and then hand Unit to the router's a under the SustainabilityMainFragment.result_key
          // key; with needToUpdate false nothing at all is sent.
          fragment.getRouter().a(kotlin.Unit.INSTANCE, "SustainabilityMainFragment.result_key");
        } else if (obj instanceof BrineLorEvent.NeedToUpdateSimCardsWithSustainability) {
          if (((BrineLorEvent.NeedToUpdateSimCardsWithSustainability) obj).needToUpdate) {
            fragment.getViewModel().handleViewEvent(SimCardsViewModel.ViewEvent.ReloadSimCards.INSTANCE);
            fragment.getRouter().a(kotlin.Unit.INSTANCE, "SustainabilityMainFragment.result_key");
          }
        } else if (obj instanceof BrineLorEvent.NeedToUpdateSimCards) {
          fragment.getViewModel().handleViewEvent(SimCardsViewModel.ViewEvent.ReloadSimCards.INSTANCE);
        } else if (obj instanceof BrineLorEvent.NeedToOpenSimManage) {
          SimCardsViewModel viewModel = fragment.getViewModel();
          String simUuid = ((BrineLorEvent.NeedToOpenSimManage) obj).simUuid;
          viewModel.handleViewEvent(new SimCardsViewModel.ViewEvent.SimCardSelected(simUuid));
        } else if (obj instanceof BrineLorEvent.NeedToOpenLorreDex) {
          SimCardsViewModel viewModel = fragment.getViewModel();
          BrineLorEvent.NeedToOpenLorreDex needToOpenLorreDex = (BrineLorEvent.NeedToOpenLorreDex) obj;
          String simUuid = needToOpenLorreDex.simUuid;
          boolean isParentESim = needToOpenLorreDex.isParentESim;
          boolean isAdditionalSim = needToOpenLorreDex.isAdditionalSim;
          String msisdn = needToOpenLorreDex.msisdn;
          boolean isSwapBlocked = needToOpenLorreDex.isSwapBlocked;
          // The constructor takes msisdn second, before the three flags, not in the order the
          // fields are read above.
          viewModel.handleViewEvent(new SimCardsViewModel.ViewEvent.SimCardMenuRequested(simUuid, msisdn, isParentESim, isAdditionalSim, isSwapBlocked));
        } else if (obj instanceof ChangedAddons) {
          SimCardsViewModel viewModel = fragment.getViewModel();
          ChangedAddons changedAddons = (ChangedAddons) obj;
          viewModel.handleViewEvent(new SimCardsViewModel.ViewEvent.AddonsChanged(changedAddons));
        } else if (obj instanceof EditNetworkServicesParams) {
          SimCardsViewModel viewModel = fragment.getViewModel();
          EditNetworkServicesParams editNetworkServicesParams = (EditNetworkServicesParams) obj;
          viewModel.handleViewEvent(new SimCardsViewModel.ViewEvent.NetworkServicesChanged(editNetworkServicesParams));
        }
        // Runs after every result in this branch, whether a type matched or not.
        fragment.registerResultKeys();
        break;
      }
      case 1: {
        SettingsFragment settingsFragment = (SettingsFragment) this.owner;
        kotlin.reflect.KProperty<Object>[] properties = SettingsFragment.PROPERTIES;
        SettingsViewModel viewModel = settingsFragment.getViewModel();
        // A null result passes this cast and reaches EmailChanged as null; any non-String result
        // throws ClassCastException here.
        String email = (String) obj;
        viewModel.handleViewEvent(new SettingsViewModel.SettingsEvent.EmailChanged(email));
        break;
      }
      default:
        SustainabilityMainFragment.reloadSustainabilityData((SustainabilityMainFragment) this.owner, obj);
        break;
    }
  }
}
