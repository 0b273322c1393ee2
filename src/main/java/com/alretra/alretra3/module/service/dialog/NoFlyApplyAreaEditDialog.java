/*
 * Edits a no-fly area as a polygon when paintType is 1, or as a circle for any other value, and
 * hands the checked result to OnSubmitListener. initWidget fills the form from the Builder.
 * Polygon vertices become editable latitude/longitude strings in pointList, shown through
 * AreaPointAdapter. A circle takes its center from the first point and its radius from the
 * distance to the second. On confirm the text is parsed and range-checked, and the points, type,
 * name and radius go to the listener. Back press and outside taps are disabled, and confirm itself
 * does not dismiss.
 */
package com.alretra.alretra3.module.service.dialog;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.briverel.hubsanlib.base.BaseDialog;
import com.briverel.hubsanlib.commonutils.ToastUitl;
import com.alretra.alretra3.R;
import com.alretra.alretra3.databinding.DialogNoFlyCancelApplyAreaEditBinding;
import com.alretra.alretra3.module.service.adapter.AreaPointAdapter;
import com.alretra.alretra3.utils.Utils;
import com.mapbox.geojson.Point;

import java.util.ArrayList;
import java.util.List;

public class NoFlyApplyAreaEditDialog extends BaseDialog<DialogNoFlyCancelApplyAreaEditBinding> {


    private Builder mBuilder;

    public NoFlyApplyAreaEditDialog(Builder builder) {
        super(builder.activity, R.style.CommonDialogStyle);
        mBuilder = builder;


    }

    @Override
    public DialogNoFlyCancelApplyAreaEditBinding initViewBinding() {
        return DialogNoFlyCancelApplyAreaEditBinding.inflate(inflater);
    }


    @Override
    public void initWidget() {
        binding.sureBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // An empty area name stops submission before any coordinate is read.
                if (TextUtils.isEmpty(binding.areaNameEdit.getText().toString())) {
                    ToastUitl.showShort("请输入区域名称");
                    return;
                }
                // Marks a failed vertex in polygon mode, so the loop can break out and the handler
                // can return after it.
                boolean flag = false;

                List<Point> points = new ArrayList<>();
                double radiusDistance = 0;
                // Vertices are checked in list order, and the first bad one stops the loop with
                // its own toast, so one tap reports one problem.
                if (mBuilder.paintType == 1) {
                    for (LatLonString latLonString : pointList) {
                        if (TextUtils.isEmpty(latLonString.lat)) {
                            ToastUitl.showShort("请输入纬度");
                            flag = true;
                            break;
                        } else if (TextUtils.isEmpty(latLonString.lon)) {
                            ToastUitl.showShort("请输入经度");
                            flag = true;
                            break;
                        } else {

                            if (!Utils.isDouble(latLonString.lat) || !Utils.isDouble(latLonString.lon)) {
                                ToastUitl.showShort("数据格式不正确");
                                flag = true;
                                break;
                            }

                            // lon becomes x and lat becomes y, matching the longitude-first order
                            // of Point.fromLngLat.
                            double x = Double.parseDouble(latLonString.lon);
                            double y = Double.parseDouble(latLonString.lat);
                            // A longitude of 181 or -180.5 fails here and ends the loop.
                            if (x < -180 || x > 180) {
                                ToastUitl.showShort("经度超出限制（-180~180）");
                                flag = true;
                                break;
                            }
                            if (y < -180 || y > 180) {
                                ToastUitl.showShort("纬度超出限制（-180~180）");
                                flag = true;
                                break;
                            }

                            points.add(Point.fromLngLat(Utils.DoubleFormat7(x), Utils.DoubleFormat7(y)));
                        }
                    }
                } else {
                    // Circle mode reads its three fields directly and returns at once if any of
                    // them does not parse.
                    String lat = binding.circleLat.getText().toString();
                    String lon = binding.circleLon.getText().toString();
                    String radius = binding.circleRadius.getText().toString();
                    if (!Utils.isDouble(lat) || !Utils.isDouble(lon) || !Utils.isDouble(radius)) {
                        ToastUitl.showShort("数据格式不正确");
                        return;
                    }
                    // Radius is entered in meters or feet; convert feet to meters
                    radiusDistance = binding.meterBtn.isSelected() ? Double.parseDouble(radius) : Double.parseDouble(radius) * 0.3048;
                    // The conversion above turns 100 feet into 30.48 meters. The center point is
                    // built longitude first, like the polygon points.
                    Point point = Point.fromLngLat(Utils.DoubleFormat7(Double.parseDouble(lon)), Utils.DoubleFormat7(Double.parseDouble(lat)));
                    points.add(point);
                }

                // Only polygon mode sets flag; circle-mode failures have already returned.
                if (flag)
                    return;

                Log.i("NoFlyArea", "points=" + points.size());
                // Polygon mode sends the vertices in list order with radius 0. Circle mode sends
                // the single center point and the radius in meters.
                mBuilder.negativeButtonClickListener.result(points, mBuilder.paintType, binding.areaNameEdit.getText().toString(), radiusDistance);
            }
        });

        binding.areaNameEdit.setText(mBuilder.areaName);

        binding.cancelBtn.setOnClickListener(v -> dismiss());

        // paintType 1 selects polygon mode. Every other value takes the circle branch, which reads
        // the first two Builder points.
        if (mBuilder.paintType == 1) {
            binding.polygonStyleBtn.setSelected(true);
            binding.polygonLin.setVisibility(View.VISIBLE);
            binding.recycler.setLayoutManager(new LinearLayoutManager(activity));
            // Coordinates are turned into strings here and parsed back only on confirm, so edits
            // in the list stay unchecked until then.
            pointList = new ArrayList<>();
            for (Point point : mBuilder.points) {
                pointList.add(new LatLonString(point.latitude() + "", point.longitude() + ""));
            }
            adapter = new AreaPointAdapter(pointList, new AreaPointAdapter.DeleteItemListener() {
                @Override
                public void result(int position) {
                    // A delete happens only when more than three vertices exist, so deleting never
                    // takes the list below three. With four points one delete leaves three, and
                    // the next is ignored.
                    if (pointList.size() > 3) {
                        pointList.remove(position);
                        adapter.notifyDataSetChanged();
                    }

                }
            });
            binding.recycler.setAdapter(adapter);
        } else {

            binding.circleStyleBtn.setSelected(true);
            binding.circleLin.setVisibility(View.VISIBLE);
            binding.areaNameEdit.setText(mBuilder.areaName);

            // The first point is the center and the second lies on the edge; the radius shown is
            // the Utils.getDistance result between them.
            Point currentPoint = mBuilder.points.get(0);
            Point radiusPoint = mBuilder.points.get(1);

            binding.circleLat.setText(currentPoint.latitude() + "");
            binding.circleLon.setText(currentPoint.longitude() + "");


            double distance = Utils.getDistance(currentPoint.latitude(), currentPoint.longitude(), radiusPoint.latitude(), radiusPoint.longitude());

            binding.circleRadius.setText(distance + "");
        }


        // Meters is preselected, so the radius is read as meters unless the user picks feet. The
        // two handlers below keep exactly one of the pair selected.
        binding.meterBtn.setSelected(true);


        binding.addPoint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Adding stops at five vertices; at five, a tap only shows a toast.
                if (pointList.size() < 5) {
                    pointList.add(new LatLonString("", ""));
                    adapter.notifyDataSetChanged();
                } else {
                    ToastUitl.showShort("端点数量已达上限");
                }

            }
        });

        binding.meterBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.meterBtn.setSelected(true);
                binding.footBtn.setSelected(false);
            }
        });

        binding.footBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.meterBtn.setSelected(false);
                binding.footBtn.setSelected(true);
            }
        });

        // Only cancelBtn closes the dialog; back press and outside taps are ignored.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        if (mBuilder.dismissListener != null) {
            setOnDismissListener(mBuilder.dismissListener);
        }

    }

    private AreaPointAdapter adapter;


    /**
     * Built only in polygon mode. It holds the vertex strings the adapter edits and the confirm
     * handler validates.
     */
    private List<LatLonString> pointList;


    @Override
    protected boolean isFullScreen() {
        return true;
    }


    public static class Builder {

        private FragmentActivity activity;

        /**
         * setData fills these together. They are package-visible, so initWidget reads them
         * directly from the Builder.
         */
        List<Point> points = new ArrayList<>();
        int paintType = 1;
        String areaName = "";
        double radiusDistance = 0;

        /**
         * Called by the confirm button after the input passes validation.
         */
        private OnSubmitListener negativeButtonClickListener;

        public Builder(FragmentActivity activity) {
            this.activity = activity;
        }

        public Builder setActivity(FragmentActivity activity) {
            this.activity = activity;
            return this;
        }

        public Builder setData(List<Point> points, int paintType, String areaName, double radiusDistance) {
            this.points = points;
            this.paintType = paintType;
            this.areaName = areaName;
            this.radiusDistance = radiusDistance;
            return this;
        }

        public Builder setNegativeButtonClickListener(OnSubmitListener negativeButtonClickListener) {
            this.negativeButtonClickListener = negativeButtonClickListener;
            return this;
        }

        private DialogInterface.OnDismissListener dismissListener;

        public Builder setDismissListener(DialogInterface.OnDismissListener dismissListener) {
            this.dismissListener = dismissListener;
            return this;
        }

        public NoFlyApplyAreaEditDialog create() {

            return new NoFlyApplyAreaEditDialog(this);
        }
    }


    public interface OnSubmitListener {
        void result(List<Point> points, int paintType, String areaName, double radiusDistance);
    }


    /**
     * Holds one vertex as raw text. The confirm handler rejects it when either string is empty or
     * does not parse as a number.
     */
    public static class LatLonString {
        String lat;
        String lon;

        public LatLonString(String lat, String lon) {
            this.lat = lat;
            this.lon = lon;
        }

        public String getLat() {
            return lat;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public String getLon() {
            return lon;
        }

        public void setLon(String lon) {
            this.lon = lon;
        }
    }


}
