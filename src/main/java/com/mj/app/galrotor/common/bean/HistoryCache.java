/*
 * Holds one cached history entry: a content string, a numeric type, a description and a
 * millisecond timestamp. Type lists the cache categories and their numeric codes.
 */
package com.mj.app.galrotor.common.bean;

/**
 * 缓存类
 */
public class HistoryCache {

    public Long id;

    public String content;//内容

    public Integer type;//类型

    public String description;//备注

    public Long date;//时间戳

    /**
     * id is left null, and date is set from System.currentTimeMillis() at construction. The
     * timestamp therefore records when the object was built, not when it was saved.
     */
    public HistoryCache(String content, Integer type, String description) {
        this.content = content;
        this.type = type;
        id = null;
        date = System.currentTimeMillis();
        this.description = description;
    }

    public String getContent() {
        return this.content;
    }

    public Long getDate() {
        return this.date;
    }

    public String getDescription() {
        return this.description;
    }

    public Long getId() {
        return this.id;
    }

    public Integer getType() {
        return this.type;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDate(Long date) {
        this.date = date;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    /**
     * Copies every argument unchanged, including a null id or date.
     */
    public HistoryCache(Long id, String content, Integer type, String description,
            Long date) {
        this.id = id;
        this.content = content;
        this.type = type;
        this.description = description;
        this.date = date;
    }

    public HistoryCache() {
    }

    /**
     * Each constant pairs a Chinese description with a code from 1 to 5. getValue returns only the
     * code.
     */
    public enum Type {
        MemberSearch("人员搜索框缓存", 1),
        MMSDetailSearch("打尺明细搜索框缓存", 2),
        Contact("电话号码缓存", 3),
        MarsSearch("搜索缓存", 4),
        LashingMaterial("绑扎材料规格", 5);


        private String des;
        private int type;

        Type(String des, int type) {
            this.des = des;
            this.type = type;
        }

        public int getValue() {
            return type;
        }
    }
}
