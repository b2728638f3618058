/*
 * Defines a custom RongCloud message content that carries a content string and an extra string.
 * encode writes these, plus the base class's user, mention and burn-after-read data, as UTF-8
 * JSON. The byte-array constructor reads that JSON back through the same setters. The Parcel
 * constructor and writeToParcel form a separate, smaller path that moves only content and extra.
 */
package com.mj.app.galrotor.common.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The tag value names this type on the wire, and the flag combines the counted and persisted bits.
 */
@MessageTag(value = "Mars:TextMsg", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class MarsTextMessage extends MessageContent {

    public MarsTextMessage() {
    }

    /**
     * Sets only content. extra stays null, so encode later leaves the extra key out.
     */
    public static MarsTextMessage obtain(String contentStr) {
        MarsTextMessage textMessage = new MarsTextMessage();
        textMessage.setContent(contentStr);
        return textMessage;
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();

        try {
            jsonObj.putOpt("content", this.content);
            if (getJSONUserInfo() != null) {
                jsonObj.putOpt("user", getJSONUserInfo());
            }

            if (getJsonMentionInfo() != null) {
                jsonObj.putOpt("mentionedInfo", getJsonMentionInfo());
            }

            jsonObj.put("isBurnAfterRead", this.isDestruct());
            jsonObj.put("burnDuration", this.getDestructTime());
            // extra must hold JSON object text, and it is nested as an object, so an extra of
            // {"a":1} is sent as an object rather than a quoted string. If parsing throws, the
            // catch below drops only this key and keeps the keys already put.
            JSONObject obj = new JSONObject(this.extra);
            jsonObj.putOpt("extra", obj);
        } catch (Exception e) {
        }

        return jsonObj.toString().getBytes(StandardCharsets.UTF_8);
    }


    /**
     * Reads in the same order writeToParcel writes, content first and then extra; swapping either
     * side mixes the two fields. User, mention and burn data are not carried on this path.
     */
    public MarsTextMessage(Parcel in) {
        content = in.readString();
        extra = in.readString();
    }

    public static final Parcelable.Creator<MarsTextMessage> CREATOR = new Parcelable.Creator<MarsTextMessage>() {
        public MarsTextMessage createFromParcel(Parcel source) {
            return new MarsTextMessage(source);
        }

        public MarsTextMessage[] newArray(int size) {
            return new MarsTextMessage[size];
        }
    };

    public MarsTextMessage(byte[] data) {
        if (data == null) {
            Log.e("MarsImageMessage", "data is null ");
            return;
        }

        // 40 * 1024 is 40960 bytes. Oversize data is only logged, and parsing still goes on.
        if (data.length >= 40 * 1024) {
            Log.e("MarsImageMessage", "TextMessage length is larger than 40KB, length :" + data.length);
        }

        String jsonStr = new String(data, StandardCharsets.UTF_8);
        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            if (jsonObj.has("content")) {
                this.setContent(jsonObj.optString("content"));
            }

            if (jsonObj.has("extra")) {
                // optString on a nested object returns its JSON text, so an extra sent as {"a":1}
                // comes back as the string {"a":1}, the form encode expects.
                this.setExtra(jsonObj.optString("extra"));
            }

            // getJSONObject, getBoolean and getLong throw on a wrong type, and the catch then
            // stops parsing. Later keys stay unset, while earlier ones keep the values already
            // set.
            if (jsonObj.has("user")) {
                this.setUserInfo(this.parseJsonToUserInfo(jsonObj.getJSONObject("user")));
            }

            if (jsonObj.has("mentionedInfo")) {
                this.setMentionedInfo(this.parseJsonToMentionInfo(jsonObj.getJSONObject("mentionedInfo")));
            }

            if (jsonObj.has("isBurnAfterRead")) {
                this.setDestruct(jsonObj.getBoolean("isBurnAfterRead"));
            }

            if (jsonObj.has("burnDuration")) {
                this.setDestructTime(jsonObj.getLong("burnDuration"));
            }
        } catch (JSONException e) {
            Log.e("MarsImageMessage", "JSONException " + e.getMessage());
        }

    }

    public String content;
    public String extra;

    public String getContent() {
        return this.content;
    }

    public String getExtra() {
        return this.extra;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.content);
        dest.writeString(this.extra);
    }

}
