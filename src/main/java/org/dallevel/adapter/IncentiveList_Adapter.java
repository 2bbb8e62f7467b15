/*
 * Lists incentive referral entries, showing each one's referral code, join date and end date, and
 * lets the user share a code through the system share chooser. onCreateViewHolder inflates the
 * row. onBindViewHolder fills it and wires the share button. The share text is built at click time
 * from the row's code and s_name.
 */
package org.dallevel.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import java.util.ArrayList;

import org.dallevel.Model.IncentiveList;
import org.dallevel.R;

public class IncentiveList_Adapter extends RecyclerView.Adapter<IncentiveList_Adapter.ViewHolder> {

    private Context context;
    private ArrayList<IncentiveList> incentiveLists;
    private int lastSelectedPosition = RecyclerView.NO_POSITION;
    private ClipboardManager myClipboard;
    private ClipData myClip;
    /**
     * Inserted into the shared message ahead of the word "Scheme", giving "... to join Scheme Name
     * Scheme.".
     */
    String s_name="Scheme Name";
    public IncentiveList_Adapter(Context ctx, ArrayList<IncentiveList> mList) {
        this.context = ctx;
        this.incentiveLists = mList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The row is inflated against the parent but not attached, so it keeps the layout params
        // from its XML.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_incentivelist, parent, false);
        IncentiveList_Adapter.ViewHolder viewHolder = new IncentiveList_Adapter.ViewHolder(view);
        myClipboard = (ClipboardManager)context.getSystemService(Context.CLIPBOARD_SERVICE);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        holder.mreferralcode.setText(incentiveLists.get(position).getRefcode());
        holder.mjoindate.setText(incentiveLists.get(position).getJoindate());
        holder.mexpirydate.setText(incentiveLists.get(position).getEnddate());

        holder.msharecode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // For code AB12 the text begins "Use Code: AB12 to join Scheme Name Scheme.". The
                // expiry wording is fixed and does not read getEnddate.
                String sharecode = "Use Code: "+incentiveLists.get(position).getRefcode() +" to join "+s_name+" Scheme.Refer your friends and earn referal." +
                        "This Referal code expires in 20 months. ";
                Intent sendIntent = new Intent();
                // ACTION_SEND with text/plain and EXTRA_TEXT is the standard way to share text.
                // createChooser asks which app to use every time instead of going to a default.
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                // FLAG_ACTIVITY_NEW_DOCUMENT lets the receiving activity open as its own entry in
                // the recent apps list.
                sendIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                sendIntent.putExtra(Intent.EXTRA_TEXT, sharecode);
                context.startActivity(Intent.createChooser(sendIntent, "choose one"));
            }
        });

    }


    @Override
    public int getItemCount() {
        return incentiveLists.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView mreferralcode, mjoindate, mexpirydate;
        Button msharecode;

        public ViewHolder(View view) {

            super(view);

            // Views are looked up once per holder and reused across rebinds.
            mreferralcode = view.findViewById(R.id.tv_referralcode);
            mjoindate = view.findViewById(R.id.tv_joindate);
            mexpirydate = view.findViewById(R.id.tv_expirydate);
            msharecode = view.findViewById(R.id.btn_share_referal);

            mreferralcode.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });

        }


    }
}
