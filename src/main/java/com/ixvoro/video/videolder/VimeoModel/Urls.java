/*
 * Holds a set of string URLs that Gson fills from one JSON object, each field bound to the JSON
 * key named in its @SerializedName, with plain getters and setters. No value is checked or
 * derived. A key missing from the JSON leaves its field null, and keys not listed here are
 * ignored.
 */
package com.ixvoro.video.videolder.VimeoModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Values are stored exactly as they appear in the JSON strings. None is parsed as a URL, so a
 * malformed address is kept as is and only fails where a caller uses it.
 */
public class Urls {

    @SerializedName("css")
    @Expose
    private String css;
    @SerializedName("chromeless_js")
    @Expose
    private String chromelessJs;
    @SerializedName("moog_js")
    @Expose
    private String moogJs;
    @SerializedName("zeroclip_js")
    @Expose
    private String zeroclipJs;
    @SerializedName("zeroclip_swf")
    @Expose
    private String zeroclipSwf;
    @SerializedName("fresnel")
    @Expose
    private String fresnel;
    @SerializedName("js")
    @Expose
    private String js;
    @SerializedName("proxy")
    @Expose
    private String proxy;
    @SerializedName("chromeless_css")
    @Expose
    private String chromelessCss;
    @SerializedName("flideo")
    @Expose
    private String flideo;
    @SerializedName("moog")
    @Expose
    private String moog;
    @SerializedName("three_js")
    @Expose
    private String threeJs;
    @SerializedName("mux_url")
    @Expose
    private String muxUrl;
    @SerializedName("vuid_js")
    @Expose
    private String vuidJs;

    /**
     * Getters and setters pass the reference straight through. A setter accepts null, and the
     * matching getter then returns null.
     */
    public String getZeroclipSwf() {
        return zeroclipSwf;
    }

    public void setZeroclipSwf(String zeroclipSwf) {
        this.zeroclipSwf = zeroclipSwf;
    }

    public String getFresnel() {
        return fresnel;
    }

    public void setFresnel(String fresnel) {
        this.fresnel = fresnel;
    }

    public String getJs() {
        return js;
    }

    public void setJs(String js) {
        this.js = js;
    }

    public String getProxy() {
        return proxy;
    }

    public void setProxy(String proxy) {
        this.proxy = proxy;
    }

    public String getChromelessCss() {
        return chromelessCss;
    }

    public void setChromelessCss(String chromelessCss) {
        this.chromelessCss = chromelessCss;
    }

    public String getFlideo() {
        return flideo;
    }

    public void setFlideo(String flideo) {
        this.flideo = flideo;
    }

    public String getMoog() {
        return moog;
    }

    public void setMoog(String moog) {
        this.moog = moog;
    }

    public String getThreeJs() {
        return threeJs;
    }

    public void setThreeJs(String threeJs) {
        this.threeJs = threeJs;
    }

    public String getMuxUrl() {
        return muxUrl;
    }

    public void setMuxUrl(String muxUrl) {
        this.muxUrl = muxUrl;
    }

    public String getVuidJs() {
        return vuidJs;
    }

    public void setVuidJs(String vuidJs) {
        this.vuidJs = vuidJs;
    }

    public String getChromelessJs() {
        return chromelessJs;
    }

    public void setChromelessJs(String chromelessJs) {
        this.chromelessJs = chromelessJs;
    }

    public String getMoogJs() {
        return moogJs;
    }

    public void setMoogJs(String moogJs) {
        this.moogJs = moogJs;
    }

    public String getZeroclipJs() {
        return zeroclipJs;
    }

    public void setZeroclipJs(String zeroclipJs) {
        this.zeroclipJs = zeroclipJs;
    }

    public String getCss() {
        return css;
    }

    public void setCss(String css) {
        this.css = css;
    }

}
