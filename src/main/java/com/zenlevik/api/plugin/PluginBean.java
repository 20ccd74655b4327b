/*
 * Carries the host's hand-off to a plug-in across a Parcel. writeToParcel flattens the four nested
 * beans field by field, and the Parcel constructor, reached through CREATOR, reads them back in
 * the same order. Both sides must change together: a Parcel holds no field names, so any shift in
 * order or type makes every later read wrong. The task-app part is guarded by a presence byte so
 * it may be null, while the other three are always rebuilt on reading. toString prints the whole
 * tree as JSON with Gson.
 */
package com.zenlevik.api.plugin;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

/**
 * What the host hands a plug-in in the key_plugin_bean extra: the user, the config, the host's
 * socket service and which task apps are installed. The task-app part may be missing.
 */
public class PluginBean implements Parcelable {
    private UserBean userBean;
    private ConfigBean configBean;
    private SocketBean socketBean;
    private TaskAppBean taskAppBean;

    public PluginBean(UserBean userBean, ConfigBean configBean, SocketBean socketBean, TaskAppBean taskAppBean) {
        this.userBean = userBean;
        this.configBean = configBean;
        this.socketBean = socketBean;
        this.taskAppBean = taskAppBean;
    }

    /**
     * Java evaluates arguments left to right, so each constructor call below reads its values in
     * the order written; for example, new UserBean reads deviceId first, then accessToken.
     */
    protected PluginBean(Parcel in) {
        userBean = new UserBean(in.readString(), in.readString());
        configBean = new ConfigBean(in.readInt(), in.readByte() != 0);
        socketBean = new SocketBean(in.readString(), in.readString(), in.readInt());
        // A presence byte of 0 means no task-app flags follow, so taskAppBean stays null. A byte
        // of 1 means exactly four flag bytes follow, in weather, fm, news, music order.
        if (in.readByte() != 0) {
            taskAppBean = new TaskAppBean(in.readByte() != 0, in.readByte() != 0, in.readByte() != 0, in.readByte() != 0);
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writing reads every field of the first three beans, so they must be non-null here.
        dest.writeString(userBean.deviceId);
        dest.writeString(userBean.accessToken);
        dest.writeInt(configBean.mediaVolume);
        dest.writeByte((byte) (configBean.showVolumeGuide ? 1 : 0));
        dest.writeString(socketBean.serverName);
        dest.writeString(socketBean.serverAddress);
        dest.writeInt(socketBean.serverPort);
        // Booleans go out as single bytes, 1 for true and 0 for false. With no task-app bean this
        // writes one 0 byte and nothing more.
        dest.writeByte((byte) (taskAppBean != null ? 1 : 0));
        if (taskAppBean != null) {
            dest.writeByte((byte) (taskAppBean.weather ? 1 : 0));
            dest.writeByte((byte) (taskAppBean.fm ? 1 : 0));
            dest.writeByte((byte) (taskAppBean.news ? 1 : 0));
            dest.writeByte((byte) (taskAppBean.music ? 1 : 0));
        }
    }

    @Override
    public int describeContents() {
        // No file descriptors are carried, so no content flags are reported.
        return 0;
    }

    public static final Creator<PluginBean> CREATOR = new Creator<PluginBean>() {
        @Override
        public PluginBean createFromParcel(Parcel in) {
            return new PluginBean(in);
        }

        @Override
        public PluginBean[] newArray(int size) {
            return new PluginBean[size];
        }
    };

    public UserBean getUserBean() {
        return userBean;
    }

    public ConfigBean getConfigBean() {
        return configBean;
    }

    public SocketBean getSocketBean() {
        return socketBean;
    }

    public TaskAppBean getTaskAppBean() {
        return taskAppBean;
    }

    @Override
    public String toString() {
        // Gson reflects over the private fields, so the JSON keys are the field names, such as
        // userBean and deviceId.
        return new Gson().toJson(this);
    }

    /**
     * The nested classes hold plain values; writeToParcel reads their private fields directly,
     * which Java allows from the enclosing class.
     */
    public static class UserBean {
        private String deviceId;
        private String accessToken;

        public UserBean(String deviceId, String accessToken) {
            this.deviceId = deviceId;
            this.accessToken = accessToken;
        }

        public String getDeviceId() {
            return deviceId;
        }

        public String getAccessToken() {
            return accessToken;
        }
    }

    public static class ConfigBean {
        private int mediaVolume;
        private boolean showVolumeGuide;

        public ConfigBean(int mediaVolume, boolean showVolumeGuide) {
            this.mediaVolume = mediaVolume;
            this.showVolumeGuide = showVolumeGuide;
        }

        public int getMediaVolume() {
            return mediaVolume;
        }

        public boolean isShowVolumeGuide() {
            return showVolumeGuide;
        }
    }

    public static class SocketBean {
        private String serverName;
        private String serverAddress;
        private int serverPort;

        public SocketBean(String serverName, String serverAddress, int serverPort) {
            this.serverName = serverName;
            this.serverAddress = serverAddress;
            this.serverPort = serverPort;
        }

        public String getServerName() {
            return serverName;
        }

        public String getServerAddress() {
            return serverAddress;
        }

        public int getServerPort() {
            return serverPort;
        }
    }

    public static class TaskAppBean {
        private boolean weather;
        private boolean fm;
        private boolean news;
        private boolean music;

        public TaskAppBean(boolean weather, boolean fm, boolean news, boolean music) {
            this.weather = weather;
            this.fm = fm;
            this.news = news;
            this.music = music;
        }

        public boolean isWeather() {
            return weather;
        }

        public boolean isFm() {
            return fm;
        }

        public boolean isNews() {
            return news;
        }

        public boolean isMusic() {
            return music;
        }
    }
}
