/*
 * Posted by PollTimerTask, it calls showRemainingTime on that task's AudioPlayer from the
 * handler's thread.
 */
package com.ixlelor.artgoer.core.util;

class PollRunnable
  implements Runnable
{
  final PollTimerTask task;

  PollRunnable(PollTimerTask pollTimerTask)
  {
    this.task = pollTimerTask;
  }

  @Override
  public void run()
  {
    this.task.owner.showRemainingTime();
  }
}
