/*
 * Binds a list of CallDataProvider items to list rows: getView inflates the row layout only when
 * no recycled view is given, caches its TextViews in a ViewHolder stored as the row's tag, then
 * fills in the title, the volume and a formatted price for the item at that position.
 */
package com.dortaza.mind.simpackages2019.Call;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.dortaza.mind.simpackages2019.R;

import java.util.ArrayList;

public class CallAdapter extends ArrayAdapter<CallDataProvider> {

    private Context context;
    private int layoutResourceId;
    private ArrayList<CallDataProvider> data = new ArrayList<CallDataProvider>();

    /**
     * The context must be an Activity, because getView casts it to get a LayoutInflater; the list
     * is held by reference, and the superclass reads the same list.
     */
    public CallAdapter(Context context, int layoutResourceId, ArrayList<CallDataProvider> data) {
        super(context, layoutResourceId, data);
        this.layoutResourceId = layoutResourceId;
        this.context = context;
        this.data = data;
    }

    @Override
    public View getView(int position, View row, ViewGroup parent) {
        ViewHolder holder = null;

        // A null row means there is nothing to recycle, so views are looked up once here; a
        // recycled row gets its holder back from the tag.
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

        CallDataProvider object = data.get(position);
        holder.Title.setText(object.getTitle());
        holder.Price.setText(object.getPrice());
        holder.Volume.setText(object.getVolume());
        // A price of "120" is shown as "Rs. 120/-".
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
