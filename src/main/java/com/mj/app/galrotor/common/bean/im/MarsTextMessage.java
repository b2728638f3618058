/*
 * A Rong IM message content type, tagged "Mars:TextMsg" and flagged to be counted and persisted,
 * that carries a text body and a free-form extra string. encode() writes the content, the
 * inherited user, mention and burn-after-read fields, and the extra as UTF-8 JSON, and the byte[]
 * constructor reads that JSON back. The Parcel path moves only content and extra, in that order.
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

@MessageTag(value = "Mars:TextMsg", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class MarsTextMessage extends MessageContent {

    /**
     * 消息内容。
     */
    private String content;

    private String extra;

    public MarsTextMessage() {
    }

    /**
     * 创建文本消息。
     *
     * @param content 文本消息内容。
     */
    public static MarsTextMessage obtain(String content) {
        MarsTextMessage model = new MarsTextMessage();

        model.setContent(content);

        return model;
    }

    /**
     * 将消息属性封装到json中。
     *
     * @return json。
     */
    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            // putOpt skips a null value, so an unset content leaves the key out rather than
            // writing JSON null.
            jsonObj.putOpt("content", this.content);
            if (this.getJSONUserInfo() != null) {
                jsonObj.putOpt("user", this.getJSONUserInfo());
            }
            if (this.getJsonMentionInfo() != null) {
                jsonObj.putOpt("mentionedInfo", this.getJsonMentionInfo());
            }
            jsonObj.put("isBurnAfterRead", this.isDestruct());
            jsonObj.put("burnDuration", this.getDestructTime());

            // extra must hold a JSON object as text; if it is null or not an object, the
            // constructor throws, the catch swallows it and the output simply lacks "extra", while
            // the keys put above stay. Example: extra {"k":1} is nested as an object, and the
            // byte[] constructor's optString turns it back into the text {"k":1}.
            JSONObject extraObj = new JSONObject(this.extra);
            jsonObj.putOpt("extra", extraObj);
        } catch (Exception e) {
        }

        return jsonObj.toString().getBytes(StandardCharsets.UTF_8);
    }

    /**
     * 获取消息内容。
     *
     * @return 消息内容文本。
     */
    public String getContent() {
        return content;
    }

    /**
     * 获取用户设置消息附加信息。
     *
     * @return 消息的附加信息。
     */
    public String getExtra() {
        return extra;
    }

    /**
     * 设置消息内容。
     *
     * @param content 消息内容文本。
     */
    public void setContent(String content) {
        this.content = content;
    }

    /**
     * 设置消息附加信息。
     *
     * @param extra 用户传入当前消息附加信息。
     */
    public void setExtra(String extra) {
        this.extra = extra;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must match the Parcel constructor: content first, then extra. User, mention
        // and burn-after-read state are not parcelled.
        dest.writeString(this.content);
        dest.writeString(this.extra);
    }

    public MarsTextMessage(Parcel in) {
        this.content = in.readString();
        this.extra = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<MarsTextMessage> CREATOR = new Parcelable.Creator<MarsTextMessage>() {

        @Override
        public MarsTextMessage createFromParcel(Parcel source) {
            return new MarsTextMessage(source);
        }

        @Override
        public MarsTextMessage[] newArray(int size) {
            return new MarsTextMessage[size];
        }
    };

    public MarsTextMessage(byte[] data) {
        String jsonStr;

        // On null input the object is returned with content and extra still null instead of
        // throwing.
        if (null == data) {
            Log.e("MarsImageMessage", "data is null ");
            return;
        }
        // An oversized payload is only logged, and decoding still goes on.
        if (data.length >= 40960) {
            Log.e("MarsImageMessage", "TextMessage length is larger than 40KB, length :" + data.length);

        }

        jsonStr = new String(data, StandardCharsets.UTF_8);

        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            // Each key is read only when present, so missing keys keep their defaults. A malformed
            // value, such as a "user" that is not an object, throws JSONException, which ends the
            // reading at that key while the fields set before it stay.
            if (jsonObj.has("content"))
                this.setContent(jsonObj.optString("content"));

            if (jsonObj.has("extra"))
                this.setExtra(jsonObj.optString("extra"));

            if (jsonObj.has("user"))
                this.setUserInfo(this.parseJsonToUserInfo(jsonObj.getJSONObject("user")));

            if (jsonObj.has("mentionedInfo"))
                this.setMentionedInfo(this.parseJsonToMentionInfo(jsonObj.getJSONObject("mentionedInfo")));

            if (jsonObj.has("isBurnAfterRead"))
                this.setDestruct(jsonObj.getBoolean("isBurnAfterRead"));

            if (jsonObj.has("burnDuration"))
                this.setDestructTime(jsonObj.getLong("burnDuration"));
        } catch (JSONException e) {
            Log.e("MarsImageMessage", "JSONException " + e.getMessage());
        }
    }
}
