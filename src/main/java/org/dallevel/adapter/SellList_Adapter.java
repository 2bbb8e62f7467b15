/*
 * Backs a RecyclerView list of sales: each SellList item becomes one row showing gold weight in
 * grams, amount, sale date and referral code. The list is read by index in onBindViewHolder and by
 * size in getItemCount, with no copying.
 */
package org.dallevel.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

import org.dallevel.Activity.accountlist.Account_list_Activity;
import org.dallevel.Model.SellList;
import org.dallevel.R;

public class SellList_Adapter extends RecyclerView.Adapter<SellList_Adapter.ViewHolder> {
    public Context mContext;
    ArrayList<SellList> mListObjects;
    private int lastSelectedPosition = RecyclerView.NO_POSITION;
    private Account_list_Activity accountListActivity;

    public SellList_Adapter(Context context, ArrayList<SellList> list) {
        // The caller's list is kept by reference, so it must not be null, and later changes to it
        // reach the screen only after the adapter is notified.
        mListObjects = list;
        mContext = context;
    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with a null parent drops the row layout's own size settings, so the next line
        // sets full width and content height explicitly.
        View itemLayoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_selllist, null, false);
        itemLayoutView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(itemLayoutView);

    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {

        // The weight gets a unit suffix, so a weight of 2.5 shows as "2.5 Grams".
        viewHolder.mgoldweigth.setText(mListObjects.get(position).getGold_weight() + " Grams");
        viewHolder.mamount.setText(mListObjects.get(position).getAmount());
        viewHolder.msaledate.setText(mListObjects.get(position).getSell_date());
        viewHolder.mrefferalcode.setText(mListObjects.get(position).getRefferal_code());


    }

    @Override
    public int getItemCount() {
        return mListObjects.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView mgoldweigth, msaledate, mrefferalcode, mamount, msaledgoldingms;

        /**
         * Each holder looks up its row's text views once, so binding only sets text.
         */
        public ViewHolder(View itemLayoutView) {
            super(itemLayoutView);
            mgoldweigth = itemLayoutView.findViewById(R.id.gmsingold);
            mrefferalcode = itemLayoutView.findViewById(R.id.tv_refferalcode);
            mamount = itemLayoutView.findViewById(R.id.tv_amount);
            msaledate = itemLayoutView.findViewById(R.id.tv_saledate);

        }


    }


}
