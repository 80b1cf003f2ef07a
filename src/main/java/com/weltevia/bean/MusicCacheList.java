/*
 * Keeps one playback cache shared across the process: the current music list, the current
 * audio-book chapter list, and several status strings such as the selected id, type and position.
 * getInstance creates the single object on its first call and returns that same object afterwards,
 * so every caller reads and writes these same lists and values.
 */
package com.weltevia.bean;

import android.content.Context;

import com.weltevia.mvp.model.AudioBookInfoModel;

import java.util.ArrayList;
import java.util.List;

public class MusicCacheList {

    private static MusicCacheList instance = null;

    /**
     * Both lists belong to this object and their setters refill them in place. A list returned by
     * a getter therefore stays valid and shows later updates.
     */
    private List<RecordsBean> mMusicList = new ArrayList<>();
    private List<AudioBookInfoModel.AudioBookChapterBean.DataBean.RecordsBean> mAudioBookList = new ArrayList<>();

    /**
     * musicId starts at "-1" and isPlay at "1", while the other strings start empty.
     */
    private String musicId = "-1";
    private String type = "";
    private String isPlay = "1";
    private String position = "";
    private String reqStatus = "";


    private Context mContext;
    private long currentPosition;
    private String mClassificationId;

    public String getClassificationId() {
        return mClassificationId;
    }

    public void setClassificationId(String classificationId) {
        mClassificationId = classificationId;
    }

    private MusicCacheList(Context context) {
        mContext = context;
    }

    /**
     * Only the first call's context is stored; later calls return the existing instance and ignore
     * their argument.
     */
    public static MusicCacheList getInstance(Context context) {
        if (instance == null) {
            synchronized (MusicCacheList.class) {
                if (instance == null) {
                    instance = new MusicCacheList(context);
                }
            }
        }
        return instance;
    }

    public void setMusicList(int type, List<RecordsBean> music) {
        // The list is cleared before addAll runs, so a null argument leaves it empty and then
        // addAll throws NullPointerException.
        mMusicList.clear();
        mMusicList.addAll(music);
    }

    public List<RecordsBean> getMusicList() {
        return mMusicList;
    }

    public void setAudioBookList(List<AudioBookInfoModel.AudioBookChapterBean.DataBean.RecordsBean> audioList) {
        mAudioBookList.clear();
        mAudioBookList.addAll(audioList);
    }

    public List<AudioBookInfoModel.AudioBookChapterBean.DataBean.RecordsBean> getAudioBookList() {
        return mAudioBookList;
    }

    /**
     * Indexes the music list directly, so a pos outside 0 to size minus one throws
     * IndexOutOfBoundsException.
     */
    public RecordsBean getMusicBean(int pos) {
        return mMusicList.get(pos);
    }

    public long getCurrentPosition() {
        return currentPosition;
    }

    public void setCurrentPosition(long currentPosition) {
        this.currentPosition = currentPosition;
    }

    public String getMusicId() {
        return musicId;
    }

    public void setMusicId(String musicId) {
        this.musicId = musicId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public void isPlay(String isPlay) {
        this.isPlay = isPlay;
    }

    public String getIsPlay() {
        return isPlay;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getReqStatus() {
        return reqStatus;
    }

    public void setReqStatus(String reqStatus) {
        this.reqStatus = reqStatus;
    }
}
