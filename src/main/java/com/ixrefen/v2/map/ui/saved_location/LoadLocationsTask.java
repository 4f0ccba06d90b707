package com.ixrefen.v2.map.ui.saved_location;

import com.ixrefen.v2.map.data.db.model.AddressType;
import com.ixrefen.v2.map.data.db.model.SavedLocation;
import com.ixrefen.v2.map.data.db.model.SavedLocation_;
import com.ixrefen.v2.map.data.local.ObjectBoxLocationStore;
import com.ixrefen.v2.map.utils.AppResources;
import com.map.goong.v2.R;

import io.objectbox.Box;
import io.objectbox.query.QueryBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

class LoadLocationsTask implements Runnable {
    final SavedLocationFragment fragment;

    LoadLocationsTask(SavedLocationFragment frag) {
        this.fragment = frag;
    }

    @Override
    public void run() {
        List<SavedLocation> items = new ArrayList<>();
        Box<SavedLocation> locationBox = ObjectBoxLocationStore.peekInstance().getSavedLocationBox();
        QueryBuilder<SavedLocation> builder = locationBox.query();
        builder.equal(SavedLocation_.ADDRESS_TYPE, AddressType.Home.ordinal());
        List<SavedLocation> home = builder.build().find();
        builder = locationBox.query();
        builder.equal(SavedLocation_.ADDRESS_TYPE, AddressType.Work.ordinal());
        List<SavedLocation> work = builder.build().find();
        builder = locationBox.query();
        builder.equal(SavedLocation_.ADDRESS_TYPE, AddressType.Normal.ordinal());
        List<SavedLocation> others = builder.build().find();
        Collections.sort(others, new ByDistanceComparator(this));

        // section title row
        items.add(new SavedLocation(1));

        if (!home.isEmpty())
            items.add(home.get(0));
        else {
            SavedLocation.Builder locBuilder = new SavedLocation.Builder();
            locBuilder.withName(fragment.getString(R.string.label_home_address));
            locBuilder.withAddress(AppResources.getInstance().getString(R.string.label_home_address_hint));
            locBuilder.withTime(System.currentTimeMillis());
            locBuilder.withAddressType(AddressType.Home.ordinal());
            items.add(locBuilder.build());
        }

        if (!work.isEmpty())
            items.add(work.get(0));
        else {
            SavedLocation.Builder locBuilder = new SavedLocation.Builder();
            locBuilder.withName(fragment.getString(R.string.label_work_address));
            locBuilder.withAddress(AppResources.getInstance().getString(R.string.label_work_address_hint));
            locBuilder.withTime(System.currentTimeMillis());
            locBuilder.withAddressType(AddressType.Work.ordinal());
            items.add(locBuilder.build());
        }

        // section title row
        items.add(new SavedLocation(1));
        items.addAll(others);
        fragment.adapter.setItems(items);
        if (fragment.getBaseActivity() != null)
            fragment.getBaseActivity().runOnUiThread(new UpdateAdapterRunnable(this));
    }
}
