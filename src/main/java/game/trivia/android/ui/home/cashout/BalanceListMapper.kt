/*
 * Maps a fetched profile to its list of prizes, passing the profile's text form to d_2.a().g
 * before returning profile.balance.
 */
package game.trivia.android.ui.home.cashout

import game.trivia.android.network.api.models.core.Prize
import game.trivia.android.network.api.models.core.Profile
import i.a.a.a.d_2
import io.reactivex.functions.Function

internal object BalanceListMapper : Function<Profile, List<Prize>> {
    override fun apply(profile: Profile): List<Prize> {
        d_2.a().g("UserProfile: $profile")
        return profile.balance
    }
}
