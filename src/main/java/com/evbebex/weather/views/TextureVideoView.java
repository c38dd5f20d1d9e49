/*
 * Opens a MediaPlayer for the resource set by setRawData only once there is both a Surface over
 * the texture and a play request; whichever arrives last triggers openPlayer. Destroying the
 * texture releases both the player and the surface but keeps playRequested, so a texture that
 * becomes available again restarts playback. stopPlayback clears the request and releases the
 * player but keeps the surface.
 */
package com.evbebex.weather.views;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;

import androidx.annotation.RawRes;

/**
 * Plays a raw video resource on a TextureView, looping and muted. Playback starts once both the
 * surface is ready and startPlayback has been asked for; a video that fails to load shows nothing.
 */
public class TextureVideoView extends TextureView implements TextureView.SurfaceTextureListener {

    /**
     * 0 means no resource was set, and openPlayer then does nothing.
     */
    private int rawRes;
    private MediaPlayer player;
    private Surface surface;
    /**
     * Remembers startPlayback while the surface is not yet available, or no longer available.
     */
    private boolean playRequested;

    public TextureVideoView(Context context) {
        this(context, null);
    }

    public TextureVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSurfaceTextureListener(this);
    }

    public void setRawData(@RawRes int rawRes) {
        this.rawRes = rawRes;
    }

    public void startPlayback() {
        playRequested = true;
        // Checking player == null keeps a second call from opening another player over the first.
        if (surface != null && player == null) {
            openPlayer();
        }
    }

    public void stopPlayback() {
        playRequested = false;
        if (player != null) {
            player.release();
            player = null;
        }
    }

    private void openPlayer() {
        if (rawRes == 0) {
            return;
        }
        MediaPlayer mp = new MediaPlayer();
        try {
            AssetFileDescriptor fd = getResources().openRawResourceFd(rawRes);
            mp.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
            // The player has the data source once setDataSource returns, so the descriptor is
            // closed right away.
            fd.close();
            mp.setSurface(surface);
            mp.setLooping(true);
            mp.setVolume(0f, 0f);
            // Playback begins only when the asynchronous preparation finishes; prepareAsync keeps
            // the load off the calling thread.
            mp.setOnPreparedListener(MediaPlayer::start);
            // Returning true marks the error as handled, so no completion callback follows and the
            // view simply stays blank.
            mp.setOnErrorListener((p, what, extra) -> true);
            mp.prepareAsync();
            // player is set only after every step succeeded; a failure releases the half-built
            // player and leaves player null, so the next request tries again.
            player = mp;
        } catch (Exception e) {
            mp.release();
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
        surface = new Surface(texture);
        if (playRequested) {
            openPlayer();
        }
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
        if (player != null) {
            player.release();
            player = null;
        }
        if (surface != null) {
            surface.release();
            surface = null;
        }
        // Returning true tells the TextureView that the SurfaceTexture may be released, since the
        // Surface over it has just been released.
        return true;
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture texture) {
    }
}
