/*
 * Shows an AMap 2D map around the device's location, with avatar markers for nearby yueban entries
 * and clock entries and a gallery of the yueban entries below it. The first good location fix in
 * onLocationChanged centres the camera and starts initData and initCardData, and each result goes
 * through initMark, which adds a marker only once the avatar image has loaded. Yueban markers
 * carry their index in yueBanList, which is also their gallery position, while clock markers carry
 * their clock id made negative. A marker tap or a gallery selection goes through markerPoint,
 * which swaps the selected marker's icon and opens the clock dialog for negative positions. Moving
 * the camera more than 5000 m from the last query centre clears the map and reloads both lists,
 * and the broadcast receiver adds one clock marker at a time.
 */
package com.jalmetor.togethertravel.activity.map;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.OnekeyShareTheme;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.AMapUtils;
import com.amap.api.maps2d.CameraUpdate;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.LocationSource;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.orhanobut.logger.Logger;
import com.jalmetor.togethertravel.R;
import com.jalmetor.togethertravel.activity.BaseActivity;
import com.jalmetor.togethertravel.activity.PersonHomeActivity;
import com.jalmetor.togethertravel.api.API;
import com.jalmetor.togethertravel.entity.MapClockBean;
import com.jalmetor.togethertravel.entity.MapClockDetailBean;
import com.jalmetor.togethertravel.entity.MapMarkerObject;
import com.jalmetor.togethertravel.entity.ReleaserCardBean;
import com.jalmetor.togethertravel.entity.YueBanMapBean;
import com.jalmetor.togethertravel.newactivity.YuebanDetailActivity;
import com.jalmetor.togethertravel.util.RetroUtil;
import com.jalmetor.togethertravel.util.Utils;
import com.jalmetor.togethertravel.view.GuideGallery;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Function:定位
 */
public class MyMapActivity extends BaseActivity implements AMap
        .InfoWindowAdapter, AMap.OnCameraChangeListener, AMapLocationListener, LocationSource {
    @Bind(R.id.map)
    MapView map;
    @Bind(R.id.btn_back)
    ImageView btnBack;
    @Bind(R.id.btn_daka)
    TextView btnDaka;
    @Bind(R.id.location_position)
    ImageView locationPosition;
    private GuideGallery gallery;
    @Bind(R.id.white_back)
    View whiteBack;
    /**
     * Position of the marker last passed to markerPoint; it is negative for clock markers.
     */
    int backPosition = -1;
    /**
     * Camera zoom used by moveMap and on the first fix; onCameraChangeFinish keeps it in step with
     * the user's zoom so camera moves do not reset it.
     */
    float zoom = 16;
    AMap aMap;
    /**
     * True while a selection comes from the gallery, so markerPoint does not call
     * gallery.setSelection back and start a second selection.
     */
    private boolean isList;
    /**
     * Set by activate; each good fix is passed to it so the map's own location layer is drawn.
     */
    private LocationSource.OnLocationChangedListener mListener;
    /**
     * The index of each entry equals its gallery position and the position stored on its marker,
     * which setPosition in initData keeps aligned.
     */
    List<YueBanMapBean.DataBean> yueBanList = new ArrayList<>();
    List<MapClockBean.DataBean> cardList = new ArrayList<>();
    /**
     * backMarker is the marker selected last and backBitmap its icon from before selection;
     * markerPoint puts that icon back when another marker is chosen.
     */
    Marker backMarker;
    /**
     * Centre of the last nearby query; it is set on the first fix and whenever the camera ends
     * more than 5000 m away, and it is sent as the request coordinates.
     */
    private double longitude;//经度
    private double latitude;
    /**
     * Latest device fix (latitude, longitude); both stay 0 until the first fix, which the locate
     * button and onLocationChanged use to mean no fix yet.
     */
    private double la, lo;
    Bitmap backBitmap;
    private AMapLocationClientOption mLocationOption = null;
    private AMapLocationClient mlocationClient = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_map);

        // Binding must come after setContentView so the annotated ids can be found in the inflated
        // layout.
        ButterKnife.bind(this);

        // MapView needs each activity lifecycle call passed on to it, starting with the saved
        // state here; getMap is called only after this.
        map.onCreate(savedInstanceState);

        // Registered here and unregistered in onDestroy; new clock entries arrive through it while
        // the screen is open.
        receiver = new MapBroadcast();
        IntentFilter filter = new IntentFilter("com.sianti.togrter.map.card");
        registerReceiver(receiver, filter);

        aMap = map.getMap();
        aMap.setMapType(AMap.MAP_TYPE_NORMAL);// 矢量地图模式
        // Starts the camera at zoom 16 before any fix; the first fix then moves it to the device
        // without changing this zoom.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(zoom));
        aMap.setOnCameraChangeListener(this);

        gallery = (GuideGallery) findViewById(R.id.gallery);

        // A tap on the map clears isList so markerPoint scrolls the gallery to match, and
        // returning true consumes the event so AMap skips its default marker handling.
        AMap.OnMarkerClickListener listener = new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                isList = false;
                markerPoint(marker);
                return true;
            }
        };
        aMap.setOnMarkerClickListener(listener);
        aMap.setInfoWindowAdapter(this);
        // setUpMap enables the location layer, which makes AMap call activate and start the
        // location client.
        setUpMap();

        locationPosition.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before the first fix both values are 0, so the button does nothing instead of
                // moving the camera to (0, 0).
                if (la != 0 && lo != 0) {

                    moveMap(la, lo);
                }
            }
        });
    }

    private void initData() {
        // Sends the query centre as strings together with the stored user id and token; the
        // callback runs on the main thread, so it can touch views.
        API.SERVICE.getMapYueban("" + longitude, "" + latitude, Utils.getUserId(this), Utils.getUserToken(this)).enqueue(new Callback<YueBanMapBean>() {
            @Override
            public void onResponse(Call<YueBanMapBean> call, Response<YueBanMapBean> response) {
                if (response.body() != null) {
                    // Result "3" opens the dialog from showDialog, "1" is success, and any other
                    // code shows the server message as a toast.
                    if (response.body().getResult().equals("3")) {
                        showDialog();
                    } else if (response.body().getResult().equals("1")) {
                        // The list is emptied before refilling, but markers already on the map are
                        // removed only by aMap.clear in onCameraChangeFinish.
                        yueBanList.clear();
                        for (int i = 0; i < response.body().getData().size(); i++) {
                            yueBanList.add(response.body().getData().get(i));
                            // Each entry records its own index, which links it to its gallery item
                            // and its marker.
                            yueBanList.get(i).setPosition(i);
                        }
                        initView();
                    } else {
                        showToast(response.body().getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<YueBanMapBean> call, Throwable t) {
                showToast(RetroUtil.getErrorMsg(t.getMessage()));
                Logger.d(t.getMessage());
            }
        });
    }

    private void initView() {
        // Coordinates come as strings, and Double.parseDouble throws NumberFormatException on a
        // value that is not a number.
        for (int i = 0; i < yueBanList.size(); i++) {
            YueBanMapBean.DataBean dataBean = yueBanList.get(i);
            initMark(Double.parseDouble(dataBean.getYueban_releaseReplaceLatitude()), Double
                    .parseDouble(dataBean.getYueban_releaseReplaceLongitude()), i, dataBean
                    .getPeople_nickname(), dataBean.getPeople_image(), false);
        }
        // A new adapter is set on every reload, so the gallery shows exactly the current
        // yueBanList.
        gallery.setAdapter(new GalleyAdapter());
        // The white background behind the gallery is shown only when there is at least one entry.
        if (yueBanList.size() == 0) {
            whiteBack.setVisibility(View.GONE);
        } else {
            whiteBack.setVisibility(View.VISIBLE);
        }
        gallery.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Logger.d(position);
                isList = true;
                // An entry has no marker until its avatar image has loaded, or at all if loading
                // failed, and then no marker is selected.
                if (yueBanList.get(position).getMarker() != null) {
                    markerPoint(yueBanList.get(position).getMarker());
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        gallery.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping a gallery item opens the detail screen for that entry's yueban id.
                Intent intent = new Intent(MyMapActivity.this, YuebanDetailActivity.class);
                intent.putExtra("yuebanid", yueBanList.get(position).getYueban_id());
                startActivity(intent);
            }
        });
    }

    /**
     * Centres the camera on the marker, puts back the previous marker's normal icon, opens the
     * clock dialog or scrolls the gallery, and then shows this marker's selected icon.
     */
    private void markerPoint(Marker marker) {
        Logger.d("click");
        moveMap(marker.getPosition().latitude, marker.getPosition().longitude);
        backPosition = ((MapMarkerObject) marker.getObject()).getPosition();
        if (backMarker != null)
            backMarker.setIcon(BitmapDescriptorFactory.fromBitmap(backBitmap));

        // Clock markers hold the negated clock id: for clock id "12" the position is -12, so
        // showCardDialog(12) and dakaCount("12") run.
        if (((MapMarkerObject) marker.getObject()).getPosition() < 0) {
            showCardDialog(((MapMarkerObject) marker.getObject()).getPosition() * -1);
            dakaCount(((MapMarkerObject) marker.getObject()).getPosition() * -1 + "");
        } else {
            // Only a map tap scrolls the gallery; when the gallery started the selection it is
            // already on this item.
            if (!isList)
                gallery.setSelection(((MapMarkerObject) marker.getObject()).getPosition(), true);
        }
        // The current icon must be saved before setIcon below, or backBitmap would hold the
        // selected icon and the marker could not be restored.
        backBitmap = marker.getIcons().get(0).getBitmap();
        Logger.d(((MapMarkerObject) marker.getObject()).getBm());
        marker.setIcon(((MapMarkerObject) marker.getObject()).getBm());
        backMarker = marker;
    }

    /**
     * Builds two views from one avatar URL: the layout icon_view_big gives the marker's normal
     * icon, and the layout icon_view with the name s gives the selected icon kept in
     * MapMarkerObject.bm. isCard shows the img_daka image on both.
     */
    private void initMark(final double la, final double lo, final int position, String s, String
            url, boolean isCard) {
        final MarkerOptions markerOption = new MarkerOptions();
        final LatLng latLng = new LatLng(la, lo);
        markerOption.position(latLng);
        markerOption.draggable(false);
        View view = getLayoutInflater().inflate(R.layout.icon_view_big, null);
        final CircleImageView img = (CircleImageView) view.findViewById(R.id.avatar_icon);
        ImageView img_daka = (ImageView) view.findViewById(R.id.img_daka);
        if (isCard) {
            img_daka.setVisibility(View.VISIBLE);
        } else {
            img_daka.setVisibility(View.GONE);
        }
        final View view2 = getLayoutInflater().inflate(R.layout.icon_view, null);
        final CircleImageView img2 = (CircleImageView) view2.findViewById(R.id.avatar_icon);
        ImageView img_daka2 = (ImageView) view2.findViewById(R.id.img_daka);
        TextView tv_name = (TextView) view2.findViewById(R.id.tv_title);
        tv_name.setText(s);
        if (isCard) {
            img_daka2.setVisibility(View.VISIBLE);
        } else {
            img_daka2.setVisibility(View.GONE);
        }
        Picasso.with(MyMapActivity.this).load(url).into(img2);
        // The marker is added only when this avatar load succeeds, because fromView captures the
        // view as it looks at that moment; when loading fails, onError does nothing and no marker
        // appears.
        Picasso.with(MyMapActivity.this).load(url).into(img, new com.squareup.picasso.Callback() {
            @Override
            public void onSuccess() {
                markerOption.icon(BitmapDescriptorFactory.fromView(view));
                Marker marker = aMap.addMarker(markerOption);
                MapMarkerObject o = new MapMarkerObject();
                o.setPosition(position);
                o.setBm(BitmapDescriptorFactory.fromView(view2));
                marker.setObject(o);
                // Clock markers have negative positions and fail this check, so only yueban
                // entries get a marker reference; when entry 0 arrives it is selected right away.
                if (position >= 0 && position < yueBanList.size()) {
                    yueBanList.get(position).setMarker(marker);
                    if (position == 0) {
                        markerPoint(marker);
                    }
                }
            }

            @Override
            public void onError() {

            }
        });
    }

    /**
     * Feeds the gallery from yueBanList; getItem and getItemId both return the position, and the
     * listeners read the list directly.
     */
    class GalleyAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return yueBanList.size();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            // Recycled views reuse the ViewHolder stored in their tag, so findViewById runs only
            // when a view is first inflated.
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.galley_item, null);
                holder = new ViewHolder();
                holder.img = (ImageView) convertView.findViewById(R.id.img);
                holder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
                holder.tv_content = (TextView) convertView.findViewById(R.id.tv_content);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // The first thumbnail is loaded only when the entry has images and that first URL is
            // not empty.
            if (yueBanList.get(position).getYueban_images().size() != 0 && !TextUtils.isEmpty
                    (yueBanList.get(position).getYueban_images().get(0).getThumb_image_url())) {
                Picasso.with(MyMapActivity.this).load(yueBanList.get(position).getYueban_images
                        ().get(0).getThumb_image_url()).into(holder.img);
            }
            // The title reads origin, a hyphen, then destination.
            holder.tv_title.setText(yueBanList.get(position).getYueban_origin() + "-" +
                    yueBanList.get(position).getYueban_destination());
            holder.tv_content.setText(yueBanList.get(position).getYueban_introduction());
            return convertView;
        }

        class ViewHolder {
            ImageView img;
            TextView tv_title;
            TextView tv_content;
        }
    }

    /**
     * Animates over 300 ms to a camera at the given point with the current zoom, tilt 30 and
     * bearing 0.
     */
    private void moveMap(double latitude, double longitude) {
        CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(new
                LatLng(latitude, longitude), zoom, 30, 0));
        aMap.animateCamera(cameraUpdate, 300, new AMap.CancelableCallback() {
            @Override
            public void onFinish() {

            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * AMap calls this when the location layer is enabled; the null check creates and starts the
     * high-accuracy client at most once until deactivate clears it.
     */
    @Override
    public void activate(OnLocationChangedListener listener) {
        mListener = listener;
        if (mlocationClient == null) {
            mlocationClient = new AMapLocationClient(this);
            mLocationOption = new AMapLocationClientOption();
            //设置定位监听
            mlocationClient.setLocationListener(this);
            //设置为高精度定位模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode
                    .Hight_Accuracy);
            //设置定位参数
            mlocationClient.setLocationOption(mLocationOption);
            mlocationClient.startLocation();
        }
    }

    /**
     * Stops and destroys the client and clears it, so the next activate builds a new one.
     */
    @Override
    public void deactivate() {
        mListener = null;
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        mlocationClient = null;
    }

    private void setUpMap() {
        // The location source must be set before setMyLocationEnabled(true), because enabling the
        // layer is what calls activate on it.
        aMap.setLocationSource(this);// 设置定位监听
        aMap.getUiSettings().setMyLocationButtonEnabled(false);// 设置默认定位按钮是否显示
        aMap.setMyLocationEnabled(true);// 显示定位层并可触发定位
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Only fixes with error code 0 are used; failed fixes leave la, lo and the map as they
        // were.
        if (aMapLocation != null) {
            if (aMapLocation != null
                    && aMapLocation.getErrorCode() == 0) {
                mListener.onLocationChanged(aMapLocation);
                // first must be computed before la and lo are overwritten below, since afterwards
                // they are no longer 0.
                boolean first = la == 0 && lo == 0;
                lo = aMapLocation.getLongitude();
                la = aMapLocation.getLatitude();
                address = aMapLocation.getAddress();
                Logger.d(address);
                Logger.d(longitude + "------------" + latitude);
                // The button is shown only once a fix exists, because the release screen gets la,
                // lo and address from it.
                btnDaka.setVisibility(View.VISIBLE);
                // Only the first fix sets the query centre, moves the camera without animation and
                // loads both lists; later fixes just update la, lo and address.
                if (first) {
                    longitude = aMapLocation.getLongitude();
                    latitude = aMapLocation.getLatitude();
                    CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(new
                            CameraPosition(new LatLng(latitude, longitude), zoom, 30, 0));
                    aMap.moveCamera(cameraUpdate);
                    initData();
                    initCardData();
                }
            }
        }
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    /**
     * Loads clock entries around the query centre; unlike initData it sends no user id or token.
     */
    private void initCardData() {
        API.SERVICE.getMapClock("" + longitude, "" + latitude).enqueue(new Callback<MapClockBean>() {
            @Override
            public void onResponse(Call<MapClockBean> call, Response<MapClockBean> response) {
                if (response.body() != null) {
                    if (response.body().getResult().equals("3")) {
                        showDialog();
                    } else if (response.body().getResult().equals("1")) {
                        // cardList is rebuilt from the response, and each entry gets a marker
                        // whose position is its clock id negated, for example "7" becomes -7.
                        cardList.clear();
                        for (int i = 0; i < response.body().getData().size(); i++) {
                            MapClockBean.DataBean dataBean = response.body().getData().get(i);
                            cardList.add(dataBean);
                            initMark(Double.parseDouble(dataBean.getClock_lat()), Double
                                    .parseDouble(dataBean.getClock_lng()), Integer.parseInt
                                    (dataBean.getClock_id()) * -1, dataBean.getUser_nickname(),
                                    dataBean.getUser_image(), true);
                        }
                    } else {
                        showToast(response.body().getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<MapClockBean> call, Throwable t) {
                showToast(RetroUtil.getErrorMsg(t.getMessage()));
                Logger.d(t.getMessage());
            }
        });
    }

    /**
     * Finds the clock entry whose id matches and, only if one is found, requests its details; a
     * success result is not used, and only the "3" and error cases are handled.
     */
    private void dakaCount(String id) {
        MapClockBean.DataBean dataBean = null;
        for (int i = 0; i < cardList.size(); i++) {
            if (cardList.get(i).getClock_id().equals(id)) {
                dataBean = cardList.get(i);
                break;
            }
        }
        if (dataBean != null) {
            API.SERVICE.getMapClockDetail(Utils.getUserId(this), Utils.getUserToken(this), dataBean.getClock_id()).enqueue(new Callback<MapClockDetailBean>() {
                @Override
                public void onResponse(Call<MapClockDetailBean> call, Response<MapClockDetailBean>
                        response) {
                    if (response.body() != null) {
                        if (response.body().getResult().equals("3")) {
                            showDialog();
                        } else if (!response.body().getResult().equals("1")) {
                            showToast(response.body().getMsg());
                        }
                    }
                }

                @Override
                public void onFailure(Call<MapClockDetailBean> call, Throwable t) {
                    showToast(RetroUtil.getErrorMsg(t.getMessage()));
                    Logger.d(t.getMessage());
                }
            });
        }
    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        Logger.d(cameraPosition.zoom);
        if (zoom != cameraPosition.zoom) {
            zoom = cameraPosition.zoom;
        }

        // Straight-line distance in metres from the last query centre to the new camera target.
        float distance = AMapUtils.calculateLineDistance(new LatLng(latitude, longitude),
                cameraPosition.target);
        Logger.d("目前与初始点相差距离为：" + distance);
        // For example, panning 6 km away clears every marker and reloads both lists around the new
        // centre, while panning 3 km keeps the current markers.
        if (distance > 5000) {

            longitude = cameraPosition.target.longitude;
            latitude = cameraPosition.target.latitude;
            aMap.clear();

            initData();
            initCardData();
        }
    }

    /**
     * Both info-window callbacks inflate the same layout and fill it through render.
     */
    @Override
    public View getInfoWindow(Marker marker) {
        View infoContent = getLayoutInflater().inflate(R.layout.custon_info_window, null);
        render(marker, infoContent);
        return infoContent;
    }

    @Override
    public View getInfoContents(Marker marker) {
        View infoWindow = getLayoutInflater().inflate(R.layout.custon_info_window, null);

        render(marker, infoWindow);

        return infoWindow;
    }

    /**
     * Fills the title in red at size 15 and the snippet in green at size 20; a null title or
     * snippet becomes empty text.
     */
    public void render(Marker marker, View view) {
        String title = marker.getTitle();
        TextView titleUi = ((TextView) view.findViewById(R.id.title));
        if (title != null) {
            SpannableString titleText = new SpannableString(title);
            titleText.setSpan(new ForegroundColorSpan(Color.RED), 0, titleText.length(), 0);
            titleUi.setTextSize(15);
            titleUi.setText(titleText);

        } else {
            titleUi.setText("");
        }
        String snippet = marker.getSnippet();
        TextView snippetUi = ((TextView) view.findViewById(R.id.snippet));
        if (snippet != null) {
            SpannableString snippetText = new SpannableString(snippet);
            snippetText.setSpan(new ForegroundColorSpan(Color.GREEN), 0, snippetText.length(), 0);
            snippetUi.setTextSize(20);
            snippetUi.setText(snippetText);
        } else {
            snippetUi.setText("");
        }
    }

    /**
     * btn_daka opens ReleaseCardActivity with la, lo and address as strings; "" + address gives
     * the text "null" if the fix had no address.
     */
    @OnClick({R.id.btn_back, R.id.btn_daka})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.btn_daka:
                Intent intent = new Intent(this, ReleaseCardActivity.class);
                intent.putExtra("longitude", "" + lo);
                intent.putExtra("latitude", "" + la);
                intent.putExtra("address", "" + address);
                startActivity(intent);
                break;
        }
    }

    /**
     * Only passes the result on to the superclass; the result of the profile screen opened with
     * request code 100 is not read.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * address comes from the latest fix, picurl is the image used by the share methods, and
     * dataBean is the clock entry shown in the open dialog, read later by its click listeners.
     */
    String address;
    String picurl;
    MapClockBean.DataBean dataBean = null;

    /**
     * Looks up the clock entry with this id, raises its local read count by one and fills a
     * centred dialog with the user's profile, text and share buttons; it returns without a dialog
     * when no entry matches.
     */
    public void showCardDialog(int id) {
        View view = getLayoutInflater().inflate(R.layout.card_dialog, null);
        TextView name = (TextView) view.findViewById(R.id.name);
        ImageView sexImg = (ImageView) view.findViewById(R.id.sex_img);
        ImageView is_renzheng_img = (ImageView) view.findViewById(R.id.is_renzheng_img);
        TextView ageText = (TextView) view.findViewById(R.id.age_text);
        LinearLayout sexLl = (LinearLayout) view.findViewById(R.id.sex_ll);
        TextView lab = (TextView) view.findViewById(R.id.lab);
        TextView content = (TextView) view.findViewById(R.id.content);
        ImageView qq = (ImageView) view.findViewById(R.id.qq);
        ImageView sina = (ImageView) view.findViewById(R.id.sina);
        ImageView wechat = (ImageView) view.findViewById(R.id.wechat);

        TextView num = (TextView) view.findViewById(R.id.num);
        CircleImageView circleImageView = (CircleImageView) view.findViewById(R.id.circleImageView);
        ImageView close = (ImageView) view.findViewById(R.id.close);
        LinearLayout share_all=(LinearLayout)view.findViewById(R.id.share_all);
        dataBean = null;
        for (int i = 0; i < cardList.size(); i++) {
            if (cardList.get(i).getClock_id().equals(id+"")) {
                // The count is a string: "4" is parsed, becomes 5 and is stored back as "5", which
                // is the number shown below with the fixed suffix.
                cardList.get(i).setClock_readNum(Integer.parseInt(cardList.get(i)
                        .getClock_readNum()) + 1 + "");
                dataBean = cardList.get(i);
                break;
            }
        }
        if (dataBean == null) {
            return;
        }
        circleImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MyMapActivity.this,
                        PersonHomeActivity.class);
                intent.putExtra("userId", dataBean.getUser_id());
                // Opens the publisher's profile; the result comes back through onActivityResult
                // with request code 100.
                startActivityForResult(intent, 100);

            }
        });
        //身份证实名认证 200审核通过的提示
        if ("200".equals(dataBean.getIs_realname())) {
            is_renzheng_img.setVisibility(View.VISIBLE);
        } else {
            is_renzheng_img.setVisibility(View.INVISIBLE);
        }
        share_all.setVisibility(View.GONE);
        if (dataBean != null) {
            name.setText(dataBean.getUser_nickname());
            lab.setText(dataBean.getUser_label());
            content.setText(dataBean.getClock_introduce());
            num.setText(dataBean.getClock_readNum() + "次浏览");
            if (!TextUtils.isEmpty(dataBean.getUser_image())) {
                Picasso.with(MyMapActivity.this).load(dataBean.getUser_image()).into(circleImageView);
            }
            // Sex "1" leaves the icon and its container unselected, and any other value selects
            // them, so the selector drawables show the other style.
            if (dataBean.getUser_sex().equals("1")) {
                sexImg.setSelected(false);
                sexLl.setSelected(false);
            } else {
                sexImg.setSelected(true);
                sexLl.setSelected(true);
            }
            ageText.setText(dataBean.getUser_age());
        }
        // Kept in a field so the share methods can use the publisher's avatar as the share image.
        picurl = dataBean.getUser_image();
        final Dialogs dialogs = new Dialogs(MyMapActivity.this, view);
        String url = "http://www.share-host.example/app_api_v2/index.php/share?type=7&prodict_id=" + dataBean.getUser_id();
        // One listener serves the close and share buttons by switching on the tapped view's id; QQ
        // and WeChat share the clock text as the title, while Weibo gets the text with the link
        // appended.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.close:
                        dialogs.dismiss();
                        break;
                    case R.id.qq:
                        showShare(MyMapActivity.this, dataBean.getClock_introduce(),
                                QQ.NAME, false, url);
                        break;
                    case R.id.sina:
                        showShareSina(MyMapActivity.this, dataBean.getClock_introduce() + url,
                                SinaWeibo.NAME, false, url);
                        break;
                    case R.id.wechat:
                        showShare(MyMapActivity.this, dataBean.getClock_introduce(),
                                Wechat.NAME, false, url);
                        break;
                }
            }
        };
        qq.setOnClickListener(onClickListener);
        sina.setOnClickListener(onClickListener);
        wechat.setOnClickListener(onClickListener);
        close.setOnClickListener(onClickListener);
        dialogs.show();
    }

    ///第三方分享
    public void showShare(Context context, String text, String platformToShare, boolean
            showContentEdit, String shareurl) {
        // Silent mode is set when showContentEdit is false, which is what every call here passes,
        // so no edit page opens; a non-null platform limits the share to that platform.
        OnekeyShare oks = new OnekeyShare();
        oks.setSilent(!showContentEdit);
        if (platformToShare != null) {
            oks.setPlatform(platformToShare);
        }
        oks.setTheme(OnekeyShareTheme.CLASSIC);
        oks.setDialogMode();
        oks.disableSSOWhenAuthorize();
        oks.setTitle(text);
        oks.setTitleUrl(shareurl);
        // Falls back to a fixed logo image when the current publisher has no avatar URL.
        if (TextUtils.isEmpty(picurl)) {
            oks.setImageUrl("http://app.share-host.example/public/image/501-logo.png");
        } else {
            oks.setImageUrl(picurl);
        }

        oks.setUrl(shareurl);

        oks.setComment("同游天下");
        oks.setSite("同游天下");
        oks.setSiteUrl(shareurl);
        oks.setVenueName("同游天下");
        oks.setVenueDescription("同游天下");

        oks.show(context);

    }

    public void showShareSina(Context context, String text, String platformToShare, boolean
            showContentEdit, String shareurl) {
        // Same as showShare except that the text is also set as the message body, which the Weibo
        // share uses.
        OnekeyShare oks = new OnekeyShare();
        oks.setSilent(!showContentEdit);
        if (platformToShare != null) {
            oks.setPlatform(platformToShare);
        }
        oks.setTheme(OnekeyShareTheme.CLASSIC);
        oks.setDialogMode();
        oks.disableSSOWhenAuthorize();

        oks.setTitle(text);
        oks.setTitleUrl(shareurl);
        oks.setText(text);
        if (TextUtils.isEmpty(picurl)) {
            oks.setImageUrl("http://app.share-host.example/public/image/501-logo.png");
        } else {
            oks.setImageUrl(picurl);
        }

        oks.setUrl(shareurl);

        oks.setComment("同游天下");
        oks.setSite("同游天下");
        oks.setSiteUrl(shareurl);
        oks.setVenueName("同游天下");
        oks.setVenueDescription("同游天下");

        oks.show(context);
    }

    @Override
    protected void onDestroy() {
        // Releases the map view, the broadcast receiver and the location client together when the
        // screen closes.
        super.onDestroy();
        map.onDestroy();
        unregisterReceiver(receiver);
        if (mlocationClient != null)
            mlocationClient.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume, onPause and onSaveInstanceState are each passed on to the MapView, which needs
        // them to manage its rendering and state.
        map.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        map.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        map.onSaveInstanceState(outState);
    }

    /**
     * Dialog with R.style.dialog that shows the given layout centred in the window.
     */
    private class Dialogs extends Dialog {
        private static final int default_width = 334; // 默认宽度
        private static final int default_height = 240;// 默认高度

        public Dialogs(Context context, View layout) {
            this(context, default_width, default_height, layout);
        }

        public Dialogs(Context context, int width, int height, View layout) {
            super(context, R.style.dialog);
            setContentView(layout);
            Window window = getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.CENTER;
            window.setAttributes(params);
        }
    }

    /**
     * Turns a newly released clock entry received in the "msg" extra into a MapClockBean.DataBean,
     * adds it to cardList and puts its marker on the map at once, with the same negated-id
     * position as initCardData.
     */
    class MapBroadcast extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            MapClockBean.DataBean dataBean = new MapClockBean.DataBean();
            // The extra must be a ReleaserCardBean.DataBean; its fields are copied one by one
            // because the two entity types differ.
            ReleaserCardBean.DataBean card = (ReleaserCardBean.DataBean) intent.getSerializableExtra("msg");
            dataBean.setClock_id(card.getClock_id());
            dataBean.setClock_introduce(card.getClock_introduce());
            dataBean.setClock_lat(card.getClock_lat());
            dataBean.setClock_lng(card.getClock_lng());
            dataBean.setClock_readNum(card.getClock_readNum());
            dataBean.setUser_id(card.getUser_id());
            dataBean.setUser_age(card.getUser_age());
            dataBean.setUser_image(card.getUser_image());
            dataBean.setUser_label(card.getUser_label());
            dataBean.setUser_nickname(card.getUser_nickname());
            dataBean.setUser_sex(card.getUser_sex());
            dataBean.setIs_realname(card.getIs_realname());
            cardList.add(dataBean);
            initMark(Double.parseDouble(dataBean.getClock_lat()), Double
                    .parseDouble(dataBean.getClock_lng()), Integer.parseInt
                    (dataBean.getClock_id()) * -1, dataBean.getUser_nickname(),
                    dataBean.getUser_image(), true);
        }
    }

    /**
     * Created in onCreate and unregistered in onDestroy.
     */
    BroadcastReceiver receiver;
}
