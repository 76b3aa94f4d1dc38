/*
 * Shows AddNotesData rows as cards with a name and a Glide image, and on tap opens
 * AddTopicActivity with the row's class, heading, subject and own id. Those four extras use the
 * keys AddTopicActivity reads in onCreate, so renaming a key on one side breaks the topic query on
 * the other.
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

public class AddNotesAdapter extends RecyclerView.Adapter<AddNotesAdapter.MyViewHolder> {
    private List<AddNotesData> postlist;

    public AddNotesAdapter(List<AddNotesData> postlist) {
        this.postlist = postlist;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.mycardstudy, parent, false);
        return new AddNotesAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        final AddNotesData wallData = postlist.get(position);
        holder.t1.setText(wallData.getName());

        // The image URL comes straight from the server row. Glide fetches it off the main thread
        // and fills the view when it is ready.
        Glide.with(holder.img1.getContext()).load(wallData.getImageurl()).into(holder.img1);
        holder.cv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(view.getContext(), AddTopicActivity.class);
                intent.putExtra("classid", wallData.getClassid());
                intent.putExtra("headingid", wallData.getHeadingid());
                // The key is spelled subjecid on both sides. The notes row's own id goes under
                // notesid and becomes the fourth filter of the topic request.
                intent.putExtra("subjecid", wallData.getSubjectid());
                intent.putExtra("notesid", wallData.getId());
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
