/*
 * Calls a stored Kotlin function with the stored ApiCall and the received Cicerone result cast to
 * BottomSheetResult.Choice. It is the single-branch form of the kind-switching result callbacks
 * alongside it.
 */
package app.fragments;

import navigation.dialogs.ApiCall;
import navigation.dialogs.ApiCallWithDefaults;

import com.ralrolix.undo.core.models.results.BottomSheetResult;

import kotlin.jvm.internal.Intrinsics;

public final class SheetResultCallback implements com.github.terrakok.cicerone.ResultListener {
    public final kotlin.jvm.functions.Function2 resultListener;

    public final ApiCallWithDefaults target;

    @Override
    public final void onResult(Object data) {
        kotlin.jvm.functions.Function2 listener = this.resultListener;
        ApiCallWithDefaults target = this.target;

        Intrinsics.checkNotNullParameter(listener, "$resultListener");
        Intrinsics.checkNotNullParameter(target, "$this_apply");
        // A null result throws before the call and a non-Choice result fails at the cast, so only
        // Choice results may be delivered to this listener.
        Intrinsics.checkNotNullParameter(data, "data");
        listener.invoke(target, (BottomSheetResult.Choice) data);
    }

    public SheetResultCallback(kotlin.jvm.functions.Function2 responseCallback, ApiCall apiCall) {
        this.resultListener = responseCallback;
        this.target = apiCall;
    }
}
