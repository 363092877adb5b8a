/*
 * Holds two integer identifiers, named for a flip animation and a scale-fade animation.
 */
package game.trivia;

public final class AnimatorIds {
    public static final int flip_animator = 2130837508;
    public static final int scale_fade_animator = 2130837516;
}
