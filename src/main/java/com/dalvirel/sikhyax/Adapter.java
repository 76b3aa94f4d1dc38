/*
 * Displays a list of Data items as cards, each with a name and a Glide image, and opens
 * MediumActivity when a card is tapped. The adapter keeps the list it was given, so counting and
 * binding both read that same list. Rows change on screen only after the owner changes the list
 * and notifies the adapter.
 */
package com.dalvirel.sikhyax;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;

public class Adapter extends RecyclerView.Adapter<Adapter.MyViewHolder> {
    private List<Data> postlist;

    public Adapter(List<Data> postlist) {
        this.postlist = postlist;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.mycardnew, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        final Data wallData = postlist.get(position);
        holder.t1.setText(wallData.getName());

        // Glide loads asynchronously into the recycled ImageView. Starting a load on every bind
        // replaces any earlier load for that view, so a reused card does not keep the previous
        // row's image.
        Glide.with(holder.img1.getContext()).load(wallData.getImageurl()).into(holder.img1);
        holder.cv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(view.getContext(), MediumActivity.class);
                // The keys headingid and classid must match the ones the receiving screen looks
                // up. The row's own id travels under classid.
                intent.putExtra("headingid", wallData.getHeadingid());
                intent.putExtra("classid", wallData.getId());
                view.getContext().startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return postlist.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView t1;
        ImageView img1;
        CardView cv;

        public MyViewHolder(View itemView) {
            super(itemView);
            t1 = itemView.findViewById(R.id.t1);
            img1 = itemView.findViewById(R.id.img1);
            cv = itemView.findViewById(R.id.cv);
        }


    }
}
