/*
 * Holds the picture, card and left label views of one artist card and reports clicks on the card.
 * The adapter sets sizes and images on these public fields, and a click calls the item listener
 * with the holder's current position.
 */
package com.ixlelor.artgoer.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.core.intf.ItemClickListener;

public class ExhibitArtistViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public ImageView picture;
    public RelativeLayout cardView;
    public TextView leftLabel;
    private ItemClickListener listener;

    public ExhibitArtistViewHolder(View itemView, ItemClickListener listener) {
        super(itemView);
        this.listener = listener;
        picture = (ImageView) itemView.findViewById(R.id.ivPic);
        cardView = (RelativeLayout) itemView.findViewById(R.id.card_view_id);
        // Only the card is clickable; the holder itself is the handler.
        cardView.setOnClickListener(this);

        leftLabel = (TextView) itemView.findViewById(R.id.textleft);
    }

    @Override
    public void onClick(View view) {
        if (listener != null) {
            // A null listener makes clicks do nothing.
            listener.onItemClick(view, getPosition());
        }
    }
}
