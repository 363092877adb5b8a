package io.fabric.sdk.android;

/** Stand-in for Fabric's kit base class (not served). */
public abstract class Kit {
}
