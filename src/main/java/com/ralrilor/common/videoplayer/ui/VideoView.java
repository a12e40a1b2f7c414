/*
 * A FullScreenVideoView whose only added behaviour is a player-factory setter that rejects null;
 * every other member here delegates unchanged to the superclass.
 */
package com.ralrilor.common.videoplayer.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.ralrilor.common.videoplayer.controller.BaseVideoController;
import com.ralrilor.common.videoplayer.player.AbstractPlayer;
import com.ralrilor.common.videoplayer.player.FullScreenVideoView;
import com.ralrilor.common.videoplayer.player.PlayerFactory;

public class VideoView<P extends AbstractPlayer> extends FullScreenVideoView<P> {

  public VideoView(Context context) {
    this(context, null);
  }

  public VideoView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public VideoView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public void setPlayerFactory(PlayerFactory<P> playerFactory) {
    // Rejects null with IllegalArgumentException, so this setter only ever stores a factory the
    // caller actually supplied.
    if (playerFactory == null) {
      throw new IllegalArgumentException("PlayerFactory can not be null!");
    }
    mPlayerFactory = playerFactory;
  }

  /**
   * This override and those below only forward to the superclass and keep its behaviour.
   */
  @Override
  public void setVideoController(BaseVideoController controller) {
    super.setVideoController(controller);
  }

  @Override
  public void onUpdatePlayState(int state) {
    super.onUpdatePlayState(state);
  }

  @Override
  public void onInfo(int what, int extra) {
    super.onInfo(what, extra);
  }

  @Override
  public void onError(Throwable e, int frameworkEvent, int exceptionEvent) {
    super.onError(e, frameworkEvent, exceptionEvent);
  }

  @Override
  public void onCompletion() {
    super.onCompletion();
  }

  @Override
  public void onPrepared() {
    super.onPrepared();
  }
}
