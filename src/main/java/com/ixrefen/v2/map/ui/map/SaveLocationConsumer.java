/*
 * Stores the pin's current location as a SavedLocation in ObjectBox when the stream emits; the
 * emitted id is not used. An entry at exactly the same latitude and longitude counts as already
 * saved, and otherwise a new Normal-type record is written, named after the street or, without
 * one, the address.
 */
package com.ixrefen.v2.map.ui.map;

import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.ixrefen.v2.map.data.local.ObjectBoxLocationStore;
import com.ixrefen.v2.map.data.db.model.AddressType;
import com.ixrefen.v2.map.data.db.model.SavedLocation;
import com.ixrefen.v2.map.data.db.model.SavedLocation_;
import com.ixrefen.v2.map.utils.AddressCache;
import com.map.goong.v2.R;

import io.objectbox.Box;
import io.objectbox.query.Query;
import io.objectbox.query.QueryBuilder;
import io.reactivex.functions.Consumer;

class SaveLocationConsumer implements Consumer<Integer> {
  final PinInfoView pinInfoView;

  SaveLocationConsumer(PinInfoView pinInfoView) {
    this.pinInfoView = pinInfoView;
  }

  @Override
  public void accept(Integer id) throws Exception {
    final Box<SavedLocation> box =
        ObjectBoxLocationStore.peekInstance().getSavedLocationBox();

    final QueryBuilder<SavedLocation> queryBuilder = box.query();
    // A tolerance of 0 demands an exact double match, so coordinates differing in the last digit
    // are saved as a separate entry.
    queryBuilder.equal(SavedLocation_.LAT, pinInfoView.location.getLatitude(), 0);
    queryBuilder.equal(SavedLocation_.LNG, pinInfoView.location.getLongitude(), 0);
    final Query<SavedLocation> query = queryBuilder.build();
    final SavedLocation oldSaved = query.findFirst();
    if (oldSaved != null) {
      // The same success toast appears whether the point was already saved or newly written.
      ToastUtils.showShort(R.string.save_location_successfully);
      return;
    }

    String fullAddress = AddressCache.getInstance().getAddress(pinInfoView.location);
    if (TextUtils.isEmpty(fullAddress)) {
      fullAddress = AddressCache.getInstance().getFallbackAddress(pinInfoView.location);
    }

    final SavedLocation.Builder builder = new SavedLocation.Builder();
    builder.withId((Long) null);
    if (TextUtils.isEmpty(pinInfoView.street)) {
      builder.withName(fullAddress);
    } else {
      builder.withName(pinInfoView.street);
    }
    // The type is stored as the enum ordinal, so reordering AddressType would change what stored
    // records mean.
    builder.withAddressType(AddressType.Normal.ordinal());
    builder.withAddress(fullAddress);
    builder.withLat(pinInfoView.location.getLatitude());
    builder.withLng(pinInfoView.location.getLongitude());
    builder.withTime(System.currentTimeMillis());

    box.put(builder.build());

    ToastUtils.showShort(R.string.save_location_successfully);
  }
}
