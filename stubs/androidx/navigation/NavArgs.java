package androidx.navigation;

/**
 * Stand-in for androidx.navigation (2.3) NavArgs: the marker of a destination's arguments class.
 */
public interface NavArgs {
}
