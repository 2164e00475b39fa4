/*
 * Adapts a Kotlin two-argument function into a Cicerone ResultListener. When a result arrives, it
 * calls the stored function with the stored ApiCall and the result cast to
 * BottomSheetResult.Choice. The kind value picks a branch, but both branches make the same call
 * and differ only in the name reported when the listener is null.
 */
package app.fragments;

import navigation.dialogs.ApiCall;
import navigation.dialogs.ApiCallWithDefaults;

import com.ralrolix.undo.core.models.results.BottomSheetResult;

import kotlin.jvm.internal.Intrinsics;

public final class ChoiceListenerCallback implements com.github.terrakok.cicerone.ResultListener {
    public final int kind;

    public final kotlin.jvm.functions.Function2 resultListener;

    public final ApiCallWithDefaults target;

    /**
     * The ApiCall is kept as its ApiCallWithDefaults supertype. Any int is accepted for kind: 0
     * selects the first branch and every other value the default branch.
     */
    public ChoiceListenerCallback(kotlin.jvm.functions.Function2 responseCallback, ApiCall apiCall, int kind) {
        this.kind = kind;
        this.resultListener = responseCallback;
        this.target = apiCall;
    }

    @Override
    public final void onResult(Object data) {
        switch (kind) {
            case 0:
                {
                    kotlin.jvm.functions.Function2 listener = this.resultListener;
                    ApiCallWithDefaults target = this.target;

                    Intrinsics.checkNotNullParameter(listener, "$resultListenerChoice");
                    Intrinsics.checkNotNullParameter(target, "$this_apply");
                    // A null result throws before the listener runs, and a result that is not a
                    // Choice fails with ClassCastException at the cast.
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
                    listener.invoke(target, (BottomSheetResult.Choice) data);
                    return;
                }
        }
    }
}
