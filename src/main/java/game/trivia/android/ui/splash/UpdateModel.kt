/*
 * Carries the chosen update action together with the texts and download link for prompting.
 */
package game.trivia.android.ui.splash

data class UpdateModel(
    val action: UpdateType,
    val title: String?,
    val description: String?,
    val buttonText: String?,
    val availableVersion: String?,
    val downloadUrl: String?
)
