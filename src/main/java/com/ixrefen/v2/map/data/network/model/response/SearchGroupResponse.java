/*
 * Gson target for a group search: the success and message fields of BaseResponse plus the groups
 * found under the "groups" key.
 */
package com.ixrefen.v2.map.data.network.model.response;

import com.google.gson.annotations.SerializedName;
import com.ixrefen.v2.map.data.network.model.GroupInfo;

import java.util.List;

public class SearchGroupResponse extends BaseResponse {
    @SerializedName("groups")
    private List<GroupInfo> groupInfos;

    public List<GroupInfo> getGroupInfos() {
        return groupInfos;
    }
}
