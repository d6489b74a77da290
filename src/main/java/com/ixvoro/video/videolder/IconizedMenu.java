/*
 * Builds a popup menu from the support library's MenuBuilder and MenuPopupHelper, with icons
 * forced on. The caller inflates items into getMenu, sets a listener, then calls show. Each pick
 * comes back through onMenuItemSelected, because this object is the menu's callback, and is passed
 * on to the listener.
 */
package com.ixvoro.video.videolder;

import android.content.Context;
import android.support.v7.view.SupportMenuInflater;
import android.support.v7.view.menu.MenuBuilder;
import android.support.v7.view.menu.MenuPopupHelper;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

/**
 * A popup menu anchored at a view, like PopupMenu, that also shows its items' icons.
 */
public class IconizedMenu implements MenuBuilder.Callback {

    private Context mContext;
    private MenuBuilder mMenu;
    private MenuPopupHelper mPopup;
    private OnMenuItemClickListener mMenuItemClickListener;

    public IconizedMenu(Context context, View anchor) {
        mContext = context;
        mMenu = new MenuBuilder(context);
        // Registering this object as the callback is what routes item picks to onMenuItemSelected.
        mMenu.setCallback(this);
        mPopup = new MenuPopupHelper(context, mMenu, anchor);
        mPopup.setForceShowIcon(true);
    }

    public Menu getMenu() {
        return mMenu;
    }

    public MenuInflater getMenuInflater() {
        // A new inflater on each call; it fills whatever Menu it is given, normally getMenu().
        return new SupportMenuInflater(mContext);
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        mMenuItemClickListener = listener;
    }

    public void show() {
        mPopup.show();
    }

    @Override
    public boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
        // With no listener set, a pick is reported as not handled (false).
        return mMenuItemClickListener != null && mMenuItemClickListener.onMenuItemClick(item);
    }

    @Override
    public void onMenuModeChange(MenuBuilder menu) {
    }

    /**
     * Told of the item the user picked; returns whether it handled it.
     */
    public interface OnMenuItemClickListener {
        boolean onMenuItemClick(MenuItem item);
    }
}
