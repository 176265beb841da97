/*
 * Two side-by-side lists for picking a province and then a city. The constructor reads the
 * provinces and all cities from assets/city.json once. A province tap filters allCities into
 * cities by the first two characters of the province code, and a city tap passes the tapped
 * province and city to OnSelectedListener.
 */
package com.talretix.mView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.talretix.bean.MyListItem;
import com.talretix.utils.LogUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 省市选择：左边省份，右边所选省份的城市(编码前两位相同)，点选城市后交给 OnSelectedListener。
 * 数据来自 assets/city.json。
 */
public class CityPicker extends LinearLayout {

	public interface OnSelectedListener {
		void selected(MyListItem province, MyListItem city);
	}

	private OnSelectedListener onSelectedListener;
	/**
	 * provinces and allCities are filled once in the constructor; cities is the subset shown for
	 * the current province.
	 */
	private final List<MyListItem> provinces = new ArrayList<MyListItem>();
	private final List<MyListItem> allCities = new ArrayList<MyListItem>();
	private final List<MyListItem> cities = new ArrayList<MyListItem>();
	/**
	 * The last tapped province, sent with the chosen city; the city list stays empty until a
	 * province is tapped.
	 */
	private MyListItem province;
	private final ListView cityList;

	public CityPicker(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(HORIZONTAL);
		try {
			InputStream in = context.getAssets().open("city.json");
			ByteArrayOutputStream data = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			// Copies 4096-byte chunks until read returns no more bytes.
			for (int n; (n = in.read(buffer)) > 0;) {
				data.write(buffer, 0, n);
			}
			in.close();
			// Expects an object with "province" and "city" arrays whose items hold "name" and
			// "pcode".
			JSONObject json = new JSONObject(data.toString("UTF-8"));
			read(json.getJSONArray("province"), provinces);
			read(json.getJSONArray("city"), allCities);
		} catch (Exception e) {
			LogUtils.e("CityPicker", "city.json: " + e);
		}
		ListView provinceList = new ListView(context);
		cityList = new ListView(context);
		// Zero width with weight 1 splits the width evenly between the two lists.
		addView(provinceList, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		addView(cityList, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		provinceList.setAdapter(new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, names(provinces)));
		provinceList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				showCities(provinces.get(position));
			}
		});
		cityList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				if (onSelectedListener != null) {
					onSelectedListener.selected(province, cities.get(position));
				}
			}
		});
	}

	public void setOnSelectedListener(OnSelectedListener listener) {
		onSelectedListener = listener;
	}

	private void showCities(MyListItem selected) {
		province = selected;
		// The list is cleared and refilled in place, then handed to a new adapter.
		cities.clear();
		for (MyListItem city : allCities) {
			// A province code "120000" keeps cities whose codes start with "12", such as "120100";
			// a province code shorter than two characters throws.
			if (city.getPcode().startsWith(selected.getPcode().substring(0, 2))) {
				cities.add(city);
			}
		}
		cityList.setAdapter(new ArrayAdapter<String>(getContext(), android.R.layout.simple_list_item_1, names(cities)));
	}

	private static void read(JSONArray array, List<MyListItem> items) throws Exception {
		for (int i = 0; i < array.length(); i++) {
			JSONObject item = array.getJSONObject(i);
			// getString throws JSONException when a key is missing, and the constructor catches
			// it.
			items.add(new MyListItem(item.getString("name"), item.getString("pcode")));
		}
	}

	/**
	 * Keeps list order, so a row position in either ListView indexes the matching item.
	 */
	private static List<String> names(List<MyListItem> items) {
		List<String> names = new ArrayList<String>();
		for (MyListItem item : items) {
			names.add(item.getName());
		}
		return names;
	}
}
