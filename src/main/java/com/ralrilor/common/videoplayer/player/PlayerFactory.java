package com.ralrilor.common.videoplayer.player;

/**
 * Makes the player core a video view plays through.
 */
public interface PlayerFactory<P extends AbstractPlayer> {

    P createPlayer();
}
