/*
 * Defines a custom Rong IM message that carries a content string and an extra string. encode
 * writes it as UTF-8 JSON together with the base class's user, mention and burn-after-read data.
 * The byte[] constructor parses that JSON back, and writeToParcel pairs with the Parcel
 * constructor to move the two strings across Android parcels.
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
 * The library matches received payloads to this class by the tag value and then builds the object
 * through the byte[] constructor.
 */
@MessageTag(value = "Mars:ImgMsg", flag = 3)
public class MarsImageMessage extends MessageContent {

    private String content;
    private String extra;

    public MarsImageMessage() {
    }

    public static MarsImageMessage obtain(String content) {
        MarsImageMessage model = new MarsImageMessage();
        model.setContent(content);
        return model;
    }

    /**
     * putOpt skips null values, so a null content adds no key. extra goes last and is parsed as
     * JSON object text; if that throws, the catch swallows it and the keys already added are still
     * encoded.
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
     * The Parcel constructor reads the same two strings in this order, so both sides must change
     * together.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(content);
        dest.writeString(extra);
    }

    public MarsImageMessage(Parcel in) {
        content = in.readString();
        extra = in.readString();
    }

    public static final Parcelable.Creator<MarsImageMessage> CREATOR =
        new Parcelable.Creator<MarsImageMessage>() {
            @Override
            public MarsImageMessage createFromParcel(Parcel source) {
                return new MarsImageMessage(source);
            }

            @Override
            public MarsImageMessage[] newArray(int size) {
                return new MarsImageMessage[size];
            }
        };

    /**
     * Null data returns at once with every field unset; data of 40960 bytes or more is only
     * logged, and parsing goes on.
     */
    public MarsImageMessage(byte[] data) {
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

            // Every key is optional. encode stores extra as a nested object and optString returns
            // its JSON text, so extra round-trips as a string. A JSONException, e.g. a user value
            // that is not an object, is logged and stops parsing, keeping the fields set before
            // it.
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
