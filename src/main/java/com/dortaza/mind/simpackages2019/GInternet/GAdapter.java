/*
 * Adapts a list of GDataProvider entries to list rows. A new row is inflated and its TextViews are
 * cached in a ViewHolder tag only when no recycled view is passed in; each call then writes the
 * title, volume and "Rs." price of the entry at the requested position.
 */
package com.dortaza.mind.simpackages2019.GInternet;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.dortaza.mind.simpackages2019.R;

import java.util.ArrayList;

public class GAdapter extends ArrayAdapter<GDataProvider> {

    private Context context;
    private int layoutResourceId;
    private ArrayList<GDataProvider> data = new ArrayList<GDataProvider>();

    /**
     * getView casts context to Activity, so an Activity must be passed; the list is shared by
     * reference with the ArrayAdapter superclass.
     */
    public GAdapter(Context context, int layoutResourceId, ArrayList<GDataProvider> data) {
        super(context, layoutResourceId, data);
        this.layoutResourceId = layoutResourceId;
        this.context = context;
        this.data = data;
    }

    @Override
    public View getView(int position, View row, ViewGroup parent) {
        ViewHolder holder = null;

        // Recycled rows skip inflation and findViewById and take their cached holder from the tag.
        if (row == null) {
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            row = inflater.inflate(layoutResourceId, parent, false);
            holder = new ViewHolder();
            holder.Title = row.findViewById(R.id.pkg_title);
            holder.Price = row.findViewById(R.id.price);
            holder.Volume = row.findViewById(R.id.volume);
            holder.Activate = row.findViewById(R.id.activate);
            row.setTag(holder);
        } else {
            holder = (ViewHolder) row.getTag();
        }

        GDataProvider object = data.get(position);
        holder.Title.setText(object.getTitle());
        holder.Price.setText(object.getPrice());
        holder.Volume.setText(object.getVolume());
        // For example, a price of "99" is displayed as "Rs. 99/-".
        holder.Price.setText("Rs. "+object.getPrice()+"/-");

        return row;
    }

    static class ViewHolder {
        TextView Title;
        TextView Price;
        TextView Volume;
        TextView Activate;
    }
}
