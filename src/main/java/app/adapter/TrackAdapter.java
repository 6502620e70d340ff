/*
 * Lists tracks with title, artist, artwork and a like icon, and starts playback of a row's track
 * when it is tapped. onBindViewHolder copies the list entry into the holder's track, which the row
 * click, like and context-menu handlers read later, so they act on the row's latest binding. A tap
 * logs an analytics event when the host fragment has one, stores the track in
 * AppUtils.currentTrack, fills the player views of the MainActivity and replaces the media source
 * of the player from AppUtils.getPlayer before starting it. The like button hands the track id and
 * row position to a LikeTask, and the context menu offers the artist page.
 */
package app.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;


import com.norretix.MainActivity;
import com.norretix.R;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import d.d.b.b.d1.d0;
import d.d.b.b.d1.l;
import d.d.b.b.d1.w;
import d.d.b.b.h1.s;
import d.d.b.b.h1.u;
import d.d.b.b.h1.v;
import d.d.b.b.i1.b0;
import d.d.b.b.j0;
import d.d.b.b.t0;
import d.d.b.b.u0;
import d.d.b.b.w0.k;
import d.d.b.b.z;
import d.f.a.t;
import d.f.a.x;

import java.util.ArrayList;
import java.util.List;

import app.model.Track;
import app.screens.LikeTask;
import app.screens.TrackListFragment;
import app.core.AppUtils;

public class TrackAdapter extends RecyclerView.Adapter<TrackAdapter.TrackViewHolder> {

    /**
     * The owning fragment; its analytics field may be null, in which case the click handlers log
     * nothing.
     */
    public TrackListFragment host;

    public TrackAdapter(TrackListFragment trackListFragment) {
        host = trackListFragment;
    }

    public List<Track> tracks = new ArrayList<>();

    @Override
    public void onBindViewHolder(@NonNull TrackViewHolder holder, int position) {
        Track track = tracks.get(position);
        // A fresh Track is built from the list entry's fields, so the holder does not hold the
        // list's object; liked is not among the arguments, and the like icon below reads it from
        // the list entry instead.
        holder.track = new Track(track.id, track.idArtist, track.title, track.label, track.instruments, track.tone, track.album, track.releaseDate, track.fileUrl, track.lyrics, track.songwriter, track.artistName, track.getImageUrl(), track.artistImageBig);
        holder.titleView.setText(holder.track.title);
        holder.artistView.setText(track.artistName);
        String imageUrl = track.getImageUrl();
        t picasso = t.d();
        // With no image URL the row falls back to the logo drawable.
        x request = imageUrl != null ? picasso.f(imageUrl) : picasso.e(R.drawable.logo);
        request.a(holder.imageView, null);
        // A new listener object is set on every bind; it opens the row's context menu, whose
        // content comes from onCreateContextMenu.
        holder.optionsButton.setOnClickListener(new ShowContextMenuListener(this));

        if (track.liked) {
            holder.likeButton.setImageResource(R.drawable.ic_favorite_black_24dp);
        } else {
            holder.likeButton.setImageResource(R.drawable.ic_favorite_border_black_24dp);
        }
    }

    @NonNull
    @Override
    public TrackAdapter.TrackViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View compView = inflater.inflate(R.layout.music_item, parent, false);

        return new TrackViewHolder(compView);
    }

    @Override
    public int getItemCount() {
        return tracks.size();
    }

    public class TrackViewHolder extends RecyclerView.ViewHolder implements View.OnCreateContextMenuListener {
        public Track track;
        public TextView titleView;
        public TextView artistView;
        public ImageView imageView;
        public ImageButton optionsButton;
        public ImageButton likeButton;

        public TrackViewHolder(@NonNull View itemView) {
            super(itemView);
            itemView.setOnClickListener( new View.OnClickListener(){
                @Override
                public void onClick(View view) {
                    TrackListFragment host = TrackAdapter.this.host;
                    // Analytics is optional: with a null analytics field the event is skipped and
                    // playback still proceeds.
                    if (host.analytics != null) {
                        Track track = TrackViewHolder.this.track;
                        FirebaseAnalytics analytics = host.analytics;
                        Bundle bundle = new Bundle();
                        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, track.title);
                        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, track.id + "");
                        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "music");
                        analytics.logEvent("PLAY_MUSIC", bundle);
                    }
                    Track track = TrackViewHolder.this.track;
                    Context context = view.getContext();
                    // The current track is set before the player views are updated, and the
                    // context must be a MainActivity for the panel cast below.
                    AppUtils.currentTrack = track;
                    ((MainActivity) context).slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
                    ((ImageButton)((Activity)context).findViewById(R.id.ibLikePlayer)).setVisibility(View.VISIBLE);
                    ((TextView)((Activity)context).findViewById(R.id.tvMusicTitlePlayerHead)).setText(track.title);
                    ((TextView)((Activity)context).findViewById(R.id.tvArtistNamePlayerHead)).setText(track.artistName);
                    ((TextView)((Activity)context).findViewById(R.id.tvMusicTitlePlayer)).setText(track.title);
                    ((TextView)((Activity)context).findViewById(R.id.tvArtistNamePlayer)).setText(track.artistName);
                    // After the artwork, the info button is hidden only when label to releaseDate and
                    // songwriter are all null or empty; lyrics is not checked.
                    ImageView imageView = ((Activity)context).findViewById(R.id.ivArtistPlayer);
                    // Artwork falls back from artistImageBig to artistImage to the logo; a null or
                    // empty string counts as missing at each step.
                    if(track.artistImageBig != null && !track.artistImageBig.equals("")) {
                        t.d()
                                .f(track.artistImageBig)
                                .a(imageView, null);
                    } else {
                        if(track.artistImage != null && !track.artistImage.equals("")) {
                            t.d()
                                    .f(track.artistImage)
                                    .a(imageView, null);
                        } else {
                            t.d()
                                    .e(R.drawable.logo)
                                    .a(imageView, null);
                        }
                    }
                    ((ImageButton)((Activity)context).findViewById(R.id.ibInfoPlayer)).setVisibility(
                            (track.label == null || track.label.equals(""))
                                    && (track.instruments == null || track.instruments.equals(""))
                                    && (track.tone == null || track.tone.equals(""))
                                    && (track.album == null || track.album.equals(""))
                                    && (track.releaseDate == null || track.releaseDate.equals(""))
                                    && (track.songwriter == null || track.songwriter.equals("")) ? View.GONE : View.VISIBLE);

                    String url = track.fileUrl;

                    int type = b0.a_4;
                    /*method for calculate version app*/
                    String versionApp = "?";
                    try {
                        final PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                        // versionApp stays "?" when the package lookup throws
                        // NameNotFoundException, so the user agent is still built.
                        versionApp = packageInfo.versionName;
                    } catch (PackageManager.NameNotFoundException e1) {
                    }

                    // Example: version 1.2 on Android 10 yields "BackingTracks/1.2 (Linux;Android
                    // 10) ExoPlayerLib/2.10.2".
                    String userAgent = "BackingTracks" + "/" + versionApp + " (Linux;Android " + Build.VERSION.RELEASE + ") " + "ExoPlayerLib/2.10.2";
                    u httpDataSourceFactory = new u(userAgent, null, 8000, 8000, true);
                    // The factory s wraps the factory u, which was built with the user agent
                    // above.
                    s dataSourceFactory = new s(context, null, httpDataSourceFactory);
                    // fileUrl must be non-null, since Uri.parse throws NullPointerException on
                    // null.
                    Uri mUri = Uri.parse(url);
                    // Built for the parsed URI from the data source factory; it replaces any
                    // earlier source on the player below.
                    l mediaSource = new w(mUri, dataSourceFactory,
                            new d.d.b.b.z0.e_2(), new v(), null,
                            1048576, null);
                    t0 player = AppUtils.getPlayer(context);
                    player.k();
                    // detach the previous source and release its periods
                    d.d.b.b.d1.t mediaSourceTmp = player.w;
                    // The old source is detached from player.m before player.w is overwritten;
                    // after the reassignment the previous source would no longer be reachable
                    // here. The loop walks a copy of collector.e.a taken before any H call,
                    // passing each entry's c and a.
                    if (mediaSourceTmp != null) {
                        mediaSourceTmp.e(player.m);
                        d.d.b.b.v0.a collector = player.m;
                        for (d.d.b.b.v0.a.b_2 periodInfo : new ArrayList<>(collector.e.a)) {
                            collector.H(periodInfo.c, periodInfo.a);
                        }
                    }
                    player.w = mediaSource;
                    mediaSource.g(player.d_4, player.m);
                    // The command depends on z0(): when true, audioFocus.a(true) runs only if
                    // audioFocus.d_4 is nonzero and the command is 1; when false it is -1. z0() is
                    // read again for the j call.
                    boolean playWhenReady = player.z0();
                    k audioFocus = player.n;
                    int playerCommand;
                    if (playWhenReady) {
                        if (audioFocus.d_4 != 0) {
                            audioFocus.a(true);
                        }
                        playerCommand = 1;
                    } else {
                        playerCommand = -1;
                    }
                    player.j(player.z0(), playerCommand);
                    // reset the internal player and hand it the new source
                    z internalPlayer = player.c;
                    // These four fields are cleared before the period id is computed from t with n
                    // and a_4, and that id is used twice in the j0 built next.
                    internalPlayer.s = null;
                    internalPlayer.u = 0;
                    internalPlayer.v = 0;
                    internalPlayer.w = 0L;
                    d.d.b.b.d1.t.a adMediaPeriodId = internalPlayer.t.d(internalPlayer.n, internalPlayer.a_4);
                    j0 mediaPeriodInfoSequence = new j0(u0.a_4, null, adMediaPeriodId,0L, -9223372036854775807L, 2, false, d0.e, internalPlayer.b,
                            adMediaPeriodId, 0L, 0L, 0L) ;
                    // p is set and o incremented before the message carrying mediaSource is sent
                    // and before k is called with the new j0; t0(true) runs last.
                    internalPlayer.p = true;
                    internalPlayer.o += 1;
                    internalPlayer.f.h.a.obtainMessage(0, 1, 1, mediaSource).sendToTarget();
                    internalPlayer.k(mediaPeriodInfoSequence, false, 4, 1, false);
                    player.t0(true);
                }

            });
            // The holder itself supplies the context menu for the whole row.
            itemView.setOnCreateContextMenuListener(this);
            titleView = itemView.findViewById(R.id.tvMusicItemTitle);
            artistView = itemView.findViewById(R.id.tvMusicItemArtist);
            imageView = itemView.findViewById(R.id.ivMusicItemArtistImg);
            optionsButton = itemView.findViewById(R.id.ibMusicItemOptions);
            likeButton = itemView.findViewById(R.id.ibMusicLiked);
            likeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TrackListFragment host = TrackAdapter.this.host;
                    if (host.analytics != null) {
                        Track track = TrackViewHolder.this.track;
                        FirebaseAnalytics analytics = host.analytics;
                        Bundle bundle = new Bundle();
                        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, track.title);
                        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, track.id + "");
                        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "music");
                        analytics.logEvent("LIKE_MUSIC", bundle);
                    }
                    // Here track is the holder's field, because the local track declared inside
                    // the if block is out of scope. getAdapterPosition returns
                    // RecyclerView.NO_POSITION (-1) when the row is not currently laid out, and
                    // that value is passed to LikeTask as is.
                    new LikeTask(TrackAdapter.this, ((MainActivity)view.getContext()), track.id , getAdapterPosition() ).execute();
                }
            });
        }

        @Override
        public void onCreateContextMenu(ContextMenu contextMenu, View view, ContextMenu.ContextMenuInfo contextMenuInfo) {
            // Called when the menu opens; uses the holder's current track and the drawable
            // currently shown in imageView.
            contextMenu.setHeaderTitle(track.title);
            contextMenu.setHeaderIcon(imageView.getDrawable());
            final int group = getAdapterPosition();
            // The selected MenuItem carries the row position as its group id and the artist id as
            // its item id, with order 1. Integer.parseInt on the text of idArtist throws
            // NumberFormatException if that text is not a valid int.
            contextMenu.add(group, Integer.parseInt("" +track.idArtist), 1, view.getContext().getResources().getString(R.string.artist_page));
        }
    }

}
