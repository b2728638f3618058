/*
 * Defines a Rong IM media notification message with a content string and an extra string. encode
 * serializes them to UTF-8 JSON alongside the base class's user, mention and burn-after-read
 * values. The byte[] constructor restores the same keys, and writeToParcel with the Parcel
 * constructor passes just the two strings through Android parcels.
 */
package com.mj.app.galrotor.common.bean.im;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The library ties incoming payloads to this class through the tag value and constructs it with
 * the byte[] constructor.
 */
@MessageTag(value = "Mars:mediaNtf", flag = 3)
public class MarsMediaNftMessage extends MessageContent {

    private String content;
    private String extra;

    public MarsMediaNftMessage() {
    }

    public static MarsMediaNftMessage obtain(String content) {
        MarsMediaNftMessage model = new MarsMediaNftMessage();
        model.setContent(content);
        return model;
    }

    /**
     * Because putOpt drops null values, a null content produces no key. extra is added last as a
     * parsed nested object; if parsing throws, the exception is swallowed and the keys already
     * written are kept in the output.
     */
    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {

            jsonObj.putOpt("content", this.content);
            if (getJSONUserInfo() != null) {
                jsonObj.putOpt("user", getJSONUserInfo());
            }
            if(getJsonMentionInfo() != null) {
                jsonObj.putOpt("mentionedInfo", getJsonMentionInfo());
            }
            jsonObj.put("isBurnAfterRead", isDestruct());
            jsonObj.put("burnDuration", getDestructTime());
            jsonObj.putOpt("extra", new JSONObject(extra));

        } catch (Exception e) {}

        return jsonObj.toString().getBytes(StandardCharsets.UTF_8);
    }

    public String getContent() {
        return content;
    }

    public String getExtra() {
        return extra;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The Parcel constructor reads content then extra, so this order has to stay in step with it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(content);
        dest.writeString(extra);
    }

    public MarsMediaNftMessage(Parcel in) {
        content = in.readString();
        extra = in.readString();
    }

    public static final Parcelable.Creator<MarsMediaNftMessage> CREATOR =
        new Parcelable.Creator<MarsMediaNftMessage>() {
            @Override
            public MarsMediaNftMessage createFromParcel(Parcel source) {
                return new MarsMediaNftMessage(source);
            }

            @Override
            public MarsMediaNftMessage[] newArray(int size) {
                return new MarsMediaNftMessage[size];
            }
        };

    /**
     * Null data returns immediately, leaving every field unset; data of 40960 bytes or more only
     * causes a log line before parsing continues.
     */
    public MarsMediaNftMessage(byte[] data) {
        String jsonStr = null;

        if (data == null) {
            Log.e("MarsImageMessage", "data is null ");
            return;
        }

        if (data.length >= 1024 * 40) {
            Log.e("MarsImageMessage",
                "TextMessage length is larger than 40KB, length :" +
                    data.length);
        }

        jsonStr = new String(data, StandardCharsets.UTF_8);

        try {
            JSONObject jsonObj = new JSONObject(jsonStr);

            // Each key is optional. encode writes extra as a nested object, and optString gives
            // back its JSON text, so extra survives a round trip as a string. A JSONException, for
            // example a user entry that is not an object, is logged and stops parsing, keeping the
            // fields already set.
            if (jsonObj.has("content")) {
                setContent(jsonObj.optString("content"));
            }

            if (jsonObj.has("extra")) {
                setExtra(jsonObj.optString("extra"));
            }

            if (jsonObj.has("user")) {
                setUserInfo(parseJsonToUserInfo(jsonObj.getJSONObject("user")));
            }

            if(jsonObj.has("mentionedInfo")) {
                setMentionedInfo(parseJsonToMentionInfo(jsonObj.getJSONObject("mentionedInfo")));
            }

            if(jsonObj.has("isBurnAfterRead")) {
                setDestruct(jsonObj.getBoolean("isBurnAfterRead"));
            }

            if(jsonObj.has("burnDuration")) {
                setDestructTime(jsonObj.getLong("burnDuration"));
            }

        } catch (JSONException e) {
            Log.e("MarsImageMessage", "JSONException " + e.getMessage());
        }
    }
}
