/*
 * Wraps three WheelViews and a top bar in a Dialog that each show call builds anew. The only
 * shared state is provinceIndex, cityIndex and countyIndex: setSelectedItem sets them before show,
 * the wheel listeners update them as the user scrolls, and the submit handler reads them to look
 * up the chosen entries. A province's districts are its cities and a city's districts its
 * counties, and a change at one level resets every level below it to the first entry.
 */
package com.briverel.hubsanlib.commonwidget.finder.addresswheelfinder.picker;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.briverel.hubsanlib.commonwidget.finder.addresswheelfinder.widget.WheelView;
import com.briverel.hubsanlib.commonwidget.finder.entity.City;
import com.briverel.hubsanlib.commonwidget.finder.entity.County;
import com.briverel.hubsanlib.commonwidget.finder.entity.Province;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom dialog with three linked wheels: province, its cities, that city's counties. The top
 * bar has cancel, a title and submit; submit reports the three selected entries.
 */
public class AddressPicker {

    public interface OnAddressPickListener {
        void onAddressPicked(Province province, City city, County county);
    }

    private final Activity activity;
    private final List<Province> provinces;
    private final float density;
    private final TextView cancelView;
    private final TextView titleView;
    private final TextView submitView;
    private final View topLine;
    private final WheelView provinceWheel;
    private final WheelView cityWheel;
    private final WheelView countyWheel;
    private final LinearLayout wheelLayout;
    private OnAddressPickListener listener;
    private int provinceIndex;
    private int cityIndex;
    private int countyIndex;

    /**
     * The list must hold at least one province, since show and submit read
     * provinces.get(provinceIndex).
     */
    public AddressPicker(Activity activity, ArrayList<Province> provinces) {
        this.activity = activity;
        this.provinces = provinces;
        density = activity.getResources().getDisplayMetrics().density;
        cancelView = textView(activity.getString(android.R.string.cancel));
        titleView = textView("");
        submitView = textView(activity.getString(android.R.string.ok));
        topLine = new View(activity);
        provinceWheel = new WheelView(activity);
        cityWheel = new WheelView(activity);
        countyWheel = new WheelView(activity);
        wheelLayout = new LinearLayout(activity);
        // Both lower indices are reset before refreshing, so an old city index cannot point past
        // the new province's shorter city list.
        provinceWheel.setOnItemSelectListener(index -> {
            provinceIndex = index;
            cityIndex = 0;
            countyIndex = 0;
            refreshCities();
        });
        cityWheel.setOnItemSelectListener(index -> {
            cityIndex = index;
            countyIndex = 0;
            refreshCounties();
        });
        countyWheel.setOnItemSelectListener(index -> countyIndex = index);
    }

    private TextView textView(String text) {
        TextView view = new TextView(activity);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        int padding = (int) (12 * density);
        view.setPadding(padding, padding, padding, padding);
        return view;
    }

    public void setTitleText(CharSequence text) {
        titleView.setText(text);
    }

    public void setTitleTextColor(int color) {
        titleView.setTextColor(color);
    }

    public void setTitleTextSize(int sp) {
        titleView.setTextSize(sp);
    }

    public void setCancelTextSize(int sp) {
        cancelView.setTextSize(sp);
    }

    public void setSubmitTextSize(int sp) {
        submitView.setTextSize(sp);
    }

    public void setCancelTextColor(int color) {
        cancelView.setTextColor(color);
    }

    public void setSubmitTextColor(int color) {
        submitView.setTextColor(color);
    }

    public void setTopLineColor(int color) {
        topLine.setBackgroundColor(color);
    }

    /** Colour of the selected row's text; the others are shown greyed. */
    public void setTextColor(int color) {
        for (WheelView wheel : new WheelView[]{provinceWheel, cityWheel, countyWheel}) {
            wheel.setTextColor(Color.GRAY, color);
        }
    }

    public void setDividerConfig(WheelView.DividerConfig config) {
        provinceWheel.setDividerConfig(config);
        cityWheel.setDividerConfig(config);
        countyWheel.setDividerConfig(config);
    }

    /** The share of the width each wheel takes. */
    public void setColumnWeight(float provinceWeight, float cityWeight, float countyWeight) {
        // Clearing first lets a later call replace the weights. With 2, 1, 1 the province wheel
        // gets half the width and the others a quarter each.
        wheelLayout.removeAllViews();
        wheelLayout.addView(provinceWheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, provinceWeight));
        wheelLayout.addView(cityWheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, cityWeight));
        wheelLayout.addView(countyWheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, countyWeight));
    }

    /** Selects the entries with these names; a name not found selects the first entry. */
    public void setSelectedItem(Province province, City city, County county) {
        // The arguments must not be null, as their names are read directly. Each level is searched
        // inside the one chosen above it, so an unknown province falls back to index 0 and the
        // city is then searched in that first province.
        provinceIndex = Math.max(0, indexOfName(provinces, province.getName()));
        List<City> cities = provinces.get(provinceIndex).getDistricts();
        cityIndex = Math.max(0, indexOfName(cities, city.getName()));
        // With no cities there is nothing to search, so the county index stays 0.
        countyIndex = cities.isEmpty() ? 0 : Math.max(0, indexOfName(cities.get(cityIndex).getDistricts(), county.getName()));
    }

    private static int indexOfName(List<?> list, String name) {
        for (int i = 0; i < list.size(); i++) {
            // Entries are matched by their String.valueOf text, so matching depends on each
            // entity's toString.
            if (String.valueOf(list.get(i)).equals(name)) {
                return i;
            }
        }
        return -1;
    }

    public void setOnAddressPickListener(OnAddressPickListener listener) {
        this.listener = listener;
    }

    private void refreshCities() {
        List<City> cities = provinces.get(provinceIndex).getDistricts();
        // WheelView clamps the index to the new list, and the county wheel is refreshed after it
        // because it depends on the city index.
        cityWheel.setItems(cities, cityIndex);
        refreshCounties();
    }

    private void refreshCounties() {
        List<City> cities = provinces.get(provinceIndex).getDistricts();
        // A province without cities gives the county wheel an empty list.
        countyWheel.setItems(cities.isEmpty() ? new ArrayList<County>() : cities.get(cityIndex).getDistricts(), countyIndex);
    }

    public void show() {
        Dialog dialog = new Dialog(activity);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(activity);
        // A view may have only one parent, so views reused from an earlier show are detached
        // first; clearing the old bar frees the title and submit views too.
        if (cancelView.getParent() != null) {
            ((ViewGroup) cancelView.getParent()).removeAllViews();
        }
        // topLine sat in the old root rather than the bar, so it is removed on its own.
        if (topLine.getParent() != null) {
            ((ViewGroup) topLine.getParent()).removeView(topLine);
        }
        bar.addView(cancelView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        bar.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submitView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(bar);
        // One density-independent pixel tall, but at least 1px: at density 0.75 the cast gives 0,
        // so 1px is used.
        root.addView(topLine, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Math.max(1, (int) density)));
        // Columns get equal weights if setColumnWeight was never called.
        if (wheelLayout.getChildCount() == 0) {
            setColumnWeight(1, 1, 1);
        }
        if (wheelLayout.getParent() != null) {
            ((ViewGroup) wheelLayout.getParent()).removeView(wheelLayout);
        }
        root.addView(wheelLayout);
        // Loading the province wheel, then the cities, pushes the stored indices into the wheels,
        // which is why setSelectedItem must come before show.
        provinceWheel.setItems(provinces, provinceIndex);
        refreshCities();
        // Listeners are set again on each show so they close the dialog created by this call.
        cancelView.setOnClickListener(v -> dialog.dismiss());
        submitView.setOnClickListener(v -> {
            // The dialog is dismissed before the listener runs. city is null when the province has
            // no cities, and county is null when there is no city or it has no counties.
            dialog.dismiss();
            if (listener != null) {
                Province province = provinces.get(provinceIndex);
                City city = province.getDistricts().isEmpty() ? null : province.getDistricts().get(cityIndex);
                County county = city == null || city.getDistricts().isEmpty() ? null : city.getDistricts().get(countyIndex);
                listener.onAddressPicked(province, city, county);
            }
        });
        // requestWindowFeature must come before setContentView, or the framework throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }
}
