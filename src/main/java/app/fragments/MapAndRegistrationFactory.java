/*
 * Builds one of two screens for the Cicerone navigator depending on kind. Kind 0 reads payload as
 * a List of village projects and creates a VillageMapFragment. Any other kind reads payload as a
 * String code and creates a ChooseRegistrationMethodFragment. In both cases the payload and the
 * shared boolean flag are wrapped in that screen's Parcelable params and stored under the screen's
 * own argument key.
 */
package app.fragments;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.itsme3.ChooseRegistrationMethodFragment;
import app.itsme3.ChooseRegistrationMethodParams;
import app.village.VillageMapFragment;
import app.village.VillageMapParams;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class MapAndRegistrationFactory implements com.github.terrakok.cicerone.androidx.Creator {
    public final int kind;

    public final Object payload;

    public final boolean flag;

    @Override
    public final Object create(Object argument) {
        switch (kind) {
            case 0:
                {
                    // A payload that is not a List throws ClassCastException here, and a null list
                    // fails the check below.
                    List villageProjects = (List) this.payload;
                    // In this branch flag is the isPrivate value of VillageMapParams.
                    boolean isPrivate = this.flag;
                    androidx.fragment.app.FragmentFactory it = (androidx.fragment.app.FragmentFactory) argument;

                    Intrinsics.checkNotNullParameter(villageProjects, "$villageProjects");
                    Intrinsics.checkNotNullParameter(it, "it");
                    VillageMapFragment.Companion companion = VillageMapFragment.Companion;
                    VillageMapParams params = new VillageMapParams(villageProjects, isPrivate);
                    companion.getClass();
                    Fragment fragment = new VillageMapFragment();
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("VillageMapFragment.args_parameters", params);
                    fragment.setArguments(bundle);
                    return fragment;
                }
            default:
                {
                    // Unlike kind 0, this branch does not null-check the String, so a null code is
                    // passed on into ChooseRegistrationMethodParams.
                    String itsMeCode = (String) this.payload;
                    boolean needToStartItsmeFlow = this.flag;
                    Intrinsics.checkNotNullParameter((androidx.fragment.app.FragmentFactory) argument, "it");
                    ChooseRegistrationMethodFragment.Companion companion = ChooseRegistrationMethodFragment.Companion;
                    ChooseRegistrationMethodParams params = new ChooseRegistrationMethodParams(itsMeCode, needToStartItsmeFlow);
                    companion.getClass();
                    Fragment fragment = new ChooseRegistrationMethodFragment();
                    Bundle bundle = new Bundle();
                    // The key differs from the kind 0 key, and each fragment must look up its own.
                    bundle.putParcelable("ChooseRegistrationMethodFragment.args_parameters", params);
                    fragment.setArguments(bundle);
                    return fragment;
                }
        }
    }

    /**
     * The payload's type must match kind: a List for 0, a String otherwise. The flag means
     * isPrivate for 0 and needToStartItsmeFlow otherwise.
     */
    public MapAndRegistrationFactory(int kind, Object payload, boolean flag) {
        this.kind = kind;
        this.payload = payload;
        this.flag = flag;
    }
}
