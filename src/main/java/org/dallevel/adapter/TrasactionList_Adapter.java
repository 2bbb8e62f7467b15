/*
 * Backs a RecyclerView list of transactions: each MyTrascation item becomes a row with its id,
 * date, a debit or credit amount label, and its payment status. Tapping a row opens
 * TrasactionViewDetail_Activity, passing that transaction's fields as intent extras. The list is
 * read by index at bind time and by size for the row count.
 */
package org.dallevel.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import org.dallevel.Activity.MyTrasacations.TrasactionViewDetail_Activity;
import org.dallevel.Model.MyTrascation;
import org.dallevel.R;

public class TrasactionList_Adapter extends RecyclerView.Adapter<TrasactionList_Adapter.ViewHolder> {
    public Context mContext;
    ArrayList<MyTrascation> mListObjects;
    private int lastSelectedPosition = RecyclerView.NO_POSITION;

    public TrasactionList_Adapter(Context context, ArrayList<MyTrascation> list) {
        // The list is kept by reference and must not be null, since getItemCount reads its size
        // directly.
        mListObjects = list;
        mContext = context;
    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Rows are inflated without a parent, so the layout size is set on the view right after.
        View itemLayoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_trasacation, null, false);
        itemLayoutView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(itemLayoutView);

    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {

        viewHolder.mtrasacationId.setText(mListObjects.get(position).getTrasacationid());
        viewHolder.mtrasacationDate.setText(mListObjects.get(position).getTrasactiondate());
        // This plain amount is always replaced below by a labelled one.
        viewHolder.mtrascationamount.setText(mListObjects.get(position).getTrasacationamt());

        // The match is exact and case-sensitive: only the status "Gold Purchase" counts as a
        // debit, and any other text counts as a credit. For amount "500", this gives " Debited
        // :500" or " credited :500". A null status throws here.
        if (mListObjects.get(position).getPaymentStaus().equals("Gold Purchase")) {
            viewHolder.mtrascationamount.setText(" Debited :" + mListObjects.get(position).getTrasacationamt());
        } else {
            viewHolder.mtrascationamount.setText(" credited :" + mListObjects.get(position).getTrasacationamt());
        }
        // The status text doubles as the row's description.
        viewHolder.mtrascationdesc.setText(mListObjects.get(position).getPaymentStaus());

        // Binding a row again replaces this listener, and the click reads the list at the position
        // captured during this bind.
        viewHolder.mrowlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The extra keys must be spelled exactly as the detail screen reads them. mContext
                // must be able to start an activity.
                Intent i = new Intent(mContext, TrasactionViewDetail_Activity.class);
                i.putExtra("trasacationid", mListObjects.get(position).getTrasacationid());
                i.putExtra("trasacationamy", mListObjects.get(position).getTrasacationamt());
                i.putExtra("paymentstatus", mListObjects.get(position).getPaymentStaus());
                i.putExtra("trasacationdate", mListObjects.get(position).getTrasactiondate());
                i.putExtra("accountnumber", mListObjects.get(position).getAccno());
                i.putExtra("bankname", mListObjects.get(position).getBankname());
                i.putExtra("branchname", mListObjects.get(position).getBranch());
                mContext.startActivity(i);

            }
        });


    }

    @Override
    public int getItemCount() {
        return mListObjects.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView mtrasacationId, mtrasacationDate, mtrascationamount, mtrascationdesc;
        public ImageView images;
        /**
         * The whole row layout is the click target, not a single text view.
         */
        LinearLayout mrowlayout;

        public ViewHolder(View itemLayoutView) {
            super(itemLayoutView);
            images = itemLayoutView.findViewById(R.id.img_icon);
            mtrasacationId = itemLayoutView.findViewById(R.id.tv_trasacationid);
            mtrasacationDate = itemLayoutView.findViewById(R.id.tv_trasacationdate);
            mtrascationamount = itemLayoutView.findViewById(R.id.tv_amount);
            mtrascationdesc = itemLayoutView.findViewById(R.id.tv_descripation);
            mrowlayout = itemLayoutView.findViewById(R.id.ll_rowlayout);

        }


    }


}
