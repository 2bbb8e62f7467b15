/*
 * Shows notifications in a RecyclerView, one row per NotifiData, with its start date and text.
 * Rows are inflated in onCreateViewHolder and filled by position from dataSet in onBindViewHolder.
 */
package org.dallevel.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

import org.dallevel.Model.NotifiData;
import org.dallevel.R;

public class NotifiAdapter extends RecyclerView.Adapter<NotifiAdapter.MyViewHolder> {

    SimpleDateFormat formatter = new SimpleDateFormat("dd-mm-yyyy");
    Context context;
    private ArrayList<NotifiData> dataSet;


    public NotifiAdapter(Context context,ArrayList<NotifiData> data) {
        // Only the list is kept. dataSet must be non-null because getItemCount calls size() on it.
        this.dataSet = data;
    }

    @Override
    public NotifiAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View itemLayoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_notifi, parent, false);

        // The row was inflated against the parent, but these params replace the XML ones with full
        // width and content height.
        itemLayoutView.setLayoutParams(new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));


        return new MyViewHolder(itemLayoutView);
    }


    // Inner class to create a ViewHolder
    public static class MyViewHolder extends RecyclerView.ViewHolder {

        TextView textViewName, textViewDetails, textViewDate;
        ImageView imageViewIcon;

        public MyViewHolder(View itemLayoutView) {
            super(itemLayoutView);

            textViewDetails = itemLayoutView.findViewById(R.id.tv_details);
            textViewDate = itemLayoutView.findViewById(R.id.tv_date);
        }

    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int listPosition) {
        // Both text views are set on every bind, so a recycled holder never keeps an earlier row's
        // text.
        holder.textViewDate.setText(dataSet.get(listPosition).getNotifystartdate());
        holder.textViewDetails.setText(dataSet.get(listPosition).getNotifytext());

    }

    @Override
    public int getItemCount() {
        return dataSet.size();
    }


}
