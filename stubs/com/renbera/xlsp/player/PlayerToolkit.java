package com.renbera.xlsp.player;

/**
 * Stand-in for the maker's video player toolkit (com.renbera, not served): only its stream
 * protocol names, which the word puzzle's GameConfig carries from the game details to the player.
 */
public final class PlayerToolkit {

    public enum Protocol {
        RTMP,
        DASH,
        HLS
    }
}
