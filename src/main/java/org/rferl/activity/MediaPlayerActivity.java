/*
 * Takes the media that PlaybackManager holds at the moment the screen opens and shows its title in
 * a single TextView. The title does not change if playback switches while the screen is open.
 */
package org.rferl.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import core.BaseActivity;

import org.rferl.RfeApplication;
import org.rferl.model.entity.base.Media;

/**
 * The full player: the current media's title.
 */
public class MediaPlayerActivity extends BaseActivity {
    public static Intent createIntent(Context context) {
        return new Intent(context, MediaPlayerActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Media media = RfeApplication.get().getPlaybackManager().getCurrentMedia();
        TextView title = new TextView(this);
        // When nothing is playing, getCurrentMedia returns null and the screen stays blank.
        title.setText(media == null ? "" : media.getTitle());
        setContentView(title);
    }
}
