/*
 * Converts one server saved location into a local SavedLocation, writes it to the ObjectBox store,
 * and posts it as a SavedLocationSelectedEvent. LoginFragment.showSavedLocations runs it once per
 * item.
 */
package com.ixrefen.v2.map.ui.login;

import com.ixrefen.v2.map.data.db.model.AddressType;
import com.ixrefen.v2.map.data.db.model.SavedLocation;
import com.ixrefen.v2.map.data.network.model.response.SavedLocationServer;
import com.ixrefen.v2.map.event.SavedLocationSelectedEvent;
import com.ixrefen.v2.map.data.local.ObjectBoxLocationStore;
import com.ixrefen.v2.map.utils.CommaSegmentUtil;
import com.map.goong.v2.R;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.functions.Consumer;

class SavedLocationConsumer implements Consumer<SavedLocationServer> {

    final LoginFragment fragment;

    SavedLocationConsumer(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(SavedLocationServer server) throws Exception {
        // The type is chosen case-insensitively: "work" gives Work, "home" gives Home, and
        // anything else gives Normal. The stored value is the enum ordinal.
        Integer addressType;
        if ("work".equalsIgnoreCase(server.getName()))
            addressType = AddressType.Work.ordinal();
        else if ("home".equalsIgnoreCase(server.getName()))
            addressType = AddressType.Home.ordinal();
        else
            addressType = AddressType.Normal.ordinal();

        final Double lat, lng;
        // Coordinates arrive as longitude then latitude, so [105.8, 21.0] gives lng 105.8 and lat
        // 21.0. A missing list, or one with fewer than two entries, leaves both null.
        if (server.getLngLat() != null && server.getLngLat().size() > 1) {
            lng = server.getLngLat().get(0);
            lat = server.getLngLat().get(1);
        } else lat = lng = null;

        // getUpdatedAt must be non-null; an exception here ends the stream in
        // SyncCompleteObserver.onError.
        final long time = server.getUpdatedAt().getTime();

        String name, address;
        // getName must be non-null here, although the type checks above tolerate null. A "saved"
        // entry has its address split by comma segment into name and address. Other names get a
        // fixed label: home for "home", and the work label for everything else.
        if (server.getName().equalsIgnoreCase("saved")) {
            name = CommaSegmentUtil.getCommaSegment(server.getAddress(), true, 1);
            address = CommaSegmentUtil.getCommaSegment(server.getAddress(), false, 1);
        } else {
            name = server.getName().equalsIgnoreCase("home")
                    ? fragment.getString(R.string.label_home_address)
                    : fragment.getString(R.string.label_work_address);
            address = server.getAddress();
        }

        SavedLocation saved = new SavedLocation.Builder()
                .withName(name)
                .withAddress(address)
                .withAddressType(addressType)
                .withIdServer(server.getId())
                .withLat(lat)
                .withLng(lng)
                .withTime(time).build();

        // The entity is saved before the event is posted, so subscribers receive a location
        // already stored locally.
        ObjectBoxLocationStore.peekInstance()
                .getSavedLocationBox().put(saved);

        EventBus.getDefault().post(new SavedLocationSelectedEvent(saved));
    }
}
