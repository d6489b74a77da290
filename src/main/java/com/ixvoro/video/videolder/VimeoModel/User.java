/*
 * Carries one JSON object's user fields as Gson binds them: numbers go into long fields,
 * account_type into a String, and the two token entries into Object so their JSON shape is left
 * open. Getters and setters pass values through unchanged, so callers decide what every number
 * means.
 */
package com.ixvoro.video.videolder.VimeoModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class User {

    /**
     * The long fields must hold JSON numbers or numeric strings, since Gson rejects other values
     * such as a boolean with a JsonSyntaxException. A missing key or a JSON null leaves the field
     * at 0.
     */
    @SerializedName("liked")
    @Expose
    private long liked;
    @SerializedName("account_type")
    @Expose
    private String accountType;
    /**
     * Typed as Object so Gson accepts any JSON here: an object comes back as a Map, an array as a
     * List, a number as a Double, and null stays null. Callers must check the runtime type before
     * casting.
     */
    @SerializedName("vimeo_api_client_token")
    @Expose
    private Object vimeoApiClientToken;
    @SerializedName("progress")
    @Expose
    private long progress;
    @SerializedName("owner")
    @Expose
    private long owner;
    @SerializedName("watch_later")
    @Expose
    private long watchLater;
    @SerializedName("logged_in")
    @Expose
    private long loggedIn;
    /**
     * As a long, the id survives values beyond the int range, and a numeric string is accepted
     * too.
     */
    @SerializedName("id")
    @Expose
    private long id;
    @SerializedName("mod")
    @Expose
    private long mod;
    /**
     * Same open typing as the client token above, so a caller needs instanceof checks before
     * reading any entry out of it.
     */
    @SerializedName("vimeo_api_interaction_tokens")
    @Expose
    private Object vimeoApiInteractionTokens;

    /**
     * 
     * @return
     *     The vimeoApiInteractionTokens
     */
    public Object getVimeoApiInteractionTokens() {
        return vimeoApiInteractionTokens;
    }

    /**
     * 
     * @param vimeoApiInteractionTokens
     *     The vimeo_api_interaction_tokens
     */
    public void setVimeoApiInteractionTokens(Object vimeoApiInteractionTokens) {
        this.vimeoApiInteractionTokens = vimeoApiInteractionTokens;
    }

    /**
     * 
     * @return
     *     The liked
     */
    public long getLiked() {
        return liked;
    }

    /**
     * 
     * @param liked
     *     The liked
     */
    public void setLiked(long liked) {
        this.liked = liked;
    }

    /**
     * 
     * @return
     *     The accountType
     */
    public String getAccountType() {
        return accountType;
    }

    /**
     * 
     * @param accountType
     *     The account_type
     */
    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    /**
     * 
     * @return
     *     The vimeoApiClientToken
     */
    public Object getVimeoApiClientToken() {
        return vimeoApiClientToken;
    }

    /**
     * 
     * @param vimeoApiClientToken
     *     The vimeo_api_client_token
     */
    public void setVimeoApiClientToken(Object vimeoApiClientToken) {
        this.vimeoApiClientToken = vimeoApiClientToken;
    }

    /**
     * 
     * @return
     *     The progress
     */
    public long getProgress() {
        return progress;
    }

    /**
     * 
     * @param progress
     *     The progress
     */
    public void setProgress(long progress) {
        this.progress = progress;
    }

    /**
     * 
     * @return
     *     The owner
     */
    public long getOwner() {
        return owner;
    }

    /**
     * 
     * @param owner
     *     The owner
     */
    public void setOwner(long owner) {
        this.owner = owner;
    }

    /**
     * 
     * @return
     *     The watchLater
     */
    public long getWatchLater() {
        return watchLater;
    }

    /**
     * 
     * @param watchLater
     *     The watch_later
     */
    public void setWatchLater(long watchLater) {
        this.watchLater = watchLater;
    }

    /**
     * 
     * @return
     *     The loggedIn
     */
    public long getLoggedIn() {
        return loggedIn;
    }

    /**
     * 
     * @param loggedIn
     *     The logged_in
     */
    public void setLoggedIn(long loggedIn) {
        this.loggedIn = loggedIn;
    }

    /**
     * 
     * @return
     *     The id
     */
    public long getId() {
        return id;
    }

    /**
     * 
     * @param id
     *     The id
     */
    public void setId(long id) {
        this.id = id;
    }

    /**
     * 
     * @return
     *     The mod
     */
    public long getMod() {
        return mod;
    }

    /**
     * 
     * @param mod
     *     The mod
     */
    public void setMod(long mod) {
        this.mod = mod;
    }

}
