package app.library;

import com.norretix.screens.DiapasonActivity;

/**
 * Pairs a DiapasonActivity with a ready flag that starts false.
 */
public class ActivityHolder extends d.d.b.c.a.d0.b_2 {
    public boolean ready;
    public final DiapasonActivity activity;

    public ActivityHolder(DiapasonActivity activity){
        this.activity = activity;
    }

    // The reward was earned
    @Override
    public void d(int amount) {
        ready = true;
    }

    // The ad closed: the tuner shows once the reward was earned
    @Override
    public void a() {
        if (ready) {
            activity.setProgressVisible(true);
        }
    }
}
