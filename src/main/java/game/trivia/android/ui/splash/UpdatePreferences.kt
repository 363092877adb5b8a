/*
 * Caches the latest app-update response in a preferences store and decides whether the user should
 * be prompted to update. createUpdateModel first resolves the action against the identifier and
 * last-display time cached from earlier responses. It then overwrites that cache with the new
 * response and returns an UpdateModel built from it. A mandatory update always yields MANDATORY.
 * An optional one yields OPTIONAL when its identifier differs from the cached one, or when its
 * display interval in hours has passed since the last optional prompt.
 */
package game.trivia.android.ui.splash

import android.content.Context
import game.trivia.android.network.api.models.core.AppUpdate
import common.android.core.prefs.BasePreferences

class UpdatePreferences(context: Context) : BasePreferences(context) {

    companion object {
        const val PREF_NAME = "update_pref"
        const val VERSION = 1

        const val APP_VERSION_CODE = "app_version_code"
        const val UPDATE_AVAILABLE = "update_available"
        const val UPDATE_MANDATORY = "update_mandatory"
        const val UPDATE_IDENTIFIER = "update_identifier"
        const val UPDATE_TITLE = "update_title"
        const val UPDATE_DESCRIPTION = "update_description"
        const val UPDATE_BUTTON_TEXT = "update_button_text"
        const val AVAILABLE_VERSION = "available_version"
        const val DOWNLOAD_URL = "download_url"
        const val DISPLAY_INTERVAL = "display_interval"
        const val LAST_UPDATE_TIMESTAMP = "last_display_timestamp"
    }

    /**
     * Resolves the update action by comparing the response with the stored update info,
     * caches the response and builds the model.
     * @return UpdateModel
     */
    fun createUpdateModel(updateInfo: AppUpdate, versionCode: Int): UpdateModel {
        // This must run before the writes below, because it compares against the identifier cached
        // from the previous response; resolving afterwards would always see a match.
        val action = resolveUpdateAction(updateInfo)

        // cache response
        putBoolean(UPDATE_AVAILABLE, updateInfo.isAvailable)
        putBoolean(UPDATE_MANDATORY, updateInfo.isMandatory)
        putString(UPDATE_IDENTIFIER, updateInfo.identifier)
        putString(UPDATE_TITLE, updateInfo.title)
        putString(UPDATE_DESCRIPTION, updateInfo.description)
        // The model's button text is filled from changeLog, both here and in the returned
        // UpdateModel.
        putString(UPDATE_BUTTON_TEXT, updateInfo.changeLog)
        putString(AVAILABLE_VERSION, updateInfo.latestVersion)
        putString(DOWNLOAD_URL, updateInfo.downloadUrl)
        putInt(DISPLAY_INTERVAL, updateInfo.displayInterval)
        putInt(APP_VERSION_CODE, versionCode)

        // Only an optional prompt stamps the time, so the interval counts from the last optional
        // prompt, and MANDATORY or NONE leave the stamp unchanged.
        if (action == UpdateType.OPTIONAL) {
            putLong(LAST_UPDATE_TIMESTAMP, System.currentTimeMillis())
        }

        return UpdateModel(
            action = action,
            title = updateInfo.title,
            description = updateInfo.description,
            buttonText = updateInfo.changeLog,
            availableVersion = updateInfo.latestVersion,
            downloadUrl = updateInfo.downloadUrl
        )
    }

    private fun resolveUpdateAction(updateInfo: AppUpdate): UpdateType {
        // This is null when nothing was cached yet, so a first non-null identifier differs and
        // yields OPTIONAL.
        val identifier = getString(UPDATE_IDENTIFIER, null)

        return when {
            !updateInfo.isAvailable -> UpdateType.NONE
            updateInfo.isMandatory -> UpdateType.MANDATORY
            identifier != updateInfo.identifier -> UpdateType.OPTIONAL
            else -> {
                val currentTime = System.currentTimeMillis()
                val lastUpdateTimestamp = getLong(LAST_UPDATE_TIMESTAMP, 0)

                // displayInterval is in hours and is widened to Long before multiplying so the
                // product cannot overflow Int. For example, 24 gives 86,400,000 ms, so a prompt
                // last shown 25 hours ago returns OPTIONAL. A missing timestamp reads as 0, making
                // the gap the full current epoch time.
                if (currentTime - lastUpdateTimestamp > updateInfo.displayInterval.toLong() * (60 * 60 * 1000)) UpdateType.OPTIONAL
                else UpdateType.NONE
            }
        }
    }

    override fun getVersion() = VERSION

    override fun getName() = PREF_NAME

    override fun onUpgrade(oldVersion: Int, newVersion: Int) {

    }
}
