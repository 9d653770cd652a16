/*
 * Captures the generic type Response3 of UserMessageModel for fastjson parsing.
 */
package com.ixlelor.artgoer.im.chathx;

import com.alibaba.fastjson.TypeReference;
import com.ixlelor.artgoer.data.Response3;
import com.ixlelor.artgoer.data.UserMessageModel;

class SysMessageResponseType extends TypeReference<Response3<UserMessageModel>> {
}
