package app.fragments;

import brinelor.confirm.BrineLorConfirmationBottomSheet;
import brinelor.confirm.BrineLorConfirmationParams;

public final class BrineLorConfirmationFactory implements sa.b_2 {
    public final String msisdn;
    public final String simUuid;
    public final boolean flag;
    public final String reason;

    /**
     * The constructor takes reason before flag, while the fields declare flag first. The params
     * object receives them as msisdn, simUuid, reason, flag.
     */
    public BrineLorConfirmationFactory(String msisdn, String simUuid, String reason, boolean flag) {
        this.msisdn = msisdn;
        this.simUuid = simUuid;
        this.flag = flag;
        this.reason = reason;
    }

    @Override // sa.b_2
    public final Object i(Object value) {
        String msisdn = this.msisdn;
        String simUuid = this.simUuid;
        boolean flag = this.flag;
        String reason = this.reason;
        androidx.fragment.app.w_2 it = (androidx.fragment.app.w_2) value;
        gi.j_2.f(msisdn, "$msisdn");
        gi.j_2.f(simUuid, "$simUuid");
        gi.j_2.f(reason, "$reason");
        gi.j_2.f(it, "it");
        BrineLorConfirmationBottomSheet.COMPANION.getClass();
        BrineLorConfirmationParams brineLorConfirmationParams = new BrineLorConfirmationParams(msisdn, simUuid, reason, flag);
        BrineLorConfirmationBottomSheet brineLorConfirmationBottomSheet = new BrineLorConfirmationBottomSheet();
        // All four values travel as one object under one key. Readers must use this exact string.
        brineLorConfirmationBottomSheet.setArguments(m0.d_2.a(new sh.f_2<>("BrineLorConfirmationBottomSheetFragment.args_parameters", brineLorConfirmationParams)));
        return brineLorConfirmationBottomSheet;
    }
}
