package com.garlevel.utility;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Build;

import com.game.kungfucombat.Constants;
import com.game.kungfucombat.KungFuCombatCanvas;
import com.game.kungfucombat.KungFuCombatEngine;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;

/**
 * @Comment This class is a SoundManager, it will manage all the music sounds in
 *          the game.
 */

public class SoundManager implements android.media.MediaPlayer.OnCompletionListener {

    /**
     * Effects mute flag, persisted by saveSoundRms. While it is set, playSound drops every index
     * except the two background tracks.
     */
    public static boolean isSoundOff = false;

    /**
     * This is separate from isSoundOff. soundSwitchToggle flips it and isSoundOff() reads it; while
     * it is set, playSound plays nothing.
     */
    private boolean soundOff = false;

    /**
     * Background music mute flag. It covers only SOUND_SPLASH_BG and SOUND_INGAME_BG and is
     * persisted by saveMusicRms.
     */
    public static boolean isMusicOff = false;

    /**
     * Each constant is also the sound's position in soundList. Values must stay contiguous from 0
     * and match the order of the addSound calls in initAllSounds.
     */
    public static final int SOUND_SPLASH_BG = 0;
    public static final int SOUND_INGAME_BG = 1;

    public static final int SOUND_NORMAL_PUNCH = 2;
    public static final int SOUND_HARD_PUNCH = 3;
    public static final int SOUND_STAND_KICK = 4;
    public static final int SOUND_JUMP_KICK = 5;

    public static final int SOUND_P1_HURT = 6;
    public static final int SOUND_P2_HURT = 7;
    public static final int SOUND_P3_HURT = 8;
    public static final int SOUND_P4_HURT = 9;
    public static final int SOUND_P5_HURT = 10;
    public static final int SOUND_P6_HURT = 11;

    public static final int SOUND_P1_ACTIONPUNCH = 12;
    public static final int SOUND_P2_ACTIONPUNCH = 13;
    public static final int SOUND_P3_ACTIONPUNCH = 14;
    public static final int SOUND_P4_ACTIONPUNCH = 15;
    public static final int SOUND_P5_ACTIONPUNCH = 16;
    public static final int SOUND_P6_ACTIONPUNCH = 17;

    public static final int SOUND_P1_ACTIONKICK = 18;
    public static final int SOUND_P2_ACTIONKICK = 19;
    public static final int SOUND_P3_ACTIONKICK = 20;
    public static final int SOUND_P4_ACTIONKICK = 21;
    public static final int SOUND_P5_ACTIONKICK = 22;
    public static final int SOUND_P6_ACTIONKICK = 23;

    public static final int SOUND_P1_ACTIONPOWER = 24;
    public static final int SOUND_P2_ACTIONPOWER = 25;
    public static final int SOUND_P3_ACTIONPOWER = 26;
    public static final int SOUND_P4_ACTIONPOWER = 27;
    public static final int SOUND_P5_ACTIONPOWER = 28;
    public static final int SOUND_P6_ACTIONPOWER = 29;

    public static final int SOUND_KNOCKOUT = 30;
    public static final int SOUND_WINNER = 31;
    public static final int SOUND_LOSER = 32;

    public static final int SOUND_ROUND1 = 33;
    public static final int SOUND_ROUND2 = 34;
    public static final int SOUND_ROUND3 = 35;

    public static final int SOUND_P1_DIE = 36;
    public static final int SOUND_P2_DIE = 37;
    public static final int SOUND_P3_DIE = 38;
    public static final int SOUND_P4_DIE = 39;
    public static final int SOUND_P5_DIE = 40;
    public static final int SOUND_P6_DIE = 41;

    public static final int SOUND_P1_JUMP = 42;
    public static final int SOUND_P2_JUMP = 43;
    public static final int SOUND_P3_JUMP = 44;
    public static final int SOUND_P4_JUMP = 45;
    public static final int SOUND_P5_JUMP = 46;
    public static final int SOUND_P6_JUMP = 47;

    public static final int SOUND_P1_Power = 48;
    public static final int SOUND_P2_Power = 49;
    public static final int SOUND_P3_Power = 50;
    public static final int SOUND_P4_Power = 51;
    public static final int SOUND_P5_Power = 52;
    public static final int SOUND_P6_Power = 53;

    public static final int SOUND_ESCAPE = 54;
    public static final int SOUND_CHOOSE_CHARACTER = 55;
    public static final int SOUND_CHOOSE_OPPONENT = 56;
    public static final int SOUND_LETS_GO = 57;
    public static final int SOUND_FIGHT = 58;
    public static final int SOUND_WIN_SOUND = 59;
    public static final int SOUND_LOSE_SOUND = 60;
    public static final int SOUND_TIMER_RED = 61;
    public static final int SOUND_TIMER_UP = 62;

    private SoundPool mSoundPool;

    private Hashtable<Integer, Integer> mSoundPoolMap;

    private AudioManager mAudioManager;

    private Context mContext;

    /**
     * Stream IDs returned by SoundPool.play, kept per sound index. Only stopSound(int) empties a
     * list, and isPlaying reports any non-empty list as playing.
     */
    private Hashtable<Integer, ArrayList<Integer>> playedSoundIndexes = new Hashtable<Integer, ArrayList<Integer>>();

    /**
     * Indexed by the SOUND_ constants and filled by the loader thread that initAllSounds starts; a
     * Vector, because the UI thread reads it meanwhile.
     */
    private Vector<SoundFile> soundList = new Vector<SoundFile>();

    private static SoundManager manager;

    /**
     * Set as soon as the loader thread starts, not when it ends. Early calls may therefore find
     * soundList shorter than the index, and the size checks in soundPlay, stopSound and isPlaying
     * skip those calls.
     */
    private boolean inited = false;

    private SoundManager() {
    }

    public boolean isInited() {
        return inited;
    }

    /**
     * Lazily created; synchronized so that two threads cannot each create an instance.
     */
    public static synchronized SoundManager getInstance() {
        if (manager == null) {
            manager = new SoundManager();
        }

        return manager;
    }

    /**
     * @Comment To initialize all the sound things in Sound Manager like
     *          SoundPool, MediaPlayer etc.
     * @param context
     */
    public void initAllSounds(final Context context) {
        mContext = context;
        // SoundPool.Builder and AudioAttributes exist only from API 21 (LOLLIPOP), so older
        // devices use the plain constructor.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            createSoundPoolUsingBuilder();
        } else
            createSoundPool();

        // Created before the loader thread starts, because addPoolSound writes into it from that
        // thread.
        mSoundPoolMap = new Hashtable<Integer, Integer>();
        mAudioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);

        // Loading runs on its own thread. Each addSound call inserts at its constant's position,
        // so the calls must stay in ascending constant order.
        new Thread(new Runnable() {

            @Override
            public void run() {
                // The two background tracks get a MediaPlayer each; every other sound is loaded
                // into the SoundPool.
                addSound(SOUND_SPLASH_BG, SoundFile.TYPE_MEDIA_PAYER, "splashmusic.ogg", context);
                addSound(SOUND_INGAME_BG, SoundFile.TYPE_MEDIA_PAYER, "ingame_bg.ogg", context);

                addSound(SOUND_NORMAL_PUNCH, SoundFile.TYPE_SOUND_POOL, "01F_Punch.ogg", context);
                addSound(SOUND_HARD_PUNCH, SoundFile.TYPE_SOUND_POOL, "02M_Punch.ogg", context);
                addSound(SOUND_STAND_KICK, SoundFile.TYPE_SOUND_POOL, "03F_Kick.ogg", context);
                addSound(SOUND_JUMP_KICK, SoundFile.TYPE_SOUND_POOL, "04M_Kick.ogg", context);

                addSound(SOUND_P1_HURT, SoundFile.TYPE_SOUND_POOL, "P1_06_Hurt.ogg", context);
                addSound(SOUND_P2_HURT, SoundFile.TYPE_SOUND_POOL, "P2_06_Hurt.ogg", context);
                addSound(SOUND_P3_HURT, SoundFile.TYPE_SOUND_POOL, "P3_05_Hurt.ogg", context);
                addSound(SOUND_P4_HURT, SoundFile.TYPE_SOUND_POOL, "P4_06_Hurt.ogg", context);
                addSound(SOUND_P5_HURT, SoundFile.TYPE_SOUND_POOL, "P5_Hurt.ogg", context);
                addSound(SOUND_P6_HURT, SoundFile.TYPE_SOUND_POOL, "P6_Hurt.ogg", context);

                addSound(SOUND_P1_ACTIONPUNCH, SoundFile.TYPE_SOUND_POOL, "P1_08_ActionPunch.ogg", context);
                addSound(SOUND_P2_ACTIONPUNCH, SoundFile.TYPE_SOUND_POOL, "P2_08_ActionPunch.ogg", context);
                addSound(SOUND_P3_ACTIONPUNCH, SoundFile.TYPE_SOUND_POOL, "P3_07_ActionPunch.ogg", context);
                addSound(SOUND_P4_ACTIONPUNCH, SoundFile.TYPE_SOUND_POOL, "P4_08_ActionPunch.ogg", context);
                addSound(SOUND_P5_ACTIONPUNCH, SoundFile.TYPE_SOUND_POOL, "P5_ActionPunch.ogg", context);
                addSound(SOUND_P6_ACTIONPUNCH, SoundFile.TYPE_SOUND_POOL, "P6_ActionPunch.ogg", context);

                addSound(SOUND_P1_ACTIONKICK, SoundFile.TYPE_SOUND_POOL, "P1_10_ActionKick.ogg", context);
                addSound(SOUND_P2_ACTIONKICK, SoundFile.TYPE_SOUND_POOL, "P2_10_ActionKick.ogg", context);
                addSound(SOUND_P3_ACTIONKICK, SoundFile.TYPE_SOUND_POOL, "P3_09_ActionKick.ogg", context);
                addSound(SOUND_P4_ACTIONKICK, SoundFile.TYPE_SOUND_POOL, "P4_10_ActionKick.ogg", context);
                addSound(SOUND_P5_ACTIONKICK, SoundFile.TYPE_SOUND_POOL, "P5_ActionKick.ogg", context);
                addSound(SOUND_P6_ACTIONKICK, SoundFile.TYPE_SOUND_POOL, "P6_ActionKick.ogg", context);

                addSound(SOUND_P1_ACTIONPOWER, SoundFile.TYPE_SOUND_POOL, "P1_12_ActionPower.ogg", context);
                addSound(SOUND_P2_ACTIONPOWER, SoundFile.TYPE_SOUND_POOL, "P2_12_ActionPower.ogg", context);
                addSound(SOUND_P3_ACTIONPOWER, SoundFile.TYPE_SOUND_POOL, "P3_11_ActionPower.ogg", context);
                addSound(SOUND_P4_ACTIONPOWER, SoundFile.TYPE_SOUND_POOL, "P4_12_ActionPower.ogg", context);
                addSound(SOUND_P5_ACTIONPOWER, SoundFile.TYPE_SOUND_POOL, "P5_ActionPower.ogg", context);
                addSound(SOUND_P6_ACTIONPOWER, SoundFile.TYPE_SOUND_POOL, "P6_ActionPower.ogg", context);

                addSound(SOUND_KNOCKOUT, SoundFile.TYPE_SOUND_POOL, "13_KnockOut.ogg", context);
                addSound(SOUND_WINNER, SoundFile.TYPE_SOUND_POOL, "14_Winner.ogg", context);
                addSound(SOUND_LOSER, SoundFile.TYPE_SOUND_POOL, "15_Loser.ogg", context);

                addSound(SOUND_ROUND1, SoundFile.TYPE_SOUND_POOL, "16_Round1.ogg", context);
                addSound(SOUND_ROUND2, SoundFile.TYPE_SOUND_POOL, "17_Round2.ogg", context);
                addSound(SOUND_ROUND3, SoundFile.TYPE_SOUND_POOL, "18_Round3.ogg", context);

                addSound(SOUND_P1_DIE, SoundFile.TYPE_SOUND_POOL, "P1_Die.ogg", context);
                addSound(SOUND_P2_DIE, SoundFile.TYPE_SOUND_POOL, "P2_Die.ogg", context);
                addSound(SOUND_P3_DIE, SoundFile.TYPE_SOUND_POOL, "P3_Die.ogg", context);
                addSound(SOUND_P4_DIE, SoundFile.TYPE_SOUND_POOL, "P4_Die.ogg", context);
                addSound(SOUND_P5_DIE, SoundFile.TYPE_SOUND_POOL, "P5_Die.ogg", context);
                addSound(SOUND_P6_DIE, SoundFile.TYPE_SOUND_POOL, "P6_Die.ogg", context);

                addSound(SOUND_P1_JUMP, SoundFile.TYPE_SOUND_POOL, "P1_Jump.ogg", context);
                addSound(SOUND_P2_JUMP, SoundFile.TYPE_SOUND_POOL, "P2_Jump.ogg", context);
                addSound(SOUND_P3_JUMP, SoundFile.TYPE_SOUND_POOL, "P3_Jump.ogg", context);
                addSound(SOUND_P4_JUMP, SoundFile.TYPE_SOUND_POOL, "P4_Jump.ogg", context);
                addSound(SOUND_P5_JUMP, SoundFile.TYPE_SOUND_POOL, "P5_Jump.ogg", context);
                addSound(SOUND_P6_JUMP, SoundFile.TYPE_SOUND_POOL, "P6_Jump.ogg", context);

                addSound(SOUND_P1_Power, SoundFile.TYPE_SOUND_POOL, "P1_Power_Effect.ogg", context);
                addSound(SOUND_P2_Power, SoundFile.TYPE_SOUND_POOL, "P2_Power_Effect.ogg", context);
                addSound(SOUND_P3_Power, SoundFile.TYPE_SOUND_POOL, "P3_Power_Effect.ogg", context);
                addSound(SOUND_P4_Power, SoundFile.TYPE_SOUND_POOL, "P4_Power_Effect.ogg", context);
                addSound(SOUND_P5_Power, SoundFile.TYPE_SOUND_POOL, "P5_Power_Effect.ogg", context);
                addSound(SOUND_P6_Power, SoundFile.TYPE_SOUND_POOL, "P6_Power_Effect.ogg", context);

                addSound(SOUND_ESCAPE, SoundFile.TYPE_SOUND_POOL, "ESCAPE.ogg", context);
                addSound(SOUND_CHOOSE_CHARACTER, SoundFile.TYPE_SOUND_POOL, "ChooseCharacter.ogg", context);
                addSound(SOUND_CHOOSE_OPPONENT, SoundFile.TYPE_SOUND_POOL, "ChooseOpponent.ogg", context);
                addSound(SOUND_LETS_GO, SoundFile.TYPE_SOUND_POOL, "LetsGo.ogg", context);
                addSound(SOUND_FIGHT, SoundFile.TYPE_SOUND_POOL, "Fight.ogg", context);
                addSound(SOUND_WIN_SOUND, SoundFile.TYPE_SOUND_POOL, "win.ogg", context);
                addSound(SOUND_LOSE_SOUND, SoundFile.TYPE_SOUND_POOL, "lose.ogg", context);
                addSound(SOUND_TIMER_RED, SoundFile.TYPE_SOUND_POOL, "When timers turns to red.ogg", context);
                addSound(SOUND_TIMER_UP, SoundFile.TYPE_SOUND_POOL, "timeup.ogg", context);

            }
        }).start();

        inited = true;

    }

    /**
     * @Comment This method is used to play the sound
     * @param index
     */
    public void playSound(int index) {
        // Calls made before initAllSounds has run are ignored.
        if (inited)
            playSound(index, false);
    }

    /**
     * @Comment Method to play music
     * @param index
     *            - It stores sounds in an array list so we have to pass the
     *            index of the sound.
     * @param isLooped
     *            - This is used to play sound in a looping manner
     */
    public void playSound(int index, boolean isLooped) {
        // Nothing plays unless GameActivity.wasScreenOn is set and soundSwitchToggle left the sound
        // on. While the canvas state is 5 and the engine state is 7, only SOUND_INGAME_BG gets
        // through.
        if (GameActivity.wasScreenOn && !soundOff
                && !((KungFuCombatCanvas.getCanvasState() == Constants.INGAME_STATE && KungFuCombatEngine.getEngnieState() == Constants.INGAME_PAUSE_MENU) && index != SoundManager.SOUND_INGAME_BG)) {

            // Background tracks are blocked when isMusicOff is set or checkSoundStates returns
            // true. All other indexes are blocked when isSoundOff is set.
            if (!((isMusicOff && (index == SoundManager.SOUND_SPLASH_BG || index == SoundManager.SOUND_INGAME_BG)) || (!isMusicOff
                    && (index == SoundManager.SOUND_SPLASH_BG || index == SoundManager.SOUND_INGAME_BG) && checkSoundStates())
                    || (isSoundOff && (index != SoundManager.SOUND_INGAME_BG && index != SoundManager.SOUND_SPLASH_BG)))) {

                soundPlay(index, isLooped);
            }
        }
    }

    /**
     * @return always false; no canvas state currently blocks the background
     *         music.
     */
    private boolean checkSoundStates() {
        KungFuCombatCanvas.getCanvasState();
        return false;
    }

    /**
     * @Comment This method is used to play sound
     * @param index
     * @param isLooped
     */
    private void soundPlay(int index, boolean isLooped) {
        // An index not yet loaded is ignored. A negative index makes soundList.get throw.
        if (index < soundList.size()) {
            SoundFile file = soundList.get(index);
            if (file.getType() == SoundFile.TYPE_MEDIA_PAYER) {
                try {
                    MediaPlayer mp = file.getPlayer();
                    // reset returns the reused player to idle, so setDataSource can be called on
                    // it again.
                    mp.reset();
                    AssetFileDescriptor afd;

                    afd = mContext.getAssets().openFd(file.getPath());
                    // Only the splash track (index 0) gets this listener, and onCompletion does
                    // nothing.
                    if (index == SOUND_SPLASH_BG)
                        mp.setOnCompletionListener(this);

                    // The offset and length select this asset inside the packed APK file; the
                    // descriptor alone points at the start of the package.
                    mp.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                    afd.close();
                    // Synchronous prepare. On any exception the trace is printed and the track
                    // stays silent.
                    mp.prepare();

                    if (isLooped) {
                        mp.setLooping(true);
                    }

                    mp.start();
                    file.setStop(false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // The ID list for an index is created the first time that index plays.
                ArrayList<Integer> list = playedSoundIndexes.get(index);
                if (list == null) {
                    list = new ArrayList<Integer>();
                    playedSoundIndexes.put(index, list);
                }
                mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                // No sample ID yet (still loading) or none at all (the asset did not open): skip.
                Integer sampleId = mSoundPoolMap.get(index);
                if (sampleId == null) {
                    return;
                }
                int streamId = 0;
                if (isLooped) {
                    // A loop count of -1 repeats until stopped and 0 plays once. Both volumes are
                    // 1, priority is 1 and rate is 1f.
                    streamId = mSoundPool.play(sampleId, 1, 1, 1, -1, 1f);
                } else {
                    streamId = mSoundPool.play(sampleId, 1, 1, 1, 0, 1f);
                }
                // play returns 0 when no stream started, for example while the sample is still
                // loading. Nothing is recorded for such a call.
                if (streamId != 0) {
                    list.add(streamId);
                }

            }

        }
    }

    /**
     * @Comment Method to stop the music
     * @param index
     */
    public void stopSound(int index) {
        if (index < soundList.size()) {
            if (inited) {
                SoundFile file = soundList.get(index);
                if (file.getType() == SoundFile.TYPE_MEDIA_PAYER) {
                    MediaPlayer mp = file.getPlayer();
                    if (mp != null) {
                        // Only a player that is currently playing is stopped and reset; otherwise
                        // isStop is left unchanged.
                        if (mp.isPlaying()) {
                            mp.stop();
                            mp.reset();
                            file.setStop(true);
                        }
                    }
                } else {
                    ArrayList<Integer> list = playedSoundIndexes.get(index);

                    if (list != null) {
                        // Stops every recorded stream for this index. The finally block removes
                        // the ID even if stop throws, so the loop always ends.
                        while (list.size() > 0) {
                            try {
                                mSoundPool.stop(list.get(0));
                            } finally {
                                list.remove(0);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * @Comment To check whether the sound is playing are not.
     * @param index
     * @return boolean value, true when the sound at the index position is
     *         playing else it gives false
     */
    public boolean isPlaying(int index) {
        boolean isPlaying = false;
        if (index < soundList.size()) {
            if (inited) {
                SoundFile file = soundList.get(index);
                if (file.getType() == SoundFile.TYPE_MEDIA_PAYER) {
                    MediaPlayer mp = file.getPlayer();
                    isPlaying = mp.isPlaying();

                } else {
                    // A recorded ID counts as playing even after a one-shot sound has finished,
                    // until stopSound(int) clears the list.
                    ArrayList<Integer> list = playedSoundIndexes.get(index);

                    if (list != null) {
                        if (list.size() > 0) {
                            return true;
                        }
                    }
                }
            }
        }
        return isPlaying;
    }

    /**
     * @Comment Stops the splash and in-game music on a background thread.
     */
    public void stopSound() {
        // The stop runs on a new thread, so both tracks may still be playing when this method
        // returns.
        if (inited)
            new Thread(new Runnable() {

                @Override
                public void run() {
                    stopSound(SoundManager.SOUND_SPLASH_BG);
                    stopMediaPlayer();
                }
            }).start();
    }

    /**
     * @return true when sound is off else false
     */
    public boolean isSoundOff() {
        return soundOff;
    }

    /**
     * @Comment To set the sound on and off
     * @param soundOff
     */

    public void setSoundOff(boolean soundOff) {
        this.soundOff = soundOff;
    }

    /**
     * @Comment To set and unset the sound
     */
    public void soundSwitchToggle() {
        // Flips the instance flag, which playSound checks. Restarting music still passes through
        // the isMusicOff and screen checks in playSound.
        soundOff = !soundOff;
        if (soundOff) {
            try {
                stopSound();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Only canvas states 3 and 5 restart a track; any other state starts nothing.
            if (KungFuCombatCanvas.getCanvasState() == Constants.MENU_STATE) {
                SoundManager.getInstance().playSound(SoundManager.SOUND_SPLASH_BG, true);
            } else if (KungFuCombatCanvas.getCanvasState() == Constants.INGAME_STATE) {
                SoundManager.getInstance().playSound(SoundManager.SOUND_INGAME_BG, true);
            }
        }
    }

    /**
     * @Comment Added sound in an array list
     * @param index
     * @param type
     * @param path
     *            - File name of the sound inside the "sound" assets folder.
     * @param context
     */
    private void addSound(int index, int type, String path, Context context) {
        SoundFile file = new SoundFile(index, type, "sound/" + path);
        // Insertion only lines up when calls arrive in ascending index order from 0. An index
        // greater than the current size makes Vector.add throw ArrayIndexOutOfBoundsException.
        soundList.add(index, file);

        if (type == SoundFile.TYPE_SOUND_POOL) {
            addPoolSound(index, file.getPath(), context);
        } else {
            // Each background track keeps one player and reuses it on every play through reset.
            file.setPlayer(new MediaPlayer());
        }

    }

    /**
     * @Comment added sound to the sound pool so that we can play a sound
     *          quickly.
     * @param index
     * @param path
     * @param c
     */
    private void addPoolSound(int index, String path, Context c) {
        try {
            AssetFileDescriptor afd;

            afd = c.getAssets().openFd(path);
            // load returns the sample ID that play needs. If opening the asset fails, no map entry
            // is made for this index.
            mSoundPoolMap.put(index, mSoundPool.load(afd, 1));
            afd.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * @Comment Get the file from the sound list.
     * @param index
     * @return SoundFile.
     */
    public SoundFile getFile(int index) {
        // Throws IndexOutOfBoundsException for an index the loader has not reached yet.
        return soundList.get(index);
    }

    /**
     * @Comment Releases the sound pool and all media players.
     */
    public void destroySound() {
        // The pool and every player are unusable after this call.
        mSoundPool.release();
        for (int i = 0; i < soundList.size(); i++) {
            SoundFile file = soundList.get(i);
            if (file.getType() == SoundFile.TYPE_MEDIA_PAYER) {
                if (file.getPlayer().isPlaying()) {
                    file.getPlayer().stop();
                    file.setStop(true);
                }
                file.getPlayer().release();

            }
        }
    }

    /**
     * @Comment Stops the in-game background music.
     */
    public void stopMediaPlayer() {
        stopSound(SoundManager.SOUND_INGAME_BG);
    }

    /**
     * @Comment Nothing to do when a track finishes.
     * @param mp
     */
    @Override
    public void onCompletion(MediaPlayer mp) {
    }

    /**
     * Creates the SoundPool on devices below API 21.
     */
    public void createSoundPool() {
        mSoundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
    }

    /**
     * Uses {@link AudioAttributes} to create the SoundPool on API 21 and
     * higher.
     */
    @TargetApi(21)
    public void createSoundPoolUsingBuilder() {
        AudioAttributes audioAttributes = new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_GAME)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).build();
        mSoundPool = new SoundPool.Builder().setAudioAttributes(audioAttributes).setMaxStreams(10).build();
    }

    /**
     * @Comment To update the sound depending on the engine state of the during
     *          the game.
     * @param engineState
     */
    public void updateSoundInEngineState(int engineState) {

        // Engine state 8 switches to in-game music, states 7 and 12 leave the music as it is, and
        // every other state switches to splash music.
        switch (engineState) {
        case Constants.INGAME_PAUSE_MENU:
        case Constants.INGAME_PLAYING_STATE:
            if (engineState == Constants.INGAME_PLAYING_STATE) {
                startIngame_StopSplash();
            }
            break;
        case Constants.INGAME_GAME_OVER:
            break;
        default:
            startSplash_StopIngame();
            break;
        }
    }

    /**
     * @Comment To start spalsh screen and stop ingame screen when it become
     *          active.
     */
    public void startSplash_StopIngame() {
        // The isPlaying checks keep a track that is already running from restarting, since
        // playSound resets the player.
        if (SoundManager.getInstance().isPlaying(SoundManager.SOUND_INGAME_BG))
            SoundManager.getInstance().stopSound(SoundManager.SOUND_INGAME_BG);

        if (!SoundManager.getInstance().isPlaying(SoundManager.SOUND_SPLASH_BG))
            SoundManager.getInstance().playSound(SoundManager.SOUND_SPLASH_BG, true);
    }

    /**
     * @Comment To start ingame screen and stop spalsh screen when it become
     *          active.
     */
    public void startIngame_StopSplash() {
        if (SoundManager.getInstance().isPlaying(SoundManager.SOUND_SPLASH_BG))
            SoundManager.getInstance().stopSound(SoundManager.SOUND_SPLASH_BG);

        if (!SoundManager.getInstance().isPlaying(SoundManager.SOUND_INGAME_BG))
            SoundManager.getInstance().playSound(SoundManager.SOUND_INGAME_BG, true);
    }

    /**
     * @Comment Switches to the splash music in every canvas state except 0,
     *          5 and 14 (the exit popup, which stops it).
     */
    public void updateSoundInCanvasState(int canvasState) {
        switch (canvasState) {
        case Constants.INGAME_STATE:
        case Constants.LOGO_STATE:
        case Constants.EXIT_STATE:
            break;
        default:
            startSplash_StopIngame();
            break;
        }
    }

    /**
     * @Comment Stores the on off state of the music.
     */
    public static void saveMusicRms() {
        // This key must match the one read in loadRms, or the saved setting is lost.
        GlobalStorage.getInstance().addValue("KFC_isMusicOff", isMusicOff);

    }

    /**
     * @Comment Stores the on off state of the sound.
     */
    public static void saveSoundRms() {
        GlobalStorage.getInstance().addValue("KFC_isSoundOff", isSoundOff);
    }

    /**
     * @Comment Loads the stored music and sound on off states.
     */
    public static void loadRms() {
        // A missing key leaves the current flag value unchanged.
        if (GlobalStorage.getInstance().getValue("KFC_isMusicOff") != null)
            isMusicOff = (Boolean) GlobalStorage.getInstance().getValue("KFC_isMusicOff");

        if (GlobalStorage.getInstance().getValue("KFC_isSoundOff") != null)
            isSoundOff = (Boolean) GlobalStorage.getInstance().getValue("KFC_isSoundOff");
    }

    /**
     * @Comment This class will store all the data related to a particular sound.
     */
    class SoundFile {

        public static final int TYPE_SOUND_POOL = 0;
        public static final int TYPE_MEDIA_PAYER = 1;

        int type;
        String path;
        MediaPlayer player;
        int index;
        boolean isStop = false;

        public SoundFile(int index, int type, String path) {
            super();
            this.type = type;
            this.path = path;
            this.index = index;
        }

        public int getIndex() {
            return index;
        }

        public String getPath() {
            return path;
        }

        public int getType() {
            return type;
        }

        public void setPlayer(MediaPlayer player) {
            this.player = player;
        }

        public MediaPlayer getPlayer() {
            return player;
        }

        public boolean isStop() {
            return isStop;
        }

        public void setStop(boolean isStop) {
            this.isStop = isStop;
        }

    }
}
