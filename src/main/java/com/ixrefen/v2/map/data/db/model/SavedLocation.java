package com.ixrefen.v2.map.data.db.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrefen.v2.map.utils.TextNormalizer;
import com.mapbox.mapboxsdk.geometry.LatLng;

import io.objectbox.annotation.Entity;

@Entity
public class SavedLocation implements Searchable, Parcelable {
    private Long id;
    private Long idServer;
    private String name;
    private String address;
    private Double lat;
    private Double lng;
    private Long time;
    private Integer addressType = AddressType.Normal.ordinal();
    private Boolean isSendToServer;

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTime(Long time) {
        this.time = time;
    }

    public String getAddress() {
        return this.address;
    }

    public Integer getAddressType() {
        return this.addressType;
    }

    public Long getId() {
        return this.id;
    }

    public Long getIdServer() {
        return this.idServer;
    }

    public Boolean getIsSendToServer() {
        return this.isSendToServer;
    }

    public Double getLat() {
        return this.lat;
    }

    public Double getLng() {
        return this.lng;
    }

    public LatLng getLatLng() {
        if (this.lat != null && this.lng != null) {
            return new LatLng(lat, lng);
        }
        return null;
    }

    public String getName() {
        return this.name;
    }

    public Long getTime() {
        return this.time;
    }

    public int getViewType() {
        return this.viewType;
    }

    @Override
    public String toString() {
        return "SavedLocation{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", idServer='" + idServer + '\'' +
                ", address='" + address + '\'' +
                ", lat=" + lat +
                ", lng=" + lng +
                ", time=" + time +
                ", addressType=" + addressType +
                ", filterableText='" + filterableText + '\'' +
                '}';
    }

    public SavedLocation(Long id, Long idServer, String name, String address, Double lat, Double lng, Long time, Integer addressType, Boolean isSendToServer) {
        this.id = id;
        this.idServer = idServer;
        this.name = name;
        this.address = address;
        this.lat = lat;
        this.lng = lng;
        this.time = time;
        this.addressType = addressType;
        this.isSendToServer = isSendToServer;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.id);
        dest.writeValue(this.idServer);
        dest.writeString(this.name);
        dest.writeString(this.address);
        dest.writeValue(this.lat);
        dest.writeValue(this.lng);
        dest.writeValue(this.time);
        dest.writeValue(this.addressType);
        dest.writeValue(this.isSendToServer);
        dest.writeInt(this.viewType);
        dest.writeString(this.filterableText);
        dest.writeString(this.searchKey);
    }

    protected SavedLocation(Parcel in) {
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.idServer = (Long) in.readValue(Long.class.getClassLoader());
        this.name = in.readString();
        this.address = in.readString();
        this.lat = (Double) in.readValue(Double.class.getClassLoader());
        this.lng = (Double) in.readValue(Double.class.getClassLoader());
        this.time = (Long) in.readValue(Long.class.getClassLoader());
        this.addressType = (Integer) in.readValue(Integer.class.getClassLoader());
        this.isSendToServer = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.viewType = in.readInt();
        this.filterableText = in.readString();
        this.searchKey = in.readString();
    }

    public static final Parcelable.Creator<SavedLocation> CREATOR = new SavedLocationCreator();

    private String filterableText;
    private int viewType;
    private String searchKey = "";

    private SavedLocation(Builder builder) {
        setId(builder.id);
        setName(builder.name);
        setIdServer(builder.idServer);
        setAddress(builder.address);
        setLat(builder.lat);
        setLng(builder.lng);
        setTime(builder.time);
        setAddressType(builder.addressType);
        setViewType(builder.viewType);
        this.filterableText = builder.filterableText;
        this.searchKey = builder.searchKey;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIdServer(Long idServer) {
        this.idServer = idServer;
    }

    @Override
    public long getTimeValue() {
        return getTime();
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setLng(Double lng) {
        this.lng = lng;
    }

    public void setLat(Double lat) {
        this.lat = lat;
    }

    @Override
    public String getDisplayName() {
        return getName() + "," + getAddress();
    }

    public void setAddressType(Integer addressType) {
        this.addressType = addressType;
    }

    public SavedLocation(int viewType) {
        this.viewType = viewType;
    }

    @Override
    public String getFilterableText() {
        if (getDisplayName() == null) {
            return null;
        }
        if (filterableText == null) {
            this.filterableText = TextNormalizer.normalize(getDisplayName().toLowerCase());
        }
        return filterableText;
    }


    public static final class Builder {
        private Long id;
        private String name;
        private Long idServer;
        private String address;
        private Double lat;
        private Double lng;
        private Long time;
        private Integer addressType;
        private int viewType;
        private String filterableText;
        private String searchKey;

        public Builder() {
        }

        public Builder withId(Long val) {
            id = val;
            return this;
        }

        public Builder withName(String val) {
            name = val;
            return this;
        }

        public Builder withTime(Long val) {
            time = val;
            return this;
        }

        public Builder withAddress(String val) {
            address = val;
            return this;
        }

        public Builder withIdServer(Long val) {
            idServer = val;
            return this;
        }

        public Builder withLat(Double val) {
            lat = val;
            return this;
        }

        public Builder withLng(Double val) {
            lng = val;
            return this;
        }

        public Builder withAddressType(Integer val) {
            addressType = val;
            return this;
        }

        public SavedLocation build() {
            return new SavedLocation(this);
        }
    }
}
