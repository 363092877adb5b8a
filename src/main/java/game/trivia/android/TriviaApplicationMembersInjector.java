/*
 * Static helpers in the same package that assign TriviaApplication's two package-private injected
 * fields, activityInjector and tracker.
 */
package game.trivia.android;

import android.app.Activity;

import dagger.android.DispatchingAndroidInjector;

import game.trivia.android.constants.SessionPreferences;

public final class TriviaApplicationMembersInjector {
  public static void injectActivityInjector(
      TriviaApplication instance, DispatchingAndroidInjector<Activity> activityInjector) {
    instance.activityInjector = activityInjector;
  }

  public static void injectTracker(
      TriviaApplication instance, SessionPreferences tracker) {
    instance.tracker = tracker;
  }
}
