/*
 * Supplies one view per SchemeMaster item to an AdapterView, showing each scheme's name and an
 * image loaded with Glide. The image address is built from the shared GlobalController.Imagepath
 * prefix plus the item's image name.
 */
package org.dallevel.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import org.dallevel.Model.SchemeMaster;
import org.dallevel.R;
import org.dallevel.Utils.GlobalController;

public class ViewflipperAdapter extends BaseAdapter {
    Context context;
    LayoutInflater inflter;
    String schemeNames[];
    ArrayList<SchemeMaster> schemmaster;

    /**
     * The raw list is cast to SchemeMaster only when an element is read, so an element of any
     * other type fails in getView.
     */
    public ViewflipperAdapter(Context applicationContext, ArrayList schemmaster) {
        this.context = applicationContext;
        this.schemmaster = schemmaster;
        this.schemeNames = schemeNames;
        inflter = LayoutInflater.from(applicationContext);
    }

    @Override
    public int getCount() {
        return schemmaster.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        // A new row is inflated on every call, and the view passed in is not reused.
        view = inflter.inflate(R.layout.list_item_schmes, null);

        TextView schemeName = view.findViewById(R.id.fruitName);
        ImageView schemeImage = view.findViewById(R.id.fruitImage);
        Log.e("value", "aa" + GlobalController.Imagepath + String.valueOf(schemmaster.get(i)));
        schemeName.setText(schemmaster.get(i).getSchemename());

        // For a prefix P and image name n, Glide loads P + n, first showing a preview at half
        // size.
        Glide.with(context)
                .load(GlobalController.Imagepath + schemmaster.get(i).getImage())
                .thumbnail(0.5f)
                .into(schemeImage);

        return view;
    }
}
