/*
 * Shows a store's location on an AMap 2D map with a draggable marker and reports marker clicks and
 * drags in a text view. onCreate reads the store name and "lng,lat" coordinates from the intent,
 * registers the activity as every map listener and as the info window adapter, and places the
 * marker. onMapLoaded then centres the camera on that marker. The buttons list the markers on
 * screen, clear the map or restore the store marker, and the radio group decides which info window
 * layout the adapter inflates. The activity forwards its lifecycle callbacks to the MapView.
 */
package com.talretix.activity;

import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.BounceInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.AMap.InfoWindowAdapter;
import com.amap.api.maps2d.AMap.OnInfoWindowClickListener;
import com.amap.api.maps2d.AMap.OnMapLoadedListener;
import com.amap.api.maps2d.AMap.OnMarkerClickListener;
import com.amap.api.maps2d.AMap.OnMarkerDragListener;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.Projection;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.LatLngBounds;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.talretix.App;
import com.talretix.BaseActivity;
import com.talretix.R;
import com.talretix.custom.CustomTitleTwo;
import com.talretix.utils.Constants;
import com.talretix.utils.ToastUtil;

import java.util.List;

public class S_MapActivity extends BaseActivity implements OnClickListener,InfoWindowAdapter,OnInfoWindowClickListener,
		OnMapLoadedListener,OnMarkerClickListener,OnMarkerDragListener{
	
	/**
	 * Store position parsed in onCreate; the reset button and onMapLoaded reuse it to re-create
	 * the marker or centre on it.
	 */
	private LatLng storeLatLng;
	private String storeMapCoords;
	private String markerName;
	/**
	 * Compared with the clicked marker in onMarkerClick; only a match starts the bounce animation.
	 */
	private Marker selectedMarker;
	AMap aMap;
	CustomTitleTwo titleBar;

	private MapView mapView;
	/**
	 * Its checked button picks the layout that getInfoWindow or getInfoContents inflates and the
	 * badge that fillInfoWindow sets.
	 */
	private RadioGroup infoWindowOptions;
	private TextView markerText;
	private Button markerButton;

	/**
	 * Adds a draggable marker titled with the store name, using hue 210, and opens its info window
	 * at once. No snippet is set, so fillInfoWindow shows an empty snippet line for it.
	 */
	private void addStoreMarker(LatLng latLng){
		aMap.addMarker(new MarkerOptions().position(latLng)
				.title(markerName).icon(BitmapDescriptorFactory.defaultMarker(210.0F))
				.draggable(true)).showInfoWindow();
	}
	
	@Override
	public void onInfoWindowClick(Marker arg0) {

	}

	/**
	 * Fills either inflated layout. The badge follows the checked radio button and is left
	 * unchanged if neither custom option is checked. The title is red at size 15 and the snippet
	 * green at size 20; a null title or snippet gets blank text.
	 */
	private void fillInfoWindow(Marker mark,View view){
		if (infoWindowOptions.getCheckedRadioButtonId() == R.id.custom_info_contents) {
			ImageView imageView = ((ImageView) view.findViewById(R.id.badge));
			imageView.setImageResource(R.drawable.badge_sa);
		} else if (infoWindowOptions.getCheckedRadioButtonId() == R.id.custom_info_window) {
			ImageView imageView = ((ImageView) view.findViewById(R.id.badge));
			imageView.setImageResource(R.drawable.badge_wa);
		} 
		String title = mark.getTitle();
		TextView titleUi = ((TextView) view.findViewById(R.id.title));
		if (title != null) {

			SpannableString titleText = new SpannableString(title);
			titleText.setSpan(new ForegroundColorSpan(Color.RED), 0,
					titleText.length(), 0);
			titleUi.setTextSize(15);
			titleUi.setText(titleText);
		} else {
			titleUi.setText("");
		}
		String snippet = mark.getSnippet();
		TextView snippetUi = ((TextView) view.findViewById(R.id.snippet));
		if (snippet != null) {
			SpannableString snippetText = new SpannableString(snippet);
			snippetText.setSpan(new ForegroundColorSpan(Color.GREEN), 0,
					snippetText.length(), 0);
			snippetUi.setTextSize(20);
			snippetUi.setText(snippetText);
		} else {
			snippetUi.setText("");
		}
	
	}
	
	/**
	 * Returns custom contents only when the custom contents option is checked; otherwise it
	 * returns null and the map keeps its default contents.
	 */
	@Override
	public View getInfoContents(Marker mark) {
		View infoContent = null;
		if (infoWindowOptions.getCheckedRadioButtonId() == R.id.custom_info_contents) {
			infoContent = getLayoutInflater().inflate(
					R.layout.custom_info_contents, null);
			fillInfoWindow(mark, infoContent);
		}
		return infoContent;
	
	}

	/**
	 * Builds a full custom window only for the custom window option; returning null keeps the
	 * default frame, and getInfoContents is then consulted.
	 */
	@Override
	public View getInfoWindow(Marker mark) {
		View infoWindow = null;
		if (infoWindowOptions.getCheckedRadioButtonId() == R.id.custom_info_window) {
			infoWindow = getLayoutInflater().inflate(
					R.layout.custom_info_window, null);
			fillInfoWindow(mark, infoWindow);
		}
		return infoWindow;
	
	}

	@Override
	public void onClick(View v) {
	
		switch (v.getId()) {
		case R.id.marker_button:
			if (aMap != null) {
				// Collects the markers inside the current screen; for two markers titled A and B,
				// the toast ends with " A B".
				List<Marker> markers = aMap.getMapScreenMarkers();
				if (markers != null && markers.size() != 0) {
					String markerInfo = "屏幕内有：";
					for(Marker marker : markers){
						markerInfo = markerInfo + " " + marker.getTitle();
					}
					ToastUtil.toast(this, markerInfo);
				}else{
					ToastUtil.toast(this, "当前屏幕内没有Marker");
				}
			}
			break;
		case R.id.clearMap:
			if (aMap != null) {
				// Removes every marker, including the store marker, until reset adds it back.
				aMap.clear();
			}
			break;
		case R.id.resetMap:
			if (aMap != null) {
				// Clearing first stops a second store marker from being stacked on an existing
				// one.
				aMap.clear();
				addStoreMarker(storeLatLng);
			}
			break;
		default:
			break;
		}
	
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_s__map);
		mapView = (MapView) findViewById(R.id.map);
		// The MapView must receive onCreate with the saved state before getMap is used.
		mapView.onCreate(savedInstanceState);
		markerName = getIntent().getStringExtra("name");
		storeMapCoords = getIntent().getStringExtra("storemap");
		// Splitting "108.94,34.26" gives left 108.94 and right 34.26, so the LatLng below becomes
		// (34.26, 108.94).
		double left = Double.parseDouble(storeMapCoords.split(",")[0]);
		double right = Double.parseDouble(storeMapCoords.split(",")[1]);
		
		// "storemap" holds "lng,lat"
		storeLatLng = new LatLng(right, left);
		
		
		titleBar = (CustomTitleTwo) findViewById(R.id.customTitleStype);
		titleBar.setTitleTxt("店铺地址");
		titleBar.onclick(new MapTitleCallback(this));
		titleBar.setIsRightVisible(false);
		markerText = (TextView) findViewById(R.id.mark_listenter_text);
		infoWindowOptions = (RadioGroup) findViewById(R.id.custom_info_window_options);
		markerButton = (Button) findViewById(R.id.marker_button);
		markerButton.setOnClickListener(this);
		Button clearMap = (Button) findViewById(R.id.clearMap);
		clearMap.setOnClickListener(this);
		Button resetMap = (Button) findViewById(R.id.resetMap);
		resetMap.setOnClickListener(this);
		// Registers the activity for drag, load, click and info window events and as the info
		// window adapter, once per map instance.
		if (aMap == null) {
			aMap = mapView.getMap();
			aMap.setOnMarkerDragListener(this);
			aMap.setOnMapLoadedListener(this);
			aMap.setOnMarkerClickListener(this);
			aMap.setOnInfoWindowClickListener(this);
			aMap.setInfoWindowAdapter(this);
			
		}
		if (aMap != null){
			// Clearing before adding leaves the store marker as the only marker.
			aMap.clear();
			addStoreMarker(storeLatLng);
		}
		// onMapLoaded runs later, and its camera move onto the store replaces this zoom.
		aMap.moveCamera(CameraUpdateFactory.zoomTo(13));
		// Paired with popActivity in onDestroy.
		screenManager.pushActivity(this);
	}

	@Override
	protected void onDestroy() {
	
		super.onDestroy();
		screenManager.popActivity(this);
		// The map view is destroyed after the activity's own teardown.
		mapView.onDestroy();
	}

	@Override
	public void onMapLoaded() {
		if (storeLatLng != null) {
			// Bounds that hold only the store point centre the camera on it, with 10 pixels of
			// padding.
			LatLngBounds bounds = new LatLngBounds.Builder()
					.include(storeLatLng).build();
			aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 10));
		}
	}

	@Override
	public boolean onMarkerClick(Marker marker) {
	
		// The start point is the screen position of Constants.XIAN, raised 100 pixels and
		// converted back to map coordinates. The runnable receives the start time, the bounce
		// interpolator, that point, the marker and the handler, and is posted to this thread's
		// handler.
		if (marker.equals(selectedMarker)) {
			if (aMap != null) {
				final Handler handler = new Handler();
				final long start = SystemClock.uptimeMillis();
				Projection proj = aMap.getProjection();
				Point startPoint = proj.toScreenLocation(Constants.XIAN);
				startPoint.offset(0, -100);
				final LatLng startLatLng = proj.fromScreenLocation(startPoint);
				final BounceInterpolator interpolator = new BounceInterpolator();
				handler.post(new MarkerAnimationRunnable(this, start, interpolator,
						startLatLng, marker, handler));
			}
		}
		markerText.setText("你点击的是" + marker.getTitle());
		// Returning false keeps the map's default click behaviour, such as showing the info
		// window.
		return false;
	}

	@Override
	public void onMarkerDrag(Marker marker) {
		// Shows the live position while dragging, latitude first.
		String curDes = marker.getTitle() + "拖动时当前位置:(lat,lng)\n(" + marker.getPosition().latitude + ","
				+ marker.getPosition().longitude + ")";
		markerText.setText(curDes);
	}

	@Override
	public void onMarkerDragEnd(Marker arg0) {
		markerText.setText(arg0.getTitle() + "停止拖动");

	}

	@Override
	public void onMarkerDragStart(Marker arg0) {

		markerText.setText(arg0.getTitle() + "开始拖动");

	}

	@Override
	protected void onPause() {
	
		super.onPause();
		// MapView needs onPause, onResume and onSaveInstanceState forwarded from the matching
		// activity callbacks.
		mapView.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		mapView.onResume();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
	
		super.onSaveInstanceState(outState);
		mapView.onSaveInstanceState(outState);
	}

	
}
