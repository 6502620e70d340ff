// Replacement for the WorkManager init provider: sets up the WorkManager instance when the app starts.
package androidx.work.impl;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import c.a0.w.l;

public class WorkManagerInitializer extends ContentProvider {
    @Override
    public boolean onCreate() {
        // Only a context is passed; the library's initializer also passes a default WorkManager
        // Configuration.
        l.c(getContext());
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
