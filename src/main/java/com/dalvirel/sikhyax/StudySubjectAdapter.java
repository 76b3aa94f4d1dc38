/*
 * Binds each SubjectData in the list to a card showing its name and an image loaded by Glide. A
 * tap opens LessonAcivity with the row's classid and id. The adapter keeps the caller's list by
 * reference, so rows change only when the owner edits that list and calls notifyDataSetChanged.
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

public class StudySubjectAdapter extends RecyclerView.Adapter<StudySubjectAdapter.MyViewHolder> {

    private List<SubjectData> postlist;


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.mycardstudy, parent, false);

        return new MyViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position)    {

        final SubjectData wallData = postlist.get(position);
        holder.t1.setText(wallData.getName());

        Glide.with(holder.img1.getContext())
                .load(wallData.getImageurl())
                .into(holder.img1);


        // Set again on each bind, so a recycled card carries the ids of the row currently bound to
        // it.
        holder.cv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(v.getContext(), LessonAcivity.class);
                intent.putExtra("classid", wallData.getClassid());
                // The key is spelled "subjecid", and the receiving activity has to read this exact
                // string.
                intent.putExtra("subjecid", wallData.getId());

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

    /**
     * Stores the reference rather than a copy, so the owner's later changes reach the adapter.
     */
    public StudySubjectAdapter(List<SubjectData> list) {
        this.postlist = list;
    }

}
