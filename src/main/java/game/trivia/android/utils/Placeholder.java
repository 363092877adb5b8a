/*
 * Declares an empty package-private class with no fields or methods.
 */
package game.trivia.android.utils;

class Placeholder {
}
