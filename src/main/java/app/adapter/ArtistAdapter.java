/*
 * Binds artists to rows of an artist_item layout with name and image, and opens an ArtistFragment
 * for the tapped artist. The click listener is attached once per holder in its constructor and
 * reads the artistId field, which onBindViewHolder updates each time the holder is reused for
 * another artist.
 */
package app.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import c.b.c.h_2;
import c.m.a.k;

import com.norretix.R;

import app.library.ArtistFragment;
import app.model.Artist;

import java.util.ArrayList;
import java.util.List;

public class ArtistAdapter extends RecyclerView.Adapter<ArtistAdapter.ArtistViewHolder> {

    public List<Artist> artists = new ArrayList<>();

    @Override
    public void onBindViewHolder(@NonNull ArtistViewHolder holder, int position) {
        Artist artist = artists.get(position);
        // Stored on the holder because the listener set in the constructor outlives any one
        // binding; without this a recycled row would open the previous artist.
        holder.artistId = artist.id;
        holder.nameView.setText(artist.name);
        artist.loadImage(holder.imageView);
    }

    @NonNull
    @Override
    public ArtistViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        // Passing parent with attachToRoot false applies the parent's layout params while leaving
        // attachment to RecyclerView.
        View compView = inflater.inflate(R.layout.artist_item, parent, false);

        return new ArtistViewHolder(compView);
    }

    @Override
    public int getItemCount() {
        return artists.size();
    }

    public static class ArtistViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public ImageView imageView;
        public long artistId;

        public ArtistViewHolder(@NonNull View itemView) {
            super(itemView);
            itemView.setOnClickListener( new View.OnClickListener(){
                @Override
                public void onClick(View view) {
                    h_2 activity = ((h_2)view.getContext());
                    Fragment fragment = new ArtistFragment();
                    Bundle args = new Bundle();
                    // The id is passed under the "idArtist" key; the back-stack entry lets Back
                    // return to this list.
                    args.putLong("idArtist", artistId);
                    fragment.setArguments(args);
                    c.m.a.r transaction = new c.m.a.a((k) activity.getSupportFragmentManager());
                    transaction.replace(R.id.fragmentContainer, fragment);
                    transaction.addToBackStack(ArtistFragment.class.getName());
                    transaction.commit();
                }
            });
            nameView = itemView.findViewById(R.id.tvArtistItemName);
            imageView = itemView.findViewById(R.id.ivArtistItemImage);
        }
    }

}
