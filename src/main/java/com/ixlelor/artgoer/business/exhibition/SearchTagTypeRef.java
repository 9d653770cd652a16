/*
 * fastjson type reference that captures Response3<SearchKeyWords> for parsing the tag list reply.
 * The handler is only stored.
 */
package com.ixlelor.artgoer.business.exhibition;

import com.alibaba.fastjson.TypeReference;
import com.ixlelor.artgoer.data.Response3;
import com.ixlelor.artgoer.data.SearchKeyWords;

class SearchTagTypeRef extends TypeReference<Response3<SearchKeyWords>> {
    final SearchTagResponseHandler handler;

    SearchTagTypeRef(SearchTagResponseHandler handler) {
        this.handler = handler;
    }
}
