/*
 * Models one no-fly area with an id, place fields, lat and lon keys, and runway data in two
 * shapes. runwayToString joins the runway strings with '|' for storage. runwayStringToAirPlane
 * parses that text back into Airplane segments, and AirDao puts them into area. Each runway entry
 * must therefore be in the bracketed point-pair form that the parser reads.
 */
package com.alretra.alretra3.database.model;

import java.util.ArrayList;
import java.util.List;

public class NoflyArea {
    private int id;
    private String country;
    private String city;
    private String mark;
    private List<Airplane> area;
    private List<String> runway;
    private String airport;

    /**
     * Defaults are empty strings rather than null, so a new object can be written before these
     * keys are set.
     */
    private String latid = "";
    private String lonid = "";

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getMark() {
        return mark;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public List<Airplane> getArea() {
        return area;
    }

    public void setArea(List<Airplane> area) {
        this.area = area;
    }

    public List<String> getRunway() {
        return runway;
    }

    public void setRunway(List<String> runway) {
        this.runway = runway;
    }

    public String getAirport() {
        return airport;
    }

    public void setAirport(String airport) {
        this.airport = airport;
    }

    public String getLatid() {
        return latid;
    }

    public void setLatid(String latid) {
        this.latid = latid;
    }

    public String getLonid() {
        return lonid;
    }

    public void setLonid(String lonid) {
        this.lonid = lonid;
    }

    @Override
    public String toString() {
        return "NoflyArea{" +
                "id=" + id +
                ";countryCode=" + country +
                ";city=" + city +
                ";mark=" + mark +
                ";runway=" + runway +
                ";}";
    }

    public String runwayToString() {
        StringBuffer stringBuffer = new StringBuffer();
        for (String runwayStr : runway) {
            stringBuffer.append(runwayStr).append("|");
        }
        // Drops the trailing '|': ["a","b"] builds "a|b|" and returns "a|b". An empty list makes
        // the end index -1, so substring throws.
        return stringBuffer.toString().substring(0, stringBuffer.length() - 1);
    }

    /**
     * Each '|'-separated piece must hold two comma-separated number pairs split by ';'. For
     * example, "[1.5,2.5;3.5,4.5]" gives one Airplane from VcPoint(1.5,2.5) to VcPoint(3.5,4.5).
     * Fewer than two pairs, or a value that is not a number, throws.
     */
    public List<Airplane> runwayStringToAirPlane(String runwayString) {
        List<Airplane> airplanes = new ArrayList<>();
        String[] airplaneString = runwayString.split("\\|");
        for (String airStr : airplaneString) {
            // Every bracket in the piece is stripped before splitting, so brackets are optional,
            // and any pair after the second is ignored.
            String[] point = airStr.replaceAll("\\[", "").replaceAll("\\]", "").split(";");
            String[] pointA = point[0].split(",");
            VcPoint point1 = new VcPoint(Double.valueOf(pointA[0]), Double.valueOf(pointA[1]));
            String[] pointB = point[1].split(",");
            VcPoint point2 = new VcPoint(Double.valueOf(pointB[0]), Double.valueOf(pointB[1]));
            airplanes.add(new Airplane(point1, point2));
        }
        return airplanes;
    }

}
