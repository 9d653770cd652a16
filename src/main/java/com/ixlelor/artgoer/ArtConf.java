package com.ixlelor.artgoer;

import java.util.ArrayList;
import java.util.List;

/**
 * 运行期间的全局状态
 */
public class ArtConf {

	/** 当前登录用户在本次运行中关注的用户id */
	public static final List<Integer> attentUserId = new ArrayList<Integer>();
}
