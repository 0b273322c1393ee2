/*
 * Lists the saved flight routes from the local database, one row per route with its position,
 * date, length and waypoint count. Every row is a map in the shared `data` list, and the list
 * view's SimpleAdapter is built on that same list. The posted `runnable` refills `data` through
 * dataupdate and then refreshes the adapter. Tapping a row loads that route's waypoints into the
 * air mission. A long press deletes one route, and the clean button deletes all of them; both ask
 * for confirmation first. An ALRETRA_AIRLINE drone event posts the same reload, and the back
 * button is passed on to RockWaypointListListener.
 */
package com.alretra.alretra3.module.control.fragment;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.SimpleAdapter;

import com.briverel.hubsanlib.basemvp.BasePresenter;
import com.briverel.hubsanlib.commonutils.LogX;
import com.briverel.hubsanlib.commonutils.TimeUtil;
import com.briverel.hubsanlib.commonutils.language.LocaleLibUtil;
import com.briverel.hubsanlib.commonwidget.dialog.DarkCommonDefaultDialog;
import com.alretra.bean.variables.AirLine;
import com.alretra.alretra3.R;
import com.alretra.alretra3.database.data.DBHelper;
import com.alretra.alretra3.databinding.FragmentEditorWaypointlistBinding;
import com.alretra.alretra3.alretraDrone.BaseParamEventFragment;
import com.alretra.alretra3.alretraDrone.waypoint.fragments.mission.waypoints.AirWaypointh;
import com.bridalor.drone.AlretraDrone;
import com.bridalor.drone.AlretraDroneInterfaces;
import com.bridalor.drone.bean.CommonNotify;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 航点记录
 */
public class EditWaypointListFragment extends BaseParamEventFragment<BasePresenter, FragmentEditorWaypointlistBinding> implements AlretraDroneInterfaces.OnDroneListener, View.OnClickListener {

    /**
     * Replaced by a new adapter after each delete, but it always wraps the same `data` list.
     */
    private SimpleAdapter adapter;
    private AirLine currentAirline;
    private long delay = 200;
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Each row's map uses the keys "index", "_time", "distance" and "num" for display, plus a
     * hidden "airlineid" that click and delete handlers use to find the route in the database.
     */
    private List<Map<String, Object>> data = new ArrayList<Map<String, Object>>();
    private static final int TM_ENABLE = 2;
    private DateFormat df;

    /**
     * Stays null until setListener is called, so onClick checks it before forwarding the back
     * press.
     */
    private RockWaypointListListener listener = null;

    public RockWaypointListListener getListener() {
        return listener;
    }

    public void setListener(RockWaypointListListener listener) {
        this.listener = listener;
    }

    /**
     * Runs on the main looper, so changes to `data` and the adapter refresh happen on the UI
     * thread. Any exception from dataupdate is only printed, so notifyDataSetChanged still runs
     * with whatever rows were loaded.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {

            try {
                dataupdate();
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    };

    private AdapterView.OnItemClickListener itemlistener = new AdapterView.OnItemClickListener() {
        private SQLiteDatabase db;

        public void onItemClick(AdapterView<?> parent, View view,
                                int position, long id) {
            //获取数据库链接
            db = new DBHelper(getActivity()).getWritableDatabase();

            // The row position indexes `data` directly, because the adapter shows that same list
            // in the same order.
            int id_airline = Integer.parseInt(data.get(position).get("airlineid").toString());


            // Marks the tapped route as current; the delete paths reset this to -1 once the list
            // is empty.
            app.getCurrentAirline().setAirline_id(id_airline);

            List<AirWaypointh> Wayoints = app.getDao().listWaypoint(app.getDao().Airline2WayPoints(id_airline));
            //关闭链接
            db.close();
            List<AirWaypointh> WaypointsAir = new ArrayList<AirWaypointh>();
            int wall=Wayoints.size();
            for(int i=0;i<wall;i++){
                // Copies each stored waypoint into a new AirWaypointh tied to the current air
                // mission, keeping its coordinate, altitude, speed and delay.
                WaypointsAir.add(new AirWaypointh(app.getAirMission(),Wayoints.get(i).getCoordinate(),Wayoints.get(i).getAltitude(),Wayoints.get(i).getSpeed(),Wayoints.get(i).getDelay()));
            }

            // Camera focus is turned off and its point zeroed before the route is imported.
            app.getCameraFocus().disable();
            app.getLocalLatLon().setFocusLat(0);
            app.getLocalLatLon().setFocusLon(0);

            // Flags that the mission being loaded comes from the saved history.
            drone.commonButtonStatus.setWaypointHistory(true);


            app.getAirMission().imporMission(WaypointsAir);

            app.getCameraFocus().disable();

        }
    };

    // 长按条目弹出删除提示
    private AdapterView.OnItemLongClickListener longclicklistener = new AdapterView.OnItemLongClickListener() {
        @Override
        public boolean onItemLongClick(AdapterView<?> arg0, View arg1,
                                       final int position, long arg3) {
            // `position` is final so that the confirm callback deletes the row that was pressed.
            // Returning true consumes the long press, so the item click listener does not also
            // fire.
            DarkCommonDefaultDialog dialog =new DarkCommonDefaultDialog.Builder(getActivity())
                    .addTitle(getString(R.string.delete_waypoint_title))
                    .addContent(getString(R.string.delete_waypoint_message))
                    .addConfirmText(getString(R.string.ok))
                    .addCancelText(getString(R.string.cancel))
                    .addClickListener(new DarkCommonDefaultDialog.OnCommonClickListener() {
                        @Override
                        public void doConfirm() {
                            deleteItem(position);
                        }

                        @Override
                        public void doCancel() {

                        }
                    })
                    .build();
            dialog.setCancelable(true);
            dialog.show();
            return true;
        }
    };

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }


    /**
     * 初始化界面的方法
     */
    @Override
    protected void initWidget() {
        mVBind.imgWaypointListBack.setOnClickListener(this);
        mVBind.hisClean.setOnClickListener(this);
        df = DateFormat.getTimeInstance(DateFormat.SHORT, LocaleLibUtil.getSysLanguage());
        // Fills the list right away when the view is set up.
        showData();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public boolean handleMessage(Message msg) {
        super.handleMessage(msg);
        return true;
    }

    private void showData() {
        // Called from the main thread, this posted reload runs on a later looper turn, after the
        // adapter below is set, so its notifyDataSetChanged reaches that adapter.
        handler.post(runnable);
        //生成适配器的Item和动态数组对应的元素
        adapter = new SimpleAdapter(getActivity(),
                //数据源
                data,
                //ListItem的XML实现
                R.layout.item_editor_waypointlist,
                //动态数组与ListItem对应的子项
                new String[]{"index", "_time", "distance", "num"},
                //ListItem的XML文件里面的TextView ID
                new int[]{R.id.txt_waypiontitem, R.id.txt_time, R.id.txt_distance, R.id.txt_num}
        );
        //添加并且显示
        mVBind.listWaypoints.setAdapter(adapter);
        //添加消息处理
        mVBind.listWaypoints.setOnItemClickListener(itemlistener);
        //添加Item长按监听件
        mVBind.listWaypoints.setOnItemLongClickListener(longclicklistener);
    }

    /**
     * Deletes a route's waypoints before the route row itself, both by its id. For example, with
     * three rows, deleting position 1 leaves two in `data`, and the posted reload then renumbers
     * their indexes as 1 and 2.
     */
    private void deleteItem(int i) {

        int id_delete = Integer.parseInt(data.get(i).get("airlineid").toString());

        app.getDao().deleteWaypointsbyAirlineid(id_delete);
        app.getDao().deleteAirlineByid(id_delete);


        data.remove(i);

        handler.post(runnable);
        adapter = buildListAdapter(getActivity(), data);

        mVBind.listWaypoints.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // With no routes left, -1 is stored so that no route is marked current.
        if (data.size() == 0) {
            app.getCurrentAirline().setAirline_id(-1);
        }

    }

    private void deleteAll() {

        // Each row's waypoints and route are removed from the database in order; `data` is only
        // cleared once the loop ends.
        for (int i = 0; i < data.size(); i++) {
            LogX.e("=============" + i);
            int id_delete = Integer.parseInt(data.get(i).get("airlineid").toString());
            app.getDao().deleteWaypointsbyAirlineid(id_delete);
            app.getDao().deleteAirlineByid(id_delete);

        }
        data.clear();
        handler.post(runnable);
        adapter = buildListAdapter(getActivity(), data);
        mVBind.listWaypoints.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        if (data.size() == 0) {
            app.getCurrentAirline().setAirline_id(-1);
        }


        //发送数据 删除航线 航线历史
        drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_CLEAN_WAYPOINT_HISTORY, CommonNotify.DEFAUL);
    }


    /**
     * 设置界面数据
     */
    @SuppressWarnings("unchecked")
    public void dataupdate() {
        Date dt = new Date();
        int YYYY = dt.getYear();
        int MM = dt.getMonth();
        int DD = dt.getDate();
        Calendar dayc1 = Calendar.getInstance();
        dayc1.clear();
        dayc1.set(YYYY, MM, DD);
        Calendar dayc2 = Calendar.getInstance();

        // If the fragment is detached, it returns before touching the database and leaves `data`
        // unchanged.
        if (getActivity() == null)
            return;

        //返回可写的数据库对象
        SQLiteDatabase db = new DBHelper(getActivity()).getWritableDatabase();
        List<AirLine> AirLine = app.getDao().listAirline(app.getDao().getAirLines(db));


        // Cleared and rebuilt on every call, so the rows always match the database order.
        this.data.clear();
        for (int i = 0; i < AirLine.size(); i++) {
            AirLine tmpAL = AirLine.get(i);

            Map<String, Object> tmpMS = new HashMap<String, Object>();
            tmpMS.put("_time", TimeUtil.strFormatData(TimeUtil.dateFormat, tmpAL.getAirling_date()));
            tmpMS.put("distance", getDistanceString(tmpAL.getAirline_length()));
            tmpMS.put("num", tmpAL.getAirline_num()+" waypoints");
            tmpMS.put("airlineid", tmpAL.getAirline_id());
            // A 1-based display number, so the third route shows 3.
            tmpMS.put("index", (i + 1));
            this.data.add(tmpMS);

        }

        db.close();
    }

    /**
     * Values above 1000 are shown in km, rounded half-up to one decimal; for example, 1250 becomes
     * 1.25 and then "1.3 km". Exactly 1000 stays in metres as "1000.0 m".
     */
    private String getDistanceString(double distance) {
        if (distance > 1000) {
            return new BigDecimal(distance / 1000).setScale(1, RoundingMode.HALF_UP).toString() + " km";
        } else {
            return new BigDecimal(distance).setScale(1, RoundingMode.HALF_UP).toString() + " m";
        }
    }

    /**
     * Uses the same layout and key-to-view mapping as showData, so a rebuilt adapter looks
     * identical.
     */
    public SimpleAdapter buildListAdapter(Context context,
                                          List<Map<String, Object>> data) {
        return new SimpleAdapter(context,
                data,
                R.layout.item_editor_waypointlist,
                new String[]{"index", "_time", "distance", "num"},
                new int[]{R.id.txt_waypiontitem, R.id.txt_time, R.id.txt_distance, R.id.txt_num}
        );
    }

    @Override
    public void droneEvent(AlretraDroneInterfaces.DroneEventsType event, AlretraDrone drone, Object extra) {
        switch (event) {
            // Only route updates cause a reload; all other drone events are ignored.
            case ALRETRA_AIRLINE:

                handler.post(runnable);

                break;
            default:
                break;
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgWaypointListBack:
                if (listener != null) {
                    listener.onBack();
                }
                break;
            case R.id.hisClean:
                // The clear-all prompt only appears when there is at least one row.
                if (data.size() > 0) {
                    cleanAllDig();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Asks for confirmation and runs deleteAll only if it is confirmed; cancelling changes
     * nothing.
     */
    public void cleanAllDig() {
        DarkCommonDefaultDialog dialog =new DarkCommonDefaultDialog.Builder(getActivity())
                .addTitle(getString(R.string.delete_waypoint_title))
                .addContent(getString(R.string.h501m_clean_all_waypoint))
                .addConfirmText(getString(R.string.ok))
                .addCancelText(getString(R.string.cancel))
                .addClickListener(new DarkCommonDefaultDialog.OnCommonClickListener() {
                    @Override
                    public void doConfirm() {
                        deleteAll();
                    }

                    @Override
                    public void doCancel() {

                    }
                })
                .build();
        dialog.setCancelable(true);
        dialog.show();
    }

    /**
     * Implemented by the host to handle the list's back button.
     */
    public interface RockWaypointListListener {

        void onBack();
    }

}
