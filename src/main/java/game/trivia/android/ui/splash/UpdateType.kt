/*
 * Update level carried by UpdateModel; SplashActivity shows a dialog for OPTIONAL and
 * UpdateActivity for MANDATORY.
 */
package game.trivia.android.ui.splash

enum class UpdateType {
    NONE, OPTIONAL, MANDATORY
}
