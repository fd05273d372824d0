package com.quavazo.mynews360.logic;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An image view that lets its image go while it is scrolled out of its list (detached), and gets
 * it again when it has none: from the cache first, else by a download, off the UI thread.
 */
public class SmartImageViewDl extends ImageView {

    public interface iCheckCache {
        Bitmap checkCache();
    }

    public interface iDownload {
        Bitmap download();
    }

    private iCheckCache _checkCache;
    private iDownload _download;
    /**
     * By default the view drops its image on detach and reloads it on attach.
     */
    private boolean _scrollStateChanges = true;

    public SmartImageViewDl(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Keeps the image while the view is out of its list, as a slider that rotates its views needs. */
    public void disableScrollStateChanges() {
        _scrollStateChanges = false;
    }

    public void setInterfaces(iCheckCache checkCache, iDownload download, boolean loadNow) {
        _checkCache = checkCache;
        _download = download;
        if (loadNow) {
            loadIfEmpty();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        loadIfEmpty();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (_scrollStateChanges) {
            // Clearing lets the bitmap go while the view is off screen; onAttachedToWindow loads
            // it again.
            setImageDrawable(null);
        }
    }

    private void loadIfEmpty() {
        // An image that is already set is kept. Without a cache interface there is nothing to load
        // from.
        if (getDrawable() != null || _checkCache == null) {
            return;
        }
        // The interfaces are copied to locals, so a setInterfaces call during the task does not
        // change which pair this task uses.
        final iCheckCache checkCache = _checkCache;
        final iDownload download = _download;
        new AsyncTask<Void, Void, Bitmap>() {
            @Override
            protected Bitmap doInBackground(Void... params) {
                Bitmap bitmap = checkCache.checkCache();
                // Both calls run on the background thread, so they may block on the network.
                return bitmap != null ? bitmap : download.download();
            }

            @Override
            protected void onPostExecute(Bitmap bitmap) {
                // The check is repeated on the UI thread, so an image set while this task ran is
                // kept. When two loads overlap, the first to finish wins.
                if (bitmap != null && getDrawable() == null) {
                    setImageBitmap(bitmap);
                }
            }
        }.execute();
    }
}
