/*
 * Plays one short notification sound for each start command, chosen by the int "type" extra. Each
 * command resets the player and swaps in a new player prepared with the matching raw sound. It
 * then releases the old player and starts the new one once, without looping. Binding is not
 * supported, so the service is driven only through start commands.
 */
package com.welvano;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.IBinder;

public class PlayingMusicService extends Service {

    /**
     * Codes passed in the "type" extra; some share a sound: TUIDAN and VISITOR both play
     * identy_success, HAVEORDERNEED and YUYUEORDER both play yuyueorder.
     */
    public static final int JISHIDAODA=29;
    public static final int JISHICHUFA=28;
    public static final int JISHIJIEDAN=30;
    private MediaPlayer mediaPlayer;
    private boolean isStop=true;
    public static final int DINGDAN=1;
    public static final int TUIDAN=2;
    public static final int HONGBAO=3;
    public static final int VISITOR=4;
    public static final int HAVETUIKUAN=5;
    public static final int HAVENEEDORDER=6;
    public static final int HAVEORDERNEED=27;
    public static final int RUBORDERSUCCESS=31;//rubordersuccess
    public static final int YUYUEORDER=32;//yuyueorder

    @Override
    public void onCreate() {
        super.onCreate();
        if(mediaPlayer==null){
            mediaPlayer = new MediaPlayer();
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if(mediaPlayer==null){
            mediaPlayer = new MediaPlayer();
        }
        // Reset stops any sound still playing from the previous command before the player is
        // replaced.
        mediaPlayer.reset();
        MediaPlayer previous = mediaPlayer;
        int  type= intent.getIntExtra("type",-1);
        switch (type){
            case DINGDAN:
                // MediaPlayer.create returns a new, already prepared player. The previous instance
                // is released after the switch.
                mediaPlayer = MediaPlayer.create(this, R.raw.dingdan);
                break;
            case TUIDAN:
                mediaPlayer = MediaPlayer.create(this, R.raw.identy_success);
                break;
            case HONGBAO:
                mediaPlayer = MediaPlayer.create(this, R.raw.hongbao);
                break;
            case VISITOR:
                mediaPlayer = MediaPlayer.create(this, R.raw.identy_success);
                break;
            case HAVETUIKUAN:
                mediaPlayer = MediaPlayer.create(this, R.raw.havetuikuan);
                break;
            case HAVENEEDORDER:
                mediaPlayer = MediaPlayer.create(this, R.raw.have_needorder);
                break;
            case HAVEORDERNEED:
                mediaPlayer = MediaPlayer.create(this, R.raw.yuyueorder);
                break;
            case JISHICHUFA:
                mediaPlayer = MediaPlayer.create(this, R.raw.jishichufa);
                break;
            case JISHIDAODA:
                mediaPlayer = MediaPlayer.create(this, R.raw.jishidaoda);
                break;
            case JISHIJIEDAN:
                mediaPlayer = MediaPlayer.create(this, R.raw.jishijiedan);
                break;
            case RUBORDERSUCCESS:
                mediaPlayer = MediaPlayer.create(this, R.raw.rubordersuccess);
                break;
            case YUYUEORDER:
                mediaPlayer = MediaPlayer.create(this, R.raw.yuyueorder);
                break;
        }
        // The old player is released only when a case put a new one in its place.
        if (previous != mediaPlayer) {
            previous.release();
        }
        mediaPlayer.start();
        // Looping is turned off, so each sound plays once.
        mediaPlayer.setLooping(false);
        // The system does not restart the service after killing it, so a missed sound is not
        // replayed.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
    @Override
    public IBinder onBind(Intent intent) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

}
