/*
 * Shows each SubjectData as a card from the mycardnew layout, with its name and an image loaded by
 * Glide. A tap opens GeneralAcivity with the row's id under the "id" key. The adapter reads the
 * caller's list directly, so the owner has to call notifyDataSetChanged after changing it.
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

public class SubjectAdapter extends RecyclerView.Adapter<SubjectAdapter.MyViewHolder> {

    private List<SubjectData> postlist;


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.mycardnew, parent, false);

        return new MyViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position)    {

        final SubjectData wallData = postlist.get(position);
        holder.t1.setText(wallData.getName());

        // Glide ties the load to the view's context. On a recycled ImageView it replaces the
        // request that was started for the previous row.
        Glide.with(holder.img1.getContext())
                .load(wallData.getImageurl())
                .into(holder.img1);


        holder.cv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(v.getContext(), GeneralAcivity.class);
                // Only the id is passed on; the subject's classid and uid are not sent.
                intent.putExtra("id", wallData.getId());
                v.getContext().startActivity(intent);            }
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


        public MyViewHolder(View v) {
            super(v);

            t1 = v.findViewById(R.id.t1);
            img1 = v.findViewById(R.id.img1);

            cv = v.findViewById(R.id.cv);


        }
    }

    public SubjectAdapter(List<SubjectData> list) {
        this.postlist = list;
    }

}
