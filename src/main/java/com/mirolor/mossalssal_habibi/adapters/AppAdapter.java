/*
 * Feeds a list of AppItem objects to a RecyclerView as card rows that show a title and an image.
 * onCreateViewHolder inflates row_app into an AppViewHolder, and onBindViewHolder fills it through
 * bindItem. Taps on a card reach the OnItemClickListener with the holder's adapter position.
 * setOnItemClickListener must be called before any card is tapped, because onClick calls the
 * listener without checking it.
 */
package com.mirolor.mossalssal_habibi.adapters;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.mirolor.mossalssal_habibi.R;
import com.mirolor.mossalssal_habibi.models.AppItem;
import com.mirolor.mossalssal_habibi.utils.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class AppAdapter extends RecyclerView.Adapter {

    private List<AppItem> items;
    private LayoutInflater inflater;
    private Context context;
    private AppItem currentItem;
    private OnItemClickListener listener;

    public AppAdapter(ArrayList<AppItem> items, Context context) {
        // The list is kept by reference, so later changes to it need a notify call on the adapter
        // before the RecyclerView shows them.
        this.items = items;
        this.inflater = LayoutInflater.from(context);
        this.context = context;
    }

    public class AppViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView titleView;
        private ImageView imageView;
        private CardView cardView;
        private View rootView;

        public AppViewHolder(View itemView, int viewType) {
            super(itemView);

            rootView = itemView;
            imageView = rootView.findViewById(R.id.ivApp);
            cardView = rootView.findViewById(R.id.containerApp);
            titleView = rootView.findViewById(R.id.tvTitle);

            cardView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while the item is being
            // removed, and that value is passed on unchanged.
            listener.onItemClick(getAdapterPosition(), v);
        }
    }

    public AppViewHolder createAppViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.row_app, parent, false);
        AppViewHolder viewHolder = new AppViewHolder(view, viewType);
        return viewHolder;
    }

    public void setOnItemClickListener(final OnItemClickListener mItemClickListener) {
        this.listener = mItemClickListener;
    }

    public void bindItem(AppViewHolder viewHolder, final int position) {
        // currentItem is overwritten on every bind and is only meaningful inside this call.
        currentItem = items.get(position);
        viewHolder.titleView.setText(currentItem.getTitle());
        if (currentItem.getImageUrl() != null && !currentItem.getImageUrl().equals("")) {
            ImageLoader.with(context)
                    .asBitmap()
                    .load(currentItem.getImageUrl())
                    .placeholder(R.drawable.no_image_thumbnail)
                    .centerCrop()
                    .into(viewHolder.imageView);
        } else {
            // No image URL for this item
            ImageLoader.with(context).clear(viewHolder.imageView);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports the same type, so all rows share one holder layout.
        return 2;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createAppViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((AppViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

}
