/*
 * Body of ClockService.updateConfig: the two switches and the chosen skin, sent as its theme id
 * rather than the whole ClockThemeBean.
 */
package com.zenlevik.api.setting.clock;

public class ClockConfigUpdateReq {
    private boolean skinAutoChange;
    private boolean openSecondSound;
    private long themeId;

    public ClockConfigUpdateReq(boolean skinAutoChange, boolean openSecondSound, long themeId) {
        this.skinAutoChange = skinAutoChange;
        this.openSecondSound = openSecondSound;
        this.themeId = themeId;
    }
}
