package com.ixvoro.video.videolder.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * One text row for each of the first shownCount entries of the list it is given. filter reorders
 * that same list, matching entries first, so a caller that reads its own list at the tapped
 * position gets the row shown there, and the entries that do not match stay in the list behind
 * them for the next filter.
 */
public class SearchListViewAdapter extends BaseAdapter {
    Context context;
    List<String> list;
    private int shownCount;

    public SearchListViewAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
        this.shownCount = list.size();
    }

    @Override
    public int getCount() {
        return shownCount;
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(list.get(position));
        return convertView;
    }

    /**
     * Shows the entries containing text, whatever their case, in their order; empty text shows
     * them all.
     */
    public void filter(String text) {
        String typed = text.toLowerCase(Locale.getDefault());
        List<String> matching = new ArrayList<>();
        List<String> others = new ArrayList<>();
        for (String entry : list) {
            if (entry.toLowerCase(Locale.getDefault()).contains(typed)) {
                matching.add(entry);
            } else {
                others.add(entry);
            }
        }
        list.clear();
        list.addAll(matching);
        list.addAll(others);
        shownCount = matching.size();
        notifyDataSetChanged();
    }
}
