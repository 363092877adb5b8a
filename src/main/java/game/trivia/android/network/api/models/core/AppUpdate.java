/*
 * Describes an available app update: whether one exists, whether it is mandatory, a display
 * interval, an identifier, a version string, a download address, and display texts. All fields are
 * final and set once in the constructor, and the getters return them unchanged.
 */
package game.trivia.android.network.api.models.core;

public class AppUpdate {

    private final boolean available;
    private final boolean mandatory;
    /**
     * A bare int with no unit carried in this class; a reader has to know its unit from the code
     * that uses it.
     */
    private final int displayInterval;
    private final String identifier;
    private final String latestVersion;
    private final String downloadUrl;
    private final String description;
    private final String title;
    private final String changeLog;

    /**
     * Note the parameter order: title comes before description, which is the reverse of the field
     * declarations, and since both are Strings, a swap at the call site compiles silently.
     */
    public AppUpdate(boolean available, boolean mandatory, int displayInterval, String identifier, String latestVersion, String downloadUrl, String title, String description, String changeLog) {
        this.available = available;
        this.mandatory = mandatory;
        this.displayInterval = displayInterval;
        this.identifier = identifier;
        this.latestVersion = latestVersion;
        this.downloadUrl = downloadUrl;
        // Fields are assigned by name, so the parameter order above and the field order here can
        // differ without harm.
        this.description = description;
        this.title = title;
        this.changeLog = changeLog;
    }

    public String getChangeLog() {
        return changeLog;
    }

    public String getDescription() {
        return description;
    }

    public int getDisplayInterval() {
        return displayInterval;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getIdentifier() {
        return identifier;
    }

    public String getLatestVersion() {
        return latestVersion;
    }

    public String getTitle() {
        return title;
    }

    public boolean isAvailable() {
        return available;
    }

    public boolean isMandatory() {
        return mandatory;
    }

    /**
     * Prints neither title nor changeLog.
     */
    @Override
    public String toString() {
        return "AppUpdate{" +
                "available=" + available +
                ", mandatory=" + mandatory +
                ", displayInterval=" + displayInterval +
                ", identifier='" + identifier + '\'' +
                ", latestVersion='" + latestVersion + '\'' +
                ", downloadUrl='" + downloadUrl + '\'' +
                ", description='" + description + '\'' +
                '}';
    }
}
