/*
 * Declares an empty package-private class that holds no state and no behaviour.
 */
package game.trivia.android.ui.battle.battlehomefragment;

class BattleHomeNavigation {
}
