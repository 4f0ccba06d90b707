/*
 * Wraps a single file name, sent under the JSON key file, as a request body.
 */
package com.ixrefen.v2.map.data.network.model.request;

import com.google.gson.annotations.SerializedName;

public class DeletePhotoRequest {
    @SerializedName("file")
    private String fileName;

    public DeletePhotoRequest(String fileName) {
        this.fileName = fileName;
    }
}
