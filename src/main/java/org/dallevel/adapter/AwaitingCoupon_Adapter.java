/*
 * Shows awaiting cashback coupons in a RecyclerView, one row per AwaitiingCoupon, with the coupon
 * amount, referral code, awaited date and person name. The layout manager calls onCreateViewHolder
 * to inflate rows and onBindViewHolder to fill them by position from mListObjects. Tapping a row
 * starts CongratulationCoupon_Activity with that coupon's amount and person name as extras.
 */
package org.dallevel.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import org.dallevel.Activity.Mycoupons.CongratulationCoupon_Activity;
import org.dallevel.Activity.accountlist.Account_list_Activity;
import org.dallevel.Model.AwaitiingCoupon;
import org.dallevel.R;

public class AwaitingCoupon_Adapter extends RecyclerView.Adapter<AwaitingCoupon_Adapter.ViewHolder> {
    private int lastSelectedPosition = RecyclerView.NO_POSITION;
    ArrayList<AwaitiingCoupon> mListObjects;
    public Context mContext;
    private Account_list_Activity accountListActivity;


    // Provide a suitable constructor (depends on the kind of dataset)
    public AwaitingCoupon_Adapter(Context context, ArrayList<AwaitiingCoupon> mList) {
        // The caller's list is kept as is, so later changes to it show only after a notify call on
        // this adapter. It must not be null, because getItemCount calls size() on it.
        this.mListObjects = mList;
        this.mContext = context;
    }


    // Create new views (invoked by the layout manager)
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // create a new view
        View itemLayoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_awaiting, null, false);

        // Inflating with a null parent drops the root layout params from the XML, so full width
        // and content height are set here instead.
        itemLayoutView.setLayoutParams(new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));


        return new ViewHolder(itemLayoutView);
    }


    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // Each label is a fixed prefix joined to the model value, so a null value shows as the
        // text "null".
        holder.mawaitingamount.setText("Cashback coupon amount " + mListObjects.get(position).getCouponamt());
        holder.mrefferalcode.setText("My Code  "+mListObjects.get(position).getRefferalcode());
        holder.mawaitingdate.setText("Awaited on:" + mListObjects.get(position).getAwatingdate());
        holder.mMyRefferals.setText("My Refferals :" + mListObjects.get(position).getPersonname());

        // The listener reads the row at the position captured at this bind. Rebinding a recycled
        // holder replaces the listener.
        holder.mllawiting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(mContext, CongratulationCoupon_Activity.class);
                // "fromwaiting" tags which list opened the target activity; EncashedCoupon_Adapter
                // sends "fromencash" with different person keys.
                i.putExtra("data", "fromwaiting");
                i.putExtra("couponamount", mListObjects.get(position).getCouponamt());
                i.putExtra("personname", mListObjects.get(position).getPersonname());
                mContext.startActivity(i);

            }
        });

    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        return mListObjects.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout mllawiting;
        public TextView mawaitingamount, msaledate, mrefferalcode, mjoins, mawaitingdate, mMyRefferals;

        public ViewHolder(View itemLayoutView) {
            super(itemLayoutView);

            // Views are looked up once per holder and reused each time it is rebound.
            mawaitingamount = itemLayoutView.findViewById(R.id.tv_awaitingamt);
            mrefferalcode = itemLayoutView.findViewById(R.id.tv_referalcode);
            mjoins = itemLayoutView.findViewById(R.id.tv_nojoins);
            mllawiting = itemLayoutView.findViewById(R.id.llawaiting);
            mawaitingdate = itemLayoutView.findViewById(R.id.tv_awaitngdate);
            mMyRefferals = itemLayoutView.findViewById(R.id.tv_MyRefferals);


        }


    }

}
