package com.dalvirel.sikhyax;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class AnnAdapter extends RecyclerView.Adapter<AnnAdapter.AnnHolder> {

    /**
     * anndata has no constructor or setter in this class. It must be assigned before RecyclerView
     * calls getItemCount.
     */
    ArrayList<AnnData> anndata;


    @Override
    public void onBindViewHolder(AnnHolder holder, int position) {
        // Binding only reads the row; neither title nor desc is set here.
        final AnnData currentannData = anndata.get(position);
        System.err.println("hehhehdd "+currentannData.getTitle());

    }


    @Override
    public int getItemCount() {
        return anndata.size();
    }

    @Override
    public AnnHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    public class AnnHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public TextView desc;

        public AnnHolder(View itemView) {
            super(itemView);


            this.title = (TextView) itemView.findViewById(R.id.title);

        }

    }
}
