/*
 * Collects the url of each PhotoResult in an Object array into a new list, keeping array order. An
 * empty array gives an empty list, and an element that is not a PhotoResult throws
 * ClassCastException.
 */
package com.ixrefen.v2.map.network.api;

import com.ixrefen.v2.map.data.network.model.PhotoResult;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

final class PhotoUrlsMapper implements Function<Object[], List<String>> {
  @Override public List<String> apply(Object[] objects) throws Exception {
    List<String> list = new ArrayList();
    for (Object obj : objects) {
      list.add(((PhotoResult) obj).url);
    }

    return list;
  }
}
