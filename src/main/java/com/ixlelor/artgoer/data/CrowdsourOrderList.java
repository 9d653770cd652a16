/*
 * Serializable crowdsourcing order: reward, location, status code, notes, the ordering user and
 * pictures.
 */
package com.ixlelor.artgoer.data;

import java.util.List;

public class CrowdsourOrderList  extends BaseModel {

	private static final long serialVersionUID = 1L;

    public String orderReward;//订单金额

    public String sendLocation;//发货地

	public String status;//状态 1已报价2已沟通，3已签约，4已支付（全款），5已支付（首款），6待结款，7已完结

    /**
     * edit_prire starts as the string "0" rather than null, unlike the other String fields.
     */
    public String edit_prire = "0";

	public String createAt;
	
	public String leaveWords;//留言

    public int userId;

    public String nickname;

    public String sendUserId;//报价作品人ID

    public String headPic;

    public String projectId;

    public List<PictureVoModel> pictureList;

}
