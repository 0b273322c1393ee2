/*
 * Serializable model of no-fly area data: an update time plus lists of polygon, circle and airport
 * areas. Each area carries validity strings, an area number and a draw flag. Several getters hand
 * back an empty list, empty string or 0 instead of null, while others return their field
 * unchanged. No serialVersionUID is declared, so Java computes one from the class shape; adding or
 * renaming fields changes it and breaks reading data written by the old form.
 */
package com.alretra.alretra3.module.forbidFlyArea.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ForbidAreaBean implements Serializable {

    /**
     * Kept as a raw string; nothing here parses it.
     */
    private String update_time;
    /**
     * The lists start empty. A setter can still store null, and the getter then returns a new
     * empty list that is not stored, so items added to it are lost.
     */
    private List<PolygonBean> polygon =new ArrayList<>();
    private List<CircleBean> circle =new ArrayList<>();
    private List<AirportBean> Airport =new ArrayList<>();
    /**
     * Plain flags set by callers, not derived from the lists; there is no matching flag for
     * airports at this level.
     */
    private boolean isCircleDraw;
    private boolean isPolygonDraw;

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public boolean isCircleDraw() {
        return isCircleDraw;
    }

    public void setCircleDraw(boolean circleDraw) {
        isCircleDraw = circleDraw;
    }

    public boolean isPolygonDraw() {
        return isPolygonDraw;
    }

    public void setPolygonDraw(boolean polygonDraw) {
        isPolygonDraw = polygonDraw;
    }

    public List<PolygonBean> getPolygon() {
        return polygon==null?new ArrayList<>():polygon;
    }

    /**
     * Stores the caller's list reference, so later changes to that list show through this bean.
     */
    public void setPolygon(List<PolygonBean> polygon) {
        this.polygon = polygon;
    }

    public List<CircleBean> getCircle() {
        return circle==null?new ArrayList<>():circle;
    }

    public void setCircle(List<CircleBean> circle) {
        this.circle = circle;
    }

    public List<AirportBean> getAirport() {
        return Airport==null?new ArrayList<>():Airport;
    }

    public void setAirport(List<AirportBean> airport) {
        Airport = airport;
    }

    /**
     * A zone given by a list of point strings; their format is not parsed here.
     */
    public static class PolygonBean implements Serializable {

        private String title;
        /**
         * These three fields default to "" and their getters map null to "", so they never return
         * null; title, points and limitHeight have no such guard.
         */
        private String valid_start="";
        private String valid_end="";
        private String area_number="";
        private boolean isDraw;
        private List<String> points;
        /**
         * Typed Object, so it holds whatever value was put in; callers must check its runtime type
         * before using it as a number.
         */
        private Object limitHeight;

        public String getArea_number() {
            return area_number==null?"":area_number;
        }

        public void setArea_number(String area_number) {
            this.area_number = area_number;
        }

        public String getValid_start() {
            return valid_start==null?"":valid_start;
        }

        public void setValid_start(String valid_start) {
            this.valid_start = valid_start;
        }

        public String getValid_end() {
            return valid_end==null?"":valid_end;
        }

        public void setValid_end(String valid_end) {
            this.valid_end = valid_end;
        }

        public boolean isDraw() {
            return isDraw;
        }

        public void setDraw(boolean draw) {
            isDraw = draw;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public Object getLimitHeight() {
            return limitHeight;
        }

        public void setLimitHeight(Object limitHeight) {
            this.limitHeight = limitHeight;
        }

        /**
         * Unlike the outer list getters, this one can return null.
         */
        public List<String> getPoints() {
            return points;
        }

        public void setPoints(List<String> points) {
            this.points = points;
        }
    }

    /**
     * A circular zone whose center and radius are kept as strings, to be parsed by the caller.
     */
    public static class CircleBean implements Serializable{

        private String title;
        private String valid_start="";
        private String valid_end="";
        private String area_number="";
        private String center;
        /**
         * A string here, while AirportBean keeps its radii as ints.
         */
        private String radius;
        private boolean isDraw;

        public String getArea_number() {
            return area_number==null?"":area_number;
        }

        public void setArea_number(String area_number) {
            this.area_number = area_number;
        }

        public String getValid_start() {
            return valid_start==null?"":valid_start;
        }

        public void setValid_start(String valid_start) {
            this.valid_start = valid_start;
        }

        public String getValid_end() {
            return valid_end==null?"":valid_end;
        }

        public void setValid_end(String valid_end) {
            this.valid_end = valid_end;
        }

        public boolean isDraw() {
            return isDraw;
        }

        public void setDraw(boolean draw) {
            isDraw = draw;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getCenter() {
            return center;
        }

        public void setCenter(String center) {
            this.center = center;
        }

        public String getRadius() {
            return radius;
        }

        public void setRadius(String radius) {
            this.radius = radius;
        }
    }

    /**
     * Airport record with name, height, runway, radii, the point strings A1 to C4 and two nested
     * polygon areas. Only the validity and area-number getters guard against null; every other
     * getter returns its field as stored.
     */
    public static class AirportBean implements Serializable{

        private String addressCode;
        private double airPortHeight;
        private String airPortName;
        /**
         * Name kept as it stands; its getter and setter use the same spelling.
         */
        private int eidtNumber;
        private String editTimes;
        /**
         * The four radius ints default to 0 when never set.
         */
        private int radius;
        private int radius_1;
        private int radius_2;
        private int radius_3;
        private String runwayNumber;
        private String valid_start="";
        private String valid_end="";
        private String area_number="";
        private String validityTime;
        private String centerCoordinate;
        /**
         * Twelve point strings, A1 to A4, B1 to B4 and C1 to C4, held unparsed.
         */
        private String A1;
        private String A2;
        private String A3;
        private String A4;
        private String B1;
        private String B2;
        private String B3;
        private String B4;
        private String C1;
        private String C2;
        private String C3;
        private String C4;
        private String Lat_lon_mark;
        private boolean isDraw;
        /**
         * Both nested areas may be null, since their getters return the field directly.
         */
        private forbidArea limit_area;
        private forbidArea forbid_area;

        public String getArea_number() {
            return area_number==null?"":area_number;
        }

        public void setArea_number(String area_number) {
            this.area_number = area_number;
        }

        public forbidArea getForbid_area() {
            return forbid_area;
        }

        public void setForbid_area(forbidArea forbid_area) {
            this.forbid_area = forbid_area;
        }

        public forbidArea getLimit_area() {
            return limit_area;
        }

        public void setLimit_area(forbidArea limit_area) {
            this.limit_area = limit_area;
        }

        public String getValid_start() {
            return valid_start==null?"":valid_start;
        }

        public void setValid_start(String valid_start) {
            this.valid_start = valid_start;
        }

        public String getValid_end() {
            return valid_end==null?"":valid_end;
        }

        public void setValid_end(String valid_end) {
            this.valid_end = valid_end;
        }

        public boolean isDraw() {
            return isDraw;
        }

        public void setDraw(boolean draw) {
            isDraw = draw;
        }

        public int getRadius_2() {
            return radius_2;
        }

        public void setRadius_2(int radius_2) {
            this.radius_2 = radius_2;
        }

        public String getEditTimes() {
            return editTimes;
        }

        public void setEditTimes(String editTimes) {
            this.editTimes = editTimes;
        }

        public String getA4() {
            return A4;
        }

        public void setA4(String a4) {
            A4 = a4;
        }

        public int getRadius() {
            return radius;
        }

        public void setRadius(int radius) {
            this.radius = radius;
        }

        public String getB1() {
            return B1;
        }

        public void setB1(String b1) {
            B1 = b1;
        }

        public String getB2() {
            return B2;
        }

        public void setB2(String b2) {
            B2 = b2;
        }

        public String getRunwayNumber() {
            return runwayNumber;
        }

        public void setRunwayNumber(String runwayNumber) {
            this.runwayNumber = runwayNumber;
        }

        public String getAddressCode() {
            return addressCode;
        }

        public void setAddressCode(String addressCode) {
            this.addressCode = addressCode;
        }

        public String getAirPortName() {
            return airPortName;
        }

        public void setAirPortName(String airPortName) {
            this.airPortName = airPortName;
        }

        public int getRadius_3() {
            return radius_3;
        }

        public void setRadius_3(int radius_3) {
            this.radius_3 = radius_3;
        }

        public int getEidtNumber() {
            return eidtNumber;
        }

        public void setEidtNumber(int eidtNumber) {
            this.eidtNumber = eidtNumber;
        }
        public String getB3() {
            return B3;
        }

        public void setB3(String b3) {
            B3 = b3;
        }

        public String getC1() {
            return C1;
        }

        public void setC1(String c1) {
            C1 = c1;
        }

        public String getB4() {
            return B4;
        }

        public void setB4(String b4) {
            B4 = b4;
        }
        /**
         * Defaults to 0.0 when never set.
         */
        public double getAirPortHeight() {
            return airPortHeight;
        }

        public void setAirPortHeight(double airPortHeight) {
            this.airPortHeight = airPortHeight;
        }
        public String getC2() {
            return C2;
        }

        public void setC2(String c2) {
            C2 = c2;
        }

        public String getCenterCoordinate() {
            return centerCoordinate;
        }

        public void setCenterCoordinate(String centerCoordinate) {
            this.centerCoordinate = centerCoordinate;
        }
        public String getC3() {
            return C3;
        }

        public void setC3(String c3) {
            C3 = c3;
        }
        public String getLat_lon_mark() {
            return Lat_lon_mark;
        }

        public void setLat_lon_mark(String lat_lon_mark) {
            Lat_lon_mark = lat_lon_mark;
        }
        public String getA1() {
            return A1;
        }

        public void setA1(String a1) {
            A1 = a1;
        }

        public int getRadius_1() {
            return radius_1;
        }

        public void setRadius_1(int radius_1) {
            this.radius_1 = radius_1;
        }

        public String getC4() {
            return C4;
        }

        public void setC4(String c4) {
            C4 = c4;
        }
        public String getA2() {
            return A2;
        }

        public void setA2(String a2) {
            A2 = a2;
        }
        public String getValidityTime() {
            return validityTime;
        }

        public void setValidityTime(String validityTime) {
            this.validityTime = validityTime;
        }
        public String getA3() {
            return A3;
        }

        public void setA3(String a3) {
            A3 = a3;
        }

        /**
         * A nested area of points plus an optional height. Its getters give an empty list for null
         * points and 0 for a null height.
         */
        public static class forbidArea implements Serializable {

            List<String> points=new ArrayList<>();
            /**
             * Null by default, which getHeight reports as 0, so an unset height and a height of 0
             * cannot be told apart through the getter.
             */
            Integer height=null;

            public List<String> getPoints() {
                return points==null?new ArrayList<>():points;
            }

            /**
             * A null passed here is not kept visible to readers: getPoints then returns a new
             * empty list on each call.
             */
            public void setPoints(List<String> points) {
                this.points = points;
            }

            public Integer getHeight() {
                return height==null?0:height;
            }

            public void setHeight(Integer height) {
                this.height = height;
            }

        }


    }
}
