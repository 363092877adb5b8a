/*
 * Shared constants: an empty long array and notification tag names, where each silent tag also
 * appears in the full tag list.
 */
package game.trivia.android;

public final class NotificationTags {

  public final static long[] EMPTY_LONG_ARRAY = new long[0];

  public final static String[] NOTIFICATION_TAGS = new String[]{"SnappQNotif", "JetQNotif", "MaratonNotif", "WordsNotif"};
  public final static String[] SILENT_NOTIFICATION_TAGS = new String[]{"JetQNotif", "WordsNotif"};

}
