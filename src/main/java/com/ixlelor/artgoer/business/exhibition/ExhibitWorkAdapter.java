/*
 * RecyclerView adapter that binds ExhibitWorkVoModel entries to ExhibitWorkHolder tiles:
 * onCreateViewHolder inflates a tile from item_exhibition_item, and onBindViewHolder fills in the
 * name, author, audio marker and picture for one position.
 */
package com.ixlelor.artgoer.business.exhibition;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixlelor.artgoer.ArtGoerApplication;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.core.intf.ItemClickListener;
import com.ixlelor.artgoer.data.ExhibitWorkVoModel;
import com.ixlelor.frame.util.StringUtils;

import java.util.ArrayList;

/**
 * The works strip of the exhibition detail screen (a horizontal staggered RecyclerView): each work
 * is a tile as high as one row of the strip and as wide as its own proportions make it. Taps reach
 * the listener through the activity's touch listener on the strip.
 */
public class ExhibitWorkAdapter extends RecyclerView.Adapter<ExhibitWorkHolder> {

    /**
     * Held as passed, not copied, so the caller's later changes to the list appear after a notify
     * call.
     */
    private final ArrayList<ExhibitWorkVoModel> works;
    private final Activity activity;
    final ItemClickListener listener;

    public ExhibitWorkAdapter(ArrayList<ExhibitWorkVoModel> works, Activity activity, ItemClickListener listener) {
        this.works = works;
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public ExhibitWorkHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_exhibition_item, parent, false);
        return new ExhibitWorkHolder(view);
    }

    @Override
    public void onBindViewHolder(ExhibitWorkHolder holder, int position) {
        ExhibitWorkVoModel work = works.get(position);
        holder.name.setText(work.workName);
        holder.author.setText(work.author);
        // The speck marker shows only for works with an audio url; it is set both ways because
        // tiles are recycled.
        holder.speck.setVisibility(StringUtils.isEmpty(work.workAudio) ? View.GONE : View.VISIBLE);
        // Loading is asynchronous and uses the app-wide display options; a recycled tile's
        // ImageView is given the new url, so the old picture is replaced.
        ImageLoader.getInstance().displayImage(work.worksPic, holder.picture, ArtGoerApplication.getImageOptions());
    }

    @Override
    public int getItemCount() {
        return works.size();
    }
}
