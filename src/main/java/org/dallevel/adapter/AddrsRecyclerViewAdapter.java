/*
 * Lists a user's delivery addresses and sends edits, deletes, default selection and delivery
 * confirmation out to other screens. Each row binds one Addresses entry. The row whose status is
 * "1" is shown checked and gets its continue, edit and delete controls; all other rows hide them.
 * Continue opens ConfirmDeliverAddress and edit opens AddNewAddress_Activity, each with the
 * address fields as intent extras. Delete, after a confirmation dialog, and selection, by radio or
 * row tap, call back into the owning AddressList_Activity with the address uid. The gold amount
 * given to the constructor is passed on unchanged to the confirmation screen.
 */
package org.dallevel.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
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

import java.util.List;

import org.dallevel.Activity.addresslist.AddNewAddress_Activity;
import org.dallevel.Activity.addresslist.AddressList_Activity;
import org.dallevel.Activity.addresslist.ConfirmDeliverAddress;
import org.dallevel.Model.Addresses;
import org.dallevel.R;

public class AddrsRecyclerViewAdapter extends RecyclerView.Adapter<AddrsRecyclerViewAdapter.ViewHolder> {

    private List<Addresses> mList;
    private Context context;
    private AddressList_Activity addressListActivity;
    private int lastSelectedPosition = RecyclerView.NO_POSITION;
    /**
     * Set once in the constructor and only forwarded as the mgoldtodelivery extra; it may be null,
     * since it is a boxed Integer.
     */
    Integer mgoldtodelivery;

    public AddrsRecyclerViewAdapter( List<Addresses> List, Context ctx, AddressList_Activity addrlist,Integer goldtodelivery) {
        mList = List;
        context = ctx;
        addressListActivity =addrlist;
        mgoldtodelivery=goldtodelivery;
        Log.e("goldtodelivery", "adapter" + mgoldtodelivery);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adrs_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // Addresses are read by position from the same list the adapter counts, so the activity
        // must notify the adapter whenever it replaces or edits that list.
        Addresses addrs = mList.get(position);
        holder.addrsName.setText(addrs.getName());
        holder.phonenum.setText(addrs.getPhoneno());
        // String concatenation turns any null field into the text "null" inside the comma-joined
        // line.
        holder.addrsStreet.setText(addrs.getHousenum()+","+addrs.getLandmark()+","+ addrs.getArea());
        holder.addrsCiyty.setText(addrs.getCity()+","+addrs.getState()+","+addrs.getPincode());

        // The checked row comes from each address's status, not from lastSelectedPosition; status
        // must be non-null, or equals throws here.
        if (mList.get(position).getStatus().equals("1")){
            holder.selectionState.setChecked(true);
            holder.addrecont.setVisibility(View.VISIBLE);
            holder.addrsedit.setVisibility(View.VISIBLE);
            holder.addrsdelete.setVisibility(View.VISIBLE);
            holder.lay.setVisibility(View.VISIBLE);
            holder.viewl.setVisibility(View.VISIBLE);
        }else {
            holder.selectionState.setChecked(false);
            holder.addrecont.setVisibility(View.GONE);
            holder.addrsedit.setVisibility(View.GONE);
            holder.addrsdelete.setVisibility(View.GONE);
            holder.lay.setVisibility(View.GONE);
            holder.viewl.setVisibility(View.GONE);
        }
        // Like the other listeners set here, it captures the bind-time position, so it relies on a
        // rebind after the list changes.
        holder.addrecont.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                Intent i = new Intent(addressListActivity, ConfirmDeliverAddress.class);
                // The callfrom value tags where the confirmation screen was opened from, alongside
                // the chosen address's uid, fields and gold amount.
                i.putExtra("callfrom","productdatails");
                i.putExtra("defaddid", mList.get(position).getUid());

                i.putExtra("defname", mList.get(position).getName());
                i.putExtra("defphonenu", mList.get(position).getPhoneno());

                i.putExtra("defpincode", mList.get(position).getPincode());
                i.putExtra("defhousenum", mList.get(position).getHousenum());

                i.putExtra("defarea", mList.get(position).getArea());
                i.putExtra("deflandline", mList.get(position).getLandmark());
                i.putExtra("defcity", mList.get(position).getCity());

                i.putExtra("defstate", mList.get(position).getState());
                i.putExtra("mgoldtodelivery",mgoldtodelivery);
                addressListActivity.startActivity(i);

            }
        });
        holder.addrsedit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The data1 value of Edit marks this as an edit of an existing address; country,
                // state and city are sent both as names and as ids.
                Intent i = new Intent(addressListActivity, AddNewAddress_Activity.class);
                i.putExtra("data1", "Edit");
                i.putExtra("useridi", mList.get(position).getUid());

                i.putExtra("usernamei", mList.get(position).getName());
                i.putExtra("userphonei", mList.get(position).getPhoneno());

                i.putExtra("userpincodei", mList.get(position).getPincode());
                i.putExtra("userhousei", mList.get(position).getHousenum());

                i.putExtra("userareai", mList.get(position).getArea());
                i.putExtra("userlandi", mList.get(position).getLandmark());

                i.putExtra("userctry", mList.get(position).getCountry());
                i.putExtra("userctry_id", mList.get(position).getCountryid());

                i.putExtra("userstate", mList.get(position).getState());
                i.putExtra("userstate_id", mList.get(position).getStateid());

                i.putExtra("usercity_id", mList.get(position).getCityid());
                i.putExtra("usercity", mList.get(position).getCity());
                Log.e("sssssssssssss","sssssssssssss"+ mList.get(position).getCity());

                addressListActivity.startActivity(i);
            }
        });

    // Only the row with status "1" shows this control, so only the current default address can be
    // deleted from the list.
    holder.addrsdelete.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            AlertDialog.Builder b = new AlertDialog.Builder(context).setTitle("Are You Sure").setMessage("Do You Want Delete")
                    .setPositiveButton("ok", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Only the uid is handed over; removing the row and refreshing the
                            // list are left to the activity.
                            String uiid = mList.get(position).getUid();
                            addressListActivity.deleteaddress(uiid);
                        }
                    }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        // No call is needed here because an AlertDialog button closes the dialog
                        // on its own.
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });
            b.show();
        }
    });

    }


    public class ViewHolder extends RecyclerView.ViewHolder  {
        public TextView addrsName,phonenum,addrsStreet,addrsCiyty;
        public RadioButton selectionState;
        public ImageView addrsedit, addrsdelete, addrecont;
        public View viewl;
        public LinearLayout lay;

        public ViewHolder(View view) {
            super(view);

            addrsName = view.findViewById(R.id.addr_name);
            addrsCiyty = view.findViewById(R.id.addrs_city);
            phonenum = view.findViewById(R.id.phone);
            addrsStreet = view.findViewById(R.id.addr_street);
            addrsedit = view.findViewById(R.id.textViewedit);
            addrsdelete = view.findViewById(R.id.textViewdelete);
            addrecont = view.findViewById(R.id.textViewcontinue);
            viewl = view.findViewById(R.id.viewline);
            lay = view.findViewById(R.id.laytoupdate);
            selectionState = view.findViewById(R.id.select_addrs);

            selectionState.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Skips taps on a row whose position is no longer valid, such as one being
                    // removed, so mList.get is never called with NO_POSITION.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    lastSelectedPosition = getAdapterPosition();
                    String uiid = mList.get(lastSelectedPosition).getUid();
                    // Argument order is position first, then uid; the rebind that follows moves
                    // the check only once the status values in mList change, because binding reads
                    // status.
                    addressListActivity.setdefaultaddress(lastSelectedPosition, uiid);
                    notifyDataSetChanged();

                }
            });

            // A tap anywhere on the row does the same as a tap on its radio button.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    lastSelectedPosition =getAdapterPosition();
                    String uiid = mList.get(lastSelectedPosition).getUid();
                    addressListActivity.setdefaultaddress(lastSelectedPosition,uiid);
                    notifyDataSetChanged();

                }
            });

        }

    }

    @Override
    public int getItemCount() {
        return mList.size();

    }
}
