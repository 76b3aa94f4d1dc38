/*
 * Binds AnnData rows into annrow cards that show a title, description and date, with no click
 * handling. The holder looks up its three TextViews once, so each bind only sets text.
 */
package com.dalvirel.sikhyax;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class AnnAdapter extends RecyclerView.Adapter<AnnAdapter.AnnHolder> {

    /**
     * The caller's list, held by reference: rows it adds show after notifyDataSetChanged.
     */
    List<AnnData> anndata;

    public AnnAdapter(List<AnnData> anndata) {
        this.anndata = anndata;
    }


    @Override
    public void onBindViewHolder(AnnHolder holder, int position) {
        final AnnData currentannData = anndata.get(position);
        System.err.println("hehhehdd "+currentannData.getTitle());
        holder.title.setText(currentannData.getTitle());
        holder.desc.setText(currentannData.getDes());
        // Each bind overwrites all three texts, so a recycled row keeps nothing from its previous
        // item.
        holder.date.setText(currentannData.getDate());

    }


    @Override
    public int getItemCount() {
        return anndata.size();
    }

    @Override
    public AnnHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AnnHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.annrow, parent, false));
    }

    /**
     * Created by onCreateViewHolder from annrow. The layout must contain the ids title, desc and
     * date, or findViewById leaves these fields null.
     */
    public class AnnHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public TextView desc;
        public TextView date;

        public AnnHolder(View itemView) {
            super(itemView);


            this.title = itemView.findViewById(R.id.title);
            this.desc = itemView.findViewById(R.id.desc);
            this.date = itemView.findViewById(R.id.date);

        }

    }
}
