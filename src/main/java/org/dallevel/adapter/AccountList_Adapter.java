/*
 * Shows a user's saved bank accounts in a RecyclerView and passes delete and default-account
 * choices back to the owning Account_list_Activity. Each row binds one Account_Detail from the
 * shared list. A delete icon asks for confirmation before calling deleteaccount with the row's
 * account id and position. The radio button records the tapped position, calls defaultaccount, and
 * rebinds every row so only that row stays checked. removeItem drops an entry and tells the
 * RecyclerView which positions shifted.
 */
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

public class AccountList_Adapter extends RecyclerView.Adapter<AccountList_Adapter.ViewHolder> {
    ArrayList<Account_Detail> mListObjects;
    private Account_list_Activity accountListActivity;
    public Context mContext;
    /**
     * Starts as NO_POSITION, so no radio button is checked until the user taps one; the checked
     * state is kept only here, not read from the account data.
     */
    private int lastSelectedPosition = RecyclerView.NO_POSITION;


    public AccountList_Adapter(Context mContext, ArrayList<Account_Detail> mListObjects, Account_list_Activity accountListActivity) {
        this.mListObjects = mListObjects;
        this.mContext = mContext;
        this.accountListActivity = accountListActivity;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with a null parent drops the root's layout params, which is why the next step
        // sets full-width, wrap-height params by hand.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_accountlist,
                null, false);

        v.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        return new ViewHolder(v);

    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        holder.mbankname.setText(mListObjects.get(position).getBankname());
        holder.mactholdername.setText(mListObjects.get(position).getAccountname());
        holder.maccountnumber.setText(mListObjects.get(position).getAccountnumber());
        holder.mifsccode.setText(mListObjects.get(position).getIfsccode());
        holder.mbranchname.setText(mListObjects.get(position).getBranchname());
        // The click listener captures the position at bind time, so it stays correct only while
        // later removals trigger a rebind of the shifted rows.
        holder.deletebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog.Builder b = new AlertDialog.Builder(accountListActivity).setTitle("Are You Sure!!!").setMessage("Do you want to delete Account Details")
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int whichButton) {

                                String actid =mListObjects.get(position).getAccountid();
                                accountListActivity.deleteaccount(actid,position);

                            }
                        }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int whichButton) {
                                dialog.dismiss();
                            }
                        });
                b.show();


            }
        });
        // Every row is rebound after a radio tap, so this comparison leaves exactly one row
        // checked, or none while lastSelectedPosition is NO_POSITION.
        holder.radioButton.setChecked(lastSelectedPosition == position);

    }

    /**
     * Removes from the same list the adapter displays, then notifies so the rows after it rebind
     * with new positions; e.g. with 5 items, removing index 1 leaves 4 and notifies a range
     * starting at 1 with a count of 4.
     */
    public void removeItem(int position) {
        mListObjects.remove(position);
        // notify the item removed by position
        // to perform recycler view delete animations
        notifyItemRemoved(position);
        notifyItemRangeChanged(position,mListObjects.size());
        Log.e("sposition size", "position sze" + position);
        Log.e("size", "size" + mListObjects.size());
    }

    @Override
    public int getItemCount() {
        return mListObjects.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout linearradiobtnshape;
        public TextView mbankname;
        public TextView mactholdername;
        public TextView maccountnumber;
        public ImageView deletebtn;
        public TextView mbranchname;
        public TextView mifsccode;
        public RadioButton radioButton;



        public ViewHolder(View itemLayoutView) {
            super(itemLayoutView);

            mbankname = itemLayoutView.findViewById(R.id.tv_bankname);
            mactholdername = itemLayoutView.findViewById(R.id.tv_actholder_name);
            maccountnumber = itemLayoutView.findViewById(R.id.tv_act_number);
            mbranchname = itemLayoutView.findViewById(R.id.tv_branchname);
            mifsccode = itemLayoutView.findViewById(R.id.tv_ifsc);
            deletebtn = itemLayoutView.findViewById(R.id.icon_delete);
            radioButton = itemLayoutView.findViewById(R.id.rediobtn);
            linearradiobtnshape =itemLayoutView.findViewById(R.id.llll);

            radioButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition gives the row's current place in the list, not the one
                    // captured when it was bound.
                    lastSelectedPosition = getAdapterPosition();

                    String accountid =mListObjects.get(lastSelectedPosition).getAccountid();

                    accountListActivity.defaultaccount(accountid,lastSelectedPosition);
                    // A full rebind is needed because the previously checked row must also be
                    // redrawn unchecked.
                    notifyDataSetChanged();
                    Log.e("clicked",  "clickedpos" + lastSelectedPosition);

                }
            });
        }
    }
}
