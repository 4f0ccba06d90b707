/*
 * Holds one photo from the photo server: its url and the alias used to delete it, both read from
 * JSON by Gson, plus a viewType used only inside the app. viewType is transient, so Gson neither
 * reads nor writes it, but it is carried in the Parcel. The Parcel constructor reads the fields in
 * the order writeToParcel writes them (url, alias, viewType), and the two must stay in step.
 */
package com.ixrefen.v2.map.data.network.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Photo implements Parcelable {
    @SerializedName("url")
    public String url;

    // file name of the photo on the photo server (used to delete it)
    @SerializedName("alias")
    public String alias;

    private transient int viewType;

    public Photo() {
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    protected Photo(Parcel in) {
        url = in.readString();
        alias = in.readString();
        viewType = in.readInt();
    }

    public static final Creator<Photo> CREATOR = new Creator<Photo>() {
        @Override
        public Photo createFromParcel(Parcel in) {
            return new Photo(in);
        }

        @Override
        public Photo[] newArray(int size) {
            return new Photo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeString(alias);
        dest.writeInt(viewType);
    }
}
