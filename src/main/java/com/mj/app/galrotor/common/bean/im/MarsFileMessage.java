/*
 * A file message body with the same fields, JSON keys and parcel layout as BaseMarsMessage,
 * registered with the IM library under the type name Mars:FileMsg through MessageTag. encode
 * writes content, extra and the base class's user, mention and burn settings as UTF-8 JSON, and
 * the byte-array constructor reads those keys back. The parcel form carries only content and
 * extra.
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

@MessageTag(value = "Mars:FileMsg", flag = 3)
public class MarsFileMessage extends MessageContent {
    private String content, extra;
    public static final Parcelable.Creator<MarsFileMessage> CREATOR = new Parcelable.Creator<MarsFileMessage>() {
        public MarsFileMessage createFromParcel(Parcel source) {
            return new MarsFileMessage(source);
        }

        public MarsFileMessage[] newArray(int size) {
            return new MarsFileMessage[size];
        }
    };

    public MarsFileMessage() {
    }


    /**
     * extra is left null, so a later encode omits the extra key.
     */
    public static MarsFileMessage obtain(String content) {
        MarsFileMessage model = new MarsFileMessage();

        model.setContent(content);
        return model;
    }

    @Override
    public byte[] encode() {

        JSONObject jsonObj = new JSONObject();

        try {
            jsonObj.putOpt("content", this.content);

            if (this.getJSONUserInfo() != null)
                jsonObj.putOpt("user", this.getJSONUserInfo());

            if (this.getJsonMentionInfo() != null)
                jsonObj.putOpt("mentionedInfo", this.getJsonMentionInfo());

            jsonObj.put("isBurnAfterRead", this.isDestruct());
            jsonObj.put("burnDuration", this.getDestructTime());
            // The nested extra object is added last. If it fails to parse, the empty catch keeps
            // the keys before it; if an earlier step throws, every key after that step is lost.
            jsonObj.putOpt("extra", new JSONObject(this.extra));

        } catch (Exception e) {

        }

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

    public void setExtra(String data) {
        this.extra = data;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The order must match the Parcel constructor, which reads content first and then extra.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.content);
        dest.writeString(this.extra);
    }

    public MarsFileMessage(Parcel in) {
        this.content = in.readString();
        this.extra = in.readString();
    }

    public MarsFileMessage(byte[] data) {

        String jsonStr = null;
        if (data == null) {
            Log.e("MarsImageMessage", "data is null ");
            return;
        }

        // A payload of 40960 bytes or more is logged but still decoded.
        if (data.length >= 40960) {
            Log.e("MarsImageMessage", "TextMessage length is larger than 40KB, length :" + data.length);
        }
        jsonStr = new String(data, StandardCharsets.UTF_8);

        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            if (jsonObj.has("content")) {
                setContent(jsonObj.optString("content"));
            }
            if (jsonObj.has("extra")) {
                // When extra arrives as a nested object, optString turns it back into JSON text,
                // the form that encode parses again.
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
