/*
 * Creates an InfoBottomSheetFragment for the Cicerone navigator. It packs the stored title,
 * description, footer and item list into one InfoBottomSheetParams Parcelable placed in the
 * fragment's arguments. Each create call builds a new params object and a new fragment from the
 * same stored values.
 */
package app.fragments;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import infosheet.InfoBottomSheetFragment;
import infosheet.InfoBottomSheetParams;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class InfoSheetFactory2 implements com.github.terrakok.cicerone.androidx.Creator {
    public final String title;

    public final String description;

    public final String footer;

    public final List items;

    @Override
    public final Object create(Object argument) {
        String title = this.title;
        String description = this.description;
        String footer = this.footer;
        List items = this.items;
        // None of the four stored values is null-checked here; only the FragmentFactory argument
        // is.
        Intrinsics.checkNotNullParameter((androidx.fragment.app.FragmentFactory) argument, "it");

        InfoBottomSheetFragment.Companion companion = InfoBottomSheetFragment.Companion;
        InfoBottomSheetParams definition = new InfoBottomSheetParams(title, description, footer, items);
        companion.getClass();
        Fragment instance = new InfoBottomSheetFragment();
        Bundle bundle = new Bundle();
        // The fragment reads its params back under this exact key, despite the key's name, so the
        // string must stay in step with that reader.
        bundle.putParcelable("InfoBottomSheetFragment.key_dialog_result", definition);
        instance.setArguments(bundle);
        return instance;
    }

    public InfoSheetFactory2(String title, String description, String footer, List items) {
        this.title = title;
        this.description = description;
        this.footer = footer;
        this.items = items;
    }
}
