/*
 * Defines a file message content for the RongCloud SDK, registered under the tag "Mars:FileMsg".
 * encode turns content, extra, user info, mention info and burn settings into UTF-8 JSON, and the
 * byte-array constructor reads the same keys back. The Parcel path carries only content and extra.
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

@MessageTag(value = "Mars:FileMsg", flag = 3)
public class MarsFileMessage extends MessageContent {
    public String content;
    public String extra;

    public MarsFileMessage() {
    }

    @Override
    public byte[] encode() {
        // Keys are added in order, and any exception jumps to the catch, so keys added before a
        // failure stay in the output and later ones are missing. extra comes last, so extra text
        // that is not valid JSON drops only that key. putOpt leaves out content when it is null.
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.putOpt("content", content);
            if (getJSONUserInfo() != null)
                jsonObj.putOpt("user", getJSONUserInfo());
            if (getJsonMentionInfo() != null)
                jsonObj.putOpt("mentionedInfo", getJsonMentionInfo());
            jsonObj.put("isBurnAfterRead", isDestruct());
            jsonObj.put("burnDuration", getDestructTime());
            // extra is parsed as JSON text and nested as an object: extra {"size":10} is sent as
            // "extra":{"size":10}, and the byte constructor reads it back with optString as that
            // object's JSON text.
            jsonObj.putOpt("extra", new JSONObject(extra));
        } catch (Exception e) {

        }

        return jsonObj.toString().getBytes(StandardCharsets.UTF_8);
    }

    public static MarsFileMessage obtain(String content) {
        MarsFileMessage model = new MarsFileMessage();
        model.setContent(content);
        return model;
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

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only content and extra go into the parcel; user, mention and burn settings are not
        // written. The Parcel constructor must read the two strings in this same order.
        dest.writeString(this.content);
        dest.writeString(this.extra);
    }

    public MarsFileMessage(Parcel in) {
        this.content = in.readString();
        this.extra = in.readString();
    }

    public static final Parcelable.Creator<MarsFileMessage> CREATOR = new Parcelable.Creator<MarsFileMessage>() {
        @Override
        public MarsFileMessage createFromParcel(Parcel source) {
            return new MarsFileMessage(source);
        }

        @Override
        public MarsFileMessage[] newArray(int size) {
            return new MarsFileMessage[size];
        }
    };

    public MarsFileMessage(byte[] data) {
        String jsonStr;
        // With null data every field keeps its default value and nothing is parsed.
        if (data == null) {
            Log.e("MarsImageMessage", "data is null ");
            return;
        }
        //超过 40k 时只记录日志，仍继续解析
        if (data.length >= 1024 * 40) {
            Log.e("MarsImageMessage", "TextMessage length is larger than 40KB, length :" + data.length);
        }
        jsonStr = new String(data, StandardCharsets.UTF_8);

        // Each key is applied only when it is present. A JSONException, such as a "user" value
        // that is not an object, is logged and stops the remaining keys, while the ones already
        // set are kept.
        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            if (jsonObj.has("content")) {
                setContent(jsonObj.optString("content"));
            }
            if (jsonObj.has("extra")) {
                setExtra(jsonObj.optString("extra"));
            }
            if (jsonObj.has("user")) {
                setUserInfo(parseJsonToUserInfo(jsonObj.getJSONObject("user")));
            }
            if (jsonObj.has("mentionedInfo")) {
                setMentionedInfo(parseJsonToMentionInfo(jsonObj.getJSONObject("mentionedInfo")));
            }
            if (jsonObj.has("isBurnAfterRead")) {
                setDestruct(jsonObj.getBoolean("isBurnAfterRead"));
            }
            if (jsonObj.has("burnDuration")) {
                setDestructTime(jsonObj.getLong("burnDuration"));
            }
        } catch (JSONException e) {
            Log.e("MarsImageMessage", "JSONException " + e.getMessage());
        }
    }
}
