/*
 * Timer callback that, while the AudioPlayer's player is non-null, posts a PollRunnable to its
 * handler so the update runs off the Timer thread.
 */
package com.ixlelor.artgoer.core.util;

import java.util.TimerTask;

class PollTimerTask extends TimerTask
{
  final AudioPlayer owner;

  PollTimerTask(AudioPlayer audioPlayer)
  {
    this.owner = audioPlayer;
  }

  @Override
  public void run()
  {
    if (this.owner.player != null)
    {
      this.owner.handler.post(new PollRunnable(this));
    }
  }
}
