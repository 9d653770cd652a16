/*
 * Plain data holder extending BaseModel, with four public string fields and no behavior.
 */
package com.ixlelor.artgoer.data;

/**
 * 兑换码相关信息
 */
public class RedeemCodeModel extends BaseModel {

    public String redeemCodePwd;
    public String redeemDate;
    public String redeemAmount;
    public String status;

}
