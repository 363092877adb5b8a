package io.fabric.sdk.android;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Stand-in for Fabric (not served): records the kits it was started with. */
public final class Fabric {
    public static final List<Kit> kits = new ArrayList<>();

    private Fabric() {}

    public static void with(Context context, Kit... started) {
        kits.addAll(Arrays.asList(started));
    }
}
