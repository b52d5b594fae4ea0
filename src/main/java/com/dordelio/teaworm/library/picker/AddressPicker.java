/*
 * Three-level province, city and county picker made of three wheels side by side. The constructor
 * flattens the area tree into parallel lists indexed by province and city. setSelectedItem turns
 * ids into starting indices, and initContentView builds the wheels from those indices. Wheel
 * listeners cascade changes from province to city to county, and a confirm listener is installed
 * once the content view is set.
 */
package com.dordelio.teaworm.library.picker;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;

/**
 * 省市区三级联动选择器
 */
public class AddressPicker extends WheelPicker {

    /**
     * Parallel lists: cityList.get(p) holds the cities of provinceList.get(p), and
     * countyList.get(p).get(c) holds the counties of that city.
     */
    final ArrayList<Area> provinceList = new ArrayList<>();
    /**
     * 每个省的城市
     */
    final ArrayList<ArrayList<Area>> cityList = new ArrayList<>();
    /**
     * 每个省每个城市的区县
     */
    final ArrayList<ArrayList<ArrayList<Area>>> countyList = new ArrayList<>();
    /**
     * The current selection. It is first set by initContentView from the selected indices.
     */
    Area selectedProvince;
    Area selectedCity;
    Area selectedCounty;
    int selectedProvinceIndex = 0;
    int selectedCityIndex = 0;
    int selectedCountyIndex = 0;
    OnAddressPickListener onAddressPickListener;

    /**
     * @param provinces 省, 每个省带城市, 每个城市带区县
     */
    public AddressPicker(Activity activity, ArrayList<Area> provinces) {
        super(activity);
        for (Area province : provinces) {
            provinceList.add(province);
            // Stores the province's own children list rather than a copy, so both lists see the
            // same cities.
            cityList.add(province.children);
            ArrayList<ArrayList<Area>> counties = new ArrayList<>();
            for (Area city : province.children) {
                counties.add(city.children);
            }
            countyList.add(counties);
        }
    }

    /**
     * 按编号设置初始选中的省市区, 找不到的取第一项
     */
    void setSelectedItem(String provinceId, String cityId, String countyId) {
        // An id that is not found gives -1, which becomes 0. An unknown city id in the third
        // province therefore selects that province's first city. The city and county lookups use
        // the indices resolved just before them.
        selectedProvinceIndex = Math.max(0, indexOf(provinceList, provinceId));
        selectedCityIndex = Math.max(0, indexOf(cityList.get(selectedProvinceIndex), cityId));
        selectedCountyIndex = Math.max(0, indexOf(countyList.get(selectedProvinceIndex).get(selectedCityIndex), countyId));
    }

    private static int indexOf(ArrayList<Area> areas, String id) {
        for (int i = 0; i < areas.size(); i++) {
            // Compares ids, unlike Area.equals, which compares names.
            if (areas.get(i).getAreaId().equals(id)) {
                return i;
            }
        }
        return -1;
    }

    void setOnAddressPickListener(OnAddressPickListener onAddressPickListener) {
        this.onAddressPickListener = onAddressPickListener;
    }

    @Override
    protected View initContentView() {
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER);
        // Each wheel gets width 0 and weight 1, so the three split the row's width equally.
        CalendarWheelView provinceView = newWheel(layout);
        CalendarWheelView cityView = newWheel(layout);
        CalendarWheelView countyView = newWheel(layout);

        // Indices come from setSelectedItem or default to 0, so with no preselection the first
        // province, city and county are shown.
        selectedProvince = provinceList.get(selectedProvinceIndex);
        selectedCity = cityList.get(selectedProvinceIndex).get(selectedCityIndex);
        selectedCounty = countyList.get(selectedProvinceIndex).get(selectedCityIndex).get(selectedCountyIndex);
        provinceView.setItems(provinceList, selectedProvinceIndex);
        cityView.setItemsCity(cityList.get(selectedProvinceIndex), selectedCityIndex);
        countyView.setItems(countyList.get(selectedProvinceIndex).get(selectedCityIndex), selectedCountyIndex);

        // The province listener is given the city and county wheels, and the city listener the
        // county wheel, so a change can reload the levels below it.
        provinceView.setOnWheelViewListener(new ProvinceWheelListener(this, cityView, countyView));
        cityView.setOnWheelViewListener(new CityWheelListener(this, countyView));
        countyView.setOnWheelViewListener(new CountyWheelListener(this));
        return layout;
    }

    private CalendarWheelView newWheel(LinearLayout layout) {
        CalendarWheelView wheel = new CalendarWheelView(activity);
        // Copies picker-wide style settings inherited from WheelPicker, so all three wheels look
        // the same.
        wheel.setOffset(offset);
        wheel.setTextSize(textSize);
        wheel.setTextColor(textColorNormal, textColorFocus);
        wheel.setLineVisible(lineVisible);
        wheel.setLineColor(lineColor);
        layout.addView(wheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    @Override
    protected void setContentViewAfter(View contentView) {
        super.setContentViewAfter(contentView);
        // Installed after the base setup so the confirm action applies to the built content.
        setOnConfirmListener(new AddressConfirmListener(this));
    }

    /**
     * 省、市或区县
     */
    public static class Area {
        private final String areaId;
        private final String areaName;
        /**
         * 下一级: 省的城市, 城市的区县
         */
        final ArrayList<Area> children = new ArrayList<>();

        public Area(String areaId, String areaName) {
            this.areaId = areaId;
            this.areaName = areaName;
        }

        public String getAreaId() {
            return areaId;
        }

        public String getAreaName() {
            return areaName;
        }

        /**
         * 同名即同一地方(直辖市的省与市)
         */
        @Override
        public boolean equals(Object o) {
            // Equality by name alone, so two areas with the same name but different ids compare
            // equal. hashCode uses the same name to stay consistent with this.
            return o instanceof Area && areaName.equals(((Area) o).areaName);
        }

        @Override
        public int hashCode() {
            return areaName.hashCode();
        }

        @Override
        public String toString() {
            return areaName;
        }
    }

    public interface OnAddressPickListener {
        void onAddressPicked(Area province, Area city, Area county);
    }
}
