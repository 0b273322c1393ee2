/*
 * Shows a dialog-styled activity that plots one flight record as a line chart. The integer intent
 * extra "type" picks the chart kind: 0 for Pitch/Roll/Yaw, 1 for four motor outputs, 2 for a list
 * of flight-record parameters. On creation it fetches the chosen record bean from the DataHolder
 * singleton, loads that record's items from its file, builds the selectable parameter list, then
 * fills the X-axis labels and point series and hands them to a hellocharts LineChartView. The five
 * point lists are shared slots: getAxisPoints refills them from recordItems according to which
 * parameters are selected, and initLineChart turns each non-empty slot into a coloured line.
 * Choosing parameters in the drop-down popup reruns those two steps, while the X-axis labels are
 * built only once.
 */
package com.alretra.alretra3.module.recordpath.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.briverel.hubsanlib.basemvp.BasePresenter;
import com.briverel.hubsanlib.commonutils.StatusBarUtil;
import com.alretra.alretra3.R;
import com.alretra.alretra3.databinding.DialogRecordLineChartBinding;
import com.alretra.alretra3.alretraDrone.BasePermissionActivity;
import com.alretra.alretra3.module.recordpath.bean.DataHolder;
import com.alretra.alretra3.module.recordpath.bean.LineChartSpinerData;
import com.alretra.alretra3.module.recordpath.bean.OptRecordBean;
import com.alretra.alretra3.module.recordpath.bean.RecordItem;
import com.alretra.alretra3.module.recordpath.file.FileRecord;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.gesture.ZoomType;
import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.model.LineChartData;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.model.ValueShape;
import lecho.lib.hellocharts.model.Viewport;

/**
 * Runs as an activity but sizes and animates its window like a centred dialog; its state lives in
 * fields filled once in initWidget and partly rebuilt on each parameter selection.
 */
public class RecordLineChartDialog extends BasePermissionActivity<BasePresenter, DialogRecordLineChartBinding> {

    /**
     * Drop-down that lists parameterList and reports the new selection back through
     * mySpinerClickListener; created after parameterList is filled so it receives the populated
     * list.
     */
    private SpinerPopWindowForChart mSpinerPopWindow;

    /**
     * Source file of the chosen record, read once in initLogData to produce recordItems.
     */
    private File recordFile;
    private OptRecordBean recordBean = null;
    private String recordDate;
    /**
     * Chart kind from the intent extra "type", defaulting to 0; any value other than 0, 1 or 2
     * leaves parameterList empty, no title set and no points plotted.
     */
    private int type;
    /**
     * One entry per logged sample; the list index doubles as the X coordinate of every point and
     * axis label, so all series share the same X scale.
     */
    private List<RecordItem> recordItems = new ArrayList<>();

    /**
     * Selectable parameters in a fixed order; for types 0 and 1 the position maps to a field
     * position in a comma-separated value, and for type 2 it maps to a case in
     * getFlightRecordPointValue, so reordering entries changes what is plotted.
     */
    private List<LineChartSpinerData> parameterList = new ArrayList<>();

    /**
     * Five series slots with fixed colours assigned in initLineChart (green, orange-red, sky blue,
     * magenta, yellow); type 0 fills slots 1 to 3, type 1 fills slots 1 to 4, type 2 fills up to
     * all five.
     */
    private List<PointValue> mPointValues1 = new ArrayList<>();
    private List<PointValue> mPointValues2 = new ArrayList<>();
    private List<PointValue> mPointValues3 = new ArrayList<>();
    private List<PointValue> mPointValues4 = new ArrayList<>();
    private List<PointValue> mPointValues5 = new ArrayList<>();

    /**
     * One label per record index, built once by getAxisXLables and never cleared, so it stays
     * valid across reselections because recordItems does not change.
     */
    private List<AxisValue> mAxisXValues = new ArrayList<>();

    @Override
    public BasePresenter initPreData() {
        return null;
    }

    @Override
    public boolean isShowState() {
        return true;
    }

    @Override
    public void setStatusBar() {
        StatusBarUtil.setColor(RecordLineChartDialog.this, ContextCompat.getColor(RecordLineChartDialog.this, R.color.white));
        StatusBarUtil.changStatusIconCollor(this, true);
    }

    /**
     * The order matters: the record must be loaded before the popup is built from parameterList,
     * and init needs recordItems and recordDate to fill the header and chart.
     */
    @Override
    public void initWidget() {
        // A transparent background plus an explicit layout makes the activity window float like a
        // dialog over what is behind it.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        DisplayMetrics d = this.getResources().getDisplayMetrics();
        // Width is the screen width less 80 pixels and height is four fifths of the screen height;
        // on a 1080 x 2340 display that gives a 1000 x 1872 window.
        getWindow().setLayout(d.widthPixels - 80, d.heightPixels * 4 / 5);
        getWindow().setGravity(Gravity.CENTER);
        getWindow().setWindowAnimations(R.style.animTranslateCenter);
        type = getIntent().getIntExtra("type", 0);
        initLogData();
        initParameterList();
        init();
    }

    /**
     * Loads the record at DataHolder's current position and builds the default parameter set for
     * the current type; any exception is printed and swallowed, leaving recordItems empty and
     * recordDate null, so the chart then shows no points.
     */
    private void initLogData() {
        try {
            // The cast assumes the stored entry at recordPosition is an OptRecordBean; a different
            // type throws ClassCastException, which the catch below absorbs.
            recordBean = (OptRecordBean) DataHolder.getInstance().getFileRecord().get(DataHolder.getInstance().getRecordPosition());
            recordDate = recordBean.getDate();
            recordFile = recordBean.getRecordFile();
            recordItems = FileRecord.getFileRecord().getFileJsonItem(recordFile.getAbsolutePath());
            // For types 0 and 1 every parameter starts selected, so all three attitude curves or
            // all four motor curves appear on first display.
            if (type == 0) {
                //姿态
                LineChartSpinerData p = new LineChartSpinerData();
                // The attitude entries are added as Pitch, Roll, Yaw, matching field positions 0,
                // 1 and 2 of getPosture_PRY in getAxisPoints.
                p.setContent("Pitch");
                p.setSelect(true);
                LineChartSpinerData r = new LineChartSpinerData();
                r.setContent("Roll");
                r.setSelect(true);
                LineChartSpinerData y = new LineChartSpinerData();
                y.setContent("Yaw");
                y.setSelect(true);
                parameterList.add(p);
                parameterList.add(r);
                parameterList.add(y);
            } else if (type == 1) {
                //电机输出
                LineChartSpinerData ele1 = new LineChartSpinerData();
                // Entry positions 0 to 3 line up with comma fields 0 to 3 of getMotorValue.
                ele1.setContent("ele1");
                ele1.setSelect(true);
                LineChartSpinerData ele2 = new LineChartSpinerData();
                ele2.setContent("ele2");
                ele2.setSelect(true);
                LineChartSpinerData ele3 = new LineChartSpinerData();
                ele3.setContent("ele3");
                ele3.setSelect(true);
                LineChartSpinerData ele4 = new LineChartSpinerData();
                ele4.setContent("ele4");
                ele4.setSelect(true);
                parameterList.add(ele1);
                parameterList.add(ele2);
                parameterList.add(ele3);
                parameterList.add(ele4);
            } else if (type == 2) {
                //机相数据
                LineChartSpinerData mbspeed = new LineChartSpinerData();
                mbspeed.setContent("目标速度");
                // Only this first type-2 parameter starts selected, so the flight-record chart
                // opens with a single curve; the others stay unselected until picked in the popup.
                mbspeed.setSelect(true);
                LineChartSpinerData sydist = new LineChartSpinerData();
                sydist.setContent("目标距离");
                LineChartSpinerData heitDst = new LineChartSpinerData();
                heitDst.setContent("目标高度");
                LineChartSpinerData barAlt = new LineChartSpinerData();
                barAlt.setContent("气压计高度");
                LineChartSpinerData planeTemp = new LineChartSpinerData();
                planeTemp.setContent("飞机温度");
                LineChartSpinerData p1 = new LineChartSpinerData();
                p1.setContent("分电压1");
                LineChartSpinerData p2 = new LineChartSpinerData();
                p2.setContent("分电压2");
                LineChartSpinerData p3 = new LineChartSpinerData();
                p3.setContent("分电压3");
                LineChartSpinerData p4 = new LineChartSpinerData();
                p4.setContent("分电压4");
                LineChartSpinerData allp = new LineChartSpinerData();
                allp.setContent("总电压");
                LineChartSpinerData magload = new LineChartSpinerData();
                magload.setContent("磁场Load");
                LineChartSpinerData agcValue0 = new LineChartSpinerData();
                agcValue0.setContent("agcValue0");
                LineChartSpinerData agcValue1 = new LineChartSpinerData();
                agcValue1.setContent("agcValue1");
                LineChartSpinerData skyAgc0 = new LineChartSpinerData();
                skyAgc0.setContent("skyAgc0");
                LineChartSpinerData skyAgc1 = new LineChartSpinerData();
                skyAgc1.setContent("skyAgc1");
                LineChartSpinerData accz = new LineChartSpinerData();
                accz.setContent("加速度Z轴");
                LineChartSpinerData tof = new LineChartSpinerData();
                tof.setContent("TOF距离");
                LineChartSpinerData btemp = new LineChartSpinerData();
                btemp.setContent("电池温度");
                LineChartSpinerData batCap = new LineChartSpinerData();
                batCap.setContent("电池剩余容量");
                LineChartSpinerData mhx = new LineChartSpinerData();
                mhx.setContent("地磁航向");
                LineChartSpinerData dpjd = new LineChartSpinerData();
                dpjd.setContent("陀螺仪角速度");
                LineChartSpinerData accBias = new LineChartSpinerData();
                accBias.setContent("加速度bias");
                LineChartSpinerData heitZh = new LineChartSpinerData();
                heitZh.setContent("目标横滚");
                LineChartSpinerData heitFy = new LineChartSpinerData();
                heitFy.setContent("目标俯仰");
                LineChartSpinerData tofRongHeGaoDu = new LineChartSpinerData();
                tofRongHeGaoDu.setContent("TOF融合高度");
                LineChartSpinerData xuanTingZhuangTai = new LineChartSpinerData();
                xuanTingZhuangTai.setContent("悬停状态");
                LineChartSpinerData dianLiu = new LineChartSpinerData();
                dianLiu.setContent("电流");
                // The order these 27 entries are added sets their positions 0 to 26, and
                // getFlightRecordPointValue relies on exactly this order to choose which field
                // each one reads.
                parameterList.add(mbspeed);
                parameterList.add(sydist);
                parameterList.add(heitDst);
                parameterList.add(barAlt);
                parameterList.add(planeTemp);
                parameterList.add(p1);
                parameterList.add(p2);
                parameterList.add(p3);
                parameterList.add(p4);
                parameterList.add(allp);
                parameterList.add(magload);
                parameterList.add(agcValue0);
                parameterList.add(agcValue1);
                parameterList.add(skyAgc0);
                parameterList.add(skyAgc1);
                parameterList.add(accz);
                parameterList.add(tof);
                parameterList.add(btemp);
                parameterList.add(batCap);
                parameterList.add(mhx);
                parameterList.add(dpjd);
                parameterList.add(accBias);
                parameterList.add(heitZh);
                parameterList.add(heitFy);
                parameterList.add(tofRongHeGaoDu);
                parameterList.add(xuanTingZhuangTai);
                parameterList.add(dianLiu);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Must run after initLogData, because the popup is built from whatever parameterList holds at
     * this moment.
     */
    private void initParameterList() {
        mSpinerPopWindow = new SpinerPopWindowForChart(RecordLineChartDialog.this, parameterList, new mySpinerClickListener());
    }

    /**
     * Fills the header, wires the close and popup buttons, then builds labels before points and
     * points before the chart, since initLineChart reads both mAxisXValues and the point slots.
     */
    private void init() {
        if (type == 0) {
            mVBind.tvTitle.setText(getResources().getString(R.string.attitude_graph));
        } else if (type == 1) {
            mVBind.tvTitle.setText(getResources().getString(R.string.motor_graph));
        } else if (type == 2) {
            mVBind.tvTitle.setText(getResources().getString(R.string.flight_record_graph));
        }
        mVBind.tvStartTime.setText(recordDate);
        // Shows how many samples the record holds; zero when loading failed.
        mVBind.tvMsgNum.setText(recordItems.size() + "");
        mVBind.ivClose.setOnClickListener(v -> {
            finish();
            // Runs right after finish so the closing uses the zoom animations.
            overridePendingTransition(R.anim.zoom_in, R.anim.zoom_out);
        });
        mVBind.graphSpinners.setOnClickListener(new myOnClickListener());

        getAxisXLables();
        getAxisPoints();
        initLineChart();//初始化

    }

    /**
     * Rebuilds the whole chart data on every call; slots left empty by getAxisPoints (unselected
     * parameters) are skipped, so deselected curves disappear rather than showing as flat lines.
     */
    private void initLineChart() {
        Line line;
        List<Line> lines = new ArrayList<>();
        if (mPointValues1.size() > 0) {
            // Colour is tied to the slot, not the parameter: for type 2 the first selected
            // parameter is always green whatever it is.
            line = getLine(R.color.mediumspringgreen, mPointValues1);//折线的颜色
            lines.add(line);
        }

        if (mPointValues2.size() > 0) {
            line = getLine(R.color.orangered, mPointValues2);//折线的颜色
            lines.add(line);
        }

        if (mPointValues3.size() > 0) {
            line = getLine(R.color.deepskyblue, mPointValues3);//折线的颜色
            lines.add(line);
        }

        if (mPointValues4.size() > 0) {
            line = getLine(R.color.magenta, mPointValues4);//折线的颜色
            lines.add(line);
        }

        if (mPointValues5.size() > 0) {
            line = getLine(R.color.yellow, mPointValues5);//折线的颜色
            lines.add(line);
        }
        LineChartData data = new LineChartData();
        data.setLines(lines);

        Axis axisX = new Axis(); //X轴
        axisX.setHasTiltedLabels(true);  //X轴下面坐标轴字体是斜的显示还是直的，true是斜的显示
        axisX.setTextColor(Color.parseColor("#70000000"));// 设置字体颜色
        axisX.setName("");  //表格名称
        axisX.setTextSize(12);//设置字体大小
        axisX.setMaxLabelChars(7); //坐标标签最多显示的字符数
        axisX.setValues(mAxisXValues);  //填充X轴的坐标名称
        axisX.setHasLines(true); //x 轴分割线
        data.setAxisXBottom(axisX);

        Axis axisY = new Axis();  //Y轴
        axisY.setName("");//y轴标注
        axisY.setTextSize(12);//设置字体大小
        axisY.setHasTiltedLabels(true);
        axisY.setTextColor(Color.parseColor("#70000000"));// 设置字体颜色
        axisY.setMaxLabelChars(7); //默认是3，只能看最后三个数字
        // axisY is passed by reference, so setting its grid lines on the next line still affects
        // the axis already attached to data.
        data.setAxisYLeft(axisY);  //Y轴左边
        axisY.setHasLines(true); //左侧y轴 分割线

        mVBind.lineChart.setInteractive(true);
        mVBind.lineChart.setZoomType(ZoomType.HORIZONTAL);
        // Zoom cap is the sample count divided by six with integer division, for example 60
        // samples allow up to 10x horizontal zoom and 600 samples allow 100x.
        mVBind.lineChart.setMaxZoom(recordItems.size() / 6);//最大放大比例
        // Setting the data makes the view recompute its maximum viewport from the new points,
        // which the next step copies.
        mVBind.lineChart.setLineChartData(data);
        mVBind.lineChart.setVisibility(View.VISIBLE);

        // The copy keeps the full vertical range of the data and narrows only the X range, so the
        // chart opens showing X from 0 to 7 (roughly eight samples) and the user scrolls
        // horizontally for the rest.
        Viewport v = new Viewport(mVBind.lineChart.getMaximumViewport());
        v.left = 0;// X轴起始线
        v.right = 7;// X轴结束线（类似与ListView 一次性加载到手机内容大小）

        mVBind.lineChart.setCurrentViewport(v);


    }

    /**
     * Wraps one point list in a styled Line; color is a colour resource id resolved against this
     * activity, and labels are drawn on every point rather than only on the selected one.
     */
    private Line getLine(int color, List<PointValue> mPointValues) {
        Line line = new Line(mPointValues);
        line.setColor(ContextCompat.getColor(RecordLineChartDialog.this, color));  //折线的颜色
        line.setShape(ValueShape.CIRCLE);//折线图上每个数据点的形状  这里是圆形 （有三种 ：ValueShape.SQUARE  ValueShape.CIRCLE  ValueShape.DIAMOND）
        line.setCubic(false);//曲线是否平滑，即是曲线还是折线
        line.setStrokeWidth(1);//线条的粗细
        line.setFilled(false);//是否填充曲线的面积
        line.setHasLabels(true);//曲线的数据坐标是否加上备注
        line.setHasLabelsOnlyForSelected(false);
        line.setHasLines(true);//是否用直线显示。如果为false 则没有曲线只有点显示
        line.setHasPoints(true);//是否显示圆点 如果为false 则没有原点只有点显示（每个数据点都是个大的圆点）
        return line;
    }

    /**
     * Creates one X-axis value per sample index, labelled from the sample's system time string.
     */
    private void getAxisXLables() {
        for (int i = 0; i < recordItems.size(); i++) {
            AxisValue axisValue = new AxisValue(i);
            // Strings longer than eight characters are cut to their first nine, so "12:34:56.789"
            // becomes "12:34:56." and a nine-character string is kept whole.
            axisValue.setLabel(recordItems.get(i).getSystime().length() > 8 ? recordItems.get(i).getSystime().substring(0, 9) : recordItems.get(i).getSystime());
            mAxisXValues.add(axisValue);
        }
    }

    /**
     * Clears all five slots first so a reselection never mixes old and new points, then walks
     * every sample once and appends one point per selected parameter.
     */
    private void getAxisPoints() {
        mPointValues1.clear();
        mPointValues2.clear();
        mPointValues3.clear();
        mPointValues4.clear();
        mPointValues5.clear();
        for (int i = 0; i < recordItems.size(); i++) {
            if (type == 0) {
                //姿态
                if (parameterList.get(0).isSelect()) {
                    // Pitch, Roll and Yaw come from comma fields 0, 1 and 2 of the posture string;
                    // unlike the type-2 path there is no fallback here, so a non-numeric field
                    // throws NumberFormatException out of this method.
                    mPointValues1.add(new PointValue(i, Float.parseFloat(recordItems.get(i).getPosture_PRY().split(",")[0])));
                }
                if (parameterList.get(1).isSelect()) {
                    mPointValues2.add(new PointValue(i, Float.parseFloat(recordItems.get(i).getPosture_PRY().split(",")[1])));
                }
                if (parameterList.get(2).isSelect()) {
                    mPointValues3.add(new PointValue(i, Float.parseFloat(recordItems.get(i).getPosture_PRY().split(",")[2])));
                }
            } else if (type == 1) {
                //电机输出
                if (parameterList.get(0).isSelect()) {
                    // Motor outputs are read the same way from comma fields 0 to 3 of
                    // getMotorValue.
                    mPointValues1.add(new PointValue(i, Float.parseFloat(recordItems.get(i).getMotorValue().split(",")[0])));
                }
                if (parameterList.get(1).isSelect()) {
                    mPointValues2.add(new PointValue(i, Float.parseFloat(recordItems.get(i).getMotorValue().split(",")[1])));
                }
                if (parameterList.get(2).isSelect()) {
                    mPointValues3.add(new PointValue(i, Float.parseFloat(recordItems.get(i).getMotorValue().split(",")[2])));
                }
                if (parameterList.get(3).isSelect()) {
                    mPointValues4.add(new PointValue(i, Float.parseFloat(recordItems.get(i).getMotorValue().split(",")[3])));
                }
            } else if (type == 2) {
                // index counts selected parameters in list order and is reset for each sample, so
                // the nth selected parameter always lands in slot n.
                int index = 0;
                //机相数据
                for (int j = 0; j < parameterList.size(); j++) {
                    if (parameterList.get(j).isSelect()) {
                        index++;
                        if (index == 1) {
                            mPointValues1.add(getFlightRecordPointValue(i, j));
                        } else if (index == 2) {
                            mPointValues2.add(getFlightRecordPointValue(i, j));
                        } else if (index == 3) {
                            mPointValues3.add(getFlightRecordPointValue(i, j));
                        } else if (index == 4) {
                            mPointValues4.add(getFlightRecordPointValue(i, j));
                        } else if (index == 5) {
                            mPointValues5.add(getFlightRecordPointValue(i, j));
                        }

                    }
                }
            }
        }
    }

    /**
     * Returns the point for sample i and type-2 parameter position j; every case catches its own
     * exceptions and falls back to y = 0, so a missing field, a short comma list or a non-numeric
     * value gives a zero point instead of failing the chart.
     */
    private PointValue getFlightRecordPointValue(int i, int j) {
        switch (j) {
            case 0:
                try {
                    // Values pass through format2dian before parsing so plotted values and their
                    // point labels are rounded to two decimals.
                    return new PointValue(i, Float.parseFloat(format2dian(recordItems.get(i).getHil_sen().split(",")[2])));//目标速度
                } catch (Exception e) {
                    return new PointValue(i, 0);
                }
            case 1:
                try {
                    return new PointValue(i, Float.parseFloat(format2dian(recordItems.get(i).getHil_sen().split(",")[1])));//目标距离
                } catch (Exception e) {
                    return new PointValue(i, 0);
                }
            case 2:
                try {
                    return new PointValue(i, Float.parseFloat(format2dian(recordItems.get(i).getHil_sen().split(",")[3])));//目标高度
                } catch (Exception e) {
                    return new PointValue(i, 0);
                }
            case 3:
                try {
                    // The raw value is divided by 100 before rounding, for example "12345" becomes
                    // 123.45.
                    return new PointValue(i, Float.parseFloat(format2dian(String.valueOf(((0 + Float.parseFloat(recordItems.get(i).getQyjAlt())) / 100f)))));  //机相气压计高度
                } catch (Exception e) {
                    return new PointValue(i, 0);
                }
            case 4:
                try {
                    // The stored value is scaled by 0.9 before rounding, so 50 plots as 45.0.
                    return new PointValue(i, Float.parseFloat(format2dian(String.valueOf(0.9f * recordItems.get(i).getPlanetemprate()))));//飞机温度
                } catch (Exception e) {
                    return new PointValue(i, 0);
                }
            case 5:
                try {
                    // The field position depends on how many comma fields the voltage string has:
                    // with five fields, positions 5 to 8 read fields 1 to 4; with four fields they
                    // read fields 0 to 3; any other count plots 0.
                    if (recordItems.get(i).getPVoltage().split(",").length == 5) {
                        return new PointValue(i, Float.parseFloat(format2dian(recordItems.get(i).getPVoltage().split(",")[1])));
                    } else if (recordItems.get(i).getPVoltage().split(",").length == 4) {
                        return new PointValue(i, Float.parseFloat(format2dian(recordItems.get(i).getPVoltage().split(",")[0])));
                    } else {
                        return new PointValue(i, 0);
                    }
                } catch (Exception e) {
                    return new PointValue(i, 0);
                }
            case 6:
                try {
                    if (recordItems.get(i).getPVoltage().split(",").length == 5) {
                        return new PointValue(i, Float.parseFloat(format2dian(recordItems.get(i).getPVoltage().split(",")[2])));
                    } else if (recordItems.get(i).getPVoltage().split(",").length == 4) {
                        return new PointValue(i, Float.parseFloat(format2dian(recordItems.get(i).getPVoltage().split(",")[1])));
                    } else {
                        return new PointValue(i, 0);
                    }
                } catch (Exception e) {
                    return new PointValue(i, 0);
                }
            case 7:
                try {
                    if (recordItems.get(i).getPVoltage().split(",").length == 5) {
                        return new PointValue(i, Float.parseFloat(format2dian(recordItems.get(i).getPVoltage().split(",")[3])));
                    } else if (recordItems.get(i).getPVoltage().split(",").length == 4) {
                        return new PointValue(i, Float.parseFloat(format2dian(recordItems.get(i).getPVoltage().split(",")[2])));
                    } else {
                        return new PointValue(i, 0);
                    }
                } catch (Exception e) {
                    return new PointValue(i, 0);
                }
            case 8:
                try {
                    if (recordItems.get(i).getPVoltage().split(",").length == 5) {
                        return new PointValue(i, Float.parseFloat(format2dian(recordItems.get(i).getPVoltage().split(",")[4])));
                    } else if (recordItems.get(i).getPVoltage().split(",").length == 4) {
                        return new PointValue(i, Float.parseFloat(format2dian(recordItems.get(i).getPVoltage().split(",")[3])));
                    } else {
                        return new PointValue(i, 0);
                    }
                } catch (Exception e) {
                    return new PointValue(i, 0);
                }
            case 9:
                try {
                    // Position 9 reads field 0 whether the string has four or five fields.
                    if (recordItems.get(i).getPVoltage().split(",").length == 5) {
                        return new PointValue(i, Float.parseFloat(format2dian(recordItems.get(i).getPVoltage().split(",")[0])));
                    } else if (recordItems.get(i).getPVoltage().split(",").length == 4) {
                        return new PointValue(i, Float.parseFloat(format2dian(recordItems.get(i).getPVoltage().split(",")[0])));
                    } else {
                        return new PointValue(i, 0);
                    }
                } catch (Exception e) {
                    return new PointValue(i, 0);
                }
            // Reads comma field 3 of the magnetometer message.
            case 10://磁场Load
                try {
                    return new PointValue(i, Float.parseFloat(format2dian(recordItems.get(i).getMagMsg().split(",")[3])));
                } catch (Exception e) {
                    return new PointValue(i, 0);
                }
            case 11:
                try {
                    return new PointValue(i, Float.parseFloat(format2dian(recordItems.get(i).getAgcValue0())));
                } catch (Exception e) {
                    return new PointValue(i, 0);
                }
            case 12:
                try {
                    return new PointValue(i, Float.parseFloat(format2dian(recordItems.get(i).getAgcValue1())));
                } catch (Exception e) {
                    return new PointValue(i, 0);
                }
            case 13:
                try {
                    return new PointValue(i, Float.parseFloat(format2dian(recordItems.get(i).getSkyAgc0())));
                } catch (Exception e) {
                    return new PointValue(i, 0);
                }
            case 14:
                try {
                    return new PointValue(i, Float.parseFloat(format2dian(recordItems.get(i).getSkyAgc1())));
                } catch (Exception e) {
                    return new PointValue(i, 0);
                }
            case 15://加速度Z轴
                try {
                    return new PointValue(i, Float.parseFloat(format2dian(recordItems.get(i).getAccZ())));
                } catch (Exception e) {
                    return new PointValue(i, 0);
                }
            case 16:
                try {
                    return new PointValue(i, Float.parseFloat(format2dian(recordItems.get(i).getDisTOF())));
                } catch (Exception e) {
                    return new PointValue(i, 0);
                }
            case 17://电池温度
                try {
                    return new PointValue(i, Float.parseFloat(format2dian(recordItems.get(i).getTemprate())));
                } catch (Exception e) {
                    return new PointValue(i, 0);
                }
            case 18://电池剩余容量
                try {
                    return new PointValue(i, Float.parseFloat(format2dian(recordItems.get(i).getBatCapacity())));
                } catch (Exception e) {
                    return new PointValue(i, 0);
                }
            case 19://地磁航向
                try {
                    // Positions 19 to 26 read single comma fields of getHil_sen (fields 8, 6, 9,
                    // 12, 13, 5 and 7), except position 24, which reads field 2 of getHil_state.
                    return new PointValue(i, Float.parseFloat(format2dian(recordItems.get(i).getHil_sen().split(",")[8])));
                } catch (Exception e) {
                    return new PointValue(i, 0);
                }
            case 20://陀螺仪角速度
                try {
                    return new PointValue(i, Float.parseFloat(format2dian(recordItems.get(i).getHil_sen().split(",")[6])));
                } catch (Exception e) {
                    return new PointValue(i, 0);
                }
            case 21:
                try {
                    return new PointValue(i, Float.parseFloat(format2dian(recordItems.get(i).getHil_sen().split(",")[9])));
                } catch (Exception e) {
                    return new PointValue(i, 0);
                }
            case 22:
                try {
                    return new PointValue(i, Float.parseFloat(format2dian(recordItems.get(i).getHil_sen().split(",")[12])));
                } catch (Exception e) {
                    return new PointValue(i, 0);
                }
            case 23:
                try {
                    return new PointValue(i, Float.parseFloat(format2dian(recordItems.get(i).getHil_sen().split(",")[13])));
                } catch (Exception e) {
                    return new PointValue(i, 0);
                }
            case 24:
                try {
                    return new PointValue(i, Float.parseFloat(format2dian(recordItems.get(i).getHil_state().split(",")[2])));
                } catch (Exception e) {
                    return new PointValue(i, 0);
                }
            case 25:
                try {
                    return new PointValue(i, Float.parseFloat(format2dian(recordItems.get(i).getHil_sen().split(",")[5])));
                } catch (Exception e) {
                    return new PointValue(i, 0);
                }
            case 26:
                try {
                    return new PointValue(i, Float.parseFloat(format2dian(recordItems.get(i).getHil_sen().split(",")[7])));
                } catch (Exception e) {
                    return new PointValue(i, 0);
                }
            // Reached only for positions beyond 26, which the current list never produces.
            default:
                return new PointValue(i, 0);
        }
    }


    /**
     * Rounds a decimal string to two places with HALF_UP, so "3.14159" gives "3.14" and "2.345"
     * gives "2.35"; input BigDecimal cannot parse, including null, comes back unchanged, and the
     * caller's Float.parseFloat then decides (null or text throws, which the callers turn into 0).
     */
    private String format2dian(String tmp) {
        try {
            BigDecimal bd = new BigDecimal(tmp);//接受的数必须是String
            BigDecimal bm = bd.setScale(2, RoundingMode.HALF_UP);//保留两位小数
            return bm.toString();
        } catch (Exception e) {
            return tmp;
        }
    }

    /**
     * Toggles the parameter popup: a click while it is showing only dismisses it, otherwise it is
     * sized and opened below the spinner.
     */
    private class myOnClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            if (mSpinerPopWindow.isShowing()) {
                mSpinerPopWindow.dismiss();
            } else {
                int pop_width = mVBind.graphSpinners.getWidth();
                mSpinerPopWindow.setWidth(pop_width);
                // The popup is as wide as the spinner and six spinner-heights tall, so about six
                // rows of a similar height fit before scrolling.
                mSpinerPopWindow.setHeight(mVBind.graphSpinners.getHeight() * 6);
                mSpinerPopWindow.setFocusable(false);// 有默认消失的功能，所以判断是否拦截点击事件
                mSpinerPopWindow.setClippingEnabled(false);//直接覆盖
                mSpinerPopWindow.showAsDropDown(mVBind.graphSpinners);
            }
        }
    }

    /**
     * Called by the popup with the updated selection; it replaces the list and redraws, leaving
     * the X-axis labels and viewport setup to initLineChart.
     */
    private class mySpinerClickListener implements SpinerPopWindowForChart.MySpinerClickListener {
        @Override
        public void onMySpinerClickListener(List<LineChartSpinerData> parameterList) {
            // The returned list must keep the same order and size as the original, because
            // getAxisPoints indexes it by fixed positions for types 0 and 1 and by case numbers
            // for type 2.
            RecordLineChartDialog.this.parameterList = parameterList;
            getAxisPoints();
            initLineChart();
        }
    }

}
