/*
 * Keeps the state of one Baidu map Marker moved along a route: the Marker, its LatLng, a heading
 * angle and the route points, each read and replaced through getters and setters.
 */
package com.ralsaza.adoor.thefirstdoor.entity;

import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

//平移动画Maker的信息
public class CarRunInfo
{
    private Marker carMarker;
    /**
     * Position and angle hold fixed defaults until a setter replaces them.
     */
    private LatLng carPosition = new LatLng(39.977552,116.320331);
    private double angle = 270;
    private List<LatLng> latlngs = new ArrayList<>();

    public void setLatlngs(List<LatLng> latlngs)
    {
        // Keeps the caller's list itself, not a copy, so later edits by the caller show through
        // getLatlngs.
        this.latlngs = latlngs;
    }

    public Marker getCarMarker()
    {
        return carMarker;
    }

    public void setCarMarker(Marker carMarker)
    {
        this.carMarker = carMarker;
    }

    public List<LatLng> getLatlngs()
    {
        return latlngs;
    }

    public LatLng getCarPosition()
    {
        return carPosition;
    }

    public void setCarPosition(LatLng carPosition)
    {
        this.carPosition = carPosition;
    }

    public double getAngle()
    {
        return angle;
    }

    public void setAngle(double angle)
    {
        this.angle = angle;
    }
}
