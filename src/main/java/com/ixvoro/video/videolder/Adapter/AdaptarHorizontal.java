package com.ixvoro.video.videolder.Adapter;

import android.content.Context;

import com.ixvoro.video.videolder.MOdels.APK_Model;

import java.util.ArrayList;

/**
 * PlayStore's top row: the same icon cells as AdaptarAllApk, which PlayStore lays out in a
 * horizontal list.
 */
public class AdaptarHorizontal extends AdaptarAllApk {

    public AdaptarHorizontal(Context context, ArrayList<APK_Model> modelList) {
        super(context, modelList);
    }
}
