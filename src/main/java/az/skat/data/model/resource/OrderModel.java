/*
 * Describes a saved order with its id, texts, price, mute and status flags, a type code and a JSON
 * payload, and can be passed between Android components as a Parcelable. The payload string is
 * parsed on demand with Gson into either a property request or a transport request, so the caller
 * must pick the parser that matches the order type. Ad ids are kept as a list whose largest value
 * marks the latest ad.
 */
package az.skat.data.model.resource;

import android.os.Parcel;
import android.os.Parcelable;

import az.skat.data.model.request.property.PropertyRequestUtil;
import az.skat.data.model.request.transport.TransportUtilRequest;
import az.skat.enums.OrderTypeEnum;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Model of Order
 */

public class OrderModel implements Parcelable {
    private int id;
    private String title;
    private String description;
    private String price;
    private boolean isMuted;
    private int status;
    private int type;
    private boolean showTurnOffDialog;
    /**
     * Raw JSON of the order's request; it is stored unparsed and decoded afresh on every call to
     * either request getter.
     */
    private String data;
    private List<Integer> adIds;

    public boolean isShowTurnOffDialog() {
        return showTurnOffDialog;
    }

    public void setShowTurnOffDialog(boolean showTurnOffDialog) {
        this.showTurnOffDialog = showTurnOffDialog;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public String getTitleWithId() {
        // Builds a label such as "#42 - Cars" for id 42 and title "Cars".
        return "#" + getId() + " - " + getTitle();
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    /**
     * An id of 0 means the order has no id yet, so any nonzero id marks an update.
     */
    public boolean isUpdate() {
        return getId() != 0;
    }

    public boolean isIsMuted() {
        return isMuted;
    }

    public void setIsMuted(boolean isMuted) {
        this.isMuted = isMuted;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * The type is kept as an int and converted through the OrderTypeEnum lookup on each call.
     */
    public OrderTypeEnum getType() {
        return OrderTypeEnum.getOrderTypeByType(type);
    }

    public void setType(int type) {
        this.type = type;
    }

    public PropertyRequestUtil getPropertyRequestData() {
        return new Gson().fromJson(data, PropertyRequestUtil.class);
    }

    public TransportUtilRequest getTransportRequestData() {
        return new Gson().fromJson(data, TransportUtilRequest.class);
    }

    public List<Integer> getAdIds() {
        // Created lazily so callers never get a null list, even if setAdIds was given null.
        if (adIds == null) adIds = new ArrayList<>();
        return adIds;
    }

    /**
     * Returns the largest id, not the one added last: [7, 12, 9] gives 12, and an empty list gives
     * 0.
     */
    public int getLastAdId() {
        if (getAdIds().size() > 0) {
            return Collections.max(getAdIds());
        } else {
            return 0;
        }
    }

    public void setAdIds(List<Integer> adIds) {
        this.adIds = adIds;
    }

    public OrderModel() {
    }

    /**
     * The field order here must match the reading order in the Parcel constructor exactly, because
     * a Parcel stores no field names.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.title);
        dest.writeString(this.description);
        dest.writeString(this.price);
        // Booleans are written as one byte, 1 or 0, and read back as true for any nonzero value.
        dest.writeByte(this.isMuted ? (byte) 1 : (byte) 0);
        dest.writeByte(this.showTurnOffDialog ? (byte) 1 : (byte) 0);
        dest.writeInt(this.status);
        dest.writeInt(this.type);
        dest.writeString(this.data);
        dest.writeList(this.adIds);
    }

    protected OrderModel(Parcel in) {
        this.id = in.readInt();
        this.title = in.readString();
        this.description = in.readString();
        this.price = in.readString();
        this.isMuted = in.readByte() != 0;
        this.showTurnOffDialog = in.readByte() != 0;
        this.status = in.readInt();
        this.type = in.readInt();
        this.data = in.readString();
        // A fresh list is created first because readList fills an existing list in place.
        this.adIds = new ArrayList<>();
        in.readList(this.adIds, Integer.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Required by Parcelable so that the system can rebuild OrderModel objects and arrays from a
     * Parcel.
     */
    public static final Creator<OrderModel> CREATOR = new Creator<OrderModel>() {
        @Override
        public OrderModel createFromParcel(Parcel source) {
            return new OrderModel(source);
        }

        @Override
        public OrderModel[] newArray(int size) {
            return new OrderModel[size];
        }
    };
}
