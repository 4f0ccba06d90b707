/*
 * Gson model of a map tab that the sliding tab layout can show as a TabItem. Each tab carries
 * names in two languages, a rank, a filterable flag, a show type and a comma-separated code
 * string. That string is split on demand into marker type codes, and the title comes from the
 * app's current language setting.
 */
package com.ixrefen.v2.map.data.network.model;

import com.google.gson.annotations.SerializedName;
import com.ixrefen.v2.map.IxrefenApplication;
import com.ixrefen.v2.map.constants.Language;
import com.ixrefen.v2.map.widgets.SlidingTabLayout.TabItem;

import java.util.Arrays;
import java.util.List;

public class TabIxrefen implements TabItem {

    public static final String TAB_TRAFFIC = "TRAFFIC";
    public static final String TAB_SUGGESTION = "SUGGESTION";

    @SerializedName(value = "id")
    public int id;

    @SerializedName(value = "name")
    public String name;

    @SerializedName(value = "name_vi")
    public String nameVi;

    @SerializedName(value = "name_en")
    public String nameEn;

    @SerializedName(value = "code")
    public String code;

    @SerializedName(value = "rank")
    public int rank;

    @SerializedName(value = "filterable")
    public boolean filterable;

    @SerializedName(value = "show_type")
    public String showType;

    private List<String> markerTypeCodes;

    /**
     * Returns null when code is null. Otherwise it splits code on commas on the first call and
     * caches the list. For example "A,B" gives [A, B], and "A,,B" keeps an empty middle entry.
     * Later changes to code are not reflected because the cached list is reused. The list comes
     * from Arrays.asList, so it is fixed-size and callers cannot add or remove entries.
     */
    public List<String> getMakerTypeCodes() {
        if (code == null) {
            return null;
        }
        if (markerTypeCodes == null) {
            markerTypeCodes = Arrays.asList(code.split(","));
        }
        return markerTypeCodes;
    }

    @Override
    public String getTitle() {
        // Returns nameVi when the app language is Vietnamese and nameEn for any other language.
        // The result can be null if the chosen field was absent from the JSON.
        return IxrefenApplication.getInstance().getDataManager().getLanguage() == Language.VietNamese ? nameVi : nameEn;
    }

    @Override
    public String toString() {
        return "TabIxrefen{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", nameVi='" + nameVi + '\'' +
                ", nameEn='" + nameEn + '\'' +
                ", code='" + code + '\'' +
                ", rank=" + rank +
                ", filterable=" + filterable +
                ", showType=" + showType +
                '}';
    }
}
