/*
 * Fetches the list of classes from the server and shows each one as a card. A tap on a card opens
 * StudyFragmentSubject with that class's id. The adapter keeps the caller's list by reference, so
 * the owner fills that list and calls notifyDataSetChanged to refresh the rows.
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

public class StudyAdapter extends RecyclerView.Adapter<StudyAdapter.MyViewHolder> {

    /**
     * This is the same List object the constructor receives, and the adapter itself never adds or
     * removes entries.
     */
    private List<ClassData> postlist;


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.mycardstudy, parent, false);

        return new MyViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position)    {

        final ClassData wallData = postlist.get(position);
        holder.t1.setText(wallData.getName());

        Glide.with(holder.img1.getContext())
                .load(wallData.getImgurl())
                .into(holder.img1);


     // The listener is replaced on every bind, so a recycled card opens the row that is bound to
     // it now, not the row it showed earlier.
     holder.cv.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
             Intent intent = new Intent(v.getContext(), StudyFragmentSubject.class);
             // StudyFragmentSubject reads this key back with getStringExtra.
             intent.putExtra("classid", wallData.getId());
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

    public StudyAdapter(List<ClassData> list) {
        this.postlist = list;
    }

}
