/*
 * Turns a Cicerone result into a call of a stored Kotlin function with the stored ApiCall and the
 * result as a BottomSheetResult.Choice. All three kind branches (0, 1 and any other value) make
 * that same call. They differ only in the parameter name the Kotlin null check reports when the
 * listener is null.
 */
package app.fragments;

import navigation.dialogs.ApiCall;
import navigation.dialogs.ApiCallWithDefaults;

import com.ralrolix.undo.core.models.results.BottomSheetResult;

import kotlin.jvm.internal.Intrinsics;

public final class ChoiceResultCallback implements com.github.terrakok.cicerone.ResultListener {
    public final int kind;

    public final kotlin.jvm.functions.Function2 resultListener;

    public final ApiCallWithDefaults target;

    @Override
    public final void onResult(Object data) {
        // Every branch casts to Choice, so a result of any other type throws ClassCastException
        // whatever kind is set.
        switch (kind) {
            case 0:
                {
                    kotlin.jvm.functions.Function2 listener = this.resultListener;
                    ApiCallWithDefaults target = this.target;

                    Intrinsics.checkNotNullParameter(listener, "$resultListener");
                    Intrinsics.checkNotNullParameter(target, "$this_apply");
                    Intrinsics.checkNotNullParameter(data, "data");
                    listener.invoke(target, (BottomSheetResult.Choice) data);
                    return;
                }
            case 1:
                {
                    kotlin.jvm.functions.Function2 listener = this.resultListener;
                    ApiCallWithDefaults target = this.target;

                    Intrinsics.checkNotNullParameter(listener, "$resultListener");
                    Intrinsics.checkNotNullParameter(target, "$this_apply");
                    Intrinsics.checkNotNullParameter(data, "data");
                    listener.invoke(target, (BottomSheetResult.Choice) data);
                    return;
                }
            default:
                {
                    kotlin.jvm.functions.Function2 listener = this.resultListener;
                    ApiCallWithDefaults target = this.target;

                    // The name "$resultListenerChoice" appears only in this branch. It changes the
                    // message of the null-check failure, not the behavior.
                    Intrinsics.checkNotNullParameter(listener, "$resultListenerChoice");
                    Intrinsics.checkNotNullParameter(target, "$this_apply");
                    Intrinsics.checkNotNullParameter(data, "data");
                    listener.invoke(target, (BottomSheetResult.Choice) data);
                    return;
                }
        }
    }

    /**
     * The ApiCall is stored as ApiCallWithDefaults, and all three values stay fixed for the life
     * of the object.
     */
    public ChoiceResultCallback(kotlin.jvm.functions.Function2 responseCallback, ApiCall apiCall, int kind) {
        this.kind = kind;
        this.resultListener = responseCallback;
        this.target = apiCall;
    }
}
