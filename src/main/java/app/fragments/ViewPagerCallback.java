/*
 * A class serving three interfaces through kind and target. As a page transformer it shifts
 * ViewPager2 pages sideways. As a Sentry callback it fires a hint and logs a debug message. As a
 * Cicerone creator it builds one of four fragments with their argument Bundles. target is cast to
 * the type the called method expects, so each instance only works for the methods matching its
 * target.
 */
package app.fragments;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import app.tabs.HomeFragment;
import app.tabs.Tab;
import app.paymentresult.PaymentResultFragment;
import app.paymentresult.PaymentResultParams;
import app.esim.compatibility.EsimCompatibilityBottomSheetFragment;
import app.esim.compatibility.EsimCompatibilityParameters;
import app.sustainability.refurbished.RefurbishedBottomSheetFragment;
import app.sustainability.refurbished.RefurbishedBottomSheetParameters;
import app.sustainability.refurbished.ResultListener;
import app.village.VillagePagerFragment;
import be.undo.app.R;

import qh.o2_2;

public final class ViewPagerCallback implements com.github.terrakok.cicerone.androidx.Creator, ViewPager2.PageTransformer, io.sentry.util.b_2.a_2 {
    /**
     * Read only by create; transformPage and accept ignore it.
     */
    public final int kind;
    public final Object target;

    public ViewPagerCallback(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // androidx.viewpager2.widget.ViewPager2.PageTransformer
    public final void transformPage(View page, float position) {
        VillagePagerFragment.Companion companion = VillagePagerFragment.Companion;
        ViewPager2 viewPager2 = (ViewPager2) this.target;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewPager2, "$this_with");
        // The dimension is truncated to whole pixels, negated and scaled by the page position.
        // With a dimension of 120.6 px, position 1 gives -120, position -0.5 gives 60, and the
        // centred page at 0 stays in place.
        page.setTranslationX(-((int) viewPager2.getResources().getDimension(R.dimen.size_46)) * position);
    }

    @Override // io.sentry.util.b_2.a_2
    public final void accept(Object obj) {
        io.sentry.transport.b_2.b_3 sender = (io.sentry.transport.b_2.b_3) this.target;
        io.sentry.hints.d_2 it = (io.sentry.hints.d_2) obj;
        // The hint's a() runs before the log call, so the debug message is written only after a()
        // returns normally.
        it.a();
        // The logger is reached through the sender's enclosing instance, via its n field.
        sender.this$0.n.getLogger().d(o2_2.DEBUG, "Disk flush envelope fired", new Object[0]);
    }

    @Override // com.github.terrakok.cicerone.androidx.Creator
    public final Object create(Object obj) {
        Fragment fragment;
        switch (this.kind) {
            case 0:
                // The params and Bundle are built before the factory argument is checked, and the
                // listener target is never null-checked.
                RefurbishedBottomSheetFragment.Companion.getClass();
                RefurbishedBottomSheetParameters refurbishedBottomSheetParameters = new RefurbishedBottomSheetParameters((ResultListener) this.target);
                Fragment refurbishedBottomSheetFragment = new RefurbishedBottomSheetFragment();
                Bundle parameterBundle = androidx.core.os.BundleKt.bundleOf(new kotlin.Pair<>("RefurbishedBottomSheetFragment.args_parameters", refurbishedBottomSheetParameters));
                refurbishedBottomSheetFragment.setArguments(parameterBundle);
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((androidx.fragment.app.FragmentFactory) obj, "it");
                fragment = refurbishedBottomSheetFragment;
                break;
            case 1:
                // The tab is stored as a Parcelable under a single key after both null checks
                // pass.
                Tab tab = (Tab) this.target;
                androidx.fragment.app.FragmentFactory it = (androidx.fragment.app.FragmentFactory) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tab, "$tab");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                HomeFragment.Companion.getClass();
                Fragment homeFragment = new HomeFragment();
                Bundle arguments = new Bundle();
                arguments.putParcelable("HomeFragment.args_parameters", tab);
                homeFragment.setArguments(arguments);
                fragment = homeFragment;
                break;
            case 2:
                PaymentResultParams paymentResultParams = (PaymentResultParams) this.target;
                androidx.fragment.app.FragmentFactory it2 = (androidx.fragment.app.FragmentFactory) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(paymentResultParams, "$params");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it2, "it");
                PaymentResultFragment.Companion.getClass();
                Fragment paymentResultFragment = new PaymentResultFragment();
                Bundle arguments2 = new Bundle();
                arguments2.putParcelable("PaymentResultFragment.args_parameters", paymentResultParams);
                paymentResultFragment.setArguments(arguments2);
                fragment = paymentResultFragment;
                break;
            // Any kind other than 0 to 2 lands here and expects an EsimCompatibilityParameters
            // target.
            default:
                EsimCompatibilityParameters esimCompatibilityParameters = (EsimCompatibilityParameters) this.target;
                androidx.fragment.app.FragmentFactory it3 = (androidx.fragment.app.FragmentFactory) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(esimCompatibilityParameters, "$params");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it3, "it");
                EsimCompatibilityBottomSheetFragment.Companion.getClass();
                Fragment esimCompatibilityBottomSheetFragment = new EsimCompatibilityBottomSheetFragment();
                Bundle arguments3 = new Bundle();
                arguments3.putParcelable("EsimCompatibilityBottomSheetFragment.args_parameters", esimCompatibilityParameters);
                esimCompatibilityBottomSheetFragment.setArguments(arguments3);
                fragment = esimCompatibilityBottomSheetFragment;
                break;
        }
        return fragment;
    }
}
