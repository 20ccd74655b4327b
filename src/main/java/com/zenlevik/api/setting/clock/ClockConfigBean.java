package com.zenlevik.api.setting.clock;

import com.google.gson.Gson;

/**
 * The clock config: the current skin and the two switches. It prints itself as JSON, which is how
 * the plug-in caches it.
 */
public class ClockConfigBean {
    private ClockThemeBean skin;
    private boolean skinAutoChange;
    private boolean openSecondSound;

    public ClockThemeBean getSkin() {
        return skin;
    }

    public void setSkin(ClockThemeBean skin) {
        this.skin = skin;
    }

    public boolean isSkinAutoChange() {
        return skinAutoChange;
    }

    public void setSkinAutoChange(boolean skinAutoChange) {
        this.skinAutoChange = skinAutoChange;
    }

    public boolean isOpenSecondSound() {
        return openSecondSound;
    }

    public void setOpenSecondSound(boolean openSecondSound) {
        this.openSecondSound = openSecondSound;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
