/*
 * One class that implements many callback interfaces. kind picks a branch in g and create, and
 * target is cast to whatever the called method needs, so each instance only works for the methods
 * matching its target. create builds one of five fragments with argument Bundles. onActivityResult
 * handles a notification-permission result for SettingsFragment by opening one of two alert
 * sheets. The remaining methods forward to the target: window insets to a Function1, cursor rows
 * and upload work to event-store objects, and task results and failures to Utils and
 * RemoteConfigManager.
 */
package app.fragments;

import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.Fragment;

import com.google.firebase.crashlytics.internal.common.Utils;
import com.google.firebase.perf.config.RemoteConfigManager;

import java.util.concurrent.atomic.AtomicReference;

import app.networkservices.EditNetworkServicesFragment;
import app.networkservices.EditNetworkServicesParams;
import app.personal.EditPersonalDataFragment;
import app.personal.EditPersonalDataParams;
import app.settings.AppSettingsIntentHandler;
import app.settings.NotificationPermissionHandler2;
import app.settings.SettingsFragment;
import zenrenix.ZenreNixBottomSheet;
import zenrenix.ZenreNixParams;
import zenrenix.ResultListener;
import be.undo.app.R;
import more.SimpleWebViewFragment;
import orderplaced.OrderIsPlacedFragment;
import orderplaced.OrderPlacedParams;

public final class FragmentFactoryCallback implements com.github.terrakok.cicerone.androidx.Creator, r0.q, ActivityResultCallback, fb.a_2.a_3, eb.p_2.a_2, nc.a_2, nc.d_2, qh.p0_2.b_2, qh.k1_2 {
    /**
     * Consulted only by g and create; every other method ignores it.
     */
    public final int kind;
    public final Object target;

    public FragmentFactoryCallback(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // r0.q
    public final r0.r0_2 a(View view, r0.r0_2 insets) {
        kotlin.jvm.functions.Function1 event = (kotlin.jvm.functions.Function1) this.target;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(event, "$event");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "<anonymous parameter 0>");
        // Passes the value of insets.a.o(8) to the callback and returns the same insets object
        // unchanged. The view argument is not used.
        event.invoke(insets.a.o(8));
        return insets;
    }

    @Override // eb.p_2.a_2
    public final Object apply(Object obj) {
        eb.p_2 eventStore = (eb.p_2) this.target;
        Cursor cursor = (Cursor) obj;
        ua.c_2 encoding = eb.p_2.q;
        // Walks the cursor from its current position to the end. For each row it reports the int
        // in column 0 and the string in column 1 to eventStore.h with MAX_RETRIES_REACHED. An
        // empty cursor returns null at once.
        while (true) {
            if (!cursor.moveToNext()) {
                return null;
            }
            eventStore.h(cursor.getInt(0), ab.c_2.a_2.MAX_RETRIES_REACHED, cursor.getString(1));
        }
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        SettingsFragment settingsFragment = (SettingsFragment) this.target;
        // The result is unboxed below, so a null Boolean would throw a NullPointerException at
        // booleanValue.
        Boolean isGranted = (Boolean) obj;
        kotlin.reflect.KProperty<Object>[] properties = SettingsFragment.PROPERTIES;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
        // Nothing happens when permission is granted, or on API levels below 33, where
        // POST_NOTIFICATIONS is not a runtime permission.
        if (!isGranted.booleanValue() && Build.VERSION.SDK_INT >= 33) {
            // When d0.a_2.f returns true, the sheet shows the in-app explanation with
            // NotificationPermissionHandler2. Otherwise it shows the go-to-settings text with
            // AppSettingsIntentHandler. Both sheets share the title, button texts and remaining
            // arguments, so only the message and the handler differ.
            if (d0.a_2.f(settingsFragment.requireActivity(), "android.permission.POST_NOTIFICATIONS")) {
                n4.b_2 router = settingsFragment.getRouter();
                ScreenList screenList = settingsFragment.getScreenList();
                String string = settingsFragment.getString(R.string.notification_permission);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                // The sheet is pushed through the fragment's router, so it appears as a navigation
                // screen rather than being shown directly.
                router.i(ScreenList.DefaultImpls.alertBottomSheet(screenList, string, null, settingsFragment.getString(R.string.notification_permission_is_required), settingsFragment.getString(R.string.bottom_sheet_ok_text), settingsFragment.getString(R.string.bottom_sheet_cancel_text), false, false, 0, null, new NotificationPermissionHandler2(settingsFragment), 994));
            } else {
                n4.b_2 router2 = settingsFragment.getRouter();
                ScreenList screenList2 = settingsFragment.getScreenList();
                String string2 = settingsFragment.getString(R.string.notification_permission);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                router2.i(ScreenList.DefaultImpls.alertBottomSheet(screenList2, string2, null, settingsFragment.getString(R.string.notification_permission_is_required_from_settings), settingsFragment.getString(R.string.bottom_sheet_ok_text), settingsFragment.getString(R.string.bottom_sheet_cancel_text), false, false, 0, null, new AppSettingsIntentHandler(settingsFragment), 994));
            }
        }
    }

    @Override // fb.a_2.a_3
    public final Object e() {
        db.k_2 uploader = (db.k_2) this.target;
        // Ignores kind, calls uploader.i.a() and always returns null.
        uploader.i.a();
        return null;
    }

    @Override // nc.d_2
    public final void d(Exception e) {
        // Ignores kind and passes both the manager and the exception to RemoteConfigManager.b.
        RemoteConfigManager.b((RemoteConfigManager) this.target, e);
    }

    @Override // qh.k1_2
    public final void g(qh.j1_2 it) {
        switch (this.kind) {
            // Kind 12 stores it.d in the AtomicReference target; every other kind copies it.b into
            // transaction.l.
            case 12:
                ((AtomicReference) this.target).set(it.d);
                return;
            default:
                gi.z_2 transaction = (gi.z_2) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(transaction, "$transaction");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                transaction.l = it.b;
                return;
        }
    }

    @Override // com.github.terrakok.cicerone.androidx.Creator
    public final Object create(Object obj) {
        Fragment fragment;
        switch (this.kind) {
            case 0:
                ResultListener resultListener = (ResultListener) this.target;
                androidx.fragment.app.FragmentFactory it = (androidx.fragment.app.FragmentFactory) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(resultListener, "$resultListener");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                ZenreNixBottomSheet.Companion.getClass();
                // The result listener is wrapped in ZenreNixParams and stored as one object, so
                // the sheet receives its callback through its arguments.
                ZenreNixParams params = new ZenreNixParams(resultListener);
                Fragment zenreNixBottomSheet = new ZenreNixBottomSheet();
                Bundle parameterBundle = androidx.core.os.BundleKt.bundleOf(new kotlin.Pair<>("ZenreNixBottomSheet.args_parameters", params));
                zenreNixBottomSheet.setArguments(parameterBundle);
                fragment = zenreNixBottomSheet;
                break;
            case 1:
                // The URL is stored as a plain string under the args key and is checked non-null
                // first.
                String url = (String) this.target;
                androidx.fragment.app.FragmentFactory it2 = (androidx.fragment.app.FragmentFactory) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(url, "$url");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it2, "it");
                SimpleWebViewFragment.Companion.getClass();
                Fragment simpleWebViewFragment = new SimpleWebViewFragment();
                Bundle arguments = new Bundle();
                arguments.putString("SimpleWebViewFragment.args_parameters", url);
                simpleWebViewFragment.setArguments(arguments);
                fragment = simpleWebViewFragment;
                break;
            case 2:
                // The caller's params object goes into the Bundle as a Parcelable under a single
                // key.
                OrderPlacedParams orderPlacedParams = (OrderPlacedParams) this.target;
                androidx.fragment.app.FragmentFactory it3 = (androidx.fragment.app.FragmentFactory) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(orderPlacedParams, "$orderPlacedParams");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it3, "it");
                OrderIsPlacedFragment.Companion.getClass();
                Fragment orderIsPlacedFragment = new OrderIsPlacedFragment();
                Bundle arguments2 = new Bundle();
                arguments2.putParcelable("OrderIsPlacedFragment.args_parameters", orderPlacedParams);
                orderIsPlacedFragment.setArguments(arguments2);
                fragment = orderIsPlacedFragment;
                break;
            case 3:
                EditNetworkServicesParams params2 = (EditNetworkServicesParams) this.target;
                androidx.fragment.app.FragmentFactory it4 = (androidx.fragment.app.FragmentFactory) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(params2, "$params");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it4, "it");
                EditNetworkServicesFragment.Companion.getClass();
                Fragment editNetworkServicesFragment = new EditNetworkServicesFragment();
                Bundle arguments3 = new Bundle();
                arguments3.putParcelable("EditNetworkServicesFragment.args_parameters", params2);
                editNetworkServicesFragment.setArguments(arguments3);
                fragment = editNetworkServicesFragment;
                break;
            // Any kind other than 0 to 3 lands here and expects an EditPersonalDataParams target.
            default:
                EditPersonalDataParams editPersonalData = (EditPersonalDataParams) this.target;
                androidx.fragment.app.FragmentFactory it5 = (androidx.fragment.app.FragmentFactory) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(editPersonalData, "$editPersonalData");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it5, "it");
                EditPersonalDataFragment.Companion.getClass();
                Fragment fragment2 = new EditPersonalDataFragment();
                Bundle parameterBundle2 = androidx.core.os.BundleKt.bundleOf(new kotlin.Pair<>("EditPersonalDataFragment.args_parameters", editPersonalData));
                fragment2.setArguments(parameterBundle2);
                fragment = fragment2;
                break;
        }
        return fragment;
    }

    @Override // nc.a_2
    public final Object then(nc.g task) {
        // Ignores kind and delegates to Utils.a with the target and the finished task.
        return Utils.a((nc.h_2) this.target, task);
    }

    @Override // qh.p0_2.b_2
    public final Object f() {
        // Ignores kind and returns the target's D0() result.
        return ((qh.q0_2) this.target).D0();
    }
}
