package com.dalvirel.sikhyax;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Lists rows as two lines of text. The list is held by reference, so rows the owner adds show
 * once it calls notifyDataSetChanged; each subclass says what the two lines hold.
 */
public abstract class RowAdapter<T> extends RecyclerView.Adapter<RowAdapter.Row> {
    private List<T> postlist;

    public RowAdapter(List<T> postlist) {
        this.postlist = postlist;
    }

    abstract void bind(Row row, T item);

    @Override
    public Row onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Row(LayoutInflater.from(parent.getContext())
                .inflate(android.R.layout.simple_list_item_2, parent, false));
    }

    @Override
    public void onBindViewHolder(Row holder, int position) {
        bind(holder, postlist.get(position));
    }

    @Override
    public int getItemCount() {
        return postlist.size();
    }

    public static class Row extends RecyclerView.ViewHolder {
        TextView text1;
        TextView text2;

        public Row(View itemView) {
            super(itemView);
            text1 = itemView.findViewById(android.R.id.text1);
            text2 = itemView.findViewById(android.R.id.text2);
        }
    }
}
