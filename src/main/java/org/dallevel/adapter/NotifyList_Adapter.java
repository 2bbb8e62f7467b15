package org.dallevel.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import java.util.ArrayList;

import org.dallevel.Activity.accountlist.Account_list_Activity;
import org.dallevel.Model.Account_Detail;
import org.dallevel.R;

/**
 * Lists bank account details with a delete icon and a single-choice radio button per row. Both
 * actions are handed to accountListActivity.
 */
public class NotifyList_Adapter extends RecyclerView.Adapter<NotifyList_Adapter.ViewHolder> {

    private int lastSelectedPosition = RecyclerView.NO_POSITION;
    ArrayList<Account_Detail> mListObjects;
    public Context mContext;
    private Account_list_Activity accountListActivity;


    // Provide a suitable constructor (depends on the kind of dataset)
    public NotifyList_Adapter(Context context, ArrayList<Account_Detail> mList, Account_list_Activity accountListActivity) {
        this.mListObjects = mList;
        this.mContext = context;
        this.accountListActivity = accountListActivity;
    }


    // Create new views (invoked by the layout manager)
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // create a new view
        View itemLayoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_accountlist, null, false);

        // Needed because inflating with a null root drops row_accountlist's layout params.
        itemLayoutView.setLayoutParams(new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));


        return new ViewHolder(itemLayoutView);
    }


    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int position) {
        viewHolder.mbankname.setText(mListObjects.get(position).getBankname());
        viewHolder.mactholdername.setText(mListObjects.get(position).getAccountname());
        viewHolder.maccountnumber.setText(mListObjects.get(position).getAccountnumber());
        viewHolder.mifsccode.setText(mListObjects.get(position).getIfsccode());
        viewHolder.mbranchname.setText(mListObjects.get(position).getBranchname());
        viewHolder.deletebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The dialog is built on accountListActivity rather than mContext, so it takes the
                // activity's window and theme.
                final AlertDialog.Builder b = new AlertDialog.Builder(accountListActivity)
                        .setTitle("Are You Sure!!!")
                        .setMessage("Do you want to delet account detail")
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {

                                String actid = mListObjects.get(position).getAccountid();
                                // The row is not removed here. Only removeItem drops it from the
                                // list.
                                accountListActivity.deleteaccount(actid, position);
                            }
                        })
                        .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                dialog.dismiss();
                            }
                        });
                b.show();

            }
        });


        // A lastSelectedPosition of NO_POSITION means no radio is checked. Only the matching row is
        // set checked, so recycled holders never keep a stale check.
        viewHolder.radioButton.setChecked(lastSelectedPosition == position);

    }

    public void removeItem(int position) {
        mListObjects.remove(position);
        // The checked row moves up with the rows after the removed one, or is gone with it.
        if (lastSelectedPosition == position) {
            lastSelectedPosition = RecyclerView.NO_POSITION;
        } else if (lastSelectedPosition > position) {
            lastSelectedPosition--;
        }
        notifyItemRemoved(position);
        // Rebinds later rows so their listeners capture their shifted positions. Without this,
        // deleting a later row would pass its old index.
        notifyItemRangeChanged(position, mListObjects.size());
        Log.e("sposition size", "position sze" + position);
        Log.e("size", "size" + mListObjects.size());
    }


    @Override
    public int getItemCount() {
        return mListObjects.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView mbankname, mactholdername, maccountnumber, mifsccode, mbranchname;
        public ImageView deletebtn;
        public RadioButton radioButton;
        public LinearLayout linearradiobtnshape;

        public ViewHolder(View itemLayoutView) {
            super(itemLayoutView);

            mbankname = itemLayoutView.findViewById(R.id.tv_bankname);
            mactholdername = itemLayoutView.findViewById(R.id.tv_actholder_name);
            maccountnumber = itemLayoutView.findViewById(R.id.tv_act_number);
            mbranchname = itemLayoutView.findViewById(R.id.tv_branchname);
            mifsccode = itemLayoutView.findViewById(R.id.tv_ifsc);
            deletebtn = itemLayoutView.findViewById(R.id.icon_delete);
            radioButton = itemLayoutView.findViewById(R.id.rediobtn);
            linearradiobtnshape = itemLayoutView.findViewById(R.id.llll);
            radioButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition gives the current index rather than the bind-time one, so
                    // the selection stays right after removals. It has none while a change is pending.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    lastSelectedPosition = getAdapterPosition();
                    String accountid = mListObjects.get(lastSelectedPosition).getAccountid();
                    accountListActivity.defaultaccount(accountid, lastSelectedPosition);
                    // Rebinds every row so the previous radio is cleared and just one stays
                    // checked.
                    notifyDataSetChanged();
                    Log.e("clicked", "clickedpos" + lastSelectedPosition);

                }
            });

        }


    }

}
