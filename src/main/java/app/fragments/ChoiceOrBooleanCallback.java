/*
 * Forwards a Cicerone result to a stored Kotlin function together with the stored ApiCall, using
 * kind to choose how the result is typed. Kind 0 casts it to BottomSheetResult.Choice, and any
 * other kind casts it to Boolean. The caller must pair the kind with the type of result the screen
 * actually sends back.
 */
package app.fragments;

import navigation.dialogs.ApiCall;
import navigation.dialogs.ApiCallWithDefaults;

import com.ralrolix.undo.core.models.results.BottomSheetResult;

import kotlin.jvm.internal.Intrinsics;

public final class ChoiceOrBooleanCallback implements com.github.terrakok.cicerone.ResultListener {
    public final int kind;

    public final kotlin.jvm.functions.Function2 resultListener;

    public final ApiCallWithDefaults target;

    @Override
    public final void onResult(Object data) {
        switch (kind) {
            case 0:
                {
                    kotlin.jvm.functions.Function2 listener = this.resultListener;
                    ApiCallWithDefaults target = this.target;

                    Intrinsics.checkNotNullParameter(listener, "$resultListener");
                    Intrinsics.checkNotNullParameter(target, "$this_apply");
                    // The result is null-checked in both branches, so a null result never reaches
                    // the listener.
                    Intrinsics.checkNotNullParameter(data, "data");
                    listener.invoke(target, (BottomSheetResult.Choice) data);
                    return;
                }
            default:
                {
                    kotlin.jvm.functions.Function2 listener = this.resultListener;
                    ApiCallWithDefaults target = this.target;

                    Intrinsics.checkNotNullParameter(listener, "$resultListener");
                    Intrinsics.checkNotNullParameter(target, "$this_apply");
                    Intrinsics.checkNotNullParameter(data, "data");
                    // Here a Choice or any other non-Boolean result throws ClassCastException; for
                    // example, kind 1 paired with a Choice result fails at this cast.
                    listener.invoke(target, (Boolean) data);
                    return;
                }
        }
    }

    /**
     * The kind, listener and call never change after construction, so every result this instance
     * receives takes the same branch.
     */
    public ChoiceOrBooleanCallback(kotlin.jvm.functions.Function2 responseCallback, ApiCall apiCall, int kind) {
        this.kind = kind;
        this.resultListener = responseCallback;
        this.target = apiCall;
    }
}
