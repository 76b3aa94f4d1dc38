/*
 * Binds NotesData rows to mycardnew cards. The holder finds t1 and img1 once per inflated view,
 * and each bind sets the note's name and asks Glide to load its image address into the picture.
 * The list is kept by reference, so the owner appends rows and calls notifyDataSetChanged to show
 * them.
 */
package com.dalvirel.sikhyax;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * Note cards with the mycardnew layout, name and image; a note has no tap.
 */
public class NotesAdapter extends RecyclerView.Adapter<NotesAdapter.MyViewHolder> {

    private List<NotesData> postlist;

    public NotesAdapter(List<NotesData> list) {
        this.postlist = list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.mycardnew, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final NotesData wallData = postlist.get(position);
        holder.t1.setText(wallData.getName());
        // Each bind starts a new Glide load into the same view, so a recycled card is given the
        // new row's picture.
        Glide.with(holder.img1.getContext())
                .load(wallData.getImageurl())
                .into(holder.img1);
    }

    @Override
    public int getItemCount() {
        return postlist.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView t1;
        ImageView img1;

        public MyViewHolder(View v) {
            super(v);
            t1 = v.findViewById(R.id.t1);
            img1 = v.findViewById(R.id.img1);
        }
    }
}
