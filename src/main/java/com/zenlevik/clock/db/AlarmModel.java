/*
 * Holds one alarm as a DBFlow model. It can be built from either of two API alarm beans or rebuilt
 * from a Parcel when passed between Android components. A new instance defaults to the name "闹钟"
 * and an enabled status. The Parcel constructor must read fields in exactly the order
 * writeToParcel writes them.
 */
package com.zenlevik.clock.db;

import android.os.Parcel;
import android.os.Parcelable;

import com.raizlabs.android.dbflow.structure.BaseModel;
import com.zenlevik.api.setting.clock.AddAlarmReq;
import com.zenlevik.api.setting.clock.AlarmBean;

public class AlarmModel extends BaseModel implements Parcelable {
    /**
     * Neither bean constructor sets this, so it stays 0 for them; only the Parcel path carries it.
     */
    public int id;

    public int clockAlarmId;

    public String time;

    public String ring;

    public int repeatType;

    public String repeatValue;

    public String taskName;

    public int taskConfigId;

    public String name = "闹钟"; //闹钟名称

    public boolean status = true;

    public AlarmModel() {
    }


    /**
     * Unlike the other bean constructor, this one takes taskConfigId as a separate argument rather
     * than from the bean.
     */
    public AlarmModel(AddAlarmReq.AlarmBean alarmBean, int taskConfigId) {
        this.clockAlarmId = alarmBean.getAlarmId();
        this.time = alarmBean.getTime();
        this.name = alarmBean.getName();
        this.status = alarmBean.isStatus();
        this.ring = alarmBean.getRing();
        this.repeatValue = alarmBean.getRepeatValue();
        this.repeatType = alarmBean.getRepeatType();
        this.taskName = alarmBean.getTaskName();
        this.taskConfigId = taskConfigId;
    }

    /**
     * Copies every field but id from the bean, including its name, which replaces the default.
     */
    public AlarmModel(AlarmBean alarmBean) {
        this.clockAlarmId = alarmBean.getAlarmId();
        this.time = alarmBean.getTime();
        this.name = alarmBean.getName();
        this.status = alarmBean.getStatus();
        this.ring = alarmBean.getRing();
        this.repeatValue = alarmBean.getRepeatValue();
        this.repeatType = alarmBean.getRepeatType();
        this.taskName = alarmBean.getTaskName();
        this.taskConfigId = alarmBean.getTaskConfigId();
    }


    /**
     * Reads in the same order as writeToParcel; status comes back from one byte, where any nonzero
     * value is true.
     */
    protected AlarmModel(Parcel in) {
        id = in.readInt();
        clockAlarmId = in.readInt();
        time = in.readString();
        ring = in.readString();
        repeatType = in.readInt();
        repeatValue = in.readString();
        taskName = in.readString();
        taskConfigId = in.readInt();
        name = in.readString();
        status = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order is id, clockAlarmId, time, ring, repeatType, repeatValue, taskName, taskConfigId,
        // name, status; a new field must go in the same place here and in the Parcel constructor.
        dest.writeInt(id);
        dest.writeInt(clockAlarmId);
        dest.writeString(time);
        dest.writeString(ring);
        dest.writeInt(repeatType);
        dest.writeString(repeatValue);
        dest.writeString(taskName);
        dest.writeInt(taskConfigId);
        dest.writeString(name);
        // Parcel has no boolean writer here, so true is written as 1 and read back as 1 != 0,
        // which is true.
        dest.writeByte((byte) (status ? 1 : 0));
    }

    /**
     * Android uses this creator to rebuild instances and arrays from a Parcel.
     */
    public static final Creator<AlarmModel> CREATOR = new Creator<AlarmModel>() {
        @Override
        public AlarmModel createFromParcel(Parcel in) {
            return new AlarmModel(in);
        }

        @Override
        public AlarmModel[] newArray(int size) {
            return new AlarmModel[size];
        }
    };

}
