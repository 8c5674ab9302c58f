/*
 * Plays a video in a VideoView with standard MediaController controls, using the url and name
 * extras that start puts into the intent.
 */
package com.welvano.Mine;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.MediaController;
import android.widget.VideoView;

import com.welvano.Base.BaseActivity;
import com.welvano.R;

/**
 * Plays one training video, opened from StudyVideoActivity with the video's url and name.
 */
public class StudyVideoPlayerActivity extends BaseActivity {

    /**
     * onCreate reads the extras under the same "url" and "name" keys set here.
     */
    public static void start(Context context, String url, String name) {
        Intent intent = new Intent(context, StudyVideoPlayerActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("name", name);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_study_video_player);
        changeTitle(getIntent().getStringExtra("name"), true);
        String url = getIntent().getStringExtra("url");
        VideoView videoView = findViewById(R.id.video_view);
        videoView.setMediaController(new MediaController(this));
        // With an empty or missing url nothing is loaded; only the title and the controller are
        // set up.
        if (!TextUtils.isEmpty(url)) {
            videoView.setVideoURI(Uri.parse(url));
            videoView.start();
        }
    }
}
