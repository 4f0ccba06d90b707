package com.ixrefen.v2.map.ui.saved_location;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ixrefen.v2.map.data.db.model.AddressType;
import com.ixrefen.v2.map.data.db.model.SavedLocation;
import com.ixrefen.v2.map.event.SavedLocationAddedEvent;
import com.ixrefen.v2.map.event.SavedLocationDeletedEvent;
import com.ixrefen.v2.map.event.SavedLocationSelectedEvent;
import com.ixrefen.v2.map.data.local.ObjectBoxLocationStore;
import com.ixrefen.v2.map.ui.add_option.AddOptionMapFragment;
import com.ixrefen.v2.map.ui.base.BaseFragment;
import com.ixrefen.v2.map.ui.base.FragmentOptions;
import com.ixrefen.v2.map.ui.selectlocation.LocationPickListener;
import com.ixrefen.v2.map.utils.AppResources;
import com.map.goong.v2.R;

import org.greenrobot.eventbus.EventBus;

public class SavedLocationFragment extends BaseFragment<SavedLocationView, SavedLocationPresenter> implements SavedLocationView {


    RecyclerView recyclerView;

    SavedLocationAdapter adapter;
    SavedLocation selectedLocation;
    Integer selectedPosition;

    private LocationPickListener locationCallback = new LocationPickedListener(this);
    SavedLocationSelectListener listener;

    private void loadSavedLocations() {
        LoadLocationsTask loader = new LoadLocationsTask(this);
        new Thread(loader).start();
    }

    @Override
    protected int getLayoutId2() {
        return R.layout.fragment_saved_locations;
    }

    public void onClick(View v) {
        if (v.getId() == R.id.layout_add_saved_location) {
            SavedLocation.Builder builder = new SavedLocation.Builder();
            builder.withTime(System.currentTimeMillis());
            builder.withAddressType(AddressType.Normal.ordinal());
            openAddOptionMap(builder.build(), null);
        }
    }

    @Override
    public void onLocationDeleted() {
        adapter.notifyItemChanged(selectedPosition);
        ObjectBoxLocationStore.peekInstance().getSavedLocationBox().put(this.selectedLocation);
        EventBus.getDefault().post(new SavedLocationDeletedEvent(this.selectedLocation));
    }

    final void showDeleteDialog(SavedLocation data, int position) {
        MaterialDialog.Builder dialogBuilder = new MaterialDialog.Builder(this.getContext());
        dialogBuilder.title(R.string.label_delete_location);
        dialogBuilder.content(R.string.label_delete_location_confirm);
        dialogBuilder.positiveText(R.string.yes);
        dialogBuilder.negativeText(R.string.cancel);
        dialogBuilder.onPositive(new DeleteConfirmListener(this, data, position));
        dialogBuilder.build().show();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    public SavedLocationPresenter createPresenter() {
        return new SavedLocationPresenter();
    }

    public static SavedLocationFragment newInstance(SavedLocationSelectListener listener) {
        SavedLocationFragment savedLocationFragment = new SavedLocationFragment();
        Bundle args = new Bundle();
        savedLocationFragment.setArguments(args);
        savedLocationFragment.listener = listener;
        return savedLocationFragment;
    }


    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        presenter.onViewReady();
        setToolbar(getString(R.string.title_saved_loation), true);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new SavedLocationAdapter(new AdapterEventListener(this));
        recyclerView.setAdapter(adapter);
        loadSavedLocations();
    }

    void openAddOptionMap(SavedLocation data, Integer position) {
        this.selectedLocation = data;
        this.selectedPosition = position;
        FragmentOptions.FragmentOptionsBuilder optionsBuilder = new FragmentOptions.FragmentOptionsBuilder();
        optionsBuilder.setLayoutId(R.id.saved_location_container);
        optionsBuilder.setTitle(AddOptionMapFragment.class.getSimpleName());
        optionsBuilder.setTargetFragment(AddOptionMapFragment.newInstanceWithListener(data.getLatLng(), locationCallback));
        FragmentOptions options = optionsBuilder.build();
        navigate(options);
    }

    @Override
    public void onLocationSaved(Long id) {
        this.selectedLocation.setIdServer(id);
        long dbId = ObjectBoxLocationStore.peekInstance().getSavedLocationBox().put(this.selectedLocation);
        this.selectedLocation.setId(dbId);
        if (selectedPosition == null) {
            adapter.addItem(this.selectedLocation);
            adapter.notifyItemInserted(adapter.getItemCount());
            recyclerView.scrollToPosition(adapter.getItemCount());
        } else {
            adapter.notifyItemChanged(selectedPosition);
        }
        EventBus.getDefault().post(new SavedLocationSelectedEvent(this.selectedLocation));
    }

    @Override
    public void onItemAction(SavedLocation data, int position) {
        if (data.getAddressType() == AddressType.Normal.ordinal()) {
            adapter.removeItem(data);
            adapter.notifyItemRemoved(position);
        } else {
            // home and work entries are kept and only reset to their placeholder text
            data.setLng(null);
            data.setLat(null);
            if (data.getAddressType() == AddressType.Work.ordinal())
                data.setAddress(AppResources.getInstance().getString(R.string.label_work_address_hint));
            else
                data.setAddress(AppResources.getInstance().getString(R.string.label_home_address_hint));
            adapter.notifyItemChanged(position);
        }
        ObjectBoxLocationStore.peekInstance().getSavedLocationBox().remove(data);
        EventBus.getDefault().post(new SavedLocationAddedEvent(data));
    }
}
