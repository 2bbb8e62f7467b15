/*
 * Shows encashed coupons in a RecyclerView, one row per EncashCoupon, with the encashed amount,
 * the date, the two referred persons and the user's code. Rows are inflated in onCreateViewHolder
 * and filled by position from mListObjects in onBindViewHolder. Tapping a row opens
 * CongratulationCoupon_Activity with the amount and both person names as extras.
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
import org.dallevel.Model.EncashCoupon;
import org.dallevel.R;

public class EncashedCoupon_Adapter extends RecyclerView.Adapter<EncashedCoupon_Adapter.ViewHolder> {

    private int lastSelectedPosition = RecyclerView.NO_POSITION;
    ArrayList<EncashCoupon> mListObjects;
    public Context mContext;
    private Account_list_Activity accountListActivity;


    public EncashedCoupon_Adapter(Context context, ArrayList<EncashCoupon> mList) {
        // The caller's list is kept as is. It must be non-null because getItemCount calls size()
        // on it.
        this.mListObjects = mList;
        this.mContext = context;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // create a new view
        View itemLayoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_encashed, null, false);

        // The row was inflated with a null parent, which drops its XML layout params, so full
        // width and content height are set here.
        itemLayoutView.setLayoutParams(new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        return new ViewHolder(itemLayoutView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        holder.mencashcouponamt.setText("Encashed Amount Rs. " + mListObjects.get(position).getEncashed_amount());
        holder.mencashdate.setText("Encashed on:" + mListObjects.get(position).getEncasheddate());
        // Both persons share one label joined by " & ". For example, person one A and person two B
        // show as "My Refferals A & B".
        holder.mpersonname.setText("My Refferals " + mListObjects.get(position).getPerson_one() + " & " + mListObjects.get(position).getGetPerson_two());
        holder.mmycode.setText("My Code" + mListObjects.get(position).getReferralcode());

        // The click reads the row at the position captured at bind time. Rebinding a recycled
        // holder replaces this listener.
        holder.mllencash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(mContext, CongratulationCoupon_Activity.class);
                // "fromencash" tags the source list for the target activity. The two names go
                // under separate keys rather than the single "personname" key that
                // AwaitingCoupon_Adapter sends.
                i.putExtra("data", "fromencash");
                i.putExtra("couponamount", mListObjects.get(position).getEncashed_amount());
                i.putExtra("personname_one", mListObjects.get(position).getPerson_one());
                i.putExtra("personname_two", mListObjects.get(position).getGetPerson_two());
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

        public TextView mencashcouponamt, mencashdate, mpersonname, mmycode;
        LinearLayout mllencash;

        public ViewHolder(View itemLayoutView) {
            super(itemLayoutView);

            // Views are looked up once per holder and reused on each rebind.
            mencashcouponamt = itemLayoutView.findViewById(R.id.tv_encashamt);
            mencashdate = itemLayoutView.findViewById(R.id.tv_encashdate);
            mllencash = itemLayoutView.findViewById(R.id.llencash);
            mpersonname = itemLayoutView.findViewById(R.id.encashed_personname);
            mmycode = itemLayoutView.findViewById(R.id.tv_mycode);

        }


    }
}
