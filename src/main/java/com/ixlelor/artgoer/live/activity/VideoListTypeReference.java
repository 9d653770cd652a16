/*
 * Subclass of fastjson's TypeReference whose generic superclass lets JSON.parseObject build a
 * Response3 of VideoPlayVoModel.
 */
package com.ixlelor.artgoer.live.activity;

import com.alibaba.fastjson.TypeReference;
import com.ixlelor.artgoer.data.Response3;
import com.ixlelor.artgoer.data.VideoPlayVoModel;

class VideoListTypeReference extends TypeReference<Response3<VideoPlayVoModel>> {
    final VideoListResponseHandler handler;

    VideoListTypeReference(VideoListResponseHandler handler) {
        this.handler = handler;
    }
}
