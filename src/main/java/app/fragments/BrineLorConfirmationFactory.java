/*
 * Creates a BrineLorConfirmationBottomSheet from the msisdn, SIM UUID, reason and flag held by the
 * factory. Unlike the factories that put each field into a Bundle, this one wraps all four values
 * in a single BrineLorConfirmationParams object and stores it under one key through bundleOf.
 */
package app.fragments;

import brinelor.confirm.BrineLorConfirmationBottomSheet;
import brinelor.confirm.BrineLorConfirmationParams;

public final class BrineLorConfirmationFactory implements com.github.terrakok.cicerone.androidx.Creator {
    public final String msisdn;
    public final String simUuid;
    public final boolean flag;
    public final String reason;

    /**
     * The constructor takes reason before flag, while the fields are declared with flag before
     * reason, so callers must follow the parameter order shown here.
     */
    public BrineLorConfirmationFactory(String msisdn, String simUuid, String reason, boolean flag) {
        this.msisdn = msisdn;
        this.simUuid = simUuid;
        this.flag = flag;
        this.reason = reason;
    }

    @Override // com.github.terrakok.cicerone.androidx.Creator
    public final Object create(Object value) {
        String msisdn = this.msisdn;
        String simUuid = this.simUuid;
        boolean flag = this.flag;
        String reason = this.reason;
        androidx.fragment.app.FragmentFactory it = (androidx.fragment.app.FragmentFactory) value;
        // The three strings are checked before anything is built. A null msisdn, simUuid or reason
        // throws the Kotlin null-check NullPointerException here, before the bottom sheet is made.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(msisdn, "$msisdn");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(simUuid, "$simUuid");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(reason, "$reason");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
        BrineLorConfirmationBottomSheet.COMPANION.getClass();
        BrineLorConfirmationParams brineLorConfirmationParams = new BrineLorConfirmationParams(msisdn, simUuid, reason, flag);
        BrineLorConfirmationBottomSheet brineLorConfirmationBottomSheet = new BrineLorConfirmationBottomSheet();
        // The key keeps a "Fragment" suffix that the class name lacks, so it cannot be rebuilt
        // from the class name and has to stay exactly as written.
        brineLorConfirmationBottomSheet.setArguments(androidx.core.os.BundleKt.bundleOf(new kotlin.Pair<>("BrineLorConfirmationBottomSheetFragment.args_parameters", brineLorConfirmationParams)));
        return brineLorConfirmationBottomSheet;
    }
}
