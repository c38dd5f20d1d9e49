// Stand-in for Fabric (io.fabric.sdk.android.Kit): the base of the kits handed to Fabric.with.
package io.fabric.sdk.android;

/**
 * Declares no members, unlike Fabric's Kit, whose subclasses must implement its abstract methods.
 */
public abstract class Kit {
}
