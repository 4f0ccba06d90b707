package com.ixrefen.v2.map.constants;

import android.text.TextUtils;

import com.ixrefen.v2.map.data.db.model.AddressType;
import com.ixrefen.v2.map.data.network.model.MyMarker;
import com.ixrefen.v2.map.ui.marker.MarkerCallbacks;
import com.map.goong.v2.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MarkerIconMapper implements PinTypeSource, PinIconSource, WarningPinSource, SpeedLimitSource,
        MarkerCallbacks {

    private static final Map<String, Integer> pinIcons;
    private static final Map<String, Integer> warningPinIcons;

    static {
        pinIcons = new HashMap<>();
        pinIcons.put("HT", R.drawable.pin_hieuthuoc_40);
        pinIcons.put("BV", R.drawable.pin_benhvien_40);
        pinIcons.put("BANK", R.drawable.pin_bank_40);
        pinIcons.put("ATM", R.drawable.pin_atm_40);
        pinIcons.put("GR", R.drawable.pin_suaxe_40);
        pinIcons.put("TD", R.drawable.pin_tacduong_40);
        pinIcons.put("NL", R.drawable.pin_ngap_40);
        pinIcons.put("CY", R.drawable.pin_chuy_40);
        pinIcons.put("CMR", R.drawable.pin_camgiaothong_40);
        pinIcons.put("BTD", R.drawable.pin_bantocdo_40);
        pinIcons.put("TN", R.drawable.pin_tainan_40);
        pinIcons.put("DX", R.drawable.pin_doxe_40);
        pinIcons.put("OC", R.drawable.pin_camoto_40);
        pinIcons.put("NOTE", R.drawable.pin_chuy_40);
        pinIcons.put("NH", R.drawable.pin_nguyhiem_40);
        pinIcons.put("30", R.drawable.pin_tocdo30_40);
        pinIcons.put("40", R.drawable.pin_tocdo40_40);
        pinIcons.put("50", R.drawable.pin_tocdo50_40);
        pinIcons.put("60", R.drawable.pin_tocdo60_40);
        pinIcons.put("70", R.drawable.pin_tocdo70_40);
        pinIcons.put("80", R.drawable.pin_tocdo80_40);
        pinIcons.put("90", R.drawable.pin_tocdo90_40);
        pinIcons.put("100", R.drawable.pin_tocdo100_40);
        pinIcons.put("110", R.drawable.pin_tocdo110_40);
        pinIcons.put("120", R.drawable.pin_tocdo120_40);
        pinIcons.put("RBD", R.drawable.pin_suaduong_40);
        pinIcons.put("gas", R.drawable.pin_gas_40);
        pinIcons.put("gas24_7", R.drawable.pin_gas_24_7_40);
        pinIcons.put("gas_warning", R.drawable.pin_gas_warning_40);
        pinIcons.put("gas_warning24_7", R.drawable.pin_gas_warning_24_7_40);

        warningPinIcons = new HashMap<>();
        warningPinIcons.put("NH", R.drawable.pin_w_nguyhiem);
        warningPinIcons.put("TN", R.drawable.pin_w_tainan);
        warningPinIcons.put("TD", R.drawable.pin_w_tacduong);
        warningPinIcons.put("BTD", R.drawable.pin_w_bantocdo);
        warningPinIcons.put("CMR", R.drawable.pin_w_camgiaothong);
        warningPinIcons.put("NL", R.drawable.pin_w_ngap);
        warningPinIcons.put("RBD", R.drawable.pin_w_suaduong);
        warningPinIcons.put("OC", R.drawable.pin_w_camoto);
        warningPinIcons.put("NOTE", R.drawable.pin_w_chuy);
        warningPinIcons.put("CY", R.drawable.pin_w_chuy);
        warningPinIcons.put("30", R.drawable.pin_w_gioihantocdo_30);
        warningPinIcons.put("40", R.drawable.pin_w_gioihantocdo_40);
        warningPinIcons.put("50", R.drawable.pin_w_gioihantocdo_50);
        warningPinIcons.put("60", R.drawable.pin_w_gioihantocdo_60);
        warningPinIcons.put("70", R.drawable.pin_w_gioihantocdo_70);
        warningPinIcons.put("80", R.drawable.pin_w_gioihantocdo_80);
        warningPinIcons.put("90", R.drawable.pin_w_gioihantocdo_90);
        warningPinIcons.put("100", R.drawable.pin_w_gioihantocdo_100);
        warningPinIcons.put("110", R.drawable.pin_w_gioihantocdo_110);
        warningPinIcons.put("120", R.drawable.pin_w_gioihantocdo_120);
    }

    public static int getAddressIcon(int addressType) {
        if (addressType == AddressType.Home.ordinal()) {
            return R.drawable.mk_home;
        } else if (addressType == AddressType.Work.ordinal()) {
            return R.drawable.mk_work;
        } else {
            return R.drawable.mk_saved_location;
        }
    }

    public static int getMarkerIcon(MyMarker marker) {
        String markerTypeCode = marker.markerTypeCode;
        if (TextUtils.isEmpty(markerTypeCode)) {
            return R.drawable.pin_chuy_40;
        }

        if ("GTD".equals(markerTypeCode)) {
            if (TextUtils.isEmpty(marker.name))
                return R.drawable.pin_chuy;

            String speed = marker.name.replaceAll("[^-?0-9]+", "").trim();
            Integer icon = pinIcons.get(speed);
            if (icon == null) {
                icon = R.drawable.pin_chuy;
            }

            return icon;
        }

        if ("BB".equals(markerTypeCode) || "BC".equals(markerTypeCode)) {
            List<String> vehicleTypes = marker.vehicleTypes;
            if (vehicleTypes == null) {
                return R.drawable.pin_camoto_40;
            }

            if (vehicleTypes.contains("TAXI")) {
                return R.drawable.pin_camtaxi_40;
            } else if (marker.vehicleTypes.contains("TRUCK")) {
                return R.drawable.pin_camxetai_40;
            } else {
                return R.drawable.pin_camoto_40;
            }
        }

        if ("XD".equals(markerTypeCode)) {
            boolean isWarning = marker.dislikeCount > marker.likeCount;
            boolean is247 = marker.looktype != null && marker.looktype.contains("24/7");
            if (isWarning) {
                return is247 ? pinIcons.get("gas_warning24_7") : pinIcons.get("gas_warning");
            } else {
                return is247 ? pinIcons.get("gas24_7") : pinIcons.get("gas");
            }
        }

        Integer icon = pinIcons.get(markerTypeCode);
        if (icon == null) {
            icon = R.drawable.pin_chuy_40;
        }

        return icon;
    }

    public static int getWarningIcon(MyMarker marker) {
        if (TextUtils.isEmpty(marker.markerTypeCode)) {
            return R.drawable.pin_w_chuy;
        }

        if (marker.markerTypeCode.equals("GTD")) {
            String speed = marker.name.replaceAll("[^-?0-9]+", "").trim();
            Integer speedIcon = warningPinIcons.get(speed);
            // Speeds without a dedicated icon fall back to the generic warning pin
            return speedIcon != null ? speedIcon : R.drawable.pin_w_chuy;
        } else {
            Integer icon = warningPinIcons.get(marker.markerTypeCode);
            if (icon == null) {
                timber.log.Timber.e("Error: " + marker);
                icon = 0;
            }
            if (icon != 0) return icon;
        }

        if (marker.markerTypeCode.equals("BB")) {
            if (marker.vehicleTypes.contains("TAXI")) {
                return R.drawable.pin_w_camtaxi;
            } else if (marker.vehicleTypes.contains("TRUCK")) {
                return R.drawable.pin_w_camxetai;
            } else {
                return R.drawable.pin_w_camoto;
            }
        }

        return R.drawable.pin_w_chuy;
    }
}
