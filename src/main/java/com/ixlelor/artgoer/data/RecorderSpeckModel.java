/*
 * Describes one local recording folder: its File, update path and time, plus two flags that start
 * false.
 */
package com.ixlelor.artgoer.data;

import java.io.File;

/**
 * 本地录制文件列表
 */
public class RecorderSpeckModel extends BaseModel {
		public File filePath;//文件夹地址
		public String updatePath;//更新路径
		public String fileTime;
		public boolean isCheck = false;
		public boolean isLastUpdate = false;
}
