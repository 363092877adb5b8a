/*
 * Three severity levels, declared in order from Success through Warning to Critical.
 */
package game.trivia.android.i.base

enum class Severity {
    Success,
    Warning,
    Critical
}
