/*
 * Shows artists in a RecyclerView list, binding each row's name and image from the public artists
 * list, and answers section-index queries used for fast scrolling. getSections builds one section
 * per upper-cased first letter and records in sectionStarts where each begins, which
 * getPositionForSection then reads, so getSections must run first. Tapping a row opens an
 * ArtistFragment for the artist id stored on that row's holder.
 */
package app.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SectionIndexer;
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

public class AllArtistsAdapter extends RecyclerView.Adapter<AllArtistsAdapter.AllArtistsViewHolder> implements SectionIndexer {
    /**
     * Null until getSections runs; for each section index it holds the list position of the first
     * artist in that section.
     */
    public ArrayList<Integer> sectionStarts;

    public List<Artist> artists = new ArrayList<>();

    @Override
    public void onBindViewHolder(@NonNull AllArtistsViewHolder holder, int position) {
        Artist artist = artists.get(position);
        // The id is kept on the holder because the click listener is created once per holder and
        // reads it only when tapped, so it must follow whichever artist is currently bound.
        holder.artistId = artist.id;
        holder.nameView.setText(artist.name);
        artist.loadImage(holder.imageView);
    }

    @NonNull
    @Override
    public AllArtistsAdapter.AllArtistsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View compView = inflater.inflate(R.layout.all_artists_item, parent, false);

        return new AllArtistsViewHolder(compView);
    }

    // One section per upper-cased first letter, remembering the position where each starts
    @Override
    public Object[] getSections() {
        ArrayList<String> sections = new ArrayList<>(26);
        sectionStarts = new ArrayList<>(26);

        int size = artists.size();
        for (int i = 0; i < size; i++) {
            // charAt(0) needs every name to be non-empty. Example: "abba", "Adele", "Beck" give
            // sections A and B with starts 0 and 2. contains looks across all sections found so
            // far, so an unsorted list still yields each letter once, with its start at the first
            // occurrence only.
            String section = String.valueOf(artists.get(i).name.charAt(0)).toUpperCase();
            if (!sections.contains(section)) {
                sections.add(section);
                sectionStarts.add(i);
            }
        }
        return sections.toArray(new String[0]);
    }

    @Override
    public int getItemCount() {
        return artists.size();
    }

    @Override
    public int getPositionForSection(int i) {
        return sectionStarts.get(i);
    }

    @Override
    public int getSectionForPosition(int i) {
        return 0;
    }

    public static class AllArtistsViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public ImageView imageView;
        public long artistId;

        public AllArtistsViewHolder(@NonNull View itemView) {
            super(itemView);
            itemView.setOnClickListener( new View.OnClickListener(){
                @Override
                public void onClick(View view) {
                    // Requires the row's context to be an h_2, otherwise the cast throws
                    // ClassCastException.
                    h_2 activity = ((h_2)view.getContext());
                    Fragment fragment = new ArtistFragment();
                    Bundle args = new Bundle();
                    args.putLong("idArtist", artistId);
                    fragment.setArguments(args);
                    c.m.a.r transaction = new c.m.a.a((k) activity.getSupportFragmentManager());
                    transaction.replace(R.id.fragmentContainer, fragment);
                    transaction.addToBackStack(ArtistFragment.class.getName());
                    transaction.commit();
                }
            });
            nameView = itemView.findViewById(R.id.allArtistsName);
            imageView = itemView.findViewById(R.id.allArtistsImg);
        }
    }

}
