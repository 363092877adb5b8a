/*
 * Describes a streak: an enabled flag, title, description, current and max counts, and a list of
 * StreakDetail entries, all final and fixed at construction.
 */
package game.trivia.android.network.api.models.core;

import java.util.List;

public class Streak {

    private final boolean enabled;
    private final String title;
    private final String description;
    /**
     * current and max are plain ints, with no check that current stays within max.
     */
    private final int current;
    private final int max;
    /**
     * Shared by reference with the constructor's caller and getStreakDetails.
     */
    private final List<StreakDetail> streakDetails;

    public Streak(boolean enabled, String title, String description, int current, int max, List<StreakDetail> streakDetails) {
        this.enabled = enabled;
        this.title = title;
        this.description = description;
        this.current = current;
        this.max = max;
        this.streakDetails = streakDetails;
    }

    public int getCurrent() {
        return current;
    }

    public String getDescription() {
        return description;
    }

    public int getMax() {
        return max;
    }

    public List<StreakDetail> getStreakDetails() {
        return streakDetails;
    }

    public String getTitle() {
        return title;
    }

    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public String toString() {
        return "Streak{" +
                "enabled=" + enabled +
                ", title='" + title + '\'' +
                ", description='" + description + '\'' +
                ", current=" + current +
                ", max=" + max +
                ", streakDetails=" + streakDetails +
                '}';
    }
}
