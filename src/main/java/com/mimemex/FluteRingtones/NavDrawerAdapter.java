/*
 * Shows navigation drawer titles in a RecyclerView, one nav_drawer_row per NavDrawerItem, and sets
 * the title text on bind. The constructor keeps the given list reference as is, so edits to that
 * list appear once the adapter is notified.
 */
package com.mimemex.FluteRingtones;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Collections;
import java.util.List;

public class NavDrawerAdapter extends RecyclerView.Adapter {
    /**
     * Replaced by the constructor's argument, so the row count follows whatever list was passed
     * in.
     */
    List<NavDrawerItem> data = Collections.emptyList();
    private Context context;
    private LayoutInflater inflater;

    class NavDrawerViewHolder extends RecyclerView.ViewHolder {
        TextView title;

        public NavDrawerViewHolder(View itemView) {
            super(itemView);
            this.title = (TextView) itemView.findViewById(R.id.title);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because every holder comes from createViewHolder.
        bindItem((NavDrawerViewHolder) holder, position);
    }

    public NavDrawerAdapter(Context context, List<NavDrawerItem> data) {
        this.context = context;
        // The inflater is built once here and reused for every row.
        this.inflater = LayoutInflater.from(context);
        this.data = data;
    }

    @Override
    public int getItemCount() {
        return this.data.size();
    }

    public NavDrawerViewHolder createViewHolder(ViewGroup parent, int viewType) {
        // Passes attachToRoot false because RecyclerView attaches rows itself.
        return new NavDrawerViewHolder(this.inflater.inflate(R.layout.nav_drawer_row, parent, false));
    }

    public void bindItem(NavDrawerViewHolder holder, int position) {
        // position must be below data.size(), which getItemCount() reports.
        holder.title.setText(((NavDrawerItem) this.data.get(position)).getTitle());
    }
}
