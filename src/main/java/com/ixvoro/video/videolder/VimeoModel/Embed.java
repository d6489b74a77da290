/*
 * Gson model of an embed settings object, with an Email nested under "email". Most flags are read
 * as long rather than boolean, so the JSON must send whole numbers for them; a JSON true/false or
 * a fractional value there makes Gson reject the whole parse. Missing numeric keys read as 0, and
 * missing strings or objects as null.
 */
package com.ixvoro.video.videolder.VimeoModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Embed {

    @SerializedName("autopause")
    @Expose
    private long autopause;
    @SerializedName("playsinline")
    @Expose
    private long playsinline;
    @SerializedName("color")
    @Expose
    private String color;
    @SerializedName("on_site")
    @Expose
    private long onSite;
    /**
     * Nested object, parsed by the Email model; null when the key is absent.
     */
    @SerializedName("email")
    @Expose
    private Email email;
    @SerializedName("dnt")
    @Expose
    private long dnt;
    @SerializedName("player_id")
    @Expose
    private String playerId;
    @SerializedName("api")
    @Expose
    private long api;
    /**
     * The only boolean field in this class, so this key alone expects a JSON true/false rather
     * than a number.
     */
    @SerializedName("editor")
    @Expose
    private boolean editor;
    @SerializedName("context")
    @Expose
    private String context;
    /**
     * Read as long, so a fraction such as 1.5 cannot be stored here and fails the parse.
     */
    @SerializedName("time")
    @Expose
    private long time;
    @SerializedName("outro")
    @Expose
    private String outro;
    @SerializedName("log_plays")
    @Expose
    private long logPlays;
    /**
     * Kept as Object: Gson picks the type at runtime, giving a Double for a number, a String for
     * text or a map for an object.
     */
    @SerializedName("quality")
    @Expose
    private Object quality;
    @SerializedName("transparent")
    @Expose
    private long transparent;
    @SerializedName("loop")
    @Expose
    private long loop;
    @SerializedName("autoplay")
    @Expose
    private long autoplay;

    public long getAutopause() {
        return autopause;
    }

    public void setAutopause(long autopause) {
        this.autopause = autopause;
    }

    public long getPlaysinline() {
        return playsinline;
    }

    public void setPlaysinline(long playsinline) {
        this.playsinline = playsinline;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public long getOnSite() {
        return onSite;
    }

    public void setOnSite(long onSite) {
        this.onSite = onSite;
    }

    public Email getEmail() {
        return email;
    }

    public void setEmail(Email email) {
        this.email = email;
    }

    public long getDnt() {
        return dnt;
    }

    public void setDnt(long dnt) {
        this.dnt = dnt;
    }

    public String getPlayerId() {
        return playerId;
    }

    public void setPlayerId(String playerId) {
        this.playerId = playerId;
    }

    public long getApi() {
        return api;
    }

    public void setApi(long api) {
        this.api = api;
    }

    public boolean isEditor() {
        return editor;
    }

    public void setEditor(boolean editor) {
        this.editor = editor;
    }

    public String getContext() {
        return context;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getOutro() {
        return outro;
    }

    public void setOutro(String outro) {
        this.outro = outro;
    }

    public long getLogPlays() {
        return logPlays;
    }

    public void setLogPlays(long logPlays) {
        this.logPlays = logPlays;
    }

    public Object getQuality() {
        return quality;
    }

    public void setQuality(Object quality) {
        this.quality = quality;
    }

    public long getTransparent() {
        return transparent;
    }

    public void setTransparent(long transparent) {
        this.transparent = transparent;
    }

    public long getLoop() {
        return loop;
    }

    public void setLoop(long loop) {
        this.loop = loop;
    }

    public long getAutoplay() {
        return autoplay;
    }

    public void setAutoplay(long autoplay) {
        this.autoplay = autoplay;
    }

}
