/* Stand-in for CityPicker's CityPicker (library not served): only the members this app calls. */
package com.zaaach.citypicker;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.zaaach.citypicker.adapter.OnPickListener;
import com.zaaach.citypicker.model.City;
import com.zaaach.citypicker.model.HotCity;
import com.zaaach.citypicker.model.LocatedCity;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a dialog listing the located city first and then the hot cities. Clicking one closes the
 * dialog and reports it with its position in that list. This stand-in has no full city list.
 */
public class CityPicker {
    private FragmentManager fragmentManager;
    private LocatedCity locatedCity;
    private List<HotCity> hotCities = new ArrayList<>();
    private OnPickListener listener;

    public static CityPicker getInstance() {
        return new CityPicker();
    }

    public CityPicker setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        return this;
    }

    /** Accepted for the callers' sake; the dialog opens without an animation. */
    public CityPicker enableAnimation(boolean enable) {
        return this;
    }

    public CityPicker setLocatedCity(LocatedCity locatedCity) {
        this.locatedCity = locatedCity;
        return this;
    }

    public CityPicker setHotCities(List<HotCity> hotCities) {
        this.hotCities = hotCities;
        return this;
    }

    public CityPicker setOnPickListener(OnPickListener listener) {
        this.listener = listener;
        return this;
    }

    public void show() {
        List<City> cities = new ArrayList<>();
        // With no located city set, the list simply starts with the hot cities; the library
        // instead shows a placeholder entry while the location is still being found.
        if (locatedCity != null) {
            cities.add(locatedCity);
        }
        // An empty hot-city list adds nothing here, whereas the library falls back to its own
        // default set of hot cities.
        cities.addAll(hotCities);
        CityPickerDialogFragment fragment = new CityPickerDialogFragment();
        fragment.cities = cities;
        fragment.listener = listener;
        fragment.show(fragmentManager, "CityPicker");
    }

    /** The dialog itself. */
    public static class CityPickerDialogFragment extends DialogFragment {
        List<City> cities = new ArrayList<>();
        OnPickListener listener;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            int pad = (int) (14 * getResources().getDisplayMetrics().density);
            ListView listView = new ListView(requireContext());
            listView.setAdapter(new ArrayAdapter<City>(requireContext(), 0, cities) {
                @Override
                public View getView(int position, View convertView, ViewGroup parent) {
                    TextView tv = convertView instanceof TextView ? (TextView) convertView : new TextView(getContext());
                    tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                    tv.setPadding(pad, pad, pad, pad);
                    City city = getItem(position);
                    tv.setText(city.getPinyin() + "  " + city.getName());
                    return tv;
                }
            });
            // Only a click on a listed city reaches the listener; onLocate is never called, unlike
            // the library, whose located-city entry lets the user ask to locate again.
            listView.setOnItemClickListener((parent, view, position, id) -> {
                dismiss();
                if (listener != null) {
                    listener.onPick(position, cities.get(position));
                }
            });
            return listView;
        }
    }
}
