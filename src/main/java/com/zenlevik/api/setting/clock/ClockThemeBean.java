/*
 * A skin from ClockService.queryThemes, with its name, package and image links; the clock config
 * names the current one.
 */
package com.zenlevik.api.setting.clock;

/**
 * A clock skin. Two beans are the same skin when their theme ids match.
 */
public class ClockThemeBean {
    private long themeId;
    private String name;
    private String packageName;
    private String url;
    private String gifUrl;

    public long getThemeId() {
        return themeId;
    }

    public void setThemeId(long themeId) {
        this.themeId = themeId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getGifUrl() {
        return gifUrl;
    }

    /**
     * Only themeId counts, so a skin from the theme list equals the config's skin even when names
     * or links differ. hashCode uses the same id, keeping sets and maps consistent; for example,
     * themeId 5 hashes to 5.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof ClockThemeBean && ((ClockThemeBean) o).themeId == themeId;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(themeId);
    }
}
