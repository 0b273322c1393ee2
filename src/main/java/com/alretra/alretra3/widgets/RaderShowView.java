/*
 * Shows a round radar widget: a sensor helper calls viewRotate with the heading, which turns the
 * radar frame, while pitch slides a keepout layer up or down and roll tilts it. A plane marker
 * owned by a RadarSuperView, attached once through resetSuperView, is turned by yaw and placed
 * from the plane and home coordinates and the distance given to setDistance. Sizes come from
 * resetSize or, failing that, lazily from the radar frame's measured size in initWidthHeight.
 * setDistance must come before a location update, since updateLocation reads the stored distance.
 * Children are drawn through an offscreen layer in dispatchDraw.
 */
package com.alretra.alretra3.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.alretra.alretra3.databinding.RadarShowLayoutBinding;
import com.alretra.alretra3.alretraDrone.hutils.SensorEventHelper;

public class RaderShowView extends FrameLayout implements SensorEventHelper.RotateCallBack {

    /**
     * Receives each sensor update from viewRotate; while null, updates are simply not passed on.
     */
    private CompassRotateCallBack comListener;

    private RadarSuperView superView;
    private Context context;
    private int currentViewWidth = 400;
    /**
     * Default height used for unitMoveValue until resetSize supplies the real one.
     */
    private int currentViewHeight = 300;

    private SensorEventHelper mSensorHelper;
    private float pitch = 0;
    private float roll = 0;
    private float yaw = 0;
    private float localAngel = 0; //true north angle
    private float planeAngle = 0; //plane angle
    private float rotaAngle = 0;  //use to convert plane angle
    private Paint imagePaint;
    /**
     * Pixels the keepout layer moves per degree of pitch: half the view height spread over 30
     * degrees.
     */
    private double unitMoveValue;
    private int initWidth;  //实际控件的宽高
    private int initHeight;
    /**
     * Pixels per unit of distance for the plane marker, half the radar frame height over
     * planeMaxDistance, e.g. 108 / 150 = 0.72 for a 216 px frame.
     */
    private double planeunitMoveValue;
    /**
     * Set only through setDistance; a value of -1 stops updateLocation from moving the marker.
     */
    private double distance = 0;
    private int planeWidth;
    private int planeHeight;
    /**
     * Marker margins at the home position, set by setPlaneWidthAndHeight; updateLocation offsets
     * the marker from them.
     */
    private int planeinitleft;
    private int planeinittop;
    private double planeLat = 0;  // store plane gps
    private double planelng = 0;
    private double homeLat = 0;  // store home gps
    private double homelng = 0;
    /**
     * Distance drawn at the radar frame's edge; updateLocation caps distance at the same 150.
     */
    private int planeMaxDistance = 150;

    public static interface CompassRotateCallBack {   //monitor
        /**
         * Receives orientationFix first and the heading second, once per sensor update.
         */
        public void currentCompassAngle(float compassAngle, float symbolAngle);
    }

    public void setListener(CompassRotateCallBack comListener) {
        this.comListener = comListener;
    }

    /**
     * Worked for height 300: the keepout top sits at 150, unitMoveValue is 150 / 30 = 5, and the
     * three rings become 216, 144 and 72 px square. Setting initWidth and initHeight here means
     * initWidthHeight no longer reads measured sizes.
     */
    public void resetSize(int sizeheight) {
        RadarShowLayoutBinding vDBind = this.vBind;
        if (vDBind == null) return;

        LayoutParams keepoutrealParams = (LayoutParams) this.vBind.keepoutReal.getLayoutParams();
        keepoutrealParams.topMargin = sizeheight / 2;
        this.currentViewHeight = sizeheight;
        unitMoveValue = (currentViewHeight + 0.0) / 2 / 30;
        this.vBind.keepoutReal.setLayoutParams(keepoutrealParams);

        LayoutParams radarParams = (LayoutParams) this.vBind.radarFrame.getLayoutParams();
        // The int cast drops the fraction, so 0.72 × 301 = 216.72 gives 216.
        radarParams.width = radarParams.height = (int) (0.72 * sizeheight);
        initWidth = radarParams.width;
        initHeight = radarParams.height;
        planeunitMoveValue = (initHeight + 0.0) / 2.0 / planeMaxDistance;
        this.vBind.radarFrame.setLayoutParams(radarParams);

        LayoutParams radarParams2 = (LayoutParams) this.vBind.radarFrame2.getLayoutParams();
        radarParams2.width = radarParams2.height = (int) (0.48 * sizeheight);
        this.vBind.radarFrame2.setLayoutParams(radarParams2);

        LayoutParams radarParams3 = (LayoutParams) this.vBind.radarFrame3.getLayoutParams();
        radarParams3.width = radarParams3.height = (int) (0.24 * sizeheight);
        this.vBind.radarFrame3.setLayoutParams(radarParams3);

    }

    /**
     * With only a Context nothing is inflated, vBind stays null, and the size, angle and location
     * setters all return at once.
     */
    public RaderShowView(Context context) {
        super(context);
    }


    public RaderShowView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Field initializers run before this body, so the null assigned where vBind is declared
        // does not undo this binding.
        vBind = RadarShowLayoutBinding.inflate(LayoutInflater.from(context));
        vBind.getRoot().setOutlineProvider(new OvalViewOutlineProvider());
        addView(vBind.getRoot());

        // Registered here, re-registered on attach and unregistered on detach.
        mSensorHelper = new SensorEventHelper(context, this);
        mSensorHelper.registerSensorListener();

        // Computed from the default height of 300, giving 300 / 2 / 30 = 5 px per degree of
        // pitch. resetSize recomputes it for the new height.
        unitMoveValue = (currentViewHeight + 0.0) / 2 / 30;


        imagePaint = new Paint();
        // A paint with no transfer mode makes the layer in dispatchDraw composite back with normal
        // source-over blending.
        imagePaint.setXfermode(null);

    }

    public RaderShowView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        this.context = context;
    }

    /**
     * The pivot goes to the horizontal centre and 65% of the height, and the top margin is width/2
     * − height/2; a 40×60 marker gets top −10. Before layout the sizes read 0, which is why
     * resetSuperView posts this call.
     */
    public void setPlaneWidthAndHeight() {
        if (superView != null) {
            planeWidth = superView.getPlaneHead().getWidth();
            planeHeight = superView.getPlaneHead().getHeight();
            superView.getPlaneHead().setPivotX((planeWidth + 0.0f) / 2);
            superView.getPlaneHead().setPivotY((planeHeight + 0.0f) / 100 * 65);
            planeinitleft = 0;
            planeinittop = (int) ((planeWidth + 0.0f) / 2 - (planeHeight + 0.0f) / 100 * 50);

            LayoutParams p = (LayoutParams) superView.getPlaneHead().getLayoutParams();
            p.leftMargin = planeinitleft;
            p.topMargin = planeinittop;
            superView.getPlaneHead().setLayoutParams(p);
        }
    }

    @Override
    public void viewRotate(float lastAngel, float orientationFix) {

        RadarShowLayoutBinding vDBind = this.vBind;
        if (vDBind == null) return;

        initWidthHeight();
        this.localAngel = lastAngel;
        this.rotaAngle = planeAngle + lastAngel;
        vBind.radarFrameRoot.setRotation(lastAngel);

        // This may run before the marker is laid out; reading its size again lets later pivots use
        // real values.
        if (planeWidth == 0 || planeHeight == 0) {
            if (superView != null) {
                planeWidth = superView.getPlaneHead().getWidth();
                planeHeight = superView.getPlaneHead().getHeight();
            }
        }
        if (superView != null) {
            superView.getPlaneHeadFrame().setRotation(lastAngel);
            vBind.imgRadarFrame.setRotation(-lastAngel);
            superView.getPlaneHead().setRotation(rotaAngle - lastAngel);

        }
        if (comListener != null) {
            comListener.currentCompassAngle(orientationFix, lastAngel);
        }

    }

    /**
     * Only the first non-null view is kept and later calls do nothing. Posting defers the work
     * past the current layout pass so the marker has a size, and setHomeLocation(0, 0) then places
     * it from the stored distance.
     */
    public void resetSuperView(RadarSuperView superView) {
        if (this.superView == null && superView != null) {
            this.superView = superView;
            post(() -> {
                setPlaneWidthAndHeight();
                setHomeLocation(0,0);
            });
        }
    }

    /**
     * Before layout both sizes read 0 and planeunitMoveValue stays 0, so the marker keeps its home
     * margins and the check repeats on the next call.
     */
    private void initWidthHeight() {
        if (initWidth == 0 || initHeight == 0) {
            initWidth = vBind.radarFrame.getWidth();
            initHeight = vBind.radarFrame.getHeight();
            planeunitMoveValue = (initHeight + 0.0) / 2 / planeMaxDistance;
        }
    }

    /**
     * With height 300, pitch −10 puts the top at 150 − 5·10 = 100 and pitch 10 at 200. Outside ±30
     * the margin is left as it was, yet the stored pitch still changes.
     */
    public void setPitchAngle(float pitch) {   //if pitch>30,thus, it's useless
        RadarShowLayoutBinding vDBind = this.vBind;
        if (vDBind == null) return;

        if (this.pitch == pitch) return;
        this.pitch = pitch;
        initWidthHeight();

        LayoutParams p = (LayoutParams) vBind.keepoutReal.getLayoutParams();
        if (pitch <= 0 && pitch >= -30) {
            p.topMargin = (int) ((currentViewHeight + 0.0) / 2 - unitMoveValue * Math.abs(pitch));
        } else if (pitch > 0 && pitch <= 30) {
            p.topMargin = (int) ((currentViewHeight + 0.0) / 2 + unitMoveValue * Math.abs(pitch));
        }
        vBind.keepoutReal.setLayoutParams(p);
    }

    public void setRollAngle(float roll) {   //rotate the keepout layer around a pivot on its top edge

        RadarShowLayoutBinding vDBind = this.vBind;
        if (vDBind == null) return;

        // An unchanged roll returns early and skips setting the pivot and rotation again.
        if (this.roll == roll) return;

        initWidthHeight();

        this.roll = roll;
        vBind.keepoutReal.setPivotX(800);
        vBind.keepoutReal.setPivotY(0);
        vBind.keepoutReal.setRotation(roll);
    }

    /**
     * Only stores the number; the marker moves on the next setPlaneLocation or setHomeLocation.
     * Double.parseDouble throws NumberFormatException for text that is not a number.
     */
    public void setDistance(String dis) {
        distance = Double.parseDouble(dis);
    }

    /**
     * The resulting rotation rotaAngle − localAngel works out to the yaw itself, since viewRotate
     * already turns the marker's parent frame by the heading.
     */
    public void setYawAngle(float yaw) {
        RadarShowLayoutBinding vDBind = this.vBind;
        if (vDBind == null) return;

        if (this.yaw != yaw) {
            this.planeAngle = yaw;
            this.rotaAngle = localAngel + yaw;
            initWidthHeight();
            this.yaw = yaw;

            if (superView != null) {
                if (planeWidth == 0 || planeHeight == 0) {
                    planeWidth = superView.getPlaneHead().getWidth();
                    planeHeight = superView.getPlaneHead().getHeight();
                }
                superView.getPlaneHead().setPivotX((planeWidth + 0.0f) / 2);
                superView.getPlaneHead().setPivotY((planeHeight + 0.0f) / 100 * 65);
                superView.getPlaneHead().setRotation(rotaAngle - localAngel);
            }
        }
    }

    /**
     * These coordinates only set the direction from home; the stored distance sets how far from
     * centre the marker goes.
     */
    public void setPlaneLocation(double latitude, double longitude) {

        if (vBind == null) return;

        this.planeLat = latitude;
        this.planelng = longitude;

        initWidthHeight();
        updateLocation();
    }

    public void setHomeLocation(double latitude, double longitude) {

        if (vBind == null) return;

        this.homeLat = latitude;
        this.homelng = longitude;

        initWidthHeight();
        updateLocation();
    }

    /**
     * atan2 of the absolute latitude and longitude gaps gives 0 to 90 degrees, and the signs are
     * restored after. Example: equal gaps and distance 100 give 45 degrees and localX = localY =
     * 70; with 0.72 px per unit, x = 50 and y = −50, upward since screen y grows downward.
     */
    private void updateLocation() {
        if (distance == -1) return;
        // With 0.72 px per unit the capped 150 maps to 108 px, half a 216 px frame.
        if (distance >= 150) distance = 150;
        double angleTan = Math.atan2(Math.abs(planeLat - homeLat), Math.abs(planelng - homelng));
        // Converting to degrees and back leaves angleRad equal to angleTan.
        double angleRad = Math.toDegrees(angleTan) * Math.PI / 180;
        int localX = (int) Math.abs(Math.cos(angleRad) * distance);  //x distance to center,use real distance
        int localY = (int) Math.abs(Math.sin(angleRad) * distance);  //y distance to center

        // South of home is drawn below centre and west of home to its left.
        if (planeLat < homeLat) localY = -localY;
        if (planelng < homelng) localX = -localX;

        if (superView != null) {
            LayoutParams p = (LayoutParams) superView.getPlaneHead().getLayoutParams();
            int x = (int) (localX * planeunitMoveValue);
            int y = -(int) (localY * planeunitMoveValue);
            // Each clamp replaces the offset with half the frame size, not half the size minus the
            // initial margin.
            if (planeinitleft + x > initWidth / 2) {
                x = initWidth / 2;
            }
            if (planeinitleft + x < -initWidth / 2) {
                x = -initWidth / 2;
            }
            if (planeinittop + y > initHeight / 2) {
                y = initHeight / 2;
            }
            if (planeinittop + y < -initHeight / 2) {
                y = -initHeight / 2;
            }
            p.leftMargin = planeinitleft + x;
            p.topMargin = planeinittop + y;
            // The pivot is reset with the layout so rotations keep the same centre as in
            // setYawAngle.
            superView.getPlaneHead().setPivotX((planeWidth + 0.0f) / 2);
            superView.getPlaneHead().setPivotY((planeHeight + 0.0f) / 100 * 65);
            superView.getPlaneHead().setLayoutParams(p);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Listens again when a detached view is shown anew; a second register for the same sensor
        // does nothing.
        if (mSensorHelper != null) mSensorHelper.registerSensorListener();
    }

    @Override
    protected void onDetachedFromWindow() {
        // The sensor manager would otherwise keep this view and its screen, and the sensor running.
        if (mSensorHelper != null) mSensorHelper.unRegisterSensorListener();
        super.onDetachedFromWindow();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Children draw into a canvas-sized offscreen layer that restore then composites back
        // using imagePaint.
        canvas.saveLayer(new RectF(0, 0, canvas.getWidth(), canvas.getHeight()), imagePaint, Canvas.ALL_SAVE_FLAG);
        super.dispatchDraw(canvas);
        canvas.restore();
    }

    /**
     * Null until the three-argument constructor inflates the layout; the public methods that touch
     * these views check it first.
     */
    private RadarShowLayoutBinding vBind = null;
}
