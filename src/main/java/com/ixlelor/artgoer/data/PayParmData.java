package com.ixlelor.artgoer.data;

import java.io.Serializable;

/**
 * Reward parameters; totalReward is a String while catagoryId is an int.
 */
public class PayParmData implements Serializable{
		public String  summary;//悬赏说明
		public String imgPaths;//图片路径
		public String province;//省份
		public String city;//城市
		public String town;//市区
		public int  catagoryId;//一级标签id
		public String  completeDate;//完成日期
		public String totalReward;//打赏金额

}
