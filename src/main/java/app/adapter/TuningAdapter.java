/*
 * Lists tuning choices from tuningItems, each row showing a name, description and image taken from
 * a Criteria entry. Tapping a row returns that entry's offset to the calling activity under
 * "layoutTuning" with RESULT_OK and finishes it, while the info icon opens a dialog describing the
 * tuning. Both listeners are attached once per holder and read the tuningItem field that
 * onBindViewHolder updates.
 */
package app.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertController;
import androidx.recyclerview.widget.RecyclerView;

import c.b.c.g_2;

import com.norretix.R;
import com.norretix.screens.DiapasonActivity;

import java.util.ArrayList;

import app.model.Criteria;

public class TuningAdapter extends RecyclerView.Adapter<TuningAdapter.TuningViewHolder> {

    /**
     * Must be assigned before the adapter is used; getItemCount and onBindViewHolder dereference
     * it without a null check.
     */
    public ArrayList<Criteria> tuningItems;

    @Override
    public void onBindViewHolder(@NonNull TuningViewHolder holder, int position) {
        Criteria tuningItem = tuningItems.get(position);
        holder.tuningItem = tuningItem;
        // Criteria fields hold resource ids here: id goes to setText and later to getString, count
        // names the drawable, and position a string in the info dialog; title goes to setText
        // directly.
        holder.nameView.setText(tuningItem.id);
        holder.descriptionView.setText(tuningItem.title);
        ImageView imageView = holder.imageView;
        imageView.setImageDrawable(imageView.getContext().getResources().getDrawable(tuningItem.count));
    }

    @NonNull
    @Override
    public TuningViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View compView = inflater.inflate(R.layout.tuning_item, parent, false);

        return new TuningViewHolder(compView);
    }

    @Override
    public int getItemCount() {
        return tuningItems.size();
    }

    public static class TuningViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public TextView descriptionView;
        public ImageView imageView;
        public Criteria tuningItem;



        public TuningViewHolder(@NonNull View itemView) {
            super(itemView);
            itemView.setOnClickListener( new View.OnClickListener(){
                @Override
                public void onClick(View view) {
                    Context context = view.getContext();

                    Intent intent = new Intent(context, DiapasonActivity.class);
                    // The intent targets DiapasonActivity but is only handed to setResult, so the
                    // activity that started this one for a result receives offset under
                    // "layoutTuning".
                    intent.putExtra("layoutTuning", tuningItem.offset);

                    ((Activity)view.getContext()).setResult(Activity.RESULT_OK, intent);
                    ((Activity)view.getContext()).finish();
                }
            });
            ((ImageView)itemView.findViewById(R.id.ibTuningInfo)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Context context = view.getContext();
                    Resources resources = context.getResources();

                    g_2.a builder = new g_2.a(context);
                    LayoutInflater layoutInflater = LayoutInflater.from(context);

                    // Inflated with a null root, so the dialog view gets no parent layout params
                    // at inflation.
                    View dialogView = layoutInflater.inflate(R.layout.tuning_description, null, false);
                    ((TextView)dialogView.findViewById(R.id.tvTuningItemInfoName)).setText(resources.getString(tuningItem.id));
                    ((TextView)dialogView.findViewById(R.id.tvTuningItemInfoDescription)).setText(tuningItem.title);
                    ((TextView)dialogView.findViewById(R.id.tvTuningItemInfo)).setText(resources.getString(tuningItem.position));

                    // The view, the "Ok" label and a listener are stored on the params object held
                    // by builder.a, then builder.a() creates the dialog that is shown.
                    AlertController.AlertParams params = builder.a;
                    params.o = dialogView;
                    params.h = "Ok";
                    params.i = new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Pressing the button only dismisses the dialog; no result is set.
                            dialog.dismiss();
                        }
                    };
                    g_2 dialog = builder.a();

                    dialog.show();

                }
            });
            nameView = itemView.findViewById(R.id.tvTuningItemName);
            descriptionView = itemView.findViewById(R.id.tvTuningItemDescription);
            imageView = itemView.findViewById(R.id.ivTuningItem);
        }
    }

}
