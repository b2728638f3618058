/*
 * A Rong IM message content type, tagged "Mars:VoiceMsg" and flagged to be counted and persisted,
 * that holds a content string and an extra string. encode() and the byte[] constructor convert
 * between this object and UTF-8 JSON that also carries the inherited user, mention and
 * burn-after-read fields. writeToParcel and the Parcel constructor move only content and extra.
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

@MessageTag(value = "Mars:VoiceMsg", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class MarsVoiceMessage extends MessageContent {

    /**
     * 消息内容。
     */
    private String content;

    /**
     * 消息附加信息。
     */
    private String extra;

    public MarsVoiceMessage() {
    }

    /**
     * 创建消息。
     *
     * @param content 文本消息内容。
     */
    public static MarsVoiceMessage obtain(String content) {
        MarsVoiceMessage model = new MarsVoiceMessage();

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
            // A null content is skipped by putOpt, so the key is simply absent from the JSON.
            jsonObj.putOpt("content", this.content);
            if (this.getJSONUserInfo() != null) {
                jsonObj.putOpt("user", this.getJSONUserInfo());
            }
            if (this.getJsonMentionInfo() != null) {
                jsonObj.putOpt("mentionedInfo", this.getJsonMentionInfo());
            }
            jsonObj.put("isBurnAfterRead", this.isDestruct());
            jsonObj.put("burnDuration", this.getDestructTime());

            // This is the last step in the try, so if extra is null or not a JSON object string,
            // the exception only drops "extra" and every key put above is still written. A nested
            // object like {"k":1} comes back as the string {"k":1} through optString when decoded.
            JSONObject extraObj = new JSONObject(this.extra);
            jsonObj.putOpt("extra", extraObj);
        } catch (Exception e) {

        }

        return jsonObj.toString().getBytes(StandardCharsets.UTF_8);
    }

    /**
     * <p>获取消息内容，以文本形式展现。</p>
     *
     * @return 消息内容文本。
     */
    public String getContent() {
        return content;
    }

    /**
     * <p>获取用户设置消息附加信息。</p>
     *
     * @return 消息的附加信息。
     */
    public String getExtra() {
        return extra;
    }

    /**
     * <p>设置消息内容。</p>
     *
     * @param content 消息内容文本。
     */
    public void setContent(String content) {
        this.content = content;
    }

    /**
     * <p>设置消息附加信息。</p>
     *
     * @param extra 用户传入当前消息附加信息。
     */
    public void setExtra(String extra) {
        this.extra = extra;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written in the same order the Parcel constructor reads. Burn-after-read, user and
        // mention data do not survive parcelling.
        dest.writeString(this.content);
        dest.writeString(this.extra);
    }

    public MarsVoiceMessage(Parcel in) {
        this.content = in.readString();
        this.extra = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<MarsVoiceMessage> CREATOR = new Parcelable.Creator<MarsVoiceMessage>() {

        @Override
        public MarsVoiceMessage createFromParcel(Parcel source) {
            return new MarsVoiceMessage(source);
        }

        @Override
        public MarsVoiceMessage[] newArray(int size) {
            return new MarsVoiceMessage[size];
        }
    };

    public MarsVoiceMessage(byte[] data) {
        String jsonStr = null;

        // With null data the constructor returns early and leaves content and extra null.
        if (null== data) {
            Log.e("MarsImageMessage", "data is null ");
            return;
        }

        // Payloads of 40960 bytes or more are logged but still parsed.
        if(data.length >= 40960) {
            Log.e("MarsImageMessage", "TextMessage length is larger than 40KB, length :" + data.length);
        }

        jsonStr = new String(data, StandardCharsets.UTF_8);

        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            // Keys are applied one by one in this order, so a JSONException on a later key, for
            // example a non-boolean "isBurnAfterRead", keeps the values already set and leaves the
            // rest at their defaults.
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
