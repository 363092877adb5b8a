/*
 * Handles clicks on WebEngage in-app notifications by finding the first action link that contains
 * the app's deep link scheme, turning it into a DeepLink and sending it through DeepLinkReceiver.
 * The result is true only when a deep link was parsed and sent.
 */
package game.trivia.android;

import android.content.Context;

import com.oblaza.trivia.R;
import com.webengage.sdk.android.actions.render.InAppNotificationData;

import game.trivia.android.analytics.DeepLink;
import game.trivia.android.analytics.DeepLinkReceiver;
import game.trivia.android.analytics.InAppNotificationAdapter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class InAppNotificationClickListener extends InAppNotificationAdapter {

  final TriviaApplication application;

  InAppNotificationClickListener(TriviaApplication application) {
    this.application = application;
  }

  @Override
  public boolean onInAppNotificationClicked(Context context, InAppNotificationData data, String screenName) {
    String deepLinkScheme = context.getString(R.string.deep_link_scheme);
    String deepLinkURL = null;
    try {
      JSONArray actions = data.getData().getJSONArray("actions");
      if (actions.length() > 0) {
        for (int i = 0; i < actions.length(); i++) {
          final JSONObject action = (JSONObject) actions.get(i);
          // optString with a null fallback lets actions without an actionLink be skipped rather
          // than matched. Because of the break, the first matching action wins.
          final String actionLink = action.optString("actionLink", null);
          if (actionLink != null && actionLink.contains(deepLinkScheme)) {
            // Text before the first occurrence of the scheme is dropped, so a link that wraps the
            // deep link inside another URL still yields a string that starts with the scheme.
            deepLinkURL = actionLink.substring(actionLink.indexOf(deepLinkScheme));
            break;
          }
        }
      }
    } catch (JSONException e) {
      // A JSON error leaves deepLinkURL null, since it is only assigned right before the loop
      // breaks.
      i.a.a.a.d_2.a().h(e.getMessage());
    }

    // Parsing runs even when no link matched, in which case it is given null.
    DeepLink deepLink = DeepLink.parse(deepLinkURL, context);
    if (deepLink != null) {
      DeepLinkReceiver.sendDeepLink(context, deepLink);
      return true;
    } else
      return false;
  }
}
