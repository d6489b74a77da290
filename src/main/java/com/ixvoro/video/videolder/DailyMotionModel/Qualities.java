/*
 * Gson data holder for a qualities object whose keys are auto plus numeric labels, each holding a
 * JSON array parsed into an ArrayList of that key's own element class.
 */
package com.ixvoro.video.videolder.DailyMotionModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Qualities {

    /**
     * The explicit null initializers mean an absent key yields a null list, not an empty one, so
     * callers must test for null before iterating.
     */
    @SerializedName("auto")
    @Expose
    private ArrayList<Auto> auto = null;
    /**
     * Numeric keys cannot be Java identifiers, so fields and element classes take an underscore
     * prefix, and accessors such as get144 drop it.
     */
    @SerializedName("144")
    @Expose
    private ArrayList<_144> _144 = null;
    @SerializedName("240")
    @Expose
    private ArrayList<_240> _240 = null;
    @SerializedName("380")
    @Expose
    private ArrayList<_380> _380 = null;
    @SerializedName("480")
    @Expose
    private ArrayList<_480> _480 = null;
    @SerializedName("720")
    @Expose
    private ArrayList<_720> _720 = null;
    @SerializedName("1080")
    @Expose
    private ArrayList<_1080> _1080 = null;

    public ArrayList<Auto> getAuto() {
        return auto;
    }

    public void setAuto(ArrayList<Auto> auto) {
        this.auto = auto;
    }

    public ArrayList<_144> get144() {
        return _144;
    }

    public void set144(ArrayList<_144> _144) {
        this._144 = _144;
    }

    public ArrayList<_240> get240() {
        return _240;
    }

    public void set240(ArrayList<_240> _240) {
        this._240 = _240;
    }

    public ArrayList<_380> get380() {
        return _380;
    }

    public void set380(ArrayList<_380> _380) {
        this._380 = _380;
    }

    public ArrayList<_480> get480() {
        return _480;
    }

    public void set480(ArrayList<_480> _480) {
        this._480 = _480;
    }

    public ArrayList<_720> get720() {
        return _720;
    }

    public void set720(ArrayList<_720> _720) {
        this._720 = _720;
    }

    public ArrayList<_1080> get1080() {
        return _1080;
    }

    public void set1080(ArrayList<_1080> _1080) {
        this._1080 = _1080;
    }

}
