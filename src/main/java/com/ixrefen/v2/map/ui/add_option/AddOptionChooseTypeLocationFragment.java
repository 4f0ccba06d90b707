package com.ixrefen.v2.map.ui.add_option;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrefen.v2.map.ui.add_option.adapter.ChooseTypeLocationAdapter;
import com.ixrefen.v2.map.ui.base.BaseFragment;
import com.ixrefen.v2.map.ui.base.BasePresenter;
import com.ixrefen.v2.map.utils.AppResources;
import com.map.goong.v2.R;

import java.util.ArrayList;
import java.util.List;

public class AddOptionChooseTypeLocationFragment extends BaseFragment {

    TypeSelectListener typeSelectListener;

    RecyclerView recyclerTypeLocation;

    public static AddOptionChooseTypeLocationFragment newInstance(TypeSelectListener typeSelectListener) {
        AddOptionChooseTypeLocationFragment addOptionChooseTypeLocationFragment = new AddOptionChooseTypeLocationFragment();
        addOptionChooseTypeLocationFragment.typeSelectListener = typeSelectListener;
        return addOptionChooseTypeLocationFragment;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {}

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        setToolbar(AppResources.getInstance().getString(R.string.title_add_option_choose_type_location), true);
        List<LocationType> locationTypes = new ArrayList<>();

        locationTypes.add(new LocationType("Giải trí", R.drawable.ic_pin_location_entertainment));
        locationTypes.add(new LocationType("Giáo dục", R.drawable.ic_pin_location_education));
        locationTypes.add(new LocationType("Sự kiện", R.drawable.ic_pin_location_event));
        locationTypes.add(new LocationType("Ăn uống", R.drawable.ic_pin_location_food));
        locationTypes.add(new LocationType("Bar club", R.drawable.ic_pin_location_nightlife));
        locationTypes.add(new LocationType("Tòa nhà, Công ty, Nhà máy...", R.drawable.ic_pin_location_professional));
        locationTypes.add(new LocationType("Khu tập thể, Nhà ở...", R.drawable.ic_pin_location_residence));
        locationTypes.add(new LocationType("Cửa hàng, nhà sách...", R.drawable.ic_pin_location_shop));
        locationTypes.add(new LocationType("Du lịch, Nhà nghỉ, Khách sạn, Bus...", R.drawable.ic_pin_location_travel));

        ChooseTypeLocationAdapter adapterTypeLocation = new ChooseTypeLocationAdapter(locationTypes, new ChooseTypeItemListener(this, locationTypes));
        recyclerTypeLocation.setAdapter(adapterTypeLocation);
        recyclerTypeLocation.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerTypeLocation.setHasFixedSize(true);
    }

    @Override
    protected int getLayoutId2() {
        return R.layout.fragment_add_option_choose_type_location;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    public class LocationType {
        private String name;
        private int drawableRes;

        public LocationType(String name, int drawableRes) {
            this.name = name;
            this.drawableRes = drawableRes;
        }

        public String getName() {
            return name;
        }

        public int getDrawableRes() {
            return drawableRes;
        }
    }

    public interface TypeSelectListener {
        void onTypeSelected(LocationType locationType);
    }

}
