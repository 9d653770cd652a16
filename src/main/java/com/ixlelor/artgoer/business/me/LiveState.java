/*
 * A single static flag shared across the whole process, initially true.
 */
package com.ixlelor.artgoer.business.me;

/**
 * 开播状态：一场直播进行中时不能再开一场，结束或出错后重新允许
 */
public class LiveState {

	public static boolean canStartLive = true;
}
