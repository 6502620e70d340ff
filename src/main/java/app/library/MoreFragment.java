/*
 * Builds a menu screen made of a RecyclerView of seven numbered options and two download cards.
 * Each option row remembers the id of the option bound to it. A tap calls onMoreOptionSelected,
 * which branches on that id to open an external view, a share, a store page, a tuner activity, a
 * support dialog, a full-screen premium dialog or a CollectionFragment. Logging goes through
 * AppUtils.logMoreOption, either inside a branch or, for options 1 and 3, at the end. onAttach
 * requires the host context to implement FragmentListener.
 */
package app.library;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.screens.TrackListFragment;
import app.core.AppUtils;

import c.m.a.a;
import c.m.a.e_2;
import c.m.a.k;

import com.norretix.R;
import com.norretix.screens.DiapasonActivity;

import java.util.ArrayList;
import java.util.List;

public class MoreFragment extends TrackListFragment {

    public static final int DEFAULT_OPTION = 0;
    /**
     * Set in onAttach to the attached context; attaching fails before this point if the context is
     * not a FragmentListener.
     */
    public FragmentListener listener;

    /**
     * optionId is the key that onMoreOptionSelected branches on; label and iconRes are only
     * displayed in the row.
     */
    public class MoreOption {
        public int optionId;
        public String label;
        public int iconRes;

        public MoreOption(int optionId, String label, int iconRes) {
            this.optionId = optionId;
            this.label = label;
            this.iconRes = iconRes;
        }
    }

    /**
     * A non-static inner class, so its view holders can reach the enclosing fragment through
     * moreFragment().
     */
    public class OptionAdapter extends RecyclerView.Adapter<OptionAdapter.OptionViewHolder> {

        public List<MoreOption> options = new ArrayList<>();

        public class OptionViewHolder extends RecyclerView.ViewHolder {
            /**
             * Rewritten on every bind, so a recycled row reports the option it currently shows,
             * not the one it was created for.
             */
            public int optionId;
            public TextView nameView;
            public ImageView iconView;

            public OptionViewHolder(View view) {
                super(view);
                // The listener is attached once per holder and reads optionId at click time, which
                // is why the id lives in a field rather than being captured.
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Inside the anonymous listener, this refers to the listener itself, so
                        // the fragment is reached through moreFragment(); the private method is
                        // callable because the classes are nested.
                        moreFragment().onMoreOptionSelected(optionId);
                    }
                });
                nameView = view.findViewById(R.id.tvMoreOptionName);
                iconView = view.findViewById(R.id.ivMoreOptionIcon);
            }
        }

        @Override
        public OptionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.more_option_item, parent, false);
            return new OptionViewHolder(view);
        }

        @Override
        public void onBindViewHolder(OptionViewHolder holder, int position) {
            MoreOption option = this.options.get(position);
            holder.optionId = option.optionId;
            holder.nameView.setText(option.label);
            holder.iconView.setImageResource(option.iconRes);
        }

        @Override
        public int getItemCount() {
            return this.options.size();
        }

        final MoreFragment moreFragment() {
            return MoreFragment.this;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_more, container, false);

        // more options

        RecyclerView optionsRv = view.findViewById(R.id.rvMoreOptions);
        optionsRv.setHasFixedSize(true);
        optionsRv.setLayoutManager(new LinearLayoutManager(this.getActivity()));

        OptionAdapter optionsAdapter = new OptionAdapter();

        // List order sets display order, while each id stays tied to one action; the second row
        // carries id 7, so tapping it opens the collection rather than the tuner.
        List<MoreOption> moreOptions = new ArrayList<MoreOption>();

        Resources res = this.getResources();

        moreOptions.add(new MoreOption(
            1, res.getString(R.string.buy_premium_version), R.drawable.buy_premium_2));
        moreOptions.add(new MoreOption(
                7, res.getString(R.string.collection), R.drawable.ic_favorite_black_24dp));
        moreOptions.add(new MoreOption(
                2, res.getString(R.string.guitar_tuner), R.drawable.diapason));
        moreOptions.add(new MoreOption(
                3, res.getString(R.string.rate), R.drawable.google_play));
        moreOptions.add(new MoreOption(
                4, res.getString(R.string.instagram), R.drawable.social_instagram));
        moreOptions.add(new MoreOption(
                5, res.getString(R.string.share), R.drawable.ic_share_black_24dp));
        moreOptions.add(new MoreOption(
                6, res.getString(R.string.support), R.drawable.ic_headset_mic_black_24dp));

        // The list is replaced whole before the adapter is attached, so no change notification is
        // needed.
        optionsAdapter.options = moreOptions;

        optionsRv.setAdapter(optionsAdapter);
        optionsRv.setNestedScrollingEnabled(false);

        // downloads

        CardView downloadMegaDrum = view.findViewById(R.id.cvDownloadMegaDrum);
        // Each download card logs its own label and then opens a store page for a fixed package
        // name.
        downloadMegaDrum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppUtils.logMoreOption(MoreFragment.this, "Download Mega Drum");
                AppUtils.openStorePage("com.example.megadrum", getActivity());
            }
        });

        CardView downloadPercussion = view.findViewById(R.id.cvDownloadPercussion);
        downloadPercussion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppUtils.logMoreOption(MoreFragment.this, "Download Percussion");
                AppUtils.openStorePage("com.example.percussao", getActivity());
            }
        });

        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Attaching to a context that is not a FragmentListener throws a RuntimeException, so the
        // host activity must implement the interface.
        if (context instanceof FragmentListener) {
            listener = (FragmentListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        mCalled = true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    // ## actions

    private void onMoreOptionSelected(int optionId) {
        // Returns early when the fragment is not attached, before any option does any work.
        Context context = this.getContext();
        if (context == null) {
            return;
        }

        // Holds a label for the options logged after the dispatch (3 and 1); options 4, 5 and 6
        // log at their start, and options 2 and 7 are not logged.
        String eventAction = null;
        Intent i;

        // Option 4 first targets one specific app package; if no activity handles that, the same
        // URI is opened again without a package so any viewer can take it.
        if (optionId == 4) {
            AppUtils.logMoreOption(MoreFragment.this, "Instagram");
            Toast toast = Toast.makeText(context, this.getResources().getString(R.string.opening_instagram), Toast.LENGTH_LONG);
            toast.show();

            Uri uri = Uri.parse("http://instagram.com/example_account");
            Intent likeIng = new Intent(Intent.ACTION_VIEW, uri);

            likeIng.setPackage("com.instagram.android");

            try {
                this.startActivity(likeIng);
            } catch (ActivityNotFoundException e) {
                this.startActivity(new Intent(Intent.ACTION_VIEW, uri));
            }

        } else if (optionId == 5) {
            AppUtils.logMoreOption(MoreFragment.this, "Share");
            // Sends the share string as plain text through ACTION_SEND.
            i = new Intent();
            i.setAction(Intent.ACTION_SEND);
            i.putExtra(Intent.EXTRA_TEXT, this.getResources().getString(R.string.text_share));
            i.setType("text/plain");
            this.startActivity(i);
        } else if (optionId == 3) {
            eventAction = "Rate";
            // Opens the store page for this app's own package name, taken from the context.
            AppUtils.openStorePage(context.getPackageName(), this.getActivity());
        } else if (optionId == 2) {
            i = new Intent(this.getActivity(), DiapasonActivity.class);
            this.startActivity(i);
        } else if (optionId == 6) {
            AppUtils.logMoreOption(MoreFragment.this, "Support");

            c.b.c.g_2.a builder = new c.b.c.g_2.a(this.getContext());
            builder.a.c = R.drawable.ic_headset_mic_black_24dp;
            builder.a.e = this.getResources().getString(R.string.quick_support);
            builder.a.g = this.getResources().getString(R.string.text_support_whatsapp);

            // The positive choice is handled by a WhatsAppShareListener holding this fragment and
            // the current context.
            builder.b(
                this.getResources().getString(R.string.yes),
                new WhatsAppShareListener(this, context)
            );

            builder.a.j = this.getResources().getString(R.string.no);
            builder.a.k = null;
            builder.a().show();
        } else if (optionId == 1) {
            eventAction = "Buy premium";

            // getActivity can be null once the fragment is detached; in that case the premium
            // dialog is skipped.
            e_2 context2 = this.getActivity();
            if (context2 != null) {
                // Uses a full-screen theme and is cancelable, so either the back key or the close
                // button dismisses it.
                Dialog buyPremiumModal = new Dialog(context2, android.R.style.Theme_Black_NoTitleBar);
                buyPremiumModal.setContentView(R.layout.fragment_buy_premium);
                buyPremiumModal.setCancelable(true);
                buyPremiumModal.show();

                // close button event
                ImageButton closeBtn = buyPremiumModal.findViewById(R.id.closeModalPremium);

                // The close button is looked up after setContentView, and its click dismisses this
                // same dialog through DismissListener.
                closeBtn.setOnClickListener(new DismissListener(this, buyPremiumModal));
            }
        } else if (optionId == 7) {
            k fm = this.mFragmentManager;
            CollectionFragment collectionFragment = new CollectionFragment();
            a transaction = new a(fm);
            // The collection screen takes over fragmentContainer and is added to the back stack
            // under CollectionFragment's class name.
            transaction.replace(R.id.fragmentContainer, collectionFragment);
            transaction.addToBackStack(CollectionFragment.class.getName());
            transaction.commit();
        }

        // Logs options 1 and 3 after their action has started; eventAction stays null for every
        // other id, so no option is logged twice.
        if (null != eventAction && null != context) {
            AppUtils.logMoreOption(this, eventAction);
        }
    }

    public interface FragmentListener {
    }
}
