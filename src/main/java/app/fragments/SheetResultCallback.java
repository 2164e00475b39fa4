package app.fragments;

import app.api.ApiCall;
import app.api.ApiCallWithDefaults;

import com.ralrolix.undo.core.models.results.BottomSheetResult;

import kotlin.jvm.internal.Intrinsics;

/**
 * Single-purpose callback that passes a bottom-sheet choice to the listener along with its API
 * call.
 */
public final class SheetResultCallback implements ra.j_2 {
    public final fi.p_2 resultListener;

    public final ApiCallWithDefaults target;

    @Override
    public final void onResult(Object data) {
        fi.p_2 listener = this.resultListener;
        ApiCallWithDefaults target = this.target;

        Intrinsics.checkNotNullParameter(listener, "$resultListener");
        Intrinsics.checkNotNullParameter(target, "$this_apply");
        Intrinsics.checkNotNullParameter(data, "data");
        // The payload must be a BottomSheetResult.Choice. Anything else throws ClassCastException
        // after the null checks pass.
        listener.o(target, (BottomSheetResult.Choice) data);
    }

    public SheetResultCallback(fi.p_2 responseCallback, ApiCall apiCall) {
        this.resultListener = responseCallback;
        this.target = apiCall;
    }
}
