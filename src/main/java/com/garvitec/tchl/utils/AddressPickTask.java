/*
 * Runs in two steps: doInBackground stores up to three preset names and parses the JSON asset,
 * then onPostExecute on the main thread builds a LinkagePicker over the parsed tree, preselects
 * the preset names and reports the pick. Names are matched to indexes with indexOf, and a name
 * that is not found falls back to index 0. setCallback must be called before execute, because both
 * the failure path and the success path call the callback without a null check.
 */
package com.garvitec.tchl.utils;

import android.app.Activity;
import android.os.AsyncTask;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import cn.addapp.pickers.entity.Area;
import cn.addapp.pickers.entity.City;
import cn.addapp.pickers.entity.County;
import cn.addapp.pickers.entity.Province;
import cn.addapp.pickers.listeners.OnMoreItemPickListener;
import cn.addapp.pickers.picker.LinkagePicker;

/**
 * Loads the province / city / county list from assets/city.json off the main thread, then shows
 * a linked picker starting at execute(province, city, county). With hideCounty only province and
 * city are offered (county is null); with hideProvince the province stays the given one.
 */
public class AddressPickTask extends AsyncTask<String, Void, ArrayList<Province>> {

    public interface Callback {
        void onAddressInitFailed();

        void onAddressPicked(Province province, City city, County county);
    }

    private Activity activity;
    private Callback callback;
    private boolean hideProvince;
    private boolean hideCounty;
    /**
     * Preset province, city and county names, filled from execute's arguments.
     */
    private String[] selected = {"", "", ""};

    public AddressPickTask(Activity activity) {
        this.activity = activity;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void setHideProvince(boolean hideProvince) {
        this.hideProvince = hideProvince;
    }

    public void setHideCounty(boolean hideCounty) {
        this.hideCounty = hideCounty;
    }

    @Override
    protected ArrayList<Province> doInBackground(String... params) {
        // Arguments past the third are ignored; missing ones keep their initial value.
        for (int i = 0; i < params.length && i < 3; i++) {
            selected[i] = params[i];
        }
        try {
            InputStreamReader reader = new InputStreamReader(activity.getAssets().open("city.json"), "UTF-8");
            ArrayList<Province> data = new Gson().fromJson(reader, new TypeToken<ArrayList<Province>>() {
            }.getType());
            reader.close();
            return data;
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    protected void onPostExecute(final ArrayList<Province> provinces) {
        if (provinces == null || provinces.isEmpty()) {
            callback.onAddressInitFailed();
            return;
        }
        int p = Math.max(0, indexOf(provinces, selected[0]));
        // With hideProvince, the first column holds only the preset province; if its name is not
        // found, p is 0, so the first province in the file is shown alone.
        final List<Province> shown = hideProvince ? provinces.subList(p, p + 1) : provinces;
        LinkagePicker picker = new LinkagePicker(activity, new LinkagePicker.DataProvider() {
            @Override
            public List<String> provideFirstData() {
                return names(shown);
            }

            @Override
            public List<String> provideSecondData(int firstIndex) {
                // The picker's indexes always refer to shown, not to the full list.
                return names(shown.get(firstIndex).getCities());
            }

            @Override
            public List<String> provideThirdData(int firstIndex, int secondIndex) {
                return names(shown.get(firstIndex).getCities().get(secondIndex).getCounties());
            }

            @Override
            public boolean isOnlyTwo() {
                // hideCounty turns off the third column.
                return hideCounty;
            }
        });
        // shown has one element when hideProvince is set, so the preset province is at index 0
        // there.
        int first = hideProvince ? 0 : p;
        List<City> cities = shown.get(first).getCities();
        int c = Math.max(0, indexOf(cities, selected[1]));
        // Without cities there is no county list to search, so the county index falls back to 0,
        // and c is also 0 in that case.
        int county = cities.isEmpty() ? 0 : Math.max(0, indexOf(cities.get(c).getCounties(), selected[2]));
        picker.setSelectedIndex(first, c, county);
        picker.setOnMoreItemPickListener(new OnMoreItemPickListener<String>() {
            @Override
            public void onItemPicked(String first, String second, String third) {
                // first came from names(shown), so it is found; a city or county name that is not
                // matched gives null instead of an index.
                Province province = shown.get(indexOf(shown, first));
                int c = indexOf(province.getCities(), second);
                City city = c < 0 ? null : province.getCities().get(c);
                int t = city == null || third == null ? -1 : indexOf(city.getCounties(), third);
                callback.onAddressPicked(province, city, t < 0 ? null : city.getCounties().get(t));
            }
        });
        picker.show();
    }

    private static int indexOf(List<? extends Area> areas, String name) {
        for (int i = 0; i < areas.size(); i++) {
            // Exact, case-sensitive match; when names repeat, the first one wins.
            if (areas.get(i).getAreaName().equals(name)) {
                return i;
            }
        }
        return -1;
    }

    private static List<String> names(List<? extends Area> areas) {
        List<String> names = new ArrayList<>();
        for (Area area : areas) {
            names.add(area.getAreaName());
        }
        return names;
    }
}
