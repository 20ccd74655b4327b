package com.zenlevik.pluginlib.audio;

/**
 * What the host is playing for this plug-in: title, subtitle, cover, play state (0 playing,
 * 1 paused) and an extra text.
 */
public class AudioContent {
    private String title;
    private String subTitle;
    private String coverImg;
    private int playState;
    private String extra;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public int getPlayState() {
        return playState;
    }

    public void setPlayState(int playState) {
        this.playState = playState;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }
}
