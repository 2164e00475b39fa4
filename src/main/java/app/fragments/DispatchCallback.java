/*
 * A single class that implements several unrelated callback interfaces. The constructor's kind
 * selects a branch in the switched methods, and target is cast to whatever type that branch
 * expects. create builds a passcode, confirm-email or address/email-flow fragment with its
 * argument Bundle. apply, g and e act directly on an event store, a gesture listener and a schema
 * manager. then either delegates to Utils or applies a finished remote-config task. A target that
 * does not match the called method fails with ClassCastException at the cast.
 */
package app.fragments;

import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.google.firebase.abt.AbtException;
import com.google.firebase.crashlytics.internal.common.Utils;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.NoWhenBranchMatchedException;

import org.json.JSONArray;
import org.json.JSONException;

import app.passcode.PasscodeArgs;
import app.passcode.PasscodeFragment;
import app.passcode.PasscodeMode;
import app.types.ActivationSource;
import order.model.OrderInfo;
import app.order.confirm.ConfirmEmailFragment;
import app.order.confirm.ConfirmEmailParameters;
import app.address.AddressEmailFlowFragment;

public final class DispatchCallback implements com.github.terrakok.cicerone.androidx.Creator, fb.a_2.a_3, eb.p_2.a_2, nc.a_2, qh.k1_2 {
    /**
     * Read only by create and then; apply, g and e ignore it and cast target directly.
     */
    public final int kind;
    public final Object target;

    public DispatchCallback(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // eb.p_2.a_2
    public final Object apply(Object obj) {
        eb.p_2 eventStore = (eb.p_2) this.target;
        SQLiteDatabase db = (SQLiteDatabase) obj;
        ua.c_2 encoding = eb.p_2.q;
        // Clears every row of log_event_dropped first, then records eventStore.m.a() in
        // last_metrics_upload_ms on the same database. The method always returns null.
        db.compileStatement("DELETE FROM log_event_dropped").execute();
        db.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + eventStore.m.a()).execute();
        return null;
    }

    @Override // qh.k1_2
    public final void g(qh.j1_2 it) {
        io.sentry.android.core.internal.gestures.c_2 gestureListener = (io.sentry.android.core.internal.gestures.c_2) this.target;
        // The comparison and the call to it.a() both run while holding it.n, so code that also
        // locks it.n cannot change it.b between them. The test is by reference, so only the exact
        // object held in gestureListener.p triggers the call.
        synchronized (it.n) {
            if (it.b == gestureListener.p) {
                it.a();
            }
        }
    }

    @Override // com.github.terrakok.cicerone.androidx.Creator
    public final Object create(Object obj) {
        Fragment fragment;
        switch (this.kind) {
            case 0:
                ActivationSource flow = (ActivationSource) this.target;
                androidx.fragment.app.FragmentFactory it = (androidx.fragment.app.FragmentFactory) obj;
                // The null checks run before the switch, so a null flow fails here with a
                // named-parameter message rather than inside the enum switch.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(flow, "$flow");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                PasscodeFragment.Companion.getClass();
                Fragment fragment2 = new PasscodeFragment();
                PasscodeMode passcodeMode;
                // Maps each activation source to a mode. CHANGE_FROM_SETTINGS and
                // APPLY_FROM_SPLASH give APPLY, the five CREATE_* sources give CREATE, and
                // DISABLE_FROM_SETTINGS gives DISABLE; for example, CREATE_FROM_LOGIN yields
                // PasscodeMode.CREATE. Any other constant throws NoWhenBranchMatchedException, so
                // a new source needs a case here.
                switch (flow) {
                    case CHANGE_FROM_SETTINGS:
                    case APPLY_FROM_SPLASH:
                        passcodeMode = PasscodeMode.APPLY;
                        break;
                    case CREATE_FROM_SETTINGS:
                    case CREATE_FROM_SETTINGS_WITH_BIOMETRICS:
                    case CREATE_FROM_REGISTRATION:
                    case CREATE_FROM_LOGIN:
                    case CREATE_FROM_AUTH_BY_PHONE:
                        passcodeMode = PasscodeMode.CREATE;
                        break;
                    case DISABLE_FROM_SETTINGS:
                        passcodeMode = PasscodeMode.DISABLE;
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                Bundle arguments = new Bundle();
                // The original flow and the derived mode go into one PasscodeArgs, so the fragment
                // sees where it was opened from as well as what to do.
                arguments.putParcelable("PinCodeFragment.extra_parameters", new PasscodeArgs(flow, passcodeMode));
                fragment2.setArguments(arguments);
                fragment = fragment2;
                break;
            case 1:
                ConfirmEmailParameters params = (ConfirmEmailParameters) this.target;
                androidx.fragment.app.FragmentFactory it2 = (androidx.fragment.app.FragmentFactory) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(params, "$params");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it2, "it");
                ConfirmEmailFragment.Companion.getClass();
                Fragment fragment3 = new ConfirmEmailFragment();
                Bundle parameterBundle = androidx.core.os.BundleKt.bundleOf(new kotlin.Pair<>("ConfirmEmailFragment.args_parameters", params));
                fragment3.setArguments(parameterBundle);
                fragment = fragment3;
                break;
            // Every kind other than 0 and 1 falls here and expects an OrderInfo target.
            default:
                OrderInfo orderInfo = (OrderInfo) this.target;
                androidx.fragment.app.FragmentFactory it3 = (androidx.fragment.app.FragmentFactory) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(orderInfo, "$orderInfo");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it3, "it");
                AddressEmailFlowFragment.Companion.getClass();
                Fragment fragment4 = new AddressEmailFlowFragment();
                Bundle arguments2 = new Bundle();
                arguments2.putParcelable("AddressEmailFlowFragment.args_parameters", orderInfo);
                fragment4.setArguments(arguments2);
                fragment = fragment4;
                break;
        }
        return fragment;
    }

    @Override // fb.a_2.a_3
    public final Object e() {
        eb.d_2 schemaManager = (eb.d_2) this.target;
        return schemaManager.c();
    }

    @Override // nc.a_2
    public final Object then(nc.g task) {
        switch (this.kind) {
            // Kind 5 hands the target and task to Utils.b; every other kind treats target as the
            // remote-config object.
            case 5:
                return Utils.b((nc.h_2) this.target, task);
            default:
                wf.d_2 remoteConfig = (wf.d_2) this.target;
                // Everything below runs only when task.n() is true. Otherwise the method returns
                // false without touching any state.
                if (task.n()) {
                    xf.b_2 activatedConfigs = remoteConfig.c;
                    // The in-memory value is reset under its object's lock, and the file is
                    // deleted under the storage lock, one after the other rather than nested. Both
                    // happen before the null check below, so they are cleared even when the task
                    // result is null.
                    synchronized (activatedConfigs) {
                        activatedConfigs.c = nc.j_2.e(null);
                    }
                    xf.h_2 storage = activatedConfigs.b;
                    synchronized (storage) {
                        storage.a.deleteFile(storage.b);
                    }
                    xf.c_2 configContainer = (xf.c_2) task.j();
                    // A null result is logged but still returns true, and it skips both the
                    // experiment update and the rollout publishing.
                    if (configContainer == null) {
                        Log.e("FirebaseRemoteConfig", "Activated configs written to disk are null.");
                        return true;
                    }
                    JSONArray experiments = configContainer.d;
                    // Experiments are pushed only when remoteConfig.a is set. A parse or update
                    // failure is only logged and does not stop the rollout step that follows.
                    if (remoteConfig.a != null) {
                        try {
                            // declares the checked exceptions caught below
                            if (false) {
                                throw (JSONException) null;
                            }
                            if (false) {
                                throw (AbtException) null;
                            }
                            ArrayList list = wf.d_2.d(experiments);
                            remoteConfig.a.c(list);
                        } catch (JSONException e) {
                            Log.e("FirebaseRemoteConfig", "Could not parse ABT experiments from the JSON response.", e);
                        } catch (AbtException e) {
                            Log.w("FirebaseRemoteConfig", "Could not update ABT experiments.", e);
                        }
                    }
                    yf.c_2 rolloutsPublisher = remoteConfig.j;
                    rolloutsPublisher.getClass();
                    try {
                        // declares the checked exception caught below
                        if (false) {
                            throw (FirebaseRemoteConfigException) null;
                        }
                        // The rollout state is computed once from the container, and that same
                        // object is handed to every subscriber in rolloutsPublisher.d, each
                        // through its own task passed to rolloutsPublisher.c. If computing the
                        // state throws, no subscriber is notified and the method still returns
                        // true.
                        ag.c_2 rolloutsState = rolloutsPublisher.b.a(configContainer);
                        Iterator<ag.f_2> it = rolloutsPublisher.d.iterator();
                        while (it.hasNext()) {
                            rolloutsPublisher.c.execute(new j1.a_2(it.next(), 6, rolloutsState));
                        }
                    } catch (FirebaseRemoteConfigException e) {
                        Log.w("FirebaseRemoteConfig", "Exception publishing RolloutsState to subscribers. Continuing to listen for changes.", e);
                    }
                    return true;
                }
                return false;
        }
    }
}
