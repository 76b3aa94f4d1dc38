/*
 * Shows each AddTopicData row as a titled card and, on tap, gets its PDF to the user. Every tap
 * goes through a Dexter check for external storage write access. Once access is granted, devices
 * on API 30 or later hand the address to whatever app handles ACTION_VIEW, and older ones start
 * SkyPdfDownloader with a time-stamped file name. A permanent denial leads to a dialog that can
 * open this app's settings screen, while an ordinary denial does nothing. The Activity given to
 * the constructor backs Dexter, the dialog and the settings launch.
 */
package com.dalvirel.sikhyax;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

import java.util.List;

public class AddTopicAdapter extends RecyclerView.Adapter<AddTopicAdapter.MyViewHolder> {
    /**
     * Needed beyond the holder's context because AlertDialog.Builder and startActivityForResult
     * need an Activity.
     */
    private Activity activity;
    private List<AddTopicData> postlist;
    public AddTopicAdapter(List<AddTopicData> postlist, Activity activity) {
        this.activity = activity;
        this.postlist = postlist;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.pdfcard, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final AddTopicData wallData = postlist.get(position);
        holder.title.setText(wallData.getName());
        // The listener captures this row's data, so each rebinding of a recycled card installs a
        // fresh listener for the new row.
        holder.cv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The check runs on every tap. If access is already granted, Dexter calls
                // onPermissionGranted without prompting.
                Dexter.withContext(activity)
                        .withPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .withListener(new PermissionListener() {
                            @Override
                            public void onPermissionGranted(PermissionGrantedResponse permissionGrantedResponse) {
                                System.err.println("line no 77 ");
                                String f = wallData.getPdfid();
                                LocalDateTime myDateObj = LocalDateTime.now();
                                System.out.println("Before formatting: " + myDateObj);
                                // The pattern puts the year and the hour side by side with nothing
                                // between them. The result, with .pdf appended, becomes the
                                // download's file name, so two taps within the same second produce
                                // the same name.
                                DateTimeFormatter myFormatObj = DateTimeFormatter.ofPattern("dd-MM-yyyyHH:mm:ss");
                                String formattedDate = myDateObj.format(myFormatObj);
                                System.out.println("After formatting: " + formattedDate);
                                // Only spaces are encoded. For example, a pdfid of notes/unit
                                // 1.pdf becomes notes/unit%201.pdf, and all other characters pass
                                // through unchanged.
                                String pa = f.replaceAll(" ", "%20");
                                System.err.println("file path " + pa);
                                System.err.println("line no 90 " + Build.VERSION.SDK_INT);
                                // From API 30 the file is opened in a viewer instead of being downloaded
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                    try {
                                        Intent intent = new Intent(Intent.ACTION_VIEW);
                                        intent.setData(Uri.parse(pa));
                                        // Started from the card's context. If no installed app can
                                        // view the address, the exception is caught and only
                                        // printed, so the tap has no visible effect.
                                        holder.cv.getContext().startActivity(intent);

                                    } catch (Exception e) {
                                        System.err.println("line no 107 " + e.getMessage());

                                    }
                                } else {
                                    // On older versions the encoded address and the time-stamped
                                    // name go to SkyPdfDownloader, which is started with the title
                                    // view's context.
                                    SkyPdfDownloader.Companion.of(pa, formattedDate + ".pdf")
                                            .withDescription("This is a awesome description")
                                            .start(holder.title.getContext());

                                }


                            }
                            @Override
                            public void onPermissionDenied(PermissionDeniedResponse permissionDeniedResponse) {
                                // Only a permanent denial gets a response. After an ordinary
                                // denial, the next tap asks again.
                                if (permissionDeniedResponse.isPermanentlyDenied())
                                {
                                    System.err.println("line no 109 ");
                                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                                    builder.setTitle("Permission Required")
                                            .setMessage("Permission to access your device storage is required to pick profile image. Please go to app setting to enable access ")
                                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialogInterface, int i) {
                                                    System.err.println("line no 113 ");
                                                    Intent intent=new Intent();
                                                    // Opens the system details page for this app's
                                                    // package, where the user can grant storage access
                                                    // by hand.
                                                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                                    Uri uri=Uri.fromParts("package",activity.getPackageName(),null);
                                                    intent.setData(uri);
                                                    activity.startActivityForResult(intent,51);
                                                }
                                            }).setNegativeButton("Cancel",null).show();

                                }
                            }
                            @Override
                            public void onPermissionRationaleShouldBeShown(PermissionRequest permissionRequest, PermissionToken permissionToken) {
                                // Continues to the system prompt without showing any rationale.
                                // Dexter waits for the token to be continued or cancelled before
                                // going on.
                                permissionToken.continuePermissionRequest();
                                System.err.println("line no 129 ");


                            }
                        }).check();
            }
        });
    }

    @Override
    public int getItemCount() {
        return postlist.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        CardView cv;

        public MyViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            cv = itemView.findViewById(R.id.cv);

        }

    }

}
